/*
 * Holds the post-bid feedback record for one sales opportunity as a plain mutable bean: bid
 * outcome and dates, contract size and term, revenue figures, a list of revenue-forecast rows,
 * bond return data, a winning-notice approval-flow reference and audit fields. Each field has one
 * getter and one setter and nothing else. No method reads another field, so totals, annual figures
 * and term fields are not derived from each other here. Eight String setters trim surrounding
 * whitespace and the remaining String setters store input as given. Every Date field is annotated
 * for fastjson to serialize as yyyy-MM-dd.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * All fields are wrapper or reference types with no initial values, so a new instance has null in
 * every one, including the list.
 */
public class BcrmChanceTenderFeedBack extends AbstractEntity {
	
    /**
     * 主键ID
     */
    private Long ID;

    /**
     * 机会ID
     */
    private Long chanceID;

    /**
     * 项目投标情况
     */
    private String tenderStatus;

    /**
     * 投标时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date tenderTime;

    /**
     * 中标日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date winTime;

    /**
     * 管辖面积(㎡)
     */
    private BigDecimal manageArea;

    /**
     * 合同金额(含税)
     */
    private BigDecimal contractAmount;

    /**
     * 当年进场金额
     */
    private BigDecimal curYearEntryAmount;

    /**
     * 合同年限
     */
    private String contractTerm;

    /**
     * 预计进场时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date expectEntranceTime;

    /**
     * 进场联系人
     */
    private String entranceFacePerson;

    /**
     * 提供中标通知书任务实例ID
     */
    private String noticeTaskID;

    /**
     * 提供中标通知书任务实例链接地址
     */
    private String noticeBpmUrl;

    /**
     * 是否中标
     */
    private Integer isWin;

    /**
     * 保证金状态
     */
    private Integer bondStatus;

    /**
     * 保证金退回时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date bondBackTime;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建人ID
     */
    private Long createUserID;

    /**
     * 创建人姓名
     */
    private String createUserName;

    /**
     * 创建时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date createDateTime;

    /**
     * 更新人id
     */
    private Long updateUserID;

    /**
     * 更新人姓名
     */
    private String updateUserName;

    /**
     * 更新时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date updateDateTime;

    /**
     * 车位数
     */
    private Integer numberCars;

    /**
     * 物管金额
     */
    private BigDecimal priceManagement;

    /**
     * 月金额
     */
    private BigDecimal monthlyFee;

    /**
     * 年收入
     */
    private BigDecimal annualRevenue;

    /**
     * 合同期限(年)
     */
    private Integer contractTermY;

    /**
     * 合同期限(月)
     */
    private BigDecimal contractTermM;

    /**
     * 应收收入预测
     */
    private List<BcrmChanceTenderFeedBackRevenueForecast> shouldChargeList;

    /**
     * 收费性质汇总
     */
    private BigDecimal chargingPropertySum;
    
    /**
     * 月金额汇总
     */
    private BigDecimal monthlyAmountSum;

    /**
     * bpm3状态
     */
    private String noticeBpmStatus;

    /**
     * bpm3版本
     */
    private Integer noticeBpmVersion;

    /**
     * 是否历史数据(0是 1不是)
     */
    private String historyBid;

    /**
     * 售前/招投标状态
     */
    private String preSalesStatus;

    /**
     * 当前销售流程类别
     */
    private String curSalesStatus;
    
    /**
     * 完成填写投标反馈表
     */
    @JSONField(format="yyyy-MM-dd")
    private Date feedBackFinishTime;
    
    /**
     * 投标单
     */
    private Long tenderFileID;

	
	public Long getID() {
		return ID;
	}

	public void setID(Long ID) {
		this.ID = ID;
	}

	public Long getChanceID() {
		return chanceID;
	}

	public void setChanceID(Long chanceID) {
		this.chanceID = chanceID;
	}

	public String getTenderStatus() {
		return tenderStatus;
	}

