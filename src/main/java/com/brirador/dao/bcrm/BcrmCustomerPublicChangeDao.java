/*
 * MyBatis mapper inserting one public-change row and returning the affected-row count.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.CustomerPublicChange;

public interface BcrmCustomerPublicChangeDao {
	int insert(CustomerPublicChange customerPublicChange);
}
