package com.brirador.service.bcrm;
import com.brirador.api.bcrm.BcrmCollectionPlanInter;
import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.bcrm.BcrmSalesLogInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.core.util.HdFinanceUtil;
import com.brirador.core.util.ReceiveCenterUtil;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.BcrmReceivablesDao;
import com.brirador.dao.bcrm.ContractCheckStatusChangeDao;
import com.brirador.dao.bcrm.ContractCompanyDao;
import com.brirador.dao.bcrm.ContractContractStateChangeDao;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.BcrmReceivablesDto;
import com.brirador.dto.bcrm.CustomerDto;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.BcrmContractInfoRecord;
import com.brirador.entity.bcrm.ContractCheckStatusChange;
import com.brirador.entity.bcrm.ContractContractStateChange;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.enums.bcrm.CollectionPlanCheckStatusEnum;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.DateUtil;
import com.brirador.util.ExceptionUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.ThreadLocalUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class BcrmContractServiceImpl implements BcrmContractInter {
    private final Logger logger = LoggerFactory.getLogger(BcrmContractServiceImpl.class);

    @Autowired
    private BcrmContractDao contractDao;

    @Autowired
    private BcrmCustomerDao bcrmCustomerDao;

    @Autowired
    private ContractContractStateChangeDao contractContractStateChangeDao;

    @Autowired
    private ContractCheckStatusChangeDao contractCheckStatusChangeDao;

    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    @Autowired
    private BcrmCollectionPlanDao contractCollectionPlanDao;

    @Autowired
    private ContractCompanyDao contractCompanyDao;

    @Autowired
    private BcrmSalesLogInter salesLogInter;

    @Autowired
    private ContractUtil contractUtil;

    @Autowired
    private HdFinanceUtil hdFinanceUtil;

    @Autowired
    private BcrmCollectionPlanDao collectionPlanDao;

    @Autowired
    private BcrmCollectionPlanInter collectionPlanInter;

    @Autowired
    private BcrmReceivablesDao contractReceivablesDao;

    @Autowired
    private ReceiveCenterUtil receiveCenterUtil;

    private Message validDel(List<Long> ids) {
        Message msg = new Message();
        List<BcrmContractInfo> salesContracts = contractDao.selectByIds(ids);
        if (salesContracts == null || salesContracts.size() <= 0) {
            msg.setErrMessage("数据异常，请重试！");
            return msg;
        }
        for (BcrmContractInfo salesContract : salesContracts) {
            Integer checkStatus = salesContract.getCheckStatus();
            if (checkStatus == null) {
                continue;
            }
            if (checkStatus == 2 || checkStatus == 1) {
                msg.setErrMessage("该合同已在审批中或已审批完成，无法进行删除！");
                return msg;
            }
        }
        return msg;
    }

    public Message handleContractUpdate(RequestContent requestContent) {
        Long enterpriseId = SessionUtil.getEnterpriseId();
        Long id = requestContent.getLongData("ID");
        Integer type = requestContent.getIntegerData("OperateType");
        Integer status = requestContent.getIntegerData("Status");
        String remark = requestContent.getStringData("Remark");
        String failRemark = requestContent.getStringData("failRemark");
        String failDateStr = requestContent.getStringData("failDate");
        Long stopFileId = requestContent.getLongData("stopFileId");
        String terminationContractNo = requestContent.getStringData("terminationContractNo");
        Date failDate = null;
        if (StringUtil.isNotBlank(failDateStr)) {
            failDate = DateUtil.parseDate(failDateStr, "yyyy-MM-dd");
        }
        Long userId = ThreadLocalUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        if (userId == null) {
            userId = requestContent.getLongData("userId");
            userName = requestContent.getStringData("userName");
        }

        Message msg = new Message();
        StringBuilder remark1 = new StringBuilder();
        BcrmContractInfo contract = contractDao.selectById(id);
        if (contract == null) {
            msg.setErrMessage("合同不存在");
            return msg;
        }

        switch (type) {
            case 1:
                if (status.equals(contract.getCheckStatus()) && status == 2) {
                    msg.setErrMessage("合同(" + contract.getContractName() + ")已审核；");
                    return msg;
                }
                addCheckLog(id, userId, userName, contract.getCheckStatus(), status, remark);
                contract.setCheckStatus(status);
                contract.setCheckUserId(userId);
                contract.setCheckUserName(userName);
                contract.setCheckDateTime(new Date());
                contract.setCheckRemark(remark);
                break;
            case 2:
                addStateLog(id, userId, userName, contract.getContractState(), status, remark);
                contract.setContractState(status.toString());
                break;
            case 3:
                addStateLog(id, userId, userName, contract.getContractState(), status, remark);
                contract.setContractState(status.toString());
                contract.setStopReason(remark);
                contract.setContractFailRemark(failRemark);
                contract.setContractFailDate(failDate);
                contract.setTerminationContractNo(terminationContractNo);
                contract.setContractStopFileId(stopFileId);
                //该企业：未收款且未开票的收费计划改为未审核
                if (enterpriseId == 441L) {
                    List<BcrmCollectionPlanDto> collectionPlanDtoList =
                            collectionPlanDao.selectContractCollectionPlanByContractId(id, 1);
                    for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                        if ((Objects.isNull(collectionPlanDto.getPaidBalance()) || collectionPlanDto.getPaidBalance().compareTo(BigDecimal.ZERO) == 0)
                                && (Objects.isNull(collectionPlanDto.getBillingBalance()) || collectionPlanDto.getBillingBalance().compareTo(BigDecimal.ZERO) == 0)) {
                            collectionPlanDto.setCheckStatus(0);
                            try {
                                collectionPlanInter.editCollectionPlanCheckOrReCheck(collectionPlanDto) ;
                            } catch (Exception e) {
                                logger.error(ExceptionUtil.getErrorInfo(e), e);
                                throw new BusinessException("-200", ExceptionUtil.getErrorInfo(e));
                            }
                        }
                    }
                } else {
                    handleContractStopToCollectionPlan(id,contract.getEnterpriseId());
                }

                break;
            default:
                break;
        }

        // 设置财务大类
        contractUtil.setContractFinancialType(contract);

        contract.setMainTableId(contract.getId());
        contractDao.updateSelective(contract);

        // 更新合同状态
        if (type == 1 && contract.getCheckStatus() == 2 && Objects.nonNull(contract.getContractMode()) && contract.getContractMode() == 1) {
            this.updateRenewStatusByRenew(contract);
        }
        BcrmContractInfo info = contractDao.selectById(id);
        BcrmContractInfoRecord lr = new BcrmContractInfoRecord();
        lr.setContractId(info.getId());
        lr.setUpdateUserId(userId + "");
        lr.setUpdateUserName("");
        lr.setUpdateDate(new Date());
        Integer handleTypeCheck = 1;
        Integer handleTypeState = 2;
        Integer handleTypeStop = 3;
        Integer handleTypeFile = 4;
        String summary = "";
        if (handleTypeCheck.equals(type) && status == 0) {
            summary = "合同【" + contract.getContractName() + "】反审核";
            remark1.append("反审核");
        } else if (handleTypeCheck.equals(type) && status == 2) {
            summary = "合同【" + contract.getContractName() + "】审核";
            remark1.append("审核");
            //合同审核同步收支系统
            if (enterpriseId == 197L) {
                if (contract.getCustomerId() != null) {
                    logger.info("客户1存在，同步客户信息到收支系统！");
                    hdFinanceUtil.sendSzContract(contract.getId(), contract.getCustomerId());
                }
                if (contract.getCustomerId2() != null) {
                    logger.info("客户2存在，同步客户信息到收支系统！");
                    hdFinanceUtil.sendSzContract(contract.getId(), contract.getCustomerId2());
                }
            }
        } else if (handleTypeState.equals(type) && status == 4) {
            summary = "合同【" + contract.getContractName() + "】冻结";
            remark1.append("冻结");
        } else if (handleTypeState.equals(type) && status == 1) {
            summary = "合同【" + contract.getContractName() + "】解冻";
            remark1.append("解冻");
        } else if (handleTypeStop.equals(type) && status == 3) {
            summary = "合同【" + contract.getContractName() + "】终止";
            remark1.append("终止");
        } else if (handleTypeFile.equals(type)) {
            summary = "合同【" + contract.getContractName() + "】归档";
            remark1.append("归档");
        }
        //合同历史记录添加
        ContractContractStateChange contractContractStateChange = new ContractContractStateChange(id, userId, userName, new Date(), "", type.toString(), new Date(), "");
        contractContractStateChangeDao.insert(contractContractStateChange);
        //记录到销售日志中
        salesLogInter.addBcrmSalesLog(userId, contract.getContractKind() - 1, id, summary, null);

        //记录合同操作记录
        lr.setRemark(remark1.toString());
        lr.setChangeStatus(remark1.toString());
        contractDao.insertRecord(lr);

        return msg;
    }

    @Override
    public void handleContractStopToCollectionPlan(Long contractId,Long enterpriseId) {
        String dealCollectionPlanAndReceivablesLogicSysParam = systemRemoteHandle.getSysParamServiceInter().
                getParamValueByTypeIdAndValueId(2024011001L, 1L, enterpriseId);
        if (StringUtil.isNotBlank(dealCollectionPlanAndReceivablesLogicSysParam)) {
            switch (dealCollectionPlanAndReceivablesLogicSysParam) {
                case "1":
                    //作废收费计划并冲销应收账款
                    try {
                        handleCollectionPlanAndReceivables(contractId, enterpriseId);
                    } catch (Exception e) {
                        logger.error(ExceptionUtil.getErrorInfo(e), e);
                        throw new BusinessException("-200", ExceptionUtil.getErrorInfo(e));
                    }
                    break;
                default:
                    break;
            }
        }

    }

    private void handleCollectionPlanAndReceivables(Long contractId, Long enterpriseId) {
        //获取合同收费计划
        List<BcrmCollectionPlanDto> collectionPlanDtoList =
                collectionPlanDao.selectContractCollectionPlanByContractId(contractId, 1);
        //需要冲销应收账款的收费计划id
        List<Long> collectionPlanIds = new ArrayList<>();
        for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
            //未支付余额
            BigDecimal unPaidBalance = collectionPlanDto.getUnPaidBalance() == null ? BigDecimal.ZERO : collectionPlanDto.getUnPaidBalance();
            //已支付余额
            BigDecimal paidBalance = collectionPlanDto.getPaidBalance() == null ? BigDecimal.ZERO : collectionPlanDto.getPaidBalance();
            if ((Objects.isNull(collectionPlanDto.getPaidBalance()) || collectionPlanDto.getPaidBalance().compareTo(BigDecimal.ZERO) == 0)
                    && (Objects.isNull(collectionPlanDto.getBillingBalance()) || collectionPlanDto.getBillingBalance().compareTo(BigDecimal.ZERO) == 0)) {
                //作废收费计划
                collectionPlanIds.add(collectionPlanDto.getId());
                collectionPlanDto.setCheckStatus(CollectionPlanCheckStatusEnum.已作废.getValue());
                contractCollectionPlanDao.updateByPrimaryKeySelective(collectionPlanDto);
            }else if(paidBalance.compareTo(BigDecimal.ZERO)>0 && unPaidBalance.compareTo(BigDecimal.ZERO)>0){
                //部分支付，需要走冲销
                collectionPlanIds.add(collectionPlanDto.getId());
            }
        }
        //获取是否开启了V10同步配置 isSyncV10
        SysParamValue isSyncV10 =
                systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(9010050005L, 32L, enterpriseId);
        if (!CollectionUtils.isEmpty(collectionPlanIds) && Objects.nonNull(isSyncV10) && "1".equals(isSyncV10.getParamValue())) {
            List<BcrmReceivablesDto> receivablesDtoList = contractReceivablesDao.selectReceivablesByChargeIds(collectionPlanIds);
            //发起冲销
            Long localUserId = SessionUtil.getUserId();
            String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
            for (BcrmReceivablesDto receivablesDto : receivablesDtoList) {
                BigDecimal receivablesFee = Objects.isNull(receivablesDto.getReceivablesFee()) ? BigDecimal.ZERO : receivablesDto.getReceivablesFee();
                BigDecimal reducetionsFee = Objects.isNull(receivablesDto.getSumReductionsFee()) ? BigDecimal.ZERO : receivablesDto.getSumReductionsFee();
                BigDecimal receivablesBalance = Objects.isNull(receivablesDto.getReceivablesBalance()) ? BigDecimal.ZERO : receivablesDto.getReceivablesBalance();
                BigDecimal lastReceivableFee =
                        receivablesFee.subtract(reducetionsFee).subtract(receivablesBalance);
                if (lastReceivableFee.compareTo(BigDecimal.ZERO) > 0 && Objects.nonNull(receivablesDto.getReceiveCenterId())) {
                    BcrmReceivablesDto params = new BcrmReceivablesDto();
                    params.setReceivablesFee(BigDecimal.ZERO.subtract(lastReceivableFee));
                    params.setEnterpriseId(receivablesDto.getEnterpriseId());
                    params.setReceiveCenterId(null);
                    params.setContractId(receivablesDto.getContractId());
                    params.setDelState(0);
                    params.setCheckStatus(receivablesDto.getCheckStatus());
                    params.setCreateDateTime(new Date());
                    params.setCreateUserId(localUserId);
                    params.setCreateUserName(localUserName);
                    params.setReceivablesDate(receivablesDto.getReceivablesDate());
                    params.setCalcStartDate(receivablesDto.getCalcStartDate());
                    params.setCalcEndDate(receivablesDto.getCalcEndDate());
                    params.setCollectionPlanId(receivablesDto.getCollectionPlanId());
                    params.setRelateReceiveId(receivablesDto.getId());
                    //新增应收账款
                    contractReceivablesDao.insert(params);
                    //传递金额给V10，发起冲销
                    receiveCenterUtil.sendAddReceive(params);
                }
            }
        }
    }

    private void addCheckLog(Long id, Long userId, String userName, Integer preCheckStatus, Integer curCheckStatus, String remark) {
        if (preCheckStatus == null) {
            preCheckStatus = 0;
        }
        ContractCheckStatusChange checkStatusChange = new ContractCheckStatusChange();
        checkStatusChange.setContractId(id);
        checkStatusChange.setCheckUserId(userId);
        checkStatusChange.setCheckUserName(userName);
        checkStatusChange.setCheckDate(new Date());
        checkStatusChange.setPreCheckStatus(preCheckStatus);
        checkStatusChange.setCurCheckStatus(curCheckStatus);
        checkStatusChange.setCheckRemark(remark);
        checkStatusChange.setCreateUserId(userId);
        checkStatusChange.setCreateUserName(userName);
        checkStatusChange.setCreateDate(new Date());
        contractCheckStatusChangeDao.insert(checkStatusChange);
    }

    private void addStateLog(Long id, Long userId, String userName, String preState, Integer curState, String remark) {
        ContractContractStateChange stateChange = new ContractContractStateChange();
        stateChange.setContractId(id);
        stateChange.setTrackUserId(userId);
        stateChange.setTrackUserName(userName);
        stateChange.setTrackDate(new Date());
        stateChange.setPreContractState(preState);
        stateChange.setCurContractState(curState.toString());
        stateChange.setRemark(remark);
        stateChange.setCreateUserId(userId);
        stateChange.setCreateUserName(userName);
        stateChange.setCreateDate(new Date());
        contractContractStateChangeDao.insert(stateChange);
    }

    private BcrmContractInfoDto assemble(BcrmContractInfoDto orign) {
        if (!(StringUtil.isBlank(orign.getCompanyId())) && StringUtil.isBlank(orign.getCompanyName())) {
            List<String> depNames = contractCompanyDao.selectCompanyNamesByContractId(orign.getId());
            orign.setCompanyName(StringUtil.list2Str(depNames));
        }

        if (orign.getPreContractId() != null) {
            BcrmContractInfo record = contractDao.selectById(orign.getPreContractId());
            if (record != null) {
                orign.setPreContractName(record.getContractName());
                orign.setPreContractFee(record.getContractFee());
            }
        }

        if (orign.getCustomerbId() != null) {
            CustomerDto customer = bcrmCustomerDao.selectById(orign.getCustomerbId());
            if (customer != null) {
                orign.setCustomerBName(customer.getCustomerName());
            }
        }

        if (StringUtil.isNotBlank(orign.getCustomerNameInSelectOne())) {
            orign.setCustomerName(orign.getCustomerNameInSelectOne());
        }

        return contractUtil.assemble(orign);
    }

}
