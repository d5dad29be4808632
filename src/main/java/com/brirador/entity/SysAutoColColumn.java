/*
 * Serializable bean describing one field of an auto-column configuration. It is keyed by autoColId
 * and colKey and carries a table id, name, business and field type, style, unit and value. It also
 * holds per-view flags for add, edit, search, list and export, defaults for add and query, and two
 * ordering values. It extends AbstractEntity and holds no logic beyond getters and setters, so
 * nothing is checked or derived here. Every flag is a boxed Integer that reads null until set, so
 * compare with equals after a null check rather than unboxing.
 */
package com.brirador.entity;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;

public class SysAutoColColumn extends AbstractEntity implements Serializable{
    private static final long serialVersionUID = 1L;
    
    /**
     * Own Integer key, separate from the String autoColId that SysAutoColColRelation and
     * SysAutoColColumnDetail also carry.
     */
    private Integer id;
    private String autoColId;
    /**
     * SysAutoColColumnDetail stores a colKey next to its own autoColId too, so the pair
     * (autoColId, colKey) appears in both classes.
     */
    private String colKey;
    private Integer tableId;
    private String name;
    private String busType;
    private String fieldType;
    private String fieldStyle;
    private String unit;
    /**
     * orderId and listOrderId are separate values; setting one leaves the other unchanged. Both
     * are boxed, so a comparator that unboxes an unset one throws NullPointerException.
     */
    private Integer orderId;
    private String fieldValue;
    private Integer isCheck;
    private Integer isSystem;
    private Integer isAutoCol;
    /**
     * The add flags (isAddShow, isAddReady, isAddRequired, isAddMultiple) mirror the edit flags
     * (isEditShow, isEditReady, isEditRequired, isEditMultiple). Each one is set on its own, so a
     * change for one view never carries over to the other.
     */
    private Integer isAddShow;
    private Integer isAddReady;
    private Integer isAddRequired;
    private Integer isEditShow;
    private Integer isEditReady;
    private Integer isEditRequired;
    /**
     * isSearchShow goes with searchType, isSearchMultiple and queryDefValue; searchType is free
     * text and is not checked against any constant here.
     */
    private Integer isSearchShow;
    private String searchType;
    private Integer isListShow;
    private Integer isExport;
    private Integer listOrderId;
    /**
     * Defaults are kept as String whatever fieldType says, so a numeric or date default must be
     * converted by whoever reads it.
     */
    private String addDefValue;
    private String queryDefValue;
    private String remark;
    private Integer isSearchMultiple;
    private Integer isAddMultiple;
    private Integer isEditMultiple;
    private String title;
    private Integer isShowTips;
	
	/**
	 * The getters and setters below only read and write fields, with no copying, trimming or null
	 * handling, so nulls pass straight through.
	 */
	public Integer getId() {
		return id;
	}
	public String getAutoColId() {
		return autoColId;
	}
	public String getColKey() {
		return colKey;
	}
	public Integer getTableId() {
		return tableId;
	}
	public String getName() {
		return name;
	}
	public String getBusType() {
		return busType;
	}
	public String getFieldType() {
		return fieldType;
	}
	public String getFieldStyle() {
		return fieldStyle;
	}
	public String getUnit() {
		return unit;
	}
	public Integer getOrderId() {
		return orderId;
	}
	public String getFieldValue() {
		return fieldValue;
	}
	public Integer getIsCheck() {
		return isCheck;
	}
	public Integer getIsSystem() {
		return isSystem;
	}
	public Integer getIsAutoCol() {
		return isAutoCol;
	}
	public Integer getIsAddShow() {
		return isAddShow;
	}
	public Integer getIsAddReady() {
		return isAddReady;
	}
	public Integer getIsAddRequired() {
		return isAddRequired;
	}
	public Integer getIsEditShow() {
		return isEditShow;
	}
	public Integer getIsEditReady() {
		return isEditReady;
	}
	public Integer getIsEditRequired() {
		return isEditRequired;
	}
	public Integer getIsSearchShow() {
		return isSearchShow;
	}
	public String getSearchType() {
		return searchType;
	}
	public Integer getIsListShow() {
		return isListShow;
	}
	public Integer getIsExport() {
		return isExport;
	}
	public Integer getListOrderId() {
		return listOrderId;
	}
	public String getAddDefValue() {
		return addDefValue;
	}
	public String getQueryDefValue() {
		return queryDefValue;
	}
	public String getRemark() {
		return remark;
	}
	public Integer getIsSearchMultiple() {
		return isSearchMultiple;
	}
	public Integer getIsAddMultiple() {
		return isAddMultiple;
	}
	public Integer getIsEditMultiple() {
		return isEditMultiple;
	}
	public String getTitle() {
		return title;
	}
	public Integer getIsShowTips() {
		return isShowTips;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setAutoColId(String autoColId) {
		this.autoColId = autoColId;
	}
	public void setColKey(String colKey) {
		this.colKey = colKey;
	}
	public void setTableId(Integer tableId) {
		this.tableId = tableId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setBusType(String busType) {
		this.busType = busType;
	}
	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}
	public void setFieldStyle(String fieldStyle) {
		this.fieldStyle = fieldStyle;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}
	public void setFieldValue(String fieldValue) {
		this.fieldValue = fieldValue;
	}
	public void setIsCheck(Integer isCheck) {
		this.isCheck = isCheck;
	}
	public void setIsSystem(Integer isSystem) {
		this.isSystem = isSystem;
	}
	public void setIsAutoCol(Integer isAutoCol) {
		this.isAutoCol = isAutoCol;
	}
	public void setIsAddShow(Integer isAddShow) {
		this.isAddShow = isAddShow;
	}
	public void setIsAddReady(Integer isAddReady) {
		this.isAddReady = isAddReady;
	}
	public void setIsAddRequired(Integer isAddRequired) {
		this.isAddRequired = isAddRequired;
	}
	public void setIsEditShow(Integer isEditShow) {
		this.isEditShow = isEditShow;
	}
	public void setIsEditReady(Integer isEditReady) {
		this.isEditReady = isEditReady;
	}
	public void setIsEditRequired(Integer isEditRequired) {
		this.isEditRequired = isEditRequired;
	}
	public void setIsSearchShow(Integer isSearchShow) {
		this.isSearchShow = isSearchShow;
	}
	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}
	public void setIsListShow(Integer isListShow) {
		this.isListShow = isListShow;
	}
	public void setIsExport(Integer isExport) {
		this.isExport = isExport;
	}
	public void setListOrderId(Integer listOrderId) {
		this.listOrderId = listOrderId;
	}
	public void setAddDefValue(String addDefValue) {
		this.addDefValue = addDefValue;
	}
	public void setQueryDefValue(String queryDefValue) {
		this.queryDefValue = queryDefValue;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setIsSearchMultiple(Integer isSearchMultiple) {
		this.isSearchMultiple = isSearchMultiple;
	}
	public void setIsAddMultiple(Integer isAddMultiple) {
		this.isAddMultiple = isAddMultiple;
	}
	public void setIsEditMultiple(Integer isEditMultiple) {
		this.isEditMultiple = isEditMultiple;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setIsShowTips(Integer isShowTips) {
		this.isShowTips = isShowTips;
	}
	


}
