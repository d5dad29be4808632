/*
 * Starts and resubmits approval workflows for contracts in an external OA workflow system, and
 * applies that system's callbacks back onto contract records. Outgoing calls build a remark from
 * the contract's outer workflow kind (1 to 4) and refuse to start while a pending workflow exists.
 * They then send the request through FlowRequestUtil, store a BcrmContractBpm row, update the
 * contract and write a third-party API log before rethrowing a failure. Incoming callbacks pass
 * through fanWeiContractBpmCallBack to handleLogic, where one of three handlers changes the loaded
 * contract's status fields in memory and handleLogic then saves them to both tables. The current
 * user comes from SessionUtil, so the outgoing methods and getBpmUrl need a logged-in session.
 */
package com.brirador.service.bcrm.other;

import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.BcrmContractChangeServiceInter;
import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.bcrm.other.BcrmFanWeiBpmInter;
import com.brirador.api.sys.SysFileServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.api.sys.SysThirdApiLogServiceInter;
import com.brirador.api.sys.SysUserServiceInter;
import com.brirador.config.IdentityVerifyUtil;
import com.brirador.core.util.ContractUtil;
import com.brirador.core.util.FlowSign;
import com.brirador.core.util.oa.FanWeiOaUtil;
import com.brirador.core.util.oa.FlowRequestUtil;
import com.brirador.dao.bcrm.BcrmContractChangeDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.ContractContractStateChangeDao;
import com.brirador.dao.bcrm.contract.BcrmContractBpmDao;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.common.SysFile;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.entity.bcrm.BcrmContractChange;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.BcrmContractInfoRecord;
import com.brirador.entity.bcrm.ContractContractStateChange;
import com.brirador.entity.bcrm.contract.BcrmContractBpm;
import com.brirador.entity.sys.SysThirdApiLog;
import com.brirador.entity.sys.SysUser;
import com.brirador.enumeration.sys.EnumReqMode;
import com.brirador.enums.bcrm.FlowTypeEnum;
import com.brirador.exception.BusinessException;
import com.brirador.face.common.FaceEntrance;
import com.brirador.util.SessionUtil;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description:泛微OA流程
 */

@Service
public class BcrmFanWeiBpmServiceImpl implements BcrmFanWeiBpmInter {

    /**
     * 事件日志用
     */
    private final static Logger log = LoggerFactory.getLogger(BcrmFanWeiBpmServiceImpl.class);
    /**
     * Used by getUserJson and getUserJsonForYinfengFW; its log category is taken from
     * FaceEntrance, not this class, so their messages appear under that category.
     */
    private static final Logger logger = LoggerFactory.getLogger(FaceEntrance.class);

    @Autowired
    private BcrmContractDao contractDao;
    @Autowired
    private ContractUtil contractUtil;
    @Autowired
    private BcrmContractBpmDao bcrmContractBpmDao;
    @Autowired
    private SysFileServiceInter sysFileServiceInter;
    @Autowired
    private SysUserServiceInter sysUserServiceInter;
    @Autowired
    private SysParamServiceInter sysParamServiceInter;
    @Autowired
    private SysThirdApiLogServiceInter sysThirdApiLogServiceInter;
    /**
     * Only addStateLog uses this, to record a state transition when a termination workflow (kind
     * 4) is approved.
     */
    @Autowired
    private ContractContractStateChangeDao contractContractStateChangeDao;
    @Autowired
    private BcrmContractChangeDao contractChangeDao;
    /**
     * Only called from handlerClose, when a change workflow (kind 3) is approved, to apply the
     * stored change to the contract.
     */
    @Autowired
    private BcrmContractChangeServiceInter contractChangeServiceInter;
    /**
     * Only called from handleLogic, after a renewal workflow (kind 2) reaches check status 2.
     */
    @Autowired
    private BcrmContractInter bcrmContractInter;

