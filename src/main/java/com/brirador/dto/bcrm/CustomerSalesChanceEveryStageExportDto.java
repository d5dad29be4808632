/*
 * Holds one flat export row for a sales opportunity. It extends the parent opportunity DTO with
 * fields from each stage: expectations, profit forecast, tender details, tender result, basic bid
 * information, customer information and contract parties. The class has no logic of its own. A
 * caller fills it through setters and a serializer reads it back through getters. Every Date field
 * declared here carries a fastjson format annotation, so it is written as year/month/day text with
 * the time of day dropped. Several accessors override the parent's, so those properties are stored
 * in fields declared in this class.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field starts as null, so a stage that a record never reached stays empty rather than
 * showing zero or a default date. By default fastjson leaves null properties out of its JSON
 * output entirely.
 */
public class CustomerSalesChanceEveryStageExportDto extends CustomerSalesChanceDto {
    
	/**商机名 期望招标时间 */
    @JSONField(format = "yyyy/MM/dd")
    private Date expectTenderTime;

    /**商机名 期望开标时间 */
    @JSONField(format = "yyyy/MM/dd")
    private Date expectOpenTenderTime;

    /**商机名 寻找时间 拓转跟 */
    @JSONField(format = "yyyy/MM/dd")
    private Date findDate;
    
    /** 商机名 期望中标金额 */
    private BigDecimal expectContractAmount;
    
    /**中标后 首期成本投入 */
	private BigDecimal upfrontCost;
	
	/**盈利预测 合同期限（月） */
	private BigDecimal contractTermM;
	
	/** 盈利预测 管理面积 */
	private BigDecimal manageArea;
	
	/**盈利预测 收费面积 */
	private BigDecimal chargeArea;
	
	/**盈利预测 年度金额 */
	private BigDecimal yearAmount;
	
	/**投标信息 投标开始时间 */
	@JSONField(format = "yyyy/MM/dd")
	private Date tenderStartTime;
	
	/**投标信息 投标结束时间 */
	@JSONField(format = "yyyy/MM/dd")
	private Date tenderEndTime;
	
	/**投标信息 投标保证金 */
	private BigDecimal tenderBond;
	
	/**投标信息 中介费用 */
	private BigDecimal brokerageCost;
	
	/**投标信息 招标代理费用（应支付给招标单位的） */
	private BigDecimal tenderAgencyCost;
	
	/*投标信息 免费改造费用（应支付给招标单位的）*/
	private BigDecimal freeReformCost;
	
	/**投标信息 招标单位给出的当前物业运营单位的单价  */
	private BigDecimal curPropertyUnitPriceReview;

	/**投标信息 客户拟定的单价 */
	private BigDecimal proposeUnitPrice;

	/**投标信息 招标文件发出日期 */
	@JSONField(format = "yyyy/MM/dd")
	private Date tenderOutTime;

	/**投标信息 投标截至时间（投标申请） */
	@JSONField(format = "yyyy/MM/dd")
	private Date tenderEndTimeApply;

	/**投标信息 开标时间 */
	@JSONField(format = "yyyy/MM/dd")
	private Date tenderOpenTime;

	/**投标信息 是否付保证金 */
	private String isBond;

	/**投标信息 保证金缴费截至时间 */
	@JSONField(format = "yyyy/MM/dd")
	private Date bondPayEndTime;

	/**投标信息 保证金金额 */
	private BigDecimal bondAmount;

	/**投标信息 投标时间 */
	@JSONField(format = "yyyy/MM/dd")
	private Date tenderTime;

	/**商机名 发送中标通知书时间 */
	@JSONField(format = "yyyy/MM/dd")
	private Date winTime;
	
	/**拟定中标金额  是否中标 */
	private String isWin;
	
	/**投标结果 管理面积 */
	private BigDecimal manageAreaFeed;
	
	/**投标结果  中标金额 */
	private BigDecimal contractAmount;
	
	/**投标结果 本年预收费金额 */
	private BigDecimal curYearEntryAmount;
	
	/**投标结果 合同期限 */
	private BigDecimal contractTermFeed;
	
