/*
 * MyBatis mapper for contract check status change records. It offers a filtered page query with a
 * matching count, a single-row lookup by ID, and insert, update, and single or batch delete.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ContractCheckStatusChangeReturnDto;
import com.brirador.dto.bcrm.ContractCheckStatusChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractCheckStatusChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ContractCheckStatusChangeDao {

	/**
	 * Filter fields are read as contractCheckStatusChangeSearchDto.property. selectCount binds the
	 * same object under the same name, so a page and its total can be built from one filter.
	 */
	List<ContractCheckStatusChangeReturnDto> selectByPage(@Param("contractCheckStatusChangeSearchDto")ContractCheckStatusChangeSearchDto contractCheckStatusChangeSearchDto,@Param("page")PageInfo page);

	Long selectCount(@Param("contractCheckStatusChangeSearchDto")ContractCheckStatusChangeSearchDto contractCheckStatusChangeSearchDto);

	void insert(@Param("contractCheckStatusChange")ContractCheckStatusChange contractCheckStatusChange);

	void deleteById(@Param("id")Long id);

	void update(@Param("contractCheckStatusChange")ContractCheckStatusChange contractCheckStatusChange);

	/**
	 * Returns null when no row has the ID.
	 */
	ContractCheckStatusChangeReturnDto selectById(@Param("id")Long id);

	void deleteByIds(@Param("ids")List<Long> ids);
}
