package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmContractChangeDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.pojo.common.Message;

/**
 * Service contract for contract change records, including the follow-up work done on changed data.
 */
public interface BcrmContractChangeServiceInter {
	
	/**
	 * 根据条件分页查询变更记录
	 * @param contractId
	 * @param pageInfo
	 */
	public void getContractChangeByPage(Long contractId, PageInfo<BcrmContractChangeDto> pageInfo);
	
	/**
	 * 新增
	 * @param changeDto
	 * @return
	 */
	public Message addContractChange(BcrmContractChangeDto changeDto);
	
	/**
	 * 变更时，变化后数据处理；
	 * 
	 * @param changeId
	 * @param contractId
	 * @param collectionPlanId
	 * @return
	 */
	Message handleAfterChangeInfo(Long changeId, Long contractId, Long collectionPlanId);

}
