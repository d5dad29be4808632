/*
 * Starts, shows and withdraws approval workflows for contracts on an external BPM server over
 * HTTP, and mirrors their state in the contract and workflow tables. handleContractBpm dispatches
 * on the DTO's outer BPM kind to sendContractAdd, sendContractChange or sendContractEnd. Each of
 * these reloads the assembled contract, refuses to start while the contract's last workflow row
 * has status 1, builds a JSON envelope with its private builder and posts it; on code "0" it
 * stores the returned requestId, uploads attachments through handleFile, upserts a BcrmContractBpm
 * row and updates the contract. handleContractBpmReturn withdraws an instance and sets its row to
 * status 3, which the builders later read so they resend the earlier guid. Every server address is
 * the base URL from entry 1 of one parameter map plus a path constant, and every envelope or login
 * link carries a token from getToken: the user account and current time as JSON, DES-encrypted,
 * Base64 and URL-encoded.
 */
package com.brirador.service.bcrm;

import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.BcrmCollectionPlanInter;
import com.brirador.api.bcrm.BcrmContractResourcesServiceInter;
import com.brirador.api.bcrm.BcrmIsomerismBpmInter;
import com.brirador.api.sys.SysFileServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractChangeDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmContractResourceCategoryDao;
import com.brirador.dao.bcrm.contract.BcrmContractBpmDao;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.dto.common.SysFile;
import com.brirador.entity.bcrm.BcrmContractChange;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.contract.BcrmContractBpm;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.entity.sys.SysThirdApiLog;
import com.brirador.enums.bcrm.ContractEnum;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.DateTimeUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.TransformUtil;
import com.brirador.util.fanwei.security.IOUtils;
import com.brirador.util.http.HttpClientUtil;
import com.brirador.util.http.HttpHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.io.FileUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * Holds no mutable fields of its own beyond injected collaborators and the logger. Each call
 * builds its request, HTTP handler and log records in locals, and every call reads the current
 * user again from SessionUtil.
 */
@Service
public class BcrmIsomerismBpmServiceImpl implements BcrmIsomerismBpmInter {

    private static Logger logger = LoggerFactory.getLogger(BcrmIsomerismBpmServiceImpl.class);

    //发起流程
    private static final String CREATE_BPM = "/xy/workflow/create";

    //单点登录
    private static final String LOGIN_BPM = "/Portal/sso/login";

    //查看流程
    private static final String REVIEW_BPM = "/xy/workflow/getSheetUrl";

    //撤回流程
    private static final String FINISH_BPM = "/xy/workflow/finish";

    //上传附件
    private static final String UPLOAD_BPM = "/xy/workflow/upload";

    //删除附件
    private static final String REMOVE_BPM = "/xy/workflow/removeAttachment";


    /**
     * Supplies the BPM base address map (key 1 is read everywhere) and the display names of
     * receivables types for the collection plan tables.
     */
    @Autowired
    private SysParamServiceInter sysParamServiceInter;

    /**
     * Loads the assembled contract DTO, resolves user names and accounts from ids, and writes both
     * the contract workflow log and the third-party API log.
     */
    @Autowired
    private ContractUtil contractUtil;

    /**
     * Stores one workflow row per BPM instance, looked up by the server's requestId. This class
     * writes status 1 when an instance starts and 3 when it is withdrawn.
     */
    @Autowired
    private BcrmContractBpmDao bcrmContractBpmDao;


    /**
     * Updates the contract row's outer BPM id, flow status and check status after the server
     * accepts or withdraws an instance.
     */
    @Autowired
    private BcrmContractDao contractDao;

    /**
     * Returns the resource categories bound to a contract. Used for the resource table in
     * new-contract requests and for the before-change table in change requests.
     */
    @Autowired
    private BcrmContractResourcesServiceInter resourcesInter;

    /**
     * Resolves an attachment group id into the individual stored files that handleFile uploads.
     */
    @Autowired
    private SysFileServiceInter sysFileServiceInter;

    /**
     * Reads the contract's current collection plans, always with type 1 in this class, for the
     * plan tables and the fee-sum check.
     */
    @Autowired
    private BcrmCollectionPlanDao collectionPlanDao;

    /**
     * Gives the latest change record of a contract. Its id links the workflow row and the
     * after-change plans and resources.
     */
    @Autowired
    private BcrmContractChangeDao contractChangeDao;

    /**
     * Reads collection plans attached to a change record rather than to the contract, used for the
     * after-change table.
     */
    @Autowired
    private BcrmCollectionPlanInter bcrmCollectionPlanInter;

    /**
     * Reads the resource categories recorded under a change record, used for the after-change
     * resource table.
     */
    @Autowired
    private BcrmContractResourceCategoryDao bcrmContractResourceCategoryDao;

    /**
     * Gives access to the department service, whose third-party code fills the envelope's company
     * field and gates new-contract requests.
     */
    @Autowired
    private SystemRemoteHandle remoteHandle;


