/*
 * Links a contract to a contract template and a stored system file, and records who created the
 * link and who deleted it and when. The no-argument constructor leaves every field null for code
 * that fills it through setters. The ten-argument constructor fills every field except ID, which
 * stays null until setID is called. Unlike the Lombok-based entities beside it, the accessors here
 * are written by hand.
 */
package com.brirador.entity.bcrm;

import com.brirador.annotation.UpdateLog;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * Marks the class for UpdateLog with the name bcrm_contract_TemplateFiles; nothing in this class
 * reads that value itself.
 */
@UpdateLog(value = "bcrm_contract_TemplateFiles")
public class ContractTemplateFile extends AbstractEntity implements Serializable {
    
    /**
     * This constant is public, while the other entities keep theirs private, but it serves the
     * same purpose of fixing the serial version.
     */
    public static final long serialVersionUID = 1L;
    /**
     * 编号
     */
    public Long ID;
    /**
     * 合同ID
     */
    private Long contractID;
    /**
     * 模版ID
     */
    private Long contractTemplateId;
    /**
     * 文件ID
     */
    private Long systemFileID;
    /**
     * 创建人ID
     */
    private Long createUserID;
    /**
     * 创建人名称
     */
    private String createUserName;
    /**
     * 创建于
     */
    private Date createDateTime;
    /**
     * 删除人ID
     */
    private Long delUserID;
    /**
     * 删除人名称
     */
    private String delUserName;
    /**
     * 删除于
     */
    private Date delDateTime;
    /**
     * 删除状态 0:正常，1：删除
     */
    private Integer delState;


    /**
     * Every field starts as null, including delState, so a caller that needs 0 for a live record
     * must set it explicitly.
     */
    public ContractTemplateFile() {
    }


    /**
     * Takes the ten non-ID values in field declaration order and stores them unchanged, so passing
     * null for delState leaves the state unset rather than 0.
     */
    public ContractTemplateFile(Long contractID, Long contractTemplateId, Long systemFileID, Long createUserID, String createUserName, Date createDateTime, Long delUserID, String delUserName, Date delDateTime, Integer delState) {
        this.contractID = contractID;
        this.contractTemplateId = contractTemplateId;
        this.systemFileID = systemFileID;
        this.createUserID = createUserID;
        this.createUserName = createUserName;
        this.createDateTime = createDateTime;
        this.delUserID = delUserID;
        this.delUserName = delUserName;
        this.delDateTime = delDateTime;
        this.delState = delState;
    }


    /**
     * ID is also a public field, so other code can read or write it directly without going through
     * this pair.
     */
    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public Long getContractTemplateId() {
        return contractTemplateId;
    }

    public void setContractTemplateId(Long contractTemplateId) {
        this.contractTemplateId = contractTemplateId;
    }

    public Long getContractId() {
        return contractID;
    }

    public void setContractID(Long contractID) {
        this.contractID = contractID;
    }

    public Long getSystemFileID() {
        return systemFileID;
    }

    public void setSystemFileID(Long systemFileID) {
        this.systemFileID = systemFileID;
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

    public void setDelDateTime(Date delDateTime) {
        this.delDateTime = delDateTime;
    }

    /**
     * Returns null rather than 0 when no state was ever set, so a caller comparing the result with
     * 0 has to handle null first.
     */
    public Integer getDelState() {
        return delState;
    }

    public void setDelState(Integer delState) {
        this.delState = delState;
    }
}
