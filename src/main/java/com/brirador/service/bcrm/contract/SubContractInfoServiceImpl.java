/*
 * Returns the subcontract records of one contract by delegating straight to the DAO's
 * selectByContractIdDis query, with no filtering or mapping here.
 */
package com.brirador.service.bcrm.contract;

import com.brirador.api.bcrm.contract.SubContractInfoServiceInter;
import com.brirador.dao.bcrm.contract.SubcontractInfoDao;
import com.brirador.entity.bcrm.contract.SubcontractInfo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 分包合同信息Service实现类
 */
@Service
public class SubContractInfoServiceImpl implements SubContractInfoServiceInter {

    @Autowired
    private SubcontractInfoDao subcontractInfoDao;

    @Override
    public List<SubcontractInfo> selectByContractId(Long contractId) {
        // Whatever the DAO returns, including its ordering and an empty or null result, passes
        // through unchanged.
        List<SubcontractInfo> subcontractInfos = subcontractInfoDao.selectByContractIdDis(contractId);
        return subcontractInfos;
    }
}
