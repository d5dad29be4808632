/*
 * Holds one detail row of a customer visit plan: the plan and the customer it belongs to, several
 * status values kept as text, the actual visit time and the tracking text. Fields are set and read
 * only through plain accessors. equals, hashCode and toString read through the getters rather than
 * the fields, so a subclass that overrides a getter changes all three. Equality and hashing cover
 * the same ten fields in the same order, which keeps equal objects on equal hashes.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

public class CustomerVisitPlanDetail extends AbstractEntity implements Serializable{
	private Long id ;
	/**
	 * Links this row to its parent visit plan by id; nothing in this class checks that the plan
	 * exists.
	 */
	private Long visitPlanId ;
	private Long customerId ;
	private String customerName ;
	private String customerMaturity ;
	/**
	 * The status values are plain strings, so equals treats any difference in case or spacing as a
	 * different value.
	 */
	private String scanStatus ;
	private String isProjectApproval ;
	private String projectStatus ;
	
	/**
	 * fastjson writes and parses this date with hours and minutes only, so a time of 14:07:45
	 * serializes as 14:07 and the seconds are lost on a JSON round trip. equals still compares the
	 * full millisecond value.
	 */
	@JSONField(format ="yyyy-MM-dd HH:mm")
	private Date actualVisitTime ;
	private String trackContent ;
	
	public Long getId() {
		return id;
	}

	public Long getVisitPlanId() {
		return visitPlanId;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getCustomerMaturity() {
		return customerMaturity;
	}

	public String getScanStatus() {
		return scanStatus;
	}

	public String getIsProjectApproval() {
		return isProjectApproval;
	}

	public String getProjectStatus() {
		return projectStatus;
	}

	public Date getActualVisitTime() {
		return actualVisitTime;
	}

	public String getTrackContent() {
		return trackContent;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setVisitPlanId(Long visitPlanId) {
		this.visitPlanId = visitPlanId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setCustomerMaturity(String customerMaturity) {
		this.customerMaturity = customerMaturity;
	}

	public void setScanStatus(String scanStatus) {
		this.scanStatus = scanStatus;
	}

	public void setIsProjectApproval(String isProjectApproval) {
		this.isProjectApproval = isProjectApproval;
	}

	public void setProjectStatus(String projectStatus) {
		this.projectStatus = projectStatus;
	}

	public void setActualVisitTime(Date actualVisitTime) {
		this.actualVisitTime = actualVisitTime;
	}

	public void setTrackContent(String trackContent) {
		this.trackContent = trackContent;
	}

	/**
	 * Checks identity first, then the type, then asks the other object's canEqual, so a subclass
	 * that refuses plain instances keeps the result symmetric. After that each field must match in
	 * turn: two nulls count as equal, and a null against a value counts as unequal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CustomerVisitPlanDetail))
			return false;
		CustomerVisitPlanDetail other = (CustomerVisitPlanDetail) o;
		if (!other.canEqual(this))
			return false;
		Object this$id = getId();
		Object other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id))
			return false;
		Object this$visitPlanId = getVisitPlanId();
		Object other$visitPlanId = other.getVisitPlanId();
		if (this$visitPlanId == null ? other$visitPlanId != null : !this$visitPlanId.equals(other$visitPlanId))
			return false;
		Object this$customerId = getCustomerId();
		Object other$customerId = other.getCustomerId();
		if (this$customerId == null ? other$customerId != null : !this$customerId.equals(other$customerId))
			return false;
		Object this$customerName = getCustomerName();
		Object other$customerName = other.getCustomerName();
		if (this$customerName == null ? other$customerName != null : !this$customerName.equals(other$customerName))
			return false;
		Object this$customerMaturity = getCustomerMaturity();
		Object other$customerMaturity = other.getCustomerMaturity();
		if (this$customerMaturity == null ? other$customerMaturity != null
				: !this$customerMaturity.equals(other$customerMaturity))
			return false;
		Object this$scanStatus = getScanStatus();
		Object other$scanStatus = other.getScanStatus();
		if (this$scanStatus == null ? other$scanStatus != null : !this$scanStatus.equals(other$scanStatus))
			return false;
		Object this$isProjectApproval = getIsProjectApproval();
		Object other$isProjectApproval = other.getIsProjectApproval();
		if (this$isProjectApproval == null ? other$isProjectApproval != null
				: !this$isProjectApproval.equals(other$isProjectApproval))
			return false;
		Object this$projectStatus = getProjectStatus();
		Object other$projectStatus = other.getProjectStatus();
		if (this$projectStatus == null ? other$projectStatus != null : !this$projectStatus.equals(other$projectStatus))
			return false;
		Object this$actualVisitTime = getActualVisitTime();
		Object other$actualVisitTime = other.getActualVisitTime();
		if (this$actualVisitTime == null ? other$actualVisitTime != null
				: !this$actualVisitTime.equals(other$actualVisitTime))
			return false;
		Object this$trackContent = getTrackContent();
		Object other$trackContent = other.getTrackContent();
		if (this$trackContent == null ? other$trackContent != null : !this$trackContent.equals(other$trackContent))
			return false;
		return true;
	}

	/**
	 * Hook for subclasses. A subclass that adds fields overrides this to accept only its own type,
	 * so both base.equals(sub) and sub.equals(base) return false.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof CustomerVisitPlanDetail;
	}

	/**
	 * Starts at 1, and for each field multiplies by 59 and adds the field's hash, or 43 for null.
	 * With every field null, the first two steps give 1*59+43=102 and then 102*59+43=6061. int
	 * overflow wraps silently. Changing a field after the object is put in a hash set changes its
	 * hash, so the set may no longer find it.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $id = getId();
		result = result * 59 + ($id == null ? 43 : $id.hashCode());
		Object $visitPlanId = getVisitPlanId();
		result = result * 59 + ($visitPlanId == null ? 43 : $visitPlanId.hashCode());
		Object $customerId = getCustomerId();
		result = result * 59 + ($customerId == null ? 43 : $customerId.hashCode());
		Object $customerName = getCustomerName();
		result = result * 59 + ($customerName == null ? 43 : $customerName.hashCode());
		Object $customerMaturity = getCustomerMaturity();
		result = result * 59 + ($customerMaturity == null ? 43 : $customerMaturity.hashCode());
		Object $scanStatus = getScanStatus();
		result = result * 59 + ($scanStatus == null ? 43 : $scanStatus.hashCode());
		Object $isProjectApproval = getIsProjectApproval();
		result = result * 59 + ($isProjectApproval == null ? 43 : $isProjectApproval.hashCode());
		Object $projectStatus = getProjectStatus();
		result = result * 59 + ($projectStatus == null ? 43 : $projectStatus.hashCode());
		Object $actualVisitTime = getActualVisitTime();
		result = result * 59 + ($actualVisitTime == null ? 43 : $actualVisitTime.hashCode());
		Object $trackContent = getTrackContent();
		result = result * 59 + ($trackContent == null ? 43 : $trackContent.hashCode());
		return result;
	}

	/**
	 * Prints unset fields as null and prints the date through Date.toString, not through the
	 * minute pattern used for JSON.
	 */
	public String toString() {
		return "CustomerVisitPlanDetail(id=" + getId() + ", visitPlanId=" + getVisitPlanId() + ", customerId="
				+ getCustomerId() + ", customerName=" + getCustomerName() + ", customerMaturity="
				+ getCustomerMaturity() + ", scanStatus=" + getScanStatus() + ", isProjectApproval="
				+ getIsProjectApproval() + ", projectStatus=" + getProjectStatus() + ", actualVisitTime="
				+ getActualVisitTime() + ", trackContent=" + getTrackContent() + ")";
	}
	
	
}
