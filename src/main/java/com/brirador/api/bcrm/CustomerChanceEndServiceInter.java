/*
 * Declares paged search, count, and create, read, update and delete for CustomerChanceEnd records.
 * Writes take the entity, and reads return CustomerChanceEndReturnDto.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.CustomerChanceEndReturnDto;
import com.brirador.dto.bcrm.CustomerChanceEndSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerChanceEnd;

import java.util.List;

public interface CustomerChanceEndServiceInter {

	List<CustomerChanceEndReturnDto> getCustomerChanceEndByPage(CustomerChanceEndSearchDto fieldListSearchDto, PageInfo pageInfo);

	Long getCount(CustomerChanceEndSearchDto fieldListSearchDto);

	void addCustomerChanceEnd(CustomerChanceEnd fieldList);
	
	void deleteCustomerChanceEnd(Long pkId);
	
	void updateCustomerChanceEnd(CustomerChanceEnd CustomerChanceEnd);

	CustomerChanceEndReturnDto getCustomerChanceEndById(Long pkId);
	
	void deleteCustomerChanceEndByIds(List<Long> pkIdList);

	/**
	 * Finds the record by its chance id rather than by its own primary key, unlike
	 * getCustomerChanceEndById.
	 */
	CustomerChanceEndReturnDto selectByChanceID(Long chanceId);

}
