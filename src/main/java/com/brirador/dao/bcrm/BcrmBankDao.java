/*
 * Bank record access: entities are written through insert and two forms of update, while reads
 * return BcrmBankDto by id, by belongId, by account, or through a paged filter that has a matching
 * count.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmBankDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmBank;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmBankDao {

	long insert(BcrmBank bank);
	
	void update(BcrmBank bank);
	
	void updateSelective(BcrmBank bank);

	BcrmBankDto selectById(@Param("bankId")Long bankId);

	List<BcrmBankDto> selectByBelongId(@Param("belongId")Long belongId);

	int deleteById(@Param("bankId")Long bankId);

	List<BcrmBankDto> getBankInfoByPage(@Param("param")BcrmBankDto bankDto,
			@Param("pageInfo") PageInfo page);
	
	Long getBankInfoCountByPage(@Param("param")BcrmBankDto bankDto);
	
	/**
	 * The return type is a single DTO, so within the given enterprise an account is expected to
	 * match at most one row.
	 */
	BcrmBankDto selectBankInfoByAccount(@Param("bankAccount")String bankAccount,@Param("enterpriseId")Long enterpriseId);
	
}