    /**
     * 合同发起/重新提交流程
     */
    @Override
    public void sendContractAddOrUpdate(BcrmContractInfoDto conDto, int isNew) {
        String remark = "";
        // The kind is an Integer that switch unboxes, so a null kind throws NullPointerException
        // before any work is done; for kind 3 and contract number HT01 the remark becomes
        // 合同HT01变更流程.
        switch (conDto.getOuterBpmKind()) {
            case 1:// 流程类型（1:合同新增流程,2:合同续签流程,3:合同变更流程,4:合同终止流程）
                remark = "合同" + conDto.getContractNo() + "新增流程";
                break;
            case 2:
                remark = "合同" + conDto.getContractNo() + "续签流程";
                break;
            case 3:
                remark = "合同" + conDto.getContractNo() + "变更流程";
                break;
            case 4:
                remark = "合同" + conDto.getContractNo() + "终止流程";
                break;
            default:
                throw new BusinessException("未知的流程类型，流程操作失败!");
        }
        // Only 0 starts a new workflow; any other value resubmits the workflow already stored on
        // the contract.
        if (isNew == 0) {
            sendContractAdd(conDto, remark);// 发起
        } else {
            sendContractUpdate(conDto, remark);// 重新提交
        }
    }

    //OA流水合同-发起流程
    public String sendContractAddOrUpdateForYinfeng(BcrmContractInfoDto conDto, int isNew) {
        String remark = "";
        // Same remark rules as sendContractAddOrUpdate, but this path always starts a new workflow
        // and returns its id to the caller.
        switch (conDto.getOuterBpmKind()) {
            case 1:// 流程类型（1:合同新增流程,2:合同续签流程,3:合同变更流程,4:合同终止流程）
                remark = "合同" + conDto.getContractNo() + "新增流程";
                break;
            case 2:
                remark = "合同" + conDto.getContractNo() + "续签流程";
                break;
            case 3:
                remark = "合同" + conDto.getContractNo() + "变更流程";
                break;
            case 4:
                remark = "合同" + conDto.getContractNo() + "终止流程";
                break;
            default:
                throw new BusinessException("未知的流程类型，流程操作失败!");
        }
        //发起
        String requestId = sendContractAddForYinfenFW(conDto, remark);
        return requestId;

    }

    /**
     * 泛微审批回调
     */
    public String fanWeiContractBpmCallBack(JSONObject json) {
        String type = json.getString("type"); // 获取流程状态
        String btid = json.getString("btid"); // 业务类型id
        // A btid outside FlowSign.SIGN_LIST is rejected before any field is read; handleLogic
        // later narrows the accepted btid to one literal value.
        if (FlowSign.SIGN_LIST.contains(btid)) {// 判断是否为自定义类型id
            log.info("接收消息type=" + type + "===btid=" + btid);
            String boid = json.getString("boid"); // 获取业务id
            JSONObject data = json.getJSONObject("data");
            String result;
            // Each callback type reads its own sub-object of data and maps to the handleLogic
            // mode: 0 for creation result, 1 for in-progress audit, 2 for workflow close.
            if (FlowTypeEnum.CREATERESULT.getCode().equals(type)) { // 发起流程回调
                JSONObject createResultData = data.getJSONObject("createResultData");
                result = handleLogic(btid, boid, createResultData, 0);
            } else if (FlowTypeEnum.AUDIT.getCode().equals(type)) { // 流程审批中回调
                JSONObject auditData = data.getJSONObject("auditData");
                result = handleLogic(btid, boid, auditData, 1);
            } else if (FlowTypeEnum.APPROVECLOSE.getCode().equals(type)) { // 处理流程结束回调
                JSONObject approveCloseData = data.getJSONObject("approveCloseData");
                result = handleLogic(btid, boid, approveCloseData, 2);
            } else {
                log.error("流程type不存在：" + type);
                return "流程type不存在：" + type;
            }
            // An empty result is the success signal from handleLogic; any other text is an error
            // message sent back unchanged as the callback reply.
            if (StringUtils.isEmpty(result)) {
                log.info("流程回调处理成功!");
                return "流程回调处理成功!";
            } else {
                return result;
            }

        } else {
            log.error("流程btid不存在：" + btid);
            return "流程btid不存在：" + btid;
        }

    }

