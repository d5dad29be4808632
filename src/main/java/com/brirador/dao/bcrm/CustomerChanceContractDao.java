package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.CustomerChanceContractDto;

import org.apache.ibatis.annotations.Param;

/**
 * <p>Title:CustomerChanceContractDao</p>
 * <p>Description: 合同跟进表</p>
 */
public interface CustomerChanceContractDao {

	/** 通过主键查询合同跟进表。 */
	public CustomerChanceContractDto selectByID(@Param("ID") Long id);
	/** 通过机会ID查询合同跟进表。 */
	public CustomerChanceContractDto selectByChanceID(@Param("chanceID") Long id);
	/** 插入合同跟进表*/
	int insert(CustomerChanceContractDto customerChanceContractDto);
	/** 更新合同跟进表。 */
	public int update(@Param("record") CustomerChanceContractDto customerChanceContractDto);
	/** 根据机会id更新合同跟进表。 */
	public int updateByChanceId(@Param("record") CustomerChanceContractDto customerChanceContractDto);
	/** 根据机会id删除合同跟进表。 */
	public int deleteByChanceID(Long id);
	
}
