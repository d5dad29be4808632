/*
 * Declares the customer rename log: add an entry, and two paged queries, by id and by
 * ChangeNameDto. Each query is paired with a count method that takes the same filter, and all four
 * reads throw a checked Exception.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ChangeNameDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerChangeName;

import java.util.List;

public interface BcrmCustomerChangeNameInter {

	void addCustomerChangeName(CustomerChangeName customerChangeName);
	
	Long getChangeNameByPageCount(Long id)throws Exception;
	
	List<CustomerChangeName> getChangeNameByPage(Long id,PageInfo pageInfo)throws Exception;

	Long getChangeNameListByRecordCount(ChangeNameDto changeNameDto)throws Exception;

	List<CustomerChangeName> getChangeNameListByRecord(ChangeNameDto changeNameDto, PageInfo pageInfo)throws Exception;


}
