/*
 * Declares the contract-resource service: read a contract's resource rows as
 * ContractResourceCategoryDto, create, change and delete them, mark them exited, and manage seal
 * records tied to them. Writes report back through a Message or a String. The page queries return
 * void and fill the PageInfo passed in. The id-based deletes take a List<Long>, so one call can
 * remove several rows.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.dto.bcrm.ContractResourcesExitLogDto;
import com.brirador.dto.bcrm.ResourcesContractDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmRescourcesSeal;
import com.brirador.entity.bcrm.ContractResourceCategory;
import com.brirador.pojo.common.Message;

import java.util.List;

public interface BcrmContractResourcesServiceInter {
	ContractResourceCategoryDto getContractResourceInfoById(Long id);
	//批量出场
	Message setContractResourcesExit(List<Long> ids, Integer type);
	// 根据房源/车位id查询合同
	List<ContractResourceCategoryDto> getContractListByResourceId(Long resourceId);
	
	List<ContractResourceCategoryDto> getContractResourcesInfoByContractId(ContractResourceCategoryDto bcrmContractResourcesDto);
	//获取合同收付范围高版本
	List<ContractResourceCategoryDto> getContractResourcesInfoByContractIdV10(ContractResourceCategoryDto bcrmContractResourcesDto);
	
	List<ContractResourceCategoryDto> getBpmContractResourcesInfoByContractChangeId(ContractResourceCategoryDto bcrmContractResourcesDto);

	/**
	 * This three-argument form omits the subType taken by the four-argument overload below. method
	 * and type are boxed Integers, and this interface does not define their accepted values.
	 */
	Message handleContractResources(ContractResourceCategoryDto bcrmContractResources, Integer method, Integer type);
	
	// 添加商铺拓展信息
	Message handleContractResources(ContractResourceCategoryDto bcrmContractResources, Integer method, Integer type,Integer subType);

	//BpmContractResources(不能做变更操作)
	Message handleContractResourcesForBpm(ContractResourceCategoryDto bcrmContractResources);

	/**
	 * Returns void and takes a Message, so any outcome reaches the caller only through changes to
	 * that Message object.
	 */
	void addOrEditContractResourcesDetail(ContractResourceCategory bcrmContractResources, Message msg);
	//单个收付范围删除
	String delContractResourcesById(List<Long> ids, Long contractId, Long userId);
	//批量收付范围删除
	void delContractResourcesByIdForBpm(List<Long> ids);
	
	void delContractResourcesByContractId(Long contractId, Long userId);
	//合同详情Map查询合同收付范围
	void getContractResourcesByPage(ResourcesContractDto bdr, PageInfo<ContractResourceCategoryDto> pi);
	//房源出场记录
	void getContractResourcesExitByPage(Long entityId, PageInfo<ContractResourcesExitLogDto> exitPages);
	// 根据合同编号查询对应得合同项目信息
	List<ContractResourceCategoryDto> getResourcrProjectByContractId(Long contractId);
	//批量新增/修改印章
	void handleContractSeal(List<BcrmRescourcesSeal> sealList, String method);
	//单条删除印章
	String delContractSealById(List<Long> ids, Long userId);
	//查询印章
	List<BcrmRescourcesSeal> getContractSealById(Long id);
	//查询合同终止日所有"拟用印"印章
	List<BcrmRescourcesSeal> getContractSealById_Termination(Long contractId);
}
