/*
 * Declares the MyBatis mapper for contract business detail rows.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BcrmContractBusinessDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmContractBusinessDetailDao{

    int insert(BcrmContractBusinessDetail record);

    int update(BcrmContractBusinessDetail record);

    /**
     * MyBatis exposes this lone unannotated List to the statement as list, not as cIds.
     */
    int delete(List<Long> cIds);

    List<BcrmContractBusinessDetail> selectByContractId(@Param("contractId") Long contractId);

}
