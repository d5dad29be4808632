/*
 * Models a department-selection tree in which each node carries its id, name, ancestor name chain,
 * parent id, Integer flags and organization kind, and keeps its sub-departments in a child list of
 * the same type. Equality, hashing and toString are written out over all eight fields, so each of
 * them walks the whole subtree through the child list. The hash depends on mutable fields, so a
 * node should not be changed while it sits in a hash-based collection.
 */
package com.brirador.dto.sys;

import java.io.Serializable;
import java.util.List;

/***
 * 用于部门选择
*/
public class NodeForDeptSelect implements Serializable {

	private static final long serialVersionUID = 1L;
	/**  部门编号 */
	private String departmentId;
	/** 部门名称 */
	private String departmentName;
	/** 祖级名称 */
	private String ancestorName;
	/** 是否还拥有下级部门 */
	private Integer hasChild;
	/** 是否是当前用户所选择所属范围 */
	private Integer isCheck;
	/** 父级部门ID */
	private String fatherDepartmentId;
	/** 下级部门集合 */
	private List<NodeForDeptSelect> child;
	
	/** 组织类型**/
	private Integer organizationKind;
	
	public String getDepartmentId() {
		return departmentId;
	}
	public String getDepartmentName() {
		return departmentName;
	}
	public String getAncestorName() {
		return ancestorName;
	}
	public Integer getHasChild() {
		return hasChild;
	}
	public Integer getIsCheck() {
		return isCheck;
	}
	public String getFatherDepartmentId() {
		return fatherDepartmentId;
	}
	/**
	 * Returns the stored list itself, or null when none was set, so callers that modify it change
	 * this node's children directly.
	 */
	public List<NodeForDeptSelect> getChild() {
		return child;
	}
	public Integer getOrganizationKind() {
		return organizationKind;
	}
	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}
	public void setAncestorName(String ancestorName) {
		this.ancestorName = ancestorName;
	}
	public void setHasChild(Integer hasChild) {
		this.hasChild = hasChild;
	}
	public void setIsCheck(Integer isCheck) {
		this.isCheck = isCheck;
	}
	public void setFatherDepartmentId(String fatherDepartmentId) {
		this.fatherDepartmentId = fatherDepartmentId;
	}
	public void setChild(List<NodeForDeptSelect> child) {
		this.child = child;
	}
	public void setOrganizationKind(Integer organizationKind) {
		this.organizationKind = organizationKind;
	}
	/**
	 * Compares all eight fields with null-safe equals: two nulls match, while a null and a
	 * non-null value do not.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof NodeForDeptSelect))
			return false;
		NodeForDeptSelect other = (NodeForDeptSelect) o;
		// Asking the other object's canEqual keeps the relation symmetric if a subclass narrows
		// canEqual to its own type.
		if (!other.canEqual(this))
			return false;
		Object this$hasChild = getHasChild(), other$hasChild = other.getHasChild();
		if (this$hasChild == null ? other$hasChild != null : !this$hasChild.equals(other$hasChild))
			return false;
		Object this$isCheck = getIsCheck(), other$isCheck = other.getIsCheck();
		if (this$isCheck == null ? other$isCheck != null : !this$isCheck.equals(other$isCheck))
			return false;
		Object this$organizationKind = getOrganizationKind(), other$organizationKind = other.getOrganizationKind();
		if (this$organizationKind == null ? other$organizationKind != null
				: !this$organizationKind.equals(other$organizationKind))
			return false;
		Object this$departmentId = getDepartmentId(), other$departmentId = other.getDepartmentId();
		if (this$departmentId == null ? other$departmentId != null : !this$departmentId.equals(other$departmentId))
			return false;
		Object this$departmentName = getDepartmentName(), other$departmentName = other.getDepartmentName();
		if (this$departmentName == null ? other$departmentName != null
				: !this$departmentName.equals(other$departmentName))
			return false;
		Object this$ancestorName = getAncestorName(), other$ancestorName = other.getAncestorName();
		if (this$ancestorName == null ? other$ancestorName != null : !this$ancestorName.equals(other$ancestorName))
			return false;
		Object this$fatherDepartmentId = getFatherDepartmentId(), other$fatherDepartmentId = other
				.getFatherDepartmentId();
		if (this$fatherDepartmentId == null ? other$fatherDepartmentId != null
				: !this$fatherDepartmentId.equals(other$fatherDepartmentId))
			return false;
		// The child list is compared last, and List equality calls equals on each child in turn,
		// so the recursive subtree comparison runs only after every scalar field has matched.
		Object this$child = getChild(), other$child = other.getChild();
		if (this$child == null ? other$child != null : !this$child.equals(other$child))
			return false;
		return true;
	}
	/**
	 * Overriding this protected hook lets a subclass refuse equality with plain NodeForDeptSelect
	 * instances.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof NodeForDeptSelect;
	}
	@Override
	public int hashCode() {
		int PRIME = 59;
		// Each field folds in as result*59 plus its hash, or 43 when null; with hasChild and
		// isCheck both null, result goes from 1 to 102 to 6061, and int overflow on large trees
		// simply wraps around.
		int result = 1;
		Object $hasChild = getHasChild();
		result = result * 59 + ($hasChild == null ? 43 : $hasChild.hashCode());
		Object $isCheck = getIsCheck();
		result = result * 59 + ($isCheck == null ? 43 : $isCheck.hashCode());
		Object $organizationKind = getOrganizationKind();
		result = result * 59 + ($organizationKind == null ? 43 : $organizationKind.hashCode());
		Object $departmentId = getDepartmentId();
		result = result * 59 + ($departmentId == null ? 43 : $departmentId.hashCode());
		Object $departmentName = getDepartmentName();
		result = result * 59 + ($departmentName == null ? 43 : $departmentName.hashCode());
		Object $ancestorName = getAncestorName();
		result = result * 59 + ($ancestorName == null ? 43 : $ancestorName.hashCode());
		Object $fatherDepartmentId = getFatherDepartmentId();
		result = result * 59 + ($fatherDepartmentId == null ? 43 : $fatherDepartmentId.hashCode());
		// The list's hashCode combines the hashCode of each child, so hashing also descends the
		// whole subtree.
		Object $child = getChild();
		result = result * 59 + ($child == null ? 43 : $child.hashCode());
		return result;
	}
	/**
	 * The child list prints through its own toString, which calls each child's toString, so deep
	 * trees give long nested output.
	 */
	@Override
	public String toString() {
		return "NodeForDeptSelect(departmentId=" + getDepartmentId() + ", departmentName=" + getDepartmentName()
				+ ", ancestorName=" + getAncestorName() + ", hasChild=" + getHasChild() + ", isCheck=" + getIsCheck()
				+ ", fatherDepartmentId=" + getFatherDepartmentId() + ", child=" + getChild() + ", organizationKind="
				+ getOrganizationKind() + ")";
	}
}
