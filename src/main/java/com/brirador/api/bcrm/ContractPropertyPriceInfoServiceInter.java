/*
 * Declares paged search, count, create, read, update and delete for ContractPropertyPriceInfo
 * records. The paged search, the count and the by-id read each also take a list of DynamicColumn.
 * Add, update and both deletes do not, so column lists are supplied to reads only.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ContractPropertyPriceInfoReturnDto;
import com.brirador.dto.bcrm.ContractPropertyPriceInfoSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.DynamicColumn;
import com.brirador.entity.bcrm.ContractPropertyPriceInfo;

import java.util.List;

public interface ContractPropertyPriceInfoServiceInter {

	List<ContractPropertyPriceInfoReturnDto> getContractPropertyPriceInfoByPage(ContractPropertyPriceInfoSearchDto fieldListSearchDto, PageInfo pageInfo, List<DynamicColumn> dynamicColumns);

	Long getCount(ContractPropertyPriceInfoSearchDto fieldListSearchDto, List<DynamicColumn> dynamicColumns);

	void addContractPropertyPriceInfo(ContractPropertyPriceInfo fieldList);
	
	void deleteContractPropertyPriceInfo(Long pkId);
	
	void updateContractPropertyPriceInfo(ContractPropertyPriceInfo ContractPropertyPriceInfo);

	ContractPropertyPriceInfoReturnDto getContractPropertyPriceInfoById(Long pkId, List<DynamicColumn> dynamicColumns);
	
	void deleteContractPropertyPriceInfoByIds(List<Long> pkIdList);
}
