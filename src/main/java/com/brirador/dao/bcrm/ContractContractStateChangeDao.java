/*
 * MyBatis mapper for contract state change records. It offers a filtered page query with a
 * matching count, a lookup by ID, and insert, update, and delete by one ID or by a list of IDs.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ContractContractStateChangeReturnDto;
import com.brirador.dto.bcrm.ContractContractStateChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractContractStateChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ContractContractStateChangeDao {

	/**
	 * Filter fields are read as contractContractStateChangeSearchDto.property. selectCount binds
	 * the same search object under that name, so a page and its total share one filter.
	 */
	List<ContractContractStateChangeReturnDto> selectByPage(@Param("contractContractStateChangeSearchDto")ContractContractStateChangeSearchDto contractContractStateChangeSearchDto,@Param("page")PageInfo page);

	Long selectCount(@Param("contractContractStateChangeSearchDto")ContractContractStateChangeSearchDto contractContractStateChangeSearchDto);

	void insert(@Param("contractContractStateChange")ContractContractStateChange contractContractStateChange);

	void deleteById(@Param("id")Long id);

	void update(@Param("contractContractStateChange")ContractContractStateChange contractContractStateChange);

	/**
	 * Returns null when no row has the ID, and the result is the return DTO rather than the
	 * entity.
	 */
	ContractContractStateChangeReturnDto selectById(@Param("id")Long id);

	void deleteByIds(@Param("ids")List<Long> ids);
}
