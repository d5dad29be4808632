/*
 * Declares customer log writes and a paged read. The total for that read comes from a separate
 * count method given the same CustomerLogDto filter.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.CustomerLogDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerLog;

import java.util.List;

public interface BcrmCustomerLogInter {

	void insert(CustomerLog customerLog);
	
	List<CustomerLogDto> getCustomerLogByPage (CustomerLogDto customerLogDto,PageInfo pageInfo);
	
	Long getCustomerLogByPageCount (CustomerLogDto customerLogDto);
	

}
