/*
 * Contract for dynamic column definitions: querying, paging, renaming, reordering, customizing and
 * deleting columns, plus reading auto-fill data for a function or a column list. Paging pairs
 * getCount with getDynamicColumnByPage, and bulk deletion pairs getDynamicColumnIds with
 * deleteDynamicColumnByIds.
 */
package com.brirador.api;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.DynamicColumn;
import com.brirador.entity.DynamicFunction;

import java.util.List;
import java.util.Map;

public interface DynamicColumnServiceInter {
	public List<DynamicColumn> getDynamicColumn(DynamicColumn dynamicColumn);
	
	/**
	 * Overloaded: this form takes a function id, the next takes an explicit column list.
	 */
	public List<Map<String, Object>> getSupCanAutoFillData(Long functionId, Long userId, boolean isFromContourTable);
	
    public List<Map<String, Object>> getSupCanAutoFillData(List<DynamicColumn> columns, Long userId, boolean isFromContourTable);
    
    /**
     * Adds or updates one column list and deletes another in a single call, returning a
     * DynamicFunction.
     */
    public DynamicFunction addUpdateDeleteDynamicColumn(DynamicFunction dynamicFunction, String supPriXml, Long customize_date, List<DynamicColumn> addOrUpdateColumns, List<DynamicColumn> deleteColumns);
	
	public void deleteDynamicColumn(DynamicColumn dynamicColumn);
	
	public void modifyColumnNameView(DynamicColumn dynamicColumn);
	
	public void modifyColumnOrderAndShow(DynamicColumn dynamicColumn);
    
	/**
	 * List form of the single-column reorder above.
	 */
	public void modifyColumnOrderAndShow(List<DynamicColumn> dynamicColumns);
	
	public Long getCount(DynamicColumn dynamicColumn);
	
	public List<DynamicColumn> getDynamicColumnByPage(DynamicColumn dynamicColumn, PageInfo pageInfo);
	
	public List<Long> getDynamicColumnIds(DynamicColumn dynamicColumn);
	
	public void deleteDynamicColumnByIds(List<Long> ids);
	
	public List<DynamicColumn> getDynamicColumnWithIsNeedSelect(DynamicColumn dynamicColumn);
	
	public void updateIsCustomized(DynamicColumn dynamicColumn);
	
	public void updateColumnName(DynamicColumn dynamicColumn);
	
	public void insertDynamicColumn(DynamicColumn dynamicColumn);
}
