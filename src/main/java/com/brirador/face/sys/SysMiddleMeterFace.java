/*
 * Exposes two paged meter queries that delegate straight to the meter service and return its
 * PageInfo of JSON rows. The charge page passes only the request to the service, while the meter
 * page also passes the session's enterprise id.
 */
package com.brirador.face.sys;

import com.alibaba.fastjson.JSONObject;
import com.brirador.annotation.RequestCode;
import com.brirador.api.sys.SysMiddleHouseInfoServiceInter;
import com.brirador.api.sys.SysMiddleMeterServiceInter;
import com.brirador.dto.common.PageInfo;
import com.brirador.face.common.AbstractFace;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.SessionUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class SysMiddleMeterFace extends AbstractFace {

	@Resource
	private SysMiddleMeterServiceInter sysMiddleMeterServiceInter;

	@Resource
	private SysMiddleHouseInfoServiceInter sysMiddleHouseInfoServiceInter;

	@RequestCode(value = "SYS_getMiddleMeterChargePage")
	public ResponseContent getMiddleMeterChargePage(RequestContent requestContent) {
		
		// The whole request is handed to the service with no enterprise id added here, unlike
		// getMeterPage.
		PageInfo<JSONObject> middleMeterChargePage = sysMiddleMeterServiceInter.getMiddleMeterChargePage(requestContent);

		return success(requestContent, middleMeterChargePage);
	}
	
	/**
	 * 查询抄表中仪表
	 * @param requestContent
	 * @return
	 */
	@RequestCode(value = "SYS_getMeterPage")
	public ResponseContent getMeterPage(RequestContent requestContent) {
		
		// The enterprise id is taken from the current session at call time and passed alongside
		// the request.
		PageInfo<JSONObject> middleMeterPage = sysMiddleMeterServiceInter.getMiddleMeterPage(requestContent,SessionUtil.getEnterpriseId());
		
		return success(requestContent, middleMeterPage);
	}
}
