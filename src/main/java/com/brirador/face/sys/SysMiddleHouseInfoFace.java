/*
 * Handles house-information requests, each reading its inputs from the request data, calling one
 * house-info service method and wrapping the result in a success response. Enterprise scoping
 * differs by handler: the middle-table call and the paged query take the enterprise id from the
 * session, while the precinct and house-type lookups take it from request data. The first handler
 * returns only a success status and no data.
 */
package com.brirador.face.sys;

import com.brirador.annotation.RequestCode;
import com.brirador.api.sys.SysMiddleHouseInfoServiceInter;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.sys.SysMiddleHouseInfo;
import com.brirador.face.common.AbstractFace;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.RequestUtil;
import com.brirador.util.SessionUtil;

import javax.annotation.Resource;

import org.jsoup.helper.StringUtil;
import org.springframework.stereotype.Component;

/**
 * 房屋信息
 */
@Component
public class SysMiddleHouseInfoFace extends AbstractFace {

	@Resource
	private SysMiddleHouseInfoServiceInter sysMiddleHouseInfoServiceInter;

	@RequestCode(value = "SYS_getMiddleHouseInfoPage")
	public ResponseContent getMiddleHouseInfoPage(RequestContent requestContent) {

		String businessCode = requestContent.getStringData("businessCode");
		Long enterpriseId = SessionUtil.getEnterpriseId();
		// A blank or absent businessCode falls back to "1001" before the service call.
		if (StringUtil.isBlank(businessCode)) {
			businessCode = "1001";
		}

		// The service's return value is not used, so the response carries no payload.
		sysMiddleHouseInfoServiceInter.getMiddleHouseInfo(businessCode, enterpriseId);

		return success(requestContent);
	}

	/**
	 * 分页获取房屋信息
	 *
	 * @param requestContent
	 * @return
	 */
	@RequestCode(value = "SYS_getHouseInfoPage")
	public ResponseContent getHouseInfoPage(RequestContent requestContent) {
		PageInfo<SysMiddleHouseInfo> pageInfo = new PageInfo<SysMiddleHouseInfo>(requestContent);
		SysMiddleHouseInfo sysMiddleHouseInfo = RequestUtil.toJavaObject(requestContent, SysMiddleHouseInfo.class);
		// Any enterpriseId in the request data is replaced by the session's enterprise id before
		// the paged query.
		sysMiddleHouseInfo.setEnterpriseId(SessionUtil.getEnterpriseId());
		PageInfo<SysMiddleHouseInfo> sysMiddleHouseInfoPageInfo = sysMiddleHouseInfoServiceInter.getHouseInfoPage(sysMiddleHouseInfo, pageInfo);
		return success(requestContent, sysMiddleHouseInfoPageInfo);
	}

	/**
	 * 通过项目id和房屋名获取房屋树形
	 *
	 * @param requestContent
	 * @return
	 */
	@RequestCode(value = "Sys_HouseInfo_Tree")
	public ResponseContent getTreeHouseInfo(RequestContent requestContent) {
		// Both values are passed as strings, null when absent from the request.
		String projectId = requestContent.getStringData("projectId");
		String houseName = requestContent.getStringData("houseName");
		return success(requestContent, sysMiddleHouseInfoServiceInter.getTreeHouseInfo(projectId, houseName));
	}

	/**
	 * 根据houseId获取building下面的信息
	 *
	 * @param requestContent
	 * @return
	 */
	@RequestCode(value = "Sys_getBuildingInfoByHouseId")
	public ResponseContent getBuindingInfoByHouseId(RequestContent requestContent) {
		// houseId is read as an Integer, unlike the Long ids in the other handlers.
		Integer houseId = requestContent.getIntegerData("houseId");
		return success(requestContent, sysMiddleHouseInfoServiceInter.selectBuildingInfo(houseId));
	}

	/**
	 * 根据机构id获取房屋信息
	 *
	 * @param requestContent
	 * @return
	 */
	@RequestCode(value = "Sys_getHouseInfoByOrganizationId")
	public ResponseContent getHouseInfoByOrganizationId(RequestContent requestContent) {
		Long organizationId = requestContent.getLongData("organizationId");
		return success(requestContent, sysMiddleHouseInfoServiceInter.selectHouseInfoByOrganizationId(organizationId));
	}
	
	/**
	 * 获取片区
	 * 
	 * @param requestContent
	 * @return 片区信息
	 */
	@RequestCode(value = "Sys_getPrecinctByOrgId")
	public ResponseContent getPrecinctByOrgId(RequestContent requestContent) {
		Long organizationId = requestContent.getLongData("organizationId");
		// Here the enterprise id comes from the request data, not the session.
		Long enterpriseId = requestContent.getLongData("enterpriseId");
		return success(requestContent, sysMiddleHouseInfoServiceInter.getPrecinctByOrgId(organizationId, enterpriseId));
	}
	
	/**
	 * 获取房屋类型
	 * 
	 * @param requestContent
	 * @return 房型信息
	 */
	@RequestCode(value = "Sys_GetHouseTypes")
	public ResponseContent getHouseTypes(RequestContent requestContent) {
		Long enterpriseId = requestContent.getLongData("enterpriseId");
		Long organizationId = requestContent.getLongData("organizationId");
		// The service takes organizationId first, though enterpriseId is read first above.
		return success(requestContent, sysMiddleHouseInfoServiceInter.getHouseTypes(organizationId, enterpriseId));
	}
}
