/*
 * Declares two String code queries, both driven by a string-to-string parameter map.
 */
package com.brirador.api.sys;

import java.util.Map;

public interface SysCodeRoleServiceInter {
	
	String getCode(Map<String, String> paramMap);
	
	String getSystemCodeRole(String codeValue,String codeTableName,Map<String, String> paramMap,Long companyID);
	
}
