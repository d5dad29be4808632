/*
 * Holds one operation entry as a plain serializable bean: the ids it refers to, an operation type,
 * two amounts, the operation date, and who created the entry and when. Unlike BcrmDeposit, it has
 * no superclass and no deletion or check fields. Each getter returns its field and each setter
 * overwrites it with no validation, so every field is null until it is set.
 */
package com.brirador.entity.bcrm.finance;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BcrmDepositLog implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Plain Long ids. Nothing here checks that depositId matches a stored BcrmDeposit, or that
     * purveyCompanyId, customerId and contractId agree with that deposit's fields of the same
     * names.
     */
    private Long depositId;
    private Long purveyCompanyId;
    private Long customerId;
    private Long contractId;
    private Long collectionId;
    private String operateType;
    /**
     * operateFee and operatePreFee are set separately; neither is derived from the other here.
     */
    private BigDecimal operateFee;
    private BigDecimal operatePreFee;
    @JSONField(format = "yyyy-MM-dd")
    private Date operateDate;
    private Long createUserId;
    private String createUserName;
    /**
     * fastjson writes this with the day-only format, so the creation time of day is not written to
     * JSON.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDateTime;

    public Long getId() {
        return id;
    }

    public Long getDepositId() {
        return depositId;
    }

    public Long getPurveyCompanyId() {
        return purveyCompanyId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Long getContractId() {
        return contractId;
    }

    public Long getCollectionId() {
        return collectionId;
    }

    public String getOperateType() {
        return operateType;
    }

    public BigDecimal getOperateFee() {
        return operateFee;
    }

    public BigDecimal getOperatePreFee() {
        return operatePreFee;
    }

    public Date getOperateDate() {
        return operateDate;
    }

    public Long getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public Date getCreateDateTime() {
        return createDateTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    public void setPurveyCompanyId(Long purveyCompanyId) {
        this.purveyCompanyId = purveyCompanyId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setCollectionId(Long collectionId) {
        this.collectionId = collectionId;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public void setOperateFee(BigDecimal operateFee) {
        this.operateFee = operateFee;
    }

    public void setOperatePreFee(BigDecimal operatePreFee) {
        this.operatePreFee = operatePreFee;
    }

    public void setOperateDate(Date operateDate) {
        this.operateDate = operateDate;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setCreateDateTime(Date createDateTime) {
        this.createDateTime = createDateTime;
    }
}