    /**
     * Builds a link that opens workflow bpmId in the OA system, logged in through a single sign-on
     * token issued for the current user's account.
     */
    public String getBpmUrl(String bpmId) {
        String host = IdentityVerifyUtil.HOST;
        // 泛微OA 单点登录相关常量
        String SIGNIN_APPID = IdentityVerifyUtil.SIGNIN_APPID;

        SysUser loginUser = sysUserServiceInter.getUserByUserId(SessionUtil.getUserId());
        // 完成单点登录 获取token
        String signInToken = FanWeiOaUtil.getSsoToken(loginUser.getAccount());
        log.info("单点登录返回token===传的登录的appId===" + SIGNIN_APPID + "===传的当前登录人的账号===" + loginUser.getAccount());
        if (StringUtils.isEmpty(signInToken)) {
            throw new BusinessException("获取单点登录token失败!");
        }
        // The token call reports some failures as text rather than null, so a reply containing 失败
        // is thrown as the error message.
        if (signInToken.contains("失败")) {
            throw new BusinessException(signInToken);
        }
        String viewURL = host + IdentityVerifyUtil.FLOWINFO_ADDRESS;
        // The configured address holds two placeholders, #1 for the token and #2 for the workflow
        // id; for example the pattern x#1y#2 with token ABC and id 42 gives xABCy42.
        viewURL = viewURL.replace("#1", signInToken).replace("#2", bpmId);
        log.info("查看流程接口====instId=" + bpmId);
        return viewURL;
    }

    /**
     * 发起流程
     */
    public void sendContractAdd(BcrmContractInfoDto conDto, String name) {
        // Blocks a new start only when the stored workflow row exists and has status 1 (pending);
        // a row in status 2 or 3, or no stored id, lets a new workflow start.
        String oldBpmId = conDto.getOuterBpmBusinessId();
        //判断合同是否存在流程且未完结
        if (StringUtils.isNotEmpty(oldBpmId)) {
            BcrmContractBpm bcrmContractBpm = bcrmContractBpmDao.selectByBpmBusinessId(oldBpmId);
            //判断合同流程是否在审核中
            if (bcrmContractBpm != null && bcrmContractBpm.getBpmStatus() == 1) {
                log.error("合同存在流程信息，无法新建流程");
                throw new BusinessException("合同存在流程信息，无法新建流程");
            }
        }
        // The log begins as success (1) and is set to 0 only when a BusinessException is caught,
        // with the exception text kept as the return value for the later rethrow.
        SysThirdApiLog apiLog = new SysThirdApiLog();// 调用泛微接口时使用
        apiLog.setReqSuccess(1);
        List<SysFile> fileList = sysFileServiceInter.getFilesByFileId(conDto.getContractFile());// 合同电子化附件
        String sysLoacl = sysParamServiceInter.getParamValueByTypeIdAndValueId(9010050005L, 1L, conDto.getEnterpriseId());
        // Fetched outside the try block, so a failed user lookup throws straight out without
        // writing an API log entry.
        JSONObject userJson = getUserJson();// 获取当前登录人信息
        try {
            // The remark is passed both as first argument and as remark; mode 0 here and 1 in
            // sendContractUpdate tell FlowRequestUtil to start or resubmit.
            String bpmId = FlowRequestUtil.request(name, userJson, conDto, fileList, name, 0, apiLog, sysLoacl);
            // An empty id skips the workflow row and contract update, yet the call is still logged
            // as successful.
            if (StringUtils.isNotEmpty(bpmId)) {
                bpmAddOrUpdate(conDto, bpmId);
            }
        } catch (BusinessException e) {
            apiLog.setReqSuccess(0);
            apiLog.setReqReturn(e.getErrorInfo());
            log.error(e.getErrorInfo(), e);
        }
        apiLog.setReqMode(EnumReqMode.BPM_SEND.getReqMode());
        apiLog.setReqName("流程发起");
        // The log is written before rethrowing so failed requests are recorded too; conDto.getId()
        // must be non-null here.
        insertSysThirdApiLog(apiLog, conDto.getId().toString());
        if (apiLog.getReqSuccess() == 0) {
            throw new BusinessException(apiLog.getReqReturn());
        }
    }

