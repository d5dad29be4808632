/*
 * Converts between a flat list of column definitions and a nested JSON layout string of panels,
 * and checks or adds the matching MySQL table columns. getAutoColStr turns each column into a
 * component object through createComponent, groups consecutive two-column fields into row panels,
 * turns tab markers into separator entries, and wraps everything in one root panel. getAutoColObj
 * walks that layout back into columns through getColumn, renumbering their order in steps of 10.
 * checkAndAddCol takes such columns, looks up each detail's SQL name in information_schema, and
 * builds ALTER TABLE statements for those missing, running them when asked. The methods share no
 * state, but the prefixed keys written by createComponent must match those read by getColumn.
 */
package com.brirador.core.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.SysAutoColColumnDetail;
import com.brirador.entity.SysAutoColTable;
import com.brirador.exception.BusinessException;
import com.brirador.util.StringUtil;
import com.brirador.util.db.MysqlUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless static helpers: DETAIL_PRE keys carry a column's own settings next to the unprefixed
 * keys the panel layout itself uses.
 */
public class AutoColUtil {
	//详细字段前缀
	public static final String DETAIL_PRE = "auto_";
	//businessType类型：SQL字段
	public static final String BUS_TYPE_SQL_COL = "SqlCol";
	//businessType类型：HTML标记
	public static final String BUS_TYPE_HTML_SIGN = "HtmlSign";
	//businessType类型：Param标记
	public static final String BUS_TYPE_PARAM_SIGN = "ParamSign";
	
	/**
	 * Builds a layout container whose layoutDetail holds the given children; getAutoColStr passes
	 * size 2 for a two-column row and 1 for the root and for single column panels.
	 */
	public static JSONObject createPanel(int order,int index,JSONArray array,int size) {
		JSONObject panel = new JSONObject();
		panel.put("componentKey", "ColumnPanel");
		panel.put("index", index);
		panel.put("layoutDetail", array);
		panel.put("order", order);
		panel.put("size", size);
		panel.put("title", "");
		return panel;
	}
	
	/**
	 * Wraps one component in a one-element array, or an empty array when it is null, so a row
	 * whose right partner is missing still gets a panel with an empty layoutDetail, which
	 * getAutoColObj then skips.
	 */
	public static JSONObject createPanel(int order,int index,JSONObject array,int size) {
		JSONArray panelArray = new JSONArray();
		if(array != null) {
			panelArray.add(array);
		}
		return createPanel(index, order, panelArray, size);
	}
	
