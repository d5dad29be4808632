/*
 * Stores and reads BCRMChanceContractInterPayment records keyed by id, with a single-record lookup
 * per chance id and a list per enterprise.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BCRMChanceContractInterPayment;

import java.util.List;

public interface BCRMChanceContractInterPaymentDao {

    int insertSelective(BCRMChanceContractInterPayment chanceContractInterPayment);

    BCRMChanceContractInterPayment selectById(Long id);

    BCRMChanceContractInterPayment selectByChanceId(Long ChanceId);

    void updateById(BCRMChanceContractInterPayment chanceContractInterPayment);

    /**
     * Receives only the enterprise id; no page or size argument is passed.
     */
    List<BCRMChanceContractInterPayment> selectByPage(Long EnterpriseId);

    void deleteById(Long id);
}
