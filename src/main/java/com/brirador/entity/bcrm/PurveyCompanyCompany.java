/*
 * Holds one pairing of a supplier id with a related company's department id, both Long, behind
 * getters and setters that store values unchanged.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;

/**
 * 公司关联
 */
public class PurveyCompanyCompany extends AbstractEntity  implements Serializable {
    
    /**
     * Fixed serialization version, matching the other entities in this package.
     */
    private static final long serialVersionUID = 1L;

    // 主键ID
    private Long iD;
    // 供应商ID
    private Long supplierID;
    // 关联公司ID
    private Long departmentID;
    
	public Long getiD() {
		return iD;
	}
	public void setiD(Long iD) {
		this.iD = iD;
	}
	public Long getSupplierID() {
		return supplierID;
	}
	public void setSupplierID(Long supplierID) {
		this.supplierID = supplierID;
	}
	public Long getDepartmentId() {
		return departmentID;
	}
	public void setDepartmentID(Long departmentID) {
		this.departmentID = departmentID;
	}
    
}
