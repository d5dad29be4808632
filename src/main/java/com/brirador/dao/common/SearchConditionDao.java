package com.brirador.dao.common;

import com.brirador.entity.SearchCondition;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * sys_searchCondition: 用户在某个功能上保存的查询条件
 */
public interface SearchConditionDao {

    List<SearchCondition> selectByUserIdAndFunctionId(@Param("userId") Long userId, @Param("functionId") Long functionId);

    void insert(@Param("record") SearchCondition record);

    void deleteById(@Param("id") Long id);

    /**
     * Deletes by the record's user ID, function ID and name, not by its id.
     */
    void deleteByUserIdFunctionIdAndName(@Param("record") SearchCondition record);
}
