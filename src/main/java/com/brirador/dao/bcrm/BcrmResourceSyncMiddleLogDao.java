/*
 * Writes one sync log record, bound as log so the SQL reads log.x.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BcrmResourceOriginSyncMiddleLog;

import org.apache.ibatis.annotations.Param;

public interface BcrmResourceSyncMiddleLogDao {
	
	public void addSyncMiddleLog(@Param("log") BcrmResourceOriginSyncMiddleLog record);
}
