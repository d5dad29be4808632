/*
 * Carries one key-account record as a mutable bean: customer, project, city and manager, each with
 * both a display name and a numeric ID, plus an action text, a classification and a detail date.
 * Every field is read and written only through its plain getter and setter, with no checks, so any
 * field may be null.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

public class KeyAccountManagementDto implements Serializable{

	private Long iD;
	
	private String customerName;

	private String projectName;
	
	private String cityName;
	
	private String managerUserName;	
	
	/**
	 * The ID fields are boxed Longs, so null means the ID was never set, as distinct from zero.
	 */
	private Long managerUserID;
	
	private String mainAction;
	
	private String classification;
	
	private Long customerID;
	
	private Long projectID;
	
	/**
	 * When fastjson writes this bean, the date appears as a year-month-day string, so the time of
	 * day is not carried in the JSON.
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date detailDateTime;

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getManagerUserName() {
		return managerUserName;
	}

	public void setManagerUserName(String managerUserName) {
		this.managerUserName = managerUserName;
	}

	public Long getManagerUserID() {
		return managerUserID;
	}

	public void setManagerUserID(Long managerUserID) {
		this.managerUserID = managerUserID;
	}

	public String getMainAction() {
		return mainAction;
	}

	public void setMainAction(String mainAction) {
		this.mainAction = mainAction;
	}

	public String getClassification() {
		return classification;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	/**
	 * The accessor pair keeps the lowercase i after get and set, and reflection-based tools derive
	 * the property name from that spelling.
	 */
	public Long getiD() {
		return iD;
	}

	public void setiD(Long iD) {
		this.iD = iD;
	}

	public Long getCustomerID() {
		return customerID;
	}

	public void setCustomerID(Long customerID) {
		this.customerID = customerID;
	}

	public Long getProjectID() {
		return projectID;
	}

	public void setProjectID(Long projectID) {
		this.projectID = projectID;
	}	
	
	public Date getDetailDateTime() {
		return detailDateTime;
	}

	public void setDetailDateTime(Date detailDateTime) {
		this.detailDateTime = detailDateTime;
	}
}
