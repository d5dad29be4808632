/*
 * Holds one change record of a contract as a mutable bean. It keeps identifiers for the contract,
 * customer, second party and project, the contract's period and validity dates, fee and area
 * amounts as BigDecimal, location codes with their names, and several free-text fields. Values go
 * in only through the setters and come out through the getters; there is no constructor logic,
 * validation or derived value. Fastjson uses the JSONField patterns on the Date fields when it
 * turns the object into JSON or reads it back. equals, hashCode and toString each read all
 * sixty-six declared fields through the getters in a fixed order, and canEqual keeps equals
 * symmetric when a subclass narrows equality.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Extends AbstractEntity, but none of equals, hashCode or toString here calls the superclass
 * version, so inherited state plays no part in them. No constructor is declared, so the implicit
 * no-arg constructor is the only one and leaves every field null. Every field is a wrapper or
 * reference type, so an unset field stays null rather than 0 or false. Callers must check for null
 * before unboxing an Integer or Long, because unboxing null throws NullPointerException.
 */
public class BcrmContractChange extends AbstractEntity implements Serializable {
	/**
	 * Fixed stream identifier for Java serialization. While it stays 1L across field additions,
	 * streams written earlier can still be read: fields missing from a stream are left null, and
	 * stream fields that are no longer declared are skipped. Changing this value makes every
	 * previously serialized instance fail to read with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * 说明 表ID
     */
    private Long id;
    /**
     * 说明 合同ID
     */
    private Long contractId;
    /**
     * 说明 合同文件
     */
    private Long contractFile;
    /**
     * 说明 客户
     */
    private Long customerId;
    /**
     * 说明 客户名称
     */
    private String customerName;
    /**
     * 说明 合同修订次数
     */
    private Integer version;
    /**
     * 说明 合同开始时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date startDate;
    /**
     * 说明 合同结束时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date endDate;
    /**
     * 说明 合同金额
     */
    private BigDecimal contractFee;
    /**
     * 说明 合同面积
     */
    private BigDecimal contractArea;
    /**
     * 说明 生效日期
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date effectiveDate;
    /**
     * 说明 失效日期
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date invalidDate;
    /**
     * 说明 创建人
     */
    private Long createUserId;
    /**
     * 说明 创建人
     */
    private String createUserName;
    /**
     * 说明 创建时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDate;
    /**
     * 说明 资源信息(房屋，车位）
     */
    private String contractResourceInfo;
    /**
     * 说明 收费内容
     */
    private String contractCollectionPlanInfo;
    /**
     * 说明 变更说明
     */
    private String changeDescription;
    /**
     * 说明 补充协议文件
     */
    private String suppleAgreement;
    /**
     * 说明 是否使用印章
     */
    private Integer isSealUsed;
    /**
     * 说明 要删除的收费维修计划
     */
    private String toDelCollectionPlanId;
    /**
     * 说明 关联性
     */
    private Integer association;
    /**
     * 说明 服务合同类型,1 全包 2 代理
     */
    private Integer serviceContractType;
    /**
     * 说明 区域,0全国 1华北 2华东 3华南 4华西
     */
    private Integer region;
    /**
     * 说明 项目星级,1五星 2四星 3三星 4其他
     */
    private Integer projectStarLevel;
    /**
     * 说明 项目地址
     */
    private String projectAddress;
    /**
     * 说明 结算方式,0包年 1按月
     */
    private Integer settlementMethod;
    /**
     * 说明 结算类型,0小区   1园区   2街道 
     */
    private Integer settlementType;
    /**
     * 说明 合同小结,北区中使用
     */
    private String contractSummary;
    /**
     * 说明 现场人工费单价
     */
    private BigDecimal siteLaborFeeUnitPrice;
    /**
     * 说明 现场服务费单价
     */
    private BigDecimal siteServiceFeeUnitPrice;
    /**
     * 说明 现场组建费
     */
    private BigDecimal siteOrganizationFee;
    /**
     * 说明 现场月度耗材费用单价
     */
    private BigDecimal siteMonthlyConsumptionFeeUnitPrice;
    /**
     * 说明 现场垃圾清运费单价
     */
    private BigDecimal siteGarbageRemoveFeeUnitPrice;
    /**
     * 说明 现场外墙清洗费单价
     */
    private BigDecimal siteExternalWallCleanFeeUnitPrice;
    /**
     * 说明 现场饭堂费单价
     */
    private BigDecimal siteCanteenFeeUnitPrice;
    /**
     * 说明 现场消毒费单价
     */
    private BigDecimal siteDisinfectionUnitPrice;
    /**
     * 说明 现场营销活动协助费单价
     */
    private BigDecimal siteMarketingCampaignCoopFeeUnitPrice;
    /**
     * 说明 现场复垦清洗费单价
     */
    private BigDecimal siteReclamationCleanFeeUnitPrice;
    /**
     * 说明 现场复垦面积
     */
    private BigDecimal siteReclamationArea;
    /**
     * 说明 物业类型,1 住宅  2 商业写字楼 3 现场
     */
    private Integer propertyType;
    /**
     * 说明 早期介入费单价
     */
    private BigDecimal earlyInterventionFeeUnitPrice;
    /**
     * 说明 建立+材料费
     */
    private BigDecimal establishmentMaterialFee;
    /**
     * 说明 早期介入服务开始日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date earlyInterventionFeeStartDate;
    /**
     * 说明 早期介入服务结束日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date earlyInterventionFeeEndDate;
    /**
     * 说明 总建面
     */
    private BigDecimal totalBuildingArea;
    /**
     * 说明 合同名称
     */
    private String contractName;
    /**
     * 说明 印章类别
     */
    private Integer sealCategory;
    /**
     * 说明 乙方ID
     */
    private Long contractPartBId;
    /**
     * 说明 乙方名称
     */
    private String contractPartBName;
    /**
     * 说明 收费模式
     */
    private Integer contractMode;
    /**
     * 说明 项目ID,物业中使用
     */
    private Long projectId;
    /**
     * 说明 合同编号
     */
    private Integer contractNum;
    /**
     * 说明 所在省
     */
    private Integer province;
    /**
     * 说明 所在省
     */
    private String provinceName;
    /**
     * 说明 所在市
     */
    private Integer city;
    /**
     * 说明 所在市
     */
    private String cityName;
    /**
     * 说明 所在区
     */
    private Integer area;
    /**
     * 说明 所在区
     */
    private String areaName;
    /**
     * 说明 人数
     */
    private Integer peopleNumber;
    /**
     * 说明 代理服务费
     */
    private BigDecimal agencyServiceFee;
    /**
     * 说明 承揽检查收入
     */
    private BigDecimal undertakingInspectionIncome;
    /**
     * 说明 面积费
     */
    private BigDecimal areaFee;
    /**
     * 说明 人口费
     */
    private BigDecimal populationFee;
    /**
     * 说明 复垦费
     */
    private BigDecimal reclamationFee;
    
    /**
     * 说明 目标岗位
     */
    private String targetPosition;


    /**
     * Each getter returns the field itself, not a copy. String, Long, Integer and BigDecimal are
     * immutable, so sharing them cannot change this entity, but the Date getters hand out the very
     * object held here. equals, hashCode and toString read fields through these getters rather
     * than directly, so a subclass that overrides a getter changes what all three see.
     */
    public Long getId() {
        return id;
    }

    public Long getContractId() {
        return contractId;
    }

