/*
 * Extends SysUser with display data: department, company and group names, an ancestor chain, a
 * user-id string and a combined department-user label. getDepartUserName builds an HTML-escaped
 * path ending in the user name purely from its arguments, ignoring the instance fields. Equality
 * and hashing layer the six added fields over SysUser's own equals and hashCode, while toString
 * prints only the added fields.
 */
package com.brirador.dto.sys;

import com.brirador.entity.sys.SysUser;
import com.brirador.util.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SysUserDto extends SysUser {

	private static final long serialVersionUID = 1L;

	/**
	 * 部门名称
	 */
	private String departmentName;

	/**
	 * 所属集团名
	 */
	private String ownerCompanyName;
	/**
	 * 所属组织名
	 */
	private String ownerGroupName;

	/** 部门名称链 */
	private String ancestorName;

	/** 人员id集合 */
	private String userIds;

	/** 部门人员名称 */
	private String departAndUserName;

	/** 将祖级名称中的分隔符替换为 &gt; 后与用户名拼接 */
	public String getDepartUserName(String ancestorName, String userName){
		// A blank ancestor yields the user name alone, without the "-&gt;" joint, so a null
		// userName comes back as null on this path.
		if(StringUtil.isBlank(ancestorName))
			return userName;

		// The character class holds both the apostrophe and '>', so any run of either character
		// collapses into one &gt;; for example, "A'>B" gives "A&gt;B".
		String regEx = "['>']+";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(ancestorName);

		// For example "HQ>Sales" with user "Li" gives "HQ&gt;Sales-&gt;Li", and "A>>B" gives
		// "A&gt;B".
		String realAncestorName = m.replaceAll("&gt;");
		// String concatenation turns a null userName into the text "null" on this path.
		return realAncestorName + "-&gt;" + userName;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public String getOwnerCompanyName() {
		return ownerCompanyName;
	}

	public String getOwnerGroupName() {
		return ownerGroupName;
	}

	public String getAncestorName() {
		return ancestorName;
	}

	public String getUserIds() {
		return userIds;
	}

	public String getDepartAndUserName() {
		return departAndUserName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public void setOwnerCompanyName(String ownerCompanyName) {
		this.ownerCompanyName = ownerCompanyName;
	}

	public void setOwnerGroupName(String ownerGroupName) {
		this.ownerGroupName = ownerGroupName;
	}

	public void setAncestorName(String ancestorName) {
		this.ancestorName = ancestorName;
	}

	public void setUserIds(String userIds) {
		this.userIds = userIds;
	}

	public void setDepartAndUserName(String departAndUserName) {
		this.departAndUserName = departAndUserName;
	}

	/**
	 * Only the six added fields are printed, and the inherited SysUser state does not appear.
	 */
	@Override
	public String toString() {
		return "SysUserDto(departmentName=" + getDepartmentName() + ", ownerCompanyName=" + getOwnerCompanyName()
				+ ", ownerGroupName=" + getOwnerGroupName() + ", ancestorName=" + getAncestorName() + ", userIds="
				+ getUserIds() + ", departAndUserName=" + getDepartAndUserName() + ")";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof SysUserDto))
			return false;
		SysUserDto other = (SysUserDto) o;
		// Asking the other object's canEqual keeps equality symmetric when a subclass narrows
		// canEqual.
		if (!other.canEqual(this))
			return false;
		// super.equals(o) must also hold, so two DTOs with equal added fields still differ when
		// their inherited SysUser state differs.
		if (!super.equals(o))
			return false;
		Object this$departmentName = getDepartmentName(), other$departmentName = other.getDepartmentName();
		if (this$departmentName == null ? other$departmentName != null
				: !this$departmentName.equals(other$departmentName))
			return false;
		Object this$ownerCompanyName = getOwnerCompanyName(), other$ownerCompanyName = other.getOwnerCompanyName();
		if (this$ownerCompanyName == null ? other$ownerCompanyName != null
				: !this$ownerCompanyName.equals(other$ownerCompanyName))
			return false;
		Object this$ownerGroupName = getOwnerGroupName(), other$ownerGroupName = other.getOwnerGroupName();
		if (this$ownerGroupName == null ? other$ownerGroupName != null
				: !this$ownerGroupName.equals(other$ownerGroupName))
			return false;
		Object this$ancestorName = getAncestorName(), other$ancestorName = other.getAncestorName();
		if (this$ancestorName == null ? other$ancestorName != null : !this$ancestorName.equals(other$ancestorName))
			return false;
		Object this$userIds = getUserIds(), other$userIds = other.getUserIds();
		if (this$userIds == null ? other$userIds != null : !this$userIds.equals(other$userIds))
			return false;
		Object this$departAndUserName = getDepartAndUserName(), other$departAndUserName = other.getDepartAndUserName();
		if (this$departAndUserName == null ? other$departAndUserName != null
				: !this$departAndUserName.equals(other$departAndUserName))
			return false;
		return true;
	}

	/**
	 * Narrowing to SysUserDto makes this object refuse equality with a plain SysUser whenever its
	 * canEqual is consulted.
	 */
	@Override
	protected boolean canEqual(Object other) {
		return other instanceof SysUserDto;
	}

	@Override
	public int hashCode() {
		int PRIME = 59;
		// Seeding with super.hashCode() keeps hashing in step with equals, which also requires
		// super.equals. Each added field then folds in as result*59 plus its hash, or 43 when
		// null.
		int result = super.hashCode();
		Object $departmentName = getDepartmentName();
		result = result * 59 + ($departmentName == null ? 43 : $departmentName.hashCode());
		Object $ownerCompanyName = getOwnerCompanyName();
		result = result * 59 + ($ownerCompanyName == null ? 43 : $ownerCompanyName.hashCode());
		Object $ownerGroupName = getOwnerGroupName();
		result = result * 59 + ($ownerGroupName == null ? 43 : $ownerGroupName.hashCode());
		Object $ancestorName = getAncestorName();
		result = result * 59 + ($ancestorName == null ? 43 : $ancestorName.hashCode());
		Object $userIds = getUserIds();
		result = result * 59 + ($userIds == null ? 43 : $userIds.hashCode());
		Object $departAndUserName = getDepartAndUserName();
		result = result * 59 + ($departAndUserName == null ? 43 : $departAndUserName.hashCode());
		return result;
	}
}
