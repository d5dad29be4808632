/*
 * MyBatis mapper for the detail lines of a receivables confirmation. Lines are read by one or many
 * parent confirmation IDs. They are written by insert and update, and removed by a batch of detail
 * IDs or by parent ID.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ContractReceivablesConfirmDetailDto;
import com.brirador.entity.bcrm.ContractReceivablesConfirmDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ContractReceivablesConfirmDetailDao {

    List<ContractReceivablesConfirmDetailDto> selectByReceivablesConfirmId(@Param("receivablesConfirmId") Long receivablesConfirmId);

    /**
     * Takes a list of parent IDs, so details for many confirmations load in one call and come back
     * in a single list.
     */
    List<ContractReceivablesConfirmDetailDto> selectByReceivablesConfirmIds(@Param("receivablesConfirmIds") List<Long> receivablesConfirmIds);

    void insert(@Param("params") ContractReceivablesConfirmDetail contractReceivablesConfirmDetail);

    void update(@Param("params") ContractReceivablesConfirmDetail contractReceivablesConfirmDetail);

    void deleteBatch(@Param("ids") List<Long> ids);

    /**
     * Keyed by the parent confirmation ID, whereas deleteBatch takes detail row IDs.
     */
    void deleteByReceivablesConfirmId(@Param("receivablesConfirmId") Long receivablesConfirmId);
}
