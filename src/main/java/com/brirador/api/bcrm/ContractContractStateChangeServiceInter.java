/*
 * Declares a paged search with a matching count over ContractContractStateChangeSearchDto. It also
 * covers create, update and delete of ContractContractStateChange records by one id or a batch of
 * ids, and lookup by id.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ContractContractStateChangeReturnDto;
import com.brirador.dto.bcrm.ContractContractStateChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractContractStateChange;

import java.util.List;

/**
 * Writes accept the ContractContractStateChange entity, while the paged and by-id reads hand back
 * ContractContractStateChangeReturnDto.
 */
public interface ContractContractStateChangeServiceInter {

	List<ContractContractStateChangeReturnDto> getContractContractStateChangeByPage(ContractContractStateChangeSearchDto fieldListSearchDto, PageInfo pageInfo);

	Long getCount(ContractContractStateChangeSearchDto fieldListSearchDto);

	void addContractContractStateChange(ContractContractStateChange fieldList);
	
	void deleteContractContractStateChange(Long pkId);
	
	void updateContractContractStateChange(ContractContractStateChange ContractContractStateChange);

	ContractContractStateChangeReturnDto getContractContractStateChangeById(Long pkId);
	
	void deleteContractContractStateChangeByIds(List<Long> pkIdList);
}
