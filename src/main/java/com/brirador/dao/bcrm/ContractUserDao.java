/*
 * Mapper recording which contract ids are linked to a user and reading those links back.
 */
package com.brirador.dao.bcrm;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface ContractUserDao {

    /**
     * Inserts one link per id in contractIds for userID.
     */
    void insert(@Param("userID") Long userID, @Param("contractIds") List<Long> contractIds, @Param("enterpriseId") Long enterpriseId);
	
	Set<Long> getContractIdsByUserID(@Param("userID") Long userID);
	
	Long selectByContractIdAndUserID(@Param("contractId") Long contractId, @Param("userID") Long userID);
	
}
