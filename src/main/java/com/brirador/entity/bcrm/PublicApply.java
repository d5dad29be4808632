/*
 * Carries one application record about a customer together with the applicant, the review outcome,
 * the creator and a contact, as plain mutable state behind getters and setters that do no checking
 * or conversion. equals and hashCode read the same 22 declared fields through their getters, so
 * two instances are equal exactly when every one of those fields matches, and equal instances
 * always hash alike. toString prints the same 22 fields. State kept by AbstractEntity is read by
 * none of equals, hashCode or toString, and any field may be null.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 公客申请表
 *
 */
public class PublicApply extends AbstractEntity implements Serializable {

	// 主键ID
	private Long id;
	// 客户Id
	private Long customerId;
	// 客户名称
	private String customerName;
	// 客户简称
	private String shortName;
	// 客户属性:0 其他 1 学校 2 医院 3 住宅 4 非住宅
	private String customerProperty;
	// 客户属性:中文
	private String customerPropertyName;
	// 客户编号
	private String customerNo;
	// 申请人主键Id
	private Long applyUserId;
	// 申请人名称
	private String applyUserName;
	// 申请时间
	private Date applyDate;
	//审核状态 0待审核 1 同意 2 否决
	private Integer checkStatus;
	//审批意见
	private String checkRemark;
	//审核人Id
	private Long checkUserId;
	//审核人名称
	private String checkUserName;
	//审核日期
	private Date checkDate;
	//创建人
	private Long createUserId;
	//创建名称
	private String createUserName;
	//创建时间
	private Date createDate;
	//联系人ID
	private Long contactId;
	//联系人名称
	private String contactName;
	//联系人电话
	private String contactMobile;
	//需求
	private String demand;
	
	public Long getId() {
		return id;
	}
	public Long getCustomerId() {
		return customerId;
	}
	public String getCustomerName() {
		return customerName;
	}
	public String getShortName() {
		return shortName;
	}
	/**
	 * Returns the stored code as a String; the codes listed in the field comment are not checked
	 * here, and customerPropertyName is a separate field that is never kept in step with this code
	 * by this class.
	 */
	public String getCustomerProperty() {
		return customerProperty;
	}
	public String getCustomerPropertyName() {
		return customerPropertyName;
	}
	public String getCustomerNo() {
		return customerNo;
	}
	public Long getApplyUserId() {
		return applyUserId;
	}
	public String getApplyUserName() {
		return applyUserName;
	}
	public Date getApplyDate() {
		return applyDate;
	}
	/**
	 * May return null as well as 0, 1 or 2; nothing in this class restricts the value, so a caller
	 * that unboxes it to int needs a null check first or gets a NullPointerException.
	 */
	public Integer getCheckStatus() {
		return checkStatus;
	}
	public String getCheckRemark() {
		return checkRemark;
	}
	public Long getCheckUserId() {
		return checkUserId;
	}
	public String getCheckUserName() {
		return checkUserName;
	}
	public Date getCheckDate() {
		return checkDate;
	}
	public Long getCreateUserId() {
		return createUserId;
	}
	public String getCreateUserName() {
		return createUserName;
	}
	public Date getCreateDate() {
		return createDate;
	}

