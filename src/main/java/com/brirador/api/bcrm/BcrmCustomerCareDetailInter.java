/*
 * Declares writes of customer follow-up detail records; insert returns nothing, while update
 * returns an int.
 */
package com.brirador.api.bcrm;

import com.brirador.entity.bcrm.CustomerCareDetail;

public interface BcrmCustomerCareDetailInter {
	
	/**
	 * 客户跟进详情
	 * @param customerCareRecord
	 */
	void insert(CustomerCareDetail customerCareRecord) ;
	
	/**
	 * 客户跟进详情
	 * @param customerCareRecord
	 */
	int update(CustomerCareDetail customerCareRecord) ;

}