    /**
     * 发起流程-OA流水合同
     */
    public String sendContractAddForYinfenFW(BcrmContractInfoDto conDto, String remark) {
        // Same guard, logging and rethrow rules as sendContractAdd, but three more enterprise
        // parameters are read and the user is a local SysUserDto with no OA personnel lookup.
        String oldBpmId = conDto.getOuterBpmBusinessId();
        //判断合同是否存在流程且未完结
        if (StringUtils.isNotEmpty(oldBpmId)) {
            BcrmContractBpm bcrmContractBpm = bcrmContractBpmDao.selectByBpmBusinessId(oldBpmId);
            //判断合同流程是否在审核中
            if (bcrmContractBpm != null && bcrmContractBpm.getBpmStatus() == 1) {
                log.error("合同存在流程信息，无法新建流程");
                throw new BusinessException("合同存在流程信息，无法新建流程");
            }
        }
        SysThirdApiLog apiLog = new SysThirdApiLog();// 调用泛微接口时使用
        apiLog.setReqSuccess(1);
        List<SysFile> fileList = sysFileServiceInter.getFilesByFileId(conDto.getContractFile());// 合同电子化附件
        String sysLoacl = sysParamServiceInter.getParamValueByTypeIdAndValueId(9010050005L, 1L, conDto.getEnterpriseId());
        //泛微系统地址
        String fwFlowServerUrl = sysParamServiceInter.getParamValueByTypeIdAndValueId(2023062901L, 1L, conDto.getEnterpriseId());
        //泛微OA流程创建工作流工作流ID
        String createWorkflowId = sysParamServiceInter.getParamValueByTypeIdAndValueId(2023080201L, 1L, conDto.getEnterpriseId());
        //泛微OA流程创建工作流程表单名称
        String fieldFormName = sysParamServiceInter.getParamValueByTypeIdAndValueId(2023080201L, 2L, conDto.getEnterpriseId());
        SysUserDto userJson = getUserJsonForYinfengFW();// 获取当前登录人信息
        // Starts empty so the method returns an empty string when the request succeeds without an
        // id.
        String bpmId = "";
        try {
            bpmId = FlowRequestUtil.requestForYinfengFW(userJson, conDto, fileList, remark, 0, apiLog, sysLoacl,fwFlowServerUrl,createWorkflowId,fieldFormName);
            if (StringUtils.isNotEmpty(bpmId)) {
                bpmAddOrUpdate(conDto, bpmId);
            }
        } catch (BusinessException e) {
            apiLog.setReqSuccess(0);
            apiLog.setReqReturn(e.getErrorInfo());
            log.error(e.getErrorInfo(), e);
        }
        apiLog.setReqMode(EnumReqMode.BPM_SEND.getReqMode());
        apiLog.setReqName("流程发起");
        insertSysThirdApiLog(apiLog, conDto.getId().toString());
        if (apiLog.getReqSuccess() == 0) {
            throw new BusinessException(apiLog.getReqReturn());
        }
        return bpmId;
    }

    /**
     * 流程重新提交
     */
    public void sendContractUpdate(BcrmContractInfoDto conDto, String remark) {
        // Resubmission needs an existing workflow id but does not check its status, sends no
        // attachments, and creates no new workflow row or contract update.
        String oldBpmId = conDto.getOuterBpmBusinessId();
        //判断合同是否存在流程
        if (StringUtils.isEmpty(oldBpmId)) {
            log.error("合同不存在流程信息，无法重新提交流程");
            throw new BusinessException("合同不存在流程信息，无法重新提交流程");
        }
        SysThirdApiLog apiLog = new SysThirdApiLog();
        apiLog.setReqSuccess(1);
        String sysLoacl = sysParamServiceInter.getParamValueByTypeIdAndValueId(9010050005L, 1L, conDto.getEnterpriseId());
        JSONObject userJson = getUserJson();
        try {
            // The stored workflow id takes the place the remark fills when starting, so the OA
            // side resubmits that workflow.
            FlowRequestUtil.request(conDto.getOuterBpmBusinessId(), userJson, conDto, null, remark, 1, apiLog, sysLoacl);
        } catch (BusinessException e) {
            apiLog.setReqSuccess(0);
            apiLog.setReqReturn(e.getErrorInfo());
            log.error(e.getMessage(), e);
        }
        apiLog.setReqMode(EnumReqMode.BPM_SEND.getReqMode());
        // Logged under the same mode and request name as a start, so resubmissions are not told
        // apart in the API log.
        apiLog.setReqName("流程发起");
        insertSysThirdApiLog(apiLog, conDto.getId().toString());
        if (apiLog.getReqSuccess() == 0) {
            throw new BusinessException(apiLog.getReqReturn());
        }
    }