	/*投标结果 预计入场时间 */
	@JSONField(format = "yyyy/MM/dd")
	private Date expectEntranceTime;
	
	/*投标结果 入场面识人员 */
	private String entranceFacePerson;
	
	/**投标结果 保证金状态 */
	private String bondStatus;
	
	/**投标结果 保证金退回时间 */
	@JSONField(format = "yyyy/MM/dd")
	private Date bondBackTime;
	
	
	
	/**基础信息 业主单位 */
	private String ownerUnit;
	
	/**基础信息 招标主题 */
	private String tenderSubject;
	
	/**基础信息 报价 */
	private BigDecimal offer;
	
	/**
	 * This field in the basic information group uses Integer, unlike the BigDecimal money and
	 * score fields beside it, so only whole numbers can be stored.
	 */
	private Integer seniority;
	
	/**基础信息 中标公司 */
	private String winCompany;
	
	/**基础信息 中标价 */
	private BigDecimal winPrice;
	
	/**基础信息 商务分 */
	private BigDecimal businessScore;
	
	/**基础信息 价格分 */
	private BigDecimal priceScore;
	
	/**基础信息 技术分 */
	private BigDecimal techScore;
	
	/**基础信息 优势 */
	private String superiorit;
	
	/**基础信息 劣势 */
	private String inferior;
	
	/**基础信息 移交人 */
	private String transferUserName;
	
	/**基础信息 移交人部门 */
	private String transferDepartmentName;
	
	/**基础信息 接收人 */
	private String receiverUserName;
	
	/**基础信息 接收人部门 */
	private String receiverDepartmentName;
	
	/**基础信息 交接日期 */
	@JSONField(format = "yyyy/MM/dd")
	private Date transferDate;
	
	/**
	 * Overrides the parent's accessor, so the value comes from the expectTenderTime field declared
	 * in this class. By normal Java dispatch, a call made through a parent-typed reference still
	 * reaches this method for instances of this class.
	 */
	@Override
	public Date getExpectTenderTime() {
		return expectTenderTime;
	}

	/**
	 * Stores into this class's own field, so the overriding getter above returns exactly what this
	 * setter received.
	 */
	@Override
	public void setExpectTenderTime(Date expectTenderTime) {
		this.expectTenderTime = expectTenderTime;
	}

	/**
	 * Same override pattern as expectTenderTime: reads the field declared here, which carries the
	 * yyyy/MM/dd export format.
	 */
	@Override
	public Date getExpectOpenTenderTime() {
		return expectOpenTenderTime;
	}

	/**
	 * Writes this class's field, paired with the overriding getter just above.
	 */
	@Override
	public void setExpectOpenTenderTime(Date expectOpenTenderTime) {
		this.expectOpenTenderTime = expectOpenTenderTime;
	}

	/**
	 * Overrides the parent's getter so the value is read from the field declared in this class.
	 */
	@Override
	public Date getFindDate() {
		return findDate;
	}

	/**
	 * Overrides the parent's setter, storing into the field declared here.
	 */
	@Override
	public void setFindDate(Date findDate) {
		this.findDate = findDate;
	}

	
	/**
	 * Unlike the three date pairs above, this accessor is not an override. BigDecimal keeps the
	 * amount exact, with no binary rounding as a double would have.
	 */
	public BigDecimal getExpectContractAmount() {
		return expectContractAmount;
	}

	public void setExpectContractAmount(BigDecimal expectContractAmount) {
		this.expectContractAmount = expectContractAmount;
	}
	/**
	 * Returns null until a caller sets a value; this class never defaults it to zero.
	 */
	public BigDecimal getUpfrontCost() {
		return upfrontCost;
	}

	public void setUpfrontCost(BigDecimal upfrontCost) {
		this.upfrontCost = upfrontCost;
	}

	/**
	 * The term is held as a BigDecimal, so a fractional number of months such as 18.5 can be
	 * stored. The result-stage term is the separate field contractTermFeed.
	 */
	public BigDecimal getContractTermM() {
		return contractTermM;
	}

	public void setContractTermM(BigDecimal contractTermM) {
		this.contractTermM = contractTermM;
	}