	/**
	 * Trims the status: " A " is stored as "A", whitespace-only input becomes "", and null stays
	 * null. Code checking for emptiness must therefore handle both null and "".
	 */
	public void setTenderStatus(String tenderStatus) {
		this.tenderStatus = tenderStatus == null ? null : tenderStatus.trim();
	}

	public Date getTenderTime() {
		return tenderTime;
	}

	/**
	 * Stores the Date reference as passed. The fastjson format only shapes JSON, so a 09:30 time
	 * is kept in memory but written out as the date alone.
	 */
	public void setTenderTime(Date tenderTime) {
		this.tenderTime = tenderTime;
	}

	public Date getWinTime() {
		return winTime;
	}

	public void setWinTime(Date winTime) {
		this.winTime = winTime;
	}

	public BigDecimal getManageArea() {
		return manageArea;
	}

	/**
	 * The area and the amounts are BigDecimal. Compare them with compareTo, since equals treats
	 * 120.5 and 120.50 as different.
	 */
	public void setManageArea(BigDecimal manageArea) {
		this.manageArea = manageArea;
	}

	public BigDecimal getContractAmount() {
		return contractAmount;
	}

	public void setContractAmount(BigDecimal contractAmount) {
		this.contractAmount = contractAmount;
	}

	public BigDecimal getCurYearEntryAmount() {
		return curYearEntryAmount;
	}

	public void setCurYearEntryAmount(BigDecimal curYearEntryAmount) {
		this.curYearEntryAmount = curYearEntryAmount;
	}

	public String getContractTerm() {
		return contractTerm;
	}

	/**
	 * This free-text term is separate from contractTermY and contractTermM, and setting one does
	 * not update the others.
	 */
	public void setContractTerm(String contractTerm) {
		this.contractTerm = contractTerm == null ? null : contractTerm.trim();
	}

	public Date getExpectEntranceTime() {
		return expectEntranceTime;
	}

	public void setExpectEntranceTime(Date expectEntranceTime) {
		this.expectEntranceTime = expectEntranceTime;
	}

	public String getEntranceFacePerson() {
		return entranceFacePerson;
	}

	public void setEntranceFacePerson(String entranceFacePerson) {
		this.entranceFacePerson = entranceFacePerson == null ? null : entranceFacePerson.trim();
	}

	public String getNoticeTaskID() {
		return noticeTaskID;
	}

	public void setNoticeTaskID(String noticeTaskID) {
		this.noticeTaskID = noticeTaskID == null ? null : noticeTaskID.trim();
	}

	public String getNoticeBpmUrl() {
		return noticeBpmUrl;
	}

	public void setNoticeBpmUrl(String noticeBpmUrl) {
		this.noticeBpmUrl = noticeBpmUrl == null ? null : noticeBpmUrl.trim();
	}

	public Integer getBondStatus() {
		return bondStatus;
	}

	/**
	 * A nullable Integer. Unboxing it in a comparison such as getBondStatus() == 0 throws
	 * NullPointerException when it is unset.
	 */
	public void setBondStatus(Integer bondStatus) {
		this.bondStatus = bondStatus;
	}

	public Date getBondBackTime() {
		return bondBackTime;
	}

