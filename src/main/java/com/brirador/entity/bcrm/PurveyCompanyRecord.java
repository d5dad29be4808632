/*
 * Holds one history entry for a supplier: when it was changed, by whom, a free-text description of
 * the change and the supplier's name, stored unchecked behind getters and setters.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 历史记录
 */
public class PurveyCompanyRecord extends AbstractEntity  implements Serializable{
    
	private static final long serialVersionUID = 1L;
	
	private Long ID;
	// 供应商ID
	private Long SupplierID;
    // 变更日期
	@JSONField(format="yyyy-MM-dd")
	private Date UpdateDate;
    // 操作人员ID
	private String UpdateUserID;
    // 操作人员姓名
	private String UpdateUserName;
    // 操作内容
	private String Remark;
    // 供应商名称
	private String SupplierName;
    
	public Long getSupplierID() {
		return SupplierID;
	}
	public void setSupplierID(Long SupplierID) {
		this.SupplierID = SupplierID;
	}
	/**
	 * fastjson formats UpdateDate as yyyy-MM-dd via the field annotation, so JSON output carries
	 * the day of the change but not its time.
	 */
	public Date getUpdateDate() {
		return UpdateDate;
	}
	public void setUpdateDate(Date UpdateDate) {
		this.UpdateDate = UpdateDate;
	}
	/**
	 * The operator id is kept as a String, while SupplierID is a Long.
	 */
	public String getUpdateUserID() {
		return UpdateUserID;
	}
	public void setUpdateUserID(String UpdateUserID) {
		this.UpdateUserID = UpdateUserID;
	}
	public String getUpdateUserName() {
		return UpdateUserName;
	}
	public void setUpdateUserName(String UpdateUserName) {
		this.UpdateUserName = UpdateUserName;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String Remark) {
		this.Remark = Remark;
	}
	public Long getID() {
		return ID;
	}
	public void setID(Long ID) {
		this.ID = ID;
	}
	public String getSupplierName() {
		return SupplierName;
	}
	public void setSupplierName(String supplierName) {
		SupplierName = supplierName;
	}
	
	
}
