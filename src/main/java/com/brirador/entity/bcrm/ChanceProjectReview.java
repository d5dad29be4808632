/*
 * Holds one review record for a chance. It covers estimated contract amount and area, upfront and
 * tender costs, contract term, income, managed and charged area, and tender dates and method. It
 * also covers payment and brokerage settings, remark and attachment ID, create and update audit
 * fields, and BPM process fields such as task ID, URL, status, version, submitter and times.
 * Values move in and out only through getters and setters, so yearAmount or contractSaturatInCome
 * is never derived from area or unit price here. Money and area use BigDecimal, while the contract
 * term is split into an Integer year count and a BigDecimal month count. Six string setters trim
 * their input and all others store it unchanged.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.math.BigDecimal;
import java.util.Date;

public class ChanceProjectReview extends AbstractEntity {
    /**
     * Like every Date field in this class, both BPM times are serialized by fastjson with only
     * year, month and day, so the time of day is lost in JSON.
     */
    @JSONField(format="yyyy-MM-dd")
    private Date bpmSubmitTime;
    @JSONField(format="yyyy-MM-dd")
    private Date bpmFinishTime;

    public Date getBpmSubmitTime() {
        return bpmSubmitTime;
    }

    public void setBpmSubmitTime(Date bpmSubmitTime) {
        this.bpmSubmitTime = bpmSubmitTime;
    }

    public Date getBpmFinishTime() {
        return bpmFinishTime;
    }

    public void setBpmFinishTime(Date bpmFinishTime) {
        this.bpmFinishTime = bpmFinishTime;
    }

    /**
     * 预期合同金额（万元）
     */
    private BigDecimal expectContractAmount;

    /**
     * 合同面积（预估）
     */
    private BigDecimal expectContractArea;

    /**
     * BigDecimal keeps the exact decimal value. Compare two areas with compareTo, because equals
     * also compares scale and treats 100.0 and 100.00 as different.
     */
    public BigDecimal getExpectContractArea() {
        return expectContractArea;
    }

    public void setExpectContractArea(BigDecimal expectContractArea) {
        this.expectContractArea = expectContractArea;
    }

    /**
     * 前期投入费用
     */
    private BigDecimal upfrontCost;

    /**
     * 合同期(年)
     */
    private Integer contractTermY;

    /**
     * 合同期(月)
     */
    private BigDecimal contractTermM;

    /**
     * 合同饱和收入
     */
    private BigDecimal contractSaturatInCome;

    /**
     * 管理面积
     */
    private BigDecimal manageArea;

    /**
     * 计费面积
     */
    private BigDecimal chargeArea;

    /**
     * 合同年收入
     */
    private BigDecimal yearAmount;

    /**
     * 拟招标日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date tenderStartTime;

    /**
     * 投标截止日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date tenderEndTime;

    /**
     * 拟开标日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date tenderOpenTime;

    /**
     * 招标方式
     */
    private String tenderMethod;

    /**
     * 标书费用（元）
     */
    private BigDecimal tenderBond;

    /**
     * 佣金
     */
    private BigDecimal brokerageCost;

    /**
     * paymentMethod is stored as given, without the trimming that some other string setters in
     * this class apply.
     */
    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    private String paymentMethod;

    /**
     * isBrokerageCost is an Integer held apart from brokerageCost. Setting one never changes the
     * other, and null is accepted for both.
     */
    public Integer getIsBrokerageCost() {
        return isBrokerageCost;
    }

    public void setIsBrokerageCost(Integer isBrokerageCost) {
        this.isBrokerageCost = isBrokerageCost;
    }

    private Integer isBrokerageCost;

    /**
     * 招标代理费（元）
     */
    private BigDecimal tenderAgencyCost;

    /**
     * 免费改造费用
     */
    private BigDecimal freeReformCost;

    /**
     * 现物业单价（元/㎡）
     */
    private BigDecimal curPropertyUnitPrice;

    /**
     * 拟报单价
     */
    private BigDecimal proposeUnitPrice;

    /**
     * The tender method is stored untrimmed, so leading or trailing spaces survive here, unlike in
     * setRemark.
     */
    public String getTenderMethod() {
        return tenderMethod;
    }

    public void setTenderMethod(String tenderMethod) {
        this.tenderMethod = tenderMethod;
    }

    /**
     * 备注
     */
    private String remark;

    /**
     * 附件ID
     */
    private Long fileID;

    /**
     * 创建人ID
     */
    private Long createUserID;

    /**
     * 创建人
     */
    private String createUserName;

    /**
     * 创建时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date createDateTime;

    /**
     * 修改人ID
     */
    private Long updateUserID;

    /**
     * 修改人
     */
    private String updateUserName;

    /**
     * 修改时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date updateDateTime;

    /**
     * This field is read and written through getID and setID further down.
     */
    private Long iD;

    private Long chanceID;

    private String taskID;

    private String bpmUrl;

    private String bpmStatus;

    private Integer bpmVersion;

    private Long submitUserID;

    private String submitUserName;

    @JSONField(format="yyyy-MM-dd")
    private Date submitTime;

    /**
     * Per its field comment this amount is in ten-thousand yuan, while tenderBond and
     * tenderAgencyCost are in yuan. No conversion happens between them: an amount of 12.5 here
     * stands for 125000 yuan, so totals across these fields must scale one side first.
     */
    public BigDecimal getExpectContractAmount() {
        return expectContractAmount;
    }

    public void setExpectContractAmount(BigDecimal expectContractAmount) {
        this.expectContractAmount = expectContractAmount;
    }

    public BigDecimal getUpfrontCost() {
        return upfrontCost;
    }

    public void setUpfrontCost(BigDecimal upfrontCost) {
        this.upfrontCost = upfrontCost;
    }

    /**
     * The year term is an Integer and the month term a BigDecimal. A month value such as 6.5 can
     * be stored, but the year part cannot hold a fraction.
     */
    public Integer getContractTermY() {
        return contractTermY;
    }

    public void setContractTermY(Integer contractTermY) {
        this.contractTermY = contractTermY;
    }

    public BigDecimal getContractTermM() {
        return contractTermM;
    }

    public void setContractTermM(BigDecimal contractTermM) {
        this.contractTermM = contractTermM;
    }

    /**
     * Saturated income is stored as supplied. It is not recomputed from yearAmount or the contract
     * term when either of those changes.
     */
    public BigDecimal getContractSaturatInCome() {
        return contractSaturatInCome;
    }

    public void setContractSaturatInCome(BigDecimal contractSaturatInCome) {
        this.contractSaturatInCome = contractSaturatInCome;
    }

    public BigDecimal getManageArea() {
        return manageArea;
    }

    public void setManageArea(BigDecimal manageArea) {
        this.manageArea = manageArea;
    }

    public BigDecimal getChargeArea() {
        return chargeArea;
    }

    public void setChargeArea(BigDecimal chargeArea) {
        this.chargeArea = chargeArea;
    }

    public BigDecimal getYearAmount() {
        return yearAmount;
    }

    public void setYearAmount(BigDecimal yearAmount) {
        this.yearAmount = yearAmount;
    }

    public Date getTenderStartTime() {
        return tenderStartTime;
    }

    public void setTenderStartTime(Date tenderStartTime) {
        this.tenderStartTime = tenderStartTime;
    }

    public Date getTenderEndTime() {
        return tenderEndTime;
    }

    public void setTenderEndTime(Date tenderEndTime) {
        this.tenderEndTime = tenderEndTime;
    }

    public BigDecimal getTenderBond() {
        return tenderBond;
    }

    public void setTenderBond(BigDecimal tenderBond) {
        this.tenderBond = tenderBond;
    }

    public BigDecimal getBrokerageCost() {
        return brokerageCost;
    }

    public void setBrokerageCost(BigDecimal brokerageCost) {
        this.brokerageCost = brokerageCost;
    }

    public BigDecimal getTenderAgencyCost() {
        return tenderAgencyCost;
    }

    public void setTenderAgencyCost(BigDecimal tenderAgencyCost) {
        this.tenderAgencyCost = tenderAgencyCost;
    }

    public BigDecimal getFreeReformCost() {
        return freeReformCost;
    }

    public void setFreeReformCost(BigDecimal freeReformCost) {
        this.freeReformCost = freeReformCost;
    }

    public BigDecimal getCurPropertyUnitPrice() {
        return curPropertyUnitPrice;
    }

    public void setCurPropertyUnitPrice(BigDecimal curPropertyUnitPrice) {
        this.curPropertyUnitPrice = curPropertyUnitPrice;
    }

    public BigDecimal getProposeUnitPrice() {
        return proposeUnitPrice;
    }

    public void setProposeUnitPrice(BigDecimal proposeUnitPrice) {
        this.proposeUnitPrice = proposeUnitPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        // Null stays null. Otherwise String.trim strips leading and trailing characters up to
        // U+0020, so "  note " is stored as "note", and a value made only of spaces becomes a
        // zero-length string rather than null.
        this.remark = remark == null ? null : remark.trim();
    }

    public Long getFileID() {
        return fileID;
    }

    public void setFileID(Long fileID) {
        this.fileID = fileID;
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
        // The same null-preserving trim as setRemark applies here. updateUserName and
        // submitUserName follow the same rule.
        this.createUserName = createUserName == null ? null : createUserName.trim();
    }

    public Date getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(Date createDateTime) {
        this.createDateTime = createDateTime;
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
        this.updateUserName = updateUserName == null ? null : updateUserName.trim();
    }

    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public Long getID() {
        return iD;
    }

    public void setID(Long iD) {
        this.iD = iD;
    }

    public Long getChanceID() {
        return chanceID;
    }

    public void setChanceID(Long chanceID) {
        this.chanceID = chanceID;
    }

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        // taskID and bpmUrl are also trimmed, so a URL passed with surrounding spaces is stored
        // without them.
        this.taskID = taskID == null ? null : taskID.trim();
    }

    public String getBpmUrl() {
        return bpmUrl;
    }

    public void setBpmUrl(String bpmUrl) {
        this.bpmUrl = bpmUrl == null ? null : bpmUrl.trim();
    }

    public String getBpmStatus() {
        return bpmStatus;
    }

    /**
     * bpmStatus is stored untrimmed, so a padded status string will not equal its unpadded form.
     */
    public void setBpmStatus(String bpmStatus) {
        this.bpmStatus = bpmStatus;
    }

    public Integer getBpmVersion() {
        return bpmVersion;
    }

    /**
     * The version is only ever set by the caller. Nothing here increments it when the BPM status
     * or the submit fields change.
     */
    public void setBpmVersion(Integer bpmVersion) {
        this.bpmVersion = bpmVersion;
    }

    public Long getSubmitUserID() {
        return submitUserID;
    }

    public void setSubmitUserID(Long submitUserID) {
        this.submitUserID = submitUserID;
    }

    public String getSubmitUserName() {
        return submitUserName;
    }

    public void setSubmitUserName(String submitUserName) {
        this.submitUserName = submitUserName == null ? null : submitUserName.trim();
    }

    public Date getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Date submitTime) {
        this.submitTime = submitTime;
    }

    /**
     * No check here ensures that the opening date falls after tenderStartTime or tenderEndTime.
     * The three tender dates are set independently.
     */
    public Date getTenderOpenTime() {
        return tenderOpenTime;
    }

    public void setTenderOpenTime(Date tenderOpenTime) {
        this.tenderOpenTime = tenderOpenTime;
    }
}
