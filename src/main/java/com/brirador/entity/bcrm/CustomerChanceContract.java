package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 商机签约
 */
public class CustomerChanceContract extends AbstractEntity implements Serializable {
    /**
     * 0	主键ID
     */
    private Long ID;

    /**
     * 商机
     */
    private Long chanceID;

    /**
     * 签约说明
     */
    private String signNote;

    /**
     * 任务ID
     */
    private String taskID;

    /**
     * 审批链接
     */
    private String bpmUrl;

    /**
     * 审批状态
     */
    private String bpmStatus;

    /**
     * 审批次数
     */
    private Integer bpmVersion;

    /**
     * 提交审批人id
     */
    private Long submitUserID;

    /**
     * 提交审批经办人名称
     */
    private String submitUserName;

    /**
     * 提交审批时间
     */
    private Date submitTime;

    /**
     * 0	创建人id
     */
    private Long createUserID;

    /**
     * 创建人
     */
    private String createUserName;

    /**
     * 0	创建时间
     */
    private Date createDateTime;

    /**
     * 0	更新人id
     */
    private Long updateUserID;

    /**
     * 更新人名称
     */
    private String updateUserName;

    /**
     * 0	更新时间
     */
    private Date updateDateTime;

    /**
     * 车位:台
     */
    private Integer numberCars;

    /**
     * 物管费
     */
    private BigDecimal priceManagement;

    /**
     * 月度绩效考核费用
     */
    private BigDecimal monthlyFee;

    /**
     * 年度绩效考核费用
     */
    private BigDecimal baseAnnual;

    /**
     * 物管总费用
     */
    private BigDecimal chargingPropertySum;

    /**
     * 每月物管总费用
     */
    private BigDecimal monthlyAmountSum;

    /**
     * 审批提交日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date bpmSubmitTime;

    /**
     * 审批完成日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date bpmFinishTime;

    /**
     * 0	主键ID
     * @return ID 0	主键ID
     */
    public Long getID() {
        return ID;
    }

    /**
     * 0	主键ID
     * @param ID 0	主键ID
     */
    public void setID(Long ID) {
        this.ID = ID;
    }

    /**
     * 商机
     * @return ChanceID 商机
     */
    public Long getChanceID() {
        return chanceID;
    }

    /**
     * 商机
     * @param chanceID 商机
     */
    public void setChanceID(Long chanceID) {
        this.chanceID = chanceID;
    }

    /**
     * 签约说明
     * @return SignNote 签约说明
     */
    public String getSignNote() {
        return signNote;
    }

    /**
     * 签约说明
     * @param signNote 签约说明
     */
    public void setSignNote(String signNote) {
        // Leading and trailing whitespace is stripped on set, so "  note " is stored as "note";
        // null stays null rather than becoming an empty string.
        this.signNote = signNote == null ? null : signNote.trim();
    }

    /**
     * 任务ID
     * @return TaskID 任务ID
     */
    public String getTaskID() {
        return taskID;
    }

    /**
     * 任务ID
     * @param taskID 任务ID
     */
    public void setTaskID(String taskID) {
        // Trimmed like the other string setters here, so a task ID padded with spaces still
        // matches the same value on lookup.
        this.taskID = taskID == null ? null : taskID.trim();
    }

    /**
     * 审批链接
     * @return BpmUrl 审批链接
     */
    public String getBpmUrl() {
        return bpmUrl;
    }

    /**
     * 审批链接
     * @param bpmUrl 审批链接
     */
    public void setBpmUrl(String bpmUrl) {
        // The link is trimmed before storage; null is kept as null so "no link yet" stays distinct
        // from an empty link.
        this.bpmUrl = bpmUrl == null ? null : bpmUrl.trim();
    }

    /**
     * 提交审批人id
     * @return SubmitUserID 提交审批人id
     */
    public Long getSubmitUserID() {
        return submitUserID;
    }

    /**
     * 提交审批人id
     * @param submitUserID 提交审批人id
     */
    public void setSubmitUserID(Long submitUserID) {
        this.submitUserID = submitUserID;
    }

    /**
     * 提交审批经办人名称
     * @return SubmitUserName 提交审批经办人名称
     */
    public String getSubmitUserName() {
        return submitUserName;
    }

    /**
     * 提交审批经办人名称
     * @param submitUserName 提交审批经办人名称
     */
    public void setSubmitUserName(String submitUserName) {
        // Trimmed on set; null passes through unchanged.
        this.submitUserName = submitUserName == null ? null : submitUserName.trim();
    }

    /**
     * 提交审批时间
     * @return SubmitTime 提交审批时间
     */
    public Date getSubmitTime() {
        return submitTime;
    }

    /**
     * 提交审批时间
     * @param submitTime 提交审批时间
     */
    public void setSubmitTime(Date submitTime) {
        this.submitTime = submitTime;
    }

    /**
     * 0	创建人id
     * @return CreateUserID 0	创建人id
     */
    public Long getCreateUserID() {
        return createUserID;
    }

    /**
     * 0	创建人id
     * @param createUserID 0	创建人id
     */
    public void setCreateUserID(Long createUserID) {
        this.createUserID = createUserID;
    }

    /**
     * 创建人
     * @return CreateUserName 创建人
     */
    public String getCreateUserName() {
        return createUserName;
    }

    /**
     * 创建人
     * @param createUserName 创建人
     */
    public void setCreateUserName(String createUserName) {
        // Trimmed on set; null passes through unchanged.
        this.createUserName = createUserName == null ? null : createUserName.trim();
    }

