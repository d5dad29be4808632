/*
 * Contract for dynamic functions: lookup and paging, copying, deleting, and updating the sup-can
 * XML and header row count separately or together, plus batch lookups by id lists or id strings.
 */
package com.brirador.api;

import com.brirador.dto.common.PageInfoAuto;
import com.brirador.entity.DynamicFunction;

import java.util.List;
import java.util.Map;

public interface DynamicFunctionServiceInter {
	/**
	 * Overloads differ by argument order: (DynamicFunction, PageInfoAuto) returns a list, while
	 * (PageInfoAuto, DynamicFunction) returns a map, so swapping the arguments calls a different
	 * method.
	 */
	public List<DynamicFunction> getDynamicFunction(DynamicFunction dynamicFunction, PageInfoAuto pageInfo);
	
	public Map<String, Object> getDynamicFunction(PageInfoAuto pageInfo, DynamicFunction dynamicFunction);
	
	public Map<String, Object> getFormByPage(PageInfoAuto pageInfo, DynamicFunction dynamicFunction, Long userId);
	
	public DynamicFunction getDynamicFunction(DynamicFunction dynamicFunction);
	
	public DynamicFunction getHeadRowCount(Long functionId);
	
	public void updateDynamicFunction(DynamicFunction dynamicFunction);

	
	// 修改表头行数
	public void updateSupCanHeadRowCount(DynamicFunction dynamicFunction);
	
	/***
	 * 修改supCanXml
	 */
	public void updateSupCanXml(DynamicFunction dynamicFunction);
	
	// 同时修改supCanXml和表头行数
	public void updateSupCanXmlAndHeadRowCount(DynamicFunction dynamicFunction);
	
	public void addDynamicFunction(DynamicFunction dynamicFunction);
	
	public void copyDynamicFunction(DynamicFunction dynamicFunction);
	
	/***
	 * 根据functionId删除
	 */
	public void deleteDynamicFunction(Long functionId);
	
	/**
	 * Returns Integer, whereas the column service's getCount returns Long.
	 */
	public Integer getCount(DynamicFunction dynamicFunction);
	
	// 根据ID串得到名称
	public List<DynamicFunction> getNamesByIds(String functionIds);
	
	// 根据ID串得到supCanXml
	public List<DynamicFunction> getSupCanXmlByIds(String queryIds);
	
	//批量判断是否存在自动填充的列
	public Map<Long, Boolean> hasAutoFillColumn(List<Long> functionIds);

	//批量获取FUNCTION信息
	public List<DynamicFunction> getDynamicFunctionByIds(List<Long> functionIds);
	
	//获取单个FUNCTION信息
	public DynamicFunction getDynamicFunctionById(Long functionId);
}
