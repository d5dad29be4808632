/*
 * Serializable base for database entities. It holds a primary key, a function id, a map of dynamic
 * column values, a page count and several enterprise, user and organization identifiers. Equality,
 * hash code and text form each cover all thirteen of these fields, and canEqual lets subclasses
 * narrow which objects may compare equal. A subclass's own fields take no part in these methods
 * unless the subclass overrides them.
 */
package com.brirador.pojo.common;

import java.io.Serializable;
import java.util.Map;

/**
 * @Description 数据库实体基类
 */
public abstract class AbstractEntity implements Serializable {
	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private Long primaryKeyId; //主键id
	private String functionId; //功能号
	/**
	 * The map's own equals and hashCode feed into this entity's, so changing its entries while the
	 * entity sits in a hash set or map key changes its hash.
	 */
	private Map<String, Object> dynamicColumnValues; //动态字段内容
	private Long pageCount;
	private Long enterpriseId;
	private Long enterpriseIdV10;
	private Long apiUserId;
	private String seeOrganizationId;
	private String projectOrgId;
	private String companyOrgId;
	private String companyOrgIdStr;
	private String projectOrgIdStr;
	private String seeOrganizationIdStr;

	public Long getPrimaryKeyId() {
		return primaryKeyId;
	}

	public String getFunctionId() {
		return functionId;
	}

	/**
	 * Returns the stored map itself, so a caller that changes it changes this entity, including
	 * its equals and hashCode.
	 */
	public Map<String, Object> getDynamicColumnValues() {
		return dynamicColumnValues;
	}

	public Long getPageCount() {
		return pageCount;
	}

	public Long getEnterpriseId() {
		return enterpriseId;
	}

	public Long getEnterpriseIdV10() {
		return enterpriseIdV10;
	}

	public Long getApiUserId() {
		return apiUserId;
	}

	public String getSeeOrganizationId() {
		return seeOrganizationId;
	}

	public String getProjectOrgId() {
		return projectOrgId;
	}

	public String getCompanyOrgId() {
		return companyOrgId;
	}

	public String getCompanyOrgIdStr() {
		return companyOrgIdStr;
	}

	public String getProjectOrgIdStr() {
		return projectOrgIdStr;
	}

	public String getSeeOrganizationIdStr() {
		return seeOrganizationIdStr;
	}

