/*
 * Records one customer-sync middle log entry per call by passing it straight to the DAO insert,
 * with no validation or defaults set here.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmCustomerSyncReceiveMiddleLogInter;
import com.brirador.dao.bcrm.BcrmCustomerSyncMiddleLogDao;
import com.brirador.entity.bcrm.BcrmCustomerSyncMiddleLog;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmCustomerSyncReceiveMiddleLogServiceImpl implements BcrmCustomerSyncReceiveMiddleLogInter {
	@Autowired
	private BcrmCustomerSyncMiddleLogDao bcrmCustomerSyncMiddleLogDao;

	@Override
	public void addCustomerLog(BcrmCustomerSyncMiddleLog bcrmCustomerSyncMiddleLog) {
		bcrmCustomerSyncMiddleLogDao.insert(bcrmCustomerSyncMiddleLog);
	}

}
