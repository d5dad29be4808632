/*
 * MyBatis mapper that links one contract to a list of company IDs, removes a contract's links, and
 * lists the linked company names.
 */
package com.brirador.dao.bcrm;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ContractCompanyDao {

    void insert(@Param("contractId") Long contractId, @Param("companyIds") List<Long> companyIds, @Param("enterpriseId") Long enterpriseId);

    void deleteByContractId(@Param("contractId") Long contractId);

    List<String> selectCompanyNamesByContractId(@Param("contractId") Long contractId);
}
