/*
 * Looks up the implementers of one contract, either one page at a time or as a whole list.
 */
package com.brirador.api.bcrm.contract;

import com.brirador.dto.bcrm.ContractImplementerDto;
import com.brirador.dto.common.PageInfo;

import java.util.List;

public interface ContractImplementerServiceInter {
	/**
	 * This method returns nothing, so the page must come back through the PageInfo argument.
	 */
	void getContractImplementerByPage(Long contractId, PageInfo<ContractImplementerDto> PageInfo);

	List<ContractImplementerDto> getListByContractId(Long contractId);
}
