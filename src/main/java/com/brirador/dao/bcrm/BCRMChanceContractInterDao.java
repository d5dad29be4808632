/*
 * Data access for BCRMChanceContractInter records, found by their own id or by a chance id, plus a
 * list filtered by enterprise id.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BCRMChanceContractInter;

import java.util.List;

public interface BCRMChanceContractInterDao {

    int insertSelective(BCRMChanceContractInter chanceContractInter);

    BCRMChanceContractInter selectById(Long id);

    /**
     * The return type is a single record, so each chance id is expected to match at most one
     * record.
     */
    BCRMChanceContractInter selectByChanceId(Long ChanceId);

    void updateById(BCRMChanceContractInter chanceContractInter);

    void updateByIdIsNull(BCRMChanceContractInter chanceContractInter);

    List<BCRMChanceContractInter> selectByPage(Long EnterpriseId);

}
