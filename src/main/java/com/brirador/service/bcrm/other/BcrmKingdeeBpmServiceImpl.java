/*
 * Connects contract approval in this system with a remote ERP workflow service over HTTP. To start
 * a flow, the code fetches a main-data access token and the ERP account assigned to the logged-in
 * user and department. It then gets an app token and logs in for an access token, and posts an
 * audit page whose number comes from getBpmNumber. A successful start and the later status
 * callbacks (submitted, approved, returned, deleted) then update the contract, its collection
 * plans, termination record, flow record and process log, depending on bill type and status.
 * Endpoints, credentials and the plan-sync flag are read per enterprise from system parameters on
 * each call, and no token or setting is kept in fields between calls.
 */
package com.brirador.service.bcrm.other;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.BcrmCollectionPlanInter;
import com.brirador.api.bcrm.BcrmContractChangeServiceInter;
import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.bcrm.other.BcrmKingdeeBpmInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractChangeDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmProcessLogDao;
import com.brirador.dao.bcrm.contract.BcrmContractBpmDao;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.BcrmKingdeeBpmRequestDto;
import com.brirador.entity.bcrm.BcrmCollectionPlan;
import com.brirador.entity.bcrm.BcrmContractChange;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.BcrmContractTermination;
import com.brirador.entity.bcrm.BcrmProcessLog;
import com.brirador.entity.bcrm.contract.BcrmContractBpm;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysUser;
import com.brirador.enums.bcrm.ContractBpmTypeEnum;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.AESHelper;
import com.brirador.util.DateUtil;
import com.brirador.util.ExceptionUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.http.HttpClientUtil;
import com.brirador.util.http.HttpHandler;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Spring service with no mutable state of its own: the fields are injected collaborators, and
 * enterprise and user come from SessionUtil on each call.
 */
@Service
public class BcrmKingdeeBpmServiceImpl implements BcrmKingdeeBpmInter {

    private static final Logger logger = LoggerFactory.getLogger(BcrmKingdeeBpmServiceImpl.class);