	public Long getContactId() {
		return contactId;
	}
	public String getContactName() {
		return contactName;
	}
	public String getContactMobile() {
		return contactMobile;
	}
	public String getDemand() {
		return demand;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	/**
	 * Changes only the code; customerPropertyName keeps its old text until setCustomerPropertyName
	 * is called too.
	 */
	public void setCustomerProperty(String customerProperty) {
		this.customerProperty = customerProperty;
	}
	public void setCustomerPropertyName(String customerPropertyName) {
		this.customerPropertyName = customerPropertyName;
	}
	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}
	public void setApplyUserId(Long applyUserId) {
		this.applyUserId = applyUserId;
	}
	public void setApplyUserName(String applyUserName) {
		this.applyUserName = applyUserName;
	}
	/**
	 * Keeps the caller's Date object itself, and getApplyDate hands back that same object, so
	 * changing it later changes this record, its equality and its hash code.
	 */
	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}
	/**
	 * Accepts any Integer, null included; checkUserId, checkUserName, checkDate and checkRemark
	 * are set separately and are neither cleared nor filled when the status changes.
	 */
	public void setCheckStatus(Integer checkStatus) {
		this.checkStatus = checkStatus;
	}
	public void setCheckRemark(String checkRemark) {
		this.checkRemark = checkRemark;
	}
	public void setCheckUserId(Long checkUserId) {
		this.checkUserId = checkUserId;
	}
	public void setCheckUserName(String checkUserName) {
		this.checkUserName = checkUserName;
	}
	public void setCheckDate(Date checkDate) {
		this.checkDate = checkDate;
	}
	public void setCreateUserId(Long createUserId) {
		this.createUserId = createUserId;
	}
	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public void setContactId(Long contactId) {
		this.contactId = contactId;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}
	public void setDemand(String demand) {
		this.demand = demand;
	}
	/**
	 * Equal only to a PublicApply, or a subclass whose canEqual accepts this object, with all 22
	 * fields equal value by value; the checks stop at the first field that differs, so their order
	 * affects only how soon the answer comes, never the answer.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false without touching any field.
		if (!(o instanceof PublicApply)) return false;
		PublicApply other = (PublicApply) o;
		// Asking the other object's canEqual lets a subclass with extra state refuse a plain
		// PublicApply, so a.equals(b) and b.equals(a) give the same answer.
		if (!other.canEqual((Object) this)) return false;
		Object this$id = this.getId();
		Object other$id = other.getId();
		// Null-safe test repeated for each field: both null counts as a match, exactly one null is
		// a mismatch, otherwise the value's own equals decides, so two distinct Long objects
		// holding 1000 compare equal even though == would not.
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		Object this$customerId = this.getCustomerId();
		Object other$customerId = other.getCustomerId();
		if (this$customerId == null ? other$customerId != null : !this$customerId.equals(other$customerId))
			return false;
		Object this$applyUserId = this.getApplyUserId();
		Object other$applyUserId = other.getApplyUserId();
		if (this$applyUserId == null ? other$applyUserId != null : !this$applyUserId.equals(other$applyUserId))
			return false;
		Object this$checkStatus = this.getCheckStatus();
		Object other$checkStatus = other.getCheckStatus();
		// Integer.equals compares the numeric value, so a status of 2 read from one source equals
		// a status of 2 built elsewhere.
		if (this$checkStatus == null ? other$checkStatus != null : !this$checkStatus.equals(other$checkStatus))
			return false;
		Object this$checkUserId = this.getCheckUserId();
		Object other$checkUserId = other.getCheckUserId();
		if (this$checkUserId == null ? other$checkUserId != null : !this$checkUserId.equals(other$checkUserId))
			return false;
		Object this$createUserId = this.getCreateUserId();
		Object other$createUserId = other.getCreateUserId();
		if (this$createUserId == null ? other$createUserId != null : !this$createUserId.equals(other$createUserId))
			return false;
		Object this$contactId = this.getContactId();
		Object other$contactId = other.getContactId();
		if (this$contactId == null ? other$contactId != null : !this$contactId.equals(other$contactId)) return false;
		Object this$customerName = this.getCustomerName();
		Object other$customerName = other.getCustomerName();
		if (this$customerName == null ? other$customerName != null : !this$customerName.equals(other$customerName))
			return false;
		Object this$shortName = this.getShortName();
		Object other$shortName = other.getShortName();
		if (this$shortName == null ? other$shortName != null : !this$shortName.equals(other$shortName)) return false;
		Object this$customerProperty = this.getCustomerProperty();
		Object other$customerProperty = other.getCustomerProperty();
		if (this$customerProperty == null ? other$customerProperty != null : !this$customerProperty.equals(other$customerProperty))
			return false;
		Object this$customerPropertyName = this.getCustomerPropertyName();
		Object other$customerPropertyName = other.getCustomerPropertyName();
		if (this$customerPropertyName == null ? other$customerPropertyName != null : !this$customerPropertyName.equals(other$customerPropertyName))
			return false;
		Object this$customerNo = this.getCustomerNo();
		Object other$customerNo = other.getCustomerNo();
		if (this$customerNo == null ? other$customerNo != null : !this$customerNo.equals(other$customerNo))
			return false;
		Object this$applyUserName = this.getApplyUserName();
		Object other$applyUserName = other.getApplyUserName();
		if (this$applyUserName == null ? other$applyUserName != null : !this$applyUserName.equals(other$applyUserName))
			return false;
		Object this$applyDate = this.getApplyDate();
		Object other$applyDate = other.getApplyDate();
		// Date.equals compares the millisecond time value, so two application dates on the same
		// day but a second apart make the records unequal.
		if (this$applyDate == null ? other$applyDate != null : !this$applyDate.equals(other$applyDate))
			return false;
		Object this$checkRemark = this.getCheckRemark();
		Object other$checkRemark = other.getCheckRemark();
		if (this$checkRemark == null ? other$checkRemark != null : !this$checkRemark.equals(other$checkRemark))
			return false;
		Object this$checkUserName = this.getCheckUserName();
		Object other$checkUserName = other.getCheckUserName();
		if (this$checkUserName == null ? other$checkUserName != null : !this$checkUserName.equals(other$checkUserName))
			return false;
		Object this$checkDate = this.getCheckDate();
		Object other$checkDate = other.getCheckDate();
		if (this$checkDate == null ? other$checkDate != null : !this$checkDate.equals(other$checkDate))
			return false;
		Object this$createUserName = this.getCreateUserName();
		Object other$createUserName = other.getCreateUserName();
		if (this$createUserName == null ? other$createUserName != null : !this$createUserName.equals(other$createUserName))
			return false;
		Object this$createDate = this.getCreateDate();
		Object other$createDate = other.getCreateDate();
		if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate))
			return false;
		Object this$contactName = this.getContactName();
		Object other$contactName = other.getContactName();
		if (this$contactName == null ? other$contactName != null : !this$contactName.equals(other$contactName))
			return false;
		Object this$contactMobile = this.getContactMobile();
		Object other$contactMobile = other.getContactMobile();
		if (this$contactMobile == null ? other$contactMobile != null : !this$contactMobile.equals(other$contactMobile))
			return false;
		Object this$demand = this.getDemand();
		Object other$demand = other.getDemand();
		// demand is free text compared exactly, so even a difference in whitespace or letter case
		// makes the records unequal.
		if (this$demand == null ? other$demand != null : !this$demand.equals(other$demand)) return false;
		// Reached only when all 22 comparisons above have passed.
		return true;
	}
	/**
	 * Returns true for any PublicApply, subclasses included; a subclass that adds fields to equals
	 * should override this to accept only its own type.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof PublicApply;
	}
	/**
	 * Reads the same 22 fields in the same order as equals, which keeps equal records on equal
	 * hash codes; because every field is mutable, a record stored in a HashSet or as a HashMap key
	 * must not be changed while it is there, or lookups will miss it.
	 */
	@Override
	public int hashCode() {
		// Each field folds into result as result * 59 plus its hash, with 43 standing for null;
		// with every field null the first two steps give 1*59+43 = 102 and 102*59+43 = 6061.
		final int PRIME = 59;
		int result = 1;
		Object $id = this.getId();
		// Long.hashCode folds the high and low 32 bits together, so an id of 5 contributes 5 and
		// this first step gives 1*59+5 = 64.
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		Object $customerId = this.getCustomerId();
		result = result * PRIME + ($customerId == null ? 43 : $customerId.hashCode());
		Object $applyUserId = this.getApplyUserId();
		result = result * PRIME + ($applyUserId == null ? 43 : $applyUserId.hashCode());
		Object $checkStatus = this.getCheckStatus();
		// Integer.hashCode is the value itself, so a checkStatus of 1 adds 1 while null adds 43,
		// keeping null apart from every status listed in the field comment.
		result = result * PRIME + ($checkStatus == null ? 43 : $checkStatus.hashCode());
		Object $checkUserId = this.getCheckUserId();
		result = result * PRIME + ($checkUserId == null ? 43 : $checkUserId.hashCode());
		Object $createUserId = this.getCreateUserId();
		result = result * PRIME + ($createUserId == null ? 43 : $createUserId.hashCode());
		Object $contactId = this.getContactId();
		result = result * PRIME + ($contactId == null ? 43 : $contactId.hashCode());
		Object $customerName = this.getCustomerName();
		result = result * PRIME + ($customerName == null ? 43 : $customerName.hashCode());
		Object $shortName = this.getShortName();
		result = result * PRIME + ($shortName == null ? 43 : $shortName.hashCode());
		Object $customerProperty = this.getCustomerProperty();
		result = result * PRIME + ($customerProperty == null ? 43 : $customerProperty.hashCode());
		Object $customerPropertyName = this.getCustomerPropertyName();
		result = result * PRIME + ($customerPropertyName == null ? 43 : $customerPropertyName.hashCode());
		Object $customerNo = this.getCustomerNo();
		result = result * PRIME + ($customerNo == null ? 43 : $customerNo.hashCode());
		Object $applyUserName = this.getApplyUserName();
		result = result * PRIME + ($applyUserName == null ? 43 : $applyUserName.hashCode());
		Object $applyDate = this.getApplyDate();
		// Date.hashCode is derived from the time value, so changing the Date object returned by
		// getApplyDate also changes this result.
		result = result * PRIME + ($applyDate == null ? 43 : $applyDate.hashCode());
		Object $checkRemark = this.getCheckRemark();
		result = result * PRIME + ($checkRemark == null ? 43 : $checkRemark.hashCode());
		Object $checkUserName = this.getCheckUserName();
		result = result * PRIME + ($checkUserName == null ? 43 : $checkUserName.hashCode());
		Object $checkDate = this.getCheckDate();
		result = result * PRIME + ($checkDate == null ? 43 : $checkDate.hashCode());
		Object $createUserName = this.getCreateUserName();
		result = result * PRIME + ($createUserName == null ? 43 : $createUserName.hashCode());
		Object $createDate = this.getCreateDate();
		result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
		Object $contactName = this.getContactName();
		result = result * PRIME + ($contactName == null ? 43 : $contactName.hashCode());
		Object $contactMobile = this.getContactMobile();
		result = result * PRIME + ($contactMobile == null ? 43 : $contactMobile.hashCode());
		Object $demand = this.getDemand();
		result = result * PRIME + ($demand == null ? 43 : $demand.hashCode());
		// The int arithmetic wraps silently on overflow, so with several non-null fields the
		// result is often negative, which hash-based collections accept.
		return result;
	}
	@Override
	public String toString() {
		// Prints all 22 fields in declaration order, each null as the text null and each Date
		// through Date.toString, so the output carries contact names, phone numbers and demand
		// text in full.
		return "PublicApply(id=" + this.getId() + ", customerId=" + this.getCustomerId() + ", customerName=" + this.getCustomerName() + ", shortName=" + this.getShortName() + ", customerProperty=" + this.getCustomerProperty() + ", customerPropertyName=" + this.getCustomerPropertyName() + ", customerNo=" + this.getCustomerNo() + ", applyUserId=" + this.getApplyUserId() + ", applyUserName=" + this.getApplyUserName() + ", applyDate=" + this.getApplyDate() + ", checkStatus=" + this.getCheckStatus() + ", checkRemark=" + this.getCheckRemark() + ", checkUserId=" + this.getCheckUserId() + ", checkUserName=" + this.getCheckUserName() + ", checkDate=" + this.getCheckDate() + ", createUserId=" + this.getCreateUserId() + ", createUserName=" + this.getCreateUserName() + ", createDate=" + this.getCreateDate() + ", contactId=" + this.getContactId() + ", contactName=" + this.getContactName() + ", contactMobile=" + this.getContactMobile() + ", demand=" + this.getDemand() + ")";
	}
}
