package com.brirador.api.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.DeptInterfaceMapping;
import com.brirador.entity.bcrm.InterfaceMapping;

import java.util.List;

/**
 * 字段数据源配置表 接口
 */
public interface InterfaceMappingServiceInter {
    /**
     * 根据条件查询字段数据源配置表
     * @param interfaceMapping
     * @param pageInfo
     * @return
     */
    PageInfo<InterfaceMapping> getInterfaceMappingByPage(InterfaceMapping interfaceMapping, PageInfo<InterfaceMapping> pageInfo);

    /**
     * 添加字段数据源配置表 到数据库
     * @param interfaceMapping
     */
    void addInterfaceMapping(InterfaceMapping interfaceMapping);

    /**
     * 更新字段数据源配置表
     * @param interfaceMapping
     */
    void updateInterfaceMapping(InterfaceMapping interfaceMapping);

    /**
     * 删除字段数据源配置表
     * @param mappingID
     */
    void delInterfaceMapping(Long mappingID);

    /**
     * 根据id查询字段数据源配置表
     * @param mappingID
     * @return
     */
    InterfaceMapping getMappingById(Long mappingID);

    /**
     * 批量添加字段数据源配置表
     * @param interfaceMappingList
     */
    void addInterMapping_batch(List<InterfaceMapping> interfaceMappingList);

    /**
     * 添加字段部门映射
     * @param deptMappingList
     */
    void addDeptMapping_batch(List<DeptInterfaceMapping> deptMappingList);
}