    /**
     * Declared Long, so it holds a numeric reference rather than file content or a path;
     * suppleAgreement, by contrast, is a String.
     */
    public Long getContractFile() {
        return contractFile;
    }

    /**
     * customerId and customerName are separate fields and nothing keeps them in step; setting one
     * leaves the other unchanged, and equals compares both, so an id match with a stale name still
     * counts as a difference.
     */
    public Long getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * May be null, so arithmetic such as getVersion() + 1 throws NullPointerException on unboxing
     * when no revision count was set.
     */
    public Integer getVersion() {
        return version;
    }

    /**
     * Calling setTime on the returned Date changes this entity's startDate, and with it equals and
     * hashCode, without passing through setStartDate. The yyyy-MM-dd pattern on the field means
     * JSON output carries only the day, so a time such as 14:30 held in memory is not written out.
     */
    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Equality on this amount is scale-sensitive: a fee of 100.0 and one of 100.00 make two
     * otherwise identical records unequal. Use compareTo when only the numeric amount matters.
     */
    public BigDecimal getContractFee() {
        return contractFee;
    }

    public BigDecimal getContractArea() {
        return contractArea;
    }

    /**
     * Unlike startDate and endDate, this Date is written to JSON with hours, minutes and seconds
     * but no milliseconds. A value that goes through a JSON round trip can therefore lose its
     * sub-second part and no longer equal the in-memory original.
     */
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public Date getInvalidDate() {
        return invalidDate;
    }

    /**
     * createUserId, createUserName and createDate are plain fields with no automatic filling;
     * whatever the caller sets, including null, is what is kept and compared.
     */
    public Long getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    /**
     * Carries the same second-level JSON pattern as effectiveDate, so the same loss of
     * milliseconds applies on a JSON round trip.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public String getContractResourceInfo() {
        return contractResourceInfo;
    }

    public String getContractCollectionPlanInfo() {
        return contractCollectionPlanInfo;
    }

    public String getChangeDescription() {
        return changeDescription;
    }

    public String getSuppleAgreement() {
        return suppleAgreement;
    }

    /**
     * Integer rather than boolean, so the accessor keeps the get prefix and the bean property name
     * is isSealUsed. Any Integer can be stored, not just 0 and 1, since the setter does not check
     * it.
     */
    public Integer getIsSealUsed() {
        return isSealUsed;
    }

    /**
     * A single String rather than a list; nothing in this class splits, parses or checks it, so
     * the format of several ids inside it rests with the code that sets and reads it.
     */
    public String getToDelCollectionPlanId() {
        return toDelCollectionPlanId;
    }

    public Integer getAssociation() {
        return association;
    }

    public Integer getServiceContractType() {
        return serviceContractType;
    }

    /**
     * The code set listed on the field is not enforced; any Integer, including null, passes
     * through setRegion and is compared by equals as a plain number.
     */
    public Integer getRegion() {
        return region;
    }

