/*
 * Per-prefix counter rows keyed by codeTypeId and incKey: read one, insert a new prefix, or
 * advance it.
 */
package com.brirador.dao.sys;

import com.brirador.entity.sys.SystemCodeRoleInc;

import org.apache.ibatis.annotations.Param;

public interface SysCodeRoleIncDao {

    /**
     * 根据类型和前缀查询
     *
     * @param codeTypeId
     * @param incKey
     * @return
     */
    SystemCodeRoleInc selectRoleInc(@Param("codeTypeId") String codeTypeId, @Param("incKey") String incKey);

    /**
     * 插入新前缀数据
     *
     * @param record
     * @return
     */
    int insertRoleInc(@Param("record") SystemCodeRoleInc record);

    /**
     * Advances the counter for the same key pair that selectRoleInc reads.
     */
    void updateAddIncId(@Param("codeTypeId") String codeTypeId, @Param("incKey") String incKey);
}
