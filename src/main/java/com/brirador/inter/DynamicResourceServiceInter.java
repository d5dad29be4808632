package com.brirador.inter;

import java.util.List;
import java.util.Map;

/**
 * @Description 动态数据源服务接口
 */
public interface DynamicResourceServiceInter {

	
	/** 根据ID查询用户列表 */
	public Map<Long, String> getSysUsersNamesByIds(List<Long> idList);
	
	/** 根据ID查询部门列表 */
	public Map<Long, String> getSystemDeptNamesByIds(List<Long> idList);
	
}
