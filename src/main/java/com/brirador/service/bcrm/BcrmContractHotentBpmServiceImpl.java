/*
 * Connects contract-management records to an external approval workflow. Start methods look up a
 * tenant-specific flow key in system parameters, ask the office service for a launch link using
 * the current user's token, and append business ids as query parameters. Callback methods parse
 * the workflow's JSON event and read the form data stored under the event's flow key. They map
 * each eventType/actionName pair to a status on a BcrmContractBpm row keyed by the instance id.
 * Most callbacks save through executeData. A launch event must arrive first, because later events
 * only look that row up and never create it.
 */
package com.brirador.service.bcrm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.BcrmCollectionPlanInter;
import com.brirador.api.bcrm.BcrmContractChangeServiceInter;
import com.brirador.api.bcrm.BcrmContractHotentBpmInter;
import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.bcrm.BcrmReceivablesInter;
import com.brirador.api.bcrm.ContractReceivablesConfirmInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmBillingDao;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractChangeDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmProcessLogDao;
import com.brirador.dao.bcrm.BcrmReceivablesDao;
import com.brirador.dao.bcrm.contract.BcrmContractBpmDao;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.BcrmHotentReturnDto;
import com.brirador.dto.bcrm.BcrmReceivablesDto;
import com.brirador.dto.bcrm.ContractReceivablesConfirmDto;
import com.brirador.entity.bcrm.BcrmBilling;
import com.brirador.entity.bcrm.BcrmContractChange;
import com.brirador.entity.bcrm.BcrmContractTermination;
import com.brirador.entity.bcrm.BcrmProcessLog;
import com.brirador.entity.bcrm.BcrmReceivables;
import com.brirador.entity.bcrm.contract.BcrmContractBpm;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.entity.sys.SysUser;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.Request;
import com.brirador.pojo.common.RequestContent;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.DateUtil;
import com.brirador.util.ExceptionUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.http.HttpClientUtil;
import com.brirador.util.http.HttpHandler;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service whose fields are injected collaborators and a logger. State between a start
 * request and its later callbacks is kept in the database rows and in the workflow's form data,
 * not in this object.
 */
@Service
public class BcrmContractHotentBpmServiceImpl implements BcrmContractHotentBpmInter {
    /**
     * Each callback writes its complete raw request body to this logger before parsing it, and
     * getStartProcessUrl logs the full remote response.
     */
    private Logger log = LoggerFactory.getLogger(BcrmContractHotentBpmServiceImpl.class);

    /**
     * Source of every configurable value used here. Flow keys, base URLs, credentials and kind
     * names come from its parameter service, the logged-in user from its user service, and the
     * access token from its department/user middle service.
     */
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    @Autowired
    private BcrmContractDao contractDao;

    /**
     * Stores one BcrmContractBpm per workflow instance. Every callback finds it with
     * selectByBpmBusinessId using the event's instId. Changes are written back by selective
     * update, through executeData or directly in the settlement callback.
     */
    @Autowired
    private BcrmContractBpmDao contractBpmDao;

    /**
     * Its addContractLog receives the current BcrmContractBpm in the launch branches that save
     * through executeData, and also in the manual-stop branch of the contract add callback.
     */
    @Autowired
    private ContractUtil contractUtil;

    /**
     * Receives one BcrmProcessLog per handled event. executeData writes it last, or the settlement
     * callback writes it directly.
     */
    @Autowired
    private BcrmProcessLogDao processLogDao;

    /**
     * Supplies the most recent change record of a contract. The change callback links that record
     * to a new workflow row and passes its id to the change service on approval.
     */
    @Autowired
    private BcrmContractChangeDao contractChangeDao;

    /**
     * Applies a pending contract change once its workflow is approved. An unsuccessful Message or
     * a BusinessException from it stops the approval branch before anything is saved.
     */
    @Autowired
    private BcrmContractChangeServiceInter contractChangeServiceInter;

    /**
     * Reads a contract's plans (always with filter argument 1 here) and saves selective updates.
     * The plan callbacks use the variant that ignores plan workflow data.
     */
    @Autowired
    private BcrmCollectionPlanDao collectionPlanDao;

    /**
     * Performs per-plan check and recheck (editCollectionPlanCheckOrReCheck) and batch recheck.
     * The approval and recheck paths go through it instead of writing plan statuses directly.
     */
    @Autowired
    private BcrmCollectionPlanInter collectionPlanInter;

    /**
     * Reports whether a contract already has an OA flow in progress. It also finishes the renewal
     * and stop side effects after approval.
     */
    @Autowired
    private BcrmContractInter bcrmContractInter;

    /**
     * Loads billing records by id and saves their checkStatus in the billing callback.
     */
    @Autowired
    private BcrmBillingDao billingDao;

    /**
     * Performs the actual reduction of receivables once a reduction workflow is approved, with
     * mode argument 1.
     */
    @Autowired
    private BcrmReceivablesInter receivablesInter;

    /**
     * Checks that every receivable named in a reduction form exists, and reloads each one before
     * its reduction total is changed.
     */
    @Autowired
    private BcrmReceivablesDao receivablesDao;

    /**
     * Loads settlement statements by id and applies the status strings sent by the settlement
     * callback.
     */
    @Autowired
    private ContractReceivablesConfirmInter receivablesConfirmInter;

