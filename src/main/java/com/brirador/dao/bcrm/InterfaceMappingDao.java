/*
 * MyBatis mapper for key-code mappings of two kinds. InterfaceMapping rows have paged search,
 * count, insert, update, delete and id lookup. DeptInterfaceMapping rows have lookup, insert and
 * update. Every keyCode lookup also takes enterpriseId, and the InterfaceMapping lookup also takes
 * type.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.DeptInterfaceMapping;
import com.brirador.entity.bcrm.InterfaceMapping;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface InterfaceMappingDao {

    List<InterfaceMapping> selectByPage(@Param("mapping") InterfaceMapping mapping, @Param("pageInfo") PageInfo<InterfaceMapping> pageInfo);

    Long selectByPageCount(@Param("mapping") InterfaceMapping mapping);

    void insert(@Param("mapping") InterfaceMapping mapping);

    void update(@Param("mapping") InterfaceMapping mapping);

    /**
     * Takes the whole mapping object bound as mapping, not a bare id.
     */
    void deleteById (@Param("mapping")  InterfaceMapping mapping);

    InterfaceMapping selectById(@Param("id") Long id);

    InterfaceMapping selectByKeyCode(@Param("keyCode") String keyCode,@Param("type") String type,@Param("enterpriseId") Long enterpriseId);

    DeptInterfaceMapping selectDeptByKeyCode(@Param("keyCode") String keyCode,@Param("enterpriseId") Long enterpriseId);

    void insertDept(@Param("mapping")DeptInterfaceMapping mapping);

    void updateDept(@Param("mapping")DeptInterfaceMapping mapping);

}
