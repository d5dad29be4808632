/*
 * Adapts three company requests to SysCompanyServiceInter: a lookup of the session user's company,
 * creation of a company from enterprise and user fields taken from the request, and an
 * enterprise-info call.
 */
package com.brirador.face.sys;

import com.brirador.annotation.RequestCode;
import com.brirador.api.sys.SysCompanyServiceInter;
import com.brirador.face.common.AbstractFace;
import com.brirador.face.constant.sys.SysRequestCodes;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.SessionUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class SysCompanyFace extends AbstractFace {
	@Resource
	private SysCompanyServiceInter sysCompanyServiceInter;

	@RequestCode(value = SysRequestCodes.SYS_GET_SYS_COMPANY)
	public ResponseContent getSysCompanyInfo(RequestContent requestContent) {
		// The user id comes from SessionUtil rather than from the request data.
		return success(requestContent,sysCompanyServiceInter.getSysCompanyByUserId(SessionUtil.getUserId()));
	}

	
	@RequestCode(value = SysRequestCodes.SYS_ADD_SYS_COMPANY)
	public ResponseContent addSysCompanyInfo(RequestContent requestContent) {
		Long enterpriseId=requestContent.getLongData("enterpriseId");
		Long enterpriseV10Id=requestContent.getLongData("enterpriseV10Id");
		String enterpriseName=requestContent.getStringData("enterpriseName");
		Long copyEnterpriseId=requestContent.getLongData("copyEnterpriseId");
		// Here, unlike getSysCompanyInfo, the user id is taken from the request, and all six
		// values go to the service unchecked and in this order.
		Long userId=requestContent.getLongData("userId");
		String account=requestContent.getStringData("account");
		sysCompanyServiceInter.addSysCompanyByUserId(enterpriseId,enterpriseV10Id,enterpriseName,copyEnterpriseId,userId,account);
		return success(requestContent);
	}
	@RequestCode(value = "SYS_getEnterpriseInfo")
	public ResponseContent getEnterpriseInfo(RequestContent requestContent) {
		// Only a bare success is returned; nothing from this call is put into the response.
		sysCompanyServiceInter.getEnterpriseInfo();
		return success(requestContent);
	}
}
