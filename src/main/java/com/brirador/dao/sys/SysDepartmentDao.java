/*
 * Reads and writes department rows and builds department trees. Lookups go by deptId with
 * enterpriseId, by id or code, by layer or by ancestor. The tree queries take a DeptSearchVo bound
 * as deptSearchVo and return DeptNode or NodeForDeptSelect nodes. Insert takes the entity unbound,
 * while update binds it as sysDepartment, so their statements use different property paths.
 */
package com.brirador.dao.sys;

import com.brirador.dto.sys.DeptNode;
import com.brirador.dto.sys.NodeForDeptSelect;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.vo.sys.DeptSearchVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysDepartmentDao {

    /**
     * 根据部门ID查询部门
     *
     * @param deptId
     * @param enterpriseId
     * @return
     */
    SysDepartment selectSysDepartmentByDeptId(@Param("deptId") String deptId, @Param("enterpriseId") Long enterpriseId);

    /**
     * 查询部门及下级,包括子级
     *
     * @param deptId
     * @return
     */
    List<DeptNode> selectSysDepartmentByZtree(@Param("deptSearchVo") DeptSearchVo deptId);

    /**
     * 原意查询所有部门及其下级
     *
     * @param deptId
     * @return
     */
    List<NodeForDeptSelect> selectAllDepartListTree(@Param("deptSearchVo") DeptSearchVo deptId);

    /**
     * 插入部门
     */
    void insertSysDepartment(SysDepartment sysDepartment);

    /**
     * 利用ID修改部门
     *
     * @param sysDepartment
     */
    void updateSysDepartment(@Param("sysDepartment") SysDepartment sysDepartment);

    /**
     * 利用ID集合查询部门名称
     *
     * @param Id
     * @return
     */
    String getDepartmentNamesById(@Param("Id") String Id);

    /**
     * 利用ID集合查询部门
     *
     * @param ids
     * @return
     */
    List<SysDepartment> selectByIds(List<String> ids);

    /**
     * 查询所有部门
     *
     * @return
     */
    List<SysDepartment> selectAllDept();

    /**
     * 根据菜单ID查功能ID
     *
     * @param menuID
     * @return
     */
    String selectFuncIdByMenuId(@Param("menuID") String menuID);

    /**
     * 根据部门ID和层级类型获取部门信息
     *
     * @param depID
     * @param layer
     * @return
     */
    SysDepartment selectDepartmentByDepIDAndLayer(@Param("depID") String depID, @Param("layer") Integer layer);

    /**
     * selectById and selectByCode each take one unannotated String, which MyBatis binds under
     * whatever name the statement uses; both return null when no row matches and throw when
     * several do.
     */
    SysDepartment selectById(String id);

    SysDepartment selectByCode(String code);

    /**
     * Returns department ids as Long values, unlike the String ids this interface takes as input.
     */
    List<Long> selectAllDepartmentIdsByFatherId(@Param("fatherId") String fatherId);

    /**
     * 根据层级类型获取部门信息
     *
     * @param layer
     * @return
     */
    List<SysDepartment> selectDepartmentByLayer(@Param("layer") Integer layer);

    /**
     * Returns only ids filtered by the bound layer value; selectDepartmentByLayer returns full
     * rows for the same parameter.
     */
    List<String> getDepartmentIdByOrganizationKind(@Param("layer") Integer layer);

    SysDepartment selectByDepartmentID(@Param("departmentID") String departmentID);

    SysDepartment selectByDepartmentIdGetLayerArea(@Param("departmentID") String departmentID);

    SysDepartment selectSysDepartmentByAncestorName(@Param("ancestorName") String ancestorName);

    /**
     * Takes both a departmentId and an ancestorId and returns a list, which is empty when nothing
     * matches.
     */
    List<SysDepartment> selectDepartmentInProject(@Param("departmentId") String departmentId, @Param("ancestorId") String ancestorId);

    /**
     * Tree query like selectSysDepartmentByZtree, taking the same DeptSearchVo under the same
     * name, deptSearchVo.
     */
    List<DeptNode> selectSysDepartmentZtreeByFatherId(@Param("deptSearchVo") DeptSearchVo vo);
}
