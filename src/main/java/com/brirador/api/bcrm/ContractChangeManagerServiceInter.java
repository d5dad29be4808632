/*
 * Declares paged search, count, and create, read, update and delete by one id or a list of ids for
 * ContractChangeManager records. Writes take the ContractChangeManager entity, while reads come
 * back as ContractChangeManagerReturnDto.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ContractChangeManagerReturnDto;
import com.brirador.dto.bcrm.ContractChangeManagerSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractChangeManager;

import java.util.List;

public interface ContractChangeManagerServiceInter {

	List<ContractChangeManagerReturnDto> getContractChangeManagerByPage(ContractChangeManagerSearchDto fieldListSearchDto, PageInfo pageInfo);

	Long getCount(ContractChangeManagerSearchDto fieldListSearchDto);

	void addContractChangeManager(ContractChangeManager fieldList);
	
	void deleteContractChangeManager(Long pkId);
	
	void updateContractChangeManager(ContractChangeManager ContractChangeManager);

	ContractChangeManagerReturnDto getContractChangeManagerById(Long pkId);
	
	/**
	 * List form of deleteContractChangeManager: one call covers many primary keys.
	 */
	void deleteContractChangeManagerByIds(List<Long> pkIdList);
}
