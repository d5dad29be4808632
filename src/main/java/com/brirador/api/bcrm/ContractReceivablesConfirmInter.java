/*
 * Declares the contract receivables confirmation service: paged search with form columns, and
 * lookup by id, add, edit and delete of confirmations. It also handles detail rows one at a time,
 * lists them per confirmation, and covers commit, check-status change and reversal.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ContractReceivablesConfirmDetailDto;
import com.brirador.dto.bcrm.ContractReceivablesConfirmDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.pojo.common.Message;

import java.util.List;

public interface ContractReceivablesConfirmInter {

	/**
	 * Both takes a PageInfo and returns one, each typed to ContractReceivablesConfirmDto.
	 */
	PageInfo<ContractReceivablesConfirmDto> getContractReceivablesConfirmByPage(
			ContractReceivablesConfirmDto confirmDto,
			PageInfo<ContractReceivablesConfirmDto> confirmPage,
			List<SysAutoColColumnDto> formColumn);

	ContractReceivablesConfirmDto getContractReceivablesConfirmById(Long pkConfirmReceiveId);

	Message addContractReceivablesConfirm(ContractReceivablesConfirmDto confirmDto);

	Message editContractReceivablesConfirm(ContractReceivablesConfirmDto confirmDto);

	Message deleteContractReceivablesConfirmById(Long pkConfirmReceiveId);

	Message handleContractReceivablesConfirmDetail(ContractReceivablesConfirmDetailDto model);

	List<ContractReceivablesConfirmDetailDto> getContractReceivablesConfirmDetailList(
			Long confirmId);

	Message contractReceivablesConfirmCommit(Long pkConfirmReceiveId);

	Message handleContractReceivablesConfirmCheckStatusChange(Long pkConfirmReceiveId, String checkStatus);

	/**
	 * Takes a list of ids, so several confirmations can be reversed in one call, whereas the other
	 * record operations here take a single id.
	 */
	Message handleReverseContractReceivablesConfirm(List<Long> pkConfirmReceiveId);

}
