/*
 * Carries contract overview data: company, contract type and state codes with their names, date
 * strings, a search type, a contract count and fee, two BigDecimal amounts, parent department and
 * ancestor ids, and an organization id list. Beyond accessors it defines value equality, a
 * matching hash code and a readable string, all over the same 17 instance fields read through
 * getters. Inherited AbstractEntity state and the two static constants take no part in equals,
 * hashCode or toString, so two instances with equal own fields are equal whatever the superclass
 * holds.
 */
package com.brirador.dto.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ResConOverViewDto extends AbstractEntity implements Serializable {
	/**
	 * Fixed serialization version; changing it breaks reading previously serialized instances.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Static constants, so they are not instance state and are not compared, hashed or printed
	 * below; this class does not read them itself.
	 */
	public static final String SEARCH_TYPE =  "type";
	public static final String SEARCH_STATE =  "state";


	private String menuId; //当前登录人的菜单
	private String companyId;
	private String companyName;
	private String contractType;
	private String contractTypeName;
	private String contractState;
	private String contractStateName;
	/**
	 * Dates are kept as strings, so equals compares their text: "2020-01-01" and "2020-1-1" count
	 * as different.
	 */
	private String startDate;
	private String endDate;
	private String searchType;
	/**
	 * conFee is a Double, so its equals treats two NaN values as equal and 0.0 and -0.0 as
	 * different.
	 */
	private Long conCount;
	private Double conFee;
	/**
	 * BigDecimal equals also compares scale, so 1.0 and 1.00 make two instances unequal and
	 * usually give different hash codes.
	 */
	private BigDecimal cyclePaid;
	private BigDecimal cycleCollectionPlan;
	private String fatherDepartmentId;
	private String fatherAncestorId;
	/**
	 * List equality is element by element in order, so ["a","b"] and ["b","a"] differ; the setter
	 * stores the caller's list, and changing it after the object is put in a hash set changes its
	 * hash code.
	 */
	private List<String> organizationIdList;


	/**
	 * equals, hashCode and toString call these getters rather than reading fields, so a subclass
	 * overriding a getter changes how instances compare, hash and print.
	 */
	public String getMenuId() {
		return menuId;
	}

	public String getCompanyId() {
		return companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getContractType() {
		return contractType;
	}

	public String getContractTypeName() {
		return contractTypeName;
	}

	public String getContractState() {
		return contractState;
	}

	public String getContractStateName() {
		return contractStateName;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getSearchType() {
		return searchType;
	}

	public Long getConCount() {
		return conCount;
	}

	public Double getConFee() {
		return conFee;
	}

	public BigDecimal getCyclePaid() {
		return cyclePaid;
	}

	public BigDecimal getCycleCollectionPlan() {
		return cycleCollectionPlan;
	}

	public String getFatherDepartmentId() {
		return fatherDepartmentId;
	}

	public String getFatherAncestorId() {
		return fatherAncestorId;
	}

	public List<String> getOrganizationIdList() {
		return organizationIdList;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public void setContractTypeName(String contractTypeName) {
		this.contractTypeName = contractTypeName;
	}

	public void setContractState(String contractState) {
		this.contractState = contractState;
	}

	public void setContractStateName(String contractStateName) {
		this.contractStateName = contractStateName;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	public void setConCount(Long conCount) {
		this.conCount = conCount;
	}

	public void setConFee(Double conFee) {
		this.conFee = conFee;
	}

	public void setCyclePaid(BigDecimal cyclePaid) {
		this.cyclePaid = cyclePaid;
	}

	public void setCycleCollectionPlan(BigDecimal cycleCollectionPlan) {
		this.cycleCollectionPlan = cycleCollectionPlan;
	}

	public void setFatherDepartmentId(String fatherDepartmentId) {
		this.fatherDepartmentId = fatherDepartmentId;
	}

	public void setFatherAncestorId(String fatherAncestorId) {
		this.fatherAncestorId = fatherAncestorId;
	}

	public void setOrganizationIdList(List<String> organizationIdList) {
		this.organizationIdList = organizationIdList;
	}

	/**
	 * Compares conCount and conFee first, then the other fields in declaration order, returning
	 * false at the first mismatch.
	 */
	@Override
	public boolean equals(Object o) {
		// Identity shortcut: an object always equals itself without reading any field.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here.
		if (!(o instanceof ResConOverViewDto)) return false;
		ResConOverViewDto other = (ResConOverViewDto) o;
		// Asks the other object whether it accepts this one, so a subclass that narrows canEqual
		// keeps equality symmetric with plain instances.
		if (!other.canEqual((Object) this)) return false;
		Object this$conCount = this.getConCount();
		Object other$conCount = other.getConCount();
		// Null-safe check used for every field: both null counts as equal, exactly one null as
		// unequal, otherwise the value's own equals decides.
		if (this$conCount == null ? other$conCount != null : !this$conCount.equals(other$conCount)) return false;
		Object this$conFee = this.getConFee();
		Object other$conFee = other.getConFee();
		if (this$conFee == null ? other$conFee != null : !this$conFee.equals(other$conFee)) return false;
		Object this$menuId = this.getMenuId();
		Object other$menuId = other.getMenuId();

		if (this$menuId == null ? other$menuId != null : !this$menuId.equals(other$menuId)) return false;

		Object this$companyId = this.getCompanyId();
		Object other$companyId = other.getCompanyId();
		if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId)) return false;
		Object this$companyName = this.getCompanyName();
		Object other$companyName = other.getCompanyName();
		if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName))
			return false;
		Object this$contractType = this.getContractType();
		Object other$contractType = other.getContractType();
		if (this$contractType == null ? other$contractType != null : !this$contractType.equals(other$contractType))
			return false;
		Object this$contractTypeName = this.getContractTypeName();
		Object other$contractTypeName = other.getContractTypeName();
		if (this$contractTypeName == null ? other$contractTypeName != null : !this$contractTypeName.equals(other$contractTypeName))
			return false;
		Object this$contractState = this.getContractState();
		Object other$contractState = other.getContractState();
		if (this$contractState == null ? other$contractState != null : !this$contractState.equals(other$contractState))
			return false;
		Object this$contractStateName = this.getContractStateName();
		Object other$contractStateName = other.getContractStateName();
		if (this$contractStateName == null ? other$contractStateName != null : !this$contractStateName.equals(other$contractStateName))
			return false;
		Object this$startDate = this.getStartDate();
		Object other$startDate = other.getStartDate();
		if (this$startDate == null ? other$startDate != null : !this$startDate.equals(other$startDate)) return false;
		Object this$endDate = this.getEndDate();
		Object other$endDate = other.getEndDate();
		if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
		Object this$searchType = this.getSearchType();
		Object other$searchType = other.getSearchType();
		if (this$searchType == null ? other$searchType != null : !this$searchType.equals(other$searchType))
			return false;
		Object this$cyclePaid = this.getCyclePaid();
		Object other$cyclePaid = other.getCyclePaid();
		// Scale-sensitive BigDecimal check, as noted on the field.
		if (this$cyclePaid == null ? other$cyclePaid != null : !this$cyclePaid.equals(other$cyclePaid)) return false;
		Object this$cycleCollectionPlan = this.getCycleCollectionPlan();
		Object other$cycleCollectionPlan = other.getCycleCollectionPlan();
		if (this$cycleCollectionPlan == null ? other$cycleCollectionPlan != null : !this$cycleCollectionPlan.equals(other$cycleCollectionPlan))
			return false;
		Object this$fatherDepartmentId = this.getFatherDepartmentId();
		Object other$fatherDepartmentId = other.getFatherDepartmentId();
		if (this$fatherDepartmentId == null ? other$fatherDepartmentId != null : !this$fatherDepartmentId.equals(other$fatherDepartmentId))
			return false;
		Object this$fatherAncestorId = this.getFatherAncestorId();
		Object other$fatherAncestorId = other.getFatherAncestorId();
		if (this$fatherAncestorId == null ? other$fatherAncestorId != null : !this$fatherAncestorId.equals(other$fatherAncestorId))
			return false;
		Object this$organizationIdList = this.getOrganizationIdList();
		Object other$organizationIdList = other.getOrganizationIdList();
		// Order-sensitive list check; two null lists are equal, while a null and an empty list are
		// not.
		if (this$organizationIdList == null ? other$organizationIdList != null : !this$organizationIdList.equals(other$organizationIdList))
			return false;
		// Reached only when all 17 fields matched.
		return true;
	}

	/**
	 * Hook for the symmetry check above; a subclass adding compared fields must override both this
	 * and equals, or base and subclass instances could compare equal while ignoring the new
	 * fields.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof ResConOverViewDto;
	}

	/**
	 * Folds the same 17 fields as equals, so equal instances give equal hash codes; the order
	 * differs from toString but matches equals.
	 */
	@Override
	public int hashCode() {
		// Each step computes result = result * 59 + field hash. With every field null: 1*59+43 =
		// 102, then 102*59+43 = 6061, and so on for all 17 fields.
		final int PRIME = 59;
		int result = 1;
		Object $conCount = this.getConCount();
		// Null contributes the fixed value 43, so a null field still shifts the result and its
		// position matters.
		result = result * PRIME + ($conCount == null ? 43 : $conCount.hashCode());
		Object $conFee = this.getConFee();
		result = result * PRIME + ($conFee == null ? 43 : $conFee.hashCode());
		Object $menuId = this.getMenuId();
		result = result * PRIME + ($menuId == null ? 43 : $menuId.hashCode());
		Object $companyId = this.getCompanyId();
		result = result * PRIME + ($companyId == null ? 43 : $companyId.hashCode());
		Object $companyName = this.getCompanyName();
		result = result * PRIME + ($companyName == null ? 43 : $companyName.hashCode());
		Object $contractType = this.getContractType();
		result = result * PRIME + ($contractType == null ? 43 : $contractType.hashCode());
		Object $contractTypeName = this.getContractTypeName();
		result = result * PRIME + ($contractTypeName == null ? 43 : $contractTypeName.hashCode());
		Object $contractState = this.getContractState();
		result = result * PRIME + ($contractState == null ? 43 : $contractState.hashCode());
		Object $contractStateName = this.getContractStateName();
		result = result * PRIME + ($contractStateName == null ? 43 : $contractStateName.hashCode());
		Object $startDate = this.getStartDate();
		result = result * PRIME + ($startDate == null ? 43 : $startDate.hashCode());
		Object $endDate = this.getEndDate();
		result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
		Object $searchType = this.getSearchType();
		result = result * PRIME + ($searchType == null ? 43 : $searchType.hashCode());
		Object $cyclePaid = this.getCyclePaid();
		result = result * PRIME + ($cyclePaid == null ? 43 : $cyclePaid.hashCode());
		Object $cycleCollectionPlan = this.getCycleCollectionPlan();
		result = result * PRIME + ($cycleCollectionPlan == null ? 43 : $cycleCollectionPlan.hashCode());
		Object $fatherDepartmentId = this.getFatherDepartmentId();
		result = result * PRIME + ($fatherDepartmentId == null ? 43 : $fatherDepartmentId.hashCode());
		Object $fatherAncestorId = this.getFatherAncestorId();
		result = result * PRIME + ($fatherAncestorId == null ? 43 : $fatherAncestorId.hashCode());
		Object $organizationIdList = this.getOrganizationIdList();
		result = result * PRIME + ($organizationIdList == null ? 43 : $organizationIdList.hashCode());
		// int arithmetic wraps on overflow, which after 17 multiplications by 59 is normal and
		// harmless for hashing.
		return result;
	}

	/**
	 * Lists the fields in declaration order, starting with menuId, unlike equals and hashCode
	 * which start with conCount.
	 */
	@Override
	public String toString() {
		// String concatenation prints null fields as "null" and the list through its own toString,
		// for example organizationIdList=[a, b].
		return "ResConOverViewDto(menuId=" + this.getMenuId() + ", companyId=" + this.getCompanyId() + ", companyName=" + this.getCompanyName() + ", contractType=" + this.getContractType() + ", contractTypeName=" + this.getContractTypeName() + ", contractState=" + this.getContractState() + ", contractStateName=" + this.getContractStateName() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", searchType=" + this.getSearchType() + ", conCount=" + this.getConCount() + ", conFee=" + this.getConFee() + ", cyclePaid=" + this.getCyclePaid() + ", cycleCollectionPlan=" + this.getCycleCollectionPlan() + ", fatherDepartmentId=" + this.getFatherDepartmentId() + ", fatherAncestorId=" + this.getFatherAncestorId() + ", organizationIdList=" + this.getOrganizationIdList() + ")";
	}
}
