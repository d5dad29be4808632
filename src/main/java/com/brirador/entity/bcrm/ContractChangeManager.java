/*
 * Records a single handover of a contract's manager: the contract, who tracked the change and on
 * what date, the previous and new manager each as an ID plus a name, and who entered the record
 * and when. Fields are private with public getters and setters that store values as given, with no
 * validation. Both dates are annotated for fastjson with a day-only format.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 合同管理人变更
 */
public class ContractChangeManager extends AbstractEntity implements Serializable{
    /**
     * ID
     */
    private Long iD;
    /**
     * 合同ID
     */
    private Long contractID;
    /**
     * 跟踪人ID
     */
    private Long trackUserID;
    /**
     * 跟踪人
     */
    private String trackUserName;
    /**
     * 跟踪日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date trackDate;
    /**
     * 原管理人ID
     */
    private Long oldManagerUserID;
    /**
     * 原管理人
     */
    private String oldManagerUserName;
    /**
     * 新管理人ID
     */
    private Long newManagerUserID;
    /**
     * 新管理人
     */
    private String newManagerUserName;
    /**
     * 备注
     */
    private String remark;
    /**
     * 录入人ID
     */
    private Long createUserID;
    /**
     * 录入人
     */
    private String createUserName;
    /**
     * 录入时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDate;

    /**
     * The accessors spell the property ID while the field is iD, so bean introspection exposes it
     * under the name ID.
     */
    public Long getID() {
        return iD;
    }
    public void setID(Long iD) {
        this.iD = iD;
    }
    /**
     * The reader is named getContractId while the writer is setContractID, so bean introspection
     * sees a read-only property contractId and a write-only property contractID.
     */
    public Long getContractId() {
        return contractID;
    }
    public void setContractID(Long contractID) {
        this.contractID = contractID;
    }
    public Long getTrackUserID() {
        return trackUserID;
    }
    public void setTrackUserID(Long trackUserID) {
        this.trackUserID = trackUserID;
    }
    public String getTrackUserName() {
        return trackUserName;
    }
    public void setTrackUserName(String trackUserName) {
        this.trackUserName = trackUserName;
    }
    /**
     * fastjson writes trackDate as yyyy-MM-dd; for example, a Date holding 09:45 on some day comes
     * out as only that day's year, month and day, and the time is dropped.
     */
    public Date getTrackDate() {
        return trackDate;
    }
    public void setTrackDate(Date trackDate) {
        this.trackDate = trackDate;
    }
    /**
     * Old and new manager are each stored as separate ID and name fields, and nothing here ties a
     * name to its ID, so callers must set both of a pair to keep them in agreement.
     */
    public Long getOldManagerUserID() {
        return oldManagerUserID;
    }
    public void setOldManagerUserID(Long oldManagerUserID) {
        this.oldManagerUserID = oldManagerUserID;
    }
    public String getOldManagerUserName() {
        return oldManagerUserName;
    }
    public void setOldManagerUserName(String oldManagerUserName) {
        this.oldManagerUserName = oldManagerUserName;
    }
    public Long getNewManagerUserID() {
        return newManagerUserID;
    }
    public void setNewManagerUserID(Long newManagerUserID) {
        this.newManagerUserID = newManagerUserID;
    }
    public String getNewManagerUserName() {
        return newManagerUserName;
    }
    public void setNewManagerUserName(String newManagerUserName) {
        this.newManagerUserName = newManagerUserName;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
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
     * createDate uses the same day-only format as trackDate, so any time of day it holds is
     * omitted when fastjson writes it out.
     */
    public Date getCreateDate() {
        return createDate;
    }
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
    
}
