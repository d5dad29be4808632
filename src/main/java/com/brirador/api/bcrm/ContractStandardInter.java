/*
 * Declares the contract standard service: paging standards by query or by list, and paging the
 * items and receivables bills under a standard id. It also reads one standard, deletes an item or
 * a standard by id, and offers a single add-or-edit call.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ContractStandardDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.pojo.common.Message;

public interface ContractStandardInter {

	public PageInfo getContractStandardByPage(ContractStandardDto queryEntity,
			PageInfo pager);

	public PageInfo getItemByStandardID(Long pkStandardId,
			PageInfo pager);

	public PageInfo getItemListBySID(Long id, PageInfo pageInfo);

	public PageInfo getReceivablesBillListBySID(Long id, PageInfo pageInfo);

	public PageInfo getContractStandardByList(ContractStandardDto params, PageInfo pageInfo);

	public ContractStandardDto getStandardByID(ContractStandardDto queryEntity);

	public Message delItemByID(Long pkItemId);

	public Message delStandardByID(Long fkStandardId);

	public Message standardAddOrEdit(ContractStandardDto newStandard);

}
