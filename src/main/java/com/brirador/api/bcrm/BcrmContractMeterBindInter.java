package com.brirador.api.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmContractMeterBind;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;

/**
 * Service contract for meter bindings on contracts, queried by contract and resource.
 */
public interface BcrmContractMeterBindInter {
	/***
	 * @Title: addContractMeterBind
	 * @Description: 合同挂表信息添加
	 * @param bcrmContractMeter
	 * @param rcontent
	 * @return
	 */
	Message addContractMeterBind(BcrmContractMeterBind bcrmContractMeter,  RequestContent rcontent);
	
	/**
	 * 根据合同和资源分页查询
	 * @param bcrmContractMeter
	 * @param pageInfo
	 */
	void selectContractMeterBindByPage(BcrmContractMeterBind bcrmContractMeter, PageInfo<BcrmContractMeterBind> pageInfo);
	
	/**
	 * 根据ID查询挂表信息
	 * @param id
	 * @return
	 */
	BcrmContractMeterBind getMeterBindById(Long id);
}
