/*
 * Holds one deposit record as a plain mutable bean: ids that tie it to a customer, contract,
 * supplier and bill subject; bill and deposit amounts; the back and transfer amounts with their
 * latest dates; and audit fields for deletion, checking and creation. Nothing here computes or
 * validates anything. Each getter returns its field and each setter overwrites it, so every
 * business rule about these values lives in callers. Date fields carry fastjson format
 * annotations, so fastjson writes them as day-only text. It extends AbstractEntity and is
 * Serializable with a fixed version id.
 */
package com.brirador.entity.bcrm.finance;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BcrmDeposit extends AbstractEntity implements Serializable {
    /**
     * Pinned so Java serialization does not derive a version id from the class shape; adding a
     * field keeps earlier serialized records readable, while changing a field's type still breaks
     * them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field is a wrapper or reference type, so a newly constructed record holds null in each
     * one rather than 0; callers reading amounts such as deposit or billFee must handle null
     * before doing arithmetic.
     */
    private Long id;
    private Long customerId;
    private Long billSubjectId;
    private Long contractId;
    private Long purveyCompanyId;  //供方ID
    /**
     * Free text with no constraint in this class; any string, including an empty one, is accepted.
     */
    private String paymentType;
    private String shouldChargeName;
    /**
     * Integer code with no range check here.
     */
    private Integer projectType;
    private String billNo;
    private String billType;
    /**
     * Amounts are BigDecimal, whose equals also compares scale: 100.0 and 100.00 are unequal by
     * equals, but compareTo returns 0 for them, so compare amounts with compareTo.
     */
    private BigDecimal billFee;
    /**
     * fastjson writes this date as year, month and day only, so any time-of-day part of the stored
     * Date is not written to JSON.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date billCreateDate;
    private BigDecimal deposit;
    /**
     * Stored independently of deposit; no code here keeps the received amount at or below the
     * deposit amount, so callers must enforce that relation if they need it.
     */
    private BigDecimal receiveDeposit;
    @JSONField(format = "yyyy-MM-dd")
    private Date paymentDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date collectionDate;
    private String costWay;
    private String refundWay;
    private Long operateUserId;
    private String operateUserName;
    private String remark;
    /**
     * The cumulative and this-time pairs are separate fields. Setting thisBack does not add to
     * cumulativeBack, so a caller recording a new amount of 30 on a cumulative 70 must set
     * cumulativeBack to 100 itself.
     */
    private BigDecimal cumulativeBack;
    private BigDecimal thisBack;
    @JSONField(format = "yyyy-MM-dd")
    private Date lastBackDate;
    /**
     * Same independent pairing as the back amounts, and lastTransferDate likewise changes only
     * when a caller sets it.
     */
    private BigDecimal cumulativeTransfer;
    private BigDecimal thisTransfer;
    @JSONField(format = "yyyy-MM-dd")
    private Date lastTransferDate;
    /**
     * Deletion is only recorded, not acted on: delState and the del fields are plain storage, and
     * nothing here hides or blocks a record that is marked deleted.
     */
    private Integer delState;
    private Long delUserId;
    private String delUserName;
    @JSONField(format = "yyyy-MM-dd")
    private Date delDateTime;
    /**
     * Held as a String with no constraint on its content.
     */
    private String checkStatus;
    private Long checkUserId;
    private String checkUserName;
    @JSONField(format = "yyyy-MM-dd")
    private Date checkDateTime;
    private String checkRemark;
    private Long createUserId;
    private String createUserName;
    /**
     * Although this field holds a date-time, fastjson writes it with the day-only pattern, so the
     * time of day is absent from JSON output; the same applies to delDateTime and checkDateTime.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDateTime;
    /**
     * No check ties startDate to endDate here, so a record can hold an end that is earlier than
     * its start.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date startDate;  //保证金缴纳起始时间
    @JSONField(format = "yyyy-MM-dd")
    private Date endDate;  //保证金缴纳结束时间
    /**
     * Unlike the Long id fields, this one is a String.
     */
    private String middleID;
    /**
     * An Integer rather than a Boolean, so any number or null is accepted.
     */
    private Integer isContractNew;
    private Long depositProjectId;

    /**
     * Getters return the field as stored, with no defaulting, so an unset field comes back as
     * null. Returned Date objects are the same instances the bean holds, so mutating one changes
     * the record.
     */
    public Long getId() {
        return id;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Long getBillSubjectId() {
        return billSubjectId;
    }

    public Long getContractId() {
        return contractId;
    }

    public Long getPurveyCompanyId() {
        return purveyCompanyId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getShouldChargeName() {
        return shouldChargeName;
    }

    public Integer getProjectType() {
        return projectType;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillType() {
        return billType;
    }

    public BigDecimal getBillFee() {
        return billFee;
    }

    public Date getBillCreateDate() {
        return billCreateDate;
    }

    public BigDecimal getDeposit() {
        return deposit;
    }

    public BigDecimal getReceiveDeposit() {
        return receiveDeposit;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public Date getCollectionDate() {
        return collectionDate;
    }

    public String getCostWay() {
        return costWay;
    }

    public String getRefundWay() {
        return refundWay;
    }

    public Long getOperateUserId() {
        return operateUserId;
    }

    public String getOperateUserName() {
        return operateUserName;
    }

    public String getRemark() {
        return remark;
    }

    public BigDecimal getCumulativeBack() {
        return cumulativeBack;
    }

    public BigDecimal getThisBack() {
        return thisBack;
    }

    public Date getLastBackDate() {
        return lastBackDate;
    }

    public BigDecimal getCumulativeTransfer() {
        return cumulativeTransfer;
    }

    public BigDecimal getThisTransfer() {
        return thisTransfer;
    }

    public Date getLastTransferDate() {
        return lastTransferDate;
    }

    public Integer getDelState() {
        return delState;
    }

    public Long getDelUserId() {
        return delUserId;
    }

    public String getDelUserName() {
        return delUserName;
    }

    public Date getDelDateTime() {
        return delDateTime;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public Long getCheckUserId() {
        return checkUserId;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public Date getCheckDateTime() {
        return checkDateTime;
    }

    public String getCheckRemark() {
        return checkRemark;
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

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getMiddleID() {
        return middleID;
    }

    public Integer getIsContractNew() {
        return isContractNew;
    }

    public Long getDepositProjectId() {
        return depositProjectId;
    }

    /**
     * Setters assign the argument directly with no validation or null check; passing null clears
     * the field.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setBillSubjectId(Long billSubjectId) {
        this.billSubjectId = billSubjectId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setPurveyCompanyId(Long purveyCompanyId) {
        this.purveyCompanyId = purveyCompanyId;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setShouldChargeName(String shouldChargeName) {
        this.shouldChargeName = shouldChargeName;
    }

    public void setProjectType(Integer projectType) {
        this.projectType = projectType;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setBillFee(BigDecimal billFee) {
        this.billFee = billFee;
    }

    /**
     * The Date is kept by reference, not copied, so later changes the caller makes to that Date
     * instance show up in this record. BigDecimal amounts are immutable and have no such effect.
     */
    public void setBillCreateDate(Date billCreateDate) {
        this.billCreateDate = billCreateDate;
    }

    public void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
    }

    public void setReceiveDeposit(BigDecimal receiveDeposit) {
        this.receiveDeposit = receiveDeposit;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setCollectionDate(Date collectionDate) {
        this.collectionDate = collectionDate;
    }

    public void setCostWay(String costWay) {
        this.costWay = costWay;
    }

    public void setRefundWay(String refundWay) {
        this.refundWay = refundWay;
    }

    public void setOperateUserId(Long operateUserId) {
        this.operateUserId = operateUserId;
    }

    public void setOperateUserName(String operateUserName) {
        this.operateUserName = operateUserName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Replaces the running total outright rather than adding to it.
     */
    public void setCumulativeBack(BigDecimal cumulativeBack) {
        this.cumulativeBack = cumulativeBack;
    }

    public void setThisBack(BigDecimal thisBack) {
        this.thisBack = thisBack;
    }

    public void setLastBackDate(Date lastBackDate) {
        this.lastBackDate = lastBackDate;
    }

    public void setCumulativeTransfer(BigDecimal cumulativeTransfer) {
        this.cumulativeTransfer = cumulativeTransfer;
    }

    public void setThisTransfer(BigDecimal thisTransfer) {
        this.thisTransfer = thisTransfer;
    }

    public void setLastTransferDate(Date lastTransferDate) {
        this.lastTransferDate = lastTransferDate;
    }

    public void setDelState(Integer delState) {
        this.delState = delState;
    }

    public void setDelUserId(Long delUserId) {
        this.delUserId = delUserId;
    }

    public void setDelUserName(String delUserName) {
        this.delUserName = delUserName;
    }

    public void setDelDateTime(Date delDateTime) {
        this.delDateTime = delDateTime;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCheckUserId(Long checkUserId) {
        this.checkUserId = checkUserId;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public void setCheckDateTime(Date checkDateTime) {
        this.checkDateTime = checkDateTime;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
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

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setMiddleID(String middleID) {
        this.middleID = middleID;
    }

    public void setIsContractNew(Integer isContractNew) {
        this.isContractNew = isContractNew;
    }

    public void setDepositProjectId(Long depositProjectId) {
        this.depositProjectId = depositProjectId;
    }
}
