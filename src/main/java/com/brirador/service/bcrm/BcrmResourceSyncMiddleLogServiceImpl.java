/*
 * Stores one resource-sync middle log record by passing it straight to the DAO, with no checks or
 * added fields.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmResourceSyncMiddleLogInter;
import com.brirador.dao.bcrm.BcrmResourceSyncMiddleLogDao;
import com.brirador.entity.bcrm.BcrmResourceOriginSyncMiddleLog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmResourceSyncMiddleLogServiceImpl implements BcrmResourceSyncMiddleLogInter {

	private static final Logger logger = LoggerFactory.getLogger(BcrmResourceSyncMiddleLogServiceImpl.class);
	
    @Autowired
    private BcrmResourceSyncMiddleLogDao bcrmResourceSyncMiddleLogDao;
    
    /**
     * 添加一条同步业务供指的中间日志
     */
	@Override
	public void addSyncMiddleLog(BcrmResourceOriginSyncMiddleLog bcrmResourceOriginSyncMiddleLog) {
		// Whatever the caller filled in is persisted as is, and a DAO failure propagates to the
		// caller uncaught.
		bcrmResourceSyncMiddleLogDao.addSyncMiddleLog(bcrmResourceOriginSyncMiddleLog);
	}

}
