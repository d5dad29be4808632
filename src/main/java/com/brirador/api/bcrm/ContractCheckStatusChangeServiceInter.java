/*
 * Declares the record operations for ContractCheckStatusChange: a paged search and a matching
 * count over ContractCheckStatusChangeSearchDto, and create, read, update and delete by a single
 * id or a list of ids.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ContractCheckStatusChangeReturnDto;
import com.brirador.dto.bcrm.ContractCheckStatusChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractCheckStatusChange;

import java.util.List;

/**
 * Writes take the ContractCheckStatusChange entity, while reads return
 * ContractCheckStatusChangeReturnDto instead.
 */
public interface ContractCheckStatusChangeServiceInter {

	List<ContractCheckStatusChangeReturnDto> getContractCheckStatusChangeByPage(ContractCheckStatusChangeSearchDto fieldListSearchDto, PageInfo pageInfo);

	Long getCount(ContractCheckStatusChangeSearchDto fieldListSearchDto);

	void addContractCheckStatusChange(ContractCheckStatusChange fieldList);
	
	void deleteContractCheckStatusChange(Long pkId);
	
	void updateContractCheckStatusChange(ContractCheckStatusChange ContractCheckStatusChange);

	ContractCheckStatusChangeReturnDto getContractCheckStatusChangeById(Long pkId);
	
	void deleteContractCheckStatusChangeByIds(List<Long> pkIdList);
}
