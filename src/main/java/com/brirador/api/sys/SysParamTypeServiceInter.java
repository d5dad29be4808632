/*
 * Declares one void paged SysParamType query that takes criteria and a PageInfo.
 */
package com.brirador.api.sys;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.sys.SysParamType;

public interface SysParamTypeServiceInter {
	public void getParamByName(SysParamType paramType,PageInfo<SysParamType> page);
}