	public void setBondBackTime(Date bondBackTime) {
		this.bondBackTime = bondBackTime;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * Trims like the other text fields, so a remark of only spaces is stored as the empty string,
	 * not null.
	 */
	public void setRemark(String remark) {
		this.remark = remark == null ? null : remark.trim();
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

	public Integer getIsWin() {
		return isWin;
	}

	/**
	 * Carries the same null caveat as the bond status: an unset win flag is null, so check it
	 * before unboxing.
	 */
	public void setIsWin(Integer isWin) {
		this.isWin = isWin;
	}
	
	public Integer getNumberCars() {
		return numberCars;
	}

	public void setNumberCars(Integer numberCars) {
		this.numberCars = numberCars;
	}

	public BigDecimal getPriceManagement() {
		return priceManagement;
	}

	public void setPriceManagement(BigDecimal priceManagement) {
		this.priceManagement = priceManagement;
	}

	public BigDecimal getMonthlyFee() {
		return monthlyFee;
	}

	public void setMonthlyFee(BigDecimal monthlyFee) {
		this.monthlyFee = monthlyFee;
	}

	public BigDecimal getAnnualRevenue() {
		return annualRevenue;
	}

	/**
	 * Stored as given and not computed from monthlyFee here, so a monthly figure of 10000 only
	 * becomes 120000 here if the caller sets it.
	 */
	public void setAnnualRevenue(BigDecimal annualRevenue) {
		this.annualRevenue = annualRevenue;
	}

	public Integer getContractTermY() {
		return contractTermY;
	}

	/**
	 * Whole years are an Integer while the month count is a BigDecimal. Months may therefore hold
	 * a fraction such as 18.5, which intValue would cut to 18.
	 */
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
	 * Returns the stored list itself, not a copy, so adding or removing rows through the result
	 * changes this entity. It returns null when no list was set.
	 */
	public List<BcrmChanceTenderFeedBackRevenueForecast> getShouldChargeList() {
		return shouldChargeList;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list also show
	 * through this entity.
	 */
	public void setShouldChargeList(List<BcrmChanceTenderFeedBackRevenueForecast> shouldChargeList) {
		this.shouldChargeList = shouldChargeList;
	}
	
	public BigDecimal getChargingPropertySum() {
		return chargingPropertySum;
	}

	/**
	 * The totals are stored independently of shouldChargeList. Replacing or editing the list
	 * leaves this value and monthlyAmountSum unchanged until they are set again.
	 */
	public void setChargingPropertySum(BigDecimal chargingPropertySum) {
		this.chargingPropertySum = chargingPropertySum;
	}
	
	public BigDecimal getMonthlyAmountSum() {
		return monthlyAmountSum;
	}

	public void setMonthlyAmountSum(BigDecimal monthlyAmountSum) {
		this.monthlyAmountSum = monthlyAmountSum;
	}

	public String getNoticeBpmStatus() {
		return noticeBpmStatus;
	}

	/**
	 * Stored as given, without trimming, so padded status text keeps its spaces.
	 */
	public void setNoticeBpmStatus(String noticeBpmStatus) {
		this.noticeBpmStatus = noticeBpmStatus;
	}

	public Integer getNoticeBpmVersion() {
		return noticeBpmVersion;
	}

	public void setNoticeBpmVersion(Integer noticeBpmVersion) {
		this.noticeBpmVersion = noticeBpmVersion;
	}

	public String getHistoryBid() {
		return historyBid;
	}

	/**
	 * A String flag, so compare it as text, for example "1".equals(getHistoryBid()), which also
	 * tolerates null.
	 */
	public void setHistoryBid(String historyBid) {
		this.historyBid = historyBid;
	}

	public String getPreSalesStatus() {
		return preSalesStatus;
	}

	public void setPreSalesStatus(String preSalesStatus) {
		this.preSalesStatus = preSalesStatus;
	}

	public String getCurSalesStatus() {
		return curSalesStatus;
	}

	public void setCurSalesStatus(String curSalesStatus) {
		this.curSalesStatus = curSalesStatus;
	}

	public Date getFeedBackFinishTime() {
		return feedBackFinishTime;
	}

	/**
	 * Shown as a day only in JSON, like the other dates.
	 */
	public void setFeedBackFinishTime(Date feedBackFinishTime) {
		this.feedBackFinishTime = feedBackFinishTime;
	}

	public Long getTenderFileID() {
		return tenderFileID;
	}

	/**
	 * A file reference held as a nullable Long; null means no ID was set on this object.
	 */
	public void setTenderFileID(Long tenderFileID) {
		this.tenderFileID = tenderFileID;
	}

}