    /**
     * 0	创建时间
     * @return CreateDateTime 0	创建时间
     */
    public Date getCreateDateTime() {
        return createDateTime;
    }

    /**
     * 0	创建时间
     * @param createDateTime 0	创建时间
     */
    public void setCreateDateTime(Date createDateTime) {
        this.createDateTime = createDateTime;
    }

    /**
     * 0	更新人id
     * @return UpdateUserID 0	更新人id
     */
    public Long getUpdateUserID() {
        return updateUserID;
    }

    /**
     * 0	更新人id
     * @param updateUserID 0	更新人id
     */
    public void setUpdateUserID(Long updateUserID) {
        this.updateUserID = updateUserID;
    }

    /**
     * 更新人名称
     * @return UpdateUserName 更新人名称
     */
    public String getUpdateUserName() {
        return updateUserName;
    }

    /**
     * 更新人名称
     * @param updateUserName 更新人名称
     */
    public void setUpdateUserName(String updateUserName) {
        // Trimmed on set; null passes through unchanged.
        this.updateUserName = updateUserName == null ? null : updateUserName.trim();
    }

    /**
     * 0	更新时间
     * @return UpdateDateTime 0	更新时间
     */
    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    /**
     * 0	更新时间
     * @param updateDateTime 0	更新时间
     */
    public void setUpdateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
    }
    public String getBpmStatus() {
        return bpmStatus;
    }
    /**
     * Unlike the other string setters in this class, the status is stored as given, without
     * trimming, so " 1" and "1" stay different values.
     */
    public void setBpmStatus(String BpmStatus) {
        this.bpmStatus = BpmStatus;
    }

    /**
     * Counts submissions for approval; the field is an Integer, so it is null until first set
     * rather than 0.
     */
    public Integer getBpmVersion() {
        return bpmVersion;
    }
    public void setBpmVersion(Integer bpmVersion) {
        this.bpmVersion = bpmVersion;
    }

    /**
     * Boxed Integer: null means "not entered", which is different from zero spaces.
     */
    public Integer getNumberCars() {
        return numberCars;
    }

    public void setNumberCars(Integer numberCars) {
        this.numberCars = numberCars;
    }

    /**
     * BigDecimal keeps the amount exact; compare values with compareTo, since equals also compares
     * scale (2.0 is not equal to 2.00).
     */
    public BigDecimal getPriceManagement() {
        return priceManagement;
    }

    public void setPriceManagement(BigDecimal priceManagement) {
        this.priceManagement = priceManagement;
    }

    /**
     * 月度绩效考核费用
     * @return MonthlyFee 月度绩效考核费用
     */
    public BigDecimal getMonthlyFee() {
        return monthlyFee;
    }

    /**
     * 月度绩效考核费用
     * @param monthlyFee 月度绩效考核费用
     */
    public void setMonthlyFee(BigDecimal monthlyFee) {
        this.monthlyFee = monthlyFee;
    }

    /**
     * 年度绩效考核费用
     * @return BaseAnnual 年度绩效考核费用
     */
    public BigDecimal getBaseAnnual() {
        return baseAnnual;
    }

    /**
     * 年度绩效考核费用
     * @param baseAnnual 年度绩效考核费用
     */
    public void setBaseAnnual(BigDecimal baseAnnual) {
        this.baseAnnual = baseAnnual;
    }

    /**
     * 物管总费用
     * @return ChargingPropertySum 物管总费用
     */
    public BigDecimal getChargingPropertySum() {
        return chargingPropertySum;
    }

    /**
     * 物管总费用
     * @param chargingPropertySum 物管总费用
     */
    public void setChargingPropertySum(BigDecimal chargingPropertySum) {
        // Stored as given; nothing here recomputes this total from the monthly or annual amounts,
        // so callers must keep them consistent.
        this.chargingPropertySum = chargingPropertySum;
    }

    /**
     * 每月物管总费用
     * @return MonthlyAmountSum 每月物管总费用
     */
    public BigDecimal getMonthlyAmountSum() {
        return monthlyAmountSum;
    }

    /**
     * 每月物管总费用
     * @param monthlyAmountSum 每月物管总费用
     */
    public void setMonthlyAmountSum(BigDecimal monthlyAmountSum) {
        // Stored as given, independent of chargingPropertySum; no derivation between the two
        // happens in this class.
        this.monthlyAmountSum = monthlyAmountSum;
    }

    /**
     * 审批提交日期
     * @return BpmSubmitTime 审批提交日期
     */
    public Date getBpmSubmitTime() {
        // Serialized by fastjson as "yyyy-MM-dd", so the time of day is dropped in JSON output; a
        // submission at 14:30 shows only the date.
        return bpmSubmitTime;
    }

    /**
     * 审批提交日期
     * @param bpmSubmitTime 审批提交日期
     */
    public void setBpmSubmitTime(Date bpmSubmitTime) {
        this.bpmSubmitTime = bpmSubmitTime;
    }

    /**
     * 审批完成日期
     * @return BpmFinishTime 审批完成日期
     */
    public Date getBpmFinishTime() {
        // Also written as "yyyy-MM-dd"; the time part is kept in the object but lost in JSON.
        return bpmFinishTime;
    }

    /**
     * 审批完成日期
     * @param bpmFinishTime 审批完成日期
     */
    public void setBpmFinishTime(Date bpmFinishTime) {
        this.bpmFinishTime = bpmFinishTime;
    }
}