	/**
	 * Layout keys (componentKey, fieldId, order, title, describe) stay unprefixed, while every
	 * column setting goes under a DETAIL_PRE key so getColumn can restore it; details are stored
	 * as the list itself and read back later as JSON text.
	 */
	public static JSONObject createComponent(SysAutoColColumnDto columnDto) {
		JSONObject component = new JSONObject();
		//组件参数
		component.put("componentKey", columnDto.getFieldType());//类型
		component.put("fieldId",columnDto.getId());//字段ID
		component.put("order",columnDto.getOrderId());//排序
		component.put("title", columnDto.getName());//字段名称
		component.put("describe", columnDto.getRemark());//字段描述
		
		//附加参数
		component.put(DETAIL_PRE +"tableId", columnDto.getTableId());//所属表ID
		component.put(DETAIL_PRE +"unit", columnDto.getUnit());//单位
		component.put(DETAIL_PRE +"fieldValue", columnDto.getFieldValue());//字段默认值
		component.put(DETAIL_PRE +"isAddShow", columnDto.getIsAddShow());//是否添加显示
		component.put(DETAIL_PRE +"isAddReady", columnDto.getIsAddReady());//是否添加可用
		component.put(DETAIL_PRE +"isAddRequired", columnDto.getIsAddRequired());//是否添加必须
		component.put(DETAIL_PRE +"isEditShow", columnDto.getIsEditShow());//是否编辑显示
		component.put(DETAIL_PRE +"isEditReady", columnDto.getIsEditReady());//是否编辑可用
		component.put(DETAIL_PRE +"isEditRequired", columnDto.getIsEditRequired());//是否编辑必须
		component.put(DETAIL_PRE +"isSearchShow", columnDto.getIsSearchShow());//是否查询显示
		component.put(DETAIL_PRE +"isListShow", columnDto.getIsListShow());//是否列表显示
		component.put(DETAIL_PRE +"isExport", columnDto.getIsExport());//是否导出
		component.put(DETAIL_PRE +"isShowTips", columnDto.getIsShowTips());//是否显示提示
		component.put(DETAIL_PRE +"searchType", columnDto.getSearchType());//查询框类型
		component.put(DETAIL_PRE +"listOrderId", columnDto.getListOrderId());//列表排序
		component.put(DETAIL_PRE +"details", columnDto.getColumnDetails());//字段详细信息
		component.put(DETAIL_PRE +"autoColId", columnDto.getAutoColId());//自动化列UUID
		component.put(DETAIL_PRE +"colKey", columnDto.getColKey());//自动化列ColKey
		component.put(DETAIL_PRE +"isCheck", columnDto.getIsCheck());//是否选择
		component.put(DETAIL_PRE +"isSystem", columnDto.getIsSystem());//是否系统字段
		component.put(DETAIL_PRE +"isAutoCol", columnDto.getIsAutoCol());//是否自动化列
		component.put(DETAIL_PRE +"isSearchMultiple", columnDto.getIsSearchMultiple());//是否查询多选
		component.put(DETAIL_PRE +"isAddMultiple", columnDto.getIsAddMultiple());//是否添加多选
		component.put(DETAIL_PRE +"isEditMultiple", columnDto.getIsEditMultiple());//是否编辑多选
		
		component.put(DETAIL_PRE +"addDefValue", columnDto.getAddDefValue());//新增默认值
		
		component.put("component", "middle");//样式属性（无）
		component.put("size", "medium");//样式属性（无）
		component.put("index", 0);// layout辅助标签，必须加index参数
		return component;
	}
	
	/**
	 * Emits entries in list order, so the caller's list order becomes the layout order.
	 */
	@SuppressWarnings("unchecked")
	public static String getAutoColStr(List<SysAutoColColumnDto> columnList) {
		JSONArray array = new JSONArray();
		int temp = 0;
		for(int i = 0;i < columnList.size();i++) {
			SysAutoColColumnDto columnDto = columnList.get(i);
			JSONObject component = createComponent(columnDto);
			if("TabIndex".equals(columnDto.getFieldStyle())) {
				JSONObject tabPanel = new JSONObject();
				tabPanel.put("componentKey", "DividingLine");
				tabPanel.put("autoColId", columnDto.getAutoColId());//自动化列UUID
				tabPanel.put("fieldId", columnDto.getId());//字段ID
				tabPanel.put("title", columnDto.getName());
				// A TabIndex column must have at least one detail; only the first detail's ID is
				// kept, and getAutoColObj restores it as the separator's single detail.
				tabPanel.put("detailId", columnDto.getColumnDetails().get(0).getId());//字段详细ID
				tabPanel.put("type", "solid");
				tabPanel.put("color", "#000000");
				tabPanel.put("order", columnDto.getOrderId());
				array.add(tabPanel);
			}else if("TwoCol".equals(columnDto.getFieldStyle())) {
				JSONObject onePanel = createPanel(0,0, component, 1);
				JSONObject comNext = null;
				if(i+1 < columnList.size()) {
					SysAutoColColumnDto next = columnList.get(i+1);
					if("TwoCol".equals(next.getFieldStyle())) {
						comNext = createComponent(next);
						i++;
					}
				}
				JSONObject twoPanel = createPanel(0, 1, comNext, 1);
				JSONArray listPanel = new JSONArray();
				listPanel.add(onePanel);
				listPanel.add(twoPanel);
				// temp counts only rows, so separators and single components do not advance it.
				JSONObject fatherPanel = createPanel(temp, 0, listPanel, 2);
				temp++;
				array.add(fatherPanel);
			}else {
				array.add(component);
			}
		}
		// The single-column root panel is what getAutoColObj parses and reads layoutDetail from.
		JSONObject fatherPanel = createPanel(0, 0, array, 1);
		
		return JSONObject.toJSONString(fatherPanel);
	}
	
