/*
 * Serializable bean that, for one colKey of an autoColId, holds colBusType, colName, colSqlName,
 * colType, colLen and colDefValue. It extends AbstractEntity and adds only getters and setters,
 * with no validation of type, length or default.
 */
package com.brirador.entity;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;

public class SysAutoColColumnDetail extends AbstractEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String autoColId;
	private String colKey;
	private String colBusType;
	private String colName;
	private String colSqlName;
	private String colType;
	/**
	 * Boxed, so colLen is null when unset; readers must null-check before unboxing it to an int.
	 */
	private Integer colLen;
	/**
	 * Kept as a String regardless of colType, so a typed default has to be parsed by its reader.
	 */
	private String colDefValue;
	public Integer getId() {
		return id;
	}
	public String getAutoColId() {
		return autoColId;
	}
	public String getColKey() {
		return colKey;
	}
	public String getColBusType() {
		return colBusType;
	}
	public String getColName() {
		return colName;
	}
	public String getColSqlName() {
		return colSqlName;
	}
	public String getColType() {
		return colType;
	}
	public Integer getColLen() {
		return colLen;
	}
	public String getColDefValue() {
		return colDefValue;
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
	public void setColBusType(String colBusType) {
		this.colBusType = colBusType;
	}
	public void setColName(String colName) {
		this.colName = colName;
	}
	public void setColSqlName(String colSqlName) {
		this.colSqlName = colSqlName;
	}
	public void setColType(String colType) {
		this.colType = colType;
	}
	public void setColLen(Integer colLen) {
		this.colLen = colLen;
	}
	public void setColDefValue(String colDefValue) {
		this.colDefValue = colDefValue;
	}
	
}
