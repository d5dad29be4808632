/*
 * MyBatis mapper for contract property price rows. The paged search and its count both take a list
 * of dynamic columns. It also offers a lookup by ID, a listing by contract, insert, update, and
 * single or batch delete.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ContractPropertyPriceInfoReturnDto;
import com.brirador.dto.bcrm.ContractPropertyPriceInfoSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.DynamicColumn;
import com.brirador.entity.bcrm.ContractPropertyPriceInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ContractPropertyPriceInfoDao {

	/**
	 * The dynamic column list is bound as dynamic in both this query and selectCount, alongside
	 * the search object, so the count can be built from the same column list as the page.
	 */
	List<ContractPropertyPriceInfoReturnDto> selectByPage(@Param("contractPropertyPriceInfoSearchDto")ContractPropertyPriceInfoSearchDto contractPropertyPriceInfoSearchDto,@Param("page")PageInfo page, @Param("dynamic")List<DynamicColumn> dynamicColumns);

	Long selectCount(@Param("contractPropertyPriceInfoSearchDto")ContractPropertyPriceInfoSearchDto contractPropertyPriceInfoSearchDto, @Param("dynamic")List<DynamicColumn> dynamicColumns);

	void insert(@Param("contractPropertyPriceInfo")ContractPropertyPriceInfo contractPropertyPriceInfo);

	void deleteById(@Param("id")Long id);

	void update(@Param("contractPropertyPriceInfo")ContractPropertyPriceInfo contractPropertyPriceInfo);

	ContractPropertyPriceInfoReturnDto selectById(@Param("id")Long id, List<DynamicColumn> dynamicColumns);

	void deleteByIds(@Param("ids")List<Long> ids);
	
	/**
	 * Returns entities rather than the return DTO used by the search and the ID lookup.
	 */
	List<ContractPropertyPriceInfo> selectByContractId(@Param("contractId") Long contractId);
}
