/*
 * MyBatis mapper for contract refunds. It fetches a refund by contract id and its details by
 * refund id, inserts refunds and details, sets a contract's clear state, and deletes a contract's
 * refund.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BcrmContractRefund;
import com.brirador.entity.bcrm.BcrmContractRefundDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmContractRefundDao {
    BcrmContractRefund selectByContractId(@Param("contractId") Long id);

    List<BcrmContractRefundDetail> selectDetailByRefundId(@Param("refundId") Long id);

    void insert(@Param("refund") BcrmContractRefund bcrmContractRefund);

    void insertDetail(@Param("detail") BcrmContractRefundDetail bcrmContractRefundDetail);

    /**
     * isClear is an Integer bound alongside the contract id, so the caller chooses the stored
     * value.
     */
    void updateContractClearState(@Param("isClear") Integer isClear, @Param("contractId") Long id);

    /**
     * Deletes by contract id, not refund id, bound as contractId like selectByContractId.
     */
    void deleteRefund(@Param("contractId") Long id);
}
