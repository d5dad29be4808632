/*
 * Declares paged meter queries that return a PageInfo of JSONObject from a RequestContent; only
 * the first also takes a company ID.
 */
package com.brirador.api.sys;

import com.alibaba.fastjson.JSONObject;
import com.brirador.dto.common.PageInfo;
import com.brirador.pojo.common.RequestContent;

public interface SysMiddleMeterServiceInter {
	public PageInfo<JSONObject> getMiddleMeterPage(RequestContent requestContent, Long companyId);
	PageInfo<JSONObject> getMiddleMeterChargePage(RequestContent requestContent);

	
	
}