	/**
	 * Reverses getAutoColStr, but order is regenerated as 0, 10, 20 and so on in layout order,
	 * ignoring stored order values; the four columns of the TwoCol example above come back with 0,
	 * 10, 20 and 30.
	 */
	public static List<SysAutoColColumnDto> getAutoColObj(String layoutDetail){
		List<SysAutoColColumnDto> columnList = new ArrayList<>();
		JSONObject fatherPanel = JSONObject.parseObject(layoutDetail);
		JSONArray array = fatherPanel.getJSONArray("layoutDetail");
		int order = 0;
		for(int i = 0;i < array.size();i++) {
			JSONObject temp = array.getJSONObject(i);
			if("ColumnPanel".equals(temp.getString("componentKey"))) {
				JSONArray arrayRow = temp.getJSONArray("layoutDetail");
				// Each row must hold two child panels; only the first component in each child is
				// read, and an empty or missing child adds no column.
				JSONArray arrayCol1 = arrayRow.getJSONObject(0).getJSONArray("layoutDetail");
				JSONArray arrayCol2 = arrayRow.getJSONObject(1).getJSONArray("layoutDetail");
				if(arrayCol1 != null && arrayCol1.size() > 0) {
					columnList.add(getColumn(arrayCol1.getJSONObject(0),"TwoCol",order));
					order = order +10;
				}
				if(arrayCol2 != null && arrayCol2.size() > 0) {
					columnList.add(getColumn(arrayCol2.getJSONObject(0),"TwoCol",order));
					order = order +10;
				}
				
			}else if("DividingLine".equals(temp.getString("componentKey"))) {
				//TabIndex
				SysAutoColColumnDto column = new SysAutoColColumnDto();
				column.setAutoColId(temp.getString("autoColId"));
				column.setFieldType(temp.getString("componentKey"));
				column.setId(temp.getInteger("fieldId"));
				column.setName(temp.getString("title"));
				column.setFieldStyle("TabIndex");
				column.setBusType("sqlCol");
				// Tab separators get a generated colKey of "Tab" plus the current order, such as
				// Tab20, on both the column and its one detail.
				column.setColKey("Tab".concat(order+""));
				column.setOrderId(order);
				
				SysAutoColColumnDetail detail = new SysAutoColColumnDetail();
				detail.setAutoColId(column.getAutoColId());
				detail.setId(temp.getInteger("detailId"));
				detail.setColKey("Tab".concat(order+""));
				detail.setColName(temp.getString("title"));
				
				// This detail list is an immutable single-element list, unlike the lists getColumn
				// builds.
				column.setColumnDetails(Collections.singletonList(detail));
				columnList.add(column);
				order = order +10;
			}else {
				columnList.add(getColumn(temp,"OneCol",order));
				order = order +10;
			}
		}
		return columnList;
	}

