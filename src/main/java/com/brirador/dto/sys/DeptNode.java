/*
 * Holds one department as a serializable record: its id, name, ancestor name chain, parent id and
 * two Integer flags, with Lombok @Setter generating the setters while the getters are written out.
 */
package com.brirador.dto.sys;

import java.io.Serializable;

import lombok.Setter;

/**
 * No equals or hashCode is defined, so two nodes with the same department id are still distinct
 * objects.
 */
public class DeptNode implements Serializable{
    
	private static final long serialVersionUID = 1L;
	/**  部门编号 */
    @Setter
	private String departmentId;

    /** 部门名称 */
    @Setter
	private String name;
    
    /** 部门名称链 */
    @Setter
	private String ancestorName;
    
    /** 父部门编号 */
    @Setter
	private String fatherDepartmentId;
    
    /** 是否可以查看下级所属范围的数据 */
    @Setter
	private Integer isCheck;
    
    /** 是否是当前用户所选择所属范围 */
    @Setter
	private Integer hasPower;
    
	public String getDepartmentId() {
		return departmentId;
	}
	public String getName() {
		return name;
	}
	public String getAncestorName() {
		return ancestorName;
	}
	public String getFatherDepartmentId() {
		return fatherDepartmentId;
	}
	public Integer getIsCheck() {
		return isCheck;
	}
	public Integer getHasPower() {
		return hasPower;
	}
    
    
}
