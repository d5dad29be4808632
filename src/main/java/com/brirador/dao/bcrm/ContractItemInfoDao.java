/*
 * MyBatis mapper that inserts and updates contract item rows, each returning the affected row
 * count, and lists the items of one contract.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.ContractItemInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ContractItemInfoDao {

	int insert(@Param("contractItemInfo")ContractItemInfo contractItemInfo);

	int update(@Param("contractItemInfo")ContractItemInfo contractItemInfo);
	
	List<ContractItemInfo> selectByContractID(@Param("contractID")Long contractID);
}
