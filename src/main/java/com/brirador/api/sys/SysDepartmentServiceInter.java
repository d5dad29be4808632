/*
 * Declares department queries over SysDepartment: lookups by ID, code, ancestor name, layer or
 * organization kind, and bulk fetches by an ID list. It also declares methods that return DeptNode
 * or NodeForDeptSelect lists built from a DeptSearchVo. Most methods pass department IDs as
 * String, but getDepartmentNamesById takes an Integer and getAllDepartmentIdsByFatherId returns
 * Long values, so callers convert between these types.
 */
package com.brirador.api.sys;

import com.brirador.dto.sys.DeptNode;
import com.brirador.dto.sys.NodeForDeptSelect;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.vo.sys.DeptSearchVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface SysDepartmentServiceInter {
	SysDepartment getSysDepartmentByDeptId(String departmentId,Long companyId);
	SysDepartment selectSysDepartmentByAncestorName(String ancestorName);
	List<DeptNode> getSysDepartmentByZtree(DeptSearchVo searchVo);
	/**
	 * 项目选择登录后，部门列表树形结构
	 * @param cuondition
	 */
	List<NodeForDeptSelect> getAllDepartListTree(DeptSearchVo cuondition);
	/**
	 * 根据部门id获取部门名字
	 * @param departmentId
	 * @return
	 */
	String getDepartmentNamesById(Integer departmentId);
	
	List<SysDepartment> getSysDepartmentsByIds(List<String> ids);
	/**
	 * Takes the same ID list as getSysDepartmentsByIds but returns a map with String keys, so
	 * callers can look up by key instead of scanning a list.
	 */
	Map<String, SysDepartment> getSysDepartmentsMapByIds(List<String> ids);
	SysDepartment selectDepartmentByDepIDAndLayer(@Param("depID") String msDepartmentID,@Param("layer") Integer layer);
	SysDepartment getDepartmentById(String departmentId);
	List<SysDepartment> getAllSysDepartments();
	SysDepartment getDepartmentByCode(String departmentCode);
	List<Long> getAllDepartmentIdsByFatherId(String msDepartmentId);
	List<SysDepartment> selectDepartmentByLayer(@Param("layer") Integer layer);
	List<String> getDepartmentIdByOrganizationKind(@Param("layer") Integer organizationKind);
	SysDepartment selectByDepartmentID(String sqOrgId);
	SysDepartment selectByDepartmentIdGetLayerArea(@Param("departmentID") String id);
	List<SysDepartment> selectDepartmentInProject(String searchValues, String msDepartmentID);
	List<DeptNode> getSysDepartmentZtreeByFatherId(DeptSearchVo cuondition);
	String selectFuncIdByMenuId(String functionCode);
	
	
}