    /**
     * Source of system parameters, users and departments; every endpoint, credential and flag used
     * below is looked up through it per enterprise.
     */
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;
    @Autowired
    private BcrmContractDao contractDao;
    @Autowired
    private BcrmContractBpmDao contractBpmDao;
    @Autowired
    private ContractUtil contractUtil;
    @Autowired
    private BcrmProcessLogDao processLogDao;
    @Autowired
    private BcrmContractChangeDao contractChangeDao;
    @Autowired
    private BcrmContractChangeServiceInter contractChangeServiceInter;
    @Autowired
    private BcrmCollectionPlanDao collectionPlanDao;
    @Autowired
    private BcrmCollectionPlanInter collectionPlanInter;
    @Autowired
    private BcrmContractInter bcrmContractInter;
    /**
     * Reads the ERP base URL and app credentials (values 1 to 6 of parameter group 2023022201L)
     * for the session's enterprise and posts them as JSON to getAppToken.do. A non-200 reply or a
     * body whose status is false raises BusinessException. The catch wraps that and any other
     * failure inside the request block, including JSON parse errors, into a new BusinessException
     * with code -200. The token returned is data.app_token.
     */
    public String getAppToken() {
        Long enterpriseId = SessionUtil.getEnterpriseId();
        String url = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023022201L, 1L, enterpriseId).getParamValue();
        String appId = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023022201L, 2L, enterpriseId).getParamValue();
        String appSecret = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023022201L, 3L, enterpriseId).getParamValue();
        String tenantid = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023022201L, 4L, enterpriseId).getParamValue();
        String accountId = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023022201L, 5L, enterpriseId).getParamValue();
        String language = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023022201L, 6L, enterpriseId).getParamValue();

        HttpHandler handler = new HttpHandler(url + "/ierp/api/getAppToken.do", "POST");
        handler.setContentType("application/json;charset=utf-8");
        Map<String, String> body = new HashMap<>();
        body.put("appId", appId);
        body.put("appSecret", appSecret);
        body.put("tenantid", tenantid);
        body.put("accountId", accountId);
        body.put("language", language);
        handler.setRequestParam(JSON.toJSONString(body));
        try {
            HttpClientUtil.connect(handler);
            logger.info("金蝶云星瀚获取appToken接口请求及返回信息：" + handler);
            if (handler.getResponseCode() != 200) {
                logger.error(handler.getResponseMsg());
                throw new BusinessException("-200", handler.getResponseMsg());
            }
            JSONObject response = JSON.parseObject(handler.getResponseText());
            // getBoolean yields a Boolean, so a reply without status fails on unboxing; that
            // exception is also caught and rewrapped below.
            if (!response.getBoolean("status")) {
                logger.error(response.getString("message"));
                throw new BusinessException("-200", response.getString("message"));
            }
            JSONObject data = response.getJSONObject("data");
            return data.getString("app_token");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new BusinessException("-200", e.getMessage());
        }
    }

    /**
     * Completes the ERP login. It first asks the main-data service which ERP user and user type
     * the logged-in staff member maps to, then fetches a fresh app token, and posts both with
     * tenant, account and language to login.do. Each call therefore makes four HTTP requests:
     * main-data token, ERP account, app token and login. Returns data.access_token; failures in
     * the request block become BusinessException -200 as in getAppToken.
     */
    public String getAccessToken() {
        Long enterpriseId = SessionUtil.getEnterpriseId();
        String accessToken = "";
        String url = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023022201L, 1L, enterpriseId).getParamValue();
        String tenantid = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023022201L, 4L, enterpriseId).getParamValue();
        String accountId = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023022201L, 5L, enterpriseId).getParamValue();
        String language = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023022201L, 6L, enterpriseId).getParamValue();
        /**
         * 登录接口 usertype：从retMap.get("erpUserType")中获得； user：从retMap.get("eruUser")中获得
         */
        Map<String, String> retMap = getMainDataErpAccount();
        String usertype = retMap.get("erpUserType");
        String user = retMap.get("eruUser");
        // The ERP account lookup runs before the app token is requested, so a user or department
        // without a third-party code fails before any request to the ERP itself.
        String appToken = getAppToken();
        HttpHandler handler = new HttpHandler(url + "/ierp/api/login.do", "POST");
        handler.setContentType("application/json;charset=utf-8");
        Map<String, String> body = new HashMap<>();
        body.put("apptoken", appToken);
        body.put("tenantid", tenantid);
        body.put("accountId", accountId);
        body.put("usertype", usertype);
        body.put("user", user);
        body.put("language", language);
        handler.setRequestParam(JSON.toJSONString(body));
        try {
            HttpClientUtil.connect(handler);
            logger.info("金蝶云星瀚获取accessToken接口请求及返回信息：" + handler);
            if (handler.getResponseCode() != 200) {
                logger.error(handler.getResponseMsg());
                throw new BusinessException("-200", handler.getResponseMsg());
            }
            JSONObject response = JSON.parseObject(handler.getResponseText());
            if (!response.getBoolean("status")) {
                logger.error(response.getString("message"));
                throw new BusinessException("-200", response.getString("message"));
            }
            JSONObject data = response.getJSONObject("data");
            accessToken = data.getString("access_token");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new BusinessException("-200", e.getMessage());
        }
        return accessToken;
    }

    //获取主数据AccessToken
    public String getMainDataAccessToken() {
        Long enterpriseId = SessionUtil.getEnterpriseId();
        String accessToken = "";
        String url = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023032301L, 1L, enterpriseId).getParamValue();
        String clientId = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023032301L, 2L, enterpriseId).getParamValue();
        String clientSecret = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023032301L, 3L, enterpriseId).getParamValue();
        String grantType = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023032301L, 4L, enterpriseId).getParamValue();
        String secretKey = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023032301L, 5L, enterpriseId).getParamValue();

        HttpHandler handler = new HttpHandler(url + "/access_token", "POST");
        handler.setContentType("application/json;charset=utf-8");
        Map<String, String> body = new HashMap<>();
        body.put("clientId", clientId);
        body.put("clientSecret", clientSecret);
        body.put("grantType", grantType);
        //日志中不输出clientSecret明文
        Map<String, String> logBody = new HashMap<>(body);
        logBody.put("clientSecret", "******");
        logger.info("getMainDataAccessToken--AES加密前请求参数：{}", JSON.toJSONString(logBody));
        String reqParam = AESHelper.encrypt(JSON.toJSONString(body), secretKey);
        handler.setRequestParam(reqParam);
        try {
            HttpClientUtil.connect(handler);
            logger.info("getMainDataAccessToken接口请求及返回信息：" + handler);
            if (handler.getResponseCode() != 200) {
                logger.error(handler.getResponseMsg());
                throw new BusinessException("-200", handler.getResponseMsg());
            }
            //接口返回数据解密
            String responseText = AESHelper.decrypt(handler.getResponseText(), secretKey);

            JSONObject response = JSON.parseObject(responseText);
            if (!response.getBoolean("result")) {
                logger.error(response.getString("message"));
                throw new BusinessException("-200", response.getString("message"));
            }
            JSONObject data = response.getJSONObject("data");
            accessToken = data.getString("accessToken");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new BusinessException("-200", e.getMessage());
        }
        return accessToken;
    }

    //获取主数据已分配金蝶账号
    public Map<String, String> getMainDataErpAccount() {
        Long enterpriseId = SessionUtil.getEnterpriseId();
        Map<String, String> retMap = new HashMap<>();

        Long userId = SessionUtil.getUserId();
        SysUser loginUser = systemRemoteHandle.getSysUserServiceInter().getUserByUserId(userId);

        String userThirdPartCode = "";
        if (Objects.nonNull(loginUser)) {
            userThirdPartCode = loginUser.getKqyThirdPartCode();
        }
        SysDepartment department = Objects.nonNull(loginUser)
                ? systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(loginUser.getDepartmentId(), enterpriseId)
                : null;

        String dptThirdPartCode = "";
        if (Objects.nonNull(department)) {
            dptThirdPartCode = department.getKqyThirdPartCode();
        }
        // Both codes are needed because they become the staffId and departmentId query parameters;
        // checking them first also avoids the token request when either is blank.
        if (StringUtil.isBlank(userThirdPartCode) || StringUtil.isBlank(dptThirdPartCode)) {
            throw new BusinessException("-200", "当前登录用户或其所属部门的第三方编码为空！");
        }
        String url = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023032301L, 1L, enterpriseId).getParamValue();
        String secretKey = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023032301L, 5L, enterpriseId).getParamValue();
        String mainDataAccessToken = getMainDataAccessToken();
        // This GET sends no body; the main-data token goes in the kcloud-token header and only the
        // reply is decrypted with the shared key.
        url = url + "/staff/erp/account?staffId=" + userThirdPartCode + "&departmentId=" + dptThirdPartCode;
        HttpHandler handler = new HttpHandler(url, "GET");
        Map<String, String> header = new HashMap<>();
        header.put("kcloud-token", mainDataAccessToken);
        handler.setRequestHeader(header);
        try {
            HttpClientUtil.connect(handler);
            logger.info("getMainDataErpAccount接口请求及返回信息：" + handler);
            if (handler.getResponseCode() != 200) {
                logger.error(handler.getResponseMsg());
                throw new BusinessException("-200", handler.getResponseMsg());
            }
            //接口返回数据解密
            String responseText = AESHelper.decrypt(handler.getResponseText(), secretKey);
            logger.info("getMainDataErpAccount接口返回数据（解密）：" + responseText);
            JSONObject response = JSON.parseObject(responseText);
            if (!response.getBoolean("result")) {
                logger.error(response.getString("message"));
                throw new BusinessException("-200", response.getString("message"));
            }
            JSONObject data = response.getJSONObject("data");
            // The map keys differ from the reply fields (ierpUserType becomes erpUserType,
            // ierpUser becomes eruUser), so callers must use the map's spelling.
            retMap.put("erpUserType", data.getString("ierpUserType"));
            retMap.put("eruUser", data.getString("ierpUser"));
            retMap.put("departmentCode", data.getString("departmentCode"));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new BusinessException("-200", e.getMessage());
        }
        return retMap;
    }

    /**
     * Starts a remote approval flow for a contract. An unknown bill type returns an error Message
     * before any remote call. Otherwise the method gets an access token, posts one auditPageModel
     * to saveAuditPage and, on success, records the started flow through
     * handleContractKingdeeBpmInCheck with the returned billId. Remote rejections and exceptions
     * in the request block come back as error Messages. Failures while fetching tokens or building
     * the body, which happen before the try, propagate as exceptions.
     */
    @Override
    public Message contractKingdeeBpmStart(String kingdeeBillType, BcrmContractInfoDto contractInfoDto, String content, String mobileContent) {
        Message msg = new Message();
        ContractBpmTypeEnum contractBpmTypeEnum = ContractBpmTypeEnum.getEnumByCode(kingdeeBillType);
        if (Objects.isNull(contractBpmTypeEnum)) {
            msg.setErrMessage("单据类型[" + kingdeeBillType + "]不符合规范！");
            return msg;
        }
        logger.info("单据类型：" + kingdeeBillType);
        logger.info("模板内容：" + content);
        logger.info("移动端模板内容：" + mobileContent);
        Long enterpriseId = SessionUtil.getEnterpriseId();

        //REQUEST-PARAMS
        String loginUserName = contractInfoDto.getLoginUserName();
        String url = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023022201L, 1L, enterpriseId).getParamValue();
        String sourcesys = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023022201L, 7L, enterpriseId).getParamValue();
        String accessToken = getAccessToken();

        HttpHandler handler = new HttpHandler(url + "/ierp/kapi/v2/kq/kq_cwf/saveAuditPage", "POST");
        handler.setContentType("application/json;charset=utf-8");
        Map<String, String> header = new HashMap<>();
        header.put("access_token", accessToken);
        handler.setRequestHeader(header);
        // A second ERP-account lookup, which repeats the main-data token request, supplies only
        // the department code used for dept.
        Map<String, String> retMap = getMainDataErpAccount();
        Map<String, List<Map<String, Object>>> body = new HashMap<>();
        List<Map<String, Object>> auditPageModels = new ArrayList<>();
        Map<String, Object> auditPageModel = new HashMap<>();
        //auditPageModel 请求参数构造
        String bpmNumber = getBpmNumber(kingdeeBillType, contractInfoDto);
        auditPageModel.put("number", bpmNumber);
        String theme = getTheme(kingdeeBillType, contractInfoDto);
        auditPageModel.put("kq_theme", theme);
        auditPageModel.put("kq_billtype", kingdeeBillType);
        // kq_bizdate is the request time in yyyy-MM-dd HH:mm:ss, and kq_showmode is sent as A for
        // every bill type.
        auditPageModel.put("kq_bizdate", DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        auditPageModel.put("kq_applier", loginUserName);
        auditPageModel.put("kq_sourcesys", sourcesys);
        auditPageModel.put("kq_showmode", "A");

        // Both templates are sent as Base64 of their UTF-8 bytes, so the text "ab" is sent as
        // "YWI=".
        auditPageModel.put("kq_pccontent_tag", Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8)));
        auditPageModel.put("kq_mcontent_tag", Base64.getEncoder().encodeToString(mobileContent.getBytes(StandardCharsets.UTF_8)));

        auditPageModel.put("dept", retMap.get("departmentCode"));
        //合同金额
        auditPageModel.put("kq_branch1", contractInfoDto.getContractFee());
        //合同类型名称
        auditPageModel.put("kq_branch4", contractInfoDto.getContractTypeName());

        //单据类型为新增或续签时 是否新增
        if (contractBpmTypeEnum.getCode().endsWith("Add") || contractBpmTypeEnum.getCode().endsWith("Renew")) {
            Object additional = contractInfoDto.getDynamicColumnValues().get("additional");
            auditPageModel.put("kq_branch5",
                    Objects.nonNull(additional) ? "1".equals(additional) ? "是" : "否" : ""
            );
        }
        auditPageModels.add(auditPageModel);
        body.put("auditPageModel", auditPageModels);
        handler.setRequestParam(JSON.toJSONString(body));
        try {
            HttpClientUtil.connect(handler);
            logger.info("金蝶云星瀚流程发起接口请求及返回信息：" + handler);
            // Success needs three levels: HTTP 200, status true at the top, and success true
            // inside data. Each failing level puts its own message into msg instead of throwing.
            if (handler.getResponseCode() == 200) {
                JSONObject response = JSON.parseObject(handler.getResponseText());
                if (response.getBoolean("status")) {
                    JSONObject data = response.getJSONObject("data");
                    if (!data.getBoolean("success")) {
                        logger.error(data.getString("message"));
                        msg.setErrMessage(data.getString("message"));
                    } else {
                        String bpmId = data.getString("billId");
                        // The returned billId becomes the bpmBusinessId by which later callbacks
                        // find this flow record.
                        msg = handleContractKingdeeBpmInCheck(kingdeeBillType, contractInfoDto, bpmId, bpmNumber);
                    }
                } else {
                    logger.error(response.getString("message"));
                    msg.setErrMessage(response.getString("message"));
                }
            } else {
                logger.error(handler.getResponseMsg());
                msg.setErrMessage(handler.getResponseMsg());
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            msg.setErrMessage(e.getMessage());
        }
        return msg;
    }

    /**
     * Chooses the flow number. The bill type is mapped to a business type and a prefix, and the
     * existing flow records for this contract and business type are loaded. More than one record
     * is an error, and one record normally reuses its stored number. No record gets a fresh
     * number: the prefix, a hyphen and the current time as yyyyMMddHHmmss, so a first renewal
     * yields RENEW- followed by fourteen digits.
     */
    private String getBpmNumber(String kingdeeBillType, BcrmContractInfoDto contractInfoDto) {
        ContractBpmTypeEnum contractBpmTypeEnum = ContractBpmTypeEnum.getEnumByCode(kingdeeBillType);
        if (Objects.isNull(contractBpmTypeEnum)) {
            throw new BusinessException("-200", "单据类型[" + kingdeeBillType + "]不符合规范！");
        }
        /**
         * 业务类型[1:新增;2:续签;3:变更;4:终止]
         */
        Integer businessType = null;
        String bpmNumber = "";
        String prefix = "";
        switch (contractBpmTypeEnum) {
            case SERVICE_CONTRACT_ADD:
                businessType = 1;
                prefix = "ADD";
                break;
            case SERVICE_CONTRACT_RENEW:
                businessType = 2;
                prefix = "RENEW";
                break;
            case SERVICE_CONTRACT_CHANGE:
                businessType = 3;
                prefix = "CHANGE";
                break;
            case SERVICE_CONTRACT_STOP:
                businessType = 4;
                prefix = "STOP";
                break;
            case RESOURCE_CONTRACT_ADD:
                businessType = 1;
                prefix = "ADD";
                break;
            case RESOURCE_CONTRACT_RENEW:
                businessType = 2;
                prefix = "RENEW";
                break;
            case RESOURCE_CONTRACT_CHANGE:
                businessType = 3;
                prefix = "CHANGE";
                break;
            case RESOURCE_CONTRACT_STOP:
                businessType = 4;
                prefix = "STOP";
                break;
            default:
                break;
        }
        List<BcrmContractBpm> contractBpmList = contractBpmDao.selectByContractIdAndBusinessType(contractInfoDto.getId(), businessType);
        if (contractBpmList.size() > 1) {
            throw new BusinessException("-200", contractBpmTypeEnum.getName() + "存在多个流程实例！");
        }
        // Change codes contain ContractChange, as in serviceContractChange. Once a change flow has
        // reached status 2, which handleContractKingdeeBpmApproved writes, the next change gets a
        // new number, while add, renew and stop records keep theirs whatever their status.
        if (contractBpmList.size() == 1) {
            //针对合同变更 重置流程
            if (contractBpmTypeEnum.getCode().contains("ContractChange") && contractBpmList.get(0).getBpmStatus() == 2) {
                bpmNumber = prefix + "-" + DateUtil.formatDate(new Date(), "yyyyMMddHHmmss");
            } else {
                bpmNumber = contractBpmList.get(0).getBpmNumber();
            }
        }
        if (contractBpmList.size() == 0) {
            bpmNumber = prefix + "-" + DateUtil.formatDate(new Date(), "yyyyMMddHHmmss");
        }
        return bpmNumber;
    }


    /**
     * Entry point for status callbacks from the remote workflow. After validate and the bill-type
     * check, it loads the flow record by billId and the contract it points to. It then dispatches
     * on the status text: 已提交 reruns the in-check handling, 已审批 the approval, 暂存 the return and
     * 已删除 the deletion. Any other status writes nothing. All writes run in one transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    public Message handleContractKingdeeBpmCallBack(BcrmKingdeeBpmRequestDto kingdeeBpmRequestDto) {
        Message message = new Message();
        try {
            if (validate(kingdeeBpmRequestDto, message))
                return message;

            String bpmId = kingdeeBpmRequestDto.getBillId();
            String bpmNumber = kingdeeBpmRequestDto.getNumber();
            String billType = kingdeeBpmRequestDto.getBillType();
            String status = kingdeeBpmRequestDto.getStatus();
            ContractBpmTypeEnum contractBpmTypeEnum = ContractBpmTypeEnum.getEnumByCode(billType);
            if (Objects.isNull(contractBpmTypeEnum)) {
                message.setErrMessage("单据类型[" + billType + "]不符合规范！");
                return message;
            }
            // The contract is reached through the flow record's contractId, and the enterprise
            // used afterwards comes from that contract rather than from the session.
            BcrmContractBpm contractBpm = contractBpmDao.selectByBpmBusinessId(bpmId);
            BcrmContractInfoDto contractInfoDto = contractDao.selectById(contractBpm.getContractId());
            if (Objects.isNull(contractInfoDto)) {
                message.setErrMessage("不存在单据ID为[" + bpmId + "]的合同数据！");
                return message;
            }
            Long enterpriseId = contractInfoDto.getEnterpriseId();
            Long contractId = contractInfoDto.getId();
            // One log entry is prepared with the billId and blank approver fields; the approve,
            // return and delete handlers set its step text and insert it, while the submitted
            // branch writes its own entry.
            BcrmProcessLog processLog = new BcrmProcessLog();
            processLog.setApproverAccount("");
            processLog.setNameOfApprover("");
            processLog.setBusinessId(bpmId);
            processLog.setDeleteFlag(0);
            processLog.setCreateDateTime(new Date());
            if ("已提交".equals(status)) {
                logger.info(contractBpmTypeEnum.getName() + "提交");
                message = handleContractKingdeeBpmInCheck(billType, contractInfoDto, bpmId, bpmNumber);
            }
            if ("已审批".equals(status)) {
                logger.info(contractBpmTypeEnum.getName() + "审核通过");
                message = handleContractKingdeeBpmApproved(contractBpmTypeEnum, contractBpm, contractInfoDto, enterpriseId, contractId, processLog);
            }
            if ("暂存".equals(status)) {
                logger.info(contractBpmTypeEnum.getName() + "退回");
                handleContractKingdeeBpmBack(contractBpmTypeEnum, contractBpm, contractInfoDto, contractId, processLog);
            }
            if ("已删除".equals(status)) {
                logger.info(contractBpmTypeEnum.getName() + "删除");
                handleContractKingdeeBpmDelete(contractBpmTypeEnum, contractBpm, contractInfoDto, contractId, processLog);
            }
            // The return and delete handlers return nothing, so for those statuses this check sees
            // the Message as first created. A failed approval or in-check Message becomes an
            // exception here so that the catch rolls back.
            if (!message.isSuccess()) {
                logger.error(message.getErrMessage());
                throw new BusinessException("-200", message.getErrMessage());
            }
        } catch (Exception e) {
            // Marks the transaction rollback-only instead of rethrowing, so every write made
            // during this callback is undone while the caller still receives a Message with
            // success false and the error text. The fallback text is used when ExceptionUtil
            // yields null.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            logger.error(ExceptionUtil.getErrorInfo(e), e);
            message.setSuccess(false);
            message.setErrMessage(ExceptionUtil.getErrorInfo(e) == null ? "java.lang.NullPointerException" : ExceptionUtil.getErrorInfo(e));
        } finally {
            // Returning from finally ends the method with this message on every path, including
            // after a rollback.
            return message;
        }
    }

    /**
     * Undoes a flow deleted remotely. Add and renew flows set the contract back to checkStatus 0,
     * and when parameter 2022112501L value 1 is "1" they also set each listed collection plan to
     * 0. Stop flows remove the stored termination record, and change flows touch only the flow
     * record. The flow record is then deleted and a log entry written, so a later start finds no
     * record in getBpmNumber and gets a new number.
     */
    private void handleContractKingdeeBpmDelete(ContractBpmTypeEnum contractBpmTypeEnum, BcrmContractBpm contractBpm,
                                                BcrmContractInfoDto contractInfoDto, Long contractId, BcrmProcessLog processLog) {
        BcrmContractInfo contractTemp = new BcrmContractInfo();
        contractTemp.setId(contractInfoDto.getId());
        switch (contractBpmTypeEnum) {
            case SERVICE_CONTRACT_ADD:
            case RESOURCE_CONTRACT_ADD:
            case SERVICE_CONTRACT_RENEW:
            case RESOURCE_CONTRACT_RENEW:
                contractTemp.setCheckStatus(0);
                //合同表MAIN_TABLEID同步审核状态
                contractTemp.setMainTableId(contractTemp.getId());
                //流程删除时更新为草稿
                contractDao.updateSelective(contractTemp);
                String isSyncCheck = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2022112501L, 1L, contractInfoDto.getEnterpriseId());
                if ("1".equals(isSyncCheck)) {
                    List<BcrmCollectionPlanDto> collectionPlanDtoList = collectionPlanDao.selectContractCollectionPlanByContractId(contractInfoDto.getId(), 1);
                    // One plan object is reused across iterations; each pass overwrites its id and
                    // status before the update.
                    BcrmCollectionPlan planTemp = new BcrmCollectionPlan();
                    for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                        planTemp.setId(collectionPlanDto.getId());
                        planTemp.setCheckStatus(0);
                        collectionPlanDao.updateByPrimaryKeySelective(planTemp);
                    }
                }
                break;
            case SERVICE_CONTRACT_STOP:
            case RESOURCE_CONTRACT_STOP:
                contractDao.delTerminationByContractId(contractId);
                break;
            default:
                break;
        }
        contractBpmDao.deleteByPrimaryKey(contractBpm.getId());
        processLog.setProcessSteps(contractBpmTypeEnum.getName() + "删除");
        processLogDao.insert(processLog);
    }

    /**
     * Handles a flow returned for rework. Add and renew flows set the contract to checkStatus 3,
     * and with the sync parameter set to "1" its listed collection plans as well; for change and
     * stop flows only the flow record changes. The record is kept with bpmStatus 3, so a later
     * start reuses its number.
     */
    private void handleContractKingdeeBpmBack(ContractBpmTypeEnum contractBpmTypeEnum, BcrmContractBpm contractBpm,
                                              BcrmContractInfoDto contractInfoDto, Long contractId, BcrmProcessLog processLog) {
        BcrmContractInfo contractTemp = new BcrmContractInfo();
        contractTemp.setId(contractInfoDto.getId());
        switch (contractBpmTypeEnum) {
            case SERVICE_CONTRACT_ADD:
            case RESOURCE_CONTRACT_ADD:
            case SERVICE_CONTRACT_RENEW:
            case RESOURCE_CONTRACT_RENEW:
                contractTemp.setCheckStatus(3);
                //合同表MAIN_TABLEID同步审核状态
                contractTemp.setMainTableId(contractTemp.getId());
                //合同审核不通过更新流程
                contractDao.updateSelective(contractTemp);
                String isSyncCheck = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2022112501L, 1L, contractInfoDto.getEnterpriseId());
                if ("1".equals(isSyncCheck)) {
                    List<BcrmCollectionPlanDto> collectionPlanDtoList = collectionPlanDao.selectContractCollectionPlanByContractId(contractInfoDto.getId(), 1);
                    BcrmCollectionPlan planTemp = new BcrmCollectionPlan();
                    for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                        planTemp.setId(collectionPlanDto.getId());
                        planTemp.setCheckStatus(3);
                        collectionPlanDao.updateByPrimaryKeySelective(planTemp);
                    }
                }
                break;
            default:
                break;
        }
        contractBpm.setBpmStatus(3);
        contractBpm.setChangeDateTime(new Date());
        contractBpmDao.updateByPrimaryKeySelective(contractBpm);
        processLog.setProcessSteps(contractBpmTypeEnum.getName() + "退回");
        processLogDao.insert(processLog);
    }

    /**
     * Applies an approved flow. Add and renew set checkStatus 2, renewals also update the renew
     * status, and with the sync flag each plan gets status 2 through
     * editCollectionPlanCheckOrReCheck. Change flows apply the latest change record through
     * handleAfterChangeInfo. Stop flows copy the termination reason, set contractState "3" and
     * reset plans with nothing paid or billed. An unsuccessful Message throws before the flow is
     * marked status 2, so the caller rolls everything back.
     */
    private Message handleContractKingdeeBpmApproved(ContractBpmTypeEnum contractBpmTypeEnum, BcrmContractBpm contractBpm,
                                                     BcrmContractInfoDto contractInfoDto, Long enterpriseId, Long contractId, BcrmProcessLog processLog) throws RuntimeException {
        Message message = new Message();
        BcrmContractInfo contractTemp = new BcrmContractInfo();
        contractTemp.setId(contractInfoDto.getId());
        switch (contractBpmTypeEnum) {
            case SERVICE_CONTRACT_ADD:
            case RESOURCE_CONTRACT_ADD:
            case SERVICE_CONTRACT_RENEW:
            case RESOURCE_CONTRACT_RENEW:
                contractTemp.setCheckStatus(2);
                //合同表MAIN_TABLEID同步审核状态
                contractTemp.setMainTableId(contractTemp.getId());
                //更新审核通过状态
                contractDao.updateSelective(contractTemp);
                /**
                 * 续签审核通过时更新合同续签状态
                 */
                if (contractBpmTypeEnum.getCode().equals(ContractBpmTypeEnum.SERVICE_CONTRACT_RENEW.getCode()) ||
                        contractBpmTypeEnum.getCode().equals(ContractBpmTypeEnum.RESOURCE_CONTRACT_RENEW.getCode())) {
                    bcrmContractInter.updateRenewStatusByRenew(contractInfoDto);
                }

                String isSyncCheck = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2022112501L, 1L, enterpriseId).getParamValue();
                if ("1".equals(isSyncCheck)) {
                    List<BcrmCollectionPlanDto> collectionPlanDtoList = collectionPlanDao.selectContractCollectionPlanByContractId(contractId, 1);
                    for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                        // Here the status is set on the DTO and the plan service performs the
                        // update, instead of the direct DAO update used by the in-check, return
                        // and delete handlers.
                        collectionPlanDto.setCheckStatus(2);
                        try {
                            message = collectionPlanInter.editCollectionPlanCheckOrReCheck(collectionPlanDto);
                            // break leaves the loop with the failing Message still in message, and
                            // the check after the switch turns it into an exception. Exceptions
                            // from the plan service are rewrapped as BusinessException -200.
                            if (!message.isSuccess()) break;
                        } catch (Exception e) {
                            logger.error(ExceptionUtil.getErrorInfo(e), e);
                            throw new BusinessException("-200", ExceptionUtil.getErrorInfo(e));
                        }
                    }
                }
                break;
            case SERVICE_CONTRACT_CHANGE:
            case RESOURCE_CONTRACT_CHANGE:
                // Only the contract's most recent change record is applied; having none is an
                // error that rolls the whole callback back.
                BcrmContractChange contractChange = contractChangeDao.selectLastChangeByContractId(contractId);
                if (Objects.isNull(contractChange))
                    throw new BusinessException("-200", "合同ID为" + contractId + "的合同不存在变更信息！");
                try {
                    message = contractChangeServiceInter.handleAfterChangeInfo(contractId, contractChange.getId(), enterpriseId);
                } catch (Exception e) {
                    logger.error(ExceptionUtil.getErrorInfo(e), e);
                    throw new BusinessException("-200", ExceptionUtil.getErrorInfo(e));
                }
                break;
            case SERVICE_CONTRACT_STOP:
            case RESOURCE_CONTRACT_STOP:
                //终止合同
                BcrmContractTermination termination = contractDao.selectTerminationByContractId(contractId);
                contractTemp.setStopReason(termination.getReason());
                contractTemp.setContractState("3");
                //合同表MAIN_TABLEID同步审核状态
                contractTemp.setMainTableId(contractTemp.getId());
                contractDao.updateSelective(contractTemp);
                //1、查询该合同下的账单
                List<BcrmCollectionPlanDto> collectionPlanDtoList = collectionPlanDao.selectContractCollectionPlanByContractId(contractId, 1);

                //2、已收金额与已开票金额均为0的账单重置审核状态
                for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                    // A plan is reset only when both balances are null or zero. Paid 0 with
                    // billing null is reset to 0, but paid 0 with billing 100.00 is left
                    // unchanged. compareTo is used so that a zero with scale, such as 0.00, also
                    // counts as zero.
                    if ((Objects.isNull(collectionPlanDto.getPaidBalance()) || collectionPlanDto.getPaidBalance().compareTo(BigDecimal.ZERO) == 0) &&
                            (Objects.isNull(collectionPlanDto.getBillingBalance()) || collectionPlanDto.getBillingBalance().compareTo(BigDecimal.ZERO) == 0)) {
                        collectionPlanDto.setCheckStatus(0);
                        try {
                            message = collectionPlanInter.editCollectionPlanCheckOrReCheck(collectionPlanDto);
                            if (!message.isSuccess()) break;
                        } catch (Exception e) {
                            logger.error(ExceptionUtil.getErrorInfo(e), e);
                            throw new BusinessException("-200", ExceptionUtil.getErrorInfo(e));
                        }
                    }
                }
                break;
            default:
                break;
        }
        if (!message.isSuccess()) {
            logger.error(message.getErrMessage());
            throw new BusinessException("-200", message.getErrMessage());
        }
        // Status 2 is written only after all business updates succeeded; getBpmNumber later treats
        // status 2 on a change flow as finished.
        contractBpm.setBpmStatus(2);
        contractBpm.setChangeDateTime(new Date());
        contractBpmDao.updateByPrimaryKeySelective(contractBpm);
        processLog.setProcessSteps(contractBpmTypeEnum.getName() + "审核通过");
        processLogDao.insert(processLog);
        return message;
    }

    /**
     * Records that a flow is in progress, both right after a successful start and on a 已提交
     * callback. It first creates or refreshes the flow record with bpmStatus 1. Add and renew then
     * store the remote bill id on the contract with checkStatus 1, and plans get 4 when syncing.
     * Stop creates or merges the termination record from the DTO. It then writes a contract log
     * and a 发起成功 entry and returns a fresh Message. kingdeeBillType must be a known code, because
     * getName is called on the lookup result without a null check.
     */
    private Message handleContractKingdeeBpmInCheck(String kingdeeBillType, BcrmContractInfoDto contractInfoDto, String bpmId, String bpmNumber) {
        Message message = new Message();
        ContractBpmTypeEnum contractBpmTypeEnum = ContractBpmTypeEnum.getEnumByCode(kingdeeBillType);
        logger.info(contractBpmTypeEnum.getName() + "启动成功，开始进行审核中业务处理！");
        Long contractID = contractInfoDto.getId();
        BcrmContractBpm contractBpm = addOrEditContractBpm(kingdeeBillType, contractInfoDto, bpmId, bpmNumber);
        switch (contractBpmTypeEnum) {
            case SERVICE_CONTRACT_ADD:
            case RESOURCE_CONTRACT_ADD:
            case SERVICE_CONTRACT_RENEW:
            case RESOURCE_CONTRACT_RENEW:
                BcrmContractInfo contractTemp = new BcrmContractInfo();
                contractTemp.setId(contractInfoDto.getId());
                contractTemp.setOuterBpmBusinessId(bpmId);
                contractTemp.setCheckStatus(1);
                //合同表MAIN_TABLEID同步审核状态
                contractTemp.setMainTableId(contractTemp.getId());
                contractDao.updateSelective(contractTemp);
                String isSyncCheck = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2022112501L, 1L, contractInfoDto.getEnterpriseId());
                if ("1".equals(isSyncCheck)) {
                    List<BcrmCollectionPlanDto> collectionPlanDtoList = collectionPlanDao.selectContractCollectionPlanByContractId(contractInfoDto.getId(), 1);
                    BcrmCollectionPlan planTemp = new BcrmCollectionPlan();
                    for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                        planTemp.setId(collectionPlanDto.getId());
                        planTemp.setCheckStatus(4);
                        collectionPlanDao.updateByPrimaryKeySelective(planTemp);
                    }
                }
                break;
            case SERVICE_CONTRACT_STOP:
            case RESOURCE_CONTRACT_STOP:
                BcrmContractTermination termination = contractDao.selectTerminationByContractId(contractID);
                // With no termination stored yet, one is built entirely from the DTO's stop
                // fields. Otherwise only non-null DTO values overwrite the stored ones, and
                // stopFileId is filled only when none is stored, so a repeat submission with blank
                // fields keeps the earlier reason and file.
                if (Objects.isNull(termination)) {
                    termination = new BcrmContractTermination();
                    termination.setEnterpriseId(contractInfoDto.getEnterpriseId());
                    termination.setContractId(contractID);
                    termination.setReason(contractInfoDto.getStopReason());
                    termination.setFailDate(contractInfoDto.getFailDate());
                    termination.setFailRemark(contractInfoDto.getFailRemark());
                    termination.setStopFileId(contractInfoDto.getStopFileId());
                    contractDao.insertTermination(termination);
                } else {
                    if (Objects.nonNull(contractInfoDto.getStopReason()))
                        termination.setReason(contractInfoDto.getStopReason());
                    if (Objects.nonNull(contractInfoDto.getFailDate()))
                        termination.setFailDate(contractInfoDto.getFailDate());
                    if (Objects.nonNull(contractInfoDto.getFailRemark()))
                        termination.setFailRemark(contractInfoDto.getFailRemark());
                    if (Objects.isNull(termination.getStopFileId()) && Objects.nonNull(contractInfoDto.getStopFileId()))
                        termination.setStopFileId(contractInfoDto.getStopFileId());
                    contractDao.updateTermination(termination);
                }
                break;
            default:
                break;
        }
        // When the flow record already existed, this is the object loaded before its update, so
        // its in-memory bpmStatus still holds the previous value; a newly inserted record carries
        // status 1.
        contractUtil.addContractLog(contractBpm);
        BcrmProcessLog processLog = new BcrmProcessLog();
        processLog.setApproverAccount("");
        processLog.setNameOfApprover("");
        processLog.setBusinessId(bpmId);
        processLog.setDeleteFlag(0);
        processLog.setCreateDateTime(new Date());
        processLog.setProcessSteps(ContractBpmTypeEnum.getNameByCode(kingdeeBillType) + "发起成功");
        processLogDao.insert(processLog);
        return message;
    }

    /**
     * Builds a link that logs into the ERP with a fresh access token and then opens the given
     * flow's page. formId and appNumber come from values 8 and 9 of the ERP parameter group. Each
     * call runs the full four-request token chain of getAccessToken.
     */
    public String getKingdeeBpmURL(String bpmID) {
        Long enterpriseId = SessionUtil.getEnterpriseId();
        String url = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023022201L, 1L, enterpriseId).getParamValue();
        String accountId = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023022201L, 5L, enterpriseId).getParamValue();
        String formId = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023022201L, 8L, enterpriseId).getParamValue();
        String appNumber = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023022201L, 9L, enterpriseId).getParamValue();

        String accessToken = getAccessToken();
        return url + "/ierp/accessTokenLogin.do?access_token=" + accessToken +
                "&redirect=" + url + "/ierp/index.html?formId=" + formId + "&appNumber=" + appNumber +
                "&pkId=" + bpmID + "&accountId=" + accountId;
    }

    /**
     * Looks up the flow record by the remote bill id. When none exists it inserts one with
     * bpmStatus 1, the contract id, number and session user, taking businessType from the code
     * suffix: resourceContractStop gives 4. A code with none of the four suffixes leaves
     * businessType unset. An existing record is updated through a separate object holding only its
     * id, status 1 and a new change time, and the loaded object is returned.
     */
    private BcrmContractBpm addOrEditContractBpm(String kingdeeBillType, BcrmContractInfoDto contractInfoDto, String bpmId,
                                                 String bpmNumber) {
        BcrmContractBpm contractBpm = contractBpmDao.selectByBpmBusinessId(bpmId);
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        //基于bpmID查不到，则插入流程数据
        if (contractBpm == null) {
            contractBpm = new BcrmContractBpm();
            if (kingdeeBillType.endsWith("Add"))
                contractBpm.setBusinessType(1);
            if (kingdeeBillType.endsWith("Renew"))
                contractBpm.setBusinessType(2);
            if (kingdeeBillType.endsWith("Change"))
                contractBpm.setBusinessType(3);
            if (kingdeeBillType.endsWith("Stop"))
                contractBpm.setBusinessType(4);
            contractBpm.setBpmUrl("");
            contractBpm.setContractId(contractInfoDto.getId());
            contractBpm.setBpmStatus(1);
            contractBpm.setBpmBusinessId(bpmId);
            contractBpm.setBpmNumber(bpmNumber);
            contractBpm.setCreateUserId(userId);
            contractBpm.setCreateUserName(userName);
            contractBpm.setCreateDateTime(new Date());
            // The change time starts equal to the creation time.
            contractBpm.setChangeDateTime(contractBpm.getCreateDateTime());
            contractBpmDao.insert(contractBpm);
        } else {
            BcrmContractBpm temp = new BcrmContractBpm();
            temp.setId(contractBpm.getId());
            temp.setBpmStatus(1);
            temp.setChangeDateTime(new Date());
            contractBpmDao.updateByPrimaryKeySelective(temp);
        }
        return contractBpm;
    }


    /**
     * Returns true when a required callback field is blank, after writing that field's error into
     * message; the caller then returns that message unchanged. Fields are checked in the order
     * billId, billType, number, status, and only the first blank one is reported.
     */
    private boolean validate(BcrmKingdeeBpmRequestDto kingdeeBpmRequestDto, Message message) {
        if (StringUtil.isBlank(kingdeeBpmRequestDto.getBillId())) {
            message.setErrMessage("单据ID(billId)不能为空！");
            return true;
        }
        if (StringUtil.isBlank(kingdeeBpmRequestDto.getBillType())) {
            message.setErrMessage("单据类型(billType)不能为空！");
            return true;
        }
        if (StringUtil.isBlank(kingdeeBpmRequestDto.getNumber())) {
            message.setErrMessage("单据编码(number)不能为空！");
            return true;
        }
        if (StringUtil.isBlank(kingdeeBpmRequestDto.getStatus())) {
            message.setErrMessage("审批状态(status)不能为空！");
            return true;
        }
        return false;
    }

    /**
     * 构造申请事由
     * resourceContractAdd(资源类合同新增);--资源类合同
     * resourceContractChange(资源类合同变更);
     * resourceContractRenew(资源类合同续签);
     * resourceContractStop(资源类合同终止);
     * serviceContractAdd(服务类合同新增);--服务类合同
     * serviceContractChange(服务类合同变更)
     * serviceContractRenew(服务类合同续签)
     * serviceContractStop(服务类合同终止)
     */
    private String getTheme(String kingdeeBillType, BcrmContractInfoDto contractInfo) {
        String theme = "";
        // The switch runs on the raw code string, and the service and resource variants share one
        // text. Contract name X with resourceContractRenew gives 关于“X”合同的续签申请, and an unknown code
        // leaves the theme empty.
        switch (kingdeeBillType) {
            case "serviceContractAdd":
            case "resourceContractAdd":
                theme = "关于“" + contractInfo.getContractName() + "”合同的新增申请";
                break;
            case "serviceContractRenew":
            case "resourceContractRenew":
                theme = "关于“" + contractInfo.getContractName() + "”合同的续签申请";
                break;
            case "serviceContractChange":
            case "resourceContractChange":
                theme = "关于“" + contractInfo.getContractName() + "”合同的变更申请";
                break;
            case "serviceContractStop":
            case "resourceContractStop":
                theme = "关于“" + contractInfo.getContractName() + "”合同的终止申请";
                break;
            default:
                break;
        }
        return theme;
    }
}
