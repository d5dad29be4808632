package com.brirador.dao.common;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.DynamicColumn;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * sys_dynamicColumn: 动态表单的字段(控件)定义; 查询以 DynamicColumn 的非空字段为条件
 */
public interface DynamicColumnDao {

    /**
     * Paged form of selectCount; both take the same record filter, so a total and its page agree.
     */
    List<DynamicColumn> select(@Param("record") DynamicColumn record, @Param("page") PageInfo<?> page);

    Long selectCount(@Param("record") DynamicColumn record);

    List<DynamicColumn> selectWithIsNeedSelect(@Param("record") DynamicColumn record);

    /**
     * Same record filter as select, but only the matching column ids come back.
     */
    List<Long> selectIds(@Param("record") DynamicColumn record);

    /** 函数 ID 在 functionIds 中且有自动填充设置的字段所属的功能ID */
    List<Long> selectFunctionIdsWithAutoFill(@Param("functionIds") List<Long> functionIds);

    void insert(@Param("record") DynamicColumn record);

    void update(@Param("record") DynamicColumn record);

    void updateColumnNameView(@Param("record") DynamicColumn record);

    void updateOrderAndShow(@Param("record") DynamicColumn record);

    void updateIsCustomized(@Param("record") DynamicColumn record);

    void updateColumnName(@Param("record") DynamicColumn record);

    /** 以非空字段为条件删除 */
    void delete(@Param("record") DynamicColumn record);

    void deleteByIds(@Param("ids") List<Long> ids);

    /**
     * Removes every column definition that belongs to the one function.
     */
    void deleteByFunctionId(@Param("functionId") Long functionId);

    /** 把 fromFunctionId 的字段复制给 toFunctionId, 表名改为 tableName */
    void copyByFunctionId(@Param("fromFunctionId") Long fromFunctionId, @Param("toFunctionId") Long toFunctionId,
                          @Param("tableName") String tableName);
}
