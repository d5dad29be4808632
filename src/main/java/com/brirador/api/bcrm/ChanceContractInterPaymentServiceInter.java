/*
 * Declares one lookup returning all contract payment records for an opportunity id; despite its
 * name it takes no page argument.
 */
package com.brirador.api.bcrm;

import com.brirador.entity.bcrm.BCRMChanceContractInterPayment;

import java.util.List;

public interface ChanceContractInterPaymentServiceInter {
    /**
     * 通过商机id查询BCRMChanceContractInterPayment
     *
     * @param chanceId
     */
    List<BCRMChanceContractInterPayment> getChanceContractInterPaymentByPage(Long chanceId);
}
