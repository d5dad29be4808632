/*
 * Reads and records the internal workflow step of a revenue contract. handleRevenueFlowInfo
 * validates the step, then updates the existing flow when an id above 0 is given or inserts a new
 * one otherwise, and in both cases writes a log record holding the previous and new step with the
 * session user and time. getRevenueContractFlowInfo loads the flow by contract id and, through
 * assemble, turns the step number into a name from a contract parameter map for the record's
 * enterprise. getBindContract fills a PageInfo with a page of bound contracts and their total.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmContractInnerFlowServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmContractInnerFlowDao;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmContractInnerFlowInfo;
import com.brirador.entity.bcrm.BcrmContractInnerFlowRecord;
import com.brirador.exception.BusinessException;
import com.brirador.util.SessionUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmContractInnerFlowServiceImpl implements BcrmContractInnerFlowServiceInter {

    private static final Logger log = LoggerFactory.getLogger(BcrmContractInnerFlowServiceImpl.class);

    @Autowired
    private BcrmContractInnerFlowDao bciflowDao;

    @Autowired
    private ContractUtil contractUtil;

    public BcrmContractInnerFlowInfo getRevenueContractFlowInfo(Long contractId) {
        BcrmContractInnerFlowInfo info = bciflowDao.getFlowInfoByContractId(contractId);
        return this.assemble(info);
    }

    /**
     * Returns the same params object, now carrying the audit fields set here.
     */
    public BcrmContractInnerFlowInfo handleRevenueFlowInfo(BcrmContractInnerFlowInfo params) {

        BcrmContractInnerFlowRecord flowRecord = new BcrmContractInnerFlowRecord();
        // User id, user name and time are captured once so the flow row and its log row share the
        // same operator and timestamp.
        Long userId = SessionUtil.getUserId();
        String userName = contractUtil.getCurrentUserName();
        Date now = new Date();

        // Validation runs before any write, so an invalid step or missing contract id throws
        // BusinessException with nothing stored.
        this.validate(params);
        if (params.getId() != null && params.getId() > 0) {//根据id判断是添加还是更新

            //获取原步骤步骤信息
            BcrmContractInnerFlowInfo oldInfo = bciflowDao.getFlowInfoByContractId(params.getContractId());
            Integer oldStep = 0;
            if (oldInfo != null && oldInfo.getCurrentStep() != null) {
                oldStep = oldInfo.getCurrentStep();
            }
            //更新
            params.setUpdateDateTime(now);
            params.setUpdateUserId(userId);
            params.setUpdateUserName(userName);
            bciflowDao.updateFlowInfo(params);//更新流程信息
            flowRecord.setFlowId(params.getId());
            flowRecord.setLastStep(oldStep);//记录旧步骤
        } else {
            //添加
            params.setCreateDateTime(now);
            params.setCreateUserId(userId);
            params.setCreateUserName(userName);
            bciflowDao.insertFlowInfo(params);//添加流程信息
            // The flow id is read from params after insertFlowInfo, so the log stores whatever id
            // the insert leaves on params.
            flowRecord.setFlowId(params.getId());
        }
        flowRecord.setCurrentStep(params.getCurrentStep());//当前步骤
        flowRecord.setOperatorDateTime(now);
        flowRecord.setOperatorUserId(userId);
        flowRecord.setOperatorUserName(userName);
        flowRecord.setEnterpriseId(params.getEnterpriseId());
        // Only the update path sets lastStep, so a new flow logs 0 as its previous step; for
        // example a flow created at step 2 is logged as 0 to 2.
        if(flowRecord.getLastStep()==null){
            flowRecord.setLastStep(0);
        }
        bciflowDao.insertLog(flowRecord);//添加流程日志

        return params;
    }

    public void getBindContract(BcrmContractInfoDto params, PageInfo<BcrmContractInfoDto> pageInfo) {
        List<BcrmContractInfoDto> resultList = bciflowDao.selectBindContractByPage(params, pageInfo);
        pageInfo.setList(resultList);
        pageInfo.setTotalCount(bciflowDao.selectCountBindContractByPage(params));
    }

    /**
     * A null record is returned as is; a step with no entry in the parameter map leaves
     * currentStepName null.
     */
    private BcrmContractInnerFlowInfo assemble(BcrmContractInnerFlowInfo record) {

        if (record != null && record.getCurrentStep() != null) {
            Map<String, String> stepMap = contractUtil.getParamMapForValue(10202070L, record.getEnterpriseId());
            record.setCurrentStepName(stepMap.get(String.valueOf(record.getCurrentStep())));//type:10202070|当前步骤参数
        }
        return record;
    }

    /**
     * 校验
     */
    private void validate(BcrmContractInnerFlowInfo record) {
        // Steps 0 to 3 inclusive are accepted; for example -1 or 4 raise error -505, and a null
        // step fails here before the contract id is checked.
        if (record.getCurrentStep() == null || record.getCurrentStep() < 0 || record.getCurrentStep() > 3) {
            throw new BusinessException("-505", "无效的流程步骤参数");
        }
        if (record.getContractId() == null) {
            throw new BusinessException("-506", "合同Id不能为空");
        }
    }
}
