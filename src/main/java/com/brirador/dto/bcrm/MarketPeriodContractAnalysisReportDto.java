/*
 * Holds one row of a receivables-by-period report together with the filter values used to ask for
 * it, and gives it value semantics for sets, maps and comparisons. Single-value filters sit beside
 * plural-named String fields, and the year range bounds are plain strings, while the report date
 * and year are Dates that fastjson formats. The equals, canEqual and hashCode methods agree with
 * each other. Each first defers to AbstractEntity, then walks all eighteen fields declared here in
 * one fixed order. Two objects match only if the inherited part and every one of those fields
 * match. The accessors do no checks or conversion, so every field may be null.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MarketPeriodContractAnalysisReportDto extends AbstractEntity implements Serializable{

	/**
	 * The serialization ID is fixed rather than computed from the class shape, so adding or
	 * removing fields does not by itself stop older serialized forms from being read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Fastjson writes this as year-month-day only, so two dates on the same day but at different
	 * times look identical in JSON yet still differ under equals.
	 */
	@JSONField(format = "yyyy-MM-dd")
    private Date receivablesDate;
	
	/** 年份 */
	@JSONField(format = "yyyy")
	private Date receivablesYear;
	
    /**
     * The range bounds are Strings, so no fastjson date format applies to them. Equality is by
     * exact text, so a bound with a stray space differs from one without.
     */
    private String receivablesYear_start;

    /**
     * This bound is compared and hashed as text, just like the start bound, and nothing here
     * checks that the end comes after the start.
     */
    private String receivablesYear_end;
    
    /** 物业公司 */
    private String propertyCompany;
    
    /**
     * The plural-named fields are single Strings, so equals compares the whole text, and the same
     * items in another order produce an unequal object.
     */
    private String propertyCompanies;
    
    /** 地产公司 */
    private String realEstateCompany;
    
    /**
     * This field is compared as one whole String, exactly like the plural property-company field.
     */
    private String realEstateCompanies;

	/** 项目 */
    private String projectName;
	
	/** 项目ID */
    private String projectId;
	
	/**
	 * Project IDs are Strings here, both the single one and the plural one, so they are compared
	 * as text rather than as numbers.
	 */
	private String projectIds;
    
    //--项目类型
    private String projectType;
    
    /**
     * This field is compared as one whole String, like the other plural-named fields.
     */
    private String projectTypes;
    
    //--项目类型名称
    private String projectTypeName;
    
    //--年度应收--合计值---总应收费用【实际】
    private BigDecimal totalActualReceivablesFee;
    
    //--合计--当年付款金额---总回款欠费金额【实际】
    private BigDecimal totalActualReceivablesBalance;
    
    //--合计--欠上年费用的回款---总回款费用【实际】
    private BigDecimal totalActualReceivablesFeeLast;
    
    //--年度回款率---回款率
    private String totalCollectionRate;

	/**
	 * The checks run in order: identity, type, the other side's canEqual, the inherited state,
	 * then each field. The method stops at the first mismatch.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MarketPeriodContractAnalysisReportDto))
			return false;
		MarketPeriodContractAnalysisReportDto other = (MarketPeriodContractAnalysisReportDto) o;
		// Asking the other object lets a subclass that overrides canEqual refuse equality with
		// this class, which keeps a.equals(b) and b.equals(a) in agreement.
		if (!other.canEqual(this))
			return false;
		// The state held in AbstractEntity must also match under its own equals before any field
		// here is looked at.
		if (!super.equals(o))
			return false;
		// Each field uses the same null-safe test: both null counts as equal, one null counts as
		// unequal, and otherwise the field's own equals decides.
		Object this$receivablesDate = getReceivablesDate(), other$receivablesDate = other.getReceivablesDate();
		if ((this$receivablesDate == null) ? (other$receivablesDate != null) : !this$receivablesDate.equals(other$receivablesDate))
			return false;
		// Dates compare by exact instant, so two values in the same year but at different moments
		// are unequal even though the yyyy JSON output is the same.
		Object this$receivablesYear = getReceivablesYear(), other$receivablesYear = other.getReceivablesYear();
		if ((this$receivablesYear == null) ? (other$receivablesYear != null) : !this$receivablesYear.equals(other$receivablesYear))
			return false;
		Object this$receivablesYear_start = getReceivablesYear_start(), other$receivablesYear_start = other.getReceivablesYear_start();
		if ((this$receivablesYear_start == null) ? (other$receivablesYear_start != null) : !this$receivablesYear_start.equals(other$receivablesYear_start))
			return false;
		Object this$receivablesYear_end = getReceivablesYear_end(), other$receivablesYear_end = other.getReceivablesYear_end();
		if ((this$receivablesYear_end == null) ? (other$receivablesYear_end != null) : !this$receivablesYear_end.equals(other$receivablesYear_end))
			return false;
		Object this$propertyCompany = getPropertyCompany(), other$propertyCompany = other.getPropertyCompany();
		if ((this$propertyCompany == null) ? (other$propertyCompany != null) : !this$propertyCompany.equals(other$propertyCompany))
			return false;
		Object this$propertyCompanies = getPropertyCompanies(), other$propertyCompanies = other.getPropertyCompanies();
		if ((this$propertyCompanies == null) ? (other$propertyCompanies != null) : !this$propertyCompanies.equals(other$propertyCompanies))
			return false;
		Object this$realEstateCompany = getRealEstateCompany(), other$realEstateCompany = other.getRealEstateCompany();
		if ((this$realEstateCompany == null) ? (other$realEstateCompany != null) : !this$realEstateCompany.equals(other$realEstateCompany))
			return false;
		Object this$realEstateCompanies = getRealEstateCompanies(), other$realEstateCompanies = other.getRealEstateCompanies();
		if ((this$realEstateCompanies == null) ? (other$realEstateCompanies != null) : !this$realEstateCompanies.equals(other$realEstateCompanies))
			return false;
		Object this$projectName = getProjectName(), other$projectName = other.getProjectName();
		if ((this$projectName == null) ? (other$projectName != null) : !this$projectName.equals(other$projectName))
			return false;
		Object this$projectId = getProjectId(), other$projectId = other.getProjectId();
		if ((this$projectId == null) ? (other$projectId != null) : !this$projectId.equals(other$projectId))
			return false;
		Object this$projectIds = getProjectIds(), other$projectIds = other.getProjectIds();
		if ((this$projectIds == null) ? (other$projectIds != null) : !this$projectIds.equals(other$projectIds))
			return false;
		Object this$projectType = getProjectType(), other$projectType = other.getProjectType();
		if ((this$projectType == null) ? (other$projectType != null) : !this$projectType.equals(other$projectType))
			return false;
		Object this$projectTypes = getProjectTypes(), other$projectTypes = other.getProjectTypes();
		if ((this$projectTypes == null) ? (other$projectTypes != null) : !this$projectTypes.equals(other$projectTypes))
			return false;
		Object this$projectTypeName = getProjectTypeName(), other$projectTypeName = other.getProjectTypeName();
		if ((this$projectTypeName == null) ? (other$projectTypeName != null) : !this$projectTypeName.equals(other$projectTypeName))
			return false;
		// BigDecimal equals also compares scale, so 1.0 and 1.00 make the objects unequal, even
		// though the amounts have the same value.
		Object this$totalActualReceivablesFee = getTotalActualReceivablesFee(), other$totalActualReceivablesFee = other.getTotalActualReceivablesFee();
		if ((this$totalActualReceivablesFee == null) ? (other$totalActualReceivablesFee != null) : !this$totalActualReceivablesFee.equals(other$totalActualReceivablesFee))
			return false;
		Object this$totalActualReceivablesBalance = getTotalActualReceivablesBalance(), other$totalActualReceivablesBalance = other.getTotalActualReceivablesBalance();
		if ((this$totalActualReceivablesBalance == null) ? (other$totalActualReceivablesBalance != null) : !this$totalActualReceivablesBalance.equals(other$totalActualReceivablesBalance))
			return false;
		Object this$totalActualReceivablesFeeLast = getTotalActualReceivablesFeeLast(), other$totalActualReceivablesFeeLast = other.getTotalActualReceivablesFeeLast();
		if ((this$totalActualReceivablesFeeLast == null) ? (other$totalActualReceivablesFeeLast != null) : !this$totalActualReceivablesFeeLast.equals(other$totalActualReceivablesFeeLast))
			return false;
		// The rate is a String, so two rates with the same value but different text are unequal.
		Object this$totalCollectionRate = getTotalCollectionRate(), other$totalCollectionRate = other.getTotalCollectionRate();
		// The last field's test is negated and returned directly, so the method returns true only
		// when every earlier check has passed.
		return !((this$totalCollectionRate == null) ? (other$totalCollectionRate != null) : !this$totalCollectionRate.equals(other$totalCollectionRate));
	}

	/**
	 * Subclasses that add fields can override this to return false for plain instances of this
	 * class.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof MarketPeriodContractAnalysisReportDto;
	}

	@Override
	public int hashCode() {
		int PRIME = 59;
		// Seeding with the inherited hash keeps hashCode consistent with equals, which also
		// consults the superclass.
		int result = super.hashCode();
		Object $receivablesDate = getReceivablesDate();
		// Each field folds in as result times 59 plus its hash, with 43 standing in for null. For
		// example, a seed of 1 with a null date gives 1×59+43 = 102. Int overflow simply wraps.
		result = result * 59 + (($receivablesDate == null) ? 43 : $receivablesDate.hashCode());
		Object $receivablesYear = getReceivablesYear();
		result = result * 59 + (($receivablesYear == null) ? 43 : $receivablesYear.hashCode());
		Object $receivablesYear_start = getReceivablesYear_start();
		result = result * 59 + (($receivablesYear_start == null) ? 43 : $receivablesYear_start.hashCode());
		Object $receivablesYear_end = getReceivablesYear_end();
		result = result * 59 + (($receivablesYear_end == null) ? 43 : $receivablesYear_end.hashCode());
		Object $propertyCompany = getPropertyCompany();
		result = result * 59 + (($propertyCompany == null) ? 43 : $propertyCompany.hashCode());
		Object $propertyCompanies = getPropertyCompanies();
		result = result * 59 + (($propertyCompanies == null) ? 43 : $propertyCompanies.hashCode());
		Object $realEstateCompany = getRealEstateCompany();
		result = result * 59 + (($realEstateCompany == null) ? 43 : $realEstateCompany.hashCode());
		Object $realEstateCompanies = getRealEstateCompanies();
		result = result * 59 + (($realEstateCompanies == null) ? 43 : $realEstateCompanies.hashCode());
		Object $projectName = getProjectName();
		result = result * 59 + (($projectName == null) ? 43 : $projectName.hashCode());
		Object $projectId = getProjectId();
		result = result * 59 + (($projectId == null) ? 43 : $projectId.hashCode());
		Object $projectIds = getProjectIds();
		result = result * 59 + (($projectIds == null) ? 43 : $projectIds.hashCode());
		Object $projectType = getProjectType();
		result = result * 59 + (($projectType == null) ? 43 : $projectType.hashCode());
		Object $projectTypes = getProjectTypes();
		result = result * 59 + (($projectTypes == null) ? 43 : $projectTypes.hashCode());
		Object $projectTypeName = getProjectTypeName();
		result = result * 59 + (($projectTypeName == null) ? 43 : $projectTypeName.hashCode());
		Object $totalActualReceivablesFee = getTotalActualReceivablesFee();
		// BigDecimal hashes depend on scale as well as value, matching its equals, so 1.0 and 1.00
		// usually hash differently.
		result = result * 59 + (($totalActualReceivablesFee == null) ? 43 : $totalActualReceivablesFee.hashCode());
		Object $totalActualReceivablesBalance = getTotalActualReceivablesBalance();
		result = result * 59 + (($totalActualReceivablesBalance == null) ? 43 : $totalActualReceivablesBalance.hashCode());
		Object $totalActualReceivablesFeeLast = getTotalActualReceivablesFeeLast();
		result = result * 59 + (($totalActualReceivablesFeeLast == null) ? 43 : $totalActualReceivablesFeeLast.hashCode());
		Object $totalCollectionRate = getTotalCollectionRate();
		// The field order here must match the order in equals only in spirit: any added field has
		// to be included in both methods, or equal objects could hash differently.
		return result * 59 + (($totalCollectionRate == null) ? 43 : $totalCollectionRate.hashCode());
	}

	/**
	 * Getters return the stored references as they are, so a caller that changes a returned Date
	 * changes this object's state and its hash.
	 */
	public Date getReceivablesDate() {
		return this.receivablesDate;
	}

	public Date getReceivablesYear() {
		return this.receivablesYear;
	}

	public String getReceivablesYear_start() {
		return this.receivablesYear_start;
	}

	public String getReceivablesYear_end() {
		return this.receivablesYear_end;
	}

	public String getPropertyCompany() {
		return this.propertyCompany;
	}

	public String getPropertyCompanies() {
		return this.propertyCompanies;
	}

	public String getRealEstateCompany() {
		return this.realEstateCompany;
	}

	public String getRealEstateCompanies() {
		return this.realEstateCompanies;
	}

	public String getProjectName() {
		return this.projectName;
	}

	public String getProjectId() {
		return this.projectId;
	}

	public String getProjectIds() {
		return this.projectIds;
	}

	public String getProjectType() {
		return this.projectType;
	}

	public String getProjectTypes() {
		return this.projectTypes;
	}

	public String getProjectTypeName() {
		return this.projectTypeName;
	}

	public BigDecimal getTotalActualReceivablesFee() {
		return this.totalActualReceivablesFee;
	}

	public BigDecimal getTotalActualReceivablesBalance() {
		return this.totalActualReceivablesBalance;
	}

	public BigDecimal getTotalActualReceivablesFeeLast() {
		return this.totalActualReceivablesFeeLast;
	}

	public String getTotalCollectionRate() {
		return this.totalCollectionRate;
	}

	/**
	 * Setters store the argument as given, without checks or copies, so null and out-of-range
	 * values are accepted.
	 */
	public void setReceivablesDate(Date receivablesDate) {
		this.receivablesDate = receivablesDate;
	}

	public void setReceivablesYear(Date receivablesYear) {
		this.receivablesYear = receivablesYear;
	}

	public void setReceivablesYear_start(String receivablesYear_start) {
		this.receivablesYear_start = receivablesYear_start;
	}

	public void setReceivablesYear_end(String receivablesYear_end) {
		this.receivablesYear_end = receivablesYear_end;
	}

	public void setPropertyCompany(String propertyCompany) {
		this.propertyCompany = propertyCompany;
	}

	public void setPropertyCompanies(String propertyCompanies) {
		this.propertyCompanies = propertyCompanies;
	}

	public void setRealEstateCompany(String realEstateCompany) {
		this.realEstateCompany = realEstateCompany;
	}

	public void setRealEstateCompanies(String realEstateCompanies) {
		this.realEstateCompanies = realEstateCompanies;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setProjectIds(String projectIds) {
		this.projectIds = projectIds;
	}

	public void setProjectType(String projectType) {
		this.projectType = projectType;
	}

	public void setProjectTypes(String projectTypes) {
		this.projectTypes = projectTypes;
	}

	public void setProjectTypeName(String projectTypeName) {
		this.projectTypeName = projectTypeName;
	}

	public void setTotalActualReceivablesFee(BigDecimal totalActualReceivablesFee) {
		this.totalActualReceivablesFee = totalActualReceivablesFee;
	}

	public void setTotalActualReceivablesBalance(BigDecimal totalActualReceivablesBalance) {
		this.totalActualReceivablesBalance = totalActualReceivablesBalance;
	}

	public void setTotalActualReceivablesFeeLast(BigDecimal totalActualReceivablesFeeLast) {
		this.totalActualReceivablesFeeLast = totalActualReceivablesFeeLast;
	}

	public void setTotalCollectionRate(String totalCollectionRate) {
		this.totalCollectionRate = totalCollectionRate;
	}

	/**
	 * Only the fields declared here are listed, not the inherited ones. Dates print through
	 * Date.toString, not through the fastjson patterns.
	 */
	@Override
	public String toString() {
		return "MarketPeriodContractAnalysisReportDto(receivablesDate=" + getReceivablesDate() + ", receivablesYear=" + getReceivablesYear() + ", receivablesYear_start=" + getReceivablesYear_start() + ", receivablesYear_end=" + getReceivablesYear_end() + ", propertyCompany=" + getPropertyCompany() + ", propertyCompanies=" + getPropertyCompanies() + ", realEstateCompany=" + getRealEstateCompany() + ", realEstateCompanies=" + getRealEstateCompanies() + ", projectName=" + getProjectName() + ", projectId=" + getProjectId() + ", projectIds=" + getProjectIds() + ", projectType=" + getProjectType() + ", projectTypes=" + getProjectTypes() + ", projectTypeName=" + getProjectTypeName() + ", totalActualReceivablesFee=" + getTotalActualReceivablesFee() + ", totalActualReceivablesBalance=" + getTotalActualReceivablesBalance() + ", totalActualReceivablesFeeLast=" + getTotalActualReceivablesFeeLast() + ", totalCollectionRate=" + getTotalCollectionRate() + ")";
	}
}