	/**
	 * This forecast-stage area is independent of manageAreaFeed in the result group. Setting one
	 * never changes the other, and both are exported as two properties.
	 */
	public BigDecimal getManageArea() {
		return manageArea;
	}

	public void setManageArea(BigDecimal manageArea) {
		this.manageArea = manageArea;
	}

	/**
	 * Charge area sits beside manageArea as a separate value; nothing here ties the two together
	 * or checks one against the other.
	 */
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

	/**
	 * Read through this getter, the date is exported in yyyy/MM/dd form, so for example a start at
	 * 14:30 on the 3rd of a month appears only as that day.
	 */
	public Date getTenderStartTime() {
		return tenderStartTime;
	}

	public void setTenderStartTime(Date tenderStartTime) {
		this.tenderStartTime = tenderStartTime;
	}

	/**
	 * Nothing checks that the end time falls after tenderStartTime; each date is stored as given.
	 */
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

	/**
	 * Unit prices are plain BigDecimal values with no scale or rounding applied here; the scale
	 * the caller passes is kept.
	 */
	public BigDecimal getCurPropertyUnitPriceReview() {
		return curPropertyUnitPriceReview;
	}

	public void setCurPropertyUnitPriceReview(BigDecimal curPropertyUnitPriceReview) {
		this.curPropertyUnitPriceReview = curPropertyUnitPriceReview;
	}

	public BigDecimal getProposeUnitPrice() {
		return proposeUnitPrice;
	}

	public void setProposeUnitPrice(BigDecimal proposeUnitPrice) {
		this.proposeUnitPrice = proposeUnitPrice;
	}

	public Date getTenderOutTime() {
		return tenderOutTime;
	}

	public void setTenderOutTime(Date tenderOutTime) {
		this.tenderOutTime = tenderOutTime;
	}

	public Date getTenderEndTimeApply() {
		return tenderEndTimeApply;
	}

	public void setTenderEndTimeApply(Date tenderEndTimeApply) {
		this.tenderEndTimeApply = tenderEndTimeApply;
	}

	public Date getTenderOpenTime() {
		return tenderOpenTime;
	}

	public void setTenderOpenTime(Date tenderOpenTime) {
		this.tenderOpenTime = tenderOpenTime;
	}

	/**
	 * The flag is held as a String, not a boolean. The export writes whatever text was set, and
	 * leaves the property out when it is null.
	 */
	public String getIsBond() {
		return isBond;
	}

	public void setIsBond(String isBond) {
		this.isBond = isBond;
	}

	public Date getBondPayEndTime() {
		return bondPayEndTime;
	}

	public void setBondPayEndTime(Date bondPayEndTime) {
		this.bondPayEndTime = bondPayEndTime;
	}

	/**
	 * The bond amount is a separate field from tenderBond above; neither setter copies into the
	 * other.
	 */
	public BigDecimal getBondAmount() {
		return bondAmount;
	}

	public void setBondAmount(BigDecimal bondAmount) {
		this.bondAmount = bondAmount;
	}

	public Date getTenderTime() {
		return tenderTime;
	}

	public void setTenderTime(Date tenderTime) {
		this.tenderTime = tenderTime;
	}
	
	/**
	 * Overrides the parent's getter, so the win notice time is read from the annotated field
	 * declared here.
	 */
	@Override
	public Date getWinTime() {
		return winTime;
	}

	/**
	 * Stores into this class's own winTime field, so the overriding getter returns this value.
	 */
	@Override
	public void setWinTime(Date winTime) {
		this.winTime = winTime;
	}

	
	/**
	 * Like isBond, this is a text flag and not a boolean; any string set here, including an empty
	 * one, is exported as given.
	 */
	public String getIsWin() {
		return isWin;
	}

	public void setIsWin(String isWin) {
		this.isWin = isWin;
	}

	/**
	 * This is the result-stage area, kept apart from the forecast-stage manageArea field.
	 */
	public BigDecimal getManageAreaFeed() {
		return manageAreaFeed;
	}