	/**
	 * getIntValue yields 0 for an absent key, so any missing flag reads as 0; details are parsed
	 * from the JSON text stored under the details key.
	 */
	private static SysAutoColColumnDto getColumn(JSONObject json,String style,int order) {
		SysAutoColColumnDto column = new SysAutoColColumnDto();
		column.setId(json.getInteger("fieldId"));
		column.setName(json.getString("title"));
		column.setRemark(json.getString("describe"));
		column.setBusType("sqlCol");
		column.setFieldStyle(style);
		column.setUnit(json.getString(DETAIL_PRE + "unit"));
		column.setFieldType(json.getString("componentKey"));
		column.setFieldValue(json.getString(DETAIL_PRE + "fieldValue"));
		column.setOrderId(order);
		
		column.setTableId(json.getIntValue(DETAIL_PRE + "tableId"));
		column.setIsAddShow(json.getIntValue(DETAIL_PRE + "isAddShow"));
		column.setIsAddReady(json.getIntValue(DETAIL_PRE + "isAddReady"));
		column.setIsAddRequired(json.getIntValue(DETAIL_PRE + "isAddRequired"));
		column.setIsEditShow(json.getIntValue(DETAIL_PRE + "isEditShow"));
		column.setIsEditReady(json.getIntValue(DETAIL_PRE + "isEditReady"));
		column.setIsEditRequired(json.getIntValue(DETAIL_PRE + "isEditRequired"));
		column.setIsListShow(json.getIntValue(DETAIL_PRE + "isListShow"));
		column.setIsSearchShow(json.getIntValue(DETAIL_PRE + "isSearchShow"));
		column.setSearchType(json.getString(DETAIL_PRE + "searchType"));
		column.setListOrderId(json.getIntValue(DETAIL_PRE + "listOrderId"));
		column.setIsSearchMultiple(json.getIntValue(DETAIL_PRE + "isSearchMultiple"));
		column.setIsAddMultiple(json.getIntValue(DETAIL_PRE + "isAddMultiple"));
		column.setIsEditMultiple(json.getIntValue(DETAIL_PRE + "isEditMultiple"));
		column.setAutoColId(json.getString(DETAIL_PRE + "autoColId"));
		column.setColKey(json.getString(DETAIL_PRE + "colKey"));
		column.setAddDefValue(json.getString(DETAIL_PRE + "addDefValue"));
		column.setQueryDefValue(json.getString(DETAIL_PRE + "queryDefValue"));
		column.setIsCheck(json.getIntValue(DETAIL_PRE + "isCheck"));
		column.setIsSystem(json.getIntValue(DETAIL_PRE + "isSystem"));
		column.setIsAutoCol(json.getIntValue(DETAIL_PRE + "isAutoCol"));
		column.setIsExport(json.getIntValue(DETAIL_PRE + "isExport"));
		column.setIsShowTips(json.getIntValue(DETAIL_PRE + "isShowTips"));
		column.setColumnDetails(JSONObject.parseArray(json.getString(DETAIL_PRE + "details"),SysAutoColColumnDetail.class));

		// Drops details without an SQL column name and sets a null or negative length to 0; after
		// a removal, i-- makes the loop recheck the element that slid into the same slot. For
		// details [blank name, name x with length -1], the first is removed, i returns to 0, and x
		// gets length 0.
		if(column.getColumnDetails() != null && column.getColumnDetails().size() > 0){
			for (int i = 0; i < column.getColumnDetails().size(); i++) {
				SysAutoColColumnDetail detail = column.getColumnDetails().get(i);
				if(StringUtil.isBlank(detail.getColSqlName())) {
					column.getColumnDetails().remove(i--);
					continue;
				}
				if(detail.getColLen() == null || detail.getColLen() < 0) {
					column.getColumnDetails().get(i).setColLen(0);
				}
			}
		}
		return column;
	}
	

