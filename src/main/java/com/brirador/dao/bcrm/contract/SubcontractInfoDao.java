/*
 * Returns the subcontract records of one contract, looked up by its id through two separately
 * named queries.
 */
package com.brirador.dao.bcrm.contract;

import com.brirador.entity.bcrm.contract.SubcontractInfo;

import java.util.List;

public interface SubcontractInfoDao {

    /**
     * 获取分包信息
     */
    List<SubcontractInfo> selectByContractId(Long id);

    /**
     * 获取分包信息
     */
    List<SubcontractInfo> selectByContractIdDis(Long id);
}
