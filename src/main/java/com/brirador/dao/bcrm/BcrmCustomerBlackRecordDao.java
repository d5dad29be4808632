/*
 * MyBatis mapper that only inserts customer black-record rows.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.CustomerBlackRecord;

public interface BcrmCustomerBlackRecordDao {
	void insertBlackRecord(CustomerBlackRecord customerBlackRecord);
}
