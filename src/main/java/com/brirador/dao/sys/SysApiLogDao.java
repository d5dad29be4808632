/*
 * Batch-inserts API log rows, with the whole list bound as logs.
 */
package com.brirador.dao.sys;

import com.brirador.entity.SysApiLog;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysApiLogDao {
    void insertList(@Param("logs") List<SysApiLog> log);
}
