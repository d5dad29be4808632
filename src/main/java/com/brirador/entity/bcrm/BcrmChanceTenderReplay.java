/*
 * Holds the post-tender review for one sales opportunity as a plain mutable bean: the tender
 * subject and owner, own offer and term, the winning company and price, three score components,
 * strengths and weaknesses, two lists of analysis rows, loss-related figures and audit fields.
 * Every member is a getter or setter on its own field, and nothing sums the scores or relates the
 * lists to the scalar fields. Seven String setters trim surrounding whitespace and the other six
 * store input unchanged. All four Date fields are annotated to serialize in JSON as yyyy-MM-dd.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Every field is a wrapper or reference type, so a fresh instance holds null in each, including
 * both lists.
 */
public class BcrmChanceTenderReplay extends AbstractEntity {
	
    /**
     * 主键ID
     */
    private Long ID;

    /**
     * 机会ID
     */
    private Long chanceID;

    /**
     * 业主单位
     */
    private String ownerUnit;

    /**
     * 招标主题
     */
    private String tenderSubject;

    /**
     * 报价
     */
    private BigDecimal offer;

    /**
     * 年限
     */
    private Integer seniority;

    /**
     * 中标公司
     */
    private String winCompany;

    /**
     * 中标单价
     */
    private BigDecimal winPrice;

    /**
     * 商务分
     */
    private BigDecimal businessScore;

    /**
     * 价格分
     */
    private BigDecimal priceScore;

    /**
     * 技术分
     */
    private BigDecimal techScore;

    /**
     * 优势
     */
    private String superiorit;

    /**
     * 劣势
     */
    private String inferior;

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
     * 对比分析
     */
    private List<BcrmChanceTenderReplayCompanyAnalyse> shouldChargeList;
    
    /**
     * 招投标复盘分析
     */
    private List<BcrmChanceTenderReplayLoseAnalyse> loseAnalyseList;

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
     * 采购单位联系记录
     */
    private String contactText;
	
    /**
     * 是否物管注册企业
     */
    private String whetherOrganization;
    
    /**
     * 是否有项目经理资质
     */
    private BigDecimal projectApproval;
    
    /**
     * 差异分析
     */
    private String difAnalysis;
    
    /**
     * 授信金额(丢标)
     */
    private BigDecimal creditLoss;
    
    /**
     * 完成填写投标复盘
     */
    @JSONField(format="yyyy-MM-dd")
    private Date replayFinishTime;
    
    // 有效日期，用于存储“已丢失、已关闭、无投标”日期
    @JSONField(format="yyyy-MM-dd")
    private Date expirationTime;
	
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

	public String getOwnerUnit() {
		return ownerUnit;
	}

	/**
	 * Trims before storing: " abc " becomes "abc", spaces only become "", and null stays null.
	 */
	public void setOwnerUnit(String ownerUnit) {
		this.ownerUnit = ownerUnit == null ? null : ownerUnit.trim();
	}

	public String getTenderSubject() {
		return tenderSubject;
	}

	public void setTenderSubject(String tenderSubject) {
		this.tenderSubject = tenderSubject == null ? null : tenderSubject.trim();
	}

	public BigDecimal getOffer() {
		return offer;
	}

	/**
	 * The offer and the winning price are BigDecimal. Check equality with compareTo, since equals
	 * also compares scale and treats 3.5 and 3.50 as different.
	 */
	public void setOffer(BigDecimal offer) {
		this.offer = offer;
	}

	public Integer getSeniority() {
		return seniority;
	}

	/**
	 * A nullable Integer. Unboxing an unset value, for example in seniority * 12, throws
	 * NullPointerException.
	 */
	public void setSeniority(Integer seniority) {
		this.seniority = seniority;
	}

	public String getWinCompany() {
		return winCompany;
	}

	public void setWinCompany(String winCompany) {
		this.winCompany = winCompany == null ? null : winCompany.trim();
	}

	public BigDecimal getWinPrice() {
		return winPrice;
	}

	public void setWinPrice(BigDecimal winPrice) {
		this.winPrice = winPrice;
	}