	/***
	  * 验证字段，添加字段
	  *
	  * @param dtoList 字段列表
	  * @param tables 所属表
	  * @param addCol 为1时执行添加字段
	  */
	public static Map<String,String> checkAndAddCol(List<SysAutoColColumnDto> dtoList,List<SysAutoColTable> tables,int addCol){
		// map holds backtick-quoted statement tails to execute, reMap the same tails unquoted for
		// display; both are keyed as name(column).
		Map<String,String> map = new HashMap<>(10);
		Map<String,String> reMap = new HashMap<>(10);
		//用于检验字段是否重复
		Map<String,Boolean> checkFieldOnly = new HashMap<>(100);
		// Empty input returns an empty map without touching the database.
		if(dtoList == null || dtoList.size() < 1){
			return map;
		}
		Map<Integer,String> tableMap = new HashMap<>(2);
		for (SysAutoColTable table : tables) {
			tableMap.put(table.getTableId(), table.getTableSqlName());
		}
		// Returns a row only when the column exists in that table of the current database; both
		// placeholders are filled with escaped text because the query is sent as plain SQL.
		String sql = "SELECT 1 Count FROM information_schema.COLUMNS WHERE table_schema = (select database()) AND TABLE_NAME = '#{Table}' and COLUMN_NAME ='#{Column}';";
		for (SysAutoColColumnDto dto : dtoList) {
			// Columns shown in neither the add nor the edit form are skipped entirely, including
			// the duplicate check.
			if((dto.getIsAddShow() == null || dto.getIsAddShow() == 0) && (dto.getIsEditShow() == null || dto.getIsEditShow() == 0)){
				//若添加与编辑都为不显示，则跳过
				continue;
			}
			String title = dto.getName();
			String tableName = tableMap.get(dto.getTableId());
			for (SysAutoColColumnDetail detail : dto.getColumnDetails()) {
				String columnName = detail.getColSqlName();
				// Names must be unique ignoring case across the whole list, not per table, so A
				// and a on different tables still throw 1012.
				if(checkFieldOnly.containsKey(columnName.toLowerCase())){
					//判断字段是否重复了
					throw new BusinessException("1012","字段("+columnName+")在该配置模块中重复出现，请调整。");
				}else{
					checkFieldOnly.put(columnName.toLowerCase(),true);
				}
				String tempSql = sql.replace("#{Table}", escapeLiteral(tableName)).replace("#{Column}", escapeLiteral(columnName));
				List<Map<String,String>> dbMap = MysqlUtil.executeQuery(tempSql);
				//合同表的字段也可能存在于合同附属表中
				if("bcrm_contract".equalsIgnoreCase(tableName)){
					tempSql = sql.replace("#{Table}", "bcrm_contract_attached").replace("#{Column}", escapeLiteral(columnName));
					List<Map<String,String>> dbMapAttached = MysqlUtil.executeQuery(tempSql);
					dbMap.addAll(dbMapAttached);
				}
				
				// An existing column is skipped before its type is validated.
				if(dbMap.size() >= 1 && !StringUtil.isBlank(dbMap.get(0).get("Count"))){
					continue;
				}
				// Accepts a letters-only type name with an optional length or precision and an
				// optional unsigned suffix, such as varchar(50), decimal(10, 2) or int unsigned;
				// anything else throws 1012, while a blank type passes.
				if(StringUtil.isNotBlank(detail.getColType()) && !detail.getColType().trim().matches("[A-Za-z]+( ?\\(\\d+( ?, ?\\d+)?\\))?( unsigned)?")){
					throw new BusinessException("1012","字段("+columnName+")的类型不合法，请调整。");
				}
				String columnType;
				//int类型直接赋值
				if(StringUtil.isNotBlank(detail.getColType()) && detail.getColType().contains("int")){
					columnType = detail.getColType();
				}else if(detail.getColLen() == 0){
					columnType = detail.getColType()+"(100)";
				}else{
					columnType = detail.getColType()+"(" + detail.getColLen() + ")";
				}
				// The component type overrides that choice: dates keep the raw type, numbers
				// always become decimal(15,2), and files always get length 100 whatever colLen
				// says.
				if("DateComponent".equals(dto.getFieldType()))
					columnType = detail.getColType();
				if("NumberComponent".equals(dto.getFieldType()))
					columnType = "decimal(15,2)";
				if("FileComponent".equals(dto.getFieldType()))
					columnType = detail.getColType()+"(100)";
				// Every added column is nullable; the key joins display name and column name, as
				// in Amount(amt).
				map.put(title+"("+columnName+")", quoteIdentifier(tableName)+ " add " + quoteIdentifier(columnName) + " " + columnType +" null;");
				reMap.put(title+"("+columnName+")", tableName+ " add " + columnName + " " + columnType +" null;");
			}
			
		}

		// Statements run only when addCol is 1, and each run key is removed from reMap, so after a
		// full run the result is empty; otherwise it lists every pending statement.
		if(map.size()> 0 && addCol == 1){
			for (String key:map.keySet()) {
				String altSql = "alter table "+map.get(key);
				System.out.println(altSql);
				MysqlUtil.executeUpdate(altSql);
				reMap.remove(key);
			}
		}
		return reMap;

	}

	/**
	 * Fits a value inside a single-quoted MySQL literal by doubling backslashes and single quotes,
	 * so it's becomes it''s.
	 */
	private static String escapeLiteral(String value) {
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Wraps a name in backticks and doubles any backtick inside it, so a`b becomes `a``b`.
	 */
	private static String quoteIdentifier(String name) {
		return "`" + name.replace("`", "``") + "`";
	}
	
	
}
