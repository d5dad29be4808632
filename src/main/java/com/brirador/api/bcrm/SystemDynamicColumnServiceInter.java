package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.SystemDynamicColumnReturnDto;
import com.brirador.dto.bcrm.SystemDynamicColumnSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.SystemDynamicColumn;

import java.util.List;

/**
 * 系统动态字段表 接口
 * 
 */
public interface SystemDynamicColumnServiceInter {
	/**
	 * 根据条件查询系统动态字段表
	 * @param systemDynamicColumnSearchDto
	 * @param pageInfo
	 * @return
	 */
	public abstract List<SystemDynamicColumnReturnDto> getSystemDynamicColumnByPage(SystemDynamicColumnSearchDto systemDynamicColumnSearchDto, PageInfo pageInfo) ;
  
	/**
	 * 根据条件查询系统动态字段表（无分页或排序）
	 * @param systemDynamicColumnSearchDto
	 * @return
	 */
	public abstract List<SystemDynamicColumnReturnDto> getSystemDynamicColumn(SystemDynamicColumnSearchDto systemDynamicColumnSearchDto) ;
	
	/**
	 * 根据条件获取系统动态字段表总数
	 * @param systemDynamicColumnSearchDto
	 * @return
	 */
	public abstract Long getCount(SystemDynamicColumnSearchDto systemDynamicColumnSearchDto) ;

	/**
	 * 添加系统动态字段表 到数据库
	 * @param systemDynamicColumn
	 */
	public abstract void addSystemDynamicColumn(SystemDynamicColumn systemDynamicColumn) ;

	/**
	 * 删除系统动态字段表
	 * @param iD
	 */
	public abstract void deleteSystemDynamicColumn(Long iD) ;

	/**
	 * 更新系统动态字段表
	 * @param systemDynamicColumn
	 */
	public abstract void updateSystemDynamicColumn(SystemDynamicColumn systemDynamicColumn) ;

	/**
	 * 获取系统动态字段表
	 * @param iD
	 * @return
	 */
	public abstract SystemDynamicColumnReturnDto getSystemDynamicColumnById(Long iD) ;
	
	
	/**
	 * 根据id 批量删除信息
	 * @param items
	 */
	public abstract void deleteSystemDynamicColumnByIds(List<Long> items) ;
}
