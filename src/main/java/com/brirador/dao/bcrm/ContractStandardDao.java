/*
 * Mapper for contract standard records and their item rows. Standards are listed a page at a time
 * with a matching total, filtered by a depIDs string passed alongside the criteria. Items are
 * paged by their standard's id. Inserts and updates take entity or DTO types under differing
 * @Param names that the mapped SQL must match.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ContractStandardDto;
import com.brirador.dto.bcrm.ContractStandardItemDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractStandard;
import com.brirador.entity.bcrm.ContractStandardItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * selectAllName returns a single DTO, so if the name matches several rows MyBatis throws rather
 * than choosing one, and it returns null when nothing matches.
 */
public interface ContractStandardDao {

	/** 按分页条件获取基础数据。 */
	List<ContractStandardDto> selectContractStandardByPage(@Param("params")ContractStandardDto record,@Param("pageInfo")PageInfo pageInfo, @Param("depIDs")String depIDs);
	
	/** 按条件获取基础数据总数。 */
	Long selectContractStandardCountByPage(@Param("params")ContractStandardDto record, @Param("depIDs")String depIDs);
    
	/** 使用基础数据ID查询明细数据。 */
	List<ContractStandardItemDto> selectItemBySID(@Param("id")Long id,@Param("pageInfo") PageInfo pageInfo);
	
	/** 使用基础数据ID查询明细总数。 */
	Long selectItemCountBySID(@Param("id")Long id);
	
	/** 使用ID查询基础数据 */
	ContractStandardDto selectByID(@Param("id")Long id);
	
	/** 更新基础数据 */
	int update(@Param("ContractStandard")ContractStandard record);
	
	/** 保存基础数据 */
	int insert(@Param("ContractStandardDto")ContractStandardDto record);
	
	/** 更新明细数据 */
	int updateItem(@Param("ContractStandardItem")ContractStandardItem record);
	/** 保存明细数据 */
	int insertItem(@Param("ContractStandardItemDto")ContractStandardItem record);
	/** 删除明细数据 */
	int deleteItemByID(@Param("id")Long id);
	/** 删除基准信息 */
	int deleteStandardByID(@Param("id")Long id);
	
	/** 使用基础数据名称查询基础数据。 */
	ContractStandardDto selectAllName(@Param("name")String name);
}
