/*
 * MyBatis mapper to insert, update and query customer care details; update returns the
 * affected-row count.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.CustomerCareDetail;

import java.util.List;

public interface BcrmCustomerCareDetailDao {
	void insert(CustomerCareDetail customerCareDetail);
	int update(CustomerCareDetail customerCareDetail);
	List<CustomerCareDetail> selectCareDetail(CustomerCareDetail entity);
}
