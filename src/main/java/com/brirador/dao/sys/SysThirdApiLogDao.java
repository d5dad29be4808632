/*
 * MyBatis mapper interface that inserts one SysThirdApiLog record per call.
 */
package com.brirador.dao.sys;

import com.brirador.entity.sys.SysThirdApiLog;

public interface SysThirdApiLogDao {

    public void insert(SysThirdApiLog sysThirdApiLog);
}
