package com.brirador.dao.sys;

import com.brirador.entity.SysGridColumnHidden;

import org.apache.ibatis.annotations.Param;

/**
 * sys_gridColumnHidden 的数据接口，定义对表的 操作
 */
public interface SysGridColumnHiddenDao {
    /**
     * 根据用户ID和功能ID获取该用户隐藏域相关信息
     * @param userId
     * @param functionId
     * @return
     */
     SysGridColumnHidden selectByUserIdAndFunctionId(@Param("userId") Long userId, @Param("functionId") Long functionId);

    /**
     * 插入隐藏域信息
     * @param gridColumnHidden
     */
    void insert(@Param("gridColumnHidden") SysGridColumnHidden gridColumnHidden);

    /**
     * 修改隐藏域相关信息
     * @param gridColumnHidden
     */
    void updateByUserIdAndFunctionId(SysGridColumnHidden gridColumnHidden);
}