    public Integer getProjectStarLevel() {
        return projectStarLevel;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    /**
     * 0 is one of the listed codes for this field, as for settlementType and region, so callers
     * must tell 0 apart from null; this class keeps the two distinct and equals treats them as
     * different.
     */
    public Integer getSettlementMethod() {
        return settlementMethod;
    }

    public Integer getSettlementType() {
        return settlementType;
    }

    public String getContractSummary() {
        return contractSummary;
    }

    /**
     * Unit prices are stored as given; nothing in this class multiplies any site* price by an
     * area, head count or period, so no total is derived here.
     */
    public BigDecimal getSiteLaborFeeUnitPrice() {
        return siteLaborFeeUnitPrice;
    }

    public BigDecimal getSiteServiceFeeUnitPrice() {
        return siteServiceFeeUnitPrice;
    }

    public BigDecimal getSiteOrganizationFee() {
        return siteOrganizationFee;
    }

    public BigDecimal getSiteMonthlyConsumptionFeeUnitPrice() {
        return siteMonthlyConsumptionFeeUnitPrice;
    }

    public BigDecimal getSiteGarbageRemoveFeeUnitPrice() {
        return siteGarbageRemoveFeeUnitPrice;
    }

    public BigDecimal getSiteExternalWallCleanFeeUnitPrice() {
        return siteExternalWallCleanFeeUnitPrice;
    }

    public BigDecimal getSiteCanteenFeeUnitPrice() {
        return siteCanteenFeeUnitPrice;
    }

    public BigDecimal getSiteDisinfectionUnitPrice() {
        return siteDisinfectionUnitPrice;
    }

    public BigDecimal getSiteMarketingCampaignCoopFeeUnitPrice() {
        return siteMarketingCampaignCoopFeeUnitPrice;
    }

    public BigDecimal getSiteReclamationCleanFeeUnitPrice() {
        return siteReclamationCleanFeeUnitPrice;
    }

    public BigDecimal getSiteReclamationArea() {
        return siteReclamationArea;
    }

    public Integer getPropertyType() {
        return propertyType;
    }

    public BigDecimal getEarlyInterventionFeeUnitPrice() {
        return earlyInterventionFeeUnitPrice;
    }

    public BigDecimal getEstablishmentMaterialFee() {
        return establishmentMaterialFee;
    }

    /**
     * Uses the day-only JSON pattern like startDate; no check ties this start and the matching end
     * date to each other or to the contract's own period.
     */
    public Date getEarlyInterventionFeeStartDate() {
        return earlyInterventionFeeStartDate;
    }

    public Date getEarlyInterventionFeeEndDate() {
        return earlyInterventionFeeEndDate;
    }

    public BigDecimal getTotalBuildingArea() {
        return totalBuildingArea;
    }

    public String getContractName() {
        return contractName;
    }

    public Integer getSealCategory() {
        return sealCategory;
    }

    public Long getContractPartBId() {
        return contractPartBId;
    }

    public String getContractPartBName() {
        return contractPartBName;
    }

    public Integer getContractMode() {
        return contractMode;
    }

    public Long getProjectId() {
        return projectId;
    }

    /**
     * Integer, so a contract number holds only numeric values up to 2147483647 and cannot keep
     * leading zeros; a number such as 007 is stored and printed as 7.
     */
    public Integer getContractNum() {
        return contractNum;
    }

    /**
     * province, city and area each come as a code plus a name set independently; changing only the
     * code leaves the old name in place, and toString will show both side by side.
     */
    public Integer getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public Integer getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * An Integer district code paired with areaName, not a measurement; the surface values are
     * contractArea, totalBuildingArea and siteReclamationArea, all BigDecimal, and the fee tied to
     * area is areaFee.
     */
    public Integer getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * Head count stored on its own; this class computes no relation between it and populationFee.
     */
    public Integer getPeopleNumber() {
        return peopleNumber;
    }

    public BigDecimal getAgencyServiceFee() {
        return agencyServiceFee;
    }

    public BigDecimal getUndertakingInspectionIncome() {
        return undertakingInspectionIncome;
    }

    public BigDecimal getAreaFee() {
        return areaFee;
    }

    public BigDecimal getPopulationFee() {
        return populationFee;
    }

    /**
     * Separate from siteReclamationCleanFeeUnitPrice and siteReclamationArea; none of the three is
     * derived from the others here.
     */
    public BigDecimal getReclamationFee() {
        return reclamationFee;
    }

    /**
     * Last property of the class and also the last term in equals, hashCode and toString. A field
     * added after it has to be appended to all three by hand to take part in them.
     */
    public String getTargetPosition() {
		return targetPosition;
	}

	/**
	 * Setters store the argument as given, with no null check, range check or copy, and return
	 * void, so calls cannot be chained. Do not pass an object held as a HashMap key or HashSet
	 * element to any setter while it is held there: hashCode covers every field, so the entry
	 * stays filed under its old hash and lookups miss it.
	 */
	public void setId(Long id) {
        this.id = id;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractFile(Long contractFile) {
        this.contractFile = contractFile;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Nothing increments version automatically; each change record carries whatever count the
     * caller sets, and two records of one contract may share a count.
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * Keeps the caller's Date instance, so later changes the caller makes to that object show up
     * in this entity. Nothing checks that startDate falls before endDate.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * The scale of the BigDecimal passed in is kept. new BigDecimal("5") and new
     * BigDecimal("5.00") therefore give records that differ under equals, and also under hashCode,
     * as the trace in hashCode shows.
     */
    public void setContractFee(BigDecimal contractFee) {
        this.contractFee = contractFee;
    }

    public void setContractArea(BigDecimal contractArea) {
        this.contractArea = contractArea;
    }

    /**
     * No ordering against invalidDate is checked; the two validity dates are stored in whatever
     * order the caller supplies them.
     */
    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setInvalidDate(Date invalidDate) {
        this.invalidDate = invalidDate;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    /**
     * Stores the given Date as is; passing null leaves createDate null rather than filling in the
     * current time.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setContractResourceInfo(String contractResourceInfo) {
        this.contractResourceInfo = contractResourceInfo;
    }

    public void setContractCollectionPlanInfo(String contractCollectionPlanInfo) {
        this.contractCollectionPlanInfo = contractCollectionPlanInfo;
    }

    public void setChangeDescription(String changeDescription) {
        this.changeDescription = changeDescription;
    }

    public void setSuppleAgreement(String suppleAgreement) {
        this.suppleAgreement = suppleAgreement;
    }

    public void setIsSealUsed(Integer isSealUsed) {
        this.isSealUsed = isSealUsed;
    }

    public void setToDelCollectionPlanId(String toDelCollectionPlanId) {
        this.toDelCollectionPlanId = toDelCollectionPlanId;
    }

    public void setAssociation(Integer association) {
        this.association = association;
    }

    public void setServiceContractType(Integer serviceContractType) {
        this.serviceContractType = serviceContractType;
    }

    public void setRegion(Integer region) {
        this.region = region;
    }

    public void setProjectStarLevel(Integer projectStarLevel) {
        this.projectStarLevel = projectStarLevel;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public void setSettlementMethod(Integer settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    public void setSettlementType(Integer settlementType) {
        this.settlementType = settlementType;
    }

    public void setContractSummary(String contractSummary) {
        this.contractSummary = contractSummary;
    }

    public void setSiteLaborFeeUnitPrice(BigDecimal siteLaborFeeUnitPrice) {
        this.siteLaborFeeUnitPrice = siteLaborFeeUnitPrice;
    }

    public void setSiteServiceFeeUnitPrice(BigDecimal siteServiceFeeUnitPrice) {
        this.siteServiceFeeUnitPrice = siteServiceFeeUnitPrice;
    }

    public void setSiteOrganizationFee(BigDecimal siteOrganizationFee) {
        this.siteOrganizationFee = siteOrganizationFee;
    }

    public void setSiteMonthlyConsumptionFeeUnitPrice(BigDecimal siteMonthlyConsumptionFeeUnitPrice) {
        this.siteMonthlyConsumptionFeeUnitPrice = siteMonthlyConsumptionFeeUnitPrice;
    }

    public void setSiteGarbageRemoveFeeUnitPrice(BigDecimal siteGarbageRemoveFeeUnitPrice) {
        this.siteGarbageRemoveFeeUnitPrice = siteGarbageRemoveFeeUnitPrice;
    }

    public void setSiteExternalWallCleanFeeUnitPrice(BigDecimal siteExternalWallCleanFeeUnitPrice) {
        this.siteExternalWallCleanFeeUnitPrice = siteExternalWallCleanFeeUnitPrice;
    }

    public void setSiteCanteenFeeUnitPrice(BigDecimal siteCanteenFeeUnitPrice) {
        this.siteCanteenFeeUnitPrice = siteCanteenFeeUnitPrice;
    }

    public void setSiteDisinfectionUnitPrice(BigDecimal siteDisinfectionUnitPrice) {
        this.siteDisinfectionUnitPrice = siteDisinfectionUnitPrice;
    }

    public void setSiteMarketingCampaignCoopFeeUnitPrice(BigDecimal siteMarketingCampaignCoopFeeUnitPrice) {
        this.siteMarketingCampaignCoopFeeUnitPrice = siteMarketingCampaignCoopFeeUnitPrice;
    }

    public void setSiteReclamationCleanFeeUnitPrice(BigDecimal siteReclamationCleanFeeUnitPrice) {
        this.siteReclamationCleanFeeUnitPrice = siteReclamationCleanFeeUnitPrice;
    }

    public void setSiteReclamationArea(BigDecimal siteReclamationArea) {
        this.siteReclamationArea = siteReclamationArea;
    }

    public void setPropertyType(Integer propertyType) {
        this.propertyType = propertyType;
    }

    public void setEarlyInterventionFeeUnitPrice(BigDecimal earlyInterventionFeeUnitPrice) {
        this.earlyInterventionFeeUnitPrice = earlyInterventionFeeUnitPrice;
    }

    public void setEstablishmentMaterialFee(BigDecimal establishmentMaterialFee) {
        this.establishmentMaterialFee = establishmentMaterialFee;
    }

    public void setEarlyInterventionFeeStartDate(Date earlyInterventionFeeStartDate) {
        this.earlyInterventionFeeStartDate = earlyInterventionFeeStartDate;
    }

    public void setEarlyInterventionFeeEndDate(Date earlyInterventionFeeEndDate) {
        this.earlyInterventionFeeEndDate = earlyInterventionFeeEndDate;
    }

    public void setTotalBuildingArea(BigDecimal totalBuildingArea) {
        this.totalBuildingArea = totalBuildingArea;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setSealCategory(Integer sealCategory) {
        this.sealCategory = sealCategory;
    }

    public void setContractPartBId(Long contractPartBId) {
        this.contractPartBId = contractPartBId;
    }

    public void setContractPartBName(String contractPartBName) {
        this.contractPartBName = contractPartBName;
    }

    public void setContractMode(Integer contractMode) {
        this.contractMode = contractMode;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setContractNum(Integer contractNum) {
        this.contractNum = contractNum;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Zero and negative counts are stored too; no range check applies.
     */
    public void setPeopleNumber(Integer peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public void setAgencyServiceFee(BigDecimal agencyServiceFee) {
        this.agencyServiceFee = agencyServiceFee;
    }

    public void setUndertakingInspectionIncome(BigDecimal undertakingInspectionIncome) {
        this.undertakingInspectionIncome = undertakingInspectionIncome;
    }

    public void setAreaFee(BigDecimal areaFee) {
        this.areaFee = areaFee;
    }

    public void setPopulationFee(BigDecimal populationFee) {
        this.populationFee = populationFee;
    }

    public void setReclamationFee(BigDecimal reclamationFee) {
        this.reclamationFee = reclamationFee;
    }
    
    /**
     * Accepts null; a record with targetPosition null and one with a value differ under equals
     * even when every other field matches, since null only matches null here.
     */
    public void setTargetPosition(String targetPosition) {
		this.targetPosition = targetPosition;
	}



    /**
     * Value equality over all sixty-six fields declared in this class, returning false at the
     * first difference. The checks run in this order: identity, type, canEqual, then the Long and
     * Integer ids and codes, then strings, dates and amounts. A pair that differs in a code
     * therefore exits before any String or BigDecimal is compared. Two records with the same id
     * but a different fee are unequal, so this is not equality by primary key.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once, skipping every field comparison.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // test. Subclass instances pass this test, which is why the canEqual check follows.
        if (!(o instanceof BcrmContractChange)) return false;
        final BcrmContractChange other = (BcrmContractChange) o;
        // Asks the other object whether it accepts this one. Example: if a subclass overrides both
        // equals and canEqual to accept only its own type, base.equals(sub) stops here because
        // sub.canEqual(base) is false. sub.equals(base) stops at the subclass's own type check, so
        // both directions give the same answer.
        if (!other.canEqual((Object) this)) return false;
        // Each field is read through its getter into an Object local and compared with the same
        // null-safe rule. Both null is a match, exactly one null is a mismatch, and otherwise the
        // value's own equals decides.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$contractId = this.getContractId();
        final Object other$contractId = other.getContractId();
        if (this$contractId == null ? other$contractId != null : !this$contractId.equals(other$contractId))
            return false;
        final Object this$contractFile = this.getContractFile();
        final Object other$contractFile = other.getContractFile();
        if (this$contractFile == null ? other$contractFile != null : !this$contractFile.equals(other$contractFile))
            return false;
        final Object this$customerId = this.getCustomerId();
        final Object other$customerId = other.getCustomerId();
        if (this$customerId == null ? other$customerId != null : !this$customerId.equals(other$customerId))
            return false;
        // version takes part, so two records for the same contract that differ only in revision
        // count are unequal.
        final Object this$version = this.getVersion();
        final Object other$version = other.getVersion();
        if (this$version == null ? other$version != null : !this$version.equals(other$version)) return false;
        final Object this$createUserId = this.getCreateUserId();
        final Object other$createUserId = other.getCreateUserId();
        if (this$createUserId == null ? other$createUserId != null : !this$createUserId.equals(other$createUserId))
            return false;
        final Object this$isSealUsed = this.getIsSealUsed();
        final Object other$isSealUsed = other.getIsSealUsed();
        if (this$isSealUsed == null ? other$isSealUsed != null : !this$isSealUsed.equals(other$isSealUsed))
            return false;
        final Object this$association = this.getAssociation();
        final Object other$association = other.getAssociation();
        if (this$association == null ? other$association != null : !this$association.equals(other$association))
            return false;
        final Object this$serviceContractType = this.getServiceContractType();
        final Object other$serviceContractType = other.getServiceContractType();
        if (this$serviceContractType == null ? other$serviceContractType != null : !this$serviceContractType.equals(other$serviceContractType))
            return false;
        final Object this$region = this.getRegion();
        final Object other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) return false;
        final Object this$projectStarLevel = this.getProjectStarLevel();
        final Object other$projectStarLevel = other.getProjectStarLevel();
        if (this$projectStarLevel == null ? other$projectStarLevel != null : !this$projectStarLevel.equals(other$projectStarLevel))
            return false;
        final Object this$settlementMethod = this.getSettlementMethod();
        final Object other$settlementMethod = other.getSettlementMethod();
        if (this$settlementMethod == null ? other$settlementMethod != null : !this$settlementMethod.equals(other$settlementMethod))
            return false;
        final Object this$settlementType = this.getSettlementType();
        final Object other$settlementType = other.getSettlementType();
        if (this$settlementType == null ? other$settlementType != null : !this$settlementType.equals(other$settlementType))
            return false;
        final Object this$propertyType = this.getPropertyType();
        final Object other$propertyType = other.getPropertyType();
        if (this$propertyType == null ? other$propertyType != null : !this$propertyType.equals(other$propertyType))
            return false;
        final Object this$sealCategory = this.getSealCategory();
        final Object other$sealCategory = other.getSealCategory();
        if (this$sealCategory == null ? other$sealCategory != null : !this$sealCategory.equals(other$sealCategory))
            return false;
        final Object this$contractPartBId = this.getContractPartBId();
        final Object other$contractPartBId = other.getContractPartBId();
        if (this$contractPartBId == null ? other$contractPartBId != null : !this$contractPartBId.equals(other$contractPartBId))
            return false;
        final Object this$contractMode = this.getContractMode();
        final Object other$contractMode = other.getContractMode();
        if (this$contractMode == null ? other$contractMode != null : !this$contractMode.equals(other$contractMode))
            return false;
        final Object this$projectId = this.getProjectId();
        final Object other$projectId = other.getProjectId();
        if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId)) return false;
        final Object this$contractNum = this.getContractNum();
        final Object other$contractNum = other.getContractNum();
        if (this$contractNum == null ? other$contractNum != null : !this$contractNum.equals(other$contractNum))
            return false;
        final Object this$province = this.getProvince();
        final Object other$province = other.getProvince();
        if (this$province == null ? other$province != null : !this$province.equals(other$province)) return false;
        final Object this$city = this.getCity();
        final Object other$city = other.getCity();
        if (this$city == null ? other$city != null : !this$city.equals(other$city)) return false;
        final Object this$area = this.getArea();
        final Object other$area = other.getArea();
        if (this$area == null ? other$area != null : !this$area.equals(other$area)) return false;
        final Object this$peopleNumber = this.getPeopleNumber();
        final Object other$peopleNumber = other.getPeopleNumber();
        if (this$peopleNumber == null ? other$peopleNumber != null : !this$peopleNumber.equals(other$peopleNumber))
            return false;
        // From here on the comparisons cover Strings, Dates and BigDecimals. String.equals is
        // case-sensitive and does not trim, so customer names "A" and "A " differ.
        final Object this$customerName = this.getCustomerName();
        final Object other$customerName = other.getCustomerName();
        if (this$customerName == null ? other$customerName != null : !this$customerName.equals(other$customerName))
            return false;
        // Date.equals compares getTime values, so two dates on the same day but a millisecond
        // apart are unequal, even though the yyyy-MM-dd JSON output prints them alike.
        final Object this$startDate = this.getStartDate();
        final Object other$startDate = other.getStartDate();
        if (this$startDate == null ? other$startDate != null : !this$startDate.equals(other$startDate)) return false;
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
        // BigDecimal.equals checks both value and scale, so 100 and 100.00 are unequal. An amount
        // parsed from text with a different number of decimals therefore fails to match the stored
        // record; every amount field below follows the same rule.
        final Object this$contractFee = this.getContractFee();
        final Object other$contractFee = other.getContractFee();
        if (this$contractFee == null ? other$contractFee != null : !this$contractFee.equals(other$contractFee))
            return false;
        final Object this$contractArea = this.getContractArea();
        final Object other$contractArea = other.getContractArea();
        if (this$contractArea == null ? other$contractArea != null : !this$contractArea.equals(other$contractArea))
            return false;
        final Object this$effectiveDate = this.getEffectiveDate();
        final Object other$effectiveDate = other.getEffectiveDate();
        if (this$effectiveDate == null ? other$effectiveDate != null : !this$effectiveDate.equals(other$effectiveDate))
            return false;
        final Object this$invalidDate = this.getInvalidDate();
        final Object other$invalidDate = other.getInvalidDate();
        if (this$invalidDate == null ? other$invalidDate != null : !this$invalidDate.equals(other$invalidDate))
            return false;
        final Object this$createUserName = this.getCreateUserName();
        final Object other$createUserName = other.getCreateUserName();
        if (this$createUserName == null ? other$createUserName != null : !this$createUserName.equals(other$createUserName))
            return false;
        final Object this$createDate = this.getCreateDate();
        final Object other$createDate = other.getCreateDate();
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate))
            return false;
        // Compared as whole strings; nothing parses contractResourceInfo or
        // contractCollectionPlanInfo, so two texts that mean the same but differ in spacing or
        // ordering are unequal.
        final Object this$contractResourceInfo = this.getContractResourceInfo();
        final Object other$contractResourceInfo = other.getContractResourceInfo();
        if (this$contractResourceInfo == null ? other$contractResourceInfo != null : !this$contractResourceInfo.equals(other$contractResourceInfo))
            return false;
        final Object this$contractCollectionPlanInfo = this.getContractCollectionPlanInfo();
        final Object other$contractCollectionPlanInfo = other.getContractCollectionPlanInfo();
        if (this$contractCollectionPlanInfo == null ? other$contractCollectionPlanInfo != null : !this$contractCollectionPlanInfo.equals(other$contractCollectionPlanInfo))
            return false;
        final Object this$changeDescription = this.getChangeDescription();
        final Object other$changeDescription = other.getChangeDescription();
        if (this$changeDescription == null ? other$changeDescription != null : !this$changeDescription.equals(other$changeDescription))
            return false;
        final Object this$suppleAgreement = this.getSuppleAgreement();
        final Object other$suppleAgreement = other.getSuppleAgreement();
        if (this$suppleAgreement == null ? other$suppleAgreement != null : !this$suppleAgreement.equals(other$suppleAgreement))
            return false;
        final Object this$toDelCollectionPlanId = this.getToDelCollectionPlanId();
        final Object other$toDelCollectionPlanId = other.getToDelCollectionPlanId();
        if (this$toDelCollectionPlanId == null ? other$toDelCollectionPlanId != null : !this$toDelCollectionPlanId.equals(other$toDelCollectionPlanId))
            return false;
        final Object this$projectAddress = this.getProjectAddress();
        final Object other$projectAddress = other.getProjectAddress();
        if (this$projectAddress == null ? other$projectAddress != null : !this$projectAddress.equals(other$projectAddress))
            return false;
        final Object this$contractSummary = this.getContractSummary();
        final Object other$contractSummary = other.getContractSummary();
        if (this$contractSummary == null ? other$contractSummary != null : !this$contractSummary.equals(other$contractSummary))
            return false;
        // Each of the eleven site* amounts is compared on its own; a null unit price never matches
        // BigDecimal.ZERO.
        final Object this$siteLaborFeeUnitPrice = this.getSiteLaborFeeUnitPrice();
        final Object other$siteLaborFeeUnitPrice = other.getSiteLaborFeeUnitPrice();
        if (this$siteLaborFeeUnitPrice == null ? other$siteLaborFeeUnitPrice != null : !this$siteLaborFeeUnitPrice.equals(other$siteLaborFeeUnitPrice))
            return false;
        final Object this$siteServiceFeeUnitPrice = this.getSiteServiceFeeUnitPrice();
        final Object other$siteServiceFeeUnitPrice = other.getSiteServiceFeeUnitPrice();
        if (this$siteServiceFeeUnitPrice == null ? other$siteServiceFeeUnitPrice != null : !this$siteServiceFeeUnitPrice.equals(other$siteServiceFeeUnitPrice))
            return false;
        final Object this$siteOrganizationFee = this.getSiteOrganizationFee();
        final Object other$siteOrganizationFee = other.getSiteOrganizationFee();
        if (this$siteOrganizationFee == null ? other$siteOrganizationFee != null : !this$siteOrganizationFee.equals(other$siteOrganizationFee))
            return false;
        final Object this$siteMonthlyConsumptionFeeUnitPrice = this.getSiteMonthlyConsumptionFeeUnitPrice();
        final Object other$siteMonthlyConsumptionFeeUnitPrice = other.getSiteMonthlyConsumptionFeeUnitPrice();
        if (this$siteMonthlyConsumptionFeeUnitPrice == null ? other$siteMonthlyConsumptionFeeUnitPrice != null : !this$siteMonthlyConsumptionFeeUnitPrice.equals(other$siteMonthlyConsumptionFeeUnitPrice))
            return false;
        final Object this$siteGarbageRemoveFeeUnitPrice = this.getSiteGarbageRemoveFeeUnitPrice();
        final Object other$siteGarbageRemoveFeeUnitPrice = other.getSiteGarbageRemoveFeeUnitPrice();
        if (this$siteGarbageRemoveFeeUnitPrice == null ? other$siteGarbageRemoveFeeUnitPrice != null : !this$siteGarbageRemoveFeeUnitPrice.equals(other$siteGarbageRemoveFeeUnitPrice))
            return false;
        final Object this$siteExternalWallCleanFeeUnitPrice = this.getSiteExternalWallCleanFeeUnitPrice();
        final Object other$siteExternalWallCleanFeeUnitPrice = other.getSiteExternalWallCleanFeeUnitPrice();
        if (this$siteExternalWallCleanFeeUnitPrice == null ? other$siteExternalWallCleanFeeUnitPrice != null : !this$siteExternalWallCleanFeeUnitPrice.equals(other$siteExternalWallCleanFeeUnitPrice))
            return false;
        final Object this$siteCanteenFeeUnitPrice = this.getSiteCanteenFeeUnitPrice();
        final Object other$siteCanteenFeeUnitPrice = other.getSiteCanteenFeeUnitPrice();
        if (this$siteCanteenFeeUnitPrice == null ? other$siteCanteenFeeUnitPrice != null : !this$siteCanteenFeeUnitPrice.equals(other$siteCanteenFeeUnitPrice))
            return false;
        final Object this$siteDisinfectionUnitPrice = this.getSiteDisinfectionUnitPrice();
        final Object other$siteDisinfectionUnitPrice = other.getSiteDisinfectionUnitPrice();
        if (this$siteDisinfectionUnitPrice == null ? other$siteDisinfectionUnitPrice != null : !this$siteDisinfectionUnitPrice.equals(other$siteDisinfectionUnitPrice))
            return false;
        final Object this$siteMarketingCampaignCoopFeeUnitPrice = this.getSiteMarketingCampaignCoopFeeUnitPrice();
        final Object other$siteMarketingCampaignCoopFeeUnitPrice = other.getSiteMarketingCampaignCoopFeeUnitPrice();
        if (this$siteMarketingCampaignCoopFeeUnitPrice == null ? other$siteMarketingCampaignCoopFeeUnitPrice != null : !this$siteMarketingCampaignCoopFeeUnitPrice.equals(other$siteMarketingCampaignCoopFeeUnitPrice))
            return false;
        final Object this$siteReclamationCleanFeeUnitPrice = this.getSiteReclamationCleanFeeUnitPrice();
        final Object other$siteReclamationCleanFeeUnitPrice = other.getSiteReclamationCleanFeeUnitPrice();
        if (this$siteReclamationCleanFeeUnitPrice == null ? other$siteReclamationCleanFeeUnitPrice != null : !this$siteReclamationCleanFeeUnitPrice.equals(other$siteReclamationCleanFeeUnitPrice))
            return false;
        final Object this$siteReclamationArea = this.getSiteReclamationArea();
        final Object other$siteReclamationArea = other.getSiteReclamationArea();
        if (this$siteReclamationArea == null ? other$siteReclamationArea != null : !this$siteReclamationArea.equals(other$siteReclamationArea))
            return false;
        final Object this$earlyInterventionFeeUnitPrice = this.getEarlyInterventionFeeUnitPrice();
        final Object other$earlyInterventionFeeUnitPrice = other.getEarlyInterventionFeeUnitPrice();
        if (this$earlyInterventionFeeUnitPrice == null ? other$earlyInterventionFeeUnitPrice != null : !this$earlyInterventionFeeUnitPrice.equals(other$earlyInterventionFeeUnitPrice))
            return false;
        final Object this$establishmentMaterialFee = this.getEstablishmentMaterialFee();
        final Object other$establishmentMaterialFee = other.getEstablishmentMaterialFee();
        if (this$establishmentMaterialFee == null ? other$establishmentMaterialFee != null : !this$establishmentMaterialFee.equals(other$establishmentMaterialFee))
            return false;
        // These two dates carry the day-only pattern for JSON but are compared here to the
        // millisecond, like every other Date.
        final Object this$earlyInterventionFeeStartDate = this.getEarlyInterventionFeeStartDate();
        final Object other$earlyInterventionFeeStartDate = other.getEarlyInterventionFeeStartDate();
        if (this$earlyInterventionFeeStartDate == null ? other$earlyInterventionFeeStartDate != null : !this$earlyInterventionFeeStartDate.equals(other$earlyInterventionFeeStartDate))
            return false;
        final Object this$earlyInterventionFeeEndDate = this.getEarlyInterventionFeeEndDate();
        final Object other$earlyInterventionFeeEndDate = other.getEarlyInterventionFeeEndDate();
        if (this$earlyInterventionFeeEndDate == null ? other$earlyInterventionFeeEndDate != null : !this$earlyInterventionFeeEndDate.equals(other$earlyInterventionFeeEndDate))
            return false;
        final Object this$totalBuildingArea = this.getTotalBuildingArea();
        final Object other$totalBuildingArea = other.getTotalBuildingArea();
        if (this$totalBuildingArea == null ? other$totalBuildingArea != null : !this$totalBuildingArea.equals(other$totalBuildingArea))
            return false;
        final Object this$contractName = this.getContractName();
        final Object other$contractName = other.getContractName();
        if (this$contractName == null ? other$contractName != null : !this$contractName.equals(other$contractName))
            return false;
        final Object this$contractPartBName = this.getContractPartBName();
        final Object other$contractPartBName = other.getContractPartBName();
        if (this$contractPartBName == null ? other$contractPartBName != null : !this$contractPartBName.equals(other$contractPartBName))
            return false;
        // Location names are compared in addition to their codes, so the same code with a
        // differently spelled name counts as a difference.
        final Object this$provinceName = this.getProvinceName();
        final Object other$provinceName = other.getProvinceName();
        if (this$provinceName == null ? other$provinceName != null : !this$provinceName.equals(other$provinceName))
            return false;
        final Object this$cityName = this.getCityName();
        final Object other$cityName = other.getCityName();
        if (this$cityName == null ? other$cityName != null : !this$cityName.equals(other$cityName)) return false;
        final Object this$areaName = this.getAreaName();
        final Object other$areaName = other.getAreaName();
        if (this$areaName == null ? other$areaName != null : !this$areaName.equals(other$areaName)) return false;
        final Object this$agencyServiceFee = this.getAgencyServiceFee();
        final Object other$agencyServiceFee = other.getAgencyServiceFee();
        if (this$agencyServiceFee == null ? other$agencyServiceFee != null : !this$agencyServiceFee.equals(other$agencyServiceFee))
            return false;
        final Object this$undertakingInspectionIncome = this.getUndertakingInspectionIncome();
        final Object other$undertakingInspectionIncome = other.getUndertakingInspectionIncome();
        if (this$undertakingInspectionIncome == null ? other$undertakingInspectionIncome != null : !this$undertakingInspectionIncome.equals(other$undertakingInspectionIncome))
            return false;
        final Object this$areaFee = this.getAreaFee();
        final Object other$areaFee = other.getAreaFee();
        if (this$areaFee == null ? other$areaFee != null : !this$areaFee.equals(other$areaFee)) return false;
        final Object this$populationFee = this.getPopulationFee();
        final Object other$populationFee = other.getPopulationFee();
        if (this$populationFee == null ? other$populationFee != null : !this$populationFee.equals(other$populationFee))
            return false;
        final Object this$reclamationFee = this.getReclamationFee();
        final Object other$reclamationFee = other.getReclamationFee();
        if (this$reclamationFee == null ? other$reclamationFee != null : !this$reclamationFee.equals(other$reclamationFee))
            return false;
        
        // The last field checked. A field added to the class needs its own block here, or two
        // records differing only in that field would compare equal.
        final Object this$targetPosition = this.getTargetPosition();
        final Object other$targetPosition = other.getTargetPosition();
        if (this$targetPosition == null ? other$targetPosition != null : !this$targetPosition.equals(other$targetPosition))
            return false;
        
        // Reached only when all sixty-six comparisons matched.
        return true;
    }

    /**
     * Protected hook that equals calls on the other object. It accepts any instance of this class
     * or a subclass; a subclass that adds fields to equality overrides it to require its own type,
     * keeping a.equals(b) and b.equals(a) in step.
     */
    protected boolean canEqual(Object other) {
        return other instanceof BcrmContractChange;
    }

    /**
     * Folds every field into one int, using the same fields as equals, so equal records give equal
     * hashes as the equals/hashCode contract requires. Reordering the terms changes every hash
     * value but not which objects are equal.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 before adding the next field's hash, so a
        // field's position affects the total.
        final int PRIME = 59;
        // Starts at 1 so even an all-null record yields a fixed value. int overflow during the
        // sixty-six steps wraps silently, as Java defines, and the result stays deterministic.
        int result = 1;
        final Object $id = this.getId();
        // Trace for id = 5L and contractId = null: result = 1 * 59 + 5 = 64, since
        // Long.hashCode(5) is 5; then 64 * 59 + 43 = 3819, with 43 used for the null. Each later
        // field continues from that value.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $contractId = this.getContractId();
        result = result * PRIME + ($contractId == null ? 43 : $contractId.hashCode());
        final Object $contractFile = this.getContractFile();
        result = result * PRIME + ($contractFile == null ? 43 : $contractFile.hashCode());
        final Object $customerId = this.getCustomerId();
        result = result * PRIME + ($customerId == null ? 43 : $customerId.hashCode());
        final Object $version = this.getVersion();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        final Object $createUserId = this.getCreateUserId();
        result = result * PRIME + ($createUserId == null ? 43 : $createUserId.hashCode());
        final Object $isSealUsed = this.getIsSealUsed();
        result = result * PRIME + ($isSealUsed == null ? 43 : $isSealUsed.hashCode());
        final Object $association = this.getAssociation();
        result = result * PRIME + ($association == null ? 43 : $association.hashCode());
        final Object $serviceContractType = this.getServiceContractType();
        result = result * PRIME + ($serviceContractType == null ? 43 : $serviceContractType.hashCode());
        final Object $region = this.getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        final Object $projectStarLevel = this.getProjectStarLevel();
        result = result * PRIME + ($projectStarLevel == null ? 43 : $projectStarLevel.hashCode());
        final Object $settlementMethod = this.getSettlementMethod();
        result = result * PRIME + ($settlementMethod == null ? 43 : $settlementMethod.hashCode());
        final Object $settlementType = this.getSettlementType();
        result = result * PRIME + ($settlementType == null ? 43 : $settlementType.hashCode());
        final Object $propertyType = this.getPropertyType();
        result = result * PRIME + ($propertyType == null ? 43 : $propertyType.hashCode());
        final Object $sealCategory = this.getSealCategory();
        result = result * PRIME + ($sealCategory == null ? 43 : $sealCategory.hashCode());
        final Object $contractPartBId = this.getContractPartBId();
        result = result * PRIME + ($contractPartBId == null ? 43 : $contractPartBId.hashCode());
        final Object $contractMode = this.getContractMode();
        result = result * PRIME + ($contractMode == null ? 43 : $contractMode.hashCode());
        final Object $projectId = this.getProjectId();
        result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
        final Object $contractNum = this.getContractNum();
        result = result * PRIME + ($contractNum == null ? 43 : $contractNum.hashCode());
        final Object $province = this.getProvince();
        result = result * PRIME + ($province == null ? 43 : $province.hashCode());
        final Object $city = this.getCity();
        result = result * PRIME + ($city == null ? 43 : $city.hashCode());
        final Object $area = this.getArea();
        result = result * PRIME + ($area == null ? 43 : $area.hashCode());
        final Object $peopleNumber = this.getPeopleNumber();
        result = result * PRIME + ($peopleNumber == null ? 43 : $peopleNumber.hashCode());
        // String.hashCode depends on every character, so names that differ only in case or
        // trailing spaces hash apart, consistent with the case-sensitive equals.
        final Object $customerName = this.getCustomerName();
        result = result * PRIME + ($customerName == null ? 43 : $customerName.hashCode());
        // Date.hashCode mixes the high and low halves of getTime, so it agrees with Date.equals,
        // which compares the same millisecond value.
        final Object $startDate = this.getStartDate();
        result = result * PRIME + ($startDate == null ? 43 : $startDate.hashCode());
        final Object $endDate = this.getEndDate();
        result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
        // BigDecimal.hashCode includes the scale, matching its scale-sensitive equals: 5 hashes to
        // 31 * 5 + 0 = 155, while 5.00 (unscaled 500, scale 2) hashes to 31 * 500 + 2 = 15502.
        final Object $contractFee = this.getContractFee();
        result = result * PRIME + ($contractFee == null ? 43 : $contractFee.hashCode());
        final Object $contractArea = this.getContractArea();
        result = result * PRIME + ($contractArea == null ? 43 : $contractArea.hashCode());
        final Object $effectiveDate = this.getEffectiveDate();
        result = result * PRIME + ($effectiveDate == null ? 43 : $effectiveDate.hashCode());
        final Object $invalidDate = this.getInvalidDate();
        result = result * PRIME + ($invalidDate == null ? 43 : $invalidDate.hashCode());
        final Object $createUserName = this.getCreateUserName();
        result = result * PRIME + ($createUserName == null ? 43 : $createUserName.hashCode());
        final Object $createDate = this.getCreateDate();
        result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
        final Object $contractResourceInfo = this.getContractResourceInfo();
        result = result * PRIME + ($contractResourceInfo == null ? 43 : $contractResourceInfo.hashCode());
        final Object $contractCollectionPlanInfo = this.getContractCollectionPlanInfo();
        result = result * PRIME + ($contractCollectionPlanInfo == null ? 43 : $contractCollectionPlanInfo.hashCode());
        final Object $changeDescription = this.getChangeDescription();
        result = result * PRIME + ($changeDescription == null ? 43 : $changeDescription.hashCode());
        final Object $suppleAgreement = this.getSuppleAgreement();
        result = result * PRIME + ($suppleAgreement == null ? 43 : $suppleAgreement.hashCode());
        final Object $toDelCollectionPlanId = this.getToDelCollectionPlanId();
        result = result * PRIME + ($toDelCollectionPlanId == null ? 43 : $toDelCollectionPlanId.hashCode());
        final Object $projectAddress = this.getProjectAddress();
        result = result * PRIME + ($projectAddress == null ? 43 : $projectAddress.hashCode());
        final Object $contractSummary = this.getContractSummary();
        result = result * PRIME + ($contractSummary == null ? 43 : $contractSummary.hashCode());
        final Object $siteLaborFeeUnitPrice = this.getSiteLaborFeeUnitPrice();
        result = result * PRIME + ($siteLaborFeeUnitPrice == null ? 43 : $siteLaborFeeUnitPrice.hashCode());
        final Object $siteServiceFeeUnitPrice = this.getSiteServiceFeeUnitPrice();
        result = result * PRIME + ($siteServiceFeeUnitPrice == null ? 43 : $siteServiceFeeUnitPrice.hashCode());
        final Object $siteOrganizationFee = this.getSiteOrganizationFee();
        result = result * PRIME + ($siteOrganizationFee == null ? 43 : $siteOrganizationFee.hashCode());
        final Object $siteMonthlyConsumptionFeeUnitPrice = this.getSiteMonthlyConsumptionFeeUnitPrice();
        result = result * PRIME + ($siteMonthlyConsumptionFeeUnitPrice == null ? 43 : $siteMonthlyConsumptionFeeUnitPrice.hashCode());
        final Object $siteGarbageRemoveFeeUnitPrice = this.getSiteGarbageRemoveFeeUnitPrice();
        result = result * PRIME + ($siteGarbageRemoveFeeUnitPrice == null ? 43 : $siteGarbageRemoveFeeUnitPrice.hashCode());
        final Object $siteExternalWallCleanFeeUnitPrice = this.getSiteExternalWallCleanFeeUnitPrice();
        result = result * PRIME + ($siteExternalWallCleanFeeUnitPrice == null ? 43 : $siteExternalWallCleanFeeUnitPrice.hashCode());
        final Object $siteCanteenFeeUnitPrice = this.getSiteCanteenFeeUnitPrice();
        result = result * PRIME + ($siteCanteenFeeUnitPrice == null ? 43 : $siteCanteenFeeUnitPrice.hashCode());
        final Object $siteDisinfectionUnitPrice = this.getSiteDisinfectionUnitPrice();
        result = result * PRIME + ($siteDisinfectionUnitPrice == null ? 43 : $siteDisinfectionUnitPrice.hashCode());
        final Object $siteMarketingCampaignCoopFeeUnitPrice = this.getSiteMarketingCampaignCoopFeeUnitPrice();
        result = result * PRIME + ($siteMarketingCampaignCoopFeeUnitPrice == null ? 43 : $siteMarketingCampaignCoopFeeUnitPrice.hashCode());
        final Object $siteReclamationCleanFeeUnitPrice = this.getSiteReclamationCleanFeeUnitPrice();
        result = result * PRIME + ($siteReclamationCleanFeeUnitPrice == null ? 43 : $siteReclamationCleanFeeUnitPrice.hashCode());
        final Object $siteReclamationArea = this.getSiteReclamationArea();
        result = result * PRIME + ($siteReclamationArea == null ? 43 : $siteReclamationArea.hashCode());
        final Object $earlyInterventionFeeUnitPrice = this.getEarlyInterventionFeeUnitPrice();
        result = result * PRIME + ($earlyInterventionFeeUnitPrice == null ? 43 : $earlyInterventionFeeUnitPrice.hashCode());
        final Object $establishmentMaterialFee = this.getEstablishmentMaterialFee();
        result = result * PRIME + ($establishmentMaterialFee == null ? 43 : $establishmentMaterialFee.hashCode());
        final Object $earlyInterventionFeeStartDate = this.getEarlyInterventionFeeStartDate();
        result = result * PRIME + ($earlyInterventionFeeStartDate == null ? 43 : $earlyInterventionFeeStartDate.hashCode());
        final Object $earlyInterventionFeeEndDate = this.getEarlyInterventionFeeEndDate();
        result = result * PRIME + ($earlyInterventionFeeEndDate == null ? 43 : $earlyInterventionFeeEndDate.hashCode());
        final Object $totalBuildingArea = this.getTotalBuildingArea();
        result = result * PRIME + ($totalBuildingArea == null ? 43 : $totalBuildingArea.hashCode());
        final Object $contractName = this.getContractName();
        result = result * PRIME + ($contractName == null ? 43 : $contractName.hashCode());
        final Object $contractPartBName = this.getContractPartBName();
        result = result * PRIME + ($contractPartBName == null ? 43 : $contractPartBName.hashCode());
        final Object $provinceName = this.getProvinceName();
        result = result * PRIME + ($provinceName == null ? 43 : $provinceName.hashCode());
        final Object $cityName = this.getCityName();
        result = result * PRIME + ($cityName == null ? 43 : $cityName.hashCode());
        final Object $areaName = this.getAreaName();
        result = result * PRIME + ($areaName == null ? 43 : $areaName.hashCode());
        final Object $agencyServiceFee = this.getAgencyServiceFee();
        result = result * PRIME + ($agencyServiceFee == null ? 43 : $agencyServiceFee.hashCode());
        final Object $undertakingInspectionIncome = this.getUndertakingInspectionIncome();
        result = result * PRIME + ($undertakingInspectionIncome == null ? 43 : $undertakingInspectionIncome.hashCode());
        final Object $areaFee = this.getAreaFee();
        result = result * PRIME + ($areaFee == null ? 43 : $areaFee.hashCode());
        final Object $populationFee = this.getPopulationFee();
        result = result * PRIME + ($populationFee == null ? 43 : $populationFee.hashCode());
        final Object $reclamationFee = this.getReclamationFee();
        result = result * PRIME + ($reclamationFee == null ? 43 : $reclamationFee.hashCode());
        // Last term. A field added to equals must also get a term here; a field added here but not
        // to equals would let equal objects hash differently.
        final Object $targetPosition = this.getTargetPosition();
        result = result * PRIME + ($targetPosition == null ? 43 : $targetPosition.hashCode());
        
        // The value changes whenever any setter changes a field, so it is not stable for a record
        // that is edited after being hashed.
        return result;
    }

    /**
     * Builds a single line of name=value pairs for all sixty-six fields in declaration order, by
     * string concatenation through the getters.
     */
    @Override
    public String toString() {
        // Nulls print as the word null. Dates print through Date.toString in the JVM's default
        // time zone, not with the JSONField patterns. BigDecimals print through their own
        // toString, which can use exponent form: new BigDecimal("1E+3") prints 1E+3. Text fields
        // such as changeDescription appear in full with no escaping or truncation, so commas or
        // parentheses inside a value make the output ambiguous to parse back.
        return "BcrmContractChange(id=" + this.getId() + ", contractId=" + this.getContractId() + ", contractFile=" + this.getContractFile() + ", customerId=" + this.getCustomerId() + ", customerName=" + this.getCustomerName() + ", version=" + this.getVersion() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", contractFee=" + this.getContractFee() + ", contractArea=" + this.getContractArea() + ", effectiveDate=" + this.getEffectiveDate() + ", invalidDate=" + this.getInvalidDate() + ", createUserId=" + this.getCreateUserId() + ", createUserName=" + this.getCreateUserName() + ", createDate=" + this.getCreateDate() + ", contractResourceInfo=" + this.getContractResourceInfo() + ", contractCollectionPlanInfo=" + this.getContractCollectionPlanInfo() + ", changeDescription=" + this.getChangeDescription() + ", suppleAgreement=" + this.getSuppleAgreement() + ", isSealUsed=" + this.getIsSealUsed() + ", toDelCollectionPlanId=" + this.getToDelCollectionPlanId() + ", association=" + this.getAssociation() + ", serviceContractType=" + this.getServiceContractType() + ", region=" + this.getRegion() + ", projectStarLevel=" + this.getProjectStarLevel() + ", projectAddress=" + this.getProjectAddress() + ", settlementMethod=" + this.getSettlementMethod() + ", settlementType=" + this.getSettlementType() + ", contractSummary=" + this.getContractSummary() + ", siteLaborFeeUnitPrice=" + this.getSiteLaborFeeUnitPrice() + ", siteServiceFeeUnitPrice=" + this.getSiteServiceFeeUnitPrice() + ", siteOrganizationFee=" + this.getSiteOrganizationFee() + ", siteMonthlyConsumptionFeeUnitPrice=" + this.getSiteMonthlyConsumptionFeeUnitPrice() + ", siteGarbageRemoveFeeUnitPrice=" + this.getSiteGarbageRemoveFeeUnitPrice() + ", siteExternalWallCleanFeeUnitPrice=" + this.getSiteExternalWallCleanFeeUnitPrice() + ", siteCanteenFeeUnitPrice=" + this.getSiteCanteenFeeUnitPrice() + ", siteDisinfectionUnitPrice=" + this.getSiteDisinfectionUnitPrice() + ", siteMarketingCampaignCoopFeeUnitPrice=" + this.getSiteMarketingCampaignCoopFeeUnitPrice() + ", siteReclamationCleanFeeUnitPrice=" + this.getSiteReclamationCleanFeeUnitPrice() + ", siteReclamationArea=" + this.getSiteReclamationArea() + ", propertyType=" + this.getPropertyType() + ", earlyInterventionFeeUnitPrice=" + this.getEarlyInterventionFeeUnitPrice() + ", establishmentMaterialFee=" + this.getEstablishmentMaterialFee() + ", earlyInterventionFeeStartDate=" + this.getEarlyInterventionFeeStartDate() + ", earlyInterventionFeeEndDate=" + this.getEarlyInterventionFeeEndDate() + ", totalBuildingArea=" + this.getTotalBuildingArea() + ", contractName=" + this.getContractName() + ", sealCategory=" + this.getSealCategory() + ", contractPartBId=" + this.getContractPartBId() + ", contractPartBName=" + this.getContractPartBName() + ", contractMode=" + this.getContractMode() + ", projectId=" + this.getProjectId() + ", contractNum=" + this.getContractNum() + ", province=" + this.getProvince() + ", provinceName=" + this.getProvinceName() + ", city=" + this.getCity() + ", cityName=" + this.getCityName() + ", area=" + this.getArea() + ", areaName=" + this.getAreaName() + ", peopleNumber=" + this.getPeopleNumber() + ", agencyServiceFee=" + this.getAgencyServiceFee() + ", undertakingInspectionIncome=" + this.getUndertakingInspectionIncome() + ", areaFee=" + this.getAreaFee() + ", populationFee=" + this.getPopulationFee() + ", reclamationFee=" + this.getReclamationFee() + ", targetPosition=" + this.getTargetPosition() + ")";
    }
}
