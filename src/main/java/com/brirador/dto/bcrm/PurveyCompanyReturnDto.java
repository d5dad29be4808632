/*
 * Extends PurveyCompany with string fields, most named as display names for values the entity
 * holds, plus a task id and task state. It adds accessors only, with no conversion or checks. The
 * names are expected to be filled in by whoever builds the object, and the serialVersionUID below
 * only matters if PurveyCompany is serializable.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.PurveyCompany;

public class PurveyCompanyReturnDto extends PurveyCompany {
	
	/**
	 * Fixed serialization version for this subclass; changing it breaks reading instances
	 * serialized with the old value.
	 */
	private static final long serialVersionUID = 1L;
	private String companyTypeName;
	private String supplierLevelName;
	private String checkStatusName;
	private String supplierStatusName;
	private String fatherSupplierName;
	private String businessNatureName;
	private String busFileName;
	private String supplierFileName;
	private String file1Name;
	private String file2Name;
	private String file3Name;
	private String file4Name;
	/**
	 * Field starts with an upper-case letter, so the setter below assigns it without this. because
	 * the parameter differs only in case; bean tools still see a property named landingProjectName
	 * through the accessors.
	 */
	private String LandingProjectName;
	private String supplierSourceName;
	/**
	 * Integer, so an absent task is null rather than 0.
	 */
	private Integer taskId;
    /**
     * Free-form string; this class does not restrict which states it holds.
     */
    private String taskState;
    
    
	/**
	 * Accessors below only read or replace their field, with no null handling or defaulting.
	 */
	public String getSupplierSourceName() {
		return supplierSourceName;
	}
	public void setSupplierSourceName(String supplierSourceName) {
		this.supplierSourceName = supplierSourceName;
	}
	public String getBusFileName() {
		return busFileName;
	}
	public void setBusFileName(String busFileName) {
		this.busFileName = busFileName;
	}
	public String getSupplierFileName() {
		return supplierFileName;
	}
	public void setSupplierFileName(String supplierFileName) {
		this.supplierFileName = supplierFileName;
	}
	public String getFile1Name() {
		return file1Name;
	}
	public void setFile1Name(String file1Name) {
		this.file1Name = file1Name;
	}
	public String getFile2Name() {
		return file2Name;
	}
	public void setFile2Name(String file2Name) {
		this.file2Name = file2Name;
	}
	public String getFile3Name() {
		return file3Name;
	}
	public void setFile3Name(String file3Name) {
		this.file3Name = file3Name;
	}
	public String getFile4Name() {
		return file4Name;
	}
	public void setFile4Name(String file4Name) {
		this.file4Name = file4Name;
	}
	public String getBusinessNatureName() {
		return businessNatureName;
	}
	public void setBusinessNatureName(String businessNatureName) {
		this.businessNatureName = businessNatureName;
	}
	public String getSupplierLevelName() {
		return supplierLevelName;
	}
	public void setSupplierLevelName(String supplierLevelName) {
		this.supplierLevelName = supplierLevelName;
	}
	public String getFatherSupplierName() {
		return fatherSupplierName;
	}
	public void setFatherSupplierName(String fatherSupplierName) {
		this.fatherSupplierName = fatherSupplierName;
	}
	public String getCompanyTypeName() {
		return companyTypeName;
	}
	public void setCompanyTypeName(String companyTypeName) {
		this.companyTypeName = companyTypeName;
	}
	public String getCheckStatusName() {
		return checkStatusName;
	}
	public void setCheckStatusName(String checkStatusName) {
		this.checkStatusName = checkStatusName;
	}
	public String getSupplierStatusName() {
		return supplierStatusName;
	}
	public void setSupplierStatusName(String supplierStatusName) {
		this.supplierStatusName = supplierStatusName;
	}
	public String getLandingProjectName() {
		return LandingProjectName;
	}
	public void setLandingProjectName(String landingProjectName) {
		// Assigns the upper-case field; the lower-case parameter name is what keeps the two apart.
		LandingProjectName = landingProjectName;
	}
	public Integer getTaskId() {
		return taskId;
	}
	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}
	public String getTaskState() {
		return taskState;
	}
	public void setTaskState(String taskState) {
		this.taskState = taskState;
	}  
}