    /**
     * Stores a new workflow row for bpmId and points the contract at it with outer flow status 1.
     */
    private void bpmAddOrUpdate(BcrmContractInfoDto conDto, String bpmId) {
        BcrmContractBpm conBpm = initContractBpm(conDto);
        conBpm.setBpmBusinessId(bpmId);
        conBpm.setBpmUrl(conDto.getOuterBpmFormUrl());
        bcrmContractBpmDao.insert(conBpm);
        BcrmContractInfo conInfo = new BcrmContractInfo();
        conInfo.setId(conDto.getId());
        conInfo.setOuterBpmBusinessId(bpmId);
        conInfo.setOuterBpmFlowStatus(1);
        // Kinds 1 and 2 (add, renew) move the contract to check status 1; kinds 3 and 4 leave
        // check status unset on the update object.
        switch (conDto.getOuterBpmKind()) {
            case 1:
                conInfo.setCheckStatus(1);
                break;
            case 2:
                conInfo.setCheckStatus(1);
                break;
            case 3:
                break;
            case 4:
                break;
            default:
                throw new BusinessException("未知的流程类型，流程操作失败!");
        }
        // Mirrors the id into mainTableId, as handleLogic also does, before each updateSelective
        // call on contracts.
        conInfo.setMainTableId(conInfo.getId());
        contractDao.updateSelective(conInfo);
        // 记录流程日志
        contractUtil.addContractLog(conBpm);
    }

    /**
     * The new row starts as pending (status 1) with equal create and change times, credited to the
     * session user.
     */
    private BcrmContractBpm initContractBpm(BcrmContractInfoDto conDto) {
        BcrmContractBpm conBpm = new BcrmContractBpm();
        conBpm.setContractId(conDto.getId());
        conBpm.setBpmStatus(1);// 1:待审批,2:已通过,3:已取消

        conBpm.setCreateUserId(SessionUtil.getUserId());
        conBpm.setCreateUserName(contractUtil.getUserNameById(conBpm.getCreateUserId()));
        conBpm.setCreateDateTime(new Date());
        conBpm.setChangeDateTime(conBpm.getCreateDateTime());
        conBpm.setBusinessType(conDto.getOuterBpmKind());
        // 记录合同变更表id
        if (conDto.getOuterBpmKind() != null && conDto.getOuterBpmKind() == 3) {
            BcrmContractChange bcrmContractChange = contractChangeDao.selectLastChangeByContractId(conDto.getId());
            conBpm.setContractChangeId(bcrmContractChange.getId());
        }
        return conBpm;
    }

    /**
     * 记录请求泛微接口日志
     */
    private void insertSysThirdApiLog(SysThirdApiLog apiLog, String contractId) {
        // The contract id is stored as the business number and the request time is the moment of
        // logging, not of the OA call.
        apiLog.setBusinessNo(contractId);
        apiLog.setReqDate(new Date());
        sysThirdApiLogServiceInter.addLog(apiLog);
    }

    /**
     * Two lookups must succeed: the local user for the session, then the OA personnel record for
     * that user's account; either null result throws BusinessException.
     */
    private JSONObject getUserJson() {
        // 获取当前登录人信息
        SysUser loginUser = sysUserServiceInter.getUserByUserId(SessionUtil.getUserId());
        if (loginUser == null) {
            throw new BusinessException("获取当前登录用户信息失败！");
        }
        logger.info("当前登录人账号：" + loginUser.getAccount());
        JSONObject userJson = FanWeiOaUtil.getUserListInfo(loginUser.getAccount()); // 调用泛微接口查询泛微系统人员
        if (userJson == null) {
            throw new BusinessException("调用获取泛微人员信息接口失败！");
        }
        return userJson;
    }

