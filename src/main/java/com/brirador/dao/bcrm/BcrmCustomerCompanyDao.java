/*
 * MyBatis mapper storing a customer's company ids as a list, deleting them by customer and reading
 * back company names.
 */
package com.brirador.dao.bcrm;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmCustomerCompanyDao {
	void insert(@Param("customerId")Long customerId, @Param("companyIds")List<Long> companyIds);
	void deleteByCustomerId(@Param("customerId")Long customerId);
	List<String> selectCompanyNamesByCustomerId(@Param("customerId")Long customerId);
}
