package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.pojo.common.Message;

/**
 * Creates a contract collection order from a collection plan, and looks up a plan by id in DTO
 * form.
 */
public interface BcrmCollectionOrderInter {
	/***
	 * @Title: addContractCollectionOrder
	 * @Description: 添加合同回款单
	 * @param collectionDto
	 * @return
	 */
	Message addContractCollectionOrder(BcrmCollectionPlanDto collectionDto);

	/**
	* 根据回款计划ID获取回款计划参数

	 * @Title: getContractCollectionPlanById
	 * @Description: 根据ID获取回款计划
	 * @param id
	 * @return
	 */
	public BcrmCollectionPlanDto getContractCollectionPlanById(Long id);
	
	
}
