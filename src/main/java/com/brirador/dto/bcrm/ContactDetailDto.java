/*
 * Extends the ContactDetail entity with eight more fields, each read and written through a plain
 * getter and setter: a manager user ID, display names for role status and role identity, a
 * customer name, a menu ID, and three string lists of organization IDs, location regions and
 * chance types. equals, canEqual and hashCode check and hash only these eight added fields, in the
 * same order. So two instances whose inherited fields differ still count as equal when the added
 * fields match. toString likewise prints only the added fields.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ContactDetail;

import java.util.List;

public class ContactDetailDto extends ContactDetail {
	
	/**
	 * This value takes effect only when the class is Serializable through its parent; changing it
	 * makes forms serialized under the old value unreadable.
	 */
	private static final long serialVersionUID = 1L;
	

	/**
	 * 维护人（联系人接触记录跟踪人）
	 */
	private Long managerUserId;
	/**
	 * 联系人状态，1-新增，2-无效，3-变更
	 */
	private String roleStatusName;
	/**
	 * 联系人身份，-1-业主
	 */
	private String roleIdentityName;
	/**
	 * 客户名称
	 */
	private String customerName;
	/**
	 * 接触时间菜单ID
	 */
	private String menuId;
	/**
	 * 组织ID列表
	 */
	private List<String> organizationIdList;
	/**
	 * 位置区域列表
	 */
	private List<String> locationRegionList;
	
	/**
	 * 商机类型列表
	 */
	private List<String> chanceTypeList;
	public Long getManagerUserId() {
		return managerUserId;
	}
	public String getRoleStatusName() {
		return roleStatusName;
	}
	public String getRoleIdentityName() {
		return roleIdentityName;
	}
	public String getCustomerName() {
		return customerName;
	}
	public String getMenuId() {
		return menuId;
	}
	public List<String> getOrganizationIdList() {
		return organizationIdList;
	}
	public List<String> getLocationRegionList() {
		return locationRegionList;
	}
	public List<String> getChanceTypeList() {
		return chanceTypeList;
	}
	public void setManagerUserId(Long managerUserId) {
		this.managerUserId = managerUserId;
	}
	public void setRoleStatusName(String roleStatusName) {
		this.roleStatusName = roleStatusName;
	}
	public void setRoleIdentityName(String roleIdentityName) {
		this.roleIdentityName = roleIdentityName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}
	public void setOrganizationIdList(List<String> organizationIdList) {
		this.organizationIdList = organizationIdList;
	}
	public void setLocationRegionList(List<String> locationRegionList) {
		this.locationRegionList = locationRegionList;
	}
	public void setChanceTypeList(List<String> chanceTypeList) {
		this.chanceTypeList = chanceTypeList;
	}
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof ContactDetailDto))
			return false;
		ContactDetailDto other = (ContactDetailDto) o;
		// Asking the other object whether it accepts this type keeps equals symmetric: a subclass
		// that narrows canEqual cannot end up equal to a plain ContactDetailDto in one direction
		// only.
		if (!other.canEqual(this))
			return false;
		// Each field check treats two nulls as a match and a null against a non-null as a
		// mismatch; otherwise it uses the field's own equals, so the three lists match only with
		// equal elements in the same order.
		Object this$managerUserId = getManagerUserId(), other$managerUserId = other.getManagerUserId();
		if (this$managerUserId == null ? other$managerUserId != null : !this$managerUserId.equals(other$managerUserId))
			return false;
		Object this$roleStatusName = getRoleStatusName(), other$roleStatusName = other.getRoleStatusName();
		if (this$roleStatusName == null ? other$roleStatusName != null
				: !this$roleStatusName.equals(other$roleStatusName))
			return false;
		Object this$roleIdentityName = getRoleIdentityName(), other$roleIdentityName = other.getRoleIdentityName();
		if (this$roleIdentityName == null ? other$roleIdentityName != null
				: !this$roleIdentityName.equals(other$roleIdentityName))
			return false;
		Object this$customerName = getCustomerName(), other$customerName = other.getCustomerName();
		if (this$customerName == null ? other$customerName != null : !this$customerName.equals(other$customerName))
			return false;
		Object this$menuId = getMenuId(), other$menuId = other.getMenuId();
		if (this$menuId == null ? other$menuId != null : !this$menuId.equals(other$menuId))
			return false;
		Object this$organizationIdList = getOrganizationIdList(), other$organizationIdList = other.getOrganizationIdList();
		if (this$organizationIdList == null ? other$organizationIdList != null
				: !this$organizationIdList.equals(other$organizationIdList))
			return false;
		Object this$locationRegionList = getLocationRegionList(), other$locationRegionList = other.getLocationRegionList();
		if (this$locationRegionList == null ? other$locationRegionList != null
				: !this$locationRegionList.equals(other$locationRegionList))
			return false;
		Object this$chanceTypeList = getChanceTypeList(), other$chanceTypeList = other.getChanceTypeList();
		if (this$chanceTypeList == null ? other$chanceTypeList != null
				: !this$chanceTypeList.equals(other$chanceTypeList))
			return false;
		return true;
	}
	/**
	 * The argument is the object that equals was called with; a subclass returning false here for
	 * instances of this class makes the two types unequal in both directions.
	 */
	@Override
	protected boolean canEqual(Object other) {
		return other instanceof ContactDetailDto;
	}
	@Override
	public int hashCode() {
		int PRIME = 59;
		// Starting from 1, each field multiplies the running result by 59 and adds the field's
		// hash, or 43 when the field is null. With managerUserId and roleStatusName both null, the
		// first two steps give 1*59+43 = 102 and then 102*59+43 = 6061. Int overflow wraps around
		// under Java arithmetic. The fields are the same ones equals compares, so equal instances
		// hash alike.
		int result = 1;
		Object $managerUserId = getManagerUserId();
		result = result * 59 + ($managerUserId == null ? 43 : $managerUserId.hashCode());
		Object $roleStatusName = getRoleStatusName();
		result = result * 59 + ($roleStatusName == null ? 43 : $roleStatusName.hashCode());
		Object $roleIdentityName = getRoleIdentityName();
		result = result * 59 + ($roleIdentityName == null ? 43 : $roleIdentityName.hashCode());
		Object $customerName = getCustomerName();
		result = result * 59 + ($customerName == null ? 43 : $customerName.hashCode());
		Object $menuId = getMenuId();
		result = result * 59 + ($menuId == null ? 43 : $menuId.hashCode());
		Object $organizationIdList = getOrganizationIdList();
		result = result * 59 + ($organizationIdList == null ? 43 : $organizationIdList.hashCode());
		Object $locationRegionList = getLocationRegionList();
		result = result * 59 + ($locationRegionList == null ? 43 : $locationRegionList.hashCode());
		Object $chanceTypeList = getChanceTypeList();
		result = result * 59 + ($chanceTypeList == null ? 43 : $chanceTypeList.hashCode());
		return result;
	}
	@Override
	public String toString() {
		// Null fields print as the text null through string concatenation, and the lists print
		// through their own toString.
		return "ContactDetailDto(managerUserId=" + getManagerUserId() + ", roleStatusName=" + getRoleStatusName()
				+ ", roleIdentityName=" + getRoleIdentityName() + ", customerName=" + getCustomerName() + ", menuId="
				+ getMenuId() + ", organizationIdList=" + getOrganizationIdList() + ", locationRegionList="
				+ getLocationRegionList() + ", chanceTypeList=" + getChanceTypeList() + ")";
	}

}
