/*
 * Holds one link between a supplier and an operating-centre department id, with the cooperation
 * business type and who recorded it and when, as plain state behind getters and setters that store
 * values unchanged.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 归属运营中心
 */
public class PurveyCompanyCenter extends AbstractEntity  implements Serializable{
    
	/**
	 * Fixed serialization version, so instances serialized before compatible edits still
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	// 主键ID
    private Long iD;
    // 供应商ID
    private Long supplierID;
    // 运营中心ID
    private String departmentID;
    // 合作业务 (ServiceType)
    private String serviceType;
    // 录入人员ID
    private Long createUserID;
    // 录入人员姓名
    private String createUserName;
    // 录入时间
    @JSONField(format="yyyy-MM-dd")
    private Date createDate;
    
	public Long getID() {
		return iD;
	}
	public void setID(Long iD) {
		this.iD = iD;
	}
	public Long getSupplierID() {
		return supplierID;
	}
	public void setSupplierID(Long supplierID) {
		this.supplierID = supplierID;
	}
	public String getDepartmentId() {
		return departmentID;
	}
	/**
	 * departmentID is kept as a String here, unlike the Long used for the same name in
	 * PurveyCompanyCompany, so values passed between the two need conversion.
	 */
	public void setDepartmentID(String departmentID) {
		this.departmentID = departmentID;
	}
	public String getServiceType() {
		return serviceType;
	}
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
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
	/**
	 * fastjson writes this date as yyyy-MM-dd because of the field annotation, so the time of day
	 * is left out of JSON output while the Date itself keeps it.
	 */
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
    
    
}
