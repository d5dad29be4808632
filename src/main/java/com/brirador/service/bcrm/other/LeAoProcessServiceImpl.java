/*
 * Applies callbacks from an external approval workflow to local contract, collection-plan and
 * billing records, and records a process-log row for each callback it acts on. Three public entry
 * points handle the three callback kinds: the flow start result, an intermediate audit action, and
 * the final close result. Each one builds one BcrmProcessLog, routes on the btid text to a record
 * type, updates the matching rows through the DAOs, and then inserts the collected logs in one
 * batch. The contract-shaped btids share three private helpers chosen by a flag of 1, 2 or 3. The
 * audit and close paths act on a record only while it is still under approval.
 */
package com.brirador.service.bcrm.other;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.BcrmCollectionPlanInter;
import com.brirador.api.bcrm.other.LeAoProcessInter;
import com.brirador.core.util.WfThirdUtil;
import com.brirador.dao.bcrm.BcrmBillingDao;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmProcessLogDao;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.entity.bcrm.BcrmBilling;
import com.brirador.entity.bcrm.BcrmProcessLog;
import com.brirador.enums.bcrm.ContractCheckEnum;
import com.brirador.enums.bcrm.ContractCheckPlanEnum;
import com.brirador.enums.bcrm.ProcessStatusEnum;
import com.brirador.pojo.common.Message;
import com.brirador.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @describe 第三方流程回调业务类
 */
@Service
public class LeAoProcessServiceImpl implements LeAoProcessInter {

    /**
     * Loads contracts by id and writes them back; used only by the three contract helpers.
     */
    @Autowired
    private BcrmContractDao contractDao;
    /**
     * Receives each call's collected logs through a single insertBatch at the end of each entry
     * point.
     */
    @Autowired
    private BcrmProcessLogDao bcrmProcessLogDao;
    /**
     * Reads and writes collection plans by single id, by id list, by contract id, or by plan id in
     * the billing close case.
     */
    @Autowired
    private BcrmCollectionPlanDao contractCollectionPlanDao;
    /**
     * Reads and writes billing records for the LeAo_BriraDor_HT_KP btid.
     */
    @Autowired
    private BcrmBillingDao contractBillingDao;

    /**
     * Called for each collection plan approved at close time; its errors are only logged and never
     * stop the local update.
     */
    @Autowired
    private BcrmCollectionPlanInter collectionPlanInter;

    //  声明log日志打印对象
    private static final Logger logger = LoggerFactory.getLogger(WfThirdUtil.class);

