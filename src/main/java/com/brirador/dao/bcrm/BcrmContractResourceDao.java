/*
 * MyBatis mapper for contract resource detail rows and contract seal rows: each method is bound by
 * name to a mapped statement, and the @Param names are the keys that statement reads its arguments
 * under.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ContractResourcesDetailDto;
import com.brirador.entity.bcrm.BcrmRescourcesSeal;
import com.brirador.entity.bcrm.ContractResourcesDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmContractResourceDao {
	/**根据面积包主键id获取合同资源明细**/
	public List<ContractResourcesDetailDto> selectContractResourcesDetailsById(@Param("id") Long id);
	void updateDetail(@Param("record")ContractResourcesDetail record);
	/**
	 * Batch form of the single-id delete below, with the whole list bound under ids.
	 */
	public void deleteContractResourcesDetailByContractResourcesIds(@Param("ids") List<Long> ids);
	void deleteContractResourcesDetailByContractResourcesId(@Param("id") Long contractResourcesId);
	List<ContractResourcesDetailDto> selectContractResourcesDetails(@Param("record")ContractResourcesDetail record);
	/**
	 * Has a single unannotated argument, so the statement reads the detail's properties directly
	 * by name.
	 */
	void addContractResourcesDetail(ContractResourcesDetail detail);
	List<BcrmRescourcesSeal> selectContractSealDetails(@Param("record")BcrmRescourcesSeal record);
	void deleteContractSealBySealIds(@Param("ids") List<Long> ids);
	//换租修改后明细处理
	List<ContractResourcesDetailDto> getResourceListByContractResourcesIds(@Param("contractResourcesIds")List<Long> contractResourcesIds);
}
