/*
 * Declares the contract configuration service. It lists ContractConfig entries that match a sample
 * ContractConfig, pages ContractConfigRecord entries, and changes a config's parameter or its
 * parameter name.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractConfig;
import com.brirador.entity.bcrm.ContractConfigRecord;

import java.util.List;

/**
 * The record query returns void, so its results can reach the caller only through its arguments,
 * the PageInfo<ContractConfigRecord> among them.
 */
public interface ContractConfigServiceInter {

	/**
	 * 查询合同配置列表
	 * @param contractConfigDto
	 * @return
	 */
	List<ContractConfig> selectContractConfigList(ContractConfig contractConfigDto);

	/**
	 * 合同配置记录
	 * @param contractConfigRecordDto
	 * @param contractConfigRecordPageInfo
	 */
	void selectContractConfigRecordPage(ContractConfigRecord contractConfigRecordDto, PageInfo<ContractConfigRecord> contractConfigRecordPageInfo);

	/**
	 * 修改合同配置参数
	 * @param contractConfigDto
	 */
	void modifyContractConfigParam(ContractConfig contractConfigDto);
	
	/**
	 * 修改合同配置参数名称
	 * @param contractConfigDto
	 */
	void modifyContractConfigParamName(ContractConfig contractConfigDto);
}
