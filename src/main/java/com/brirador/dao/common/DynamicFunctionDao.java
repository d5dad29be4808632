package com.brirador.dao.common;

import com.brirador.dto.common.DynamicFunctionDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.DynamicFunction;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * sys_dynamicFunction: 动态表单(功能)定义
 */
public interface DynamicFunctionDao {

    /** 按条件(功能名模糊, 系统, 表单类型, 是否报表填报)查询; page 为 null 时不分页 */
    List<DynamicFunctionDto> selectByPage(@Param("record") DynamicFunction record, @Param("page") PageInfo<?> page);

    /**
     * Unlike selectByPage it takes no page, so it counts the whole filtered set.
     */
    Long selectCount(@Param("record") DynamicFunction record);

    /**
     * The id here is an Integer while deleteById takes a Long; callers must convert.
     */
    DynamicFunction selectById(@Param("id") Integer id);

    List<DynamicFunction> selectByIds(@Param("ids") List<Long> ids);

    void insert(@Param("record") DynamicFunction record);

    /** 只修改非空的字段 */
    void update(@Param("record") DynamicFunction record);

    void deleteById(@Param("id") Long id);
}
