/*
 * MyBatis mapper that only inserts customer sync middle-log rows.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BcrmCustomerSyncMiddleLog;

public interface BcrmCustomerSyncMiddleLogDao {
    void insert(BcrmCustomerSyncMiddleLog log);
}
