/*
 * Declares add, update and delete for a synced Customer, each reporting its outcome as a Message.
 */
package com.brirador.api.bcrm;

import com.brirador.entity.bcrm.Customer;
import com.brirador.pojo.common.Message;

public interface BcrmCustomerSyncReceiveMiddleInter {

	Message addCustomer(Customer customer);
	
	Message updateCustomer(Customer customer);
	
	Message deleteCustomer(Customer customer);
	
}