    /**
     * Entry point for starting a workflow. The send result decides success; on success the
     * returned object is replaced by the result of a view call, so the caller receives the sign-on
     * link map rather than the bare instance id.
     */
    @Override
    public Message handleContractBpm(BcrmContractInfoDto conInfoDto) {
        Message msg = new Message();
        Map<Integer, String> bpmParam = sysParamServiceInter.getParamMapForValueId(2023020801L,conInfoDto.getEnterpriseId());
        if(conInfoDto == null || conInfoDto.getOuterBpmKind() == null){
            msg.setErrMessage("未获取到流程参数！");
            return msg;
        }
        logger.info("conInfoDto参数："+conInfoDto.toString());
        logger.info("操作类型（{}）",conInfoDto.getOuterBpmKind());
        // Cases 1 and 2 share one branch through fall-through, so a new contract and a renewal
        // both go to sendContractAdd, which may itself switch the kind to 2. Any other kind leaves
        // msg as the fresh Message built above.
        switch (conInfoDto.getOuterBpmKind()){
            case 1:
                //合同新增
            case 2:
                // 续签
                msg = sendContractAdd(conInfoDto,bpmParam);
                break;
            case 3:
                //合同变更
                msg =  sendContractChange(conInfoDto,bpmParam);
                break;
            case 4:
                //合同终止
                msg =  sendContractEnd(conInfoDto,bpmParam);
                break;
            default:
                break;
        }
        // Waits two seconds before the view call so the new instance has time to become visible on
        // the server. The view call may wait and retry once more on its own.
        if(msg.isSuccess()){
            try {
                Thread.sleep(2000);
                logger.info("线程sleep两秒");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The senders put the requestId into obj on success. If obj is empty, the id already
            // on the DTO is used so the view still targets some instance.
            String bpmId = msg.getObj() != null ? msg.getObj().toString() : conInfoDto.getOuterBpmBusinessId();
            conInfoDto.setOuterBpmBusinessId(bpmId);
            logger.info("获取流程bpmId:"+bpmId);
            // isOnce = 1 allows handleContractBpmView one delayed retry. Its obj (a map holding
            // bpmUrl, or nothing on failure) overwrites the instance id in the reply.
            Message msgView = handleContractBpmView(conInfoDto,1);
            msg.setObj(msgView.getObj());
        }
        return msg;
    }

    /**
     * Starts a change workflow. The contract must have a change record, and no instance of it may
     * still be in approval. The server's requestId becomes the contract's outer BPM id and the
     * stored workflow row's key.
     */
    @Override
    public Message sendContractChange(BcrmContractInfoDto conDto,Map<Integer, String> bpmParam){
        Message msg = new Message();
        SysThirdApiLog apiLog = new SysThirdApiLog();
        apiLog.setReqSuccess(0);
        // Captured before conDto is replaced by the reloaded record, so the caller's kind can be
        // put back on the fresh DTO afterwards.
        int outerBpmKind = conDto.getOuterBpmKind();
        BcrmContractInfoDto search = new BcrmContractInfoDto();
        search.setId(conDto.getId());
        search.setEnterpriseId(conDto.getEnterpriseId());
        conDto = contractUtil.queryAssembledContractInfoByIdWith(search);
        // Starts as a blank record so the builder and the later guid copy always have an object,
        // even when the contract has never had a workflow. A lookup that finds nothing is replaced
        // by a blank record as well.
        BcrmContractBpm preBpm = new BcrmContractBpm();
        if(conDto.getOuterBpmBusinessId() != null) {
            //查询是否有未完成的审批流程
            preBpm = bcrmContractBpmDao.selectByBpmBusinessId(conDto.getOuterBpmBusinessId());
            // Status 1 marks an instance still in approval. Starting a second one is refused by an
            // exception thrown before any request is sent.
            if(preBpm != null && preBpm.getBpmStatus() == 1){
                throw new BusinessException("-100","该合同目前仍有流程在审批中，不允许同时发起多条流程！");
            }
            if(preBpm == null){ preBpm = new BcrmContractBpm(); }
        }

        //获取合同变更的所有参数
        BcrmContractChange bcrmContractChange =  contractChangeDao.selectLastChangeByContractId(conDto.getId());
        if(bcrmContractChange == null){
            throw new BusinessException("-100","未查询到该合同的变更信息！");
        }

        conDto.setOuterBpmKind(outerBpmKind);
        // Prepared before the call because the contract log below is written on every path. The
        // row is inserted only when the server accepts and no row with the same requestId exists.
        BcrmContractBpm conBpm = new BcrmContractBpm();
        conBpm.setContractId(conDto.getId());
        conBpm.setBpmStatus(1);
        conBpm.setCreateUserId(SessionUtil.getUserId());
        conBpm.setCreateUserName(contractUtil.getUserNameById(conBpm.getCreateUserId()));
        conBpm.setCreateDateTime(new Date());
        conBpm.setChangeDateTime(conBpm.getCreateDateTime());
        conBpm.setContractChangeId(bcrmContractChange.getId());
        conBpm.setBusinessType(conDto.getOuterBpmKind());

        // Stays empty for contract kinds outside the service and multi-manage groups. The request
        // is still posted with that empty body.
        String reqParams  = new String();
        logger.info("合同类型（{}）",conDto.getContractKind());
        if(ContractEnum.CONTRACT_SERVICE.contains(conDto.getContractKind()) || ContractEnum.CONTRACT_MULTI_MANAGE.contains(conDto.getContractKind())){
            // Besides building the body, the builder writes a new guid into preBpm unless preBpm
            // is a withdrawn row (status 3) that already has one. Either way preBpm's guid ends up
            // being the one sent, and it is copied onto the stored row below.
            reqParams = getConChangeReqParam(conDto,bcrmContractChange,preBpm);
            logger.info(">>> reqParam: "+reqParams);
        }

        apiLog.setReqParam(reqParams);
        String serverUrl = bpmParam.get(1)+CREATE_BPM;
        HttpHandler handler = new HttpHandler(serverUrl, "POST");
        handler.setContentType("application/json;charset=utf-8");
        handler.setRequestParam(reqParams);
        HttpClientUtil.connect(handler);
        logger.info(">>> handler: " +handler);
        // Only HTTP 200 reaches the parser. Any other status records the handler's response
        // message as both the logged return and the error text.
        if(handler.getResponseCode() == 200){
            try {
                JSONObject result = JSONObject.parseObject(handler.getResponseText());
                if(result != null) {
                    String code = result.getString("code");
                    // The server signals acceptance with code "0" and returns the new instance id
                    // as requestId. Any other code puts the server's message into the error.
                    if ("0".equals(code)) {
                        String bpmId = result.getString("requestId");
                        conDto.setOuterBpmBusinessId(bpmId);
                        // BusinessException is unchecked, so this is caught by the catch below,
                        // and the caller gets an error message rather than an exception. The DTO
                        // already carries the blank id at this point.
                        if(StringUtil.isBlank(bpmId)){
                            throw new BusinessException("-100","调用bpm流程发起接口成功，未获取到流程实例号！");
                        }
                        // Attachments are uploaded only when the contract references a non-zero
                        // file group. handleFile returns a fresh Message that replaces msg, which
                        // is why obj is set only afterwards.
                        if(conDto.getContractFile() != null && conDto.getContractFile() != 0){
                            msg = handleFile(bpmId,conDto.getContractFile(),bpmParam.get(1));
                        }
                        conBpm.setBpmBusinessId(bpmId);
                        apiLog.setReqSuccess(1);
                        // 判断合同审批流是否存在，存在更新，不存在新增
                        BcrmContractBpm conBpmPre = bcrmContractBpmDao.selectByBpmBusinessId(bpmId);
                        if (conBpmPre != null) {
                            conBpmPre.setBpmStatus(1);
                            conBpmPre.setChangeDateTime(new Date());
                            conBpmPre.setGuid(preBpm.getGuid());
                            bcrmContractBpmDao.updateByPrimaryKeySelective(conBpmPre);
                        }else {
                            conBpm.setGuid(preBpm.getGuid());
                            conBpm.setBpmStatus(1);
                            bcrmContractBpmDao.insert(conBpm);
                        }
                        // 修改合同状态为变更中
                        BcrmContractInfo conInfo = new BcrmContractInfo();
                        conInfo.setId(conDto.getId());
                        conInfo.setOuterBpmBusinessId(bpmId);
                        conInfo.setOuterBpmFlowStatus(1);
                        conDto.setIsChanging(1);
                        conInfo.setMainTableId(conInfo.getId());
                        contractDao.updateSelective(conInfo);
                        msg.setObj(bpmId);
                    } else {
                        String errorMsg = result.getString("message");
                        msg.setErrMessage("调用bpm流程发起接口失败，" + errorMsg);
                    }
                }
            }catch (Exception e){
                apiLog.setReqReturn(handler.getResponseText());
                msg.setErrMessage("调用bpm流程发起接口成功，返回报文解析错误："+e.getMessage());
            }
        }else {
            apiLog.setReqReturn(handler.getResponseMsg());
            msg.setErrMessage("调用bpm流程发起接口失败,"+handler.getResponseMsg());
        }
        //保存合同bpm日志信息
        contractUtil.addContractLog(conBpm);
        contractUtil.addBpmApiLog(apiLog,conBpm.getContractId().toString(),handler);

        return msg;
    }

    /**
     * Builds the change envelope. The form holds the old and new fee and dates, an optional
     * before/after resource table for multi-manage contracts, and before/after collection plan
     * tables. It also chooses the guid and stores it into the passed workflow record.
     */
    private String getConChangeReqParam(BcrmContractInfoDto conDto, BcrmContractChange bcrmContractChange,BcrmContractBpm conBpm) {
        JSONObject formMap = new JSONObject();

        BigDecimal contractFee = BigDecimal.ZERO;
        if(conDto.getContractFee() != null){
            contractFee = conDto.getContractFee();
        }
        BigDecimal performanceBond = BigDecimal.ZERO;
        if (conDto.getPerformanceBond() != null){
            performanceBond = conDto.getPerformanceBond();
        }
        BigDecimal rate = BigDecimal.ZERO;
        // The bond ratio is bond ÷ fee at 4 decimals, rounded half up, and stays zero when the fee
        // is zero or missing. For example, fee 200000 and bond 10000 give 0.0500.
        if (contractFee.compareTo(BigDecimal.ZERO)>0){
            rate = performanceBond.divide(contractFee, 4, BigDecimal.ROUND_HALF_UP);

        }
        //获取当前登录用户ID
        Long localUserId = SessionUtil.getUserId();
        // A session user id of 0 is replaced with 1, so the initiator field and the account lookup
        // always get a non-zero id. The same substitution appears in every method that needs the
        // current user.
        if (localUserId == 0) {
            localUserId = 1L;
        }
        formMap.put("ProcessInitiator",localUserId);
        formMap.put("Organization",conDto.getCompanyName());
        formMap.put("ProjectName",conDto.getProjectName());
        formMap.put("projguid",conDto.getProjectCode());
        formMap.put("ContractName",conDto.getContractName());
        formMap.put("ContractNo",conDto.getContractNo());
        // ContractFee carries the amount from the change record, and OldContractFee the contract's
        // current amount (zero when missing).
        formMap.put("ContractFee",bcrmContractChange.getContractFee());
        formMap.put("OldContractFee",contractFee);
        // Contractlb is 2 for service contracts and 1 for any other kind. Contractsx is 3 for a
        // change, matching 1 in the new-contract builder and 4 in the termination builder.
        formMap.put("Contractlb",ContractEnum.CONTRACT_SERVICE.contains(conDto.getContractKind()) ? 2 : 1);
        formMap.put("Contractsx",3);
        formMap.put("ContractType",1);
        formMap.put("ContractStartDate", DateTimeUtil.format(conDto.getStartDate(),"yyyy-MM-dd"));
        formMap.put("ContractEndDate", DateTimeUtil.format(conDto.getEndDate(),"yyyy-MM-dd"));
        formMap.put("NewContractStartDate", DateTimeUtil.format(bcrmContractChange.getStartDate(),"yyyy-MM-dd"));
        formMap.put("NewContractEndDate", DateTimeUtil.format(bcrmContractChange.getEndDate(),"yyyy-MM-dd"));
        formMap.put("PerformanceBond",performanceBond);
        // ContractModel is sent as "1" only when the model is 1 and "0" for any other value. The
        // key is left out entirely when the model is null.
        if(conDto.getContractModel() != null){
            formMap.put("ContractModel", conDto.getContractModel() == 1 ? "1" : "0");
        }
        formMap.put("PerformanceBondProportion",rate);
        formMap.put("ChanceRemark",bcrmContractChange.getChangeDescription());
        // The resource tables are built only for multi-manage contracts. "Before" comes from the
        // contract's current resources, "after" from those recorded under the change id.
        if(ContractEnum.CONTRACT_MULTI_MANAGE.contains(conDto.getContractKind())){
            List<Map<String, Object>> resourceTable = new ArrayList<>();
            List<Map<String, Object>> resourceTableAfter = new ArrayList<>();
            ContractResourceCategoryDto resourceSearch = new ContractResourceCategoryDto();
            resourceSearch.setContractId(conDto.getId());
            resourceSearch.setEnterpriseId(conDto.getEnterpriseId());
            List<ContractResourceCategoryDto> contractResources = resourcesInter.getContractResourcesInfoByContractId(resourceSearch);
            for (ContractResourceCategoryDto contractResource : contractResources) {
                HashMap<String, Object> resource = new HashMap<>();
                resource.put("BeforeChangeResourceType",contractResource.getResourcesCategoryName());
                // Counts resources in a comma-separated id list as commas + 1, and a blank list
                // still counts as 1. For example, "11,12,15" has two commas and gives 3.
                int num = 1;
                if (StringUtil.isNotBlank(contractResource.getResourcesDetailsId())) {
                    num = StringUtil.getStrCount(contractResource.getResourcesDetailsId(), ",") + 1;
                }
                resource.put("BeforeChangeResourceNum", num);
                resourceTable.add(resource);
            }
            formMap.put("BeforeChangeResourceTable",resourceTable);

            ContractResourceCategoryDto searchAfter = new ContractResourceCategoryDto();
            searchAfter.setContractChangeId(bcrmContractChange.getId());
            List<ContractResourceCategoryDto> bpmContractResourceCategoryDtos = bcrmContractResourceCategoryDao.selectContractResourcesByContractChangeId(searchAfter);
            for (ContractResourceCategoryDto contractResource : bpmContractResourceCategoryDtos) {
                HashMap<String, Object> resourceAfter = new HashMap<>();
                resourceAfter.put("AfterChangeResourceType",contractResource.getResourcesCategoryName());
                int num = 1;
                if (StringUtil.isNotBlank(contractResource.getResourcesDetailsId())) {
                    num = StringUtil.getStrCount(contractResource.getResourcesDetailsId(), ",") + 1;
                }
                resourceAfter.put("AfterChangeResourceNum", num);
                resourceTableAfter.add(resourceAfter);
            }
            formMap.put("AfterChangeResourceTable",resourceTableAfter);
        }
        //变更前
        List<BcrmCollectionPlanDto> conPlanList = collectionPlanDao.selectContractCollectionPlanByContractId(conDto.getId(),1);
        if(conPlanList != null && !(conPlanList.isEmpty())){
            List<Map<String, Object>> shouldChargeList = new ArrayList<>( );
            for(BcrmCollectionPlanDto planDto : conPlanList){

                Map<String, Object> chargeMap = new HashMap<>(6);
                chargeMap.put("BeforeChangeChargeProject",planDto.getPayService());

                // Missing charge dates are replaced with today on the plan object itself, so the
                // request shows the current date rather than an empty value.
                if (planDto.getThisChargeStartDate() == null) {
                    planDto.setThisChargeStartDate(new Date());
                }

                if (planDto.getThisChargeEndDate() == null) {
                    planDto.setThisChargeEndDate(new Date());
                }

                chargeMap.put("BeforeChangeCollectionPlanDate", DateTimeUtil.format(planDto.getCollectionPlanDate(),"yyyy-MM-dd"));
                chargeMap.put("BeforeChangeThisChargeStartDate", DateTimeUtil.format(planDto.getThisChargeStartDate(),"yyyy-MM-dd"));
                chargeMap.put("BeforeChangeThisChargeEndDate", DateTimeUtil.format(planDto.getThisChargeEndDate(), "yyyy-MM-dd"));
                // Amounts are sent as plain strings (no exponent), and a BigDecimal zero is sent
                // when the value is missing.
                chargeMap.put("BeforeChangeMoneyAmount",planDto.getCollectionPlanFee() != null ? planDto.getCollectionPlanFee().toPlainString() : BigDecimal.ZERO);
                chargeMap.put("BeforeChangePaidBalance",planDto.getPaidBalance() != null ? planDto.getPaidBalance().toPlainString() : BigDecimal.ZERO);
                chargeMap.put("BeforeChangeRemark",planDto.getRemark());
                shouldChargeList.add(chargeMap);
            }
            formMap.put("BeforeChangeCollectionPlanTable", shouldChargeList);
        }else {
            // With no plans, the table key holds an empty JSON object rather than an empty array.
            // The after-change table below follows the same rule.
            formMap.put("BeforeChangeCollectionPlanTable", new HashMap<>(1));
        }
        //变更后
        BcrmCollectionPlanDto bcrmCollectionPlanDto = new BcrmCollectionPlanDto();
        bcrmCollectionPlanDto.setContractChangeId(bcrmContractChange.getId());
        bcrmCollectionPlanDto.setCollectionPlanType(1);
        bcrmCollectionPlanDto.setEnterpriseId(conDto.getEnterpriseId());

        List<BcrmCollectionPlanDto> afterCollectionPlan = bcrmCollectionPlanInter.getBpmContractCollectionPlanByList(bcrmCollectionPlanDto);
        if(afterCollectionPlan != null && !(afterCollectionPlan.isEmpty())){
            List<Map<String, Object>> afterShouldChargeList = new ArrayList<>( );
            for(BcrmCollectionPlanDto planDto : afterCollectionPlan){

                Map<String, Object> chargeMap = new HashMap<>(6);
                chargeMap.put("AfterChangeChargeProject",planDto.getPayService());

                if (planDto.getThisChargeStartDate() == null) {
                    planDto.setThisChargeStartDate(new Date());
                }

                if (planDto.getThisChargeEndDate() == null) {
                    planDto.setThisChargeEndDate(new Date());
                }
                chargeMap.put("AfterChangeCollectionPlanDate", DateTimeUtil.format(planDto.getCollectionPlanDate(),"yyyy-MM-dd"));
                chargeMap.put("AfterChangeThisChargeStartDate", DateTimeUtil.format(planDto.getThisChargeStartDate(),"yyyy-MM-dd"));
                chargeMap.put("AfterChangeThisChargeEndDate", DateTimeUtil.format(planDto.getThisChargeEndDate(), "yyyy-MM-dd"));
                chargeMap.put("AfterChangeMoneyAmount",planDto.getCollectionPlanFee() != null ? planDto.getCollectionPlanFee().toPlainString() : BigDecimal.ZERO);
                chargeMap.put("AfterChangePaidBalance",planDto.getPaidBalance() != null ? planDto.getPaidBalance().toPlainString() : BigDecimal.ZERO);
                chargeMap.put("AfterChangeRemark",planDto.getRemark());
                afterShouldChargeList.add(chargeMap);
            }
            formMap.put("AfterChangeCollectionPlanTable", afterShouldChargeList);
        }else {
            formMap.put("AfterChangeCollectionPlanTable", new HashMap<>(1));
        }


        // The multi-manage kind selects the resource variant of the bill name and workflow code,
        // and every other kind selects the service variant.
        String billname = ContractEnum.CONTRACT_MULTI_MANAGE.contains(conDto.getContractKind()) ? "物业系统资源合同变更" : "物业系统服务合同变更";
        String workflowCode = ContractEnum.CONTRACT_MULTI_MANAGE.contains(conDto.getContractKind()) ? "BriraDor_HTGL_ZYHTBG" : "BriraDor_HTGL_FWHTBG";
        // A new guid is workflow code, contract id and the 14-digit current time joined by
        // underscores. For example, contract 57 gives the code, then _57_, then yyyyMMddHHmmss.
        String guid = workflowCode + "_" + conDto.getId() +"_"+ DateTimeUtil.format(new Date(),"yyyyMMddHHmmss");
        // A row withdrawn by handleContractBpmReturn (status 3) with a stored guid makes the
        // server see the same guid again. Callers always pass a non-null record, so the else
        // branch can write the new guid into it for the caller to persist.
        if(conBpm != null && conBpm.getBpmStatus() != null && conBpm.getBpmStatus() == 3 && conBpm.getGuid() != null){
            //若流程被撤销，则使用原有guid生成流程
            guid = conBpm.getGuid();
        }else {
            //若为新流程，则放入conBpm数据库中
            conBpm.setGuid(guid);
        }

        // Envelope fields around the form: fixed module, operation and source system values, the
        // company's third-party code (empty when the department is not found), an upload flag of 1
        // when a non-zero file group exists, and the initiator's account.
        JSONObject requestMap = new JSONObject();
        requestMap.put("billname",billname);
        requestMap.put("bosType","");
        requestMap.put("workflowCode",workflowCode);

        SysDepartment department = remoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(conDto.getCompanyId(), conDto.getEnterpriseId());
        requestMap.put("company",department == null ? "" : department.getThirdPartCode());
        requestMap.put("guid",guid);
        requestMap.put("mappingID","");
        requestMap.put("module","M0015");
        requestMap.put("opType","save");
        requestMap.put("isuploadfile",conDto.getContractFile() != null && conDto.getContractFile() != 0 ? 1 : 0);
        requestMap.put("sourceSystem","WYXT");
        String account = contractUtil.getUserAccountById(localUserId);

        requestMap.put("userCode",account);
        requestMap.put("data",formMap);
        //添加Token
        requestMap.put("token",getToken());

        return requestMap.toJSONString();
    }

    /**
     * Starts a termination workflow. The flow matches sendContractChange: reload, pending-instance
     * check, build, post, upsert and contract update. It needs no change record, and it first
     * requires an approved contract in execution.
     */
    @Override
    public Message sendContractEnd(BcrmContractInfoDto conDto,Map<Integer, String> bpmParam) {
        Message msg = new Message();
        SysThirdApiLog apiLog = new SysThirdApiLog();
        apiLog.setReqSuccess(0);
        int outerBpmKind = conDto.getOuterBpmKind();
        BcrmContractInfoDto search = new BcrmContractInfoDto();
        search.setId(conDto.getId());
        search.setEnterpriseId(conDto.getEnterpriseId());
        conDto = contractUtil.queryAssembledContractInfoByIdWith(search);
        // Termination is allowed only when contractState is "1" and checkStatus is 2. Otherwise an
        // exception is thrown before any lookup or request.
        if(!("1".equals(conDto.getContractState())) || conDto.getCheckStatus() != 2){
            throw new BusinessException("-100","未审核、审核中以及非执行中的合同不允许进行终止操作！");
        }
        BcrmContractBpm preBpm = new BcrmContractBpm();
        if(conDto.getOuterBpmBusinessId() != null) {
            //查询是否有未完成的审批流程
            preBpm = bcrmContractBpmDao.selectByBpmBusinessId(conDto.getOuterBpmBusinessId());
            if(preBpm != null && preBpm.getBpmStatus() == 1){
                throw new BusinessException("-100","该合同目前仍有流程在审批中，不允许同时发起多条流程！");
            }
            if(preBpm == null){ preBpm = new BcrmContractBpm(); }
        }
        conDto.setOuterBpmKind(outerBpmKind);
        BcrmContractBpm conBpm = new BcrmContractBpm();
        conBpm.setContractId(conDto.getId());
        conBpm.setBpmStatus(1);
        conBpm.setCreateUserId(SessionUtil.getUserId());
        conBpm.setCreateUserName(contractUtil.getUserNameById(conBpm.getCreateUserId()));
        conBpm.setCreateDateTime(new Date());
        conBpm.setChangeDateTime(conBpm.getCreateDateTime());
        conBpm.setBusinessType(conDto.getOuterBpmKind());
        String reqParams  = new String();

        logger.info("合同类型（{}）",conDto.getContractKind());
        if(ContractEnum.CONTRACT_SERVICE.contains(conDto.getContractKind()) || ContractEnum.CONTRACT_MULTI_MANAGE.contains(conDto.getContractKind())){
            // The builder also rejects partly collected or partly invoiced plans and a plan sum
            // that differs from the contract fee. Those exceptions propagate to the caller,
            // because they are thrown outside the try below.
            reqParams = getConStopReqParam(conDto,preBpm);
            logger.info(">>> reqParam: "+reqParams);
        }
        apiLog.setReqParam(reqParams);
        String serverUrl = bpmParam.get(1) + CREATE_BPM;
        HttpHandler handler = new HttpHandler(serverUrl, "POST");
        handler.setContentType("application/json;charset=utf-8");
        handler.setRequestParam(reqParams);
        HttpClientUtil.connect(handler);

        logger.info(">>> handler: " +handler);
        if(handler.getResponseCode() == 200){
            try {
                JSONObject result = JSONObject.parseObject(handler.getResponseText());
                if(result != null) {
                    String code = result.getString("code");
                    if ("0".equals(code)) {
                        String bpmId = result.getString("requestId");
                        conDto.setOuterBpmBusinessId(bpmId);
                        if(StringUtil.isBlank(bpmId)){
                            throw new BusinessException("-100","调用bpm流程发起接口成功，未获取到流程实例号！");
                        }
                        if(conDto.getContractFile() != null && conDto.getContractFile() != 0){
                            msg = handleFile(bpmId,conDto.getContractFile(),bpmParam.get(1));
                        }
                        conBpm.setBpmBusinessId(bpmId);
                        apiLog.setReqSuccess(1);
                        // 判断合同审批流是否存在，存在更新，不存在新增
                        BcrmContractBpm conBpmPre = bcrmContractBpmDao.selectByBpmBusinessId(bpmId);
                        if (conBpmPre != null) {
                            conBpmPre.setBpmStatus(1);
                            conBpmPre.setChangeDateTime(new Date());
                            conBpmPre.setGuid(preBpm.getGuid());
                            bcrmContractBpmDao.updateByPrimaryKeySelective(conBpmPre);
                        } else {
                            conBpm.setGuid(preBpm.getGuid());
                            conBpm.setBpmStatus(1);
                            bcrmContractBpmDao.insert(conBpm);
                        }
                        // 更新合同的流程信息
                        BcrmContractInfo conInfo = new BcrmContractInfo();

                        conInfo.setId(conDto.getId());
                        conInfo.setOuterBpmBusinessId(bpmId);
                        conInfo.setOuterBpmFlowStatus(1);
                        conInfo.setMainTableId(conInfo.getId());
                        contractDao.updateSelective(conInfo);
                        msg.setObj(bpmId);
                    }  else {
                        String errorMsg = result.getString("message");
                        msg.setErrMessage("调用bpm流程发起接口失败，" + errorMsg);
                    }
                }
            }catch (Exception e){
                apiLog.setReqReturn(handler.getResponseText());
                msg.setErrMessage("调用bpm流程发起接口成功，返回报文解析错误："+e.getMessage());
            }
        }else {
            apiLog.setReqReturn(handler.getResponseMsg());
            msg.setErrMessage("调用bpm流程发起接口失败,"+handler.getResponseMsg());
        }
        //保存合同bpm日志信息
        contractUtil.addContractLog(conBpm);
        contractUtil.addBpmApiLog(apiLog,conBpm.getContractId().toString(),handler);
        return msg;
    }

    /**
     * Builds the termination envelope. It reloads the contract by id, requires at least one type 1
     * collection plan, validates each plan, then fills the same header fields as the new-contract
     * form with Contractsx 4.
     */
    private String getConStopReqParam(BcrmContractInfoDto conDto, BcrmContractBpm conBpm) {
        BcrmContractInfoDto search = new BcrmContractInfoDto();
        search.setId(conDto.getId());
        logger.info(">>>合同id="+conDto.getId());
        search.setEnterpriseId(conDto.getEnterpriseId());
        conDto = contractUtil.queryAssembledContractInfoByIdWith(search);
        JSONObject formMap = new JSONObject();
        List<BcrmCollectionPlanDto> conPlanList = collectionPlanDao.selectContractCollectionPlanByContractId(conDto.getId(),1);
        if(conPlanList != null && !(conPlanList.isEmpty())){
            List<Map<String, String>> shouldChargeList = new ArrayList<>( );

            BigDecimal allPlanFee = BigDecimal.ZERO;
            for(BcrmCollectionPlanDto planDto : conPlanList){
                // A plan blocks termination when its paid or invoiced balance is above zero but
                // not equal to the plan fee. For example, fee 1000 with 400 paid is rejected,
                // while 0 or 1000 paid passes.
                if(
                    (planDto.getPaidBalance() != null && planDto.getPaidBalance().compareTo(BigDecimal.ZERO) > 0 && planDto.getPaidBalance().compareTo(planDto.getCollectionPlanFee()) != 0)
                    ||(planDto.getBillingBalance() != null && planDto.getBillingBalance().compareTo(BigDecimal.ZERO) > 0 && planDto.getBillingBalance().compareTo(planDto.getCollectionPlanFee()) != 0)){
                    throw new BusinessException("-100","该合同存在部分回款或已开票的回款计划，不允许进行合同终止操作！");
                }
                // The receivables type is resolved to its display name under parameter type
                // 1020350516. An empty string is sent when the type is null or the lookup finds
                // nothing.
                SysParamValue receiveTypeParamValue = null;
                if(planDto.getReceivablesType() != null){
                    receiveTypeParamValue =  sysParamServiceInter.getSysParamValueByTypeIdAndValueId(1020350516L ,planDto.getReceivablesType().longValue(),conDto.getEnterpriseId());
                }

                Map<String, String> chargeMap = new HashMap<>(6);
                chargeMap.put("CollectionPlanName",planDto.getCollectionPlanName());
                chargeMap.put("ProjectName",planDto.getBelongDepartmentName());
                chargeMap.put("ChargeProject",planDto.getPayService());
                chargeMap.put("ChargesplitMode",receiveTypeParamValue != null ? receiveTypeParamValue.getParamValueName() : "");
                chargeMap.put("MoneyAmount", TransformUtil.big2StrDefZero(planDto.getCollectionPlanFee()));
                // The paid balance defaults to the text "0.00" when missing, a key that the
                // new-contract plan rows do not carry.
                chargeMap.put("PaidBalance",planDto.getPaidBalance() != null ? TransformUtil.big2StrDefZero(planDto.getPaidBalance()) : "0.00");
                chargeMap.put("CollectionPlanDate",DateTimeUtil.format(planDto.getCollectionPlanDate(),"yyyy-MM-dd"));

                // Missing charge dates are filled with today on the plan object before formatting,
                // as in the other builders.
                if (planDto.getThisChargeStartDate() == null) {
                    planDto.setThisChargeStartDate(new Date());
                }

                if (planDto.getThisChargeEndDate() == null) {
                    planDto.setThisChargeEndDate(new Date());
                }
                chargeMap.put("ChargeStartDate",DateTimeUtil.format(planDto.getThisChargeStartDate(),"yyyy-MM-dd"));
                chargeMap.put("ChargeEndDate",DateTimeUtil.format(planDto.getThisChargeEndDate(),"yyyy-MM-dd"));
                chargeMap.put("Remark",planDto.getRemark());
                shouldChargeList.add(chargeMap);

                //合计应收计划金额
                allPlanFee = allPlanFee.add(planDto.getCollectionPlanFee());
            }

            // The plan fees must add up exactly to the contract fee; compareTo ignores scale, so
            // 1000.00 equals 1000. For example, plans of 600 and 400 pass for a fee of 1000, while
            // 600 and 300 throw.
            if(!(allPlanFee.compareTo(conDto.getContractFee()) == 0)){
                throw new BusinessException("-100","回款计划合计金额不等于合同金额！");
            }
            logger.info("合同收款计划数量（{}）", shouldChargeList.size());
            formMap.put("MoneyAmountTable", shouldChargeList);


            // Fee and bond default to zero for the form fields and the ratio. For example, fee
            // 50000 and bond 2500 give a PerformanceBondProportion of 0.0500.
            BigDecimal contractFee = BigDecimal.ZERO;
            if(conDto.getContractFee() != null){
                contractFee = conDto.getContractFee();
            }
            BigDecimal performanceBond = BigDecimal.ZERO;
            if (conDto.getPerformanceBond() != null){
                performanceBond = conDto.getPerformanceBond();
            }
            BigDecimal rate = BigDecimal.ZERO;
            if (contractFee.compareTo(BigDecimal.ZERO)>0){
                rate = performanceBond.divide(contractFee, 4, BigDecimal.ROUND_HALF_UP);

            }
            //获取当前登录用户ID
            Long localUserId = SessionUtil.getUserId();
            if (localUserId == 0) {
                localUserId = 1L;
            }
            formMap.put("ProcessInitiator",localUserId);
            formMap.put("Organization",conDto.getCompanyName());
            formMap.put("ProjectName",conDto.getProjectName());
            formMap.put("projguid",conDto.getProjectCode());
            formMap.put("ContractName",conDto.getContractName());
            formMap.put("ContractNo",conDto.getContractNo());
            formMap.put("ContractFee",contractFee);
            formMap.put("Contractlb",ContractEnum.CONTRACT_SERVICE.contains(conDto.getContractKind()) ? 2 : 1);
            // Contractsx 4 marks termination, against 1 for signing and 3 for change.
            formMap.put("Contractsx",4);
            formMap.put("ContractType",1);
            formMap.put("ContractStartDate", DateTimeUtil.format(conDto.getStartDate(),"yyyy-MM-dd"));
            formMap.put("ContractEndDate", DateTimeUtil.format(conDto.getEndDate(),"yyyy-MM-dd"));

            formMap.put("PerformanceBond",performanceBond);
            if(conDto.getContractModel() != null){
                formMap.put("ContractModel", conDto.getContractModel() == 1 ? "1" : "0");
            }
            formMap.put("PerformanceBondProportion",rate);
            formMap.put("ContractRemark",conDto.getRemark());

            // The multi-manage kind gets the resource termination bill and code, and any other
            // kind gets the service ones.
            String billname = ContractEnum.CONTRACT_MULTI_MANAGE.contains(conDto.getContractKind()) ? "物业系统资源合同终止" : "物业系统服务合同终止";
            String workflowCode = ContractEnum.CONTRACT_MULTI_MANAGE.contains(conDto.getContractKind()) ? "BriraDor_HTGL_ZYHTZZ" : "BriraDor_HTGL_FWHTZZ";
            // The guid follows the same pattern as in the other builders and is reused only for a
            // withdrawn row that has a guid; otherwise the new guid is written into the caller's
            // record.
            String guid = workflowCode + "_" + conDto.getId() +"_"+ DateTimeUtil.format(new Date(),"yyyyMMddHHmmss");
            if(conBpm != null && conBpm.getBpmStatus() != null && conBpm.getBpmStatus() == 3 && conBpm.getGuid() != null){
                //若流程被撤销，则使用原有guid生成流程
                guid = conBpm.getGuid();
            }else {
                //若为新流程，则放入conBpm数据库中
                conBpm.setGuid(guid);
            }

            JSONObject requestMap = new JSONObject();
            requestMap.put("billname",billname);
            requestMap.put("bosType","");
            requestMap.put("workflowCode",workflowCode);

            // The department is looked up with the enterprise id. A missing department sends an
            // empty company code instead of failing.
            SysDepartment department = remoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(conDto.getCompanyId(),conDto.getEnterpriseId());
            requestMap.put("company",department == null ? "" : department.getThirdPartCode());
            requestMap.put("guid",guid);
            requestMap.put("mappingID","");
            requestMap.put("module","M0015");
            requestMap.put("opType","save");
            requestMap.put("isuploadfile",conDto.getContractFile() != null && conDto.getContractFile() != 0 ? 1 : 0);
            requestMap.put("sourceSystem","WYXT");
            String account = contractUtil.getUserAccountById(localUserId);

            requestMap.put("userCode",account);
            requestMap.put("data",formMap);
            //添加Token
            requestMap.put("token",getToken());

            return requestMap.toJSONString();
        }else {
            // With no collection plans, the caller is told to add them first, and no request is
            // sent.
            throw new BusinessException("-100","请新增回款计划后发起流程！");
        }
    }

    /**
     * Starts a signing or renewal workflow. It needs a company department with a third-party code
     * and no instance still in approval. On acceptance the contract's check status becomes 1
     * alongside the instance id.
     */
    @Override
    public Message sendContractAdd(BcrmContractInfoDto conDto, Map<Integer, String> bpmParam) {
        Message msg = new Message();
        SysThirdApiLog apiLog = new SysThirdApiLog();
        apiLog.setReqSuccess(0);
        int outerBpmKind = conDto.getOuterBpmKind();
        BcrmContractInfoDto search = new BcrmContractInfoDto();
        search.setId(conDto.getId());
        search.setEnterpriseId(conDto.getEnterpriseId());
        conDto = contractUtil.queryAssembledContractInfoByIdWith(search);

        // Without a third-party code on the company department, the request is refused before any
        // workflow state is read or written.
        SysDepartment dept = remoteHandle.getSysDepartmentServiceInter().getDepartmentById(conDto.getCompanyId());
        if(StringUtil.isBlank(dept.getThirdPartCode())){
            throw new BusinessException("-100","请选择正确的组织节点！");
        }
        BcrmContractBpm preBpm = new BcrmContractBpm();
        if(conDto.getOuterBpmBusinessId() != null) {
            //查询是否有未完成的审批流程
            preBpm = bcrmContractBpmDao.selectByBpmBusinessId(conDto.getOuterBpmBusinessId());
            // The same pending-instance rule as the other senders: a stored row with status 1
            // stops a second start.
            if(preBpm != null && preBpm.getBpmStatus() == 1){
                throw new BusinessException("-100","该合同目前仍有流程在审批中，不允许同时发起多条流程！");
            }
            if(preBpm == null){ preBpm = new BcrmContractBpm(); }
        }
        // contractMode 1 turns the request into a renewal, kind 2. The stored businessType is
        // therefore 2, which handleContractBpmReturn handles together with 1.
        if(conDto.getContractMode()!= null && conDto.getContractMode() == 1){
            conDto.setOuterBpmKind(2);
            outerBpmKind = 2;
        }
        conDto.setOuterBpmKind(outerBpmKind);
        BcrmContractBpm conBpm = new BcrmContractBpm();
        conBpm.setContractId(conDto.getId());
        conBpm.setBpmStatus(1);
        conBpm.setCreateUserId(SessionUtil.getUserId());
        conBpm.setCreateUserName(contractUtil.getUserNameById(conBpm.getCreateUserId()));
        conBpm.setCreateDateTime(new Date());
        conBpm.setChangeDateTime(conBpm.getCreateDateTime());
        conBpm.setBusinessType(conDto.getOuterBpmKind());

        String reqParams  = new String();
        logger.info("合同类型（{}）",conDto.getContractKind());
        if(ContractEnum.CONTRACT_SERVICE.contains(conDto.getContractKind()) || ContractEnum.CONTRACT_MULTI_MANAGE.contains(conDto.getContractKind())){
            // The builder picks the signing or renewal bill and workflow code from contractMode
            // and preContractId, and writes the guid into preBpm for the upsert below.
            reqParams = getConAddReqParam(conDto,preBpm);
            logger.info(">>> reqParam: "+reqParams);
        }

        apiLog.setReqParam(reqParams);
        String serverUrl = bpmParam.get(1) + CREATE_BPM;
        HttpHandler handler = new HttpHandler(serverUrl, "POST");
        handler.setContentType("application/json;charset=utf-8");
        handler.setRequestParam(reqParams);
        HttpClientUtil.connect(handler);
        logger.info(">>> handler: " +handler);
        if(handler.getResponseCode() == 200){
            try {
                JSONObject result = JSONObject.parseObject(handler.getResponseText());
                if(result != null) {
                    String code = result.getString("code");
                    if ("0".equals(code)) {
                        String bpmId = result.getString("requestId");
                        conDto.setOuterBpmBusinessId(bpmId);
                        if(StringUtil.isBlank(bpmId)){
                            throw new BusinessException("-100","调用bpm流程发起接口成功，未获取到流程实例号！");
                        }
                        if(conDto.getContractFile() != null && conDto.getContractFile() != 0){
                            msg = handleFile(bpmId,conDto.getContractFile(),bpmParam.get(1));
                        }
                        conBpm.setBpmBusinessId(bpmId);
                        apiLog.setReqSuccess(1);
                        // 判断合同审批流是否存在，存在更新，不存在新增
                        BcrmContractBpm conBpmPre = bcrmContractBpmDao.selectByBpmBusinessId(bpmId);
                        if (conBpmPre != null) {
                            conBpmPre.setBpmStatus(1);
                            conBpmPre.setChangeDateTime(new Date());
                            conBpmPre.setGuid(preBpm.getGuid());
                            bcrmContractBpmDao.updateByPrimaryKeySelective(conBpmPre);
                        }else {
                            conBpm.setGuid(preBpm.getGuid());
                            conBpm.setBpmStatus(1);
                            bcrmContractBpmDao.insert(conBpm);
                        }
                        // 更新合同审核状态及流程信息
                        BcrmContractInfo conInfo = new BcrmContractInfo();

                        conInfo.setId(conDto.getId());
                        // Check status 1 is set only here. A successful withdrawal of a kind 1 or
                        // 2 instance puts it back to 0.
                        conInfo.setCheckStatus(1);
                        conInfo.setOuterBpmBusinessId(bpmId);
                        conInfo.setOuterBpmFlowStatus(1);
                        conInfo.setMainTableId(conInfo.getId());
                        contractDao.updateSelective(conInfo);
                        msg.setObj(bpmId);
                    }  else {
                        String errorMsg = result.getString("message");
                        msg.setErrMessage("调用bpm流程发起接口失败，" + errorMsg);
                    }
                }
            }catch (Exception e){
                apiLog.setReqReturn(handler.getResponseText());
                msg.setErrMessage("调用bpm流程发起接口成功，返回报文解析错误："+e.getMessage());
            }
        }else {
            apiLog.setReqReturn(handler.getResponseMsg());
            msg.setErrMessage("调用bpm流程发起接口失败,"+handler.getResponseMsg());
        }
        //保存合同bpm日志信息
        contractUtil.addContractLog(conBpm);
        contractUtil.addBpmApiLog(apiLog,conBpm.getContractId().toString(),handler);

        return msg;
    }

    /**
     * 合同发起
     */
    private String getConAddReqParam(BcrmContractInfoDto conDto,BcrmContractBpm conBpm) {
        // Builds the signing or renewal envelope. It reloads the contract, requires type 1
        // collection plans whose fees add up to the contract fee, adds a resource table for
        // multi-manage contracts, and switches to the renewal bill when contractMode is 1 and a
        // previous contract is set.
        BcrmContractInfoDto search = new BcrmContractInfoDto();
        search.setId(conDto.getId());
        logger.info(">>>合同id="+conDto.getId());
        search.setEnterpriseId(conDto.getEnterpriseId());
        conDto = contractUtil.queryAssembledContractInfoByIdWith(search);
        JSONObject formMap = new JSONObject();
        // An empty or missing plan list ends in the exception at the bottom of this method, so no
        // request is built.
        List<BcrmCollectionPlanDto> conPlanList = collectionPlanDao.selectContractCollectionPlanByContractId(conDto.getId(),1);
        if(conPlanList != null && !(conPlanList.isEmpty())){
            List<Map<String, String>> shouldChargeList = new ArrayList<>( );

            BigDecimal allPlanFee = BigDecimal.ZERO;
            for(BcrmCollectionPlanDto planDto : conPlanList){
                SysParamValue receiveTypeParamValue = null;
                if(planDto.getReceivablesType() != null){
                    receiveTypeParamValue =  sysParamServiceInter.getSysParamValueByTypeIdAndValueId(1020350516L ,planDto.getReceivablesType().longValue(),conDto.getEnterpriseId());
                }

                Map<String, String> chargeMap = new HashMap<>(6);
                chargeMap.put("CollectionPlanName",planDto.getCollectionPlanName());
                // Row keys differ from the termination builder: the project appears as
                // CollectionPlanProjectName, the dates as ThisChargeStartDate and
                // ThisChargeEndDate, and no paid balance is sent.
                chargeMap.put("CollectionPlanProjectName",planDto.getBelongDepartmentName());
                chargeMap.put("ChargeProject",planDto.getPayService());
                chargeMap.put("ChargesplitMode",receiveTypeParamValue != null ? receiveTypeParamValue.getParamValueName() : "");
                chargeMap.put("MoneyAmount", TransformUtil.big2StrDefZero(planDto.getCollectionPlanFee()));
                chargeMap.put("CollectionPlanDate",DateTimeUtil.format(planDto.getCollectionPlanDate(),"yyyy-MM-dd"));

                if (planDto.getThisChargeStartDate() == null) {
                    planDto.setThisChargeStartDate(new Date());
                }

                if (planDto.getThisChargeEndDate() == null) {
                    planDto.setThisChargeEndDate(new Date());
                }
                chargeMap.put("ThisChargeStartDate",DateTimeUtil.format(planDto.getThisChargeStartDate(),"yyyy-MM-dd"));
                chargeMap.put("ThisChargeEndDate",DateTimeUtil.format(planDto.getThisChargeEndDate(),"yyyy-MM-dd"));
                chargeMap.put("Remark",planDto.getRemark());
                shouldChargeList.add(chargeMap);

                //合计应收计划金额
                allPlanFee = allPlanFee.add(planDto.getCollectionPlanFee());
            }

            // Exact-sum rule, scale ignored: plans of 500.00 and 500 match a fee of 1000. A null
            // plan fee or contract fee raises an exception here rather than a message.
            if(!(allPlanFee.compareTo(conDto.getContractFee()) == 0)){
                throw new BusinessException("-100","回款计划合计金额不等于合同金额！");
            }
            logger.info("合同收款计划数量（{}）", shouldChargeList.size());
            formMap.put("CollectionPlanTable", shouldChargeList);


            BigDecimal contractFee = BigDecimal.ZERO;
            if(conDto.getContractFee() != null){
                contractFee = conDto.getContractFee();
            }
            BigDecimal performanceBond = BigDecimal.ZERO;
            if (conDto.getPerformanceBond() != null){
                performanceBond = conDto.getPerformanceBond();
            }
            BigDecimal rate = BigDecimal.ZERO;
            if (contractFee.compareTo(BigDecimal.ZERO)>0){
                rate = performanceBond.divide(contractFee, 4, BigDecimal.ROUND_HALF_UP);

            }
            //获取当前登录用户ID
            Long localUserId = SessionUtil.getUserId();
            if (localUserId == 0) {
                localUserId = 1L;
            }
            formMap.put("ProcessInitiator",localUserId);

            formMap.put("Organization",conDto.getCompanyName());
            formMap.put("ProjectName",conDto.getProjectName());
            formMap.put("projguid",conDto.getProjectCode());
            formMap.put("ContractName",conDto.getContractName());
            formMap.put("ContractNo",conDto.getContractNo());
            formMap.put("ContractFee",contractFee);

            formMap.put("Contractlb",ContractEnum.CONTRACT_SERVICE.contains(conDto.getContractKind()) ? 2 : 1);
            // Contractsx 1 marks a signing request, and it stays 1 even when the bill is switched
            // to renewal below.
            formMap.put("Contractsx",1);
            formMap.put("ContractType",1);
            formMap.put("ContractStartDate", DateTimeUtil.format(conDto.getStartDate(),"yyyy-MM-dd"));
            formMap.put("ContractEndDate", DateTimeUtil.format(conDto.getEndDate(),"yyyy-MM-dd"));

            formMap.put("PerformanceBond",performanceBond);
            if(conDto.getContractModel() != null){
                formMap.put("ContractModel", conDto.getContractModel() == 1 ? "1" : "0");
            }
            formMap.put("PerformanceBondProportion",rate);
            formMap.put("ContractRemark",conDto.getRemark());
            // Only multi-manage contracts send a resource table. Each row gives the category id
            // and name, a count from its comma-separated detail ids, the fee, the dates and
            // prices.
            if(ContractEnum.CONTRACT_MULTI_MANAGE.contains(conDto.getContractKind())){
                List<Map<String, Object>> resourceTable = new ArrayList<>();
                ContractResourceCategoryDto resourceSearch = new ContractResourceCategoryDto();
                resourceSearch.setContractId(conDto.getId());
                resourceSearch.setEnterpriseId(conDto.getEnterpriseId());
                List<ContractResourceCategoryDto> contractResources = resourcesInter.getContractResourcesInfoByContractId(resourceSearch);
                for (ContractResourceCategoryDto contractResource : contractResources) {
                    HashMap<String, Object> resource = new HashMap<>();
                    resource.put("ResourceType",contractResource.getResourcesCategoryId());
                    int num = 1;
                    // The count is commas + 1, and blank gives 1. For example, "3,9" gives 2.
                    if (StringUtil.isNotBlank(contractResource.getResourcesDetailsId())) {
                        num = StringUtil.getStrCount(contractResource.getResourcesDetailsId(), ",") + 1;
                    }
                    resource.put("ResourceNum", num);
                    resource.put("ResourceTypeName",contractResource.getResourcesCategoryName());
                    resource.put("ResourceProjectName",contractResource.getProjectName());
                    resource.put("MoneyAmount",contractResource.getResourceFee());
                    resource.put("CurChargeStartDate",contractResource.getStartDate());
                    resource.put("CurChargeEndDate",contractResource.getEndDate());
                    resource.put("ResourceMonthPrice",contractResource.getResourceFeePerMouth());
                    // The lowest and consulted unit prices are joined with a slash, so 12.5 and 15
                    // give "12.5/15". A null side appears as the text "null" through string
                    // concatenation.
                    resource.put("MiniPrice",contractResource.getLowestUnitPrice()+"/"+contractResource.getConsultUnitPrice());
                    resourceTable.add(resource);
                }
                formMap.put("ResourceTable",resourceTable);
            }
            String billname = ContractEnum.CONTRACT_MULTI_MANAGE.contains(conDto.getContractKind()) ? "物业系统资源合同签订"  : "物业系统服务合同签订";
            String workflowCode = ContractEnum.CONTRACT_MULTI_MANAGE.contains(conDto.getContractKind()) ? "BriraDor_HTGL_ZYHTXZ"  : "BriraDor_HTGL_FWHTXZ";
            // A renewal needs both contractMode 1 and a preContractId. The search object is reused
            // with the previous contract's id to add its name and fee.
            if(conDto.getContractMode() != null && conDto.getContractMode() == 1 && conDto.getPreContractId() != null){
                logger.info(">>>合同签约方式contractMode="+conDto.getContractMode());
                search.setId(conDto.getPreContractId());
                search.setEnterpriseId(conDto.getEnterpriseId());
                BcrmContractInfoDto preConDto = contractUtil.queryAssembledContractInfoByIdWith(search);
                if(preConDto != null){
                    formMap.put("OldContractName", preConDto.getContractName());
                    formMap.put("OldContractFee", preConDto.getContractFee());
                }
                // The bill name and workflow code are replaced only in this branch; without a
                // previous contract the signing variants stay.
                billname = ContractEnum.CONTRACT_MULTI_MANAGE.contains(conDto.getContractKind()) ? "物业系统资源合同续签" : "物业系统服务合同续签";
                workflowCode = ContractEnum.CONTRACT_MULTI_MANAGE.contains(conDto.getContractKind()) ? "BriraDor_HTGL_ZYHTXQ" : "BriraDor_HTGL_FWHTXQ";
            }

            // Same guid scheme as the other builders. A withdrawn record (status 3 with a guid)
            // keeps its old guid; otherwise the new one is written into the caller's record.
            String guid = workflowCode + "_" + conDto.getId() +"_"+DateTimeUtil.format(new Date(),"yyyyMMddHHmmss");
            if(conBpm != null && conBpm.getBpmStatus() != null && conBpm.getBpmStatus() == 3 && conBpm.getGuid() != null){
                //若流程被撤销，则使用原有guid生成流程
                guid = conBpm.getGuid();
            }else {
                //若为新流程，则放入conBpm数据库中
                conBpm.setGuid(guid);
            }

            JSONObject requestMap = new JSONObject();
            requestMap.put("billname",billname);
            requestMap.put("bosType","");
            requestMap.put("workflowCode",workflowCode);
            // The department comes from the company and enterprise ids. Its third-party code fills
            // company, or an empty string when no department is found.
            SysDepartment department = remoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(conDto.getCompanyId(),conDto.getEnterpriseId());
            requestMap.put("company",department == null ? "" : department.getThirdPartCode());
            requestMap.put("guid",guid);

            requestMap.put("mappingID","");
            requestMap.put("module","M0015");
            requestMap.put("opType","save");
            requestMap.put("isuploadfile",conDto.getContractFile() != null && conDto.getContractFile() != 0 ? 1 : 0);
            requestMap.put("sourceSystem","WYXT");
            String account = contractUtil.getUserAccountById(localUserId);

            requestMap.put("userCode",account);
            requestMap.put("data",formMap);
            //添加Token
            requestMap.put("token",getToken());

            return requestMap.toJSONString();

        }else {
            throw new BusinessException("-100","请新增回款计划后发起流程！");
        }
    }

    /**
     * Uploads each file of an attachment group to the BPM instance, one multipart POST per file.
     * Every attempt is logged under the group id, failures are only logged so the remaining files
     * are still tried, and the returned Message is a fresh one with nothing set.
     */
    @Override
    public Message handleFile(String bpmId, Long fileId,String url) {
        Message msg = new Message();
        String uploadUrl = url + UPLOAD_BPM;
        List<SysFile> fileList = sysFileServiceInter.getFilesByFileId(fileId);
        if(fileList != null && !(fileList.isEmpty())){
            logger.info("合同附件数量（{}）", fileList.size());
            for (int i = 0; i < fileList.size(); i++){
                logger.info(">>>>>开始处理附件");
                // The file path is savePath followed by the stored url, since the File's string
                // form is concatenated. For example, "/data/" and "a/b.pdf" read "/data/a/b.pdf".
                File file =  new File(fileList.get(i).getUrl());
                byte[] fileBytes = null;
                // 保存请求日志
                SysThirdApiLog apiLogUpload = new SysThirdApiLog();

                try {
                    fileBytes = FileUtils.readFileToByteArray(new File(fileList.get(i).getSavePath() + file));
                    ByteArrayBody fileBody = new ByteArrayBody(fileBytes, fileList.get(i).getFileName());
                    logger.info(">>>>>结束处理附件");
                    logger.info(">>>>>开始设置请求");
                    // A new client is built for each file. The fixed headers ask for a Chinese
                    // language preference and GBK or UTF-8 responses.
                    HttpClient httpclient = new DefaultHttpClient();
                    HttpPost post = new HttpPost(uploadUrl);
                    post.setHeader("User-Agent", "SOHUWapRebot");
                    post.setHeader("Accept-Language", "zh-cn,zh;q=0.5");
                    post.setHeader("Accept-Charset", "GBK,utf-8;q=0.7,*;q=0.7");
                    post.setHeader("Connection", "keep-alive");
                    // Browser-compatible mode with a UTF-8 charset keeps non-ASCII file names in
                    // UTF-8 within the part headers.
                    MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("utf-8"));
                    reqEntity.addPart("fileToUpload", fileBody);
                    reqEntity.addPart("instanceId", new StringBody(bpmId));
                    post.setEntity(reqEntity);
                    apiLogUpload.setReqSuccess(0);
                    // The logged parameter is the entity's toString, not the file bytes.
                    apiLogUpload.setReqParam(reqEntity.toString());
                    logger.info(">>>>>开始请求："+reqEntity);
                    HttpResponse response = httpclient.execute(post);
                    logger.info(">>>>>处理返回："+response);
                    // Only status 200 with a body marks the log as successful and stores the body.
                    // Other outcomes leave the success flag at 0.
                    if (200 == response.getStatusLine().getStatusCode()) {
                        logger.info(">>>>>返回成功："+response.getEntity());
                        HttpEntity entitys = response.getEntity();
                        if (entitys != null) {
                            String content = EntityUtils.toString(entitys);
                            apiLogUpload.setReqSuccess(1);
                            apiLogUpload.setReqReturn(content);
                        } else {
                            logger.info(">>>>>请求附件接口成功，获取返回信息失败");
                        }

                    } else {
                        logger.info(">>>>>返回失败");
                    }
                } catch (Exception e) {
                    logger.info(">>>>>请求附件接口失败");
                }
                // This handler is never sent. It only carries the logged parameter and response
                // into addBpmApiLog, which takes a handler argument.
                HttpHandler handlerUpload = new HttpHandler(uploadUrl, "POST");
                handlerUpload.setRequestParam(apiLogUpload.getReqParam());
                handlerUpload.setResponseText(apiLogUpload.getReqReturn());
                contractUtil.addBpmApiLog(apiLogUpload,fileId.toString(),handlerUpload);

            }
        }
        return msg;
    }