    /**
     * Applies a flow-start result. Status "success" marks the targets as started and under
     * approval and stores the returned form url; any other non-empty status marks them
     * start-failed and waiting. It returns false when status is empty or when anything inside the
     * try throws, for example a non-numeric boid in Long.valueOf or a null record from a DAO
     * lookup. Otherwise it inserts the logs and returns true. An unrecognised btid changes no
     * record and passes an empty list to insertBatch.
     */
    @Override
    public Boolean handleCreatResultLogic(String btid, String boid, String instanceid, JSONObject createResultData) {

        // Each recognised btid adds exactly one log here, and the batch insert after the branch
        // chain writes it.
        List<BcrmProcessLog> logs = new ArrayList<>();

        logger.info("开始处理发起流程逻辑");

        // The try covers parsing, lookups, updates and the log insert, so a failure in any of them
        // ends in the false return.
        try {

            //  存储返回数据
            String status = createResultData.getString("status");
            String url = createResultData.getString("url");

            // One log object is shared by whichever branch runs; that branch fills in the business
            // id, step text and process type before adding it to logs.
            BcrmProcessLog processLog = new BcrmProcessLog();
            processLog.setDeleteFlag(0);
            processLog.setCreateDateTime(new Date());

            // This check runs after the log object is built but before any DAO call, so an empty
            // status leaves every record untouched and inserts no log.
            if(StringUtils.isEmpty(status)){
                return false;
            }

            // Contract btids go to handleAddOrXqProcess; flags 1, 2 and 3 later become process
            // types "1", "2" and "6".
            if ("LeAo_BriraDor_HT_XZ".equals(btid)) {
                handleAddOrXqProcess(boid, logs, status, url, processLog, 1);
            } else if ("LeAo_BriraDor_HT_KJXZ".equals(btid)) {
                handleAddOrXqProcess(boid, logs, status, url, processLog, 2);
            } else if ("LeAo_BriraDor_HK_XZ".equals(btid)) {
                // A boid containing "more" names several plans at once. For boid "more12,15", the
                // text after the first "more", here "12,15", becomes the log's business id and is
                // passed to StringUtil.getLongList to get the plan ids.
                if (boid.indexOf("more") >= 0) {
                    logger.info("111boidmore==" + boid);
                    String boidmore = boid.substring(boid.indexOf("more") + 4, boid.length());
                    List<Long> planIdList = StringUtil.getLongList(boidmore);
                    logger.info("111boidmoreid==" + planIdList);
                    processLog.setBusinessId(boidmore);

                    List<BcrmCollectionPlanDto> bcrmCollectionPlanDtos = contractCollectionPlanDao.selectByIds(planIdList);
                    if (bcrmCollectionPlanDtos != null && !bcrmCollectionPlanDtos.isEmpty()) {
                        // Every plan found gets the same result. The step text is set again on
                        // each pass, so one shared log records the outcome for the whole group.
                        for (BcrmCollectionPlanDto bcrmCollectionPlan : bcrmCollectionPlanDtos) {
                            //  判断发起流程成功还是失败
                            logger.info("statusOne==" + status);
                            // Only the exact text "success" counts as started; any other value,
                            // such as "SUCCESS", takes the failure branch.
                            if ("success".equals(status)) {
                                bcrmCollectionPlan.setOuterBpmFlowStatus(ProcessStatusEnum.STRATED.code());
                                bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.UNDER_APPROVAL.code());
                                bcrmCollectionPlan.setOuterBpmFormUrl(url);
                                processLog.setProcessSteps("第三方流程发起成功");
                            } else {
                                bcrmCollectionPlan.setOuterBpmFlowStatus(ProcessStatusEnum.START_FAILD.code());
                                bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.APPROVAL_WAIT.code());
                                processLog.setProcessSteps("第三方流程发起失败");
                            }
                            // Each plan is written inside the loop as soon as it is changed.
                            contractCollectionPlanDao.updateByPrimaryKeySelective(bcrmCollectionPlan);
                        }
                    }
                    // Process type "3" is set even when no plans were found, so a log row is still
                    // inserted for the id list.
                    processLog.setProcesType("3");
                    logs.add(processLog);
                } else {
                    // In the single-plan form boid must parse as a Long, or the
                    // NumberFormatException sends the method to its false return.
                    Long id = Long.valueOf(boid);
                    processLog.setBusinessId(boid);
                    // A null result here throws on the first setter, which also ends in false with
                    // no log inserted.
                    BcrmCollectionPlanDto bcrmCollectionPlan = contractCollectionPlanDao.selectByPrimaryKeyBpm(id);
                    //  判断发起流程成功还是失败
                    logger.info("statusOne==" + status);
                    if ("success".equals(status)) {
                        bcrmCollectionPlan.setOuterBpmFlowStatus(ProcessStatusEnum.STRATED.code());
                        bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.UNDER_APPROVAL.code());
                        bcrmCollectionPlan.setOuterBpmFormUrl(url);
                        processLog.setProcessSteps("第三方流程发起成功");
                    } else {
                        bcrmCollectionPlan.setOuterBpmFlowStatus(ProcessStatusEnum.START_FAILD.code());
                        bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.APPROVAL_WAIT.code());
                        processLog.setProcessSteps("第三方流程发起失败");
                    }
                    processLog.setProcesType("3");
                    logs.add(processLog);
                    contractCollectionPlanDao.updateByPrimaryKeySelective(bcrmCollectionPlan);
                }
            } else if ("LeAo_BriraDor_HK_TZ".equals(btid)) {
                // For this btid boid is a contract id. Every plan returned by
                // selectByContractidBpmOne for it gets the result, and the single log is typed
                // "4".
                Long id = Long.valueOf(boid);
                processLog.setBusinessId(boid);
                List<BcrmCollectionPlanDto> bcrmCollectionPlanDtos = contractCollectionPlanDao.selectByContractidBpmOne(id);
                if (bcrmCollectionPlanDtos != null && !bcrmCollectionPlanDtos.isEmpty()) {
                    for (BcrmCollectionPlanDto bcrmCollectionPlan : bcrmCollectionPlanDtos) {
                        //  判断发起流程成功还是失败
                        logger.info("statusOne==" + status);
                        if ("success".equals(status)) {
                            bcrmCollectionPlan.setOuterBpmFlowStatus(ProcessStatusEnum.STRATED.code());
                            bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.UNDER_APPROVAL.code());
                            bcrmCollectionPlan.setOuterBpmFormUrl(url);
                            processLog.setProcessSteps("第三方流程发起成功");
                        } else {
                            bcrmCollectionPlan.setOuterBpmFlowStatus(ProcessStatusEnum.START_FAILD.code());
                            bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.APPROVAL_WAIT.code());
                            processLog.setProcessSteps("第三方流程发起失败");
                        }
                        contractCollectionPlanDao.updateByPrimaryKeySelective(bcrmCollectionPlan);
                    }
                }
                processLog.setProcesType("4");
                logs.add(processLog);
            } else if ("LeAo_BriraDor_HT_KP".equals(btid)) {
                Long id = Long.valueOf(boid);
                processLog.setBusinessId(boid);
                // Billing rows are written through updateBillFeeByPrimaryKey and logged with type
                // "5".
                BcrmBilling bcrmBilling = contractBillingDao.selectByPrimaryKey(id);
                //  判断发起流程成功还是失败
                logger.info("statusOne==" + status);
                if ("success".equals(status)) {
                    bcrmBilling.setOuterBpmFlowStatus(ProcessStatusEnum.STRATED.code());
                    bcrmBilling.setCheckStatus(ContractCheckPlanEnum.UNDER_APPROVAL.code());
                    bcrmBilling.setOuterBpmFormUrl(url);
                    processLog.setProcessSteps("第三方流程发起成功");
                } else {
                    bcrmBilling.setOuterBpmFlowStatus(ProcessStatusEnum.START_FAILD.code());
                    bcrmBilling.setCheckStatus(ContractCheckPlanEnum.APPROVAL_WAIT.code());
                    processLog.setProcessSteps("第三方流程发起失败");
                }
                processLog.setProcesType("5");
                logs.add(processLog);
                contractBillingDao.updateBillFeeByPrimaryKey(bcrmBilling);
            } else if ("LeAo_BriraDor_HT_FWXQ".equals(btid)) {
                handleAddOrXqProcess(boid, logs, status, url, processLog, 3);
            }
            // Reached only when the chosen branch finished without an exception.
            bcrmProcessLogDao.insertBatch(logs);
        } catch (Exception e) {
            // The exception is neither logged nor rethrown, so callers see only false.
            return false;
        }
        logger.info("发起流程逻辑处理完成");
        return true;
    }

    /**
     * Applies one intermediate approval action read from auditData's "action". "rejectStart" sends
     * the target back (RETURN, flow NO_START) and "recall" marks it NO_ADOPT. Any other action
     * leaves the status fields as loaded, but the record is still written back and a log is still
     * recorded. Each target must be under approval, or the method returns false without inserting
     * any log. instanceid and approvalHistoryData are not read here.
     */
    @Override
    public Boolean handleAuditDataLogic(String btid, String boid, String instanceid, JSONObject auditData, JSONArray approvalHistoryData) {

        List<BcrmProcessLog> logs = new ArrayList<>();
        logger.info("开始处理流程审批逻辑");

        try {
            //  存储返回数据
            String action = auditData.getString("action");

            BcrmProcessLog processLog = new BcrmProcessLog();
            processLog.setDeleteFlag(0);
            processLog.setCreateDateTime(new Date());

            if ("LeAo_BriraDor_HT_XZ".equals(btid)) {
                // A false from the helper means the contract was not under approval, so the method
                // returns false before the batch insert.
                if (!handleAddOrXqAuditProcess(boid, logs, action, processLog, 1)) return false;
            } else if ("LeAo_BriraDor_HT_KJXZ".equals(btid)) {
                if (!handleAddOrXqAuditProcess(boid, logs, action, processLog, 2)) return false;
            } else if ("LeAo_BriraDor_HK_XZ".equals(btid)) {
                if (boid.indexOf("more") >= 0) {
                    logger.info("222boidmore==" + boid);
                    String boidmore = boid.substring(boid.indexOf("more") + 4, boid.length());
                    List<Long> planIdList = StringUtil.getLongList(boidmore);
                    logger.info("222boidmore==" + planIdList);
                    processLog.setBusinessId(boidmore);
                    List<BcrmCollectionPlanDto> bcrmCollectionPlanDtos = contractCollectionPlanDao.selectByIds(planIdList);
                    if (bcrmCollectionPlanDtos != null && !bcrmCollectionPlanDtos.isEmpty()) {
                        // Plans are checked one at a time. If a later plan is not under approval,
                        // the earlier plans in the list have already been written when false is
                        // returned.
                        for (BcrmCollectionPlanDto bcrmCollectionPlan : bcrmCollectionPlanDtos) {
                            //  判断回款计划状态是否为审批中
                            if (isCheckPlanState(String.valueOf(bcrmCollectionPlan.getCheckStatus()))) {
                                return false;
                            }
                            //  根据审批动作更新状态
                            logger.info("statusTwo==" + action);
                            if ("rejectStart".equals(action)) {
                                bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.RETURN.code());
                                bcrmCollectionPlan.setOuterBpmFlowStatus(ProcessStatusEnum.NO_START.code());
                            } else if ("recall".equals(action)) {
                                bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.NO_ADOPT.code());
                            }
                            contractCollectionPlanDao.updateByPrimaryKeySelective(bcrmCollectionPlan);
                        }
                    }
                    processLog.setProcesType("3");
                    logs.add(processLog);
                } else {
                    Long id = Long.valueOf(boid);
                    processLog.setBusinessId(boid);
                    BcrmCollectionPlanDto bcrmCollectionPlan = contractCollectionPlanDao.selectByPrimaryKeyBpm(id);
                    //  判断回款计划状态是否为审批中
                    if (isCheckPlanState(String.valueOf(bcrmCollectionPlan.getCheckStatus()))) {
                        return false;
                    }
                    //  根据审批动作更新状态
                    logger.info("statusTwo==" + action);
                    if ("rejectStart".equals(action)) {
                        bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.RETURN.code());
                        bcrmCollectionPlan.setOuterBpmFlowStatus(ProcessStatusEnum.NO_START.code());
                    } else if ("recall".equals(action)) {
                        bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.NO_ADOPT.code());
                    }
                    contractCollectionPlanDao.updateByPrimaryKeySelective(bcrmCollectionPlan);
                    processLog.setProcesType("3");
                    logs.add(processLog);
                }
            } else if ("LeAo_BriraDor_HK_TZ".equals(btid)) {
                // As in the start path, boid is a contract id here, and each of its plans returned
                // by selectByContractidBpmOne must pass the check.
                Long id = Long.valueOf(boid);
                processLog.setBusinessId(boid);
                List<BcrmCollectionPlanDto> bcrmCollectionPlanDtos = contractCollectionPlanDao.selectByContractidBpmOne(id);
                if (bcrmCollectionPlanDtos != null && !bcrmCollectionPlanDtos.isEmpty()) {
                    for (BcrmCollectionPlanDto bcrmCollectionPlan : bcrmCollectionPlanDtos) {
                        //  判断回款计划状态是否为审批中
                        if (isCheckPlanState(String.valueOf(bcrmCollectionPlan.getCheckStatus()))) {
                            return false;
                        }
                        //  根据审批动作更新状态
                        logger.info("statusTwo==" + action);
                        if ("rejectStart".equals(action)) {
                            bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.RETURN.code());
                            bcrmCollectionPlan.setOuterBpmFlowStatus(ProcessStatusEnum.NO_START.code());
                        } else if ("recall".equals(action)) {
                            bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.NO_ADOPT.code());
                        }
                        contractCollectionPlanDao.updateByPrimaryKeySelective(bcrmCollectionPlan);
                    }
                }
                processLog.setProcesType("4");
                logs.add(processLog);
            } else if ("LeAo_BriraDor_HT_KP".equals(btid)) {
                Long id = Long.valueOf(boid);
                processLog.setBusinessId(boid);
                BcrmBilling bcrmBilling = contractBillingDao.selectByPrimaryKey(id);
                //  判断开票状态是否为审批中
                if (isCheckPlanState(String.valueOf(bcrmBilling.getCheckStatus()))) {
                    return false;
                }
                //  根据审批动作更新状态
                logger.info("statusTwo==" + action);
                if ("rejectStart".equals(action)) {
                    bcrmBilling.setCheckStatus(ContractCheckPlanEnum.RETURN.code());
                    bcrmBilling.setOuterBpmFlowStatus(ProcessStatusEnum.NO_START.code());
                } else if ("recall".equals(action)) {
                    bcrmBilling.setCheckStatus(ContractCheckPlanEnum.NO_ADOPT.code());
                }
                contractBillingDao.updateBillFeeByPrimaryKey(bcrmBilling);
                processLog.setProcesType("5");
                logs.add(processLog);
            } else if ("LeAo_BriraDor_HT_FWXQ".equals(btid)) {
                if (!handleAddOrXqAuditProcess(boid, logs, action, processLog, 3)) return false;
            }

            //  审批人及审批步骤
            String operator = auditData.getString("stepApproverId");
            String operatorName = auditData.getString("stepName");

            String comment = auditData.getString("stepComment");
            String stepOperateTime = auditData.getString("stepOperateTime");
            // Builds the step text from stepName plus a suffix chosen by action. For a stepName of
            // "X" and the action "rejectStep", the result is "X退回上一步". Any action other than the
            // three named, including null, gets the agreed suffix, and a null stepName becomes the
            // text "null" in front.
            if ("rejectStart".equals(action)) {
                operatorName = operatorName + "退回到发起人或者自己撤回";
            } else if ("recall".equals(action)) {
                operatorName = operatorName + "取消发起";
            } else if ("rejectStep".equals(action)) {
                operatorName = operatorName + "退回上一步";
            } else {
                operatorName = operatorName + "审批同意";
            }

            // This overwrites any step text already on the logs; the approval time and comment are
            // stored as received text.
            for (BcrmProcessLog log : logs) {
                log.setApprovalTime(stepOperateTime);
                log.setRemarks(comment);
                log.setProcessSteps(operatorName);
                log.setApproverAccount(operator);
            }

            bcrmProcessLogDao.insertBatch(logs);
        } catch (Exception e) {
            // Here the stack trace is printed before returning false, unlike the other two entry
            // points.
            e.printStackTrace();
            return false;
        }
        logger.info("流程审批逻辑处理完成");
        return true;
    }

    /**
     * Applies the final result of a flow, read from approveCloseData's "status". "rejected" maps
     * to NO_ADOPT, "approved" to ADOPT and "canceled" to CANCEL. Any other value leaves the check
     * status as loaded, but the record and a log are still written. As in the audit path, every
     * target must still be under approval or the method returns false without inserting logs, and
     * any exception also yields false.
     */
    @Override
    public Boolean handleApproveCloseDataLogic(String btid, String boid, String instanceid, JSONObject approveCloseData) {

        List<BcrmProcessLog> logs = new ArrayList<>();
        logger.info("开始处理流程结束逻辑");

        try {
            //  存储返回数据
            String status = approveCloseData.getString("status");
            String time = approveCloseData.getString("time");

            BcrmProcessLog processLog = new BcrmProcessLog();
            processLog.setDeleteFlag(0);
            processLog.setCreateDateTime(new Date());
            // The callback's time is stored as text on the one log this call can produce, before
            // routing.
            processLog.setProcessCompletionTime(time);

            if ("LeAo_BriraDor_HT_XZ".equals(btid)) {
                if (!handleAddOrXqApproveCloseProcess(boid, logs, status, processLog, 1)) return false;
            } else if ("LeAo_BriraDor_HT_KJXZ".equals(btid)) {
                if (!handleAddOrXqApproveCloseProcess(boid, logs, status, processLog, 2)) return false;
            } else if ("LeAo_BriraDor_HK_XZ".equals(btid)) {
                // The multi-plan form parses boid exactly as in the start path, so "more12,15"
                // yields "12,15" as the business id.
                if (boid.indexOf("more") >= 0) {
                    logger.info("333boidmore==" + boid);
                    String boidmore = boid.substring(boid.indexOf("more") + 4, boid.length());
                    List<Long> planIdList = StringUtil.getLongList(boidmore);
                    logger.info("333boidmore==" + planIdList);
                    processLog.setBusinessId(boidmore);
                    List<BcrmCollectionPlanDto> bcrmCollectionPlanDtos = contractCollectionPlanDao.selectByIds(planIdList);
                    if (bcrmCollectionPlanDtos != null && !bcrmCollectionPlanDtos.isEmpty()) {
                        for (BcrmCollectionPlanDto bcrmCollectionPlan : bcrmCollectionPlanDtos) {

                            //  判断回款计划状态是否为审批中
                            if (isCheckPlanState(String.valueOf(bcrmCollectionPlan.getCheckStatus()))) {
                                return false;
                            }
                            //  判断流程成功还是失败
                            logger.info("statusThree==" + status);
                            // The check-status name is set before the status test, so it is
                            // written even when status matches none of the three values. The
                            // LeAo_BriraDor_HK_TZ branch below does not set it.
                            bcrmCollectionPlan.setCheckStatusName("外部流程审批人");
                            if ("rejected".equals(status)) {
                                bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.NO_ADOPT.code());
                                processLog.setProcessSteps("回款计划新增流程不通过");
                            } else if ("approved".equals(status)) {
                                bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.ADOPT.code());

                                // The plan is marked ADOPT first, so
                                // editCollectionPlanCheckOrReCheck receives a DTO already carrying
                                // that status. Any error it reports or throws is only logged, and
                                // the plan is still written below.
                                try {
                                    Message msg = collectionPlanInter.editCollectionPlanCheckOrReCheck(bcrmCollectionPlan);
                                    if (!msg.isSuccess()) {
                                        logger.error(msg.getErrMessage());
                                    }
                                } catch (Exception e) {
                                    logger.error(e.getMessage(), e);
                                }

                                processLog.setProcessSteps("回款计划新增流程通过");
                            } else if ("canceled".equals(status)) {
                                bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.CANCEL.code());
                                processLog.setProcessSteps("回款计划新增流程作废");
                            }
                            contractCollectionPlanDao.updateByPrimaryKeySelective(bcrmCollectionPlan);
                        }
                    }
                    processLog.setProcesType("3");
                    logs.add(processLog);
                } else {
                    // Same single-id rules as in the other paths: a non-numeric boid or a missing
                    // plan ends in false.
                    Long id = Long.valueOf(boid);
                    processLog.setBusinessId(boid);
                    BcrmCollectionPlanDto bcrmCollectionPlan = contractCollectionPlanDao.selectByPrimaryKeyBpm(id);

                    //  判断回款计划状态是否为审批中
                    if (isCheckPlanState(String.valueOf(bcrmCollectionPlan.getCheckStatus()))) {
                        return false;
                    }

                    //  判断流程成功还是失败
                    logger.info("statusThree==" + status);
                    bcrmCollectionPlan.setCheckStatusName("外部流程审批人");
                    if ("rejected".equals(status)) {
                        bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.NO_ADOPT.code());
                        processLog.setProcessSteps("回款计划新增流程不通过");
                    } else if ("approved".equals(status)) {
                        bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.ADOPT.code());

                        try {
                            Message msg = collectionPlanInter.editCollectionPlanCheckOrReCheck(bcrmCollectionPlan);
                            if (!msg.isSuccess()) {
                                logger.error(msg.getErrMessage());
                            }
                        } catch (Exception e) {
                            logger.error(e.getMessage(), e);
                        }

                        processLog.setProcessSteps("回款计划新增流程通过");
                    } else if ("canceled".equals(status)) {
                        bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.CANCEL.code());
                        processLog.setProcessSteps("回款计划新增流程作废");
                    }
                    processLog.setProcesType("3");
                    logs.add(processLog);
                    contractCollectionPlanDao.updateByPrimaryKeySelective(bcrmCollectionPlan);
                }
            } else if ("LeAo_BriraDor_HK_TZ".equals(btid)) {
                Long id = Long.valueOf(boid);
                processLog.setBusinessId(boid);
                List<BcrmCollectionPlanDto> bcrmCollectionPlanDtos = contractCollectionPlanDao.selectByContractidBpmOne(id);
                if (bcrmCollectionPlanDtos != null && !bcrmCollectionPlanDtos.isEmpty()) {
                    for (BcrmCollectionPlanDto bcrmCollectionPlan : bcrmCollectionPlanDtos) {

                        //  判断回款计划状态是否为审批中
                        if (isCheckPlanState(String.valueOf(bcrmCollectionPlan.getCheckStatus()))) {
                            return false;
                        }

                        //  判断流程成功还是失败
                        logger.info("statusThree==" + status);
                        // This branch only sets statuses; it does not call collectionPlanInter on
                        // approval.
                        if ("rejected".equals(status)) {
                            bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.NO_ADOPT.code());
                            processLog.setProcessSteps("回款计划新增流程不通过");
                        } else if ("approved".equals(status)) {
                            bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.ADOPT.code());
                            processLog.setProcessSteps("回款计划新增流程通过");
                        } else if ("canceled".equals(status)) {
                            bcrmCollectionPlan.setCheckStatus(ContractCheckPlanEnum.CANCEL.code());
                            processLog.setProcessSteps("回款计划新增流程作废");
                        }
                        contractCollectionPlanDao.updateByPrimaryKeySelective(bcrmCollectionPlan);
                    }
                }
                processLog.setProcesType("4");
                logs.add(processLog);
            } else if ("LeAo_BriraDor_HT_KP".equals(btid)) {
                Long id = Long.valueOf(boid);
                processLog.setBusinessId(boid);
                BcrmBilling bcrmBilling = contractBillingDao.selectByPrimaryKey(id);

                //  判断开票状态是否为审批中
                if (isCheckPlanState(String.valueOf(bcrmBilling.getCheckStatus()))) {
                    return false;
                }
                //  判断流程成功还是失败
                logger.info("statusThree==" + status);
                // The billing branch uses the same step texts as the collection-plan branches for
                // its log.
                if ("rejected".equals(status)) {
                    bcrmBilling.setCheckStatus(ContractCheckPlanEnum.NO_ADOPT.code());
                    processLog.setProcessSteps("回款计划新增流程不通过");
                } else if ("approved".equals(status)) {
                    bcrmBilling.setCheckStatus(ContractCheckPlanEnum.ADOPT.code());
                    processLog.setProcessSteps("回款计划新增流程通过");
                    // On approval the plan linked by the billing's collectionPlanId has its
                    // billingBalance replaced by the billing cost, not increased by it: a plan
                    // whose balance was 300 ends at 500 for a billing cost of 500. If no plan is
                    // found, the billing is still approved and written.
                    BcrmCollectionPlanDto collectionPlanDto = contractCollectionPlanDao.selectByCollectionPlanId(bcrmBilling.getCollectionPlanId());
                    if (collectionPlanDto != null) {
                        BigDecimal billCost = bcrmBilling.getBillCost();
                        collectionPlanDto.setBillingBalance(billCost);
                        contractCollectionPlanDao.updateByPrimaryKeySelective(collectionPlanDto);

                    }
                } else if ("canceled".equals(status)) {
                    bcrmBilling.setCheckStatus(ContractCheckPlanEnum.CANCEL.code());
                    processLog.setProcessSteps("回款计划新增流程作废");
                }
                processLog.setProcesType("5");
                logs.add(processLog);
                // The billing row is written after any plan balance update and after its log is
                // added.
                contractBillingDao.updateBillFeeByPrimaryKey(bcrmBilling);
            } else if ("LeAo_BriraDor_HT_FWXQ".equals(btid)) {
                if (!handleAddOrXqApproveCloseProcess(boid, logs, status, processLog, 3)) return false;
            }

            // Skipped by every early false return, so a refused callback leaves no log row.
            bcrmProcessLogDao.insertBatch(logs);
        } catch (Exception e) {
            return false;
        }
        logger.info("流程结束逻辑处理完成");
        return true;
    }

    /**
     * Returns false only when the text is non-empty and equals the text of ContractCheckEnum's
     * under-approval code. Empty text, or any other value including "null" from a null status,
     * returns true. Callers treat true as "not under approval" and stop. It is used for contracts
     * with flags 1 and 3.
     */
    private boolean isCheckState(String state) {
        if (!StringUtils.isEmpty(state) && String.valueOf(ContractCheckEnum.UNDER_APPROVAL.code()).equals(state)) {
            return false;
        }
        return true;
    }

    /**
     * Same test against ContractCheckPlanEnum's under-approval code. It is used for plans, billing
     * records and contracts with flag 2. The caller converts the status with String.valueOf, so
     * the match is exact text equality with the code's text.
     */
    private boolean isCheckPlanState(String state) {
        if (!StringUtils.isEmpty(state) && String.valueOf(ContractCheckPlanEnum.UNDER_APPROVAL.code()).equals(state)) {
            return false;
        }
        return true;
    }

    /**
     * Applies a start result to a contract and its plans. Flag 2 uses ContractCheckPlanEnum codes
     * for the contract's check status, while flags 1 and 3 use ContractCheckEnum; the plans always
     * use ContractCheckPlanEnum. The log gets process type "1", "2" or "6" for flags 1, 2 and 3,
     * and any other flag leaves the type unset. The contract is written first, then each plan. A
     * non-numeric boid or a null contract throws out to the caller, which returns false.
     */
    private void handleAddOrXqProcess(String boid, List<BcrmProcessLog> logs, String status, String url, BcrmProcessLog processLog, Integer flag) {
        Long id = Long.valueOf(boid);
        processLog.setBusinessId(boid);
        BcrmContractInfoDto contractInfoDto = contractDao.selectById(id);
        // Plans are loaded with the contract id and the literal 1, the same query the audit and
        // close helpers use.
        List<BcrmCollectionPlanDto> collectionPlanDtoList = contractCollectionPlanDao.selectContractCollectionPlanByContractId(id, 1);
        //  判断发起流程成功还是失败
        logger.info("statusOne==" + status);
        if ("success".equals(status)) {
            contractInfoDto.setOuterBpmFlowStatus(ProcessStatusEnum.STRATED.code());
            // flag is an Integer. Comparing it with an int literal unboxes it, so the value is
            // compared, and a null flag would throw here.
            if (flag == 2) {
                contractInfoDto.setCheckStatus(ContractCheckPlanEnum.UNDER_APPROVAL.code());
            } else {
                contractInfoDto.setCheckStatus(ContractCheckEnum.UNDER_APPROVAL.code());
            }
            contractInfoDto.setOuterBpmFormUrl(url);
            for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                collectionPlanDto.setOuterBpmFlowStatus(ProcessStatusEnum.STRATED.code());
                collectionPlanDto.setCheckStatus(ContractCheckPlanEnum.UNDER_APPROVAL.code());
                collectionPlanDto.setOuterBpmFormUrl(url);
            }
            processLog.setProcessSteps("第三方流程发起成功");
        } else {
            contractInfoDto.setOuterBpmFlowStatus(ProcessStatusEnum.START_FAILD.code());
            if (flag == 2) {
                contractInfoDto.setCheckStatus(ContractCheckPlanEnum.APPROVAL_WAIT.code());
            } else {
                contractInfoDto.setCheckStatus(ContractCheckEnum.APPROVAL_WAIT.code());
            }
            for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                collectionPlanDto.setOuterBpmFlowStatus(ProcessStatusEnum.START_FAILD.code());
                collectionPlanDto.setCheckStatus(ContractCheckPlanEnum.APPROVAL_WAIT.code());
                collectionPlanDto.setOuterBpmFormUrl(url);
            }
            processLog.setProcessSteps("第三方流程发起失败");
        }
        if (flag == 1) {
            processLog.setProcesType("1");
        } else if (flag == 2) {
            processLog.setProcesType("2");
        } else if (flag == 3) {
            processLog.setProcesType("6");
        }
        logs.add(processLog);
        // The mainTableId on the DTO passed to updateSelective is filled from the loaded
        // contract's own id.
        contractInfoDto.setMainTableId(contractInfoDto.getId());
        contractDao.updateSelective(contractInfoDto);
        for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
            contractCollectionPlanDao.updateByPrimaryKeySelective(collectionPlanDto);
        }
    }

    /**
     * Contract version of the audit step. It returns false, before any write or log, when the
     * contract is not under approval, checking flag 2 against the plan enum and other flags
     * against the contract enum. rejectStart sets RETURN and flow NO_START on the contract and
     * every plan, and recall sets NO_ADOPT on both. Other actions change nothing, but the records
     * are still written. It returns true after adding its log.
     */
    private Boolean handleAddOrXqAuditProcess(String boid, List<BcrmProcessLog> logs, String action, BcrmProcessLog processLog, Integer flag) {
        Long id = Long.valueOf(boid);
        processLog.setBusinessId(boid);
        BcrmContractInfoDto contractInfoDto = contractDao.selectById(id);
        List<BcrmCollectionPlanDto> collectionPlanDtoList = contractCollectionPlanDao.selectContractCollectionPlanByContractId(id, 1);

        //  判断合同状态是否为审批中
        if (flag == 2) {
            if (isCheckPlanState(String.valueOf(contractInfoDto.getCheckStatus()))) {
                return false;
            }
        } else {
            if (isCheckState(String.valueOf(contractInfoDto.getCheckStatus()))) {
                return false;
            }
        }
        //  根据审批动作更新状态
        logger.info("statusTwo==" + action);
        if ("rejectStart".equals(action)) {
            if (flag == 2) {
                contractInfoDto.setCheckStatus(ContractCheckPlanEnum.RETURN.code());
            } else {
                contractInfoDto.setCheckStatus(ContractCheckEnum.RETURN.code());
            }
            contractInfoDto.setOuterBpmFlowStatus(ProcessStatusEnum.NO_START.code());
            for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                collectionPlanDto.setOuterBpmFlowStatus(ProcessStatusEnum.NO_START.code());
                collectionPlanDto.setCheckStatus(ContractCheckPlanEnum.RETURN.code());
            }
        } else if ("recall".equals(action)) {
            if (flag == 2) {
                contractInfoDto.setCheckStatus(ContractCheckPlanEnum.NO_ADOPT.code());
            } else {
                contractInfoDto.setCheckStatus(ContractCheckEnum.NO_ADOPT.code());
            }
            for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                collectionPlanDto.setCheckStatus(ContractCheckPlanEnum.NO_ADOPT.code());
            }
        }
        // The records are written even when the action changed nothing, so they are stored again
        // with their loaded values.
        contractInfoDto.setMainTableId(contractInfoDto.getId());
        contractDao.updateSelective(contractInfoDto);
        for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
            contractCollectionPlanDao.updateByPrimaryKeySelective(collectionPlanDto);
        }
        if (flag == 1) {
            processLog.setProcesType("1");
        } else if (flag == 2) {
            processLog.setProcesType("2");
        } else if (flag == 3) {
            processLog.setProcesType("6");
        }
        logs.add(processLog);
        return Boolean.TRUE;
    }

    /**
     * Contract version of the close step, guarded the same way as the audit helper. The step text
     * joins a prefix chosen by flag with the outcome: flag 3 with "rejected" gives "服务合同续签流程不通过".
     * Flags other than 2 and 3 keep the default prefix. The contract's status uses the plan enum
     * for flag 2 and the contract enum otherwise, while every plan uses the plan enum.
     */
    private Boolean handleAddOrXqApproveCloseProcess(String boid, List<BcrmProcessLog> logs, String status, BcrmProcessLog processLog, Integer flag) {

        String priex = "服务合同新增";
        if (flag == 2) {
            priex = "服务框架合同新增";
        } else if (flag == 3) {
            priex = "服务合同续签";
        }

        Long id = Long.valueOf(boid);
        processLog.setBusinessId(boid);
        logger.info("statusThree==" + status);
        BcrmContractInfoDto contractInfoDto = contractDao.selectById(id);
        List<BcrmCollectionPlanDto> collectionPlanDtoList = contractCollectionPlanDao.selectContractCollectionPlanByContractId(id, 1);

        //  判断合同状态是否为审批中
        if (flag == 2) {
            if (isCheckPlanState(String.valueOf(contractInfoDto.getCheckStatus()))) {
                return false;
            }
        } else {
            if (isCheckState(String.valueOf(contractInfoDto.getCheckStatus()))) {
                return false;
            }
        }

        //  判断流程成功还是失败
        if ("rejected".equals(status)) {
            if (flag == 2) {
                contractInfoDto.setCheckStatus(ContractCheckPlanEnum.NO_ADOPT.code());
            } else {
                contractInfoDto.setCheckStatus(ContractCheckEnum.NO_ADOPT.code());
            }
            for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                collectionPlanDto.setCheckStatus(ContractCheckPlanEnum.NO_ADOPT.code());
            }
            processLog.setProcessSteps(priex + "流程不通过");
        } else if ("approved".equals(status)) {
            if (flag == 2) {
                contractInfoDto.setCheckStatus(ContractCheckPlanEnum.ADOPT.code());
            } else {
                contractInfoDto.setCheckStatus(ContractCheckEnum.ADOPT.code());
            }

            // On approval each plan is marked ADOPT and passed to editCollectionPlanCheckOrReCheck
            // inside this loop, before the contract and plans are written through the DAOs at the
            // end. A failure on one plan is logged and the loop goes on to the next.
            for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                collectionPlanDto.setCheckStatus(ContractCheckPlanEnum.ADOPT.code());

                try {
                    Message msg = collectionPlanInter.editCollectionPlanCheckOrReCheck(collectionPlanDto);
                    if (!msg.isSuccess()) {
                        logger.error(msg.getErrMessage());
                    }
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                }
            }

            processLog.setProcessSteps(priex + "流程通过");
        } else if ("canceled".equals(status)) {
            if (flag == 2) {
                contractInfoDto.setCheckStatus(ContractCheckPlanEnum.CANCEL.code());
            } else {
                contractInfoDto.setCheckStatus(ContractCheckEnum.CANCEL.code());
            }
            for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                collectionPlanDto.setCheckStatus(ContractCheckPlanEnum.CANCEL.code());
            }
            processLog.setProcessSteps(priex + "流程作废");
        }
        // An unrecognised status reaches here with no step text set, and the records below are
        // written with their loaded statuses.
        if (flag == 1) {
            processLog.setProcesType("1");
        } else if (flag == 2) {
            processLog.setProcesType("2");
        } else if (flag == 3) {
            processLog.setProcesType("6");
        }
        logs.add(processLog);
        contractInfoDto.setMainTableId(contractInfoDto.getId());
        contractDao.updateSelective(contractInfoDto);
        for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
            contractCollectionPlanDao.updateByPrimaryKeySelective(collectionPlanDto);
        }
        return Boolean.TRUE;
    }
}