    /**
     * 功能描述: 发起开票审批流程接口
     * @param bill 开票记录
     * @return String 流程链接
     */
    public String hotentCollectionPlanBillBpmStart(BcrmBilling bill) {
        // The billing record's own enterprise id takes priority. Only when it is null does the
        // session tenant decide which flow key, base URL and credentials are read.
        Long enterpriseId = bill.getEnterpriseId();
        if (Objects.isNull(enterpriseId)) {
            enterpriseId = SessionUtil.getEnterpriseId();
        }
        // 获取flowKey
        String flowKey = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2023070301L, 1L,enterpriseId);
        // Starts empty but is always replaced by getStartProcessUrl. That method either returns
        // the link issued by the office service or throws BusinessException with code -200.
        String pcUrl = "";
        log.info("宏天发起流程接口flowKey：" + flowKey);
        // The flow key above is parameter 2023070301 value 1 of the tenant. No check is made on
        // it, so an empty or missing key is still sent to the office service.
        pcUrl = getStartProcessUrl(flowKey,enterpriseId);
        // Joining with '&' expects the returned link to already carry a query string. For billing
        // id 42 the suffix is '&id=42', and the billing callback reads the id back as
        // boData[flowKey].id.
        pcUrl += "&id=" + bill.getId(); // 传入开票记录ID，回调会根据这个ID进行业务数据的更新
        log.info("宏天发起流程接口pcUrl：" + pcUrl);
        return pcUrl;
    }

    /**
     * 功能描述: 开票流程回调接口
     * @param reqParam 请求json参数
     */
    public void hotentCollectionPlanBillBpmCallback(String reqParam) {
        // The raw body is logged and then bound to BcrmHotentReturnDto. instId is the workflow
        // instance id: it keys the BcrmContractBpm row and becomes the process log's businessId.
        // The DTO's flow key later selects the form section inside boData.
        log.info("开票审批流程回调接口请求参数:" + JSON.toJSONString(reqParam));
        BcrmHotentReturnDto hotentRetuenDto = JSON.parseObject(reqParam, BcrmHotentReturnDto.class);
        String bpmId = hotentRetuenDto.getInstId();
        String taskId = hotentRetuenDto.getTaskId();
        JSONObject creator = hotentRetuenDto.getCreator();
        JSONObject assignee = hotentRetuenDto.getAssignee();
        String actionName = hotentRetuenDto.getActionName();
        String eventType = hotentRetuenDto.getEventType();
        String boData = hotentRetuenDto.getBoData();
        // When boData is blank or parses to null, the event is dropped without error. No row, log
        // or billing status is written.
        if (StringUtil.isNotBlank(boData)) {
            JSONObject boDataObj = JSON.parseObject(boData);
            if (boDataObj != null) {
                // The log is filled for every event but saved only inside a matched branch. The
                // six eventType/actionName pairs below are all different, so at most one branch
                // runs per event, and an unknown pair writes nothing.
                BcrmProcessLog processLog = new BcrmProcessLog();
                // Assignee account and name fall back to empty strings when the assignee object is
                // absent or lacks the key. These two log fields are therefore never null.
                processLog.setApproverAccount(
                        assignee != null && assignee.containsKey("account") ? assignee.getString("account") : "");
                processLog.setNameOfApprover(assignee != null && assignee.containsKey("name") ? assignee.getString("name") : "");
                processLog.setBusinessId(bpmId);
                processLog.setDeleteFlag(0);
                processLog.setCreateDateTime(new Date());
                // boData is keyed by flow key. For example, flowKey k with boData {k: {id: 42}}
                // yields billId 42. A missing section or id makes the lookups below fail before
                // any write.
                String dataMode = hotentRetuenDto.getFlowKey();
                JSONObject billObj = boDataObj.getJSONObject(dataMode);
                // 开票记录ID
                Long billId = billObj.getLong("id");
                // 获取开票记录信息
                BcrmBilling bcrmBilling = billingDao.selectByPrimaryKey(billId);
                // A billing id that does not exist aborts before any write, so the workflow row
                // and log are left untouched.
                if (bcrmBilling == null) {
                    throw new BusinessException("500", "不存在" + billId + "的开票记录！");
                }
                // 租户信息
                Long enterpriseId = bcrmBilling.getEnterpriseId();
                // The view link is the tenant's parameter 2022090901 value 1 followed by the
                // instance id; prefix P with instance 9 gives P9. It is only stored when a new row
                // is created below.
                String bpmUrl = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2022090901L, 1L, enterpriseId).getParamValue() + bpmId;
                // Null until a launch event for this instance has inserted a row. Every branch
                // below reads and changes this same object.
                BcrmContractBpm contractBpm = contractBpmDao.selectByBpmBusinessId(bpmId);
                // 发起
                if ("taskComplete".equals(eventType) && "agree".equals(actionName)) {
                    // Completing a task with agree counts as submission. The row is created only
                    // when none exists, so resubmitting the same instance reuses the earlier row
                    // with its original creator and URL.
                    if (contractBpm == null) {
                        contractBpm = new BcrmContractBpm();
                        contractBpm.setBpmUrl(bpmUrl);
                        // 0：分司内流程 1：宏天流流程
                        contractBpm.setIsHotentBpm(1);
                        contractBpm.setBillingId(billId);
                        // Status codes written by this class: 1 launched, 3 withdrawn or sent
                        // back, 2 approved, 4 terminated or opposed, and 0 for the manual stop in
                        // the contract add callback.
                        contractBpm.setBpmStatus(1);
                        contractBpm.setBpmBusinessId(bpmId);
                        contractBpm.setTaskId(taskId);
                        // The creator id falls back to 0 and the name to an empty string when the
                        // creator object or the key is missing.
                        contractBpm.setCreateUserId(creator != null && creator.containsKey("id") ? creator.getLong("id") : 0L);
                        contractBpm.setCreateUserName(creator != null && creator.containsKey("name") ? creator.getString("name") : "");
                        contractBpm.setCreateDateTime(new Date());
                        // Change time starts equal to create time. executeData overwrites it with
                        // the current time on every save.
                        contractBpm.setChangeDateTime(contractBpm.getCreateDateTime());
                        // 1、新增 2、续签 3、变更 4、终止
                        contractBpm.setBusinessType(1);
                        // Inserted at once so that later events for the same instance find the row
                        // through selectByBpmBusinessId.
                        contractBpmDao.insert(contractBpm);
                    }
                    // Runs for both new and existing rows, so the stored taskId follows the latest
                    // launch event before executeData saves it.
                    contractBpm.setTaskId(taskId);
                    // 插入工作流
                    contractUtil.addContractLog(contractBpm);
                    processLog.setProcessSteps("宏天回款计划变更流程发起成功");
                    // Passing null for the contract makes executeData save only the workflow row
                    // and the log. The billing record is saved separately just after.
                    executeData(processLog, null, contractBpm);
                    // 把开票记录的审批状态置为审批中
                    bcrmBilling.setCheckStatus(1);
                    // Billing checkStatus follows the workflow status in each branch: 1 here, 3 on
                    // withdraw, 2 on approval, 4 on termination.
                    billingDao.update(bcrmBilling);
                }
                // 撤回/驳回
                if (("taskCreate".equals(eventType) && "backToStart".equals(actionName)) || ("taskRevoke".equals(eventType) && "NORMAL".equals(actionName))) {
                    // Both withdraw and send-back arrive here. This branch only updates the row,
                    // so a launch event must already have created it.
                    contractBpm.setBpmStatus(3);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天回款计划变更流程撤回");
                    executeData(processLog, null, contractBpm);
                    // 把开票记录的审批状态置为已撤回
                    bcrmBilling.setCheckStatus(3);
                    billingDao.update(bcrmBilling);
                }
                // 审批通过
                if ("endEvent".equals(eventType) && "agree".equals(actionName)) {
                    // endEvent with agree closes the process as approved. The billing record and
                    // the workflow row both move to 2, and nothing else changes.
                    contractBpm.setBpmStatus(2);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天回款计划变更流程审核通过");
                    executeData(processLog, null, contractBpm);
                    // 把开票记录的审批状态置为已审批
                    bcrmBilling.setCheckStatus(2);
                    billingDao.update(bcrmBilling);
                }
                // 终止/反对
                if (("endProcess".equals(eventType) && "NORMAL".equals(actionName))
                        || ("endEvent".equals(eventType) && "oppose".equals(actionName))) {
                    // Either an administrative end (endProcess/NORMAL) or a final oppose lands
                    // here, and both are stored as status 4.
                    contractBpm.setBpmStatus(4);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天回款计划变更流程终止、反对");
                    executeData(processLog, null, contractBpm);
                    // 把开票记录的审批状态置为审批未通过
                    bcrmBilling.setCheckStatus(4);
                    billingDao.update(bcrmBilling);
                }
            }
        }


    }

    /**
     * 功能描述: 发起回款计划新增、续签、变更、终止审批接口
     *
     * @param contractInfoDto
     * @param outerBpmKind 1.回款计划新增审批，2.回款计划续签审批，3.回款计划变更审批，4.回款计划终止审批
     * @return String
     */
    public String hotentCollectionPlanBpmStart(BcrmContractInfoDto contractInfoDto, Integer outerBpmKind) {
        //租户
        Long enterpriseId = contractInfoDto.getEnterpriseId();
        // An outerBpmKind outside 1 to 4 gives an empty name, which only shortens the messages.
        // The flow key lookup below still uses the raw kind as its value id.
        String businessTypeName = getBusinessTypeName(String.valueOf(outerBpmKind));
        // The contract must return at least one plan from this query (filter argument 1). An empty
        // or null result stops the start before any remote call.
        List<BcrmCollectionPlanDto> planList = collectionPlanDao.selectContractCollectionPlanByContractId(contractInfoDto.getId() ,1);
        if (planList == null || planList.isEmpty()) {
            throw new BusinessException("500", "合同ID为" + contractInfoDto.getId() + "的合同不存在回款计划信息，不允许发起回款计划" + businessTypeName + "流程！");
        }

        //获取flowKey
        String flowKey = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2023051604L, outerBpmKind.longValue(),enterpriseId);
        // The flow key above is parameter 2023051604 with value id equal to outerBpmKind, so kind
        // 3 reads value 3 for the contract's tenant.
        String pcUrl = "";
        log.info("宏天发起回款计划" + businessTypeName + "流程接口flowKey：" + flowKey);
        // The contract id is appended because the plan callbacks read contractId from the form
        // data. For example, contract 15 adds '&contractId=15' to the returned link.
        pcUrl = getStartProcessUrl(flowKey,enterpriseId);
        pcUrl += "&contractId=" + contractInfoDto.getId();// 传入合同ID
        log.info("宏天发起" + businessTypeName + "流程接口pcUrl：" + pcUrl);
        return pcUrl;
    }

    /**
     * 功能描述: 获取流程发起链接
     * @param flowKey   流程编号
     * @param enterpriseId  租户ID
     * @return String
     */
    @Override
    public String getStartProcessUrl(String flowKey,Long enterpriseId){
        // Stays empty only on paths that throw. A successful call replaces it with
        // resultData.pcUrl.
        String pcUrl = "";
        //获取V10 记录信息 —— v10接口地址
        String v10Url = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(10203311L, 1L,enterpriseId);
        //获取v10登录验证信息
        String appId = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(10203311L, 2L,enterpriseId);
        // Base URL, app id and secret are values 1, 2 and 5 of parameter type 10203311. The id and
        // secret are only passed to the token request and never appear in the URL.
        String appSecret = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(10203311L, 5L,enterpriseId);
        //获取当前登录人信息
        SysUser loginUser = systemRemoteHandle.getSysUserServiceInter().getUserByUserId(SessionUtil.getUserId());
        // The flow key is inserted as-is into the key query parameter. Key abc gives the base URL,
        // then the start-link path, then '?key=abc'.
        String url = v10Url + "/api/office/hotentBPM/getStartProcessUrlByKey" + "?key=" + flowKey;
        log.info("宏天获取流程发起链接接口URL：" + url);
        // The token is requested for the session user's account, so the link is issued for whoever
        // made the start request, not for the record's creator.
        String middleToken = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleToken(loginUser.getAccount(), appId, appSecret,enterpriseId);
        HttpHandler handler = new HttpHandler(url, "GET");
        Map<String, String> header = new HashMap<>();
        // The token travels only in the 'token' request header and is never written to the log
        // lines here.
        header.put("token", middleToken);
        handler.setRequestHeader(header);
        try{
            // connect sends the GET and fills the handler's response code, text and message. These
            // are read only after it returns.
            HttpClientUtil.connect(handler);
            // 只记录响应，不记录带令牌的请求头
            log.info("宏天获取流程发起链接接口返回信息：" + handler.getResponseCode() + " " + handler.getResponseText());
            // 返回状态码及错误信息处理
            if(HttpURLConnection.HTTP_OK != handler.getResponseCode()){
                log.error(handler.getResponseMsg());
                throw new BusinessException("-200","调用V10-office服务失败，可能原因："+handler.getResponseMsg());
            }
            // An HTTP 200 reply can still fail. The body's resultCode must equal the string 200;
            // otherwise resultMsg becomes the error text. A body {resultCode: 500, resultMsg: x}
            // is rejected with x.
            JSONObject result = JSONObject.parseObject(handler.getResponseText());
            if(!"200".equals(result.getString("resultCode"))){
                log.error(result.getString("resultMsg"));
                throw new BusinessException("-200","调用V10-office服务失败，可能原因："+result.getString("resultMsg"));
            }
            // The link is read from resultData.pcUrl. Callers then append '&name=value' pairs to
            // it.
            pcUrl = result.getJSONObject("resultData").getString("pcUrl");
        } catch (Exception e) {
            // Every exception from the try block is logged and rethrown as a new BusinessException
            // with code -200 and ExceptionUtil's error text. This includes the BusinessExceptions
            // thrown just above.
            log.error(ExceptionUtil.getErrorInfo(e), e);
            throw new BusinessException("-200", ExceptionUtil.getErrorInfo(e));
        }
        return pcUrl;
    }

    /**
     * 功能描述: 草稿发起接口
     * @param taskId 流程ID
     * @param bpmId 业务ID
     * @param enterpriseId  租户ID
     * @return
     */
    public String getReStartProcessUrl(String taskId,String bpmId, Long enterpriseId) {
        String pcUrl = "";
        // Value id 12 lets a tenant send draft links to a different host. When it is blank, the
        // general base URL (value id 1, also used by getStartProcessUrl) is used instead.
        String hotentUrl = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(10203311L, 12L,enterpriseId);
        if (StringUtil.isBlank(hotentUrl)) {
            //获取V10 记录信息 —— v10接口地址
            hotentUrl = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(10203311L, 1L,enterpriseId);
        }
        // No remote call is made. The link opens the approval form of the given task and instance:
        // taskId t1 and instance i1 give the proxy path plus
        // '?reurl=/front/matter/approvalForm?taskId=t1&instId=i1&isGetApprovalBtn=true&type=fromTodoList'.
        pcUrl = hotentUrl + "/api/oauth/oauth/menuproxyHotent?reurl=/front/matter/approvalForm?taskId="+taskId+  "&instId=" + bpmId+"&isGetApprovalBtn=true&type=fromTodoList";
        return pcUrl;
    }

    /**
     * 功能描述: 发起合同新增、续签、变更、终止审批接口
     * @param contractInfoDto
     * @return String 流程链接
     */
    public String hotentContractBpmStart(BcrmContractInfoDto contractInfoDto) {
        //租户
        Long enterpriseId = contractInfoDto.getEnterpriseId();
        // Contract kind and outer bpm kind are turned into strings, so the switch below can match
        // '1', '3' and '5' and the helpers can match '1' to '4'.
        String contractKind = contractInfoDto.getContractKind().toString();
        Integer checkStatus = contractInfoDto.getCheckStatus();
        // 合同类型名称
        String contractKindName = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(10202041L, Long.valueOf(contractKind), enterpriseId).getParamValueName();
        // 区分不同审批流程（新增、续签、变更、终止）
        String businessType = contractInfoDto.getOuterBpmKind().toString();
        // Validation runs before any link is built. For new and renewal flows it can refuse the
        // start because plans are missing or a flow is already active.
        validate4ContractBpmStart(contractInfoDto, enterpriseId, checkStatus, businessType);
        String businessTypeName = getBusinessTypeName(businessType);
        String flowKey = "";
        // Filled by either the draft path or the fresh-start path. If it is still blank after the
        // draft path, a fresh flow is started.
        String pcUrl = "";
        // 若当前合同OA审批状态为3-审核未通过，则根据最新审批记录生成草稿链接，否则直接发起流程
        if (Objects.nonNull(checkStatus) && checkStatus == 3) {
            // 获取最新审批记录，生成草稿链接
            String outerBpmBusinessId = contractInfoDto.getOuterBpmBusinessId();
            // A draft link is built only when the contract is at checkStatus 3, has a stored
            // instance id, and a workflow row exists for that id. The row's taskId and instance id
            // point the link at the earlier form.
            if (StringUtil.isNotBlank(outerBpmBusinessId)) {
                BcrmContractBpm contractBpm = contractBpmDao.selectByBpmBusinessId(outerBpmBusinessId);
                if (contractBpm != null) {
                    // 获取草稿发起接口
                    pcUrl = getReStartProcessUrl(contractBpm.getTaskId(),contractBpm.getBpmBusinessId(), enterpriseId);
                    if (StringUtil.isNotBlank(pcUrl)) {
                        pcUrl += "&contractId=" + contractInfoDto.getId();// 传入合同ID
                    }
                }
            }
        }
        // Reached when the contract is not at status 3, has no stored instance id, or has no
        // workflow row for it.
        if (StringUtil.isBlank(pcUrl)) {
            //获取flowKey
            switch (contractKind) {
                // For kind 1 the default parameter type is 2022090601. In session tenant 49, a
                // non-null service contract type can name a replacement type id through parameter
                // 2024020501.
                case "1":
                    // 租赁类合同
                    long paramTypeId = 2022090601L;
                    // 租户49的服务合同需要根据服务分类进行区分
                    if (SessionUtil.getEnterpriseId().longValue() == 49L) {
                        // The tenant check uses the session enterprise id, while the parameter
                        // lookups use the contract's enterpriseId.
                        Integer serviceContractType = contractInfoDto.getServiceContractType();
                        if (serviceContractType != null) {
                            String temp = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2024020501L, Long.valueOf(serviceContractType), enterpriseId);
                            if (StringUtil.isNotBlank(temp)) {
                                // The configured value must be numeric. A non-numeric value makes
                                // parseLong throw NumberFormatException and the start fails.
                                paramTypeId = Long.parseLong(temp);
                            }
                        }
                    }
                    // The business type selects the value id within the chosen parameter type.
                    // Type '2' with 2022090601 reads value 2.
                    flowKey = getFlowKeyByBusinessType(businessType, paramTypeId,enterpriseId);
                    break;
                // Purchase-kind contracts have a single parameter type and no tenant-specific
                // override.
                case "5":
                    // 采购类合同
                    flowKey = getFlowKeyByBusinessType(businessType, 2022090602L,enterpriseId);
                    break;
                // Kind 3 mirrors kind 1, with base type 2022090603 and override parameter
                // 2024062201.
                case "3":
                    // 租予类合同
                    long paramTypeId1 = 2022090603L;
                    // 租户49的服务合同需要根据服务分类进行区分
                    if (SessionUtil.getEnterpriseId().longValue() == 49L) {
                        Integer serviceContractType = contractInfoDto.getServiceContractType();
                        if (serviceContractType != null) {
                            String temp = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2024062201L, Long.valueOf(serviceContractType), enterpriseId);
                            if (StringUtil.isNotBlank(temp)) {
                                paramTypeId1 = Long.parseLong(temp);
                            }
                        }
                    }
                    flowKey = getFlowKeyByBusinessType(businessType, paramTypeId1,enterpriseId);
                    break;
                // Any other kind is refused. The message uses the kind's configured name and the
                // business type name.
                default:
                    throw new BusinessException("-200","暂不支持"+contractKindName+"的"+businessTypeName+"流程！");
            }
            log.info("宏天发起流程接口flowKey：" + flowKey);
            // Fresh start: the office service issues a new launch link, and the contract id is
            // appended for the callbacks.
            pcUrl = getStartProcessUrl(flowKey, enterpriseId);
            pcUrl += "&contractId=" + contractInfoDto.getId();// 传入合同ID
        }

        log.info("宏天发起流程接口pcUrl：" + pcUrl);
        // 针对不同审批流程 前置配置
        handlePreposition(contractInfoDto, businessType);
        return pcUrl;
    }

    /**
     * Only new (1) and renewal (2) flows are checked. Change and stop flows pass without any
     * check.
     */
    private void validate4ContractBpmStart(BcrmContractInfoDto contractInfoDto, Long enterpriseId, Integer checkStatus, String businessType) {
        if ("1".equals(businessType) || "2".equals(businessType)) {
            // 新增与续签流程 按配置校验是否存在回款计划
            SysParamValue checkPlan = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023050801L, 1L, enterpriseId);
            // The plan requirement is enabled per tenant when parameter 2023050801 value 1 equals
            // '1' (case-insensitive). A missing parameter or any other value disables it.
            if (checkPlan != null && "1".equalsIgnoreCase(checkPlan.getParamValue())) {
                // 校验回款计划信息
                List<BcrmCollectionPlanDto> planList = collectionPlanDao.selectContractCollectionPlanByContractId(contractInfoDto.getId() ,1);
                if (planList == null || planList.isEmpty()) {
                    throw new BusinessException("500", "合同ID为" + contractInfoDto.getId() + "的合同不存在回款计划信息，不允许发起流程！");
                }
            }
            // 若当前合同OA审批状态不为0-待提交、3-审核未通过，则不允许发起流程
            if (Objects.nonNull(checkStatus) && checkStatus != 0 && checkStatus != 3) {
                throw new BusinessException("-200","该合同已存在有效流程，请勿重复发起！");
            }
        }
    }

    /**
     * 功能描述: 合同新增流程回调接口
     * @param reqParam 请求json参数
     */
    public void contractBpmAddCallBack(String reqParam) {
        // New-contract callback. Unlike the renewal callback, it returns after each handled branch
        // and also handles a manual stop (endProcess/BACK). When the tenant enables syncing, it
        // mirrors the contract status onto the contract's plans.
        log.info("合同新增流程回调接口请求参数:" + JSON.toJSONString(reqParam));
        BcrmHotentReturnDto hotentRetuenDto = JSON.parseObject(reqParam, BcrmHotentReturnDto.class);
        String bpmId = hotentRetuenDto.getInstId();
        String taskId = hotentRetuenDto.getTaskId();
        JSONObject creator = hotentRetuenDto.getCreator();
        JSONObject assignee = hotentRetuenDto.getAssignee();
        String actionName = hotentRetuenDto.getActionName();
        String eventType = hotentRetuenDto.getEventType();
        String boData = hotentRetuenDto.getBoData();
        if (StringUtil.isNotBlank(boData)) {
            JSONObject boDataObj = JSON.parseObject(boData);
            if (boDataObj != null) {
                BcrmProcessLog processLog = new BcrmProcessLog();
                processLog.setApproverAccount(
                        assignee != null && assignee.containsKey("account") ? assignee.getString("account") : "");
                processLog.setNameOfApprover(assignee != null && assignee.containsKey("name") ? assignee.getString("name") : "");
                processLog.setBusinessId(bpmId);
                processLog.setDeleteFlag(0);
                processLog.setCreateDateTime(new Date());

                String dataMode = hotentRetuenDto.getFlowKey();

                // 合同信息
                JSONObject contractObj = boDataObj.getJSONObject(dataMode);
                // The contract id comes from the form section named by the flow key. For example,
                // boData {k: {contractId: 15}} with flowKey k gives 15.
                Long contractId = contractObj.getLong("contractId");
                // The contract and its plans are both loaded before the null check below. The
                // plans are used only when the tenant's sync parameter is '1'.
                BcrmContractInfoDto contractDto = contractDao.selectById(contractId);
                //回款计划信息
                List<BcrmCollectionPlanDto> collectionPlanDtoList = collectionPlanDao.selectContractCollectionPlanByContractId(contractId ,1);
                // A missing contract aborts the event. The plan query has already run, but nothing
                // has been written.
                if (contractDto == null) {
                    throw new BusinessException("500", "不存在合同ID为"+contractId+"的合同！");
                }
                // 合同日期
                String signDate = contractObj.getString("qyrq");
                // The form date fields qyrq, ksrq and jsrq are applied only on approval, only when
                // non-blank, and are parsed with the pattern yyyy-MM-dd.
                String startDate = contractObj.getString("ksrq");
                String endDate = contractObj.getString("jsrq");
                // 租户ID
                Long enterpriseId = contractDto.getEnterpriseId();
                Integer contractKind = contractDto.getContractKind();
                // 合同类型名称
                String contractKindName = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(10202041L, Long.valueOf(contractKind), enterpriseId).getParamValueName();
                // 是否同步回款计划状态
                String isSyncCheck = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2022112501L, 1L, enterpriseId).getParamValue();
                // The sync flag read just above (parameter 2022112501 value 1) decides whether
                // plan statuses follow the contract: '1' enables it, and any other value leaves
                // the plans alone.
                String bpmUrl = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2022090901L, 1l, enterpriseId).getParamValue() + bpmId;
                BcrmContractBpm contractBpm = contractBpmDao.selectByBpmBusinessId(bpmId);
                // 发起
                if ("taskComplete".equals(eventType) && "agree".equals(actionName)) {
                    // On launch with no existing row, a row with business type 1 is inserted and
                    // linked to the contract.
                    if (contractBpm == null) {
                        contractBpm = new BcrmContractBpm();
                        // 1、新增流程 2、续签流程 3、变更流程 4、终止流程
                        contractBpm.setBusinessType(1);
                        contractBpm.setBpmUrl(bpmUrl);
                        // 0：分司内流程 1：宏天流流程
                        contractBpm.setIsHotentBpm(1);
                        contractBpm.setContractId(contractDto.getId());
                        contractBpm.setBpmStatus(1);
                        contractBpm.setBpmBusinessId(bpmId);
                        contractBpm.setTaskId(taskId);
                        contractBpm.setCreateUserId(creator != null && creator.containsKey("id") ? creator.getLong("id") : 0L);
                        contractBpm.setCreateUserName(creator != null && creator.containsKey("name") ? creator.getString("name") : "");
                        contractBpm.setCreateDateTime(new Date());
                        contractBpm.setChangeDateTime(contractBpm.getCreateDateTime());
                        contractBpmDao.insert(contractBpm);
                    } else {
                        // A resubmitted instance keeps its instance id. An existing row found
                        // here, for example at 3 after a send-back or 0 after a manual stop, is
                        // set back to 1.
                        contractBpm.setBpmStatus(1);
                        contractBpm.setTaskId(taskId);
                    }
                    // Storing the instance id on the contract is what lets hotentContractBpmStart
                    // offer a draft link later, when the contract is at checkStatus 3.
                    contractDto.setOuterBpmBusinessId(bpmId);
                    contractDto.setCheckStatus(1);
                    //插入工作流
                    contractUtil.addContractLog(contractBpm);
                    processLog.setProcessSteps("宏天"+contractKindName+"新增流程发起成功");
                    // Saves the row first, then the contract with mainTableId set to its own id,
                    // then the log.
                    executeData(processLog,contractDto,contractBpm);
                    // 若同步回款计划审批状态，则将对应的回款计划审批状态同步为审批中
                    if ("1".equals(isSyncCheck)) {
                        // With sync enabled, each plan is set to checkStatus 4 by selective
                        // update. The preceding comment calls this the in-approval state.
                        for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                            collectionPlanDto.setCheckStatus(4);
                            collectionPlanDao.updateByPrimaryKeySelective(collectionPlanDto);
                        }
                    }
                    // Returning here stops the remaining branches from being evaluated for this
                    // event.
                    return;
                }
                // 撤回/驳回
                if (("taskCreate".equals(eventType) && "backToStart".equals(actionName)) || ("taskRevoke".equals(eventType) && "NORMAL".equals(actionName))) {
                    // Withdraw or send-back sets both the contract and the row to 3.
                    // validate4ContractBpmStart accepts status 3 for a new start.
                    contractBpm.setBpmStatus(3);
                    contractBpm.setTaskId(taskId);

                    contractDto.setCheckStatus(3);
                    processLog.setProcessSteps("宏天"+contractKindName+"新增流程撤回");
                    executeData(processLog,contractDto,contractBpm);
                    if ("1".equals(isSyncCheck)) {
                        // Synced plans also get 3, saved directly without going through the plan
                        // check service.
                        for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                            collectionPlanDto.setCheckStatus(3);
                            collectionPlanDao.updateByPrimaryKeySelective(collectionPlanDto);
                        }
                    }
                    return;
                }
                // 审批通过
                if ("endEvent".equals(eventType) && "agree".equals(actionName)) {
                    // On approval the contract gets checkStatus 2, the current time as check time,
                    // and any non-blank form dates.
                    contractBpm.setBpmStatus(2);
                    contractBpm.setTaskId(taskId);
                    contractDto.setCheckStatus(2);
                    contractDto.setCheckDateTime(new Date());
                    if (StringUtil.isNotBlank(signDate)) {
                        contractDto.setSignDate(DateUtil.parseDate(signDate,"yyyy-MM-dd"));
                    }
                    if (StringUtil.isNotBlank(startDate)) {
                        contractDto.setStartDate(DateUtil.parseDate(startDate,"yyyy-MM-dd"));
                    }
                    if (StringUtil.isNotBlank(endDate)) {
                        contractDto.setEndDate(DateUtil.parseDate(endDate,"yyyy-MM-dd"));
                    }
                    processLog.setProcessSteps("宏天"+contractKindName+"新增流程审核通过");
                    executeData(processLog,contractDto,contractBpm);
                    //若同步回款计划流程，则需要将回款计划变为审核通过
                    if ("1".equals(isSyncCheck)) {
                        // With sync enabled, each plan is approved through
                        // editCollectionPlanCheckOrReCheck rather than a direct update. The first
                        // unsuccessful Message throws BusinessException with its error text.
                        // executeData has already run by then.
                        for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                            collectionPlanDto.setCheckStatus(2);
                            Message message = collectionPlanInter.editCollectionPlanCheckOrReCheck(collectionPlanDto);
                            if (!message.isSuccess()) {
                                throw new BusinessException("500", message.getErrMessage());
                            }
                        }
                    }
                    return;
                }
                // 终止/反对
                if (("endProcess".equals(eventType) && "NORMAL".equals(actionName))
                        || ("endEvent".equals(eventType) && "oppose".equals(actionName))) {
                    // Termination or oppose sets both the contract and the row to 4. Plans are not
                    // touched in this branch.
                    contractBpm.setBpmStatus(4);
                    contractBpm.setTaskId(taskId);
                    contractDto.setCheckStatus(4);
                    processLog.setProcessSteps("宏天"+contractKindName+"新增流程终止、反对");
                    executeData(processLog,contractDto,contractBpm);
                    return;
                }
                // 人工终止：相当于流程草稿，业务层面流程仍然处于可以继续发起的状态
                if (("endProcess".equals(eventType) && "BACK".equals(actionName))){
                    // A manual stop returns the contract to status 0, so validation allows
                    // starting it again. The row also goes to 0, and the contract keeps the
                    // instance id.
                    contractBpm.setBpmStatus(0);
                    contractBpm.setTaskId(taskId);
                    // 流程关联合同主表的业务ID
                    contractDto.setOuterBpmBusinessId(bpmId);
                    contractDto.setCheckStatus(0);
                    //插入工作流
                    contractUtil.addContractLog(contractBpm);
                    processLog.setProcessSteps("宏天"+contractKindName+"新增流程人工终止");
                    executeData(processLog,contractDto,contractBpm);
                }
            }
        }
    }

    /**
     * 功能描述: 合同续签流程回调接口
     * @param reqParam 请求参数
     */
    public void contractBpmRenewCallBack(String reqParam) {
        // Renewal callback. It follows the add callback's event handling with business type 2, but
        // has no early returns and no manual-stop branch. The handled pairs are all distinct, so
        // at most one branch runs per event.
        log.info("合同续签流程回调接口请求参数:" + JSON.toJSONString(reqParam));
        BcrmHotentReturnDto hotentRetuenDto = JSON.parseObject(reqParam, BcrmHotentReturnDto.class);
        String bpmId = hotentRetuenDto.getInstId();
        String taskId = hotentRetuenDto.getTaskId();
        JSONObject creator = hotentRetuenDto.getCreator();
        JSONObject assignee = hotentRetuenDto.getAssignee();
        String actionName = hotentRetuenDto.getActionName();
        String eventType = hotentRetuenDto.getEventType();
        String boData = hotentRetuenDto.getBoData();
        if (StringUtil.isNotBlank(boData)) {
            JSONObject boDataObj = JSON.parseObject(boData);
            if (boDataObj != null) {
                BcrmProcessLog processLog = new BcrmProcessLog();
                processLog.setApproverAccount(
                    assignee != null && assignee.containsKey("account") ? assignee.getString("account") : "");
                processLog.setNameOfApprover(assignee != null && assignee.containsKey("name") ? assignee.getString("name") : "");
                processLog.setBusinessId(bpmId);
                processLog.setDeleteFlag(0);
                processLog.setCreateDateTime(new Date());

                String dataMode = hotentRetuenDto.getFlowKey();

                // 合同信息
                JSONObject contractObj = boDataObj.getJSONObject(dataMode);
                Long contractId = contractObj.getLong("contractId");
                BcrmContractInfoDto contractDto = contractDao.selectById(contractId);
                //回款计划信息
                List<BcrmCollectionPlanDto> collectionPlanDtoList = collectionPlanDao.selectContractCollectionPlanByContractId(contractId ,1);
                if (contractDto == null) {
                    throw new BusinessException("500", "不存在合同ID为"+contractId+"的合同！");
                }
                // 合同日期
                String signDate = contractObj.getString("qyrq");
                String startDate = contractObj.getString("ksrq");
                String endDate = contractObj.getString("jsrq");
                // 租户ID
                Long enterpriseId = contractDto.getEnterpriseId();
                Integer contractKind = contractDto.getContractKind();
                // 合同类型名称
                String contractKindName = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(10202041L, Long.valueOf(contractKind), enterpriseId).getParamValueName();
                // 是否同步回款计划状态
                String isSyncCheck = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2022112501L, 1L, enterpriseId).getParamValue();
                String bpmUrl = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2022090901L, 1l, enterpriseId).getParamValue() + bpmId;
                BcrmContractBpm contractBpm = contractBpmDao.selectByBpmBusinessId(bpmId);
                // 发起
                if ("taskComplete".equals(eventType) && "agree".equals(actionName)) {
                    // Only a missing row is created. An existing row keeps its stored status and
                    // only receives the new taskId, unlike in the add callback.
                    if (contractBpm == null) {
                        contractBpm = new BcrmContractBpm();
                        // 1、新增流程 2、续签流程 3、变更流程 4、终止流程
                        contractBpm.setBusinessType(2);
                        contractBpm.setBpmUrl(bpmUrl);
                        // 0：分司内流程 1：宏天流流程
                        contractBpm.setIsHotentBpm(1);
                        contractBpm.setContractId(contractDto.getId());
                        contractBpm.setBpmStatus(1);
                        contractBpm.setBpmBusinessId(bpmId);
                        contractBpm.setTaskId(taskId);
                        contractBpm.setCreateUserId(creator != null && creator.containsKey("id") ? creator.getLong("id") : 0L);
                        contractBpm.setCreateUserName(creator != null && creator.containsKey("name") ? creator.getString("name") : "");
                        contractBpm.setCreateDateTime(new Date());
                        contractBpm.setChangeDateTime(contractBpm.getCreateDateTime());
                        contractBpmDao.insert(contractBpm);
                    }
                    // The instance id and checkStatus 1 are set on the contract here and saved by
                    // executeData below.
                    contractDto.setOuterBpmBusinessId(bpmId);
                    contractBpm.setTaskId(taskId);
                    contractDto.setCheckStatus(1);
                    //插入工作流
                    contractUtil.addContractLog(contractBpm);
                    processLog.setProcessSteps("宏天"+contractKindName+"续签流程发起成功");
                    executeData(processLog,contractDto,contractBpm);
                    // 若同步回款计划审批状态，则将对应的回款计划审批状态同步为审批中
                    if ("1".equals(isSyncCheck)) {
                        // With sync '1', every plan of the contract moves to checkStatus 4 by
                        // selective update.
                        for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                            collectionPlanDto.setCheckStatus(4);
                            collectionPlanDao.updateByPrimaryKeySelective(collectionPlanDto);
                        }
                    }
                }
                // 撤回/驳回
                if (("taskCreate".equals(eventType) && "backToStart".equals(actionName)) || ("taskRevoke".equals(eventType) && "NORMAL".equals(actionName))) {
                    // Withdraw or send-back: the contract and the row go to 3, and the plans also
                    // go to 3 when syncing.
                    contractBpm.setBpmStatus(3);
                    contractBpm.setTaskId(taskId);

                    contractDto.setCheckStatus(3);
                    processLog.setProcessSteps("宏天"+contractKindName+"续签流程撤回");
                    executeData(processLog,contractDto,contractBpm);
                    if ("1".equals(isSyncCheck)) {
                        for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                            collectionPlanDto.setCheckStatus(3);
                            collectionPlanDao.updateByPrimaryKeySelective(collectionPlanDto);
                        }
                    }
                }
                // 审批通过
                if ("endEvent".equals(eventType) && "agree".equals(actionName)) {
                    // Approval mirrors the add callback: status 2, the current check time, and any
                    // non-blank form dates parsed as yyyy-MM-dd.
                    contractBpm.setBpmStatus(2);
                    contractBpm.setTaskId(taskId);
                    contractDto.setCheckStatus(2);
                    contractDto.setCheckDateTime(new Date());
                    if (StringUtil.isNotBlank(signDate)) {
                        contractDto.setSignDate(DateUtil.parseDate(signDate,"yyyy-MM-dd"));
                    }
                    if (StringUtil.isNotBlank(startDate)) {
                        contractDto.setStartDate(DateUtil.parseDate(startDate,"yyyy-MM-dd"));
                    }
                    if (StringUtil.isNotBlank(endDate)) {
                        contractDto.setEndDate(DateUtil.parseDate(endDate,"yyyy-MM-dd"));
                    }
                    processLog.setProcessSteps("宏天"+contractKindName+"续签流程审核通过");
                    // The contract is saved with status 2 and the form dates before
                    // updateRenewStatusByRenew runs. That call happens whether or not plan sync is
                    // enabled.
                    executeData(processLog,contractDto,contractBpm);
                    // 对于续签流程，审核通过，不管是否同步，均要处理续签相关数据
                    bcrmContractInter.updateRenewStatusByRenew(contractDto);
                    //若同步回款计划流程，则需要将回款计划变为审核通过
                    if ("1".equals(isSyncCheck)) {
                        // As in the add callback, each plan is approved through the plan service,
                        // and the first failing Message throws.
                        for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                            collectionPlanDto.setCheckStatus(2);
                            Message message = collectionPlanInter.editCollectionPlanCheckOrReCheck(collectionPlanDto);
                            if (!message.isSuccess()) {
                                throw new BusinessException("500", message.getErrMessage());
                            }
                        }
                    }
                }
                // 终止/反对
                if (("endProcess".equals(eventType) && "NORMAL".equals(actionName)) ||
                    ("endEvent".equals(eventType) && "oppose".equals(actionName))) {
                    // Termination or oppose sets both the contract and the row to 4 and leaves the
                    // plans unchanged.
                    contractBpm.setBpmStatus(4);
                    contractBpm.setTaskId(taskId);
                    contractDto.setCheckStatus(4);
                    processLog.setProcessSteps("宏天"+contractKindName+"续签流程终止、反对");
                    executeData(processLog,contractDto,contractBpm);
                }
            }
        }
    }

    /**
     * 功能描述: 合同变更流程回调接口
     * @param reqParam 请求参数
     */
    public void contractBpmChangeCallBack(String reqParam) {
        // Contract change callback. The contract row itself is never written here. On approval,
        // the latest change record is applied through the change service before the workflow row
        // moves to 2.
        log.info("合同变更流程回调接口请求参数:" + JSON.toJSONString(reqParam));
        BcrmHotentReturnDto hotentRetuenDto = JSON.parseObject(reqParam, BcrmHotentReturnDto.class);
        String bpmId = hotentRetuenDto.getInstId();
        String taskId = hotentRetuenDto.getTaskId();
        JSONObject creator = hotentRetuenDto.getCreator();
        JSONObject assignee = hotentRetuenDto.getAssignee();
        String actionName = hotentRetuenDto.getActionName();
        String eventType = hotentRetuenDto.getEventType();
        String boData = hotentRetuenDto.getBoData();
        if (StringUtil.isNotBlank(boData)) {
            JSONObject boDataObj = JSON.parseObject(boData);
            if (boDataObj != null) {
                BcrmProcessLog processLog = new BcrmProcessLog();
                processLog.setApproverAccount(
                        assignee != null && assignee.containsKey("account") ? assignee.getString("account") : "");
                processLog.setNameOfApprover(assignee != null && assignee.containsKey("name") ? assignee.getString("name") : "");
                processLog.setBusinessId(bpmId);
                processLog.setDeleteFlag(0);
                processLog.setCreateDateTime(new Date());

                String dataMode = hotentRetuenDto.getFlowKey();

                // 合同信息
                JSONObject contractObj = boDataObj.getJSONObject(dataMode);
                Long contractId = contractObj.getLong("contractId");
                BcrmContractInfoDto contractDto = contractDao.selectById(contractId);
                if (contractDto == null) {
                    throw new BusinessException("500", "不存在合同ID为"+contractId+"的合同！");
                }
                // 查询合同变更记录
                BcrmContractChange contractChange = contractChangeDao.selectLastChangeByContractId(contractId);
                // Only the latest change record of the contract is used. A contract with no change
                // record aborts every event type, including withdraw.
                if (contractChange == null) {
                    throw new BusinessException("500", "合同ID为"+contractId+"的合同不存在变更信息！");
                }
                // Its id is stored on a new workflow row and passed to handleAfterChangeInfo on
                // approval.
                Long contractChangeId = contractChange.getId();
                // 租户ID
                Long enterpriseId = contractDto.getEnterpriseId();
                Integer contractKind = contractDto.getContractKind();
                // 合同类型名称
                String contractKindName = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(10202041L, Long.valueOf(contractKind), enterpriseId).getParamValueName();
                String bpmUrl = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2022090901L, 1l, enterpriseId).getParamValue() + bpmId;
                BcrmContractBpm contractBpm = contractBpmDao.selectByBpmBusinessId(bpmId);
                // 发起
                if ("taskComplete".equals(eventType) && "agree".equals(actionName)) {
                    // On first launch, a row with business type 3 is inserted and linked to both
                    // the contract and the change record.
                    if (contractBpm == null) {
                        contractBpm = new BcrmContractBpm();
                        contractBpm.setBpmUrl(bpmUrl);
                        // 0：分司内流程 1：宏天流流程
                        contractBpm.setIsHotentBpm(1);
                        contractBpm.setContractId(contractDto.getId());
                        contractBpm.setContractChangeId(contractChangeId);
                        contractBpm.setBpmStatus(1);
                        contractBpm.setBpmBusinessId(bpmId);
                        contractBpm.setTaskId(taskId);
                        contractBpm.setCreateUserId(creator != null && creator.containsKey("id") ? creator.getLong("id") : 0L);
                        contractBpm.setCreateUserName(creator != null && creator.containsKey("name") ? creator.getString("name") : "");
                        contractBpm.setCreateDateTime(new Date());
                        contractBpm.setChangeDateTime(contractBpm.getCreateDateTime());
                        // 1、新增 2、续签 3、变更 4、终止
                        contractBpm.setBusinessType(3);
                        contractBpmDao.insert(contractBpm);
                    }
                    // For an existing row, only the taskId is refreshed and its stored status is
                    // kept.
                    contractBpm.setTaskId(taskId);
                    // 插入工作流
                    contractUtil.addContractLog(contractBpm);
                    processLog.setProcessSteps("宏天"+contractKindName+"变更流程发起成功");
                    // With a null contract, executeData saves only the row and the log.
                    executeData(processLog,null,contractBpm);
                }
                // 撤回/驳回
                if (("taskCreate".equals(eventType) && "backToStart".equals(actionName)) || ("taskRevoke".equals(eventType) && "NORMAL".equals(actionName))) {
                    contractBpm.setBpmStatus(3);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天"+contractKindName+"变更流程撤回");
                    executeData(processLog,null,contractBpm);
                }
                // 审批通过
                if ("endEvent".equals(eventType) && "agree".equals(actionName)) {
                    // The change is applied first. If the Message is unsuccessful or the service
                    // throws BusinessException, the branch stops before the row or the log is
                    // saved.
                    try {
                        Message msg = contractChangeServiceInter.handleAfterChangeInfo(contractId, contractChangeId, enterpriseId);
                        if (!msg.isSuccess()) {
                            log.error(msg.getErrMessage());
                            throw new BusinessException("500", msg.getErrMessage());
                        }
                    } catch (BusinessException e) {
                        // The caught exception is logged and rethrown with code 500 and the same
                        // message.
                        log.error(e.getMessage(), e);
                        throw new BusinessException("500", e.getMessage());
                    }
                    // Reached only after the change has been applied successfully.
                    contractBpm.setBpmStatus(2);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天"+contractKindName+"变更流程审核通过");
                    executeData(processLog,null,contractBpm);
                }
                // 终止/反对
                if (("endProcess".equals(eventType) && "NORMAL".equals(actionName))
                        || ("endEvent".equals(eventType) && "oppose".equals(actionName))) {
                    // Termination or oppose sets the row to 4. The change record is left as it is.
                    contractBpm.setBpmStatus(4);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天"+contractKindName+"变更流程终止、反对");
                    executeData(processLog,null,contractBpm);
                }
            }
        }
    }

    /**
     * 功能描述: 合同终止流程回调接口
     * @param reqParam 请求json参数
     * @return void
     */
    public void contractBpmStopCallBack(String reqParam) {
        // Contract stop callback. Launch and approval save the contract through executeData, while
        // withdraw saves only the workflow row. Approval copies the termination record onto the
        // contract, and termination or oppose deletes that record.
        log.info("合同终止流程回调接口请求参数:" + JSON.toJSONString(reqParam));
        BcrmHotentReturnDto hotentRetuenDto = JSON.parseObject(reqParam, BcrmHotentReturnDto.class);
        String bpmId = hotentRetuenDto.getInstId();
        String taskId = hotentRetuenDto.getTaskId();
        JSONObject creator = hotentRetuenDto.getCreator();
        JSONObject assignee = hotentRetuenDto.getAssignee();
        String actionName = hotentRetuenDto.getActionName();
        String eventType = hotentRetuenDto.getEventType();
        String boData = hotentRetuenDto.getBoData();
        if (StringUtil.isNotBlank(boData)) {
            JSONObject boDataObj = JSON.parseObject(boData);
            if (boDataObj != null) {
                BcrmProcessLog processLog = new BcrmProcessLog();
                processLog.setApproverAccount(
                        assignee != null && assignee.containsKey("account") ? assignee.getString("account") : "");
                processLog.setNameOfApprover(assignee != null && assignee.containsKey("name") ? assignee.getString("name") : "");
                processLog.setBusinessId(bpmId);
                processLog.setDeleteFlag(0);
                processLog.setCreateDateTime(new Date());

                String dataMode = hotentRetuenDto.getFlowKey();

                // 合同信息
                JSONObject contractObj = boDataObj.getJSONObject(dataMode);
                Long contractId = contractObj.getLong("contractId");
                BcrmContractInfoDto contractDto = contractDao.selectById(contractId);
                if (contractDto == null) {
                    throw new BusinessException("500", "不存在合同ID为"+contractId+"的合同！");
                }
                // 租户ID
                Long enterpriseId = contractDto.getEnterpriseId();
                Integer contractKind = contractDto.getContractKind();
                // 合同类型名称
                String contractKindName = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(10202041L, Long.valueOf(contractKind), enterpriseId).getParamValueName();
                String bpmUrl = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2022090901L, 1l, enterpriseId).getParamValue() + bpmId;
                BcrmContractBpm contractBpm = contractBpmDao.selectByBpmBusinessId(bpmId);
                // 发起
                if ("taskComplete".equals(eventType) && "agree".equals(actionName)) {
                    // On first launch, a row with business type 4 is inserted and linked to the
                    // contract.
                    if (contractBpm == null) {
                        contractBpm = new BcrmContractBpm();
                        // 1、新增 2、续签 3、变更 4、终止
                        contractBpm.setBusinessType(4);
                        contractBpm.setBpmUrl(bpmUrl);
                        // 0：分司内流程 1：宏天流流程
                        contractBpm.setIsHotentBpm(1);
                        contractBpm.setContractId(contractDto.getId());
                        contractBpm.setBpmStatus(1);
                        contractBpm.setBpmBusinessId(bpmId);
                        contractBpm.setTaskId(taskId);
                        contractBpm.setCreateUserId(creator != null && creator.containsKey("id") ? creator.getLong("id") : 0L);
                        contractBpm.setCreateUserName(creator != null && creator.containsKey("name") ? creator.getString("name") : "");
                        contractBpm.setCreateDateTime(new Date());
                        contractBpm.setChangeDateTime(contractBpm.getCreateDateTime());
                        contractBpmDao.insert(contractBpm);
                    }
                    contractBpm.setTaskId(taskId);
                    // Only the instance id is written to the contract at launch. Its checkStatus
                    // is left as stored.
                    contractDto.setOuterBpmBusinessId(bpmId);
                    //插入工作流
                    contractUtil.addContractLog(contractBpm);
                    processLog.setProcessSteps("宏天"+contractKindName+"终止流程发起成功");
                    executeData(processLog,contractDto,contractBpm);
                }
                // 撤回/驳回
                if (("taskCreate".equals(eventType) && "backToStart".equals(actionName)) || ("taskRevoke".equals(eventType) && "NORMAL".equals(actionName))) {
                    // Withdraw: the row goes to 3 and the contract is not touched.
                    contractBpm.setBpmStatus(3);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天"+contractKindName+"终止流程撤回");
                    executeData(processLog,null,contractBpm);
                }
                // 审批通过
                if ("endEvent".equals(eventType) && "agree".equals(actionName)) {
                    // Approval reads the termination record that handlePreposition wrote when the
                    // stop flow was started.
                    contractBpm.setBpmStatus(2);
                    contractBpm.setTaskId(taskId);
                    // 获取终止信息
                    BcrmContractTermination termination = contractDao.selectTerminationByContractId(contractDto.getId());
                    // Reason, file id, fail date and remark are copied from the termination record
                    // onto the contract before it is saved.
                    contractDto.setStopReason(termination.getReason());
                    contractDto.setContractState("3");//合同终止流程审核通过，合同变为终止状态
                    contractDto.setContractStopFileId(termination.getStopFileId());
                    contractDto.setContractFailDate(termination.getFailDate());
                    contractDto.setContractFailRemark(termination.getFailRemark());
                    processLog.setProcessSteps("宏天"+contractKindName+"终止流程审核通过");
                    // After the contract is saved, handleContractStopToCollectionPlan receives the
                    // contract id and tenant so the stop is carried over to the plans.
                    executeData(processLog,contractDto,contractBpm);
                    // 合同同步回款计划处理
                    bcrmContractInter.handleContractStopToCollectionPlan(contractDto.getId(), contractDto.getEnterpriseId());
                }
                // 终止/反对
                if (("endProcess".equals(eventType) && "NORMAL".equals(actionName))
                        || ("endEvent".equals(eventType) && "oppose".equals(actionName))) {
                    contractBpm.setBpmStatus(4);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天"+contractKindName+"终止流程终止、反对");
                    // After the log is saved, the termination record is deleted. A later stop
                    // start then inserts a new one through handlePreposition.
                    executeData(processLog,null,contractBpm);
                    // 清理原终止信息
                    contractDao.delTerminationByContractId(contractDto.getId());
                }
            }
        }
    }

    public void checkIsSettleAndPlan(BcrmContractInfoDto contractInfo) {
        // Only isSettleByFacts 2 triggers the check; null or any other value passes. For 2, an
        // empty or null plan list throws, with the contract id, number and name in the message.
        Integer isSettle = contractInfo.getIsSettleByFacts();
        if (isSettle != null && isSettle == 2) {
            List<BcrmCollectionPlanDto> planList = collectionPlanDao.selectContractCollectionPlanByContractId(contractInfo.getId() ,1);
            if (CollectionUtils.isEmpty(planList)) {
                throw new BusinessException("-200", "非据实结算类合同[ID:"+contractInfo.getId()+",编号:"+contractInfo.getContractNo()+",名称:"+contractInfo.getContractName()+"]不存在回款计划信息，不允许发起流程！");
            }
        }
    }

    /**
     * 功能描述: 回款计划变更流程审批接口
     * @param reqParam 请求json参数
     * @return void
     */
    public void collectionPlanBpmChangeCallBack(String reqParam) {
        // Plan change callback. Each branch also picks a plan status: launch 4, withdraw 3,
        // approval 2, termination 5. After the branch, every current plan of the contract is
        // updated with that status and linked to the instance id.
        log.info("回款计划变更流程回调接口请求参数:" + JSON.toJSONString(reqParam));
        BcrmHotentReturnDto hotentRetuenDto = JSON.parseObject(reqParam, BcrmHotentReturnDto.class);
        String bpmId = hotentRetuenDto.getInstId();
        String taskId = hotentRetuenDto.getTaskId();
        JSONObject creator = hotentRetuenDto.getCreator();
        JSONObject assignee = hotentRetuenDto.getAssignee();
        String actionName = hotentRetuenDto.getActionName();
        String eventType = hotentRetuenDto.getEventType();
        String boData = hotentRetuenDto.getBoData();
        if (StringUtil.isNotBlank(boData)) {
            JSONObject boDataObj = JSON.parseObject(boData);
            if (boDataObj != null) {
                BcrmProcessLog processLog = new BcrmProcessLog();
                processLog.setApproverAccount(
                        assignee != null && assignee.containsKey("account") ? assignee.getString("account") : "");
                processLog.setNameOfApprover(assignee != null && assignee.containsKey("name") ? assignee.getString("name") : "");
                processLog.setBusinessId(bpmId);
                processLog.setDeleteFlag(0);
                processLog.setCreateDateTime(new Date());

                String dataMode = hotentRetuenDto.getFlowKey();

                // 合同信息
                JSONObject contractObj = boDataObj.getJSONObject(dataMode);
                Long contractId = contractObj.getLong("contractId");
                BcrmContractInfoDto contractDto = contractDao.selectById(contractId);
                if (contractDto == null) {
                    throw new BusinessException("500", "不存在合同ID为"+contractId+"的合同！");
                }
                // 租户ID
                Long enterpriseId = contractDto.getEnterpriseId();
                String bpmUrl = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2022090901L, 1l, enterpriseId).getParamValue() + bpmId;
                BcrmContractBpm contractBpm = contractBpmDao.selectByBpmBusinessId(bpmId);
                // -1 means no handled event. For an unknown pair it stays -1, and the plans are
                // left alone.
                Integer checkStatus = -1;
                // 发起
                if ("taskComplete".equals(eventType) && "agree".equals(actionName)) {
                    // On first launch, a row with business type 3 is inserted and linked to the
                    // contract.
                    if (contractBpm == null) {
                        contractBpm = new BcrmContractBpm();
                        contractBpm.setBpmUrl(bpmUrl);
                        // 0：分司内流程 1：宏天流流程
                        contractBpm.setIsHotentBpm(1);
                        contractBpm.setContractId(contractDto.getId());
                        contractBpm.setBpmStatus(1);
                        contractBpm.setBpmBusinessId(bpmId);
                        contractBpm.setTaskId(taskId);
                        contractBpm.setCreateUserId(creator != null && creator.containsKey("id") ? creator.getLong("id") : 0L);
                        contractBpm.setCreateUserName(creator != null && creator.containsKey("name") ? creator.getString("name") : "");
                        contractBpm.setCreateDateTime(new Date());
                        contractBpm.setChangeDateTime(contractBpm.getCreateDateTime());
                        // 1、新增 2、续签 3、变更 4、终止
                        contractBpm.setBusinessType(3);
                        contractBpmDao.insert(contractBpm);
                    }
                    // For an existing row, only the taskId is refreshed before it is saved.
                    contractBpm.setTaskId(taskId);
                    // 插入工作流
                    contractUtil.addContractLog(contractBpm);
                    processLog.setProcessSteps("宏天回款计划变更流程发起成功");
                    executeData(processLog,null,contractBpm);
                    // 把合同下各回款计划对应的审批状态置为审批中
                    checkStatus = 4;
                }
                // 撤回/驳回
                if (("taskCreate".equals(eventType) && "backToStart".equals(actionName)) || ("taskRevoke".equals(eventType) && "NORMAL".equals(actionName))) {
                    checkStatus = 3;
                    contractBpm.setBpmStatus(3);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天回款计划变更流程撤回");
                    executeData(processLog,null,contractBpm);
                }
                // 审批通过
                if ("endEvent".equals(eventType) && "agree".equals(actionName)) {
                    checkStatus = 2;
                    contractBpm.setBpmStatus(2);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天回款计划变更流程审核通过");
                    executeData(processLog,null,contractBpm);
                }
                // 终止/反对
                if (("endProcess".equals(eventType) && "NORMAL".equals(actionName))
                        || ("endEvent".equals(eventType) && "oppose".equals(actionName))) {
                    checkStatus = 5;
                    contractBpm.setBpmStatus(4);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天回款计划变更流程终止、反对");
                    executeData(processLog,null,contractBpm);
                }
                // 处理 合同下回款计划状态变更
                if (checkStatus != -1) {
                    // 获取当前合同有效回款计划【忽略回款计划审批流程信息】
                    List<BcrmCollectionPlanDto> conPlanList = collectionPlanDao.selectContractCollectionPlanWithNoFlow(contractDto.getId(), 1, null);
                    // Plans are selected without workflow filtering (filter 1 and a null third
                    // argument). For approval the status put on the plan is null, so the selective
                    // update writes only the instance id and the check call sets the status.
                    for (BcrmCollectionPlanDto plan : conPlanList) {
                        //更新回款计划审批状态、流程业务ID; 审核通过的状态由下面的回款计划审核接口更新
                        plan.setCheckStatus(checkStatus == 2 ? null : checkStatus);
                        // Every plan receives the instance id, whatever the event type.
                        plan.setOutBpmId(bpmId);
                        collectionPlanDao.updateByPrimaryKeySelective(plan);
                        //如果是审核状态，同步更新回款计划审批数据
                        if (checkStatus == 2) {
                            // A new DTO carries only the id, the contract id, status 2, the check
                            // dates, user -1 and the assignee's name into the check service.
                            BcrmCollectionPlanDto record = new BcrmCollectionPlanDto();
                            record.setContractId(contractDto.getId());
                            record.setId(plan.getId());
                            // 审核状态 完成状态由后续业务逻辑处理
                            record.setCheckStatus(checkStatus);
                            // 审核日期
                            record.setCheckDateTime(new Date());
                            record.setCheckDate(new Date());
                            // 默认系统用户-1
                            record.setCheckUserId(-1L);
                            // 设置审核人名称
                            record.setCheckUserName(assignee != null && assignee.containsKey("name") ? assignee.getString("name") : "");
                            // 调用回款计划审核接口，将回款计划审批状态修改为审核通过
                            Message msg = collectionPlanInter.editCollectionPlanCheckOrReCheck(record);
                            // Failures are only logged. With three plans where one fails, two are
                            // approved and the workflow row still stays at 2.
                            if (msg.isSuccess()) {
                                log.info("宏天回款计划变更流程审核合同【"+contractDto.getContractName()+"("+contractDto.getId()+")】的回款计划【"+plan.getCollectionPlanName()+"("+plan.getId()+")】成功！");
                            } else {
                                log.info("宏天回款计划变更流程审核合同【"+contractDto.getContractName()+"("+contractDto.getId()+")】的回款计划【"+plan.getCollectionPlanName()+"("+plan.getId()+")】失败："+msg.getErrMessage());
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * 功能描述: 回款计划新增流程审核回调接口
     * @param reqParam 请求json参数
     * @return void
     */
    public void collectionPlanBpmAddCallBack(String reqParam) {
        // Plan add callback. It follows the plan change callback with business type 1 and
        // different log texts, including the same status mapping and plan loop.
        log.info("回款计划新增流程回调接口请求参数:" + JSON.toJSONString(reqParam));
        BcrmHotentReturnDto hotentRetuenDto = JSON.parseObject(reqParam, BcrmHotentReturnDto.class);
        String bpmId = hotentRetuenDto.getInstId();
        String taskId = hotentRetuenDto.getTaskId();
        JSONObject creator = hotentRetuenDto.getCreator();
        JSONObject assignee = hotentRetuenDto.getAssignee();
        String actionName = hotentRetuenDto.getActionName();
        String eventType = hotentRetuenDto.getEventType();
        String boData = hotentRetuenDto.getBoData();
        if (StringUtil.isNotBlank(boData)) {
            JSONObject boDataObj = JSON.parseObject(boData);
            if (boDataObj != null) {
                BcrmProcessLog processLog = new BcrmProcessLog();
                processLog.setApproverAccount(
                        assignee != null && assignee.containsKey("account") ? assignee.getString("account") : "");
                processLog.setNameOfApprover(assignee != null && assignee.containsKey("name") ? assignee.getString("name") : "");
                processLog.setBusinessId(bpmId);
                processLog.setDeleteFlag(0);
                processLog.setCreateDateTime(new Date());

                String dataMode = hotentRetuenDto.getFlowKey();

                // 合同信息
                JSONObject contractObj = boDataObj.getJSONObject(dataMode);
                Long contractId = contractObj.getLong("contractId");
                BcrmContractInfoDto contractDto = contractDao.selectById(contractId);
                if (contractDto == null) {
                    throw new BusinessException("500", "不存在合同ID为"+contractId+"的合同！");
                }
                // 租户ID
                Long enterpriseId = contractDto.getEnterpriseId();
                String bpmUrl = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2022090901L, 1l, enterpriseId).getParamValue() + bpmId;
                BcrmContractBpm contractBpm = contractBpmDao.selectByBpmBusinessId(bpmId);
                // Same -1 marker: plans are updated only when one of the four branches has set a
                // status.
                Integer checkStatus = -1;
                // 发起
                if ("taskComplete".equals(eventType) && "agree".equals(actionName)) {
                    if (contractBpm == null) {
                        contractBpm = new BcrmContractBpm();
                        contractBpm.setBpmUrl(bpmUrl);
                        // 0：分司内流程 1：宏天流流程
                        contractBpm.setIsHotentBpm(1);
                        contractBpm.setCollectionPlanId(contractDto.getId());
                        contractBpm.setBpmStatus(1);
                        contractBpm.setBpmBusinessId(bpmId);
                        contractBpm.setTaskId(taskId);
                        contractBpm.setCreateUserId(creator != null && creator.containsKey("id") ? creator.getLong("id") : 0L);
                        contractBpm.setCreateUserName(creator != null && creator.containsKey("name") ? creator.getString("name") : "");
                        contractBpm.setCreateDateTime(new Date());
                        contractBpm.setChangeDateTime(contractBpm.getCreateDateTime());
                        // 1、新增 2、续签 3、变更 4、终止
                        contractBpm.setBusinessType(1);
                        contractBpmDao.insert(contractBpm);
                    }
                    // For an existing row, only the taskId is refreshed before executeData saves
                    // it.
                    contractBpm.setTaskId(taskId);
                    // 插入工作流
                    contractUtil.addContractLog(contractBpm);
                    processLog.setProcessSteps("宏天回款计划新增流程发起成功");
                    executeData(processLog,null,contractBpm);
                    // 把合同下各回款计划对应的审批状态置为审批中
                    checkStatus = 4;
                }
                // 撤回/驳回
                if (("taskCreate".equals(eventType) && "backToStart".equals(actionName)) || ("taskRevoke".equals(eventType) && "NORMAL".equals(actionName))) {
                    checkStatus = 3;
                    contractBpm.setBpmStatus(3);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天回款计划新增流程撤回");
                    executeData(processLog,null,contractBpm);
                }
                // 审批通过
                if ("endEvent".equals(eventType) && "agree".equals(actionName)) {
                    checkStatus = 2;
                    contractBpm.setBpmStatus(2);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天回款计划新增流程审核通过");
                    executeData(processLog,null,contractBpm);
                }
                // 终止/反对
                if (("endProcess".equals(eventType) && "NORMAL".equals(actionName))
                        || ("endEvent".equals(eventType) && "oppose".equals(actionName))) {
                    checkStatus = 5;
                    contractBpm.setBpmStatus(4);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天回款计划新增程终止、反对");
                    executeData(processLog,null,contractBpm);
                }
                // 处理 合同下回款计划状态变更
                if (checkStatus != -1) {
                    // 获取当前合同有效回款计划【忽略回款计划审批流程信息】
                    List<BcrmCollectionPlanDto> conPlanList = collectionPlanDao.selectContractCollectionPlanWithNoFlow(contractDto.getId(), 1, null);
                    // As in the change callback, approval writes only the instance id directly and
                    // leaves the status to editCollectionPlanCheckOrReCheck.
                    for (BcrmCollectionPlanDto plan : conPlanList) {
                        //更新回款计划审批状态、流程业务ID; 审核通过的状态由下面的回款计划审核接口更新
                        plan.setCheckStatus(checkStatus == 2 ? null : checkStatus);
                        plan.setOutBpmId(bpmId);
                        collectionPlanDao.updateByPrimaryKeySelective(plan);
                        //如果是审核状态，同步更新回款计划审批数据
                        if (checkStatus == 2) {
                            BcrmCollectionPlanDto record = new BcrmCollectionPlanDto();
                            record.setContractId(contractDto.getId());
                            record.setId(plan.getId());
                            // 审核状态 完成状态由后续业务逻辑处理
                            record.setCheckStatus(checkStatus);
                            // 审核日期
                            record.setCheckDateTime(new Date());
                            record.setCheckDate(new Date());
                            // 默认系统用户-1
                            record.setCheckUserId(-1L);
                            // 设置审核人名称
                            record.setCheckUserName(assignee != null && assignee.containsKey("name") ? assignee.getString("name") : "");
                            // 调用回款计划审核接口，将回款计划审批状态修改为审核通过
                            Message msg = collectionPlanInter.editCollectionPlanCheckOrReCheck(record);
                            // A failed check is logged and does not stop the loop or the event.
                            if (msg.isSuccess()) {
                                log.info("宏天回款计划新增流程审核合同【"+contractDto.getContractName()+"("+contractDto.getId()+")】的回款计划【"+plan.getCollectionPlanName()+"("+plan.getId()+")】成功！");
                            } else {
                                log.info("宏天回款计划新增流程审核合同【"+contractDto.getContractName()+"("+contractDto.getId()+")】的回款计划【"+plan.getCollectionPlanName()+"("+plan.getId()+")】失败："+msg.getErrMessage());
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * 功能描述: 发起应收款调减流程
     * @param contractInfo 合同
     * @param receivablesId 应收id
     * @return String
     */
    public String hotentReceivablesReduceBpmStart(BcrmContractInfoDto contractInfo, String receivablesId) {
        // A positive OA flow state on the contract blocks the reduction start. A null or zero
        // state allows it.
        Integer oaFlowState = bcrmContractInter.getOaFlowStateByContractId(contractInfo.getId());
        if (oaFlowState != null && oaFlowState > 0 ) {
            throw new BusinessException("该合同已经发起了OA流程，请审批现有流程后发起调减！");
        }

        // 获取flowKey
        String flowKey = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2023081501L, 1L,contractInfo.getEnterpriseId());
        log.info("宏天发起流程接口flowKey：" + flowKey);
        // The flow key is parameter 2023081501 value 1 of the contract's tenant, and the contract
        // id is appended for the callback.
        String pcUrl = getStartProcessUrl(flowKey, contractInfo.getEnterpriseId());
        pcUrl += "&contractId=" + contractInfo.getId(); // 传入合同ID，回调会根据这个ID进行业务数据的更新
        // receivablesId is optional. A blank value leaves it out; '5' adds '&receivablesId=5'.
        if (StringUtil.isNotBlank(receivablesId)) {
            pcUrl += "&receivablesId=" + receivablesId; // 传入应收ID
        }
        log.info("宏天发起流程接口pcUrl：" + pcUrl);
        return pcUrl;
    }

    /**
     * 功能描述: 应收款调减回调接口
     * @param reqParam 请求json参数
     * @return void
     */
    public void receivablesReduceBpmCallBack(String reqParam) {
        // Receivable reduction callback. Every event first validates the form's receivable list.
        // Approval adds each entry's reduction to the receivable's previous total and passes the
        // list to receivablesReduceAll with mode 1.
        log.info("应收款调减回调接口请求参数:" + JSON.toJSONString(reqParam));
        BcrmHotentReturnDto hotentRetuenDto = JSON.parseObject(reqParam, BcrmHotentReturnDto.class);
        String bpmId = hotentRetuenDto.getInstId();
        String taskId = hotentRetuenDto.getTaskId();
        JSONObject creator = hotentRetuenDto.getCreator();
        JSONObject assignee = hotentRetuenDto.getAssignee();
        String actionName = hotentRetuenDto.getActionName();
        String eventType = hotentRetuenDto.getEventType();
        String boData = hotentRetuenDto.getBoData();
        if (StringUtil.isNotBlank(boData)) {
            JSONObject boDataObj = JSON.parseObject(boData);
            if (boDataObj != null) {
                BcrmProcessLog processLog = new BcrmProcessLog();
                processLog.setApproverAccount(assignee != null && assignee.containsKey("account") ? assignee.getString("account") : "");
                processLog.setNameOfApprover(assignee != null && assignee.containsKey("name") ? assignee.getString("name") : "");
                processLog.setBusinessId(bpmId);
                processLog.setDeleteFlag(0);
                processLog.setCreateDateTime(new Date());

                String dataMode = hotentRetuenDto.getFlowKey();

                // 合同信息
                JSONObject contractObj = boDataObj.getJSONObject(dataMode);
                Long contractId = contractObj.getLong("contractId");
                BcrmContractInfoDto contractDto = contractDao.selectById(contractId);
                if (contractDto == null) {
                    throw new BusinessException("500", "不存在合同ID为" + contractId + "的合同！");
                }
                // 需要处理调减的明细，可对应多个应收款信息
                JSONArray receivablesArray = contractObj.getJSONArray("sub_yskmx");
                // The form's sub_yskmx array must hold at least one entry. An empty or missing
                // array aborts the event, whatever its type.
                if (CollectionUtils.isEmpty(receivablesArray)) {
                    throw new BusinessException("500", "合同ID为" + contractId + "的合同不存在要调减的应收款条目！");
                }
                // 校验正确性，保存调减应收Id——用于回调业务
                List<Long> receivablesIdList = new ArrayList<>();
                // Each entry must point to an existing receivable, and the first missing one
                // aborts before any write. The ids are collected in form order.
                for (Object o : receivablesArray) {
                    JSONObject receivablesObj = (JSONObject) o;
                    Long receivablesId = receivablesObj.getLong("receivablesId");
                    BcrmReceivables param = receivablesDao.selectById(receivablesId);
                    if (Objects.isNull(param)) {
                        throw new BusinessException("500", "应收ID为" + receivablesId + "的应收款记录不存在！");
                    }
                    receivablesIdList.add(receivablesId);
                }
                // 将应收id转为逗号分隔字符（用于单据详情查看应收款）
                String receivablesIds =  StringUtil.list2Str(receivablesIdList, ",");
                // 租户ID
                Long enterpriseId = contractDto.getEnterpriseId();
                // The view link uses parameter 2023081501 value 1 as its prefix, the same
                // parameter and value id the start method reads as its flow key.
                String bpmUrl = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023081501L, 1L, enterpriseId).getParamValue() + bpmId;
                BcrmContractBpm contractBpm = contractBpmDao.selectByBpmBusinessId(bpmId);
                if ("taskComplete".equals(eventType) && "agree".equals(actionName)) {
                    if (contractBpm == null) {
                        contractBpm = new BcrmContractBpm();
                        // Module type 1 and the comma-joined ids are stored only when the row is
                        // created; ids [7, 9] give '7,9'.
                        contractBpm.setModuleType(1);
                        contractBpm.setDataPrimaryKeys(receivablesIds);
                        contractBpm.setBpmUrl(bpmUrl);
                        // 0：分司内流程 1：宏天流流程
                        contractBpm.setIsHotentBpm(1);
                        contractBpm.setContractId(contractDto.getId());
                        contractBpm.setBpmStatus(1);
                        contractBpm.setBpmBusinessId(bpmId);
                        contractBpm.setTaskId(taskId);
                        contractBpm.setCreateUserId(creator != null && creator.containsKey("id") ? creator.getLong("id") : 0L);
                        contractBpm.setCreateUserName(creator != null && creator.containsKey("name") ? creator.getString("name") : "");
                        contractBpm.setCreateDateTime(new Date());
                        contractBpm.setChangeDateTime(contractBpm.getCreateDateTime());
                        // 1、新增 2、续签 3、变更 4、终止
                        contractBpm.setBusinessType(3);
                        // On first launch, the row is inserted with business type 3 and linked to
                        // the contract.
                        contractBpmDao.insert(contractBpm);
                    }
                    contractBpm.setTaskId(taskId);
                    // 插入工作流
                    contractUtil.addContractLog(contractBpm);
                    processLog.setProcessSteps("宏天应收款调减流程发起成功");
                    executeData(processLog,null,contractBpm);
                }
                // 撤回/驳回
                if (("taskCreate".equals(eventType) && "backToStart".equals(actionName)) || ("taskRevoke".equals(eventType) && "NORMAL".equals(actionName))) {
                    contractBpm.setBpmStatus(3);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天应收款调减流程撤回");
                    executeData(processLog,null,contractBpm);
                }
                // 审批通过
                if ("endEvent".equals(eventType) && "agree".equals(actionName)) {
                    // Approval saves the row and the log first, then performs the reduction.
                    contractBpm.setBpmStatus(2);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天应收款调减流程审核通过");
                    executeData(processLog,null,contractBpm);
                    // 获取OA调减说明
                    String reductionRemark = contractObj.getString("reductionRemark");
                    // Carries the tenant id and the updated receivables into receivablesReduceAll.
                    BcrmReceivablesDto params = new BcrmReceivablesDto();
                    params.setEnterpriseId(enterpriseId);
                    // 需要调减应收的合同应收款列表
                    List<BcrmReceivables> contractReceivablesList = new ArrayList<>();
                    // 累加各应收的调减金额
                    for (Object o : receivablesArray) {
                        JSONObject receivablesObj = (JSONObject) o;
                        Long receivablesId = receivablesObj.getLong("receivablesId");
                        // Each receivable is reloaded, and its new total is the previous reduction
                        // plus this one, with null counting as zero. Previous 100.00 and this
                        // 30.50 give 130.50; a missing thisReductionsFeeAll keeps 100.00.
                        BcrmReceivables param = receivablesDao.selectById(receivablesId);
                        // Every receivable receives the same reductionRemark taken from the form.
                        param.setReductionRemark(reductionRemark);
                        // 之前的调减总金额
                        BigDecimal preReductionsFee = (param.getReductionsFee() == null ? BigDecimal.ZERO : param.getReductionsFee());
                        // 本次调减总金额
                        BigDecimal thisReductionsFeeAll = (receivablesObj.getBigDecimal("thisReductionsFeeAll") == null ? BigDecimal.ZERO : receivablesObj.getBigDecimal("thisReductionsFeeAll"));
                        param.setReductionsFee(preReductionsFee.add(thisReductionsFeeAll));
                        // The contract id from the form is set on each receivable before the
                        // reduction call.
                        param.setContractId(contractId);
                        contractReceivablesList.add(param);
                    }
                    params.setContractReceivablesList(contractReceivablesList);
                    // 进行正式调减
                    receivablesInter.receivablesReduceAll(params, 1);
                }
                // 终止/反对
                if (("endProcess".equals(eventType) && "NORMAL".equals(actionName))
                        || ("endEvent".equals(eventType) && "oppose".equals(actionName))
                        || ("endProcess".equals(eventType) && "BACK".equals(actionName))) {
                    // In this callback a manual stop (endProcess/BACK) is handled like termination
                    // or oppose, and the row goes to 4.
                    contractBpm.setBpmStatus(4);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天应收款调减流程终止、反对");
                    executeData(processLog,null,contractBpm);
                }
            }
        }
    }

    /**
     * 功能描述: 发起回款计划反审核流程
     * @param contractInfo   合同
     * @param collectionPlanId   回款计划ID
     * @return java.lang.String
     */
    public String hotentCollectionPlanReCheckBpmStart(BcrmContractInfoDto contractInfo, String collectionPlanId) {
        // Same guard as the reduction start: a positive OA flow state on the contract stops the
        // request.
        Integer oaFlowState = bcrmContractInter.getOaFlowStateByContractId(contractInfo.getId());
        if (oaFlowState != null && oaFlowState > 0 ) {
            throw new BusinessException("该合同已经发起了OA流程，请审批现有流程后发起调减！");
        }

        // 不同合同发起不同的流程
        String flowKey = "";
        Integer contractKind = contractInfo.getContractKind();
        // The contract kind selects the value id of parameter 2023083002: kind 1 reads 1, kind 3
        // reads 2, and kind 5 reads 3.
        switch (contractKind) {
            // 租赁
            case 1:
                flowKey = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2023083002L, 1L, contractInfo.getEnterpriseId());
                break;
            // 租予
            case 3:
                flowKey = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2023083002L, 2L, contractInfo.getEnterpriseId());
                break;
            // 采购
            case 5:
                flowKey = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2023083002L, 3L, contractInfo.getEnterpriseId());
                break;
            // Any other kind leaves flowKey empty, and the empty key is still sent to the office
            // service.
            default:
                break;

        }

        log.info("宏天发起流程接口flowKey：" + flowKey);
        String pcUrl = getStartProcessUrl(flowKey, contractInfo.getEnterpriseId());
        pcUrl += "&contractId=" + contractInfo.getId(); // 传入合同ID，回调会根据这个ID进行业务数据的更新
        // collectionPlanId is optional and is appended after contractId only when non-blank.
        if (StringUtil.isNotBlank(collectionPlanId)) {
            pcUrl += "&collectionPlanId=" + collectionPlanId; // 传入回款计划ID
        }
        log.info("宏天发起流程接口pcUrl：" + pcUrl);
        return pcUrl;
    }


    /**
     * 功能描述: 回款计划反审核回调接口
     * @param reqParam 请求json参数
     * @return void
     */
    public void collectionPlanReCheckBpmCallBack(String reqParam) {
        // Plan recheck callback. On approval it collects plan ids from the first non-empty of
        // three form arrays. It then resets those plans to checkStatus 0 through the plan service,
        // one at a time or in a batch.
        log.info("回款计划反审核回调接口请求参数:" + JSON.toJSONString(reqParam));
        BcrmHotentReturnDto hotentRetuenDto = JSON.parseObject(reqParam, BcrmHotentReturnDto.class);
        String bpmId = hotentRetuenDto.getInstId();
        String taskId = hotentRetuenDto.getTaskId();
        JSONObject creator = hotentRetuenDto.getCreator();
        JSONObject assignee = hotentRetuenDto.getAssignee();
        String actionName = hotentRetuenDto.getActionName();
        String eventType = hotentRetuenDto.getEventType();
        String boData = hotentRetuenDto.getBoData();
        if (StringUtil.isNotBlank(boData)) {
            JSONObject boDataObj = JSON.parseObject(boData);
            if (boDataObj != null) {
                BcrmProcessLog processLog = new BcrmProcessLog();
                processLog.setApproverAccount(assignee != null && assignee.containsKey("account") ? assignee.getString("account") : "");
                processLog.setNameOfApprover(assignee != null && assignee.containsKey("name") ? assignee.getString("name") : "");
                processLog.setBusinessId(bpmId);
                processLog.setDeleteFlag(0);
                processLog.setCreateDateTime(new Date());

                String dataMode = hotentRetuenDto.getFlowKey();

                // 合同信息
                JSONObject contractObj = boDataObj.getJSONObject(dataMode);
                Long contractId = contractObj.getLong("contractId");
                BcrmContractInfoDto contractDto = contractDao.selectById(contractId);
                if (contractDto == null) {
                    throw new BusinessException("500", "不存在合同ID为" + contractId + "的合同！");
                }
                // 租户ID
                Long enterpriseId = contractDto.getEnterpriseId();
                // The view link uses parameter 2023083001 value 1 as its prefix.
                String bpmUrl = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023083001L, 1L, enterpriseId).getParamValue() + bpmId;
                BcrmContractBpm contractBpm = contractBpmDao.selectByBpmBusinessId(bpmId);
                if ("taskComplete".equals(eventType) && "agree".equals(actionName)) {
                    if (contractBpm == null) {
                        contractBpm = new BcrmContractBpm();
                        contractBpm.setBpmUrl(bpmUrl);
                        // 0：分司内流程 1：宏天流流程
                        contractBpm.setIsHotentBpm(1);
                        contractBpm.setContractId(contractDto.getId());
                        contractBpm.setBpmStatus(1);
                        contractBpm.setBpmBusinessId(bpmId);
                        contractBpm.setTaskId(taskId);
                        contractBpm.setCreateUserId(creator != null && creator.containsKey("id") ? creator.getLong("id") : 0L);
                        contractBpm.setCreateUserName(creator != null && creator.containsKey("name") ? creator.getString("name") : "");
                        contractBpm.setCreateDateTime(new Date());
                        contractBpm.setChangeDateTime(contractBpm.getCreateDateTime());
                        // 1、新增 2、续签 3、变更 4、终止
                        contractBpm.setBusinessType(3);
                        contractBpmDao.insert(contractBpm);
                    }
                    // On launch, the row (business type 3 when created) gets the new taskId, and
                    // addContractLog is called before the save.
                    contractBpm.setTaskId(taskId);
                    // 插入工作流
                    contractUtil.addContractLog(contractBpm);
                    processLog.setProcessSteps("宏天应收款调减流程发起成功");
                    executeData(processLog,null,contractBpm);
                }
                // 撤回/驳回
                if (("taskCreate".equals(eventType) && "backToStart".equals(actionName)) || ("taskRevoke".equals(eventType) && "NORMAL".equals(actionName))) {
                    contractBpm.setBpmStatus(3);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天应收款调减流程撤回");
                    executeData(processLog,null,contractBpm);
                }
                // 审批通过
                if ("endEvent".equals(eventType) && "agree".equals(actionName)) {
                    contractBpm.setBpmStatus(2);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天应收款调减流程审核通过");
                    executeData(processLog,null,contractBpm);

                    // 解析 合同下 被选中的回款计划
                    // 租赁类
                    JSONArray serviceContractSubArray = contractObj.getJSONArray("sub_serContractSub");
                    // 服务框架
                    JSONArray serviceFrameContractSubArray = contractObj.getJSONArray("sub_sFrameContractSub");
                    // 租予类
                    JSONArray resourceFrameContractSubArray = contractObj.getJSONArray("sub_resContractSub");
                    // Only one array is used, checked in the order sub_serContractSub,
                    // sub_sFrameContractSub, sub_resContractSub. An empty first array and
                    // [{id:11},{id:12}] in the second give [11, 12], and the third is ignored.
                    List<Long> collectionPlanIds = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(serviceContractSubArray)) {
                        for (Object o : serviceContractSubArray) {
                            JSONObject json = (JSONObject)o;
                            // 回款计划ID
                            Long collectionPlanId = json.getLong("id");
                            collectionPlanIds.add(collectionPlanId);
                        }
                    } else if (!CollectionUtils.isEmpty(serviceFrameContractSubArray)) {
                        for (Object o : serviceFrameContractSubArray) {
                            JSONObject json = (JSONObject)o;
                            // 回款计划ID
                            Long collectionPlanId = json.getLong("id");
                            collectionPlanIds.add(collectionPlanId);
                        }
                    } else if (!CollectionUtils.isEmpty(resourceFrameContractSubArray)) {
                        for (Object o : resourceFrameContractSubArray) {
                            JSONObject json = (JSONObject)o;
                            // 回款计划ID
                            Long collectionPlanId = json.getLong("id");
                            collectionPlanIds.add(collectionPlanId);
                        }
                    } else {
                        // Reached only when all three arrays are empty or missing. The row and the
                        // log have already been saved with status 2 by this point.
                        throw new BusinessException("500", "合同ID为" + contractId + "的合同不存在可以反审核的回款计划！");
                    }
                    // 执行回款计划反审核
                    if (!CollectionUtils.isEmpty(collectionPlanIds)) {
                        // 执行回款计划的单个反审核
                        if (collectionPlanIds.size() == 1) {
                            // A single id goes through the per-plan check call with checkStatus 0
                            // and the initiator as check user. The id falls back to 0 and the name
                            // to empty.
                            BcrmCollectionPlanDto dto = new BcrmCollectionPlanDto();
                            dto.setId(collectionPlanIds.get(0));
                            // 待变更
                            dto.setCheckStatus(0);
                            dto.setEnterpriseId(enterpriseId);
                            dto.setCheckUserId(creator != null && creator.containsKey("id") ? creator.getLong("id") : 0L);
                            dto.setCheckUserName(creator != null && creator.containsKey("name") ? creator.getString("name") : "");
                            collectionPlanInter.editCollectionPlanCheckOrReCheck(dto);
                        } else if (collectionPlanIds.size() > 1){
                            // Several ids go through the batch recheck, which receives them as an
                            // IDs string together with checkStatus '0' and the tenant id.
                            RequestContent requestContent = new RequestContent();
                            Request request = new Request();
                            Map<String, String> data = new HashMap<>();
                            data.put("IDs", StringUtil.list2Str(collectionPlanIds));
                            // 待变更
                            data.put("checkStatus", "0");
                            data.put("enterpriseId", String.valueOf(enterpriseId));
                            request.setData(data);
                            requestContent.setRequest(request);
                            // 批量反审核
                            collectionPlanInter.collectionPlanCheckAll(requestContent);
                        }
                    }

                }
                // 终止/反对
                if (("endProcess".equals(eventType) && "NORMAL".equals(actionName))
                        || ("endEvent".equals(eventType) && "oppose".equals(actionName))
                        || ("endProcess".equals(eventType) && "BACK".equals(actionName))) {
                    // Manual stop, termination and oppose are handled together here, and all set
                    // the row to status 4.
                    contractBpm.setBpmStatus(4);
                    contractBpm.setTaskId(taskId);
                    processLog.setProcessSteps("宏天应收款调减流程终止、反对");
                    executeData(processLog,null,contractBpm);
                }
            }
        }
    }

    // 结算单审核
    public void contractReceivablesConfirmCheckCallback(String reqParam) {
        // Settlement statement callback. It saves the workflow row and log directly instead of
        // through executeData and never calls addContractLog. It sends a status string to the
        // settlement service: '1' on launch, '3' on withdraw and termination, '2' on approval.
        log.info("结算单审核回调接口请求参数:" + JSON.toJSONString(reqParam));
        BcrmHotentReturnDto hotentRetuenDto = JSON.parseObject(reqParam, BcrmHotentReturnDto.class);
        String bpmId = hotentRetuenDto.getInstId();
        String taskId = hotentRetuenDto.getTaskId();
        JSONObject creator = hotentRetuenDto.getCreator();
        JSONObject assignee = hotentRetuenDto.getAssignee();
        String actionName = hotentRetuenDto.getActionName();
        String eventType = hotentRetuenDto.getEventType();
        String boData = hotentRetuenDto.getBoData();
        if (StringUtil.isNotBlank(boData)) {
            JSONObject boDataObj = JSON.parseObject(boData);
            if (boDataObj != null) {
                BcrmProcessLog processLog = new BcrmProcessLog();
                processLog.setApproverAccount(assignee != null && assignee.containsKey("account") ? assignee.getString("account") : "");
                processLog.setNameOfApprover(assignee != null && assignee.containsKey("name") ? assignee.getString("name") : "");
                processLog.setBusinessId(bpmId);
                processLog.setDeleteFlag(0);
                processLog.setCreateDateTime(new Date());
                String dataMode = hotentRetuenDto.getFlowKey();
                // 结算单
                JSONObject receivablesConfirmObj = boDataObj.getJSONObject(dataMode);
                // The form section under the flow key must carry receivablesConfirmId. A statement
                // that cannot be loaded aborts the event.
                Long receivablesConfirmId = receivablesConfirmObj.getLong("receivablesConfirmId");
                ContractReceivablesConfirmDto confirmDto = receivablesConfirmInter.getContractReceivablesConfirmById(receivablesConfirmId);
                if (confirmDto == null) {
                    throw new BusinessException("500", "不存在结算单ID为" + receivablesConfirmId + "的结算单！");
                }
                // 租户ID
                Long enterpriseId = confirmDto.getEnterpriseId();
                // Uses the same view-link parameter as the recheck callback (2023083001 value 1),
                // scoped to the statement's tenant.
                String bpmUrl = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023083001L, 1L, enterpriseId).getParamValue() + bpmId;
                BcrmContractBpm contractBpm = contractBpmDao.selectByBpmBusinessId(bpmId);
                // Launch inserts a row only when none exists. An existing row is not updated on
                // launch, so its stored status and taskId stay as they are.
                if ("taskComplete".equals(eventType) && "agree".equals(actionName)) {
                    if (contractBpm == null) {
                        contractBpm = new BcrmContractBpm();
                        contractBpm.setBpmUrl(bpmUrl);
                        // 0：分司内流程 1：宏天流流程
                        contractBpm.setIsHotentBpm(1);
                        contractBpm.setContractId(0L); // 结算单审批与合同无关
                        // The row is tied to the statement id rather than to a contract.
                        contractBpm.setReceivablesConfirmId(receivablesConfirmId);
                        contractBpm.setBpmBusinessId(bpmId);
                        contractBpm.setTaskId(taskId);
                        contractBpm.setBpmStatus(1);
                        contractBpm.setCreateUserId(creator != null && creator.containsKey("id") ? creator.getLong("id") : 0L);
                        contractBpm.setCreateUserName(creator != null && creator.containsKey("name") ? creator.getString("name") : "");
                        contractBpm.setCreateDateTime(new Date());
                        contractBpm.setChangeDateTime(contractBpm.getCreateDateTime());
                        // 1、新增 2、续签 3、变更 4、终止
                        contractBpm.setBusinessType(1);
                        contractBpmDao.insert(contractBpm);
                    }
                    // 更新结算单withOA
                    receivablesConfirmInter.handleContractReceivablesConfirmCheckStatusChange(receivablesConfirmId, "1");
                    // Besides the new row and the statement status, only the log is written on
                    // launch.
                    processLog.setProcessSteps("宏天结算单流程发起成功");
                    processLogDao.insert(processLog);
                }
                // 撤回/驳回
                if (("taskCreate".equals(eventType) && "backToStart".equals(actionName)) || ("taskRevoke".equals(eventType) && "NORMAL".equals(actionName))) {
                    // Withdraw updates the row directly by selective update before notifying the
                    // statement service.
                    contractBpm.setBpmStatus(3);
                    contractBpm.setTaskId(taskId);
                    contractBpmDao.updateByPrimaryKeySelective(contractBpm);
                    // 更新结算单withOA
                    receivablesConfirmInter.handleContractReceivablesConfirmCheckStatusChange(receivablesConfirmId, "3");
                    processLog.setProcessSteps("宏天结算单流程流程撤回");
                    processLogDao.insert(processLog);
                }
                // 审批通过
                if ("endEvent".equals(eventType) && "agree".equals(actionName)) {
                    // On approval the statement status is changed after the row and the log are
                    // saved.
                    contractBpm.setBpmStatus(2);
                    contractBpm.setTaskId(taskId);
                    contractBpmDao.updateByPrimaryKeySelective(contractBpm);
                    processLog.setProcessSteps("宏天结算单流程流程审核通过");
                    processLogDao.insert(processLog);
                    receivablesConfirmInter.handleContractReceivablesConfirmCheckStatusChange(receivablesConfirmId, "2");
                }
                // 终止/反对
                if (("endProcess".equals(eventType) && "NORMAL".equals(actionName))
                        || ("endEvent".equals(eventType) && "oppose".equals(actionName))
                        || ("endProcess".equals(eventType) && "BACK".equals(actionName))) {
                    // Termination, oppose and manual stop all send '3' to the statement service,
                    // the same value sent on withdraw.
                    contractBpm.setBpmStatus(4);
                    contractBpm.setTaskId(taskId);
                    contractBpmDao.updateByPrimaryKeySelective(contractBpm);
                    // 更新结算单withOA
                    receivablesConfirmInter.handleContractReceivablesConfirmCheckStatusChange(receivablesConfirmId, "3");
                    processLog.setProcessSteps("宏天结算单流程终止、反对");
                    processLogDao.insert(processLog);
                }
            }
        }
    }

    //获取流程发起条件编号
    private String getFlowKeyByBusinessType(String businessType,Long paramTypeId,Long enterpriseId) {
        // Business types '1' to '4' read value ids 1 to 4 of the given parameter type; '4' with
        // 2022090602 reads value 4. Any other type returns the empty string, which the caller then
        // sends as the key.
        String key = "";
        switch (businessType) {
            // 1.新增审批，2.续签审批，3.变更审批，4.终止审批
            case "1" :
                key = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(paramTypeId, 1L, enterpriseId);
                break;
            case "2" :
                key = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(paramTypeId, 2L, enterpriseId);
                break;
            case "3" :
                key = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(paramTypeId, 3L, enterpriseId);
                break;
            case "4" :
                key = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(paramTypeId, 4L, enterpriseId);
                break;
            default:
                break;
        }
        return key;
    }

    /**
     * 功能描述: 业务类型（1-新增,2-续签,3-变更,4-终止）
     * @param businessType
     * @return java.lang.String
     */
    private String getBusinessTypeName(String businessType) {
        // Unknown types give an empty name. The result only appears in messages and log text.
        String businessTypeName = "";
        switch (businessType) {
            case "1":
                businessTypeName = "新签";
                break;
            case "2":
                businessTypeName = "续签";
                break;
            case "3":
                businessTypeName = "变更";
                break;
            case "4":
                businessTypeName = "终止";
                break;
            default:
                break;
        }
        return businessTypeName;
    }

    // 流程发起前置，如合同终止流程前置
    private void handlePreposition(BcrmContractInfoDto contractInfoDto, String businessType) {
        // Only business type '4' has a preparation step. All other types return without writing
        // anything.
        switch (businessType){
            case "4" :
                // One termination record per contract. An existing record is overwritten with the
                // four stop fields from the DTO; otherwise a new one is inserted with the tenant
                // and contract ids.
                BcrmContractTermination termination = contractDao.selectTerminationByContractId(contractInfoDto.getId());
                if (Objects.isNull(termination)) {
                    //生成新的终止记录
                    termination = new BcrmContractTermination();
                    termination.setEnterpriseId(contractInfoDto.getEnterpriseId());
                    termination.setContractId(contractInfoDto.getId());
                    termination.setReason(contractInfoDto.getStopReason());
                    termination.setFailDate(contractInfoDto.getFailDate());
                    termination.setFailRemark(contractInfoDto.getFailRemark());
                    termination.setStopFileId(contractInfoDto.getStopFileId());
                    contractDao.insertTermination(termination);
                } else {
                    termination.setReason(contractInfoDto.getStopReason());
                    termination.setFailDate(contractInfoDto.getFailDate());
                    termination.setFailRemark(contractInfoDto.getFailRemark());
                    termination.setStopFileId(contractInfoDto.getStopFileId());
                    contractDao.updateTermination(termination);
                }
                break;
            case "1" :
            case "2" :
            case "3" :
            default:
                break;
        }
    }

    /**
     * Common save step for the callbacks. The workflow row is stamped and saved first, then the
     * contract when one is given, and the log is inserted last.
     */
    private void executeData(BcrmProcessLog processLog, BcrmContractInfoDto contractDto, BcrmContractBpm contractBpm){
        // changeDateTime reflects the latest save and overwrites the creation value set on new
        // rows.
        contractBpm.setChangeDateTime(new Date());
        // Selective update, so fields left null on the object are not written.
        contractBpmDao.updateByPrimaryKeySelective(contractBpm);
        // Callbacks pass null when an event must not change the contract, for example stop-flow
        // withdraws and every change-flow event.
        if (contractDto != null) {
            //mainTableId  业务数据ID  用于数据关联 与 审核过程中流转使用
            contractDto.setMainTableId(contractDto.getId());
            contractDao.updateSelective(contractDto);
        }
        // Inserted last, so an exception from an earlier save means no log entry is written for
        // this event.
        processLogDao.insert(processLog);
    }

}