    /**
     * 获取当前登录人信息-OA流水合同
     */
    private SysUserDto getUserJsonForYinfengFW() {
        // 获取当前登录人信息
        SysUserDto loginUser = sysUserServiceInter.getSysUserDtoByUserId(SessionUtil.getUserId());
        // Only the local lookup is done here; a null user throws BusinessException.
        if (loginUser == null) {
            throw new BusinessException("获取当前登录用户信息失败！");
        }
        logger.info("当前登录人账号：" + loginUser.getAccount());
        return loginUser;
    }


    /**
     * Loads the contract and its current workflow row, lets the mode's handler change the
     * contract's status fields in memory, and saves them only if the handler returned an empty
     * string.
     */
    private String handleLogic(String btid, String boid, JSONObject data, int type) {
        log.info("开始处理发起流程回调");
        try {
            // boid must be a numeric contract id; a non-numeric value throws
            // NumberFormatException, which the catch below turns into the returned message.
            BcrmContractInfoDto contract = contractDao.selectById(Long.parseLong(boid));
            if (contract == null || contract.getId() == null) {
                log.error("未查询到对应的合同记录");
                return "未查询到对应的合同记录";
            }
            // The row is found by the contract's current outer workflow id, not by any id in the
            // callback, so the callback always applies to the contract's latest workflow.
            BcrmContractBpm bcrmContractBpm = bcrmContractBpmDao.selectByBpmBusinessId(contract.getOuterBpmBusinessId());
            if (bcrmContractBpm == null) {
                log.error("未查询到对应的流程记录");
                return "未查询到对应的流程记录";
            }
            String result = "";
            // Only this btid is handled; other members of FlowSign.SIGN_LIST get an error reply
            // and cause no writes.
            if (!"LongXin_BriraDor_HT_XZ".equals(btid)) {
                log.error("传入参数的业务id错误!");
                return "传入参数的业务id错误!";
            } else {
                if (type == 0) {
                    result = handlerSend(data, contract, bcrmContractBpm);
                } else if (type == 1) {
                    result = handlerCheck(data, contract, bcrmContractBpm);
                } else if (type == 2) {
                    result = handlerClose(data, contract, bcrmContractBpm);
                }
            }
            // A handler message stops processing before anything is written.
            if (StringUtils.isNotEmpty(result)) {
                return result;
            }
            // 更新合同流程状态和合同状态
            bcrmContractBpm.setBpmStatus(contract.getBpmStatus());
            bcrmContractBpm.setChangeDateTime(new Date());
            bcrmContractBpmDao.updateByPrimaryKeySelective(bcrmContractBpm);
            // A fresh DTO carries only the status fields, so the other fields loaded on contract
            // are not written back from here.
            BcrmContractInfoDto updateCon = new BcrmContractInfoDto();
            updateCon.setId(contract.getId());
            updateCon.setOuterBpmFlowStatus(contract.getOuterBpmFlowStatus());
            updateCon.setIsChanging(contract.getIsChanging());
            updateCon.setCheckStatus(contract.getCheckStatus());
            updateCon.setBpmStatus(contract.getBpmStatus());
            updateCon.setContractState(contract.getContractState());
            updateCon.setMainTableId(updateCon.getId());
            contractDao.updateSelective(updateCon);

            // A renewal approved in handlerClose ends with check status 2, which triggers the
            // renewal status update; both getters must be non-null to unbox.
            if (bcrmContractBpm.getBusinessType() == 2 && contract.getCheckStatus() == 2) {
                // 更新续签流程状态
                bcrmContractInter.updateRenewStatusByRenew(contract);
            }
        } catch (Exception e) {
            // Any exception in the steps above becomes a returned message instead of propagating,
            // so the caller always receives a reply string.
            log.info("发起流程回调异常:" + e);
            return "发起流程回调异常:" + e.getMessage();
        }
        return "";
    }

