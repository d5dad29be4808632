/*
 * Declares contract approval-flow operations: fetching flow info for a contract by id, processing
 * a flow-info object into a result, and paging bound contracts.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmContractInnerFlowInfo;

/**
 * Bound-contract paging returns void, unlike the two flow-info methods.
 */
public interface BcrmContractInnerFlowServiceInter {

	/**
	 * 查看当前的审批中合同，包括收入合同和支出合同；
	 * 
	 * @param contractId
	 * @return
	 */
	BcrmContractInnerFlowInfo getRevenueContractFlowInfo(Long contractId);

	/**
	 * 流程情况处理
	 * 
	 * @return
	 */
	BcrmContractInnerFlowInfo handleRevenueFlowInfo(BcrmContractInnerFlowInfo flowInfo);

	/**
	 * 根据收支标识，查看自己已审核完成的合同。
	 * 
	 * @param contractDto
	 * @param pageInfo
	 */
	void getBindContract(BcrmContractInfoDto contractDto,
			PageInfo<BcrmContractInfoDto> pageInfo);

}