	public BigDecimal getBusinessScore() {
		return businessScore;
	}

	/**
	 * The three scores are independent fields and no total is kept here, so any sum has to be
	 * computed by the caller, which must skip or handle nulls.
	 */
	public void setBusinessScore(BigDecimal businessScore) {
		this.businessScore = businessScore;
	}

	public BigDecimal getPriceScore() {
		return priceScore;
	}

	public void setPriceScore(BigDecimal priceScore) {
		this.priceScore = priceScore;
	}

	public BigDecimal getTechScore() {
		return techScore;
	}

	public void setTechScore(BigDecimal techScore) {
		this.techScore = techScore;
	}

	public String getSuperiorit() {
		return superiorit;
	}

	/**
	 * Trimmed like the other descriptive fields, so leading indentation typed into the text is
	 * lost.
	 */
	public void setSuperiorit(String superiorit) {
		this.superiorit = superiorit == null ? null : superiorit.trim();
	}

	public String getInferior() {
		return inferior;
	}

	public void setInferior(String inferior) {
		this.inferior = inferior == null ? null : inferior.trim();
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

	/**
	 * Returns the stored list itself, not a copy, so changes through it show in this entity. Its
	 * element type differs from the list of the same name on the feedback entity, so the two
	 * cannot be swapped.
	 */
	public List<BcrmChanceTenderReplayCompanyAnalyse> getShouldChargeList() {
		return shouldChargeList;
	}

	public void setShouldChargeList(List<BcrmChanceTenderReplayCompanyAnalyse> shouldChargeList) {
		this.shouldChargeList = shouldChargeList;
	}

	public List<BcrmChanceTenderReplayLoseAnalyse> getLoseAnalyseList() {
		return loseAnalyseList;
	}

	/**
	 * Keeps the caller's list reference, so edits the caller makes later are also visible here.
	 */
	public void setLoseAnalyseList(List<BcrmChanceTenderReplayLoseAnalyse> loseAnalyseList) {
		this.loseAnalyseList = loseAnalyseList;
	}

	public String getHistoryBid() {
		return historyBid;
	}

	/**
	 * A String flag, so test it with "0".equals(...) rather than a numeric comparison; null
	 * matches no value.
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

	public String getContactText() {
		return contactText;
	}

	/**
	 * Stored untrimmed, unlike ownerUnit and the other trimmed text fields, so surrounding
	 * whitespace and line breaks are kept.
	 */
	public void setContactText(String contactText) {
		this.contactText = contactText;
	}

	public String getWhetherOrganization() {
		return whetherOrganization;
	}

	public void setWhetherOrganization(String whetherOrganization) {
		this.whetherOrganization = whetherOrganization;
	}

	public BigDecimal getProjectApproval() {
		return projectApproval;
	}

	/**
	 * Held as a BigDecimal, not as a String or Integer flag, so a value of 1 and one of 1.0 differ
	 * under equals but not under compareTo.
	 */
	public void setProjectApproval(BigDecimal projectApproval) {
		this.projectApproval = projectApproval;
	}

	public String getDifAnalysis() {
		return difAnalysis;
	}

	public void setDifAnalysis(String difAnalysis) {
		this.difAnalysis = difAnalysis;
	}

	public BigDecimal getCreditLoss() {
		return creditLoss;
	}

	/**
	 * Stored as given, so a null means no amount was set. That is not the same as zero for
	 * arithmetic, since add(null) throws NullPointerException.
	 */
	public void setCreditLoss(BigDecimal creditLoss) {
		this.creditLoss = creditLoss;
	}

	public Date getReplayFinishTime() {
		return replayFinishTime;
	}

	public void setReplayFinishTime(Date replayFinishTime) {
		this.replayFinishTime = replayFinishTime;
	}

	public Date getExpirationTime() {
		return expirationTime;
	}

	/**
	 * Shown as a day only in JSON, like the other dates: the time of day is kept in memory but
	 * dropped when written out.
	 */
	public void setExpirationTime(Date expirationTime) {
		this.expirationTime = expirationTime;
	}
	
}