	public void setPrimaryKeyId(Long primaryKeyId) {
		this.primaryKeyId = primaryKeyId;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	/**
	 * Keeps the caller's map without copying; later changes the caller makes show up here.
	 */
	public void setDynamicColumnValues(Map<String, Object> dynamicColumnValues) {
		this.dynamicColumnValues = dynamicColumnValues;
	}

	public void setPageCount(Long pageCount) {
		this.pageCount = pageCount;
	}

	public void setEnterpriseId(Long enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public void setEnterpriseIdV10(Long enterpriseIdV10) {
		this.enterpriseIdV10 = enterpriseIdV10;
	}

	public void setApiUserId(Long apiUserId) {
		this.apiUserId = apiUserId;
	}

	public void setSeeOrganizationId(String seeOrganizationId) {
		this.seeOrganizationId = seeOrganizationId;
	}

	public void setProjectOrgId(String projectOrgId) {
		this.projectOrgId = projectOrgId;
	}

	public void setCompanyOrgId(String companyOrgId) {
		this.companyOrgId = companyOrgId;
	}

	public void setCompanyOrgIdStr(String companyOrgIdStr) {
		this.companyOrgIdStr = companyOrgIdStr;
	}

	public void setProjectOrgIdStr(String projectOrgIdStr) {
		this.projectOrgIdStr = projectOrgIdStr;
	}

	public void setSeeOrganizationIdStr(String seeOrganizationIdStr) {
		this.seeOrganizationIdStr = seeOrganizationIdStr;
	}

	/**
	 * Compares all thirteen fields in a fixed order and returns false at the first mismatch. Every
	 * field, pageCount included, counts, so two entities with the same primaryKeyId but different
	 * page counts are unequal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof AbstractEntity)) return false;
		final AbstractEntity other = (AbstractEntity) o;
		// Asks the other object whether it accepts this one. If a subclass overrides canEqual to
		// accept only its own type, a plain instance and a subclass instance are unequal in both
		// directions, which keeps equals symmetric.
		if (!other.canEqual(this)) return false;
		final Object this$primaryKeyId = this.getPrimaryKeyId();
		final Object other$primaryKeyId = other.getPrimaryKeyId();
		// Null-safe pattern repeated for every field: both null counts as a match, and one null
		// means a mismatch. Otherwise Long.equals compares values, e.g. 7 and 7 pass, but null and
		// 7 return false.
		if (this$primaryKeyId == null ? other$primaryKeyId != null : !this$primaryKeyId.equals(other$primaryKeyId)) return false;
		final Object this$pageCount = this.getPageCount();
		final Object other$pageCount = other.getPageCount();
		if (this$pageCount == null ? other$pageCount != null : !this$pageCount.equals(other$pageCount)) return false;
		final Object this$enterpriseId = this.getEnterpriseId();
		final Object other$enterpriseId = other.getEnterpriseId();
		if (this$enterpriseId == null ? other$enterpriseId != null : !this$enterpriseId.equals(other$enterpriseId)) return false;
		final Object this$enterpriseIdV10 = this.getEnterpriseIdV10();
		final Object other$enterpriseIdV10 = other.getEnterpriseIdV10();
		if (this$enterpriseIdV10 == null ? other$enterpriseIdV10 != null : !this$enterpriseIdV10.equals(other$enterpriseIdV10)) return false;
		final Object this$apiUserId = this.getApiUserId();
		final Object other$apiUserId = other.getApiUserId();
		if (this$apiUserId == null ? other$apiUserId != null : !this$apiUserId.equals(other$apiUserId)) return false;
		final Object this$functionId = this.getFunctionId();
		final Object other$functionId = other.getFunctionId();
		if (this$functionId == null ? other$functionId != null : !this$functionId.equals(other$functionId)) return false;
		final Object this$dynamicColumnValues = this.getDynamicColumnValues();
		final Object other$dynamicColumnValues = other.getDynamicColumnValues();
		// Map equality is by entries, so two separate map instances with the same keys and values
		// match.
		if (this$dynamicColumnValues == null ? other$dynamicColumnValues != null : !this$dynamicColumnValues.equals(other$dynamicColumnValues)) return false;
		final Object this$seeOrganizationId = this.getSeeOrganizationId();
		final Object other$seeOrganizationId = other.getSeeOrganizationId();
		if (this$seeOrganizationId == null ? other$seeOrganizationId != null : !this$seeOrganizationId.equals(other$seeOrganizationId)) return false;
		final Object this$projectOrgId = this.getProjectOrgId();
		final Object other$projectOrgId = other.getProjectOrgId();
		if (this$projectOrgId == null ? other$projectOrgId != null : !this$projectOrgId.equals(other$projectOrgId)) return false;
		final Object this$companyOrgId = this.getCompanyOrgId();
		final Object other$companyOrgId = other.getCompanyOrgId();
		if (this$companyOrgId == null ? other$companyOrgId != null : !this$companyOrgId.equals(other$companyOrgId)) return false;
		final Object this$companyOrgIdStr = this.getCompanyOrgIdStr();
		final Object other$companyOrgIdStr = other.getCompanyOrgIdStr();
		if (this$companyOrgIdStr == null ? other$companyOrgIdStr != null : !this$companyOrgIdStr.equals(other$companyOrgIdStr)) return false;
		final Object this$projectOrgIdStr = this.getProjectOrgIdStr();
		final Object other$projectOrgIdStr = other.getProjectOrgIdStr();
		if (this$projectOrgIdStr == null ? other$projectOrgIdStr != null : !this$projectOrgIdStr.equals(other$projectOrgIdStr)) return false;
		final Object this$seeOrganizationIdStr = this.getSeeOrganizationIdStr();
		final Object other$seeOrganizationIdStr = other.getSeeOrganizationIdStr();
		if (this$seeOrganizationIdStr == null ? other$seeOrganizationIdStr != null : !this$seeOrganizationIdStr.equals(other$seeOrganizationIdStr)) return false;
		// Reached only when all thirteen fields matched.
		return true;
	}

	/**
	 * Accepts any AbstractEntity; an override returning instanceof the subclass makes base
	 * instances unequal to it.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof AbstractEntity;
	}

	/**
	 * Folds the same thirteen fields that equals uses, so entities equal under equals always get
	 * equal hashes. Each step computes result*59 plus the field's hash, with 43 standing in for
	 * null, and int overflow simply wraps.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $primaryKeyId = this.getPrimaryKeyId();
		// Example: with only primaryKeyId = 5 set, result becomes 1*59 + 5 = 64, and the next null
		// field makes it 64*59 + 43 = 3819.
		result = result * PRIME + ($primaryKeyId == null ? 43 : $primaryKeyId.hashCode());
		final Object $pageCount = this.getPageCount();
		result = result * PRIME + ($pageCount == null ? 43 : $pageCount.hashCode());
		final Object $enterpriseId = this.getEnterpriseId();
		result = result * PRIME + ($enterpriseId == null ? 43 : $enterpriseId.hashCode());
		final Object $enterpriseIdV10 = this.getEnterpriseIdV10();
		result = result * PRIME + ($enterpriseIdV10 == null ? 43 : $enterpriseIdV10.hashCode());
		final Object $apiUserId = this.getApiUserId();
		result = result * PRIME + ($apiUserId == null ? 43 : $apiUserId.hashCode());
		final Object $functionId = this.getFunctionId();
		result = result * PRIME + ($functionId == null ? 43 : $functionId.hashCode());
		final Object $dynamicColumnValues = this.getDynamicColumnValues();
		result = result * PRIME + ($dynamicColumnValues == null ? 43 : $dynamicColumnValues.hashCode());
		final Object $seeOrganizationId = this.getSeeOrganizationId();
		result = result * PRIME + ($seeOrganizationId == null ? 43 : $seeOrganizationId.hashCode());
		final Object $projectOrgId = this.getProjectOrgId();
		result = result * PRIME + ($projectOrgId == null ? 43 : $projectOrgId.hashCode());
		final Object $companyOrgId = this.getCompanyOrgId();
		result = result * PRIME + ($companyOrgId == null ? 43 : $companyOrgId.hashCode());
		final Object $companyOrgIdStr = this.getCompanyOrgIdStr();
		result = result * PRIME + ($companyOrgIdStr == null ? 43 : $companyOrgIdStr.hashCode());
		final Object $projectOrgIdStr = this.getProjectOrgIdStr();
		result = result * PRIME + ($projectOrgIdStr == null ? 43 : $projectOrgIdStr.hashCode());
		final Object $seeOrganizationIdStr = this.getSeeOrganizationIdStr();
		result = result * PRIME + ($seeOrganizationIdStr == null ? 43 : $seeOrganizationIdStr.hashCode());
		return result;
	}

	/**
	 * Prints every field in declaration order, with the map shown through its own toString; the
	 * prefix is the literal AbstractEntity even for subclass instances.
	 */
	@Override
	public String toString() {
		return "AbstractEntity(primaryKeyId=" + this.getPrimaryKeyId() + ", functionId=" + this.getFunctionId() + ", dynamicColumnValues=" + this.getDynamicColumnValues() + ", pageCount=" + this.getPageCount() + ", enterpriseId=" + this.getEnterpriseId() + ", enterpriseIdV10=" + this.getEnterpriseIdV10() + ", apiUserId=" + this.getApiUserId() + ", seeOrganizationId=" + this.getSeeOrganizationId() + ", projectOrgId=" + this.getProjectOrgId() + ", companyOrgId=" + this.getCompanyOrgId() + ", companyOrgIdStr=" + this.getCompanyOrgIdStr() + ", projectOrgIdStr=" + this.getProjectOrgIdStr() + ", seeOrganizationIdStr=" + this.getSeeOrganizationIdStr() + ")";
	}
}
