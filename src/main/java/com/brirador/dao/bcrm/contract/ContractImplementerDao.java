/*
 * Reads the implementers of one contract, either as a paged list with its matching count or as a
 * full list.
 */
package com.brirador.dao.bcrm.contract;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.contract.ContractImplementer;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ContractImplementerDao {
	List<ContractImplementer> selectPageByContractId(@Param("contractId")Long contractId,
			@Param("page")PageInfo page
			);
	/**
	 * There is a single unannotated argument, so MyBatis binds it without needing a name.
	 */
	Long selectCountByContractId(Long contractId);

	List<ContractImplementer> selectListByContractId(@Param("contractId")Long contractId);
}
