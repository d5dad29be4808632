/*
 * Holds a named contract standard filed under a contract group with a status, plus create, update
 * and delete audit data, each as a user ID, a user name and a date. Every accessor is hand-written
 * and has no logic, so values pass through unchanged and nothing keeps related fields consistent.
 * fastjson formats all three dates as day only.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 合同标准
 */
public class ContractStandard extends AbstractEntity implements Serializable{

	/**
	 * An explicit serial version means Java serialization does not compute one from the class
	 * shape, so field edits alone do not change it.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 合同标准ID
	 */
	private Long ID;
	
	/**
	 * 标准名称
	 */
	private String standardName;
	
	/**
	 * 合同组别（目录）
	 */
	private String contractCatalog;
	
	/**
	 * 标准状态
	 */
	private Integer standardStatus;
	
	/**
	 * 更新人ID
	 */
	private Long updateUserID;
	
	/**
	 * 更新人name
	 */
	private String updateUserName;
	
	/**
	 * 更新时间
	 */
	@JSONField(format="yyyy-MM-dd")
	private Date updateDateTime;
	
	/**
	 * 创建人ID
	 */
	private Long createUserID;
	
	/**
	 * 创建人name
	 */
	private String createUserName;
	
	/**
	 * 创建时间
	 */
	@JSONField(format="yyyy-MM-dd")
	private Date createDateTime;
	
	/**
	 * 删除标记
	 */
	private Integer delState;
	
	/**
	 * 删除人ID
	 */
	private Long delUserID;
	
	/**
	 * 删除人name
	 */
	private String delUserName;
	
	/**
	 * 删除时间
	 */
	@JSONField(format="yyyy-MM-dd")
	private Date delDateTime;

	public String getStandardName() {
		return standardName;
	}

	public void setStandardName(String standardName) {
		this.standardName = standardName;
	}

	public String getContractCatalog() {
		return contractCatalog;
	}

	public void setContractCatalog(String contractCatalog) {
		this.contractCatalog = contractCatalog;
	}

	public Integer getStandardStatus() {
		return standardStatus;
	}

	public void setStandardStatus(Integer standardStatus) {
		this.standardStatus = standardStatus;
	}

	public Long getID() {
		return ID;
	}

	/**
	 * The parameter is named iD so that it differs from the field ID, which lets the assignment
	 * reach the field without this.
	 */
	public void setID(Long iD) {
		ID = iD;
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

	public Date getUpdateDateTime() {
		return updateDateTime;
	}

	/**
	 * The stored Date keeps its time of day, but fastjson output shows only yyyy-MM-dd. Two
	 * updates on the same day therefore look identical in JSON.
	 */
	public void setUpdateDateTime(Date updateDateTime) {
		this.updateDateTime = updateDateTime;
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

	public Date getCreateDateTime() {
		return createDateTime;
	}

	public void setCreateDateTime(Date createDateTime) {
		this.createDateTime = createDateTime;
	}

	public Integer getDelState() {
		return delState;
	}

	/**
	 * delState is a bare Integer with no default, so a new instance holds null until this is
	 * called; no value is checked here.
	 */
	public void setDelState(Integer delState) {
		this.delState = delState;
	}

	public Long getDelUserID() {
		return delUserID;
	}

	public void setDelUserID(Long delUserID) {
		this.delUserID = delUserID;
	}

	public String getDelUserName() {
		return delUserName;
	}

	public void setDelUserName(String delUserName) {
		this.delUserName = delUserName;
	}

	public Date getDelDateTime() {
		return delDateTime;
	}

	/**
	 * Setting the delete date does not set delState, delUserID or delUserName; callers must fill
	 * all four delete fields themselves.
	 */
	public void setDelDateTime(Date delDateTime) {
		this.delDateTime = delDateTime;
	}
	
	
}