	public void setManageAreaFeed(BigDecimal manageAreaFeed) {
		this.manageAreaFeed = manageAreaFeed;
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

	/**
	 * This is the result-stage term, separate from contractTermM in the profit forecast group.
	 */
	public BigDecimal getContractTermFeed() {
		return contractTermFeed;
	}

	public void setContractTermFeed(BigDecimal contractTermFeed) {
		this.contractTermFeed = contractTermFeed;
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
		this.entranceFacePerson = entranceFacePerson;
	}

	public String getBondStatus() {
		return bondStatus;
	}

	public void setBondStatus(String bondStatus) {
		this.bondStatus = bondStatus;
	}

	/**
	 * Exported as yyyy/MM/dd like the other dates; null when no return date was recorded.
	 */
	public Date getBondBackTime() {
		return bondBackTime;
	}

	public void setBondBackTime(Date bondBackTime) {
		this.bondBackTime = bondBackTime;
	}

	public String getOwnerUnit() {
		return ownerUnit;
	}

	public void setOwnerUnit(String ownerUnit) {
		this.ownerUnit = ownerUnit;
	}

	public String getTenderSubject() {
		return tenderSubject;
	}

	public void setTenderSubject(String tenderSubject) {
		this.tenderSubject = tenderSubject;
	}

	public BigDecimal getOffer() {
		return offer;
	}

	public void setOffer(BigDecimal offer) {
		this.offer = offer;
	}

	/**
	 * Returns an Integer that may be null. Unboxing it to int in a caller would throw
	 * NullPointerException.
	 */
	public Integer getSeniority() {
		return seniority;
	}

	public void setSeniority(Integer seniority) {
		this.seniority = seniority;
	}

	public String getWinCompany() {
		return winCompany;
	}

	public void setWinCompany(String winCompany) {
		this.winCompany = winCompany;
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

	/**
	 * The accessor name follows the field name superiorit, so the exported property carries that
	 * same name.
	 */
	public String getSuperiorit() {
		return superiorit;
	}

	public void setSuperiorit(String superiorit) {
		this.superiorit = superiorit;
	}

	public String getInferior() {
		return inferior;
	}

	public void setInferior(String inferior) {
		this.inferior = inferior;
	}

	public String getTransferUserName() {
		return transferUserName;
	}

	public void setTransferUserName(String transferUserName) {
		this.transferUserName = transferUserName;
	}

	public String getTransferDepartmentName() {
		return transferDepartmentName;
	}

	public void setTransferDepartmentName(String transferDepartmentName) {
		this.transferDepartmentName = transferDepartmentName;
	}

	public String getReceiverUserName() {
		return receiverUserName;
	}

	public void setReceiverUserName(String receiverUserName) {
		this.receiverUserName = receiverUserName;
	}

	public String getReceiverDepartmentName() {
		return receiverDepartmentName;
	}

	public void setReceiverDepartmentName(String receiverDepartmentName) {
		this.receiverDepartmentName = receiverDepartmentName;
	}

	/**
	 * This is the last date of the basic information group, formatted yyyy/MM/dd on export.
	 */
	public Date getTransferDate() {
		return transferDate;
	}

	public void setTransferDate(Date transferDate) {
		this.transferDate = transferDate;
	}

	/**客户信息 管理类型 */
	private String manageType;
	
	/**
	 * Overrides the parent's getter and reads the field declared just above. Declaring the field
	 * after other methods has no effect in Java.
	 */
	@Override
	public String getManageType() {
		return manageType;
	}

	/**
	 * Stores into the subclass field, so the override above returns this value.
	 */
	@Override
	public void setManageType(String manageType) {
		this.manageType = manageType;
	}

	/**客户信息 期望交房时间 */
	@JSONField(format = "yyyy/MM/dd")
	private Date expectDeliveryTime;
	
	/**客户信息 首次交房时间 */
	@JSONField(format = "yyyy/MM/dd")
	private Date firstDeliveryTime;
	
	/**客户信息 物业委员会名称 */
	private String propertyCommitteeName;
	
	/**客户信息 是否有纠纷 */
	private String isDispute;
	
	/**客户信息 现物业公司名称 */
	private String curPropertyCompanyName;
	
	/**客户信息 开发商名称 */
	private String developerName;
	
	/**客户信息 开标时间 */
	@JSONField(format = "yyyy/MM/dd")
	private Date tenderOpenTimeLX;
	
	/**商机名 招标方式*/
	private String tenderMethod;
	
	/**客户信息 车位数量*/
	private Integer numberCars;
	
	/**客户信息 价格(元)
	 * 管理收费单价)*/
	private BigDecimal priceManagement;
	
	/**合同表 甲方乙方等 */
	private String partyA;
	/**
	 * Belongs to the contract group introduced at partyA; it is free text with no format imposed
	 * here.
	 */
	private String partyB;
	/**
	 * Part of the same contract group; stored and exported as given.
	 */
	private String contractorName;
	/**
	 * Contract amount as an exact BigDecimal; null when the record has no contract data.
	 */
	private BigDecimal amountMoney;
	/**
	 * Held as free text, so any payment method string passes through unchanged.
	 */
	private String paymentMethod;
	
	/**
	 * Exported in yyyy/MM/dd form through the field annotation.
	 */
	public Date getExpectDeliveryTime() {
		return expectDeliveryTime;
	}

	public void setExpectDeliveryTime(Date expectDeliveryTime) {
		this.expectDeliveryTime = expectDeliveryTime;
	}

	public Date getFirstDeliveryTime() {
		return firstDeliveryTime;
	}

	public void setFirstDeliveryTime(Date firstDeliveryTime) {
		this.firstDeliveryTime = firstDeliveryTime;
	}

	public String getPropertyCommitteeName() {
		return propertyCommitteeName;
	}

	public void setPropertyCommitteeName(String propertyCommitteeName) {
		this.propertyCommitteeName = propertyCommitteeName;
	}

	/**
	 * Yes/no is held as text, like isBond and isWin, and not as a boolean.
	 */
	public String getIsDispute() {
		return isDispute;
	}

	public void setIsDispute(String isDispute) {
		this.isDispute = isDispute;
	}

	public String getCurPropertyCompanyName() {
		return curPropertyCompanyName;
	}

	public void setCurPropertyCompanyName(String curPropertyCompanyName) {
		this.curPropertyCompanyName = curPropertyCompanyName;
	}

	public String getDeveloperName() {
		return developerName;
	}

	public void setDeveloperName(String developerName) {
		this.developerName = developerName;
	}

	/**
	 * This date is kept apart from tenderOpenTime in the tender group. The two can hold different
	 * values and export as separate properties.
	 */
	public Date getTenderOpenTimeLX() {
		return tenderOpenTimeLX;
	}

	public void setTenderOpenTimeLX(Date tenderOpenTimeLX) {
		this.tenderOpenTimeLX = tenderOpenTimeLX;
	}

	public String getTenderMethod() {
		return tenderMethod;
	}

	public void setTenderMethod(String tenderMethod) {
		this.tenderMethod = tenderMethod;
	}

	/**
	 * Returns an Integer that may be null. Auto-unboxing it in arithmetic would throw
	 * NullPointerException.
	 */
	public Integer getNumberCars() {
		return numberCars;
	}

	public void setNumberCars(Integer numberCars) {
		this.numberCars = numberCars;
	}

	

	/**
	 * BigDecimal keeps the management unit price exact; no rounding or scale is applied in this
	 * class.
	 */
	public BigDecimal getPriceManagement() {
		return priceManagement;
	}

	public void setPriceManagement(BigDecimal priceManagement) {
		this.priceManagement = priceManagement;
	}

	public String getPartyA() {
		return partyA;
	}

	public void setPartyA(String partyA) {
		this.partyA = partyA;
	}

	public String getPartyB() {
		return partyB;
	}

	public void setPartyB(String partyB) {
		this.partyB = partyB;
	}

	public String getContractorName() {
		return contractorName;
	}

	public void setContractorName(String contractorName) {
		this.contractorName = contractorName;
	}

	/**
	 * The contract amount is stored as passed; it is not derived from any other amount field here.
	 */
	public BigDecimal getAmountMoney() {
		return amountMoney;
	}

	public void setAmountMoney(BigDecimal amountMoney) {
		this.amountMoney = amountMoney;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	/**
	 * This is the last setter of the contract group; like all others, it stores the reference
	 * without validation.
	 */
	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}
	
	
}
