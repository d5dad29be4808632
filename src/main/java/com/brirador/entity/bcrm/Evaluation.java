/*
 * Carries one evaluation record for a supplier: the supplier id, a contract reference, the
 * supplier type, the previous and current levels, a decimal result with text, a distribute id and
 * name, a creation date and an integer status. Values pass in and out only through getters and
 * setters. No equals, hashCode or toString is defined in this class.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 测评实体
 */
public class Evaluation extends AbstractEntity implements Serializable{

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	private Long iD ; 
	private Long supplierID ;
	private String contractID ;
	private String supplierType ; 
	private String preSupplierLevel ;
	private String curSupplierLevel ;
	/**
	 * BigDecimal keeps the result exact. Its equals treats 1.0 and 1.00 as different, so compare
	 * results with compareTo.
	 */
	private BigDecimal result ;
	private String resultContent ;
	private String distributeID ;
	private String distributeName ;
	/**
	 * fastjson writes and parses this as year-month-day only, which drops the time of day.
	 */
	@JSONField(format="yyyy-MM-dd")
	private Date createDate ;
	
	/**
	 * Boxed and may be null; unboxing a null status into an int throws NullPointerException.
	 */
	private Integer status ;
	/**
	 * Held apart from contractID, and each of the two has its own getter and setter.
	 */
	private String ContractIDs ;
	
	public String getContractIds() {
		return ContractIDs;
	}
	
	public void setContractIDs(String contractIDs) {
		ContractIDs = contractIDs;
	}
	public String getResultContent() {
		return resultContent;
	}
	
	public void setResultContent(String resultContent) {
		this.resultContent = resultContent;
	}
	public String getContractId() {
		return contractID;
	}
	public void setContractID(String contractID) {
		this.contractID = contractID;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public String getPreSupplierLevel() {
		return preSupplierLevel;
	}
	public void setPreSupplierLevel(String preSupplierLevel) {
		this.preSupplierLevel = preSupplierLevel;
	}
	public String getCurSupplierLevel() {
		return curSupplierLevel;
	}
	public void setCurSupplierLevel(String curSupplierLevel) {
		this.curSupplierLevel = curSupplierLevel;
	}
	public String getSupplierType() {
		return supplierType;
	}
	public void setSupplierType(String supplierType) {
		this.supplierType = supplierType;
	}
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
	public BigDecimal getResult() {
		return result;
	}
	public String getDistributeID() {
		return distributeID;
	}
	public void setDistributeID(String distributeID) {
		this.distributeID = distributeID;
	}
	public String getDistributeName() {
		return distributeName;
	}
	public void setDistributeName(String distributeName) {
		this.distributeName = distributeName;
	}
	public void setResult(BigDecimal result) {
		this.result = result;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	
	
}
