/*
 * Pairs a project, identified by ProjectId and AProjectName, with a bank name, a bank account
 * number and a settlement way. It also keeps creation, update and deletion details for that
 * pairing. It is a serializable data holder on AbstractEntity, and each field has a getter and
 * setter that store or return the value unchanged. There are no checks on the account text or on
 * the ids. Only the id carries a fastjson annotation, which fixes its JSON key.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

public class BankAccountContrastInfo extends AbstractEntity implements Serializable {
	
	/**
	 * A fixed serialization version id, so later field changes do not alter the id that serialized
	 * instances are matched against.
	 */
	private static final long serialVersionUID = 1L;
    /**
     * Pins the JSON key for this field to Id, matching the field spelling rather than the
     * lower-case name that getId would otherwise yield.
     */
    @JSONField(name="Id")
    private Long Id;
    private Long ProjectId;               //项目ID
    private String AProjectName;          //项目名称
    private String BankName;              //银行名称
    /**
     * The account number is kept as a String, so leading zeros and separators stay as typed and no
     * numeric range limits its length.
     */
    private String BankAccount;           //账号
    private String SettlementWay;         //结算方式
    private Long CreateUserID;            //CreateUserID
    private String CreateUserName;        //创建人名称
    private Date CreateDateTime;          //创建时间
    private Long UpdateUserID;            //修改人ID
    private String UpdateUserName;        //修改人名称
    private Date UpdateDateTime;          //修改时间
    /**
     * Deletion is described by three independent fields: status, user and time. Setting DelStatus
     * does not fill DelUserID or DelDateTime.
     */
    private String DelStatus;             //删除状态
    private Long DelUserID;               //删除人ID
    private Date DelDateTime;             //删除时间
    
	public Long getId() {
		return Id;
	}
	public void setId(Long id) {
		Id = id;
	}
	public String getBankName() {
		return BankName;
	}
	public void setBankName(String bankName) {
		BankName = bankName;
	}
	public String getBankAccount() {
		return BankAccount;
	}
	public void setBankAccount(String bankAccount) {
		BankAccount = bankAccount;
	}
	public String getSettlementWay() {
		return SettlementWay;
	}
	public void setSettlementWay(String settlementWay) {
		SettlementWay = settlementWay;
	}
	public Long getCreateUserID() {
		return CreateUserID;
	}
	public void setCreateUserID(Long createUserID) {
		CreateUserID = createUserID;
	}
	public String getCreateUserName() {
		return CreateUserName;
	}
	public void setCreateUserName(String createUserName) {
		CreateUserName = createUserName;
	}
	public Date getCreateDateTime() {
		return CreateDateTime;
	}
	public void setCreateDateTime(Date createDateTime) {
		CreateDateTime = createDateTime;
	}
	public Long getUpdateUserID() {
		return UpdateUserID;
	}
	public void setUpdateUserID(Long updateUserID) {
		UpdateUserID = updateUserID;
	}
	public String getUpdateUserName() {
		return UpdateUserName;
	}
	public void setUpdateUserName(String updateUserName) {
		UpdateUserName = updateUserName;
	}
	public Date getUpdateDateTime() {
		return UpdateDateTime;
	}
	public void setUpdateDateTime(Date updateDateTime) {
		UpdateDateTime = updateDateTime;
	}
	public String getDelStatus() {
		return DelStatus;
	}
	public void setDelStatus(String delStatus) {
		DelStatus = delStatus;
	}
	public Long getDelUserID() {
		return DelUserID;
	}
	public void setDelUserID(Long delUserID) {
		DelUserID = delUserID;
	}
	public Date getDelDateTime() {
		return DelDateTime;
	}
	public void setDelDateTime(Date delDateTime) {
		DelDateTime = delDateTime;
	}
	public Long getProjectId() {
		return ProjectId;
	}
	public void setProjectId(Long projectId) {
		ProjectId = projectId;
	}
	/**
	 * Under JavaBeans naming this getter yields the property AProjectName, because a name whose
	 * first two letters are capitals keeps its case. The setter's parameter name does not affect
	 * this.
	 */
	public String getAProjectName() {
		return AProjectName;
	}
	public void setAProjectName(String projectName) {
		AProjectName = projectName;
	}
    
}