    /**
     * 处理发起流程回调
     */
    private String handlerSend(JSONObject data, BcrmContractInfoDto contract, BcrmContractBpm bcrmContractBpm) {
        // A missing status is reported as an error and nothing is saved.
        String status = data.getString("status"); // 获取回调状态
        if (StringUtils.isEmpty(status)) {
            log.error("流程status为空！");
            return "流程status为空！";
        }
        // Only a passed workflow (status 2) is refused; a cancelled one (status 3) can still be
        // set back to pending.
        if (bcrmContractBpm.getBpmStatus() == 2) {//流程状态(1:待审批,2:已通过,3:已取消)
            log.error("当前流程已完结，处理发起流程回调失败！");
            return "当前流程已完结，处理发起流程回调失败！";
        }
        // On success the workflow becomes pending; kinds 1 and 2 also get check status 1, kind 3
        // is flagged as changing, and kind 4 changes only the workflow status.
        if ("success".equals(status)) {// 处理发起流程成功
            contract.setBpmStatus(1);
            // 1:合同新增流程,2:合同续签流程,3:合同变更流程,4:合同终止流程
            if (bcrmContractBpm.getBusinessType() == 1 || bcrmContractBpm.getBusinessType() == 2) {
                contract.setCheckStatus(1);

            } else if (bcrmContractBpm.getBusinessType() == 3) {
                contract.setIsChanging(1);
            }
            return "";
        } else {// 流程发起失败，
            log.error("流程失败：" + status);
            return "流程失败：" + status;
        }
    }

    /**
     * 处理流程审批回调
     */
    private String handlerCheck(JSONObject data, BcrmContractInfoDto contract, BcrmContractBpm bcrmContractBpm) {
        // A missing action is reported as an error and nothing is saved.
        String action = data.getString("action"); // 获取审批结果
        if (StringUtils.isEmpty(action)) {
            log.error("审批结果为空！");
            return "审批结果为空！";
        }
        if (bcrmContractBpm.getBpmStatus() == 2) {//流程状态(1:待审批,2:已通过,3:已取消)
            log.error("当前流程已完结，处理审核流程回调失败！");
            return "当前流程已完结，处理审核流程回调失败！";
        }
        // Approval is not applied from an audit callback; it takes effect only in handlerClose
        // when status is approved.
        if ("approve".equals(action)) {
            log.error("错误的回调类型！");
            return "错误的回调类型！";
        } else if ("reject".equals(action)) {// 审批退回（拒绝）
            contract.setBpmStatus(3);
            // 1:合同新增流程,2:合同续签流程,3:合同变更流程,4:合同终止流程
            if (bcrmContractBpm.getBusinessType() == 1 || bcrmContractBpm.getBusinessType() == 2) {
                contract.setCheckStatus(0);
            }
            contract.setOuterBpmFlowStatus(null);
        } else if ("withdraw".equals(action)) {// 泛微OA取回流程
            contract.setBpmStatus(3);
            // 1:合同新增流程,2:合同续签流程,3:合同变更流程,4:合同终止流程
            if (bcrmContractBpm.getBusinessType() == 1 || bcrmContractBpm.getBusinessType() == 2) {
                contract.setCheckStatus(0);
            }
            contract.setOuterBpmFlowStatus(0);
        }
        // Runs for every action that gets this far, including ones not matched above, so a change
        // workflow always stops being marked as changing.
        if (bcrmContractBpm.getBusinessType() == 3) {// 流程类型（1:合同新增流程,2:合同续签流程,3:合同变更流程,4:合同终止流程）
            contract.setIsChanging(0);
        }
        return "";
    }

