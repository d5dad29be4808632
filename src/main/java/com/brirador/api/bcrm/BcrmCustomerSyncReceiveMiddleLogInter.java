/*
 * Declares one method that records a BcrmCustomerSyncMiddleLog entry.
 */
package com.brirador.api.bcrm;

import com.brirador.entity.bcrm.BcrmCustomerSyncMiddleLog;

public interface BcrmCustomerSyncReceiveMiddleLogInter {

	void addCustomerLog(BcrmCustomerSyncMiddleLog customerSyncMiddleLog);
	
}
