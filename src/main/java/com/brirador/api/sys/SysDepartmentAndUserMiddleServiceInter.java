/*
 * Declares enterprise-scoped calls to the middle service. getMiddleToken returns a String built
 * from an app ID, a secret, a user name and an enterprise ID. The department-ID and
 * button-permission methods take a token String as their first argument. The three void get
 * methods return nothing, so callers see only their side effects, and only getCompanyBaseInfo
 * declares a checked exception.
 */
package com.brirador.api.sys;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

public interface SysDepartmentAndUserMiddleServiceInter {
	String getMiddleToken(String appId,String appSecret,String userName,Long enterpriseId);
	void getMiddleOrganizationBaseInfo(Long enterpriseId);
	void getMiddleUserBaseInfo(Long enterpriseId);
	void getCompanyBaseInfo(Long enterpriseId) throws Exception ;
	List<String> getMiddleDepartmentIdPersonal(String token,String sqAccountId,Long enterpriseId);
	List<String> getMiddleDepartmentIdPersonalHasCache(String token,Long userId,Long enterpriseId);
	JSONArray getV10ButtonPermission(String token,Long userId);
	JSONArray getV10MenuPermission(Long userId);
}
