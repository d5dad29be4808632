/*
 * Declares a paged search with a matching count over CustomerChanceTenderSearchDto. It also covers
 * create, update and delete of CustomerChanceTender by one id or a list, plus lookup by id
 * returning CustomerChanceTenderReturnDto.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.CustomerChanceTenderReturnDto;
import com.brirador.dto.bcrm.CustomerChanceTenderSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerChanceTender;

import java.util.List;

public interface CustomerChanceTenderServiceInter {

	List<CustomerChanceTenderReturnDto> getCustomerChanceTenderByPage(CustomerChanceTenderSearchDto fieldListSearchDto, PageInfo pageInfo);

	Long getCount(CustomerChanceTenderSearchDto fieldListSearchDto);

	void addCustomerChanceTender(CustomerChanceTender fieldList);
	
	void deleteCustomerChanceTender(Long pkId);
	
	void updateCustomerChanceTender(CustomerChanceTender CustomerChanceTender);

	CustomerChanceTenderReturnDto getCustomerChanceTenderById(Long pkId);
	
	/**
	 * Batch delete: one call takes a whole list of primary keys.
	 */
	void deleteCustomerChanceTenderByIds(List<Long> pkIdList);
}