    /**
     * Copies a stored file into a disk-backed FileItem and wraps it as a Spring MultipartFile. The
     * content is read from "/" + savePath + url, and the passed File supplies only the item's
     * name. Both streams are closed by try-with-resources, and any failure becomes an
     * IllegalArgumentException.
     */
    public MultipartFile getMultipartFile(File file, SysFile sysFile) {
        FileItem item = new DiskFileItemFactory().createItem("file"
                , "multipart/form-data"
                , true
                , file.getName());
        try (InputStream input = new FileInputStream( "/" + sysFile.getSavePath()+ sysFile.getUrl());
             OutputStream os = item.getOutputStream()) {
            // 填充文件内容到FileItem中
            IOUtils.copy(input, os);
        } catch (Exception ex) {
            throw new IllegalArgumentException("Invalid file: " + ex, ex);
        }
        return new CommonsMultipartFile(item);
    }

    /**
     * Asks the server for the instance's form URL and returns a sign-on link to it in obj under
     * bpmUrl. A non-null isOnce allows one retry after two seconds when the server answers with a
     * non-zero code.
     */
    @Override
    public Message handleContractBpmView(BcrmContractInfoDto conDto,Integer isOnce) {
        Map<Integer, String> bpmParam = sysParamServiceInter.getParamMapForValueId(2023020801L,conDto.getEnterpriseId());
        //获取当前登录用户账号
        Long localUserId = SessionUtil.getUserId();
        if (localUserId == 0) {
            localUserId = 1L;
        }
        String account = contractUtil.getUserAccountById(localUserId);
        Map<String, String> reqParam = new HashMap<>();

        // Without its own instance id, the DTO borrows the previous contract's id, so the view
        // then shows that contract's workflow.
        if(conDto.getOuterBpmBusinessId() == null) {
            BcrmContractInfoDto search = new BcrmContractInfoDto();
            search.setId(conDto.getPreContractId());
            search.setEnterpriseId(conDto.getEnterpriseId());
            BcrmContractInfoDto con = contractUtil.queryAssembledContractInfoByIdWith(search);
            conDto.setOuterBpmBusinessId(con.getOuterBpmBusinessId());
        }
        reqParam.put("instanceId", conDto.getOuterBpmBusinessId());
        reqParam.put("userCode", account);

        Message msg = new Message();
        SysThirdApiLog apiLog = new SysThirdApiLog();
        apiLog.setReqSuccess(0);
        apiLog.setReqParam(reqParam.toString());

        logger.info(">>> reqParam: "+reqParam);

        // The instance id and account go into the query string, and the same pairs in Map.toString
        // form go into the body and the log.
        String serverUrl = bpmParam.get(1)+ REVIEW_BPM + "?instanceId=" + conDto.getOuterBpmBusinessId() + "&userCode=" + account;
        HttpHandler handler = new HttpHandler(serverUrl, "POST");
        handler.setContentType("application/x-www-form-urlencoded;charset=utf-8");
        handler.setRequestParam(reqParam.toString());
        HttpClientUtil.connect(handler);

        logger.info(">>> handler: " +handler);
        if(handler.getResponseCode() == 200){
            try {
                JSONObject result = JSONObject.parseObject(handler.getResponseText());
                if(result != null) {
                    String code = result.getString("code");
                    if ("0".equals(code)) {
                        //单点登录
                        //获取token
                        String url = result.getString("url");
                        String token = getToken();
                        //返回前端跳转路径
                        Map<String, String> msgMap = new HashMap<>();
                        //生成重定向路径
                        String tailUrl = URLEncoder.encode(url, "GBK");
                        // The link is base URL, login path, a fresh token and the form URL encoded
                        // as GBK, so the browser lands on the form after sign-on.
                        msgMap.put("bpmUrl", bpmParam.get(1) + LOGIN_BPM + "?token="+ token+"&redirectUrl="+tailUrl);
                        // A blank URL is raised as an unchecked exception and lands in the catch
                        // below, so the caller sees a parse-error message.
                        if(StringUtil.isBlank(url)){
                            throw new BusinessException("-100","调用bpm流程查看接口成功，未获取到流程url！");
                        }
                        msg.setObj(msgMap);
                        apiLog.setReqSuccess(1);
                    }else {
                        //接口调用时合同审核刚开始流程还未发起，如果报错则使用线程睡眠2秒后递归再调用一次
                        if (isOnce != null){
                            try {
                                Thread.sleep(2000);
                                logger.info("线程sleep两秒");
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Passing null stops any further recursion, so one call makes at most
                            // two view requests. The recursive call writes its own API log.
                            msg = handleContractBpmView(conDto,null);
                        }
                        String errorMsg = result.getString("message");
                        msg.setErrMessage("调用bpm流程查看接口失败,"+errorMsg);
                    }
                }
            }catch (Exception e){
                apiLog.setReqReturn(handler.getResponseText());
                msg.setErrMessage("调用bpm流程查看接口成功，返回报文解析错误："+e.getMessage());
            }
        }else {
            apiLog.setReqReturn(handler.getResponseMsg());
            msg.setErrMessage("调用bpm流程查看接口失败,"+handler.getResponseMsg());
        }
        //保存bpm日志信息
        contractUtil.addBpmApiLog(apiLog,conDto.getOuterBpmBusinessId(),handler);

        return msg;
    }

    /**
     * Withdraws an instance with a PUT. On code "0" the workflow row becomes status 3 and the
     * contract's flow status is cleared. For kind 1 or 2 instances the contract also returns to
     * check status 0 with bpmStatus 3. Response parsing is not wrapped in a try here, so a body
     * that fails to parse raises out of the method.
     */
    @Override
    public Message handleContractBpmReturn(BcrmContractInfoDto conDto) {
        Map<Integer, String> bpmParam = sysParamServiceInter.getParamMapForValueId(2023020801L,conDto.getEnterpriseId());
        //获取当前登录用户账号
        Long localUserId = SessionUtil.getUserId();
        if (localUserId == 0) {
            localUserId = 1L;
        }
        String account = contractUtil.getUserAccountById(localUserId);
        Map<String, String> reqParam = new HashMap<>();
        reqParam.put("instanceID", conDto.getOuterBpmBusinessId());
        reqParam.put("userCode", account);

        Message msg = new Message();
        SysThirdApiLog apiLog = new SysThirdApiLog();
        apiLog.setReqSuccess(0);
        apiLog.setReqParam(reqParam.toString());
        logger.info(">>> reqParam: "+reqParam);


        String serverUrl = bpmParam.get(1)+ FINISH_BPM + "?instanceID=" + conDto.getOuterBpmBusinessId() + "&userCode=" + account;
        HttpHandler handler = new HttpHandler(serverUrl, "PUT");
        handler.setContentType("application/x-www-form-urlencoded;charset=utf-8");
        handler.setRequestParam(reqParam.toString());
        HttpClientUtil.connect(handler);

        logger.info(">>> 撤回流程handler: " +handler);
        if(handler.getResponseCode() == 200){
            JSONObject result = JSONObject.parseObject(handler.getResponseText());
            String code = result.getString("code");
            if ("0".equals(code)) {
                apiLog.setReqSuccess(1);
                BcrmContractBpm conBpmPre = bcrmContractBpmDao.selectByBpmBusinessId(conDto.getOuterBpmBusinessId());
                //修改流程状态为3
                conBpmPre.setBpmStatus(3);
                conBpmPre.setChangeDateTime(new Date());
                bcrmContractBpmDao.updateByPrimaryKeySelective(conBpmPre);

                BcrmContractInfoDto conInfo = new BcrmContractInfoDto();
                //修改合同表流程状态字段
                conInfo.setId(conDto.getId());
                conInfo.setOuterBpmFlowStatus(null);
                // A dedicated update is used for the flow status because the value written is
                // null, which updateSelective is used elsewhere only with values set.
                contractDao.updateBpmFlowStatus(conInfo);
                // Only signing and renewal instances reset the check status. Change and
                // termination instances leave it as it was.
                if(conBpmPre.getBusinessType() == 1 || conBpmPre.getBusinessType() == 2){
                    //修改合同状态为待审核
                    conInfo.setCheckStatus(0);
                    conInfo.setBpmStatus(3);
                    conInfo.setMainTableId(conInfo.getId());
                    contractDao.updateSelective(conInfo);
                }
            }else {
                apiLog.setReqSuccess(0);
                String errorMsg = result.getString("message");
                msg.setErrMessage("调用bpm流程撤回接口失败,"+errorMsg);
            }
        }else {
            apiLog.setReqSuccess(0);
            apiLog.setReqReturn(handler.getResponseMsg());
            msg.setErrMessage("调用bpm流程撤回接口失败,"+handler.getResponseMsg());
        }
        //保存bpm日志信息
        contractUtil.addBpmApiLog(apiLog,conDto.getOuterBpmBusinessId(),handler);

        return msg;
    }

    /**
     * 单点登录
     * @param url bpm服务地址
     * @param bpmUrl 登录后跳转路径
     * @return 单点登录返回内容
     */
    public String  bpmLogin(String url,String bpmUrl) {
        //获取token
        String token = getToken();
        // A null target falls back to "/". The target is GBK-encoded and also falls back to "/" if
        // that charset is unavailable, and a blank reply from the sign-on GET raises a
        // BusinessException.
        if(bpmUrl == null){
            //若bpmUrl为空，则返回首页
            bpmUrl = "/";
        }
        //以下为编码
        String tailUrl = "/";
        try {
            tailUrl = URLEncoder.encode(bpmUrl, "GBK");
        } catch (UnsupportedEncodingException e) {
            tailUrl = "/";
        }
        //这里使用Doget调用即可
        String signInToken = HttpClientUtil.doGet(url+LOGIN_BPM+"?token="+token + "&redirectUrl="+ tailUrl);

        if(StringUtil.isBlank(signInToken)){
            throw new BusinessException("调用bpm单点登录失败!");
        }else {
            return signInToken;
        }

    }

    /**
     * 获取Token
     **/
    public String getToken(){
        // Builds the token sent with every request: JSON with the user's account as data, code "0"
        // and the current time in milliseconds. It is DES-encrypted with a fixed key and then
        // URL-encoded in UTF-8.
        logger.info("开始生成token");
        HashMap<String, Object> map = new HashMap<>();
        //获取当前登录用户ID
        Long localUserId = SessionUtil.getUserId();
        if (localUserId == 0) {
            localUserId = 1L;
        }
        String account = contractUtil.getUserAccountById(localUserId);
        map.put("data",account);
        map.put("code","0");
        // The millisecond timestamp makes each token differ even for the same user.
        map.put("timeStamp",System.currentTimeMillis());


        //加密
        String token = BcrmIsomerismBpmServiceImpl.EncryptDES(JSONObject.toJSONString(map), "DES_KEY_PLACEHOLDER");
        try {
            // URL encoding is needed because the MIME Base64 output can contain +, / and = and
            // inserts CRLF breaks every 76 characters, all of which would break a query string.
            token = URLEncoder.encode(token,"utf-8");
        } catch (UnsupportedEncodingException e) {
            logger.info("生成token失败");
            e.printStackTrace();
        }
        logger.info("生成token完成");
        return  token;
    }
    /**
     * Encrypts with a key built from the first 8 bytes of encryptKey. The plain "DES"
     * transformation uses the provider's default mode and padding, which in the standard JDK
     * provider is ECB with PKCS5 padding. The result is MIME Base64 text. Both strings are
     * converted with the platform default charset.
     */
    public static String EncryptDES(String encryptString, String encryptKey) {
        String encryptedData = null;
        try
        {
            // DES算法要求有一个可信任的随机数源
            SecureRandom random = new SecureRandom();
            // 创建一个DESKeySpec对象
            DESKeySpec desKey = new DESKeySpec(encryptKey.getBytes());
            // 创建一个密匙工厂
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            // 将DESKeySpec对象转换成SecretKey对象
            SecretKey securekey = keyFactory.generateSecret(desKey);
            // Cipher对象实际完成加密操作
            Cipher cipher = Cipher.getInstance("DES");
            // 用密匙初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, securekey, random);
            // 正式执行加密操作
           encryptedData = Base64.getMimeEncoder().encodeToString(cipher.doFinal(encryptString.getBytes()));
            // Output is MIME Base64, wrapped into lines of at most 76 characters joined by CRLF.
            return encryptedData;
        }
        catch(Throwable e)
        {
            // On any failure, including a key shorter than 8 bytes, the input is returned
            // unchanged instead of ciphertext.
            return encryptString;
        }
    }

    /**
     * PUT 请求
     * @param serverUrl 请求地址
     * @param request 请求内容
     * @return 响应内容，失败时为状态码和原因
     */
    public static String sendRequest(String serverUrl, String request) {
        // Sends a body with PUT as form-encoded UTF-8. It returns the reply with a newline after
        // every line on status 200, the text "code:message" on other statuses (for example
        // "404:Not Found"), and null on any exception. The connection is always disconnected in
        // finally.
        HttpURLConnection httpConn = null;
        try {
            // 设置连接信息
            URL url = new URL(serverUrl);
            httpConn = (HttpURLConnection) url.openConnection();
            httpConn.setDoOutput(true);
            httpConn.setDoInput(true);
            // 不用缓存
            httpConn.setUseCaches(false);
            //PUT和POST和GET区别为setRequestMethod
            httpConn.setRequestMethod("PUT");
            // 设置传送参数
            byte[] requestStringBytes = request.getBytes("UTF-8");
            // The length counts UTF-8 bytes, not characters, so one Chinese character adds 3.
            httpConn.setRequestProperty("Content-length", String.valueOf(requestStringBytes.length));
            httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            httpConn.setRequestProperty("Charset", "UTF-8");
            OutputStream outputStream = httpConn.getOutputStream();
            outputStream.write(requestStringBytes);
            outputStream.close();
            // 获取响应数据
            int responseCode = httpConn.getResponseCode();
            logger.info(">>>responseCode:" + responseCode);
            logger.info(">>>httpConn:" + httpConn);
            // Only status 200 reads the body; every other status returns just the status line
            // text.
            if (HttpURLConnection.HTTP_OK == responseCode) {
                StringBuffer sb = new StringBuffer();
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), "UTF-8"));
                String readLine;
                // Every line gets a trailing newline, including the last, so a one-line reply "ok"
                // comes back as "ok\n".
                while ((readLine = responseReader.readLine()) != null) {
                    sb.append(readLine).append("\n");
                }
                responseReader.close();
                return sb.toString();
            } else {
                // 如果接口调用异常，就得到异常原因
                return (responseCode + ":" + httpConn.getResponseMessage());
            }
        } catch (Exception e) {
            // The exception is logged with its stack trace, and the null return is the only
            // failure signal the caller receives.
            logger.error("serverUrl请求异常：", e);
            return null;
        } finally {
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
    }

}
