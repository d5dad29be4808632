/*
 * MyBatis mapper for contract manager-change records: a paged search and count sharing one
 * ContractChangeManagerSearchDto, insert, update, and read and delete by id or by a list of ids.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ContractChangeManagerReturnDto;
import com.brirador.dto.bcrm.ContractChangeManagerSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractChangeManager;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ContractChangeManagerDao {
	
	List<ContractChangeManagerReturnDto> selectByPage(@Param("contractChangeManagerSearchDto") ContractChangeManagerSearchDto contractChangeManagerSearchDto, @Param("page") PageInfo page);

	
	Long selectCount(@Param("contractChangeManagerSearchDto") ContractChangeManagerSearchDto contractChangeManagerSearchDto);

	
	void insert(@Param("contractChangeManager") ContractChangeManager contractChangeManager);

	
	void deleteById(@Param("id") Long id);

	
	void update(@Param("contractChangeManager") ContractChangeManager contractChangeManager);


	/**
	 * Reads return ContractChangeManagerReturnDto rather than the ContractChangeManager entity
	 * that insert and update write.
	 */
	ContractChangeManagerReturnDto selectById(@Param("id") Long id);


	void deleteByIds(@Param("ids") List<Long> ids);
}
