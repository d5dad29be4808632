/*
 * Serves request codes that read, page, save, import and delete rows of a table whose columns are
 * configured per function id, and looks up worksheet header rows. Most handlers first load the
 * function's DynamicColumn list through dynamicColumnServiceInter and take the table name from the
 * first column. They then hand a column-name-to-value map to DynamicColumnUtil. Rows read back
 * become BaseEntity objects that carry the raw map, with the id copied when present, and
 * DynamicColumnUtil.initDynamicColumnValues then runs over them with the column list. Both service
 * fields must be set through the setters before any handler runs.
 */
package com.brirador.face;

import com.brirador.annotation.RequestCode;
import com.brirador.api.DynamicColumnServiceInter;
import com.brirador.api.DynamicFunctionServiceInter;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.DynamicColumn;
import com.brirador.entity.DynamicFunction;
import com.brirador.exception.BaseException;
import com.brirador.face.common.AbstractFace;
import com.brirador.pojo.common.BaseEntity;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.DynamicColumnUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.SupCanUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DynamicTableFace extends AbstractFace {
	/**
	 * Used for function-level data: the table name, the stored worksheet XML and the header row
	 * count.
	 */
	private DynamicFunctionServiceInter dynamicFunctionServiceInter;
	/**
	 * Used to load the configured columns of a function, the source of both column names and the
	 * table name.
	 */
	private DynamicColumnServiceInter dynamicColumnServiceInter;
	
	private Logger logger = LoggerFactory.getLogger(DynamicTableFace.class);
	
	/**
	 * Loads one row by id from the function's table. The table name comes from the first
	 * configured column, so the function needs at least one column. The single result is returned
	 * as a one-element list so it goes through the same initDynamicColumnValues pass as paged
	 * results.
	 */
	@RequestCode("SYS_getDynamicTableRow")
	public ResponseContent getDynamicTableRow(RequestContent requestContent) {
		Long functionId = requestContent.getLongData("functionId");
		Long id = requestContent.getLongData("id");
		DynamicColumn dynamicColumn = new DynamicColumn();
		dynamicColumn.setFunctionId(functionId);
		List<DynamicColumn> columns = dynamicColumnServiceInter.getDynamicColumn(dynamicColumn);
		Map<String, Object> map = DynamicColumnUtil.select(columns.get(0).getTableName(), id);
		BaseEntity baseEntity = new BaseEntity();
		baseEntity.setDynamicColumnValues(map);
		List<BaseEntity> list = new ArrayList<BaseEntity>();
		// The id is copied onto the entity only when the map holds a non-blank value. A missing or
		// blank id leaves the entity id unset.
		if(map.get("id") != null && map.get("id").toString().trim().length() > 0){
			baseEntity.setId(new Long(map.get("id").toString()));
		}
		list.add(baseEntity);
		DynamicColumnUtil.initDynamicColumnValues(list, columns);
		return success(requestContent, list);
	}

	/**
	 * Pages through the function's table, filtering by any request parameter whose name matches a
	 * configured column. For example, with columns name and city and a request carrying name=Li
	 * and an empty city, only name goes into the filter map.
	 */
	@RequestCode("SYS_getDynamicTableRowListByPage")
	public ResponseContent getDynamicTableRowListByPage(RequestContent requestContent) {
		Long functionId = requestContent.getLongData("functionId");
		DynamicColumn dynamicColumn = new DynamicColumn();
		dynamicColumn.setFunctionId(functionId);
		List<DynamicColumn> columns = dynamicColumnServiceInter.getDynamicColumn(dynamicColumn);
		// With no configured columns there is no table name to query, so an empty success is
		// returned.
		if(columns == null || columns.size() == 0){
			return success(requestContent);
		}
		
		Map<String, Object> dcvMap = new HashMap<String, Object>();
		for(DynamicColumn dynamicColumn_ : columns){
			String dynamicColumnValue = requestContent.getStringData(dynamicColumn_.getColumnName());
			if(!StringUtil.isBlank(dynamicColumnValue)){
				dcvMap.put(dynamicColumn_.getColumnName(), dynamicColumnValue);
			}
		}
		// The same PageInfo instance is passed to selectListByPage and then to the response.
		PageInfo pageInfo = requestContent.getPageInfo();
		List<Map<String, Object>> list = DynamicColumnUtil.selectListByPage(pageInfo, dcvMap, columns, columns.get(0).getTableName());
		List<BaseEntity> baseEntityList = new ArrayList<BaseEntity>();
		for(Map<String, Object> map : list){
			BaseEntity baseEntity = new BaseEntity();
			baseEntity.setDynamicColumnValues(map);
			if(map.get("id") != null && map.get("id").toString().trim().length() > 0){
				baseEntity.setId(new Long(map.get("id").toString()));
			}
			baseEntityList.add(baseEntity);
		}
		DynamicColumnUtil.initDynamicColumnValues(baseEntityList, columns);
		return success(requestContent, baseEntityList, pageInfo);
	}

	/**
	 * Saves one row built from the request parameters named after the configured columns. Blank
	 * values are left out of the map.
	 */
	@RequestCode("SYS_insertOrUpdateDynamicTableRow")
	public ResponseContent insertOrUpdateDynamicTableRow(RequestContent requestContent) {
		Long functionId = requestContent.getLongData("functionId");
		DynamicColumn dynamicColumn = new DynamicColumn();
		dynamicColumn.setFunctionId(functionId);
		List<DynamicColumn> columns = dynamicColumnServiceInter.getDynamicColumn(dynamicColumn);
		
		Map<String, Object> dcvMap = new HashMap<String, Object>();
		for(DynamicColumn dynamicColumn_ : columns){
			String dynamicColumnValue = requestContent.getStringData(dynamicColumn_.getColumnName());
			if(!StringUtil.isBlank(dynamicColumnValue)){
				dcvMap.put(dynamicColumn_.getColumnName(), dynamicColumnValue);
			}
		}
		// The id entry is always put after the column values, so it overrides a column named id
		// and may be null or blank when the request carries no id.
		dcvMap.put("id", requestContent.getStringData("id"));
		DynamicColumnUtil.insertOrUpdate(columns.get(0).getTableName(), dcvMap, columns);
		return success(requestContent);
	}
	
	/**
	 * Imports worksheet XML. Each data row parsed by SupCanUtil becomes a column-name map, and
	 * insertOrUpdate is called once per row. No id entry is added here, unlike in
	 * insertOrUpdateDynamicTableRow.
	 */
	@RequestCode("SYS_insertSupcanData")
	public ResponseContent insertSupcanXmlData(RequestContent requestContent) {
		String xml = requestContent.getStringData("xmlData");
		logger.info(xml);
		Long functionId = requestContent.getLongData("functionId");
		
		DynamicFunction dynamicFunction = dynamicFunctionServiceInter.getHeadRowCount(functionId);
		DynamicColumn dynamicColumn = new DynamicColumn();
		dynamicColumn.setFunctionId(functionId);
		List<DynamicColumn> columns = dynamicColumnServiceInter.getDynamicColumn(dynamicColumn);

		List<Map<String, String>> dataList = null;
		try {
			// A null header row count falls back to 1, the same default used by
			// getSupCanHeadRowCount and getSupCanRequiredFromWorkSheet. A parse failure is
			// rethrown as BaseException.
			Integer headRowCount = dynamicFunction.getSupCanHeadRowCount() == null ? 1 : dynamicFunction.getSupCanHeadRowCount().intValue();
			dataList = SupCanUtil.getDataFromWorkSheet(xml, headRowCount);
		} catch (DocumentException e) {
			throw new BaseException(e);
		}
		// A null or empty parse result skips the loop and still reports success.
		if(dataList != null && dataList.size() > 0){
			for(Map<String, String> data : dataList){
				Map<String, Object> dcvMap = new HashMap<String, Object>();
				for(DynamicColumn dynamicColumn_ : columns){
					String dynamicColumnValue = data.get(dynamicColumn_.getColumnName());
					if(!StringUtil.isBlank(dynamicColumnValue)){
						dcvMap.put(dynamicColumn_.getColumnName(), dynamicColumnValue);
					}
				}
				DynamicColumnUtil.insertOrUpdate(columns.get(0).getTableName(), dcvMap, columns);
			}
		}
		return success(requestContent);
	}
	
	/**
	 * Returns the function's configured header row count, or 1 when none is set.
	 */
	@RequestCode("SYS_supCanHeadRowCount")
	public ResponseContent getSupCanHeadRowCount(RequestContent requestContent) {
		Long functionId = requestContent.getLongData("functionId");
		DynamicFunction dynamicFunction = dynamicFunctionServiceInter.getHeadRowCount(functionId);
		if(dynamicFunction.getSupCanHeadRowCount() == null){
			return success(requestContent, 1);
		}
		return success(requestContent, dynamicFunction.getSupCanHeadRowCount());
	}
	
	/**
	 * Returns one flag per header cell of the function's stored worksheet XML: "1" when a column
	 * with that display name is marked required, otherwise "0". For example, headers [Name, Age]
	 * where only Name has isRequired 1 give [1, 0].
	 */
	@RequestCode("SYS_supCanRequired")
	public ResponseContent getSupCanRequiredFromWorkSheet(RequestContent requestContent){
		Integer functionId = requestContent.getIntegerData("functionId");
		DynamicFunction dynamicFunction = new DynamicFunction();
		dynamicFunction.setId(functionId);
		dynamicFunction = dynamicFunctionServiceInter.getDynamicFunction(dynamicFunction);
		Document document;
		try {
			document = DocumentHelper.parseText(dynamicFunction.getSupCanXml());
		} catch (DocumentException e) {
			throw new BaseException(e);
		}
		int headRows = dynamicFunction.getSupCanHeadRowCount() == null ?  1 : dynamicFunction.getSupCanHeadRowCount().intValue(); 
		List<String> headList = SupCanUtil.getSupcanHeadListFromWorkSheet(document, headRows);
		DynamicColumn dynamicColumn = new DynamicColumn();
		// The function id arrives as an Integer here and is widened to Long for the column query.
		dynamicColumn.setFunctionId(new Long(functionId));
		List<DynamicColumn> columns = dynamicColumnServiceInter.getDynamicColumn(dynamicColumn);
		for(int i = 0; i < headList.size(); i++){
			String head = headList.get(i);
			boolean isRequired = false;
			for(DynamicColumn column : columns){
				// Matching is by exact display name (columnNameView), not by column name. Only an
				// isRequired value of 1 counts; null counts as not required.
				if(head.equals(column.getColumnNameView()) && column.getIsRequired() != null && column.getIsRequired().intValue() == 1){
					isRequired = true;
				}
			}
			if(isRequired){
				// The header list is overwritten in place, so the response keeps the header order
				// and length.
				headList.set(i, "1");
			} else {
				headList.set(i, "0");
			}
		}
		return success(requestContent, headList);
	}

	/**
	 * Deletes one row by id. Unlike the other handlers, it reads the table name from the
	 * DynamicFunction itself rather than from the function's first column.
	 */
	@RequestCode("SYS_deleteDynamicTableRow")
	public ResponseContent deleteDynamicTableRow(RequestContent requestContent) {
		Integer functionId = requestContent.getIntegerData("functionId");
		Long id = requestContent.getLongData("id");
		DynamicFunction dynamicFunction = new DynamicFunction();
		dynamicFunction.setId(functionId);
		dynamicFunction = dynamicFunctionServiceInter.getDynamicFunction(dynamicFunction);
		DynamicColumnUtil.delete(dynamicFunction.getTableName(), id);
		return success(requestContent);
	}
	/**
	 * Injection setter for the function service.
	 */
	public void setDynamicFunctionServiceInter(DynamicFunctionServiceInter dynamicFunctionServiceInter) {
		this.dynamicFunctionServiceInter = dynamicFunctionServiceInter;
	}
	
	/**
	 * Injection setter for the column service.
	 */
	public void setDynamicColumnServiceInter(DynamicColumnServiceInter dynamicColumnServiceInter) {
		this.dynamicColumnServiceInter = dynamicColumnServiceInter;
	}
}