    /**
     * 处理流程结束回调
     */
    private String handlerClose(JSONObject data, BcrmContractInfoDto contract, BcrmContractBpm bcrmContractBpm) {
        // A missing status is reported as an error and nothing is saved.
        String status = data.getString("status"); // 获取回调状态
        if (StringUtils.isEmpty(status)) {
            log.error("流程结束状态为空！");
            return "流程结束状态为空！";
        }
        if (bcrmContractBpm.getBpmStatus() == 2) {//流程状态(1:待审批,2:已通过,3:已取消)
            log.error("当前流程已完结，处理结束流程回调失败！");
            return "当前流程已完结，处理结束流程回调失败！";
        }
        // Approval passes the workflow (status 2), clears outer flow status, and records a history
        // entry under the contract's creator.
        if ("approved".equals(status)) {// 审批通过
            contract.setBpmStatus(2);
            contract.setOuterBpmFlowStatus(null);
            BcrmContractInfoRecord lr = new BcrmContractInfoRecord(contract.getId(), contract.getContractName(), new Date(), contract.getCreateUserId().toString(),
                    contract.getCreateUserName(), contract.getContractName(), "泛微OA流程审核");
            lr.setEnterpriseId(contract.getEnterpriseId());
            contractDao.insertRecord(lr);
            // 1:合同新增流程,2:合同续签流程,3:合同变更流程,4:合同终止流程
            if (bcrmContractBpm.getBusinessType() == 1 || bcrmContractBpm.getBusinessType() == 2) {
                contract.setCheckStatus(2);
            } else if (bcrmContractBpm.getBusinessType() == 3) {// 将合同变更表的状态修改为已生效并更新合同数据
                // Uses the change id stored when the workflow started; the change record must
                // still exist, or getContractId on the null result throws.
                BcrmContractChange bcrmContractChange = contractChangeDao.selectById(bcrmContractBpm.getContractChangeId());
                contractChangeServiceInter.handleAfterChangeInfo(bcrmContractChange.getContractId(), bcrmContractBpm.getContractChangeId(), bcrmContractChange.getEnterpriseId());
            } else if (bcrmContractBpm.getBusinessType() == 4) {// 合同终止流程审批完成添加修改合同状态
                // For example a contract in state 1 that finishes a termination workflow moves to
                // state 3, and a state change row records 1 to 3.
                String preState = contract.getContractState();
                contract.setContractState("3");
                // 记录合同状态变更轨迹
                addStateLog(contract.getId(), contract.getCreateUserId(), contract.getCreateUserName(), preState, 3, "泛微OA流程终止");
            }
        } else if ("rejected".equals(status)) {// 审批拒绝
            log.error("错误的回调类型！");
            return "错误的回调类型！";
        } else if ("canceled".equals(status)) {// 泛微OA发起人或创建者撤回流程
            contract.setBpmStatus(3);
            // 1:合同新增流程,2:合同续签流程,3:合同变更流程,4:合同终止流程
            if (bcrmContractBpm.getBusinessType() == 1 || bcrmContractBpm.getBusinessType() == 2) {
                contract.setCheckStatus(0);

            }
            contract.setOuterBpmFlowStatus(0);
        }
        // Applies to every status that gets this far, so a change workflow stops being marked as
        // changing.
        if (bcrmContractBpm.getBusinessType() == 3) {// 流程类型（1:合同新增流程,2:合同续签流程,3:合同变更流程,4:合同终止流程）
            contract.setIsChanging(0);
        }
        return "";
    }

    /**
     * 记录合同状态变更轨迹
     */
    private void addStateLog(Long id, Long userId, String userName, String preState, Integer curState, String remark) {
        // The same user is stored as both tracker and creator, and the two timestamps come from
        // separate Date calls.
        ContractContractStateChange stateChange = new ContractContractStateChange();
        stateChange.setContractId(id);
        stateChange.setTrackUserId(userId);
        stateChange.setTrackUserName(userName);
        stateChange.setTrackDate(new Date());
        stateChange.setPreContractState(preState);
        // curState arrives as an Integer and is stored as text, matching the String form of the
        // previous state.
        stateChange.setCurContractState(curState.toString());
        stateChange.setRemark(remark);
        stateChange.setCreateUserId(userId);
        stateChange.setCreateUserName(userName);
        stateChange.setCreateDate(new Date());
        contractContractStateChangeDao.insert(stateChange);
    }
}
