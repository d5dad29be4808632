/*
 * Plain data holder for one wake rule record: private fields with public getters and setters and
 * no logic, so each getter returns exactly what its setter stored and nothing is validated or
 * defaulted. It extends AbstractEntity and is Serializable, and fastjson writes its two date
 * fields as day-only strings.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 销售线索设置唤醒规则类
 */
public class ChanceTrackWake extends AbstractEntity implements Serializable{

	
	/**
	 * Fixed at 1 so serialized instances stay readable after compatible edits to the class; change
	 * it only when older serialized forms must be rejected.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Spelled iD but exposed through getID and setID, so code that reaches the field by name must
	 * use iD while bean accessors use ID.
	 */
	private Long iD;
	
	private String menuID;
	private Long companyID;
	private String supplierType;
	/**
	 * WakeDayType and WakeUserID start with a capital letter, so their setters assign without
	 * this. because the lowercase parameter names do not shadow them.
	 */
	private Integer WakeDayType;
	private String validDateType;
	private Long WakeUserID;
	
	private Long updateUserID;
	private String updateUserName;
	/**
	 * fastjson formats this date as year-month-day only, so the time of day is dropped from JSON
	 * output; a value at 15:30 serializes to just its day.
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date updateDate;
	
	private Long createUserID;
	private String createUserName;
	@JSONField(format = "yyyy-MM-dd")
	private Date createDate;
	public String getMenuID() {
		return menuID;
	}
	public void setMenuID(String menuID) {
		this.menuID = menuID;
	}
	public String getSupplierType() {
		return supplierType;
	}
	public void setSupplierType(String supplierType) {
		this.supplierType = supplierType;
	}
	public String getValidDateType() {
		return validDateType;
	}
	public void setValidDateType(String validDateType) {
		this.validDateType = validDateType;
	}
	public Long getUpdateUserID() {
		return updateUserID;
	}
	public void setUpdateUserID(Long updateUserID) {
		this.updateUserID = updateUserID;
	}
	public String getUpdateUserName() {
		return updateUserName;
	}
	public void setUpdateUserName(String updateUserName) {
		this.updateUserName = updateUserName;
	}
	public Date getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
	
	public Long getID() {
		return iD;
	}
	public void setID(Long iD) {
		this.iD = iD;
	}
	public Long getCompanyID() {
		return companyID;
	}
	public void setCompanyID(Long companyID) {
		this.companyID = companyID;
	}
	public Integer getWakeDayType() {
		return WakeDayType;
	}
	public void setWakeDayType(Integer wakeDayType) {
		WakeDayType = wakeDayType;
	}
	public Long getWakeUserID() {
		return WakeUserID;
	}
	public void setWakeUserID(Long wakeUserID) {
		WakeUserID = wakeUserID;
	}
	public Long getCreateUserID() {
		return createUserID;
	}
	public void setCreateUserID(Long createUserID) {
		this.createUserID = createUserID;
	}
	public String getCreateUserName() {
		return createUserName;
	}
	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	
	
	

}
