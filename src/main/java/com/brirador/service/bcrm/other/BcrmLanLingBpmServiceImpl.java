/*
 * Turns contract events for one enterprise into approval requests on an external BPM service, and
 * records the result locally. handleContractBpm picks a send method by the contract's outer BPM
 * kind. Each send method reloads the full contract and calls a matching builder, which fills a
 * LanLingBpmData with credentials, a template id, a JSON formValues map and base64 attachment
 * fragments; the request XML is then posted through LanLingBpmUtil.sendBpm. The reply's Body
 * element yields a flow id, which is stored on a BcrmContractBpm row and on the contract, and the
 * normal path ends with a contract log and an API log. The parameter map loaded once per call
 * supplies the target (key 1), credentials (keys 2 and 3) and one template id per flow (keys 4 to
 * 9), while handleSealInfoSync separately pulls the service's seal list and saves it as
 * BcrmSealInfo records.
 */
package com.brirador.service.bcrm.other;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.BcrmCollectionPlanInter;
import com.brirador.api.bcrm.BcrmContractRefundServiceInter;
import com.brirador.api.bcrm.BcrmContractResourcesServiceInter;
import com.brirador.api.bcrm.BcrmReceivablesInter;
import com.brirador.api.bcrm.BcrmSealInfoInter;
import com.brirador.api.bcrm.other.BcrmLanLingBpmInter;
import com.brirador.api.sys.SysFileServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractChangeDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmContractRefundDao;
import com.brirador.dao.bcrm.BcrmContractResourceCategoryDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.contract.BcrmContractBpmDao;
import com.brirador.dao.bcrm.finance.BcrmDepositDao;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractChangeDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.BcrmReceivablesDto;
import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.dto.bcrm.finance.BcrmDepositDto;
import com.brirador.dto.common.SysFile;
import com.brirador.entity.bcrm.BcrmCollectionPlan;
import com.brirador.entity.bcrm.BcrmContractChange;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.BcrmContractRefund;
import com.brirador.entity.bcrm.BcrmContractRefundDetail;
import com.brirador.entity.bcrm.BcrmContractSealChange;
import com.brirador.entity.bcrm.BcrmContractTermination;
import com.brirador.entity.bcrm.BcrmReceivablesReduce;
import com.brirador.entity.bcrm.BcrmRescourcesSeal;
import com.brirador.entity.bcrm.BcrmSealInfo;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.bcrm.contract.BcrmContractBpm;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.entity.sys.SysThirdApiLog;
import com.brirador.enums.bcrm.ContractEnum;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.util.DateTimeUtil;
import com.brirador.util.DateUtil;
import com.brirador.util.ExceptionUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.TransformUtil;
import com.brirador.util.UrlUtil;
import com.brirador.entity.bcrm.LanLingBpmData;
import com.brirador.core.util.LanLingBpmUtil;
import com.brirador.util.http.HttpClientUtil;
import com.brirador.util.http.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.io.FileUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Holds no mutable state of its own apart from injected collaborators; every per-call value lives
 * in locals, and the acting user is read from SessionUtil inside each method, so the
 * request-building methods must run where a session user is available.
 */
@Service
public class BcrmLanLingBpmServiceImpl implements BcrmLanLingBpmInter {

    /**
     * Created with HttpClientUtil.class rather than this class, so these log lines appear under
     * that logger's name and follow its level settings; filter on that name when looking for this
     * service's output.
     */
    private static final Logger logger = LoggerFactory.getLogger(HttpClientUtil.class);

    /**
     * Writes the outer flow id and flow status back onto the contract after a successful send,
     * does the full update that sets the changing flag in the change builder, and reads the
     * termination record for the end form.
     */
    @Autowired
    private BcrmContractDao contractDao;
    /**
     * Deposit rows for a contract, read only by the new-contract builder and used only when the
     * contract is flagged as collecting a margin.
     */
    @Autowired
    private BcrmDepositDao bcrmDepositDao;
    /**
     * Looks up party B, which the new-contract builder requires, and the optional third party
     * whose name fills PartyCname in every contract form.
     */
    @Autowired
    private BcrmCustomerDao bcrmCustomerDao;
    /**
     * Source of the contract's seal list in the new-contract form and of the seal code for type 1
     * seal rows in every form that has seal tables.
     */
    @Autowired
    private BcrmContractResourceCategoryDao bcrmContractResourceCategoryDao;
    /**
     * Collection plans of type 1 drive the amount check, the plan tables in the add, change,
     * refund and charge forms, the reduce form's plan lookup and the plan status written after a
     * charge request succeeds.
     */
    @Autowired
    private BcrmCollectionPlanDao collectionPlanDao;
    /**
     * Used only by the change builder to fetch the plans tied to the latest change record, which
     * become the after-change table.
     */
    @Autowired
    private BcrmCollectionPlanInter bcrmCollectionPlanInter;
    /**
     * Shared helper for reloading the assembled contract, resolving user names and accounts,
     * reading parameter maps by group, and writing both the contract log and the BPM API log.
     */
    @Autowired
    private ContractUtil contractUtil;
    /**
     * Supplies the per-enterprise parameter maps: connection settings and template ids by integer
     * key, plus display names for receivable types and seal types.
     */
    @Autowired
    private SysParamServiceInter sysParamServiceInter;
    /**
     * Turns a file-group id into file records whose save path and url locate the bytes that are
     * base64-encoded into attachment fragments.
     */
    @Autowired
    private SysFileServiceInter sysFileServiceInter;
    /**
     * Lists contract resources whose positions are joined into resourceName, which is done only
     * for contracts of kind 3.
     */
    @Autowired
    private BcrmContractResourcesServiceInter resourcesInter;
    /**
     * Finds the latest change record of a contract and the seal rows tied either to a change
     * record or to a contract.
     */
    @Autowired
    private BcrmContractChangeDao contractChangeDao;
    /**
     * Persists the local flow record: a new row on a first submission, or an update of the row
     * found by flow id when the service answers with a resubmission reply.
     */
    @Autowired
    private BcrmContractBpmDao bcrmContractBpmDao;
    /**
     * Loads the contract's refund record, with its detail rows, for the settlement form.
     */
    @Autowired
    private BcrmContractRefundServiceInter bcrmContractRefundServiceInter;
    /**
     * Provides the contract's reduction records and the receivables they point at for the reduce
     * form.
     */
    @Autowired
    private BcrmReceivablesInter contractReceivablesInter;
    /**
     * Used only by the refund flow to reset the contract's clear state and delete its refund
     * record when the send does not succeed.
     */
    @Autowired
    public BcrmContractRefundDao contractRefundDao;
    /**
     * Receives each parsed seal from the seal sync through addOrEditSealInfo.
     */
    @Autowired
    public BcrmSealInfoInter sealInfoInter ;
    
    /**
     * Entry point for all contract approval flows. Kinds 1 and 2 share the add flow, 3 is change,
     * 4 end, 5 refund, 6 reduce and 7 collection-plan add; contractChange is passed only to the
     * change and end flows. Exceptions thrown by the form builders (missing customer, plans or
     * deposits) are not caught by the send methods and reach the caller of this method.
     */
    @Override
    public Message handleContractBpm(BcrmContractInfoDto conInfoDto, BcrmContractChangeDto contractChange){
        Message msg=new Message();
        Long companyId = conInfoDto.getEnterpriseId();
        // Any other enterprise gets the fresh Message back with no request sent, no flow record
        // and no logs written.
        if (companyId != 324L) {
            return msg;
        }
        logger.info("conInfoDto参数：" + conInfoDto.toString());

        // One lookup per call, shared by the chosen send method and its builder. Key 1 goes to
        // sendBpm with the XML, keys 2 and 3 are the auth user and password, and keys 4 to 9 are
        // the template ids of the add, end, change, refund, reduce and charge forms.
        Map<Integer, String> lanLingParam = sysParamServiceInter.getParamMapForValueId(1020207702L, conInfoDto.getEnterpriseId());
        logger.info("操作类型（{}）", conInfoDto.getOuterBpmKind());
        // The kind must be non-null because the switch unboxes it; a kind outside 1 to 7 matches
        // no case and the untouched Message is returned.
        switch (conInfoDto.getOuterBpmKind()) {
            case 1:
            case 2:
                msg = sendContractAdd(conInfoDto, lanLingParam);
                break;
            case 3:
                msg = sendContractChange(conInfoDto, lanLingParam, contractChange);
                break;
            case 4:
                msg = sendContractEnd(conInfoDto, lanLingParam, contractChange);
                break;
            case 5:
                msg = sendContractRefund(conInfoDto, lanLingParam);
                break;
            case 6:
                msg = sendContractReduce(conInfoDto, lanLingParam);
                break;
            case 7:
                msg = sendChargeAdd(conInfoDto, lanLingParam);
                break;
        }
        return msg;
    }

    /**
     * 合同新增调用OA审批流程接口
     * @param conDto 合同基础信息
     * @param lanLingParam 蓝凌参数
     */
    private Message sendContractAdd(BcrmContractInfoDto conDto, Map<Integer, String> lanLingParam) {
        /*********************蓝凌OA审批流程数据保存开始 *********************/
        BcrmContractBpm conBpm = new BcrmContractBpm();
        // The local flow record is prepared before anything is sent because the contract log at
        // the end receives it whether or not the request succeeds; on failure it reaches that log
        // without a flow id. Every send method starts its record at status 1.
        conBpm.setContractId(conDto.getId());
        conBpm.setBpmStatus(1);
        conBpm.setCreateUserId(SessionUtil.getUserId());
        conBpm.setCreateUserName(contractUtil.getUserNameById(conBpm.getCreateUserId()));
        conBpm.setCreateDateTime(new Date());
        // changeDateTime shares the createDateTime Date instance, so a newly inserted record has
        // both times equal.
        conBpm.setChangeDateTime(conBpm.getCreateDateTime());
        conBpm.setBusinessType(conDto.getOuterBpmKind());
        //接口日志
        Message msg=new Message();
        // The API log starts as failed (reqSuccess 0) and flips to 1 only once a usable flow id
        // has been read from the reply; reqParam always holds the sent XML and reqReturn is filled
        // only on failure.
        SysThirdApiLog apiLog = new SysThirdApiLog();
        apiLog.setReqSuccess(0);

        //重新查询完整合同信息
        int outerBpmKind = conDto.getOuterBpmKind();//操作类型
        // The caller's DTO is replaced by a fully assembled reload by id and enterprise; the
        // requested kind is saved first and copied back afterwards so the reload does not replace
        // it.
        BcrmContractInfoDto search=new BcrmContractInfoDto();
        search.setId(conDto.getId());
        search.setEnterpriseId(conDto.getEnterpriseId());
        conDto = contractUtil.queryAssembledContractInfoByIdWith(search);
        conDto.setOuterBpmKind(outerBpmKind);

        //收款计划
        List<BcrmCollectionPlanDto> collectionPlanList = collectionPlanDao.selectContractCollectionPlanByContractId(conDto.getId(),1);
        // Worked example: plan fees 400, null and 600.00 sum to 1000.00, since nulls are filtered
        // out and ZERO is the starting value; that matches a contract fee of 1000 because
        // compareTo ignores scale, where equals would not.
        BigDecimal sumCollectionPlanFee = collectionPlanList
                .stream()
                .map(BcrmCollectionPlan::getCollectionPlanFee)
                .filter(Objects::nonNull)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        // A null contract fee counts as zero, so a contract with no fee and no plans compares 0
        // with 0 and passes.
        if(Objects.isNull(conDto.getContractFee())) conDto.setContractFee(BigDecimal.ZERO);
        // This early return happens before any request, flow record or log is written, so a
        // mismatch leaves no trace in either log.
        if(conDto.getContractFee().compareTo(sumCollectionPlanFee) != 0){
            msg.setErrMessage("合同金额与回款计划总金额不一致，不允许发起流程！");
            return msg;
        }

        //组装xml，调用蓝凌接口
        String reqXml = "";
        logger.info("合同类型（{}）", conDto.getContractKind());
        // Only the four service-style contract kinds get a form; for any other kind the empty
        // reqXml is still logged and sent.
        if(ContractEnum.CONTRACT_SERVICE.contains(conDto.getContractKind())
                || ContractEnum.CONTRACT_FRAME_SERVICE.contains(conDto.getContractKind())
                || ContractEnum.CONTRACT_MULTI_MANAGE.contains(conDto.getContractKind())
                || ContractEnum.CONTRACT_MULTI_MANAGE_FRAME.contains(conDto.getContractKind())){
            reqXml = getConAddXml(conDto, lanLingParam);//服务类合同流程
        }
        apiLog.setReqParam(reqXml);
        // The handler exposes the HTTP status, the body text and a status message; only status 200
        // leads to parsing the body.
        HttpHandler handler = LanLingBpmUtil.sendBpm(lanLingParam.get(1), reqXml);
        logger.info(handler.toString());
        if (handler.getResponseCode() == 200) {
            try {
                // Parsing, the checks and the database writes share one try, so a malformed reply,
                // a missing element or the BusinessExceptions thrown below all end as the returned
                // error message instead of leaving the method.
                Document document = DocumentHelper.parseText(handler.getResponseText());
                Element rootElement = document.getRootElement();
                String bpmId = "";
                // Two reply shapes are read under Body: addReviewResponse, whose return text is
                // the new flow id itself, and updateReviewInfoDocRejectResponse, whose return text
                // is JSON whose message field holds the id or a refusal and which sets insertFlag
                // to 1. With no Body, bpmId stays empty and the blank check rejects it; a Body
                // with neither child fails on the null element and is reported through the catch.
                Element tempElement = rootElement.element("Body");
                int insertFlag = 0;//默认是添加正常的处理数据
                if(tempElement!=null){
                    tempElement = rootElement.element("Body").element("addReviewResponse");
                    if(tempElement!=null){
                        bpmId = rootElement.element("Body").element("addReviewResponse").elementText("return");
                    }else {
                        bpmId = rootElement.element("Body").element("updateReviewInfoDocRejectResponse").elementText("return");
                        if(bpmId!=null){
                            JSONObject json = JSONObject.parseObject(bpmId);
                            bpmId = json.getString("message");
                            insertFlag = 1;
                        }
                    }
                }

                // The service refuses a resubmission while the flow is neither draft nor rejected;
                // that refusal text arrives in the message field and becomes the "contract already
                // has a running flow" error.
                if(StringUtil.isNotBlank(bpmId) && ("流程不在草稿或者驳回状态,无法修改流程!!!").equalsIgnoreCase(bpmId)){
                    throw new BusinessException("-100", "该合同存在进行中的流程，不允许再次发起！");
                }
                // Any other empty id reports the raw reply, with its double quotes
                // backslash-escaped, as the error cause.
                if (StringUtil.isBlank(bpmId)) {
                    throw new BusinessException("-100", handler.getResponseText().replace("\"", "\\\""));
                }
                // From this point the API log counts the request as successful, even if a database
                // write below later throws and the catch sets an error message.
                conBpm.setBpmBusinessId(bpmId);
                apiLog.setReqSuccess(1);

                // insertFlag 1 means the service updated an existing flow, so the local row found
                // by that flow id is reactivated instead of inserting a second row; that row must
                // exist, since it is used without a null check.
                if(insertFlag==1){
                    BcrmContractBpm conBpmPre=bcrmContractBpmDao.selectByBpmBusinessId(bpmId);
                    conBpmPre.setBpmStatus(1);
                    conBpmPre.setChangeDateTime(new Date());
                    bcrmContractBpmDao.updateByPrimaryKeySelective(conBpmPre);
                } else {
                    //1.新增合同流程信息
                    bcrmContractBpmDao.insert(conBpm);
                }

                //2.修改合同基础信息，流程状态修改 包括OA的流程Id
                BcrmContractInfo conInfo = new BcrmContractInfo();
                // Only the fields set here are written: outer flow id, flow status 1, check status
                // 1 and mainTableId equal to the contract id. Of all the send methods, only this
                // one sets the contract's checkStatus.
                conInfo.setId(conDto.getId());
                conInfo.setOuterBpmBusinessId(bpmId);
                conInfo.setOuterBpmFlowStatus(1);
                conInfo.setCheckStatus(1);
                conInfo.setMainTableId(conInfo.getId());
                contractDao.updateSelective(conInfo);
            } catch (Exception e) {
                // A failure after a 200 keeps the full reply text in the API log, while
                // ExceptionUtil.getErrorInfo supplies the cause shown to the user.
                apiLog.setReqReturn(handler.getResponseText());
                msg.setErrMessage("调用蓝凌OA流程启动接口失败！可能原因："+ExceptionUtil.getErrorInfo(e));
            }
        } else {
            // A non-200 reply is not parsed; the handler's status message becomes both the logged
            // return value and the error cause.
            apiLog.setReqReturn(handler.getResponseMsg());
            msg.setErrMessage("调用蓝凌OA流程启动接口失败！可能原因："+handler.getResponseMsg());
        }

        //3.合同日志
        contractUtil.addContractLog(conBpm);
        //4.接口日志
        contractUtil.addBpmApiLog(apiLog,conBpm.getContractId().toString(),handler);
        return msg;
    }

    /**
     * 组装xml 合同新增(服务类合同)
     */
    private String getConAddXml(BcrmContractInfoDto conDto, Map<Integer, String> lanLingParam) {
        // Builds the new-contract request with template key 4, filling formValues and appending
        // attachment fragments, contract files first and seal files after. It throws
        // BusinessException for a missing customer, for missing plans on a non-frame contract, or
        // for missing deposits when a margin is collected; these happen before sendContractAdd
        // enters its try, so they leave that method with no logs written.
        LanLingBpmData bpmData = new LanLingBpmData();

        //根据客户id，获取客户编码
        Customer customer = bcrmCustomerDao.selectById(conDto.getCustomerId());
        // A missing party B stops the build here; the customer's third-party code later fills
        // counterpartycode.
        if(customer == null){
            throw new BusinessException("-100", "请选择合同对应的客户信息！");
        }
        BcrmContractInfoDto search=new BcrmContractInfoDto();
        search.setId(conDto.getId());
        search.setEnterpriseId(conDto.getEnterpriseId());
        // Reloaded again, so the DTO passed in supplies only id, enterprise id and customer id.
        conDto = contractUtil.queryAssembledContractInfoByIdWith(search);

        bpmData.setAuthUser(lanLingParam.get(2));
        bpmData.setAuthPassword(lanLingParam.get(3));
        bpmData.setFdTemplateId(lanLingParam.get(4));
        bpmData.setDocSubject("合同新增-" + conDto.getContractName() + "-" + conDto.getContractNo());
        // Every form builder sends document status 20 and names the session user's account as the
        // document creator.
        bpmData.setDocStatus("20");
        bpmData.setDocCreator(contractUtil.getUserAccountById(SessionUtil.getUserId()));

        //以下是要传入表单的 formValues
        Map<String, Object> formMap = new HashMap<>(50);
        //标题
        formMap.put("theme", conDto.getContractName() + "-" + conDto.getContractNo() + "-" + conDto.getCreateUserName());
        //项目
        formMap.put("commName", conDto.getProjectName());
        //甲方
        formMap.put("fd_contractSubject", conDto.getCompanyEBSName());
        //合同编号
        formMap.put("fd_contractcode", conDto.getContractNo());
        //租赁面积
        formMap.put("leasearea", conDto.getContractArea() != null ? conDto.getContractArea().toPlainString() : "");
        //楼层
        String resourceName = new String("");
        // Only kind 3 lists resource positions, skipping nulls: positions A1, null, B2 become
        // "A1,B2", and every other kind sends an empty string. The kind must be non-null because
        // intValue is called on it.
        if(conDto.getContractKind().intValue() == 3){
            ContractResourceCategoryDto resourceSearch = new ContractResourceCategoryDto();
            resourceSearch.setContractId(conDto.getId());
            resourceSearch.setEnterpriseId(conDto.getEnterpriseId());
            List<ContractResourceCategoryDto> contractResources = resourcesInter.getContractResourcesInfoByContractId(resourceSearch);
            for(ContractResourceCategoryDto contractResource : contractResources){
                if(contractResource.getPosition()!=null){
                    if(resourceName.equals("")){
                        resourceName = contractResource.getPosition();
                    }else{
                        resourceName = resourceName + "," + contractResource.getPosition();
                    }
                }
            }
        }
        // Among the fields below, ismargin and isUseSeal are 是 only when their flag equals 1, so a
        // null flag reads as 否, and contracttype is 非框架 for kinds 1 and 3 and 框架 for any other
        // kind, such as 2.
        formMap.put("resourceName", resourceName);

        //租金计费周期-开始时间
        formMap.put("startdate", DateTimeUtil.format(conDto.getStartDate(), "yyyy-MM-dd"));
        //租金计费周期-结束时间
        formMap.put("enddate", DateTimeUtil.format(conDto.getEndDate(), "yyyy-MM-dd"));
        //业务类型
        formMap.put("businesstype", conDto.getInComeBusTypeName());
        //合同跳转链接
        formMap.put("contracturl", UrlUtil.encode(conDto.getContractDetailUrl()));
        //申请人
        formMap.put("userName", contractUtil.getUserAccountById(conDto.getSignUserId()));
        //合同类型(非框架>租赁合同、框架或子合同>独立合同)
        formMap.put("contracttype", (conDto.getContractKind().intValue() != 1
                && conDto.getContractKind().intValue() != 3) ? "框架" : "非框架");
        //合同模板(标准=是、旧版=否)
        formMap.put("contracttemplate", "标准");
        //盈利模式(租金/服务费)
        formMap.put("profitmodel", "非租金");
        //乙方
        formMap.put("fd_tenantry", conDto.getCustomerName());
        //合同状态(已生效/草稿)
        formMap.put("contractstatus", conDto.getContractModeName());
        //收保证金
        formMap.put("ismargin", (conDto.getIsMargin() != null && conDto.getIsMargin() == 1) ? "是" : "否");
        //合同链接
        formMap.put("contracturl2", UrlUtil.encode(conDto.getContractDetailUrl()));
        //备注
        formMap.put("remarks", conDto.getRemark());
        //是否使用印章
        formMap.put("isUseSeal", (conDto.getIsSealUsed() != null && conDto.getIsSealUsed() == 1) ? "是": "否");
        //合同说明
        formMap.put("description", "");
        //公司类型
        formMap.put("companytype", conDto.getCompanyCatalog());
        //客户编码
        formMap.put("counterpartycode", customer.getThirdPartyCode());
        //保证金管理方式
        formMap.put("rate", conDto.getMonthlyDeductionRate());
        //租金总额
        formMap.put("amount", conDto.getContractFee() != null ? conDto.getContractFee().toPlainString() : "");

        //丙方公司名称
        String customerbName = new String("");
        // The third party is optional: with no id, or no customer found for it, PartyCname is an
        // empty string.
        if(conDto.getCustomerbId() != null){
            Customer customerb = bcrmCustomerDao.selectById(conDto.getCustomerbId());
            if(customerb != null){
                customerbName = customerb.getCustomerName();
            }
        }
        formMap.put("PartyCname", customerbName);

        //电子章 sealinfo
        if(conDto.getIsElecSeal() != null && conDto.getIsElecSeal() == 1){

            // Electronic-seal contacts are sent only when isElecSeal is 1: one row for party B
            // and, when the income business type is 4, a second row for the third party, both
            // under sealinfo.* keys and serialized by getList2MapJson.
            List<Map<String,String>> sealinfo = new ArrayList<>();
            //乙方
            Map<String,String> sealB = new HashMap<>(6);
            sealB.put("sealinfo.partyBname",conDto.getCustomerName());
            sealB.put("sealinfo.manager",conDto.getPartybLinkMan());
            sealB.put("sealinfo.managerphone",conDto.getPartybLinkPho());
            sealB.put("sealinfo.khtype", conDto.getCustomerNature());
            sealinfo.add(sealB);

            if(conDto.getInComeBusType() != null && conDto.getInComeBusType() == 4){
                //丙方
                Map<String,String> sealC = new HashMap<>(6);
                sealC.put("sealinfo.partyBname",customerbName);
                sealC.put("sealinfo.manager",conDto.getPartycLinkMan());
                sealC.put("sealinfo.managerphone",conDto.getPartycLinkPho());
                sealC.put("sealinfo.khtype", conDto.getPartcCustomerNature());
                sealinfo.add(sealC);
            }

            formMap.put("sealinfo", LanLingBpmUtil.getList2MapJson(sealinfo));
        }

        //合同附件 attachmentForms
        List<SysFile> fileList = sysFileServiceInter.getFilesByFileId(conDto.getContractFile());
        // A null or empty file list adds no contract attachment and leaves attachmentFormList as
        // it was.
        if(fileList != null && !fileList.isEmpty()){
            logger.info("合同附件数量（{}）", fileList.size());
            for(SysFile sysFile :  fileList){
                // Each attachment becomes one attachmentForms XML fragment, built by text
                // replacement. File names are XML-escaped before insertion. The base64 content is
                // wrapped in literal double quotes.
                String fileXml = "<attachmentForms>\n" +
                        "<!--Optional:-->\n"+
                        "<fdKey>{fdKey}</fdKey>\n" +
                        "<!--Optional:-->\n"+
                        "<fdFileName>{fdFileName}</fdFileName>\n"+
                        "<!--Optional:-->\n"+
                        "<fdAttachment>\"{fdAttachment}\"</fdAttachment>\n"+
                        "</attachmentForms>\n";

                // 创建File对象
                File file = new File(sysFile.getUrl());
                // 读取文件内容到byte[]
                byte[] readFileToByteArray=null;
                // The path read is savePath followed by the url's File path string. An IOException
                // is printed and the fragment is still appended with empty content, so the
                // approval carries the file name without its bytes.
                try {
                    readFileToByteArray = FileUtils.readFileToByteArray(new File(sysFile.getSavePath()+file));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Contract files use fdKey noStampedAttachment; seal files further down use
                // fdAttsKey, which is how the two groups differ in the request.
                fileXml = fileXml.replace("{fdKey}", "noStampedAttachment")
                    .replace("{fdFileName}", StringUtil.escapeXml(sysFile.getFileName()))
                    .replace("{fdAttachment}", readFileToByteArray!=null?base64(readFileToByteArray):"");

                // Fragments accumulate on bpmData in the order the files are met, starting from a
                // blank list.
                if(StringUtil.isBlank(bpmData.getAttachmentFormList())){
                    bpmData.setAttachmentFormList(fileXml);
                } else {
                    bpmData.setAttachmentFormList(bpmData.getAttachmentFormList()+fileXml);
                }
            }
        }

        //应收账款计划 termsdetail
        List<BcrmCollectionPlanDto> conPlanList = collectionPlanDao.selectContractCollectionPlanByContractId(conDto.getId(), 1);
        // One termsdetail row per type-1 plan. The receivable type is shown by its parameter name,
        // or empty when the plan has no type or no name is found, and the amount goes through
        // big2StrDefZero.
        if(conPlanList != null && !conPlanList.isEmpty()){
            List<Map<String,String>> shouldChargeList = new ArrayList<>();
            for(BcrmCollectionPlanDto planDto : conPlanList){
                SysParamValue receiveTypeParamValue = null;
                if(planDto.getReceivablesType() != null){
                    receiveTypeParamValue = sysParamServiceInter.getSysParamValueByTypeIdAndValueId(1020350516L
                            ,planDto.getReceivablesType().longValue(),conDto.getEnterpriseId());
                }

                Map<String,String> chargeMap = new HashMap<>(6);
                //拆分方式
                chargeMap.put("termsdetail.splitway", receiveTypeParamValue != null ? receiveTypeParamValue.getParamValueName() : "");
                //对方主体
                chargeMap.put("termsdetail.contractSubject2", planDto.getPaymentObjectName());
                //费用项
                chargeMap.put("termsdetail.expense", planDto.getPayService());
                //计费周期开始
                if(planDto.getThisChargeStartDate()==null) planDto.setThisChargeStartDate(new Date());
                // Missing charge dates fall back to the current date so the formatted fields
                // always have a value; the fallback is written into the plan object itself.
                if(planDto.getThisChargeEndDate()==null) planDto.setThisChargeEndDate(new Date());
                chargeMap.put("termsdetail.startdate2", DateTimeUtil.format(planDto.getThisChargeStartDate(), "yyyy-MM-dd"));
                //计费周期结束
                chargeMap.put("termsdetail.enddate2", DateTimeUtil.format(planDto.getThisChargeEndDate(), "yyyy-MM-dd"));
                //计划收款日期
                chargeMap.put("termsdetail.plancollectiondate", DateTimeUtil.format(planDto.getCollectionPlanDate(), "yyyy-MM-dd"));
                //总金额
                chargeMap.put("termsdetail.totalamount", TransformUtil.big2StrDefZero(planDto.getCollectionPlanFee()));
                //备注
                chargeMap.put("termsdetail.remarks2", planDto.getRemark());
                //项目
                chargeMap.put("termsdetail.project", planDto.getBelongDepartmentName());

                shouldChargeList.add(chargeMap);
            }
            logger.info("合同收款计划数量（{}）", shouldChargeList.size());
            formMap.put("termsdetail", LanLingBpmUtil.getList2MapJson(shouldChargeList));
        } else if (!ContractEnum.CONTRACT_FRAME_SERVICE.contains(conDto.getContractKind())
                && !ContractEnum.CONTRACT_MULTI_MANAGE_FRAME.contains(conDto.getContractKind())) {
            // Only the two frame kinds may go on without plans, and they simply omit termsdetail;
            // any other kind stops here.
            throw new BusinessException("-100", "请新增回款计划后发起流程！");
        }

        //保证金信息 margindetail
        List<BcrmDepositDto> depositDtoList = bcrmDepositDao.selectListByConId(conDto.getId());
        // Deposits are listed only when the contract collects a margin (isMargin 1); deposits on a
        // contract without that flag are ignored.
        if(depositDtoList != null && !depositDtoList.isEmpty() && conDto.getIsMargin() != null && conDto.getIsMargin() == 1){

            List<Map<String,String>> depositList = new ArrayList<>();
            for(BcrmDepositDto depositDto : depositDtoList){
                Map<String,String> depositMap = new HashMap<>(6);
                //丙方公司名称
                depositMap.put("margindetail.contractSubject4", depositDto.getCustomerName());
                //费用项
                depositMap.put("margindetail.expense3", depositDto.getBillSubjectName());
                //收款月
                depositMap.put("margindetail.month", DateTimeUtil.format(depositDto.getCollectionDate(), "yyyy-MM-dd"));
                //收保证金
                depositMap.put("margindetail.marginamount", TransformUtil.big2StrDefZero(depositDto.getReceiveDeposit()));
                //保证金备注
                depositMap.put("margindetail.remarks4", depositDto.getRemark());

                depositList.add(depositMap);
            }
            logger.info("合同保证金数量（{}）", depositList.size());
            formMap.put("margindetail", LanLingBpmUtil.getList2MapJson(depositList));
        } else if(conDto.getIsMargin() != null && conDto.getIsMargin() == 1) {
            // A contract flagged to collect a margin but with no deposit rows stops here.
            throw new BusinessException("-100", "请新增保证金后发起流程！");
        }

        //盖章方式 CHAPTER_INFO，detail
        List<BcrmRescourcesSeal> resourceSealList = bcrmContractResourceCategoryDao.selectSealByContractId(conDto.getId());

        // sealName joins seal names, skipping a name only when it equals the whole joined text so
        // far, ignoring case: seals A, A, B give "A,B", but A, B, A give "A,B,A".
        String sealName = new String("");
        //保留 CHAPTER_INFO
        List<Map<String,String>> sealList = new ArrayList<>();
        //印章名称
        Map<String, String> sealCategoryMap = contractUtil.getParamMapForValue(20217810L, conDto.getEnterpriseId());

        // Each seal contributes its name, its files as fdAttsKey attachments and, for stamp types
        // 1 and 2, one table row; any other stamp type adds no row.
        for(BcrmRescourcesSeal seal : resourceSealList){
            Map<String,String> sealMap = new HashMap<>(6);
            if("".equalsIgnoreCase(sealName)){
                sealName = seal.getSealName();
            }else if(!sealName.equalsIgnoreCase(seal.getSealName())){
                sealName = sealName + "," + seal.getSealName();
            }

            //盖章附件 attachmentForms
            List<SysFile> sealSysFileList = sysFileServiceInter.getFilesByFileId(seal.getFileId());
            // Seal files follow the same read and append steps as contract files and differ only
            // in fdKey.
            if(sealSysFileList != null && !sealSysFileList.isEmpty()){
                logger.info("合同盖章附件数量（{}）", sealSysFileList.size());
                for(SysFile sealFile :  sealSysFileList){
                    String sealFileXml = "<attachmentForms>\n" +
                            "<!--Optional:-->\n"+
                            "<fdKey>{fdKey}</fdKey>\n" +
                            "<!--Optional:-->\n"+
                            "<fdFileName>{fdFileName}</fdFileName>\n"+
                            "<!--Optional:-->\n"+
                            "<fdAttachment>\"{fdAttachment}\"</fdAttachment>\n"+
                            "</attachmentForms>\n";

                    // 创建File对象
                    File file = new File(sealFile.getUrl());
                    // 读取文件内容到byte[]
                    byte[] readFileToByteArray=null;
                    try {
                        readFileToByteArray = FileUtils.readFileToByteArray(new File(sealFile.getSavePath()+file));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    sealFileXml = sealFileXml.replace("{fdKey}", "fdAttsKey")
                            .replace("{fdFileName}", StringUtil.escapeXml(sealFile.getFileName()))
                            .replace("{fdAttachment}", readFileToByteArray!=null?base64(readFileToByteArray):"");

                    if(StringUtil.isBlank(bpmData.getAttachmentFormList())){
                        bpmData.setAttachmentFormList(sealFileXml);
                    } else {
                        bpmData.setAttachmentFormList(bpmData.getAttachmentFormList()+sealFileXml);
                    }
                }
            }

            // Type 1 rows carry the seal code found by seal id and a chapter name of seal name,
            // "-", category name; a seal without a category ends in "-", and a category absent
            // from the map ends in "-null".
            if("1".equalsIgnoreCase(seal.getStampType())){
                String chapterName = seal.getSealCategory() != null ? sealCategoryMap.get(seal.getSealCategory()) : "";
                //印章附件
                sealMap.put("CHAPTER_INFO.fd_file_name", seal.getFileName());
                //印章名称
                sealMap.put("CHAPTER_INFO.fd_chapter_name", seal.getSealName() + "-" + chapterName);
                //印章编号
                String sealCode = bcrmContractResourceCategoryDao.selectSealCodeById(seal.getSealId());
                sealMap.put("CHAPTER_INFO.fd_seal_code", sealCode);
                //份数
                BigDecimal count1 = new BigDecimal(seal.getFileCount() != null ? seal.getFileCount() : 0);
                sealMap.put("CHAPTER_INFO.fd_number1", count1.toString());
                //份数
                BigDecimal count2 = new BigDecimal(seal.getUseSealCount() != null ? seal.getUseSealCount() : 0);
                // Copies are file count times stamps per file, with nulls read as 0: 3 files
                // stamped 2 times each give fd_copies 6, and a missing count on either side gives
                // 0.
                sealMap.put("CHAPTER_INFO.fd_account1", count2.toString());
                //盖章总数
                sealMap.put("CHAPTER_INFO.fd_copies", count1.multiply(count2).toString());
                //添加到list里面
                sealList.add(sealMap);
            } else if("2".equalsIgnoreCase(seal.getStampType())) {
                //印章附件
                sealMap.put("detail.fd_filename", seal.getFileName());
                //印章名称
                sealMap.put("detail.fd_Sealname", seal.getSealCategory());
                //份数
                BigDecimal count1 = new BigDecimal(seal.getFileCount() != null ? seal.getFileCount() : 0);
                // Type 2 rows (detail.*) send the raw category value as the seal name and no seal
                // code; counts and their product follow the same rule as type 1.
                sealMap.put("detail.fd_number", count1.toString());
                //份数
                BigDecimal count2 = new BigDecimal(seal.getUseSealCount() != null ? seal.getUseSealCount() : 0);
                sealMap.put("detail.fd_account", count2.toString());
                //盖章总数
                sealMap.put("detail.fd_copies2", count1.multiply(count2).toString());
                //添加到list里面
                sealList.add(sealMap);
            }
        }
        // The first seal's stamp type decides the layout: 0 sends only fdCompanyName, 1 adds
        // CHAPTER_INFO, 2 uses fdCompanyName2 with detail, and no seals at all sends sealType 3.
        // In a mixed list, every row goes under the table key chosen by the first seal, or none
        // for type 0.
        if(resourceSealList != null && !resourceSealList.isEmpty()){
            BcrmRescourcesSeal tempSeal = resourceSealList.get(0);
            formMap.put("sealType", tempSeal.getStampType());
            if("0".equalsIgnoreCase(tempSeal.getStampType())){
                //公司印章
                formMap.put("fdCompanyName", sealName);
            } else if ("1".equalsIgnoreCase(tempSeal.getStampType())){
                //公司印章
                formMap.put("fdCompanyName", sealName);
                //印章对照表 CHAPTER_INFO
                formMap.put("CHAPTER_INFO", LanLingBpmUtil.getList2MapJson(sealList));
            } else if ("2".equalsIgnoreCase(tempSeal.getStampType())){
                //公司印章
                formMap.put("fdCompanyName2", sealName);
                //印章对照表 detail
                formMap.put("detail", LanLingBpmUtil.getList2MapJson(sealList));
            }
        } else {
            //无印章
            formMap.put("sealType", "3");
        }

        //是否关闭之前的流程,隐藏字段 isSecond
        if(conDto.getOuterBpmFlowStatus() != null){
            // A contract that already has an outer flow status is sent as a second submission
            // carrying its previous flow id as fdId; a null status sends a first submission.
            bpmData.setIsSecond(1);
            bpmData.setFdId(conDto.getOuterBpmBusinessId());
        }

        //组装formValues
        bpmData.setFormValues(JSONObject.toJSONString(formMap));
        // formValues is the fastjson text of formMap; getRequestXml combines it with the
        // credentials, template, subject and attachment fragments into the request body.
        return LanLingBpmUtil.getRequestXml(bpmData);
    }

    /**
     * 合同变更流程
     * @param conDto 合同基础信息
     * @param lanLingParam 蓝凌参数
     */
    private Message sendContractChange(BcrmContractInfoDto conDto, Map<Integer, String> lanLingParam,BcrmContractChangeDto contractChange) {
        /*********************蓝凌OA审批流程数据保存开始 *********************/
        BcrmContractBpm conBpm = new BcrmContractBpm();
        // Same submission steps as sendContractAdd without the amount check, plus the latest
        // change record's id on the flow record. A contract with no change record cannot proceed,
        // since that record is used here without a null check.
        conBpm.setContractId(conDto.getId());
        conBpm.setBpmStatus(1);
        conBpm.setCreateUserId(SessionUtil.getUserId());
        conBpm.setCreateUserName(contractUtil.getUserNameById(conBpm.getCreateUserId()));
        conBpm.setCreateDateTime(new Date());
        conBpm.setChangeDateTime(conBpm.getCreateDateTime());
        conBpm.setBusinessType(conDto.getOuterBpmKind());
        BcrmContractChange bcrmContractChange = contractChangeDao.selectLastChangeByContractId(conDto.getId());
        conBpm.setContractChangeId(bcrmContractChange.getId());

        //接口日志
        Message msg=new Message();
        SysThirdApiLog apiLog = new SysThirdApiLog();
        apiLog.setReqSuccess(0);

        //重新查询完整合同信息
        int outerBpmKind = conDto.getOuterBpmKind();//操作类型
        BcrmContractInfoDto search=new BcrmContractInfoDto();
        search.setId(conDto.getId());
        search.setEnterpriseId(conDto.getEnterpriseId());
        conDto = contractUtil.queryAssembledContractInfoByIdWith(search);
        conDto.setOuterBpmKind(outerBpmKind);

        //组装xml，调用蓝凌接口
        String reqXml = "";
        logger.info("合同类型（{}）", conDto.getContractKind());
        if(ContractEnum.CONTRACT_SERVICE.contains(conDto.getContractKind())
                || ContractEnum.CONTRACT_FRAME_SERVICE.contains(conDto.getContractKind())
                || ContractEnum.CONTRACT_MULTI_MANAGE.contains(conDto.getContractKind())
                || ContractEnum.CONTRACT_MULTI_MANAGE_FRAME.contains(conDto.getContractKind())){
            reqXml = handleChangeInfoXml(conDto, lanLingParam, contractChange);//服务类合同流程
        }
        // For a kind outside the four service-style kinds the empty reqXml is still logged and
        // sent, as in the add flow.
        apiLog.setReqParam(reqXml);
        HttpHandler handler = LanLingBpmUtil.sendBpm(lanLingParam.get(1), reqXml);
        logger.info(handler.toString());
        if (handler.getResponseCode() == 200) {
            try {
                Document document = DocumentHelper.parseText(handler.getResponseText());
                Element rootElement = document.getRootElement();
                String bpmId = "";
                Element tempElement = rootElement.element("Body");
                int insertFlag = 0;//默认是添加正常的处理数据
                if(tempElement!=null){
                    tempElement = rootElement.element("Body").element("addReviewResponse");
                    if(tempElement!=null){
                        bpmId = rootElement.element("Body").element("addReviewResponse").elementText("return");
                    }else {
                        bpmId = rootElement.element("Body").element("updateReviewInfoDocRejectResponse").elementText("return");
                        if(bpmId!=null){
                            JSONObject json = JSONObject.parseObject(bpmId);
                            bpmId = json.getString("message");
                            insertFlag = 1;
                        }
                    }
                }

                // The in-progress refusal is thrown and caught by the catch below like any other
                // failure, so it reaches the user as the error message.
                if(StringUtil.isNotBlank(bpmId) && ("流程不在草稿或者驳回状态,无法修改流程!!!").equalsIgnoreCase(bpmId)){
                    throw new BusinessException("-100", "该合同存在进行中的流程，不允许再次发起！");
                }
                if (StringUtil.isBlank(bpmId)) {
                    throw new BusinessException("-100", handler.getResponseText().replace("\"", "\\\""));
                }
                conBpm.setBpmBusinessId(bpmId);
                apiLog.setReqSuccess(1);

                // A resubmission also points the existing flow row at the latest change record
                // before reactivating it.
                if(insertFlag==1){
                    BcrmContractBpm conBpmPre=bcrmContractBpmDao.selectByBpmBusinessId(bpmId);
                    conBpmPre.setContractChangeId(bcrmContractChange.getId());
                    conBpmPre.setBpmStatus(1);
                    conBpmPre.setChangeDateTime(new Date());
                    bcrmContractBpmDao.updateByPrimaryKeySelective(conBpmPre);
                } else {
                    //1.新增合同流程信息
                    bcrmContractBpmDao.insert(conBpm);
                }

                //2.修改合同基础信息，流程状态修改 包括OA的流程Id
                BcrmContractInfo conInfo = new BcrmContractInfo();
                // Unlike the add flow, checkStatus is left untouched; only the flow id, flow
                // status 1 and mainTableId are written.
                conInfo.setId(conDto.getId());
                conInfo.setOuterBpmBusinessId(bpmId);
                conInfo.setOuterBpmFlowStatus(1);
                conInfo.setMainTableId(conInfo.getId());
                contractDao.updateSelective(conInfo);
            } catch (Exception e) {
                apiLog.setReqReturn(handler.getResponseText());
                msg.setErrMessage("调用蓝凌OA流程启动接口失败！可能原因："+ExceptionUtil.getErrorInfo(e));
            }
        } else {
            apiLog.setReqReturn(handler.getResponseMsg());
            msg.setErrMessage("调用蓝凌OA流程启动接口失败！可能原因："+handler.getResponseMsg());
        }

        //3.合同日志
        contractUtil.addContractLog(conBpm);
        //4.接口日志
        contractUtil.addBpmApiLog(apiLog,conBpm.getContractId().toString(),handler);
        return msg;
    }

    /**
     * 变更信息类合同信息xml(服务类)
     */
    private String handleChangeInfoXml(BcrmContractInfoDto contractInfo, Map<Integer, String> lanLingParam, BcrmContractChangeDto contractChange) {
        // Builds the change request with template key 6 from three sources: the reloaded contract
        // for old values, the latest change record for new values, and the contractChange argument
        // for electronic-seal contacts and the party B seal name. As a side effect, the reloaded
        // contract is saved with isChanging 1 through a full update before any request exists.
        LanLingBpmData bpmData = new LanLingBpmData();

        BcrmContractInfoDto search=new BcrmContractInfoDto();
        search.setId(contractInfo.getId());
        search.setEnterpriseId(contractInfo.getEnterpriseId());
        BcrmContractInfoDto conDto = contractUtil.queryAssembledContractInfoByIdWith(search);
        //获取最新变更流程
        BcrmContractChange bcrmContractChange = contractChangeDao.selectLastChangeByContractId(contractInfo.getId());
        // Written with contractDao.update on the whole reloaded DTO rather than a selective
        // update, and before the request is sent.
        conDto.setIsChanging(1);
        contractDao.update(conDto);

        // Setting the kind to 1 on this builder's own reload makes contractstatus always 新签,
        // whatever kind the caller requested.
        conDto.setOuterBpmKind(1);
        bpmData.setAuthUser(lanLingParam.get(2));
        bpmData.setAuthPassword(lanLingParam.get(3));
        bpmData.setFdTemplateId(lanLingParam.get(6));
        bpmData.setDocSubject("合同变更-" + conDto.getContractName() + "-" + conDto.getContractNo());
        bpmData.setDocStatus("20");
        bpmData.setDocCreator(contractUtil.getUserAccountById(SessionUtil.getUserId()));

        //以下是要传入表单的 formValues
        Map<String, Object> formMap = new HashMap<>(50);
        //标题
        formMap.put("theme", conDto.getContractName() + "-" + conDto.getContractNo() + "-" + conDto.getCreateUserName());
        //项目
        formMap.put("commName", conDto.getProjectName());
        //甲方
        formMap.put("fd_contractSubject", conDto.getCompanyEBSName());
        //合同编号
        formMap.put("fd_contractcode", conDto.getContractNo());
        //合同总金额
        formMap.put("amount", bcrmContractChange.getContractFee() != null ? bcrmContractChange.getContractFee().toPlainString() : "");
        //保证金管理方式
        formMap.put("rate", conDto.getMonthlyDeductionRate());
        //楼层
        String resourceName = new String("");
        // Kind 3 positions are joined as in the add form, but this search carries no enterprise
        // id.
        if(conDto.getContractKind().intValue() == 3){
            ContractResourceCategoryDto resourceSearch = new ContractResourceCategoryDto();
            resourceSearch.setContractId(conDto.getId());
            List<ContractResourceCategoryDto> contractResources = resourcesInter.getContractResourcesInfoByContractId(resourceSearch);
            for(ContractResourceCategoryDto contractResource : contractResources){
                if(contractResource.getPosition()!=null){
                    if(resourceName.equals("")){
                        resourceName = contractResource.getPosition();
                    }else{
                        resourceName = resourceName + "," + contractResource.getPosition();
                    }
                }
            }
        }
        formMap.put("resourceName", resourceName);
        //合同类型(非框架>租赁合同、框架或子合同>独立合同)
        formMap.put("contracttype", (conDto.getContractKind().intValue() != 1
                && conDto.getContractKind().intValue() != 3) ? "框架" : "非框架");
        //公司类型
        formMap.put("companytype", conDto.getCompanyCatalog());
        //租金计费周期-开始时间
        formMap.put("startdate", DateTimeUtil.format(conDto.getStartDate(), "yyyy-MM-dd"));
        //合同跳转链接
        formMap.put("contracturl", UrlUtil.encode(conDto.getContractDetailUrl()));
        //申请人
        formMap.put("userName", contractUtil.getUserAccountById(conDto.getSignUserId()));
        //合同模板(标准=是、旧版=否)
        formMap.put("contracttemplate", "标准");
        //盈利模式(租金/服务费)
        formMap.put("profitmodel", conDto.getCollectionWay());
        //旧版>甲方公司名称
        formMap.put("clientname", conDto.getCustomerName());
        //旧版>出租面积
        formMap.put("leasearea", conDto.getContractArea());
        //旧版>租金计费周期-结束时间
        formMap.put("enddate", DateTimeUtil.format(conDto.getEndDate(), "yyyy-MM-dd"));
        //旧版>合同状态
        formMap.put("contractstatus", (conDto.getOuterBpmKind().intValue() == 1) ? "新签" : "续签");
        //是否使用印章
        formMap.put("isUseSeal", (conDto.getIsSealUsed() != null && conDto.getIsSealUsed() == 1) ? "是" : "否");
        //变更说明
        formMap.put("description2", bcrmContractChange.getChangeDescription());

        //丙方公司名称
        String customerbName = new String("");
        // Third-party name lookup as in the add form; an unknown or absent id leaves PartyCname
        // empty.
        if(conDto.getCustomerbId() != null){
            Customer customerb = bcrmCustomerDao.selectById(conDto.getCustomerbId());
            if(customerb != null){
                customerbName = customerb.getCustomerName();
            }
        }
        formMap.put("PartyCname", customerbName);

        //电子章 sealinfo
        if(contractChange.getIsElecSeal() != null && contractChange.getIsElecSeal() == 1){
            // The seal flag, contacts and party B name all come from the contractChange argument,
            // not from the stored contract or change record; the third-party row again depends on
            // income business type 4.
            List<Map<String,String>> sealinfo = new ArrayList<>();
            //乙方
            Map<String,String> sealB = new HashMap<>(6);
            sealB.put("sealinfo.partyBname",contractChange.getCustomerName());
            sealB.put("sealinfo.manager",contractChange.getPartybLinkMan());
            sealB.put("sealinfo.managerphone",contractChange.getPartybLinkPho());
            sealB.put("sealinfo.khtype", contractChange.getPartybLinkType());
            sealinfo.add(sealB);
            if(conDto.getInComeBusType() != null && conDto.getInComeBusType() == 4){
                //丙方
                Map<String,String> sealC = new HashMap<>(6);
                sealC.put("sealinfo.partyBname",customerbName);
                sealC.put("sealinfo.manager",contractChange.getPartycLinkMan());
                sealC.put("sealinfo.managerphone",contractChange.getPartycLinkPho());
                sealC.put("sealinfo.khtype", contractChange.getPartycLinkType());
                sealinfo.add(sealC);
            }

            formMap.put("sealinfo", LanLingBpmUtil.getList2MapJson(sealinfo));
        }

        //乙方名称
        formMap.put("clientnameA", conDto.getCustomerName());

        //旧租赁起始期A
        formMap.put("startdateA", DateUtil.formatDate(conDto.getStartDate(),"yyyy-MM-dd"));
        //旧租赁截止期A
        formMap.put("enddateA", DateUtil.formatDate(conDto.getEndDate(),"yyyy-MM-dd"));
        //旧租赁面积㎡A
        formMap.put("leaseareaA", conDto.getContractArea());
        //旧位置楼层布A
        formMap.put("PointA", "");

        //新租赁起始期B
        formMap.put("startdateB", DateUtil.formatDate(bcrmContractChange.getStartDate(),"yyyy-MM-dd"));
        //新租赁截止期B
        formMap.put("enddateB", DateUtil.formatDate(bcrmContractChange.getEndDate(),"yyyy-MM-dd"));
        //新租赁面积㎡B
        formMap.put("leaseareaB", bcrmContractChange.getContractArea());
        //新承租人主体
        formMap.put("fd_tenantry2", StringUtil.isNotBlank(bcrmContractChange.getCustomerName())
                ? bcrmContractChange.getCustomerName() : conDto.getCustomerName() );
        //新位置楼层布局B
        formMap.put("PointB", "");


        //应收账款计划 termsdetail
        List<BcrmCollectionPlanDto> conPlanList = collectionPlanDao.selectContractCollectionPlanByContractId(conDto.getId(), 1);
        // Table A lists the contract's current type-1 plans; with none, termsdetailA is an empty
        // map, which fastjson writes as {}.
        if(conPlanList != null && !conPlanList.isEmpty()){
            List<Map<String,String>> shouldChargeList = new ArrayList<>();
            for(BcrmCollectionPlanDto planDto : conPlanList){
                SysParamValue receiveTypeParamValue = null;
                if(planDto.getReceivablesType() != null){
                    receiveTypeParamValue = sysParamServiceInter.getSysParamValueByTypeIdAndValueId(1020350516L
                            ,planDto.getReceivablesType().longValue(),conDto.getEnterpriseId());
                }

                Map<String,String> chargeMap = new HashMap<>(6);
                //拆分方式A
                chargeMap.put("termsdetailA.splitway2A", receiveTypeParamValue != null ? receiveTypeParamValue.getParamValueName() : "");
                //费用项A
                chargeMap.put("termsdetailA.expenseA", planDto.getPayService());
                //计费周期开始
                if(planDto.getThisChargeStartDate()==null) planDto.setThisChargeStartDate(new Date());
                // These date fallbacks change the plan objects, and for CONTRACT_FRAME_SERVICE
                // contracts the same objects are reused for table B, so B shows the filled-in
                // dates.
                if(planDto.getThisChargeEndDate()==null) planDto.setThisChargeEndDate(new Date());
                chargeMap.put("termsdetailA.startdate2A", DateTimeUtil.format(planDto.getThisChargeStartDate(), "yyyy-MM-dd"));
                //计费周期结束
                chargeMap.put("termsdetailA.enddate2A", DateTimeUtil.format(planDto.getThisChargeEndDate(), "yyyy-MM-dd"));
                //金额A
                chargeMap.put("termsdetailA.amountA", planDto.getCollectionPlanFee() != null ? planDto.getCollectionPlanFee().toPlainString() : "");
                //项目
                chargeMap.put("termsdetailA.projectA", planDto.getBelongDepartmentName());

                shouldChargeList.add(chargeMap);
            }
            formMap.put("termsdetailA", LanLingBpmUtil.getList2MapJson(shouldChargeList));
        } else {
            formMap.put("termsdetailA", new HashMap<>(1));
        }

        // Table B plans are fetched by the latest change id, plan type 1 and enterprise.
        BcrmCollectionPlanDto bcrmCollectionPlanDto = new BcrmCollectionPlanDto();
        bcrmCollectionPlanDto.setContractChangeId(bcrmContractChange.getId());
        bcrmCollectionPlanDto.setCollectionPlanType(1);
        bcrmCollectionPlanDto.setEnterpriseId(conDto.getEnterpriseId());
        List<BcrmCollectionPlanDto> afterCollectionPlan = bcrmCollectionPlanInter.getBpmContractCollectionPlanByList(bcrmCollectionPlanDto);
        //主合同走收款计划时，主合同没走变更，变更值变更和旧值一样
        if (ContractEnum.CONTRACT_FRAME_SERVICE.contains(conDto.getContractKind())) {
            // For CONTRACT_FRAME_SERVICE contracts, table B reuses the current plans, so A and B
            // show the same rows.
            afterCollectionPlan = conPlanList;
        }
        //变更后合同的收款计划
        if(afterCollectionPlan != null && !afterCollectionPlan.isEmpty()){
            List<Map<String,String>> shouldChargeList = new ArrayList<>();
            for(BcrmCollectionPlanDto planDto : afterCollectionPlan){
                // Plans without an id are left out of table B.
                if(planDto.getId() == null){
                    continue;
                }
                SysParamValue receiveTypeParamValue = null;
                if(planDto.getReceivablesType() != null){
                    receiveTypeParamValue = sysParamServiceInter.getSysParamValueByTypeIdAndValueId(1020350516L
                            ,planDto.getReceivablesType().longValue(),conDto.getEnterpriseId());
                }

                Map<String,String> chargeMap = new HashMap<>(6);
                //拆分方式B
                chargeMap.put("termsdetailB.splitway2B", receiveTypeParamValue != null ? receiveTypeParamValue.getParamValueName() : "");
                //费用项B
                chargeMap.put("termsdetailB.expenseB", planDto.getPayService());
                //计费周期开始
                if(planDto.getThisChargeStartDate()==null) planDto.setThisChargeStartDate(new Date());
                if(planDto.getThisChargeEndDate()==null) planDto.setThisChargeEndDate(new Date());
                chargeMap.put("termsdetailB.startdate2B", DateTimeUtil.format(planDto.getThisChargeStartDate(), "yyyy-MM-dd"));
                //计费周期结束
                chargeMap.put("termsdetailB.enddate2B", DateTimeUtil.format(planDto.getThisChargeEndDate(), "yyyy-MM-dd"));
                //金额B
                chargeMap.put("termsdetailB.amountB", planDto.getCollectionPlanFee() != null ? planDto.getCollectionPlanFee().toPlainString() : "");
                //项目
                chargeMap.put("termsdetailB.projectB", planDto.getBelongDepartmentName());

                shouldChargeList.add(chargeMap);
            }
            formMap.put("termsdetailB", LanLingBpmUtil.getList2MapJson(shouldChargeList));
        } else {
            formMap.put("termsdetailB", new HashMap<>(1));
        }

        //合同附件 attachmentForms
        List<SysFile> fileList = new ArrayList<>();
        // Attachments combine the contract's files and then the change record's files, all as
        // noStampedAttachment; both lists are added directly, so each lookup must return a list
        // rather than null.
        List<SysFile> oldFileList = sysFileServiceInter.getFilesByFileId(conDto.getContractFile());
        List<SysFile> newFileList = sysFileServiceInter.getFilesByFileId(bcrmContractChange.getContractFile());
        fileList.addAll(oldFileList);
        fileList.addAll(newFileList);

        if(!fileList.isEmpty()){
            logger.info("合同附件数量（{}）", fileList.size());
            for(SysFile sysFile :  fileList){
                String fileXml = "<attachmentForms>\n" +
                        "<!--Optional:-->\n"+
                        "<fdKey>{fdKey}</fdKey>\n" +
                        "<!--Optional:-->\n"+
                        "<fdFileName>{fdFileName}</fdFileName>\n"+
                        "<!--Optional:-->\n"+
                        "<fdAttachment>\"{fdAttachment}\"</fdAttachment>\n"+
                        "</attachmentForms>\n";

                // 创建File对象
                File file = new File(sysFile.getUrl());
                // 读取文件内容到byte[]
                byte[] readFileToByteArray=null;
                try {
                    readFileToByteArray = FileUtils.readFileToByteArray(new File(sysFile.getSavePath()+file));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fileXml = fileXml.replace("{fdKey}", "noStampedAttachment")
                        .replace("{fdFileName}", StringUtil.escapeXml(sysFile.getFileName()))
                        .replace("{fdAttachment}", readFileToByteArray!=null?base64(readFileToByteArray):"");

                if(StringUtil.isBlank(bpmData.getAttachmentFormList())){
                    bpmData.setAttachmentFormList(fileXml);
                } else {
                    bpmData.setAttachmentFormList(bpmData.getAttachmentFormList()+fileXml);
                }
            }
        }

        //盖章方式 CHAPTER_INFO，detail
        List<BcrmContractSealChange> resourceSealListChange = contractChangeDao.selectSealByChangeId(bcrmContractChange.getId());

        // Seals come from the change record through selectSealByChangeId, but the name join, rows
        // and layout choice match the add form, and seal codes are still read through the resource
        // category DAO.
        String sealName = new String("");
        //保留 CHAPTER_INFO
        List<Map<String,String>> sealList = new ArrayList<>();
        //印章名称
        Map<String, String> sealCategoryMap = contractUtil.getParamMapForValue(20217810L, conDto.getEnterpriseId());

        for(BcrmContractSealChange seal : resourceSealListChange){
            Map<String,String> sealMap = new HashMap<>(6);
            if("".equalsIgnoreCase(sealName)){
                sealName = seal.getSealName();
            }else if(!sealName.equalsIgnoreCase(seal.getSealName())){
                sealName = sealName + "," + seal.getSealName();
            }

            //盖章附件 attachmentForms
            List<SysFile> sealSysFileList = sysFileServiceInter.getFilesByFileId(seal.getFileId());
            if(sealSysFileList != null && !sealSysFileList.isEmpty()){
                logger.info("合同盖章附件数量（{}）", sealSysFileList.size());
                for(SysFile sealFile :  sealSysFileList){
                    String sealFileXml = "<attachmentForms>\n" +
                            "<!--Optional:-->\n"+
                            "<fdKey>{fdKey}</fdKey>\n" +
                            "<!--Optional:-->\n"+
                            "<fdFileName>{fdFileName}</fdFileName>\n"+
                            "<!--Optional:-->\n"+
                            "<fdAttachment>\"{fdAttachment}\"</fdAttachment>\n"+
                            "</attachmentForms>\n";

                    // 创建File对象
                    File file = new File(sealFile.getUrl());
                    // 读取文件内容到byte[]
                    byte[] readFileToByteArray=null;
                    try {
                        readFileToByteArray = FileUtils.readFileToByteArray(new File(sealFile.getSavePath()+file));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    sealFileXml = sealFileXml.replace("{fdKey}", "fdAttsKey")
                            .replace("{fdFileName}", StringUtil.escapeXml(sealFile.getFileName()))
                            .replace("{fdAttachment}", readFileToByteArray!=null?base64(readFileToByteArray):"");

                    if(StringUtil.isBlank(bpmData.getAttachmentFormList())){
                        bpmData.setAttachmentFormList(sealFileXml);
                    } else {
                        bpmData.setAttachmentFormList(bpmData.getAttachmentFormList()+sealFileXml);
                    }
                }
            }

            // Stamp type rules match the add form: type 1 fills CHAPTER_INFO.* rows with a seal
            // code, type 2 fills detail.* rows, other types add only their name and files.
            if("1".equalsIgnoreCase(seal.getStampType())){
                String chapterName = seal.getSealCategory() != null ? sealCategoryMap.get(seal.getSealCategory()) : "";
                //印章附件
                sealMap.put("CHAPTER_INFO.fd_file_name", seal.getFileName());
                //印章名称
                sealMap.put("CHAPTER_INFO.fd_chapter_name", seal.getSealName() + "-" + chapterName);
                //印章编号
                String sealCode = bcrmContractResourceCategoryDao.selectSealCodeById(seal.getSealId());
                sealMap.put("CHAPTER_INFO.fd_seal_code", sealCode);
                //份数
                BigDecimal count1 = new BigDecimal(seal.getFileCount() != null ? seal.getFileCount() : 0);
                sealMap.put("CHAPTER_INFO.fd_number1", count1.toString());
                //份数
                BigDecimal count2 = new BigDecimal(seal.getUseSealCount() != null ? seal.getUseSealCount() : 0);
                sealMap.put("CHAPTER_INFO.fd_account1", count2.toString());
                //盖章总数
                sealMap.put("CHAPTER_INFO.fd_copies", count1.multiply(count2).toString());
                //添加到list里面
                sealList.add(sealMap);
            } else if("2".equalsIgnoreCase(seal.getStampType())) {
                //印章附件
                sealMap.put("detail.fd_filename", seal.getFileName());
                //印章名称
                sealMap.put("detail.fd_Sealname", seal.getSealCategory());
                //份数
                BigDecimal count1 = new BigDecimal(seal.getFileCount() != null ? seal.getFileCount() : 0);
                sealMap.put("detail.fd_number", count1.toString());
                //份数
                BigDecimal count2 = new BigDecimal(seal.getUseSealCount() != null ? seal.getUseSealCount() : 0);
                sealMap.put("detail.fd_account", count2.toString());
                //盖章总数
                sealMap.put("detail.fd_copies2", count1.multiply(count2).toString());
                //添加到list里面
                sealList.add(sealMap);
            }
        }
        if(resourceSealListChange != null && !resourceSealListChange.isEmpty()){
            BcrmContractSealChange tempSeal = resourceSealListChange.get(0);
            formMap.put("sealType", tempSeal.getStampType());
            if("0".equalsIgnoreCase(tempSeal.getStampType())){
                //公司印章
                formMap.put("fdCompanyName", sealName);
            } else if ("1".equalsIgnoreCase(tempSeal.getStampType())){
                //公司印章
                formMap.put("fdCompanyName", sealName);
                formMap.put("CHAPTER_INFO", LanLingBpmUtil.getList2MapJson(sealList));
            } else if ("2".equalsIgnoreCase(tempSeal.getStampType())){
                //公司印章
                formMap.put("fdCompanyName2", sealName);
                formMap.put("detail", LanLingBpmUtil.getList2MapJson(sealList));
            }
        } else {
            //无印章
            formMap.put("sealType", "3");
        }

        //是否关闭之前的流程,隐藏字段 isSecond
        if(conDto.getOuterBpmFlowStatus() != null){
            // Second-submission marking follows the contract's own stored flow status, as in the
            // add form.
            bpmData.setIsSecond(1);
            bpmData.setFdId(conDto.getOuterBpmBusinessId());
        }

        //组装formValues
        bpmData.setFormValues(JSONObject.toJSONString(formMap));

        return LanLingBpmUtil.getRequestXml(bpmData);
    }

    /**
     * 合同终止流程
     * @param conDto 合同基础信息
     * @param lanLingParam 蓝凌参数
     */
    private Message sendContractEnd(BcrmContractInfoDto conDto, Map<Integer, String> lanLingParam,BcrmContractChangeDto contractChange) {
        /*********************蓝凌OA审批流程数据保存开始 *********************/
        BcrmContractBpm conBpm = new BcrmContractBpm();
        // Same submission steps as the add flow without the amount check; contractChange is handed
        // to the builder for the electronic-seal contacts.
        conBpm.setContractId(conDto.getId());
        conBpm.setBpmStatus(1);
        conBpm.setCreateUserId(SessionUtil.getUserId());
        conBpm.setCreateUserName(contractUtil.getUserNameById(conBpm.getCreateUserId()));
        conBpm.setCreateDateTime(new Date());
        conBpm.setChangeDateTime(conBpm.getCreateDateTime());
        conBpm.setBusinessType(conDto.getOuterBpmKind());
        //接口日志
        Message msg=new Message();
        SysThirdApiLog apiLog = new SysThirdApiLog();
        apiLog.setReqSuccess(0);

        //重新查询完整合同信息
        int outerBpmKind = conDto.getOuterBpmKind();//操作类型
        BcrmContractInfoDto search=new BcrmContractInfoDto();
        search.setId(conDto.getId());
        search.setEnterpriseId(conDto.getEnterpriseId());
        conDto = contractUtil.queryAssembledContractInfoByIdWith(search);
        conDto.setOuterBpmKind(outerBpmKind);

        //组装xml，调用蓝凌接口
        String reqXml = "";
        logger.info("合同类型（{}）", conDto.getContractKind());
        if(ContractEnum.CONTRACT_SERVICE.contains(conDto.getContractKind())
                || ContractEnum.CONTRACT_FRAME_SERVICE.contains(conDto.getContractKind())
                || ContractEnum.CONTRACT_MULTI_MANAGE.contains(conDto.getContractKind())
                || ContractEnum.CONTRACT_MULTI_MANAGE_FRAME.contains(conDto.getContractKind())){
            // Only the four service-style contract kinds get a termination form; otherwise the
            // empty reqXml is sent.
            reqXml = handleEndingInfoXml(conDto, lanLingParam, contractChange);//服务类合同流程
        }
        apiLog.setReqParam(reqXml);
        HttpHandler handler = LanLingBpmUtil.sendBpm(lanLingParam.get(1), reqXml);
        logger.info(handler.toString());
        if (handler.getResponseCode() == 200) {
            try {
                Document document = DocumentHelper.parseText(handler.getResponseText());
                Element rootElement = document.getRootElement();
                String bpmId = "";
                Element tempElement = rootElement.element("Body");
                int insertFlag = 0;//默认是添加正常的处理数据
                if(tempElement!=null){
                    tempElement = rootElement.element("Body").element("addReviewResponse");
                    if(tempElement!=null){
                        bpmId = rootElement.element("Body").element("addReviewResponse").elementText("return");
                    }else {
                        bpmId = rootElement.element("Body").element("updateReviewInfoDocRejectResponse").elementText("return");
                        if(bpmId!=null){
                            JSONObject json = JSONObject.parseObject(bpmId);
                            bpmId = json.getString("message");
                            insertFlag = 1;
                        }
                    }
                }

                // The in-progress refusal is caught below and reported through the error message,
                // as in the add and change flows.
                if(StringUtil.isNotBlank(bpmId) && ("流程不在草稿或者驳回状态,无法修改流程!!!").equalsIgnoreCase(bpmId)){
                    throw new BusinessException("-100", "该合同存在进行中的流程，不允许再次发起！");
                }
                if (StringUtil.isBlank(bpmId)) {
                    throw new BusinessException("-100", handler.getResponseText().replace("\"", "\\\""));
                }
                conBpm.setBpmBusinessId(bpmId);
                apiLog.setReqSuccess(1);

                if(insertFlag==1){
                    BcrmContractBpm conBpmPre=bcrmContractBpmDao.selectByBpmBusinessId(bpmId);
                    conBpmPre.setBpmStatus(1);
                    conBpmPre.setChangeDateTime(new Date());
                    bcrmContractBpmDao.updateByPrimaryKeySelective(conBpmPre);
                } else {
                    //1.新增合同流程信息
                    bcrmContractBpmDao.insert(conBpm);
                }

                //2.修改合同基础信息，流程状态修改 包括OA的流程Id
                BcrmContractInfo conInfo = new BcrmContractInfo();
                conInfo.setId(conDto.getId());
                conInfo.setOuterBpmBusinessId(bpmId);
                // The end flow writes flow status 4 on success, where the other contract flows
                // write 1; checkStatus is left untouched.
                conInfo.setOuterBpmFlowStatus(4);
                conInfo.setMainTableId(conInfo.getId());
                contractDao.updateSelective(conInfo);
            } catch (Exception e) {
                apiLog.setReqReturn(handler.getResponseText());
                msg.setErrMessage("调用蓝凌OA流程启动接口失败！可能原因："+ExceptionUtil.getErrorInfo(e));
            }
        } else {
            apiLog.setReqReturn(handler.getResponseMsg());
            msg.setErrMessage("调用蓝凌OA流程启动接口失败！可能原因："+handler.getResponseMsg());
        }

        //3.合同日志
        contractUtil.addContractLog(conBpm);
        //4.接口日志
        contractUtil.addBpmApiLog(apiLog,conBpm.getContractId().toString(),handler);
        return msg;
    }

    /**
     * 终止信息类合同信息xml(服务类)
     */
    private String handleEndingInfoXml(BcrmContractInfoDto contractInfo, Map<Integer, String> lanLingParam, BcrmContractChangeDto contractChange) {
        // Builds the termination request with template key 5 from the reloaded contract, the
        // contract's termination record and the contractChange contacts; the termination record
        // must exist, since its fields are read directly. Liquidation is 是 for any non-zero flag
        // and returnstatus is 清水 for any non-zero value, while null or 0 gives 否 and 现状.
        LanLingBpmData bpmData = new LanLingBpmData();

        BcrmContractInfoDto search=new BcrmContractInfoDto();
        search.setId(contractInfo.getId());
        search.setEnterpriseId(contractInfo.getEnterpriseId());
        BcrmContractInfoDto conDto = contractUtil.queryAssembledContractInfoByIdWith(search);
        //获取合同终止信息
        BcrmContractTermination termination = contractDao.selectTerminationByContractId(contractInfo.getId());

        bpmData.setAuthUser(lanLingParam.get(2));
        bpmData.setAuthPassword(lanLingParam.get(3));
        bpmData.setFdTemplateId(lanLingParam.get(5));
        bpmData.setDocSubject("合同终止-" + conDto.getContractName() + "-" + conDto.getContractNo());
        bpmData.setDocStatus("20");
        bpmData.setDocCreator(contractUtil.getUserAccountById(SessionUtil.getUserId()));

        //以下是要传入表单的 formValues
        Map<String, Object> formMap = new HashMap<>(50);
        //标题
        formMap.put("theme", conDto.getContractName() + "-" + conDto.getContractNo() + "-" + conDto.getCreateUserName());
        //项目
        formMap.put("commName", conDto.getProjectName());
        //甲方
        formMap.put("fd_contractSubject", conDto.getCompanyEBSName());
        //合同编号
        formMap.put("fd_contractcode", conDto.getContractNo());
        //合同金额
        formMap.put("amount", conDto.getContractFee() != null ? conDto.getContractFee().toPlainString() : "");
        //保证金管理方式
        formMap.put("rate", conDto.getMonthlyDeductionRate());
        //资源编号
        formMap.put("resourcenumber", "");
        //租赁期截至
        formMap.put("enddate", DateTimeUtil.format(conDto.getEndDate(), "yyyy-MM-dd"));
        //合同类型(非框架>租赁合同、框架或子合同>独立合同)
        formMap.put("contracttype", (conDto.getContractKind().intValue() != 1
                && conDto.getContractKind().intValue() != 3) ? "框架" : "非框架");
        //终止原因
        formMap.put("reason", termination.getReason());
        //剩余保证金
        formMap.put("marginamount", termination.getMarginAmount());
        //是否清算
        formMap.put("Liquidation", (termination.getIsLiquidation() != null && termination.getIsLiquidation() != 0) ? "是" : "否");
        //特殊条款
        formMap.put("specialterms", termination.getSpecialTerms());
        //申请人
        formMap.put("userName", contractUtil.getUserNameById(SessionUtil.getUserId()));
        //合同模板(标准=是、旧版=否)
        formMap.put("contractformat", "标准");
        //乙方名称
        formMap.put("fd_tenantry", conDto.getCustomerName());
        //出租面积
        formMap.put("leasearea", conDto.getContractArea());
        //租赁期截至
        formMap.put("enddate2", DateTimeUtil.format(conDto.getEndDate(), "yyyy-MM-dd"));
        //公司类型
        formMap.put("companytype", conDto.getCompanyCatalog());
        //归还状态(现状/清水)
        formMap.put("returnstatus", (termination.getReturnStatus() != null && termination.getReturnStatus() != 0) ? "清水" : "现状");
        //保证金总额
        formMap.put("totalmargin", termination.getMarginAmountAll());
        //保证金处理方式 method
        if(termination.getMarginProcessing() != null){
            // The margin processing code is shown by its name from parameter group 1020207701L,
            // looked up by the code's string form; a code missing from the map sends null, and a
            // null code leaves method out of the form.
            Map<String, String> marginProcessingMap = contractUtil.getParamMapForValue(1020207701L, conDto.getEnterpriseId());
            formMap.put("method", marginProcessingMap.get(termination.getMarginProcessing().toString()));
        }

        // content carries the termination text from the termination record.
        formMap.put("content", termination.getTermination());

        //丙方公司名称
        String customerbName = new String("");
        if(conDto.getCustomerbId() != null){
            Customer customerb = bcrmCustomerDao.selectById(conDto.getCustomerbId());
            if(customerb != null){
                customerbName = customerb.getCustomerName();
            }
        }
        formMap.put("PartyCname", customerbName);

        //电子章 sealinfo
        if(contractChange.getIsElecSeal() != null && contractChange.getIsElecSeal() == 1){

            // Party B's name comes from the contract, while its contacts and the seal flag come
            // from contractChange.
            List<Map<String,String>> sealinfo = new ArrayList<>();
            //乙方
            Map<String,String> sealB = new HashMap<>(6);
            sealB.put("sealinfo.partyBname",conDto.getCustomerName());
            sealB.put("sealinfo.manager",contractChange.getPartybLinkMan());
            sealB.put("sealinfo.managerphone",contractChange.getPartybLinkPho());
            sealB.put("sealinfo.khtype", contractChange.getPartybLinkType());
            sealinfo.add(sealB);

            if(conDto.getInComeBusType() != null && conDto.getInComeBusType() == 4){
                //丙方
                Map<String,String> sealC = new HashMap<>(6);
                sealC.put("sealinfo.partyBname",customerbName);
                sealC.put("sealinfo.manager",contractChange.getPartycLinkMan());
                sealC.put("sealinfo.managerphone",contractChange.getPartycLinkPho());
                sealC.put("sealinfo.khtype", contractChange.getPartycLinkType());
                sealinfo.add(sealC);
            }

            formMap.put("sealinfo", LanLingBpmUtil.getList2MapJson(sealinfo));
        }

        //合同附件 attachmentForms
        List<SysFile> fileList = sysFileServiceInter.getFilesByFileId(conDto.getContractFile());
        // Contract files are attached as noStampedAttachment, with the same read and append steps
        // as the add form.
        if(fileList != null && !fileList.isEmpty()){
            logger.info("合同附件数量（{}）", fileList.size());
            for(SysFile sysFile :  fileList){
                String fileXml = "<attachmentForms>\n" +
                        "<!--Optional:-->\n"+
                        "<fdKey>{fdKey}</fdKey>\n" +
                        "<!--Optional:-->\n"+
                        "<fdFileName>{fdFileName}</fdFileName>\n"+
                        "<!--Optional:-->\n"+
                        "<fdAttachment>\"{fdAttachment}\"</fdAttachment>\n"+
                        "</attachmentForms>\n";

                // 创建File对象
                File file = new File(sysFile.getUrl());
                // 读取文件内容到byte[]
                byte[] readFileToByteArray=null;
                try {
                    readFileToByteArray = FileUtils.readFileToByteArray(new File(sysFile.getSavePath()+file));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fileXml = fileXml.replace("{fdKey}", "noStampedAttachment")
                        .replace("{fdFileName}", StringUtil.escapeXml(sysFile.getFileName()))
                        .replace("{fdAttachment}", readFileToByteArray!=null?base64(readFileToByteArray):"");

                if(StringUtil.isBlank(bpmData.getAttachmentFormList())){
                    bpmData.setAttachmentFormList(fileXml);
                } else {
                    bpmData.setAttachmentFormList(bpmData.getAttachmentFormList()+fileXml);
                }
            }
        }

        //盖章方式 CHAPTER_INFO，detail
        List<BcrmContractSealChange> resourceSealListChange = contractChangeDao.selectSealByContractId(conDto.getId());

        //是否使用印章
        formMap.put("isUseSeal", (resourceSealListChange != null && resourceSealListChange.size() > 0) ? "是": "否");

        // Seals are read by contract id through the change DAO, and isUseSeal above is 是 whenever
        // that list is non-empty, instead of reading the contract's seal flag.
        String sealName = new String("");
        //保留 CHAPTER_INFO
        List<Map<String,String>> sealList = new ArrayList<>();
        //印章名称
        Map<String, String> sealCategoryMap = contractUtil.getParamMapForValue(20217810L, conDto.getEnterpriseId());

        // Name join, seal file attachments and the type 1 and type 2 rows follow the add form's
        // rules.
        for(BcrmContractSealChange seal : resourceSealListChange){
            Map<String,String> sealMap = new HashMap<>(6);
            if("".equalsIgnoreCase(sealName)){
                sealName = seal.getSealName();
            }else if(!sealName.equalsIgnoreCase(seal.getSealName())){
                sealName = sealName + "," + seal.getSealName();
            }

            //盖章附件 attachmentForms
            List<SysFile> sealSysFileList = sysFileServiceInter.getFilesByFileId(seal.getFileId());
            if(sealSysFileList != null && !sealSysFileList.isEmpty()){
                logger.info("合同盖章附件数量（{}）", sealSysFileList.size());
                for(SysFile sealFile :  sealSysFileList){
                    String sealFileXml = "<attachmentForms>\n" +
                            "<!--Optional:-->\n"+
                            "<fdKey>{fdKey}</fdKey>\n" +
                            "<!--Optional:-->\n"+
                            "<fdFileName>{fdFileName}</fdFileName>\n"+
                            "<!--Optional:-->\n"+
                            "<fdAttachment>\"{fdAttachment}\"</fdAttachment>\n"+
                            "</attachmentForms>\n";

                    // 创建File对象
                    File file = new File(sealFile.getUrl());
                    // 读取文件内容到byte[]
                    byte[] readFileToByteArray=null;
                    try {
                        readFileToByteArray = FileUtils.readFileToByteArray(new File(sealFile.getSavePath()+file));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    sealFileXml = sealFileXml.replace("{fdKey}", "fdAttsKey")
                            .replace("{fdFileName}", StringUtil.escapeXml(sealFile.getFileName()))
                            .replace("{fdAttachment}", readFileToByteArray!=null?base64(readFileToByteArray):"");

                    if(StringUtil.isBlank(bpmData.getAttachmentFormList())){
                        bpmData.setAttachmentFormList(sealFileXml);
                    } else {
                        bpmData.setAttachmentFormList(bpmData.getAttachmentFormList()+sealFileXml);
                    }
                }
            }

            if("1".equalsIgnoreCase(seal.getStampType())){
                String chapterName = seal.getSealCategory() != null ? sealCategoryMap.get(seal.getSealCategory()) : "";
                //印章附件
                sealMap.put("CHAPTER_INFO.fd_file_name", seal.getFileName());
                //印章名称
                sealMap.put("CHAPTER_INFO.fd_chapter_name", seal.getSealName() + "-" + chapterName);
                //印章编号
                String sealCode = bcrmContractResourceCategoryDao.selectSealCodeById(seal.getSealId());
                sealMap.put("CHAPTER_INFO.fd_seal_code", sealCode);
                //份数
                BigDecimal count1 = new BigDecimal(seal.getFileCount() != null ? seal.getFileCount() : 0);
                sealMap.put("CHAPTER_INFO.fd_number1", count1.toString());
                //份数
                BigDecimal count2 = new BigDecimal(seal.getUseSealCount() != null ? seal.getUseSealCount() : 0);
                sealMap.put("CHAPTER_INFO.fd_account1", count2.toString());
                //盖章总数
                sealMap.put("CHAPTER_INFO.fd_copies", count1.multiply(count2).toString());
                //添加到list里面
                sealList.add(sealMap);
            } else if("2".equalsIgnoreCase(seal.getStampType())) {
                //印章附件
                sealMap.put("detail.fd_filename", seal.getFileName());
                //印章名称
                sealMap.put("detail.fd_Sealname", seal.getSealCategory());
                //份数
                BigDecimal count1 = new BigDecimal(seal.getFileCount() != null ? seal.getFileCount() : 0);
                sealMap.put("detail.fd_number", count1.toString());
                //份数
                BigDecimal count2 = new BigDecimal(seal.getUseSealCount() != null ? seal.getUseSealCount() : 0);
                sealMap.put("detail.fd_account", count2.toString());
                //盖章总数
                sealMap.put("detail.fd_copies2", count1.multiply(count2).toString());
                //添加到list里面
                sealList.add(sealMap);
            }
        }
        // The first seal's stamp type picks the layout as in the add form; an empty list sends
        // sealType 3.
        if(resourceSealListChange != null && !resourceSealListChange.isEmpty()){
            BcrmContractSealChange tempSeal = resourceSealListChange.get(0);
            formMap.put("sealType", tempSeal.getStampType());
            if("0".equalsIgnoreCase(tempSeal.getStampType())){
                //公司印章
                formMap.put("fdCompanyName", sealName);
            } else if ("1".equalsIgnoreCase(tempSeal.getStampType())){
                //公司印章
                formMap.put("fdCompanyName", sealName);
                formMap.put("CHAPTER_INFO", LanLingBpmUtil.getList2MapJson(sealList));
            } else if ("2".equalsIgnoreCase(tempSeal.getStampType())){
                //公司印章
                formMap.put("fdCompanyName2", sealName);
                formMap.put("detail", LanLingBpmUtil.getList2MapJson(sealList));
            }
        } else {
            //无印章
            formMap.put("sealType", "3");
        }

        //是否关闭之前的流程,隐藏字段 isSecond
        if(conDto.getOuterBpmFlowStatus() != null){
            bpmData.setIsSecond(1);
            bpmData.setFdId(conDto.getOuterBpmBusinessId());
        }

        //组装formValues
        bpmData.setFormValues(JSONObject.toJSONString(formMap));

        return LanLingBpmUtil.getRequestXml(bpmData);
    }

    /**
     * 合同清算流程
     * @param conDto 合同基础信息
     * @param lanLingParam 蓝凌参数
     */
    private Message sendContractRefund(BcrmContractInfoDto conDto, Map<Integer, String> lanLingParam) {
        // The seal contacts and electronic-seal flag are copied from the caller's DTO before it is
        // replaced by the reload, so the form uses what the caller passed, not the stored contract
        // values.
        BcrmContractChangeDto contractChange = new BcrmContractChangeDto();
        contractChange.setPartybLinkMan(conDto.getPartybLinkMan());
        contractChange.setPartybLinkPho(conDto.getPartybLinkPho());
        contractChange.setPartybLinkType(conDto.getPartybLinkType());
        contractChange.setPartycLinkMan(conDto.getPartycLinkMan());
        contractChange.setPartycLinkPho(conDto.getPartycLinkPho());
        contractChange.setPartycLinkType(conDto.getPartycLinkType());
        contractChange.setIsElecSeal(conDto.getIsElecSeal());

        /*********************蓝凌OA审批流程数据保存开始 *********************/
        BcrmContractBpm conBpm = new BcrmContractBpm();
        // Same submission steps as the add flow without the amount check.
        conBpm.setContractId(conDto.getId());
        conBpm.setBpmStatus(1);
        conBpm.setCreateUserId(SessionUtil.getUserId());
        conBpm.setCreateUserName(contractUtil.getUserNameById(conBpm.getCreateUserId()));
        conBpm.setCreateDateTime(new Date());
        conBpm.setChangeDateTime(conBpm.getCreateDateTime());
        conBpm.setBusinessType(conDto.getOuterBpmKind());
        //接口日志
        Message msg=new Message();
        SysThirdApiLog apiLog = new SysThirdApiLog();
        apiLog.setReqSuccess(0);

        //重新查询完整合同信息
        int outerBpmKind = conDto.getOuterBpmKind();//操作类型
        BcrmContractInfoDto search=new BcrmContractInfoDto();
        search.setId(conDto.getId());
        search.setEnterpriseId(conDto.getEnterpriseId());
        conDto = contractUtil.queryAssembledContractInfoByIdWith(search);
        conDto.setOuterBpmKind(outerBpmKind);

        //组装xml，调用蓝凌接口
        String reqXml = "";
        logger.info("合同类型（{}）", conDto.getContractKind());
        if(ContractEnum.CONTRACT_SERVICE.contains(conDto.getContractKind())
                || ContractEnum.CONTRACT_FRAME_SERVICE.contains(conDto.getContractKind())
                || ContractEnum.CONTRACT_MULTI_MANAGE.contains(conDto.getContractKind())
                || ContractEnum.CONTRACT_MULTI_MANAGE_FRAME.contains(conDto.getContractKind())){
            reqXml = handleRefundInfoXml(conDto, lanLingParam, contractChange);//服务类合同流程
        }
        apiLog.setReqParam(reqXml);
        HttpHandler handler = LanLingBpmUtil.sendBpm(lanLingParam.get(1), reqXml);
        logger.info(handler.toString());
        if (handler.getResponseCode() == 200) {
            try {
                Document document = DocumentHelper.parseText(handler.getResponseText());
                Element rootElement = document.getRootElement();
                String bpmId = "";
                Element tempElement = rootElement.element("Body");
                int insertFlag = 0;//默认是添加正常的处理数据
                if(tempElement!=null){
                    tempElement = rootElement.element("Body").element("addReviewResponse");
                    if(tempElement!=null){
                        bpmId = rootElement.element("Body").element("addReviewResponse").elementText("return");
                    }else {
                        bpmId = rootElement.element("Body").element("updateReviewInfoDocRejectResponse").elementText("return");
                        if(bpmId!=null){
                            JSONObject json = JSONObject.parseObject(bpmId);
                            bpmId = json.getString("message");
                            insertFlag = 1;
                        }
                    }
                }

                // The in-progress refusal becomes the error message through the catch below, which
                // in turn triggers the settlement rollback.
                if(StringUtil.isNotBlank(bpmId) && ("流程不在草稿或者驳回状态,无法修改流程!!!").equalsIgnoreCase(bpmId)){
                    throw new BusinessException("-100", "该合同存在进行中的流程，不允许再次发起！");
                }
                if (StringUtil.isBlank(bpmId)) {
                    throw new BusinessException("-100", handler.getResponseText().replace("\"", "\\\""));
                }
                conBpm.setBpmBusinessId(bpmId);
                apiLog.setReqSuccess(1);

                if(insertFlag==1){
                    BcrmContractBpm conBpmPre=bcrmContractBpmDao.selectByBpmBusinessId(bpmId);
                    conBpmPre.setBpmStatus(1);
                    conBpmPre.setChangeDateTime(new Date());
                    bcrmContractBpmDao.updateByPrimaryKeySelective(conBpmPre);
                } else {
                    //1.新增合同流程信息
                    bcrmContractBpmDao.insert(conBpm);
                }

                //2.修改合同基础信息，流程状态修改 包括OA的流程Id
                BcrmContractInfo conInfo = new BcrmContractInfo();
                conInfo.setId(conDto.getId());
                conInfo.setOuterBpmBusinessId(bpmId);
                conInfo.setOuterBpmFlowStatus(1);
                conInfo.setMainTableId(conInfo.getId());
                contractDao.updateSelective(conInfo);
            } catch (Exception e) {
                apiLog.setReqReturn(handler.getResponseText());
                msg.setErrMessage("调用蓝凌OA流程启动接口失败！可能原因："+ExceptionUtil.getErrorInfo(e));
            }
        } else {
            apiLog.setReqReturn(handler.getResponseMsg());
            msg.setErrMessage("调用蓝凌OA流程启动接口失败！可能原因："+handler.getResponseMsg());
        }

        // When the message does not report success, the settlement is undone before both logs are
        // written: the contract's clear state goes back to 0 and its refund record is deleted. A
        // builder exception leaves the method before this point, so no rollback happens then.
        if (!msg.isSuccess()){
            //立项清算调整结算状态为不允许结算
            contractRefundDao.updateContractClearState(0,conDto.getId());
            //压根没结算的过程，删除这条结算单
            contractRefundDao.deleteRefund(conDto.getId());
        }
        //3.合同日志
        contractUtil.addContractLog(conBpm);
        //4.接口日志
        contractUtil.addBpmApiLog(apiLog,conBpm.getContractId().toString(),handler);
        return msg;
    }

    /**
     * 清算信息类合同信息xml(服务类)
     */
    private String handleRefundInfoXml(BcrmContractInfoDto contractInfo, Map<Integer, String> lanLingParam, BcrmContractChangeDto contractChange) {
        // Builds the settlement request with template key 7 from the reloaded contract, its refund
        // record with detail rows, the latest change record (seal use and seals) and the
        // contractChange contacts. Refund and change records must both exist, since they are read
        // without null checks.
        LanLingBpmData bpmData = new LanLingBpmData();

        BcrmContractInfoDto search=new BcrmContractInfoDto();
        search.setId(contractInfo.getId());
        search.setEnterpriseId(contractInfo.getEnterpriseId());
        BcrmContractInfoDto conDto = contractUtil.queryAssembledContractInfoByIdWith(search);
        //获取合同结算退款表
        BcrmContractRefund refund = bcrmContractRefundServiceInter.getRefundByContractId(contractInfo.getId());
        //获取最新的一条变更流程
        BcrmContractChange bcrmContractChange = contractChangeDao.selectLastChangeByContractId(conDto.getId());

        bpmData.setAuthUser(lanLingParam.get(2));
        bpmData.setAuthPassword(lanLingParam.get(3));
        bpmData.setFdTemplateId(lanLingParam.get(7));
        bpmData.setDocSubject("合同清算-" + conDto.getContractName() + "-" + conDto.getContractNo());
        bpmData.setDocStatus("20");
        bpmData.setDocCreator(contractUtil.getUserAccountById(SessionUtil.getUserId()));

        //以下是要传入表单的 formValues
        Map<String, Object> formMap = new HashMap<>(50);
        //标题
        formMap.put("theme", conDto.getContractName() + "-" + conDto.getContractNo() + "-" + conDto.getCreateUserName());
        //项目名称
        formMap.put("commName", conDto.getProjectName());
        //合同主体
        formMap.put("fd_contractSubject", conDto.getCompanyEBSName());
        //商铺编号
        formMap.put("shopNo", conDto.getContractNo());
        //合同开始时间
        formMap.put("startdate", DateTimeUtil.format(conDto.getStartDate(), "yyyy-MM-dd"));
        //合同类型(非框架>租赁合同、框架或子合同>独立合同)
        formMap.put("contracttype", (conDto.getContractKind().intValue() != 1
                && conDto.getContractKind().intValue() != 3) ? "框架" : "非框架");
        //操作方法
        formMap.put("method", "");
        //发起人
        formMap.put("userName", conDto.getSignUserName());
        //保证金支付比例
        formMap.put("marginamount", "");
        //承租方名称
        formMap.put("fd_tenantry", conDto.getCustomerName());
        //租赁面积
        formMap.put("leasearea", conDto.getContractArea());
        //租赁期截至
        formMap.put("enddate", DateTimeUtil.format(conDto.getEndDate(), "yyyy-MM-dd"));
        //拿总结算表的【结算原因】
        formMap.put("reason", refund.getReason());

        //是否使用印章
        formMap.put("isUseSeal", (bcrmContractChange.getIsSealUsed() != null && bcrmContractChange.getIsSealUsed() == 1) ? "是" : "否");
        //保证金总额
        formMap.put("totalmargin", "");
        //EBS编码 fd_3ac4453c7980f6
        formMap.put("fd_3ac4453c7980f6", conDto.getCompanyEBSId());
        //暂收款余额
        formMap.put("temporarybalance", "");
        //备注说明
        formMap.put("description", "");

        //合同附件 attachmentForms
        List<SysFile> fileList = sysFileServiceInter.getFilesByFileId(conDto.getContractFile());
        // Contract files become noStampedAttachment fragments, as in the other forms.
        if(fileList != null && !fileList.isEmpty()){
            logger.info("合同附件数量（{}）", fileList.size());
            for(SysFile sysFile :  fileList){
                String fileXml = "<attachmentForms>\n" +
                        "<!--Optional:-->\n"+
                        "<fdKey>{fdKey}</fdKey>\n" +
                        "<!--Optional:-->\n"+
                        "<fdFileName>{fdFileName}</fdFileName>\n"+
                        "<!--Optional:-->\n"+
                        "<fdAttachment>\"{fdAttachment}\"</fdAttachment>\n"+
                        "</attachmentForms>\n";

                // 创建File对象
                File file = new File(sysFile.getUrl());
                // 读取文件内容到byte[]
                byte[] readFileToByteArray=null;
                try {
                    readFileToByteArray = FileUtils.readFileToByteArray(new File(sysFile.getSavePath()+file));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fileXml = fileXml.replace("{fdKey}", "noStampedAttachment")
                        .replace("{fdFileName}", StringUtil.escapeXml(sysFile.getFileName()))
                        .replace("{fdAttachment}", readFileToByteArray!=null?base64(readFileToByteArray):"");

                if(StringUtil.isBlank(bpmData.getAttachmentFormList())){
                    bpmData.setAttachmentFormList(fileXml);
                } else {
                    bpmData.setAttachmentFormList(bpmData.getAttachmentFormList()+fileXml);
                }
            }
        }

        //盖章方式 CHAPTER_INFO，detail
        List<BcrmContractSealChange> resourceSealListChange = contractChangeDao.selectSealByChangeId(bcrmContractChange.getId());

        // Seals come from the latest change record, as in the change form, with the same name join
        // and stamp type rules.
        String sealName = new String("");
        //保留 CHAPTER_INFO
        List<Map<String,String>> sealList = new ArrayList<>();
        //印章名称
        Map<String, String> sealCategoryMap = contractUtil.getParamMapForValue(20217810L, conDto.getEnterpriseId());

        for(BcrmContractSealChange seal : resourceSealListChange){
            Map<String,String> sealMap = new HashMap<>(6);
            if("".equalsIgnoreCase(sealName)){
                sealName = seal.getSealName();
            }else if(!sealName.equalsIgnoreCase(seal.getSealName())){
                sealName = sealName + "," + seal.getSealName();
            }

            //盖章附件 attachmentForms
            List<SysFile> sealSysFileList = sysFileServiceInter.getFilesByFileId(seal.getFileId());
            if(sealSysFileList != null && !sealSysFileList.isEmpty()){
                logger.info("合同盖章附件数量（{}）", sealSysFileList.size());
                for(SysFile sealFile :  sealSysFileList){
                    String sealFileXml = "<attachmentForms>\n" +
                            "<!--Optional:-->\n"+
                            "<fdKey>{fdKey}</fdKey>\n" +
                            "<!--Optional:-->\n"+
                            "<fdFileName>{fdFileName}</fdFileName>\n"+
                            "<!--Optional:-->\n"+
                            "<fdAttachment>\"{fdAttachment}\"</fdAttachment>\n"+
                            "</attachmentForms>\n";

                    // 创建File对象
                    File file = new File(sealFile.getUrl());
                    // 读取文件内容到byte[]
                    byte[] readFileToByteArray=null;
                    try {
                        readFileToByteArray = FileUtils.readFileToByteArray(new File(sealFile.getSavePath()+file));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    sealFileXml = sealFileXml.replace("{fdKey}", "fdAttsKey")
                            .replace("{fdFileName}", StringUtil.escapeXml(sealFile.getFileName()))
                            .replace("{fdAttachment}", readFileToByteArray!=null?base64(readFileToByteArray):"");

                    if(StringUtil.isBlank(bpmData.getAttachmentFormList())){
                        bpmData.setAttachmentFormList(sealFileXml);
                    } else {
                        bpmData.setAttachmentFormList(bpmData.getAttachmentFormList()+sealFileXml);
                    }
                }
            }

            if("1".equalsIgnoreCase(seal.getStampType())){
                String chapterName = seal.getSealCategory() != null ? sealCategoryMap.get(seal.getSealCategory()) : "";
                //印章附件
                sealMap.put("CHAPTER_INFO.fd_file_name", seal.getFileName());
                //印章名称
                sealMap.put("CHAPTER_INFO.fd_chapter_name", seal.getSealName() + "-" + chapterName);
                //印章编号
                String sealCode = bcrmContractResourceCategoryDao.selectSealCodeById(seal.getSealId());
                sealMap.put("CHAPTER_INFO.fd_seal_code", sealCode);
                //份数
                BigDecimal count1 = new BigDecimal(seal.getFileCount() != null ? seal.getFileCount() : 0);
                sealMap.put("CHAPTER_INFO.fd_number1", count1.toString());
                //份数
                BigDecimal count2 = new BigDecimal(seal.getUseSealCount() != null ? seal.getUseSealCount() : 0);
                sealMap.put("CHAPTER_INFO.fd_account1", count2.toString());
                //盖章总数
                sealMap.put("CHAPTER_INFO.fd_copies", count1.multiply(count2).toString());
                //添加到list里面
                sealList.add(sealMap);
            } else if("2".equalsIgnoreCase(seal.getStampType())) {
                //印章附件
                sealMap.put("detail.fd_filename", seal.getFileName());
                //印章名称
                sealMap.put("detail.fd_Sealname", seal.getSealCategory());
                //份数
                BigDecimal count1 = new BigDecimal(seal.getFileCount() != null ? seal.getFileCount() : 0);
                sealMap.put("detail.fd_number", count1.toString());
                //份数
                BigDecimal count2 = new BigDecimal(seal.getUseSealCount() != null ? seal.getUseSealCount() : 0);
                sealMap.put("detail.fd_account", count2.toString());
                //盖章总数
                sealMap.put("detail.fd_copies2", count1.multiply(count2).toString());
                //添加到list里面
                sealList.add(sealMap);
            }
        }
        // Layout choice by the first seal's stamp type, as in the add form; no seals sends
        // sealType 3.
        if(resourceSealListChange != null && !resourceSealListChange.isEmpty()){
            BcrmContractSealChange tempSeal = resourceSealListChange.get(0);
            formMap.put("sealType", tempSeal.getStampType());
            if("0".equalsIgnoreCase(tempSeal.getStampType())){
                //公司印章
                formMap.put("fdCompanyName", sealName);
            } else if ("1".equalsIgnoreCase(tempSeal.getStampType())){
                //公司印章
                formMap.put("fdCompanyName", sealName);
                formMap.put("CHAPTER_INFO", LanLingBpmUtil.getList2MapJson(sealList));
            } else if ("2".equalsIgnoreCase(tempSeal.getStampType())){
                //公司印章
                formMap.put("fdCompanyName2", sealName);
                formMap.put("detail", LanLingBpmUtil.getList2MapJson(sealList));
            }
        } else {
            //无印章
            formMap.put("sealType", "3");
        }

        //丙方公司名称
        String customerbName = new String("");
        // Third party looked up as in the other forms; an empty name when absent.
        if(conDto.getCustomerbId() != null){
            Customer customerb = bcrmCustomerDao.selectById(conDto.getCustomerbId());
            if(customerb != null){
                customerbName = customerb.getCustomerName();
            }
        }
        formMap.put("PartyCname", customerbName);

        //电子章 sealinfo
        if(contractChange.getIsElecSeal() != null && contractChange.getIsElecSeal() == 1){

            // Party B's name is taken from the contractInfo argument, which is the DTO already
            // reloaded by sendContractRefund.
            List<Map<String,String>> sealinfo = new ArrayList<>();
            //乙方
            Map<String,String> sealB = new HashMap<>(6);
            sealB.put("sealinfo.partyBname",contractInfo.getCustomerName());
            sealB.put("sealinfo.manager",contractChange.getPartybLinkMan());
            sealB.put("sealinfo.managerphone",contractChange.getPartybLinkPho());
            sealB.put("sealinfo.khtype", contractChange.getPartybLinkType());
            sealinfo.add(sealB);

            if(conDto.getInComeBusType() != null && conDto.getInComeBusType() == 4){
                //丙方
                Map<String,String> sealC = new HashMap<>(6);
                sealC.put("sealinfo.partyBname",customerbName);
                sealC.put("sealinfo.manager",contractChange.getPartycLinkMan());
                sealC.put("sealinfo.managerphone",contractChange.getPartycLinkPho());
                sealC.put("sealinfo.khtype", contractChange.getPartycLinkType());
                sealinfo.add(sealC);
            }

            formMap.put("sealinfo", LanLingBpmUtil.getList2MapJson(sealinfo));
        }

        //应收账款计划
        List<Map<String,String>> receiveList = new ArrayList<>();
        // Only plans with a non-zero amount still owed are listed: owed is plan fee minus paid
        // minus reduced, with null paid or reduced read as 0. For example 1000 − 600 − 400 = 0 is
        // skipped, 1000 − 300 with no reduction gives arrears 700, and an overpaid plan gives a
        // negative arrears that is kept. Every plan fee must be non-null.
        List<BcrmCollectionPlanDto> conPlanList = collectionPlanDao.selectContractCollectionPlanByContractId(conDto.getId(), 1);
        for (BcrmCollectionPlanDto conPlan : conPlanList) {
            BigDecimal lastFee=conPlan.getCollectionPlanFee();
            if (conPlan.getPaidBalance() != null) {
                lastFee=lastFee.subtract(conPlan.getPaidBalance());
            }
            if (conPlan.getReduceFee() != null) {
                lastFee=lastFee.subtract(conPlan.getReduceFee());
            }
            if (lastFee.compareTo(BigDecimal.ZERO)==0) {
                continue;
            }
            // The cost period is start and end formatted with DateTimeUtil.format's default
            // pattern and joined by "-"; penalty and received amounts are sent empty.
            Map<String,String> receiveMap = new HashMap<>(6);
            //费用项
            receiveMap.put("receivedetail.expensename",
                    conPlan.getPayService());
            //费用周期
            receiveMap.put("receivedetail.costcycel",
                    DateTimeUtil.format(conPlan.getThisChargeStartDate()) + "-" + DateTimeUtil.format(conPlan.getThisChargeEndDate()));
            //应收金额（收款计划）
            receiveMap.put("receivedetail.billamount",  conPlan.getCollectionPlanFee().toString());
            //已缴纳
            receiveMap.put("receivedetail.amountpaid", conPlan.getPaidBalance()!=null?conPlan.getPaidBalance().toString():"0");
            //欠款项
            receiveMap.put("receivedetail.arrears", lastFee.toString());
            //违约金
            receiveMap.put("receivedetail.forfeit", "");
            //收取金额
            receiveMap.put("receivedetail.amountreceived", "");
            //收取总额
            receiveMap.put("receivedetail.receivedtotal", "");
            receiveList.add(receiveMap);
        }
        // receivedetail is always put, even when no plan has anything owed.
        formMap.put("receivedetail", LanLingBpmUtil.getList2MapJson(receiveList));

        //应退款计划
        List<Map<String,String>> refundList = new ArrayList<>();

        // One row per refund detail, with values passed as the detail holds them; refundtotal
        // repeats the refund's collection amount on every row.
        for(BcrmContractRefundDetail detail : refund.getDetailList()){
            Map<String,String> refundMap = new HashMap<>(6);
            //费用项
            refundMap.put("refunddetail.expensename2", detail.getExpenseName());
            //费用周期
            refundMap.put("refunddetail.costcycel2", detail.getCostcycle());
            //应收金额
            refundMap.put("refunddetail.billamount2", detail.getBillAmount());
            //已缴纳
            refundMap.put("refunddetail.amountpaid2", detail.getAmountPaid());
            //欠款项
            refundMap.put("refunddetail.arrears2", detail.getArrears());
            //违约金
            refundMap.put("refunddetail.forfeit2", detail.getForfeit());
            //退款金额
            refundMap.put("refunddetail.amountrefund", detail.getAmountRefund());
            //退款总金额
            refundMap.put("refunddetail.refundtotal", refund.getCollectionAmount());
            refundList.add(refundMap);
        }
        formMap.put("refunddetail", LanLingBpmUtil.getList2MapJson(refundList));

        //是否关闭之前的流程,隐藏字段 isSecond
        if(conDto.getOuterBpmFlowStatus() != null){
            // Second-submission marking follows the contract's stored flow status.
            bpmData.setIsSecond(1);
            bpmData.setFdId(conDto.getOuterBpmBusinessId());
        }
        //组装formValues
        bpmData.setFormValues(JSONObject.toJSONString(formMap));

        return LanLingBpmUtil.getRequestXml(bpmData);
    }

    /**
     * 合同调减流程
     * @param conDto 合同基础信息
     * @param lanLingParam 蓝凌参数
     */
    private Message sendContractReduce(BcrmContractInfoDto conDto, Map<Integer, String> lanLingParam) {
        /*********************蓝凌OA审批流程数据保存开始 *********************/
        BcrmContractBpm conBpm = new BcrmContractBpm();
        // Same submission steps as the add flow without the amount check.
        conBpm.setContractId(conDto.getId());
        conBpm.setBpmStatus(1);
        conBpm.setCreateUserId(SessionUtil.getUserId());
        conBpm.setCreateUserName(contractUtil.getUserNameById(conBpm.getCreateUserId()));
        conBpm.setCreateDateTime(new Date());
        conBpm.setChangeDateTime(conBpm.getCreateDateTime());
        conBpm.setBusinessType(conDto.getOuterBpmKind());
        //接口日志
        Message msg=new Message();
        SysThirdApiLog apiLog = new SysThirdApiLog();
        apiLog.setReqSuccess(0);

        //重新查询完整合同信息
        int outerBpmKind = conDto.getOuterBpmKind();//操作类型
        BcrmContractInfoDto search=new BcrmContractInfoDto();
        search.setId(conDto.getId());
        search.setEnterpriseId(conDto.getEnterpriseId());
        conDto = contractUtil.queryAssembledContractInfoByIdWith(search);
        conDto.setOuterBpmKind(outerBpmKind);

        //组装xml，调用蓝凌接口
        String reqXml = "";
        logger.info("合同类型（{}）", conDto.getContractKind());
        if(ContractEnum.CONTRACT_SERVICE.contains(conDto.getContractKind())
                || ContractEnum.CONTRACT_FRAME_SERVICE.contains(conDto.getContractKind())
                || ContractEnum.CONTRACT_MULTI_MANAGE.contains(conDto.getContractKind())
                || ContractEnum.CONTRACT_MULTI_MANAGE_FRAME.contains(conDto.getContractKind())){
            // Only the four service-style contract kinds get a reduction form; otherwise the empty
            // reqXml is sent.
            reqXml = handleReduceInfoXml(conDto, lanLingParam);//服务类合同流程
        }
        apiLog.setReqParam(reqXml);
        HttpHandler handler = LanLingBpmUtil.sendBpm(lanLingParam.get(1), reqXml);
        logger.info(handler.toString());
        if (handler.getResponseCode() == 200) {
            try {
                Document document = DocumentHelper.parseText(handler.getResponseText());
                Element rootElement = document.getRootElement();
                String bpmId = "";
                Element tempElement = rootElement.element("Body");
                int insertFlag = 0;//默认是添加正常的处理数据
                if(tempElement!=null){
                    tempElement = rootElement.element("Body").element("addReviewResponse");
                    if(tempElement!=null){
                        bpmId = rootElement.element("Body").element("addReviewResponse").elementText("return");
                    }else {
                        bpmId = rootElement.element("Body").element("updateReviewInfoDocRejectResponse").elementText("return");
                        if(bpmId!=null){
                            JSONObject json = JSONObject.parseObject(bpmId);
                            bpmId = json.getString("message");
                            insertFlag = 1;
                        }
                    }
                }

                // Here the refusal for a flow that is neither draft nor rejected returns at once
                // with the service's own text as the error, skipping the contract and API logs
                // that the other send methods still write after their catch.
                if(StringUtil.isNotBlank(bpmId) && ("流程不在草稿或者驳回状态,无法修改流程!!!").equalsIgnoreCase(bpmId)){
                    msg.setErrMessage("流程不在草稿或者驳回状态,无法修改流程!!!");
                    return msg;
                }
                if (StringUtil.isBlank(bpmId)) {
                    throw new BusinessException("-100", handler.getResponseText().replace("\"", "\\\""));
                }
                conBpm.setBpmBusinessId(bpmId);
                apiLog.setReqSuccess(1);

                if(insertFlag==1){
                    BcrmContractBpm conBpmPre=bcrmContractBpmDao.selectByBpmBusinessId(bpmId);
                    conBpmPre.setBpmStatus(1);
                    conBpmPre.setChangeDateTime(new Date());
                    bcrmContractBpmDao.updateByPrimaryKeySelective(conBpmPre);
                } else {
                    //1.新增合同流程信息
                    bcrmContractBpmDao.insert(conBpm);
                }

                //2.修改合同基础信息，流程状态修改 包括OA的流程Id
                BcrmContractInfo conInfo = new BcrmContractInfo();
                conInfo.setId(conDto.getId());
                conInfo.setOuterBpmBusinessId(bpmId);
                conInfo.setOuterBpmFlowStatus(1);
                conInfo.setMainTableId(conInfo.getId());
                // Flow status 1 and the new flow id are written; checkStatus is left untouched.
                contractDao.updateSelective(conInfo);
            } catch (Exception e) {
                apiLog.setReqReturn(handler.getResponseText());
                msg.setErrMessage("调用蓝凌OA流程启动接口失败！可能原因："+ExceptionUtil.getErrorInfo(e));
            }
        } else {
            apiLog.setReqReturn(handler.getResponseMsg());
            msg.setErrMessage("调用蓝凌OA流程启动接口失败！可能原因："+handler.getResponseMsg());
        }

        //3.合同日志
        contractUtil.addContractLog(conBpm);
        //4.接口日志
        contractUtil.addBpmApiLog(apiLog,conBpm.getContractId().toString(),handler);
        return msg;
    }


    /**
     * 调减信息类合同信息xml(服务类)
     */
    private String handleReduceInfoXml(BcrmContractInfoDto contractInfo, Map<Integer, String> lanLingParam) {
        // Builds the reduction request with template key 8. Each reduction record with a non-zero
        // fee becomes a detail row joined to its receivable and that receivable's collection plan,
        // and the fees add up into amount. No seal tables or electronic-seal rows are sent in this
        // form.
        LanLingBpmData bpmData = new LanLingBpmData();

        BcrmContractInfoDto search=new BcrmContractInfoDto();
        search.setId(contractInfo.getId());
        search.setEnterpriseId(contractInfo.getEnterpriseId());
        BcrmContractInfoDto conDto = contractUtil.queryAssembledContractInfoByIdWith(search);
        //获取合同的应收调减记录
        List<BcrmReceivablesReduce> reduceList=contractReceivablesInter.getReceivablesReduceByContractId(contractInfo.getId());

        bpmData.setAuthUser(lanLingParam.get(2));
        bpmData.setAuthPassword(lanLingParam.get(3));
        bpmData.setFdTemplateId(lanLingParam.get(8));
        bpmData.setDocSubject("合同调减-" + conDto.getContractName() + "-" + conDto.getContractNo());
        bpmData.setDocStatus("20");
        bpmData.setDocCreator(contractUtil.getUserAccountById(SessionUtil.getUserId()));

        //以下是要传入表单的 formValues
        Map<String, Object> formMap = new HashMap<>(50);
        //流程标题
        formMap.put("theme", conDto.getContractName() + "-" + conDto.getContractNo() + "-" + conDto.getCreateUserName());
        //合同名称
        formMap.put("contractName", conDto.getContractName());
        //业务类型
        formMap.put("contracttype", conDto.getInComeBusTypeName());
        //项目
        formMap.put("commName", conDto.getProjectName());
        //申请人
        formMap.put("userName", conDto.getSignUserName());
        //合同公司
        formMap.put("fd_contractSubject", conDto.getCompanyEBSName());
        //承租方
        formMap.put("fd_tenantry", conDto.getCustomerName());

        //资源楼层
        String resourceName = new String("");
        // Kind 3 positions are joined as in the other forms, with no enterprise id on the search.
        if(conDto.getContractKind().intValue() == 3){
            ContractResourceCategoryDto resourceSearch = new ContractResourceCategoryDto();
            resourceSearch.setContractId(conDto.getId());
            List<ContractResourceCategoryDto> contractResources = resourcesInter.getContractResourcesInfoByContractId(resourceSearch);
            for(ContractResourceCategoryDto contractResource : contractResources){
                if(contractResource.getPosition()!=null){
                    if(resourceName.equals("")){
                        resourceName = contractResource.getPosition();
                    }else{
                        resourceName = resourceName + "," + contractResource.getPosition();
                    }
                }
            }
        }
        formMap.put("resourceName", resourceName);
        //租赁面积
        formMap.put("leasearea", conDto.getContractArea());

        //以下是调减计划 detail
        BigDecimal reduceAll = BigDecimal.ZERO;
        List<Map<String, String>> reduceListMap = new ArrayList<>();
        // Worked example: reductions of 0, 150.50, null and 49.50 give two rows and amount 200.00.
        // remarks and date still come from the first record even when that record was skipped, and
        // date is its creation Date object, left to fastjson's default date output.
        if (reduceList!=null&&reduceList.size()>0){
            for (BcrmReceivablesReduce reduce : reduceList) {
                //调减金额为空或为零跳过
                if (reduce.getReduceFee() == null || BigDecimal.ZERO.compareTo(reduce.getReduceFee()) == 0) {
                    continue;
                }
                Map<String, String> reduceMap = new HashMap<>(6);
                BcrmReceivablesDto receive = new BcrmReceivablesDto();
                receive.setId(reduce.getReceivablesId());
                receive=contractReceivablesInter.getReceivablesById(receive);
                // Missing receivable fee, balance or reductions count as zero so the printed
                // fields read 0; reductionsFee is defaulted but not sent.
                if (receive.getReceivablesFee()==null){
                    receive.setReceivablesFee(BigDecimal.ZERO);
                }
                if (receive.getReceivablesBalance()==null){
                    receive.setReceivablesBalance(BigDecimal.ZERO);
                }
                if (receive.getReductionsFee()==null) {
                    receive.setReductionsFee(BigDecimal.ZERO);
                }
                //计算总调减
                reduceAll=reduceAll.add(reduce.getReduceFee());
                // The plan is found by the receivable's plan id and must exist; it supplies the
                // expense name and project.
                BcrmCollectionPlanDto conPlan=collectionPlanDao.selectByCollectionPlanId(receive.getCollectionPlanId());
                //费用项
                reduceMap.put("detail.expense", conPlan.getCollectionPlanName());
                //期间
                reduceMap.put("detail.period", DateTimeUtil.format(receive.getCalcStartDate()) + "-" + DateTimeUtil.format(receive.getCalcEndDate()));
                //部门/项目
                reduceMap.put("detail.project", conPlan.getBelongProjectName());
                //已收金额
                reduceMap.put("detail.amountReceived", receive.getReceivablesBalance().toString());
                //调减金额
                reduceMap.put("detail.adjustmentAmount", reduce.getReduceFee().toString());
                //应收
                reduceMap.put("detail.amountReceivable", receive.getReceivablesFee().toString());

                reduceListMap.add(reduceMap);
            }
            //应收调减计划 detail
            formMap.put("detail", reduceListMap);
            //备注 remarks
            formMap.put("remarks", reduceList.get(0).getReduceRemark());
            //日期 date
            formMap.put("date", reduceList.get(0).getCreateDateTime());
        }else {
            // With no reduction records the form still carries an empty detail list and empty
            // remarks and date. Unlike the other tables, detail is the raw list of maps rather
            // than getList2MapJson output, so fastjson serializes it as a nested array.
            formMap.put("detail", reduceListMap);
            formMap.put("remarks", "");
            formMap.put("date", "");
        }

        //调减总额 amount
        formMap.put("amount", reduceAll.toString());
        //合同附件 attachmentForms
        List<SysFile> fileList = sysFileServiceInter.getFilesByFileId(conDto.getContractFile());
        // Contract files become noStampedAttachment fragments, as in the other forms.
        if(fileList != null && !fileList.isEmpty()){
            logger.info("合同附件数量（{}）", fileList.size());
            for(SysFile sysFile :  fileList){
                String fileXml = "<attachmentForms>\n" +
                        "<!--Optional:-->\n"+
                        "<fdKey>{fdKey}</fdKey>\n" +
                        "<!--Optional:-->\n"+
                        "<fdFileName>{fdFileName}</fdFileName>\n"+
                        "<!--Optional:-->\n"+
                        "<fdAttachment>\"{fdAttachment}\"</fdAttachment>\n"+
                        "</attachmentForms>\n";

                // 创建File对象
                File file = new File(sysFile.getUrl());
                // 读取文件内容到byte[]
                byte[] readFileToByteArray=null;
                try {
                    readFileToByteArray = FileUtils.readFileToByteArray(new File(sysFile.getSavePath()+file));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fileXml = fileXml.replace("{fdKey}", "noStampedAttachment")
                        .replace("{fdFileName}", StringUtil.escapeXml(sysFile.getFileName()))
                        .replace("{fdAttachment}", readFileToByteArray!=null?base64(readFileToByteArray):"");

                if(StringUtil.isBlank(bpmData.getAttachmentFormList())){
                    bpmData.setAttachmentFormList(fileXml);
                } else {
                    bpmData.setAttachmentFormList(bpmData.getAttachmentFormList()+fileXml);
                }
            }
        }


        // Second-submission marking follows the contract's stored flow status, as in the other
        // builders.
        if(conDto.getOuterBpmFlowStatus() != null){
            bpmData.setIsSecond(1);
            bpmData.setFdId(conDto.getOuterBpmBusinessId());
        }

        //组装formValues
        bpmData.setFormValues(JSONObject.toJSONString(formMap));

        return LanLingBpmUtil.getRequestXml(bpmData);
    }
    
    /**
     * Standard Base64 of the whole file with no line breaks; the full encoded text is also printed
     * to standard output.
     */
    private String base64(byte[] bytes) {
    	// 使用Base 64 编码
        String encodedString = Base64.getEncoder().encodeToString(bytes);
        System.out.println("Base 64 加密后："+encodedString);
        return encodedString;
    }

	/**
	 * Pulls the seal list for an enterprise and saves each seal. Parameters from group 1020207703L
	 * supply the target (key 1) and credentials (keys 2 and 3), the request carries only the
	 * credentials, and the reply text is sliced as a string rather than parsed as XML. It runs for
	 * any enterprise id passed in, with no 324 check, and writes one API log under the label 印章同步
	 * instead of a contract id.
	 */
	public void handleSealInfoSync(Long enterpriseId) {
		/*********************蓝凌OA印章同步数据保存开始 *********************/
		Map<Integer, String> lanLingParam = sysParamServiceInter.getParamMapForValueId(1020207703L, enterpriseId);
        //接口日志
        SysThirdApiLog apiLog = new SysThirdApiLog();
        apiLog.setReqSuccess(0);
		String reqXml = "";
        LanLingBpmData bpmData = new LanLingBpmData();
        bpmData.setAuthUser(lanLingParam.get(2));
        bpmData.setAuthPassword(lanLingParam.get(3));
        reqXml = LanLingBpmUtil.getRequestXmlForSeal(bpmData);
        apiLog.setReqParam(reqXml);
        HttpHandler handler = LanLingBpmUtil.sendBpm(lanLingParam.get(1), reqXml);
        logger.info(handler.toString());

        // Any 200 reply marks the API log successful, including one without a <return> element, in
        // which case no seal is saved.
        if (handler.getResponseCode() == 200) {
        	String document = handler.getResponseText();
        	if(document!=null && document.contains("<return>")){
        		// The JSON array is cut from the first "[" to the first "]", so it must be the
        		// first bracket pair in the reply and must contain no nested "]".
        		String data = document.substring(document.indexOf("["),document.indexOf("]")+1);
        		logger.info(data);
        		// Field names are renamed by text replacement (the patterns hold no regex symbols)
        		// so fastjson maps them onto BcrmSealInfo: fdName to sealTypeName, fdCompanyName
        		// to sealUnit, fdSealId to sealCode. The same words inside values are renamed too.
        		String sealData = data.replaceAll("fdName", "sealTypeName").replaceAll("fdCompanyName", "sealUnit").replaceAll("fdSealId", "sealCode");
        		logger.info(sealData);
        		List<BcrmSealInfo> sealList = JSON.parseArray(sealData,BcrmSealInfo.class);
        		
        		//印章类型
        		List<SysParamValue> sealTypeParam = sysParamServiceInter.getSysParamValueByTypeId(20217810L, enterpriseId);
        		// Seal types are matched against parameter group 20217810L, the same group the
        		// forms use for chapter names.
        		for(BcrmSealInfo seal : sealList) {
        			// The company is the text before the first "-" in the outer seal name. A name
        			// with no "-" is logged and skipped, so seals later in the list are still
        			// saved.
        			if (seal.getSealTypeName().indexOf("-") < 0) {
        				logger.warn("印章名称格式不正确：{}", seal.getSealTypeName());
        				continue;
        			}
        			seal.setCompany(seal.getSealTypeName().substring(0, seal.getSealTypeName().indexOf("-")));
            		logger.info(seal.getCompany());
            		// The type name keeps the "-": "ABC-X" gives company "ABC" and type "-X", so
            		// it can match only a parameter name that also starts with "-".
            		seal.setSealTypeName(seal.getSealTypeName().substring(seal.getSealTypeName().indexOf("-"), seal.getSealTypeName().length()));
            		logger.info(seal.getSealTypeName());
            		// Matching ignores case and the last matching parameter wins; with no match
            		// sealType stays as parsed.
            		for(SysParamValue sealType :sealTypeParam) {
            			if(sealType.getParamValueName().equalsIgnoreCase(seal.getSealTypeName())) {
            				seal.setSealType(sealType.getParamValue());
            			}
            		}
            		seal.setEnterpriseId(enterpriseId);
            		// Seals are saved one by one; an exception from one save stops the loop and
            		// the API log write.
            		sealInfoInter.addOrEditSealInfo(seal);
        		}
        		
        	}
            apiLog.setReqSuccess(1);
        } else {
            apiLog.setReqReturn(handler.getResponseMsg());
        }
        //接口日志
        contractUtil.addBpmApiLog(apiLog,"印章同步",handler);
	}

    /**
     * 收款计划新增
     * @param conDto 合同基础信息
     * @param lanLingParam 蓝凌参数
     */
    private Message sendChargeAdd(BcrmContractInfoDto conDto, Map<Integer, String> lanLingParam) {
        /*********************蓝凌OA审批流程数据保存开始 *********************/
        BcrmContractBpm conBpm = new BcrmContractBpm();
        // The contract id is stored in the flow record's collection-plan-id field; the flow
        // record's contract id is set only just before the contract log, which needs it.
        conBpm.setCollectionPlanId(conDto.getId());
        conBpm.setBpmStatus(1);
        conBpm.setCreateUserId(SessionUtil.getUserId());
        conBpm.setCreateUserName(contractUtil.getUserNameById(conBpm.getCreateUserId()));
        conBpm.setCreateDateTime(new Date());
        conBpm.setChangeDateTime(conBpm.getCreateDateTime());
        conBpm.setBusinessType(conDto.getOuterBpmKind());
        //接口日志
        Message msg=new Message();
        SysThirdApiLog apiLog = new SysThirdApiLog();
        apiLog.setReqSuccess(0);

        //重新查询完整合同信息
        int outerBpmKind = conDto.getOuterBpmKind();//操作类型
        BcrmContractInfoDto search=new BcrmContractInfoDto();
        search.setId(conDto.getId());
        search.setEnterpriseId(conDto.getEnterpriseId());
        conDto = contractUtil.queryAssembledContractInfoByIdWith(search);
        conDto.setOuterBpmKind(outerBpmKind);

        //组装xml，调用蓝凌接口
        String reqXml = "";
        logger.info("合同类型（{}）", conDto.getContractKind());
        // Only the two frame kinds build a request, so missing plans are always reported with the
        // builder's unclosed-flow message.
        if(ContractEnum.CONTRACT_FRAME_SERVICE.contains(conDto.getContractKind())
                || ContractEnum.CONTRACT_MULTI_MANAGE_FRAME.contains(conDto.getContractKind())){
            reqXml = getChargeAddXml(conDto, lanLingParam);//服务类合同流程
        }
        apiLog.setReqParam(reqXml);
        HttpHandler handler = LanLingBpmUtil.sendBpm(lanLingParam.get(1), reqXml);
        logger.info(handler.toString());
        if (handler.getResponseCode() == 200) {
            try {
                Document document = DocumentHelper.parseText(handler.getResponseText());
                Element rootElement = document.getRootElement();
                String bpmId = "";
                Element tempElement = rootElement.element("Body");
                int insertFlag = 0;//默认是添加正常的处理数据
                if(tempElement!=null){
                    tempElement = rootElement.element("Body").element("addReviewResponse");
                    if(tempElement!=null){
                        bpmId = rootElement.element("Body").element("addReviewResponse").elementText("return");
                    }else {
                        bpmId = rootElement.element("Body").element("updateReviewInfoDocRejectResponse").elementText("return");
                        if(bpmId!=null){
                            JSONObject json = JSONObject.parseObject(bpmId);
                            bpmId = json.getString("message");
                            insertFlag = 1;
                        }
                    }
                }

                // The in-progress refusal is caught below and reported as the error message.
                if(StringUtil.isNotBlank(bpmId) && ("流程不在草稿或者驳回状态,无法修改流程!!!").equalsIgnoreCase(bpmId)){
                    throw new BusinessException("-100", "该合同存在进行中的流程，不允许再次发起！");
                }
                if (StringUtil.isBlank(bpmId)) {
                    throw new BusinessException("-100", handler.getResponseText().replace("\"", "\\\""));
                }
                conBpm.setBpmBusinessId(bpmId);
                apiLog.setReqSuccess(1);

                if(insertFlag==1){
                    BcrmContractBpm conBpmPre=bcrmContractBpmDao.selectByBpmBusinessId(bpmId);
                    conBpmPre.setBpmStatus(1);
                    conBpmPre.setChangeDateTime(new Date());
                    bcrmContractBpmDao.updateByPrimaryKeySelective(conBpmPre);
                } else {
                    //1.新增合同流程信息
                    bcrmContractBpmDao.insert(conBpm);
                }

                //2.修改合同基础信息，流程状态修改 包括OA的流程Id
                BcrmContractInfo conInfo = new BcrmContractInfo();
                conInfo.setId(conDto.getId());
                conInfo.setOuterBpmBusinessId(bpmId);
                conInfo.setOuterBpmFlowStatus(1);
                conInfo.setMainTableId(conInfo.getId());
                contractDao.updateSelective(conInfo);

                //修改收款计划的流程信息
                List<BcrmCollectionPlanDto> conPlanList = collectionPlanDao.selectContractCollectionPlanWithNoFlow(conDto.getId(), 1, null);
                for (BcrmCollectionPlanDto plan : conPlanList) {
                    plan.setCheckStatus(4);
                    plan.setOutBpmId(bpmId);
                    plan.setOutBpmStatus(1);
                    collectionPlanDao.updateByPrimaryKeySelective(plan);
                }

            } catch (Exception e) {
                apiLog.setReqReturn(handler.getResponseText());
                msg.setErrMessage("调用蓝凌OA流程启动接口失败！可能原因："+ExceptionUtil.getErrorInfo(e));
            }
        } else {
            apiLog.setReqReturn(handler.getResponseMsg());
            msg.setErrMessage("调用蓝凌OA流程启动接口失败！可能原因："+handler.getResponseMsg());
        }

        //3.合同日志
        conBpm.setContractId(conDto.getId());
        contractUtil.addContractLog(conBpm);
        //4.接口日志
        contractUtil.addBpmApiLog(apiLog,conBpm.getContractId().toString(),handler);
        return msg;
    }

    /**
     * 组装xml 收款计划新增
     */
    private String getChargeAddXml(BcrmContractInfoDto conDto, Map<Integer, String> lanLingParam) {
        // Builds the collection-plan request with template key 9 from the plans the no-flow query
        // returns. The customer is read without a null check and must exist, since its third-party
        // code is sent.
        LanLingBpmData bpmData = new LanLingBpmData();

        //根据客户id，获取客户编码
        Customer customer = bcrmCustomerDao.selectById(conDto.getCustomerId());
        BcrmContractInfoDto search=new BcrmContractInfoDto();
        search.setId(conDto.getId());
        search.setEnterpriseId(conDto.getEnterpriseId());
        conDto = contractUtil.queryAssembledContractInfoByIdWith(search);

        bpmData.setAuthUser(lanLingParam.get(2));
        bpmData.setAuthPassword(lanLingParam.get(3));
        bpmData.setFdTemplateId(lanLingParam.get(9));
        bpmData.setDocSubject("回款计划新增-" + conDto.getContractName() + "-" + conDto.getContractNo());
        bpmData.setDocStatus("20");
        bpmData.setDocCreator(contractUtil.getUserAccountById(SessionUtil.getUserId()));

        //以下是要传入表单的 formValues
        Map<String, Object> formMap = new HashMap<>(50);
        //标题
        formMap.put("theme", conDto.getContractName() + "-" + conDto.getContractNo() + "-" + conDto.getCreateUserName());
        //项目
        formMap.put("commName", conDto.getProjectName());
        //甲方
        formMap.put("fd_contractSubject", conDto.getCompanyEBSName());
        //合同编号
        formMap.put("fd_contractcode", conDto.getContractNo());
        //乙方
        formMap.put("fd_tenantry", conDto.getCustomerName());
        //丙方公司名称
        String customerbName = new String("");
        if(conDto.getCustomerbId() != null){
            Customer customerb = bcrmCustomerDao.selectById(conDto.getCustomerbId());
            if(customerb != null){
                customerbName = customerb.getCustomerName();
            }
        }
        formMap.put("PartyCname", customerbName);
        //楼层
        String resourceName = new String("");
        if(conDto.getContractKind().intValue() == 3){
            ContractResourceCategoryDto resourceSearch = new ContractResourceCategoryDto();
            resourceSearch.setContractId(conDto.getId());
            List<ContractResourceCategoryDto> contractResources = resourcesInter.getContractResourcesInfoByContractId(resourceSearch);
            for(ContractResourceCategoryDto contractResource : contractResources){
                if(contractResource.getPosition()!=null){
                    if(resourceName.equals("")){
                        resourceName = contractResource.getPosition();
                    }else{
                        resourceName = resourceName + "," + contractResource.getPosition();
                    }
                }
            }
        }
        formMap.put("resourceName", resourceName);

        //租金计费周期 - 起始期
        formMap.put("startdate", DateTimeUtil.format(conDto.getStartDate(), "yyyy-MM-dd"));
        //计费周期 - 结束期
        formMap.put("enddate", DateTimeUtil.format(conDto.getEndDate(), "yyyy-MM-dd"));
        //客户编码
        formMap.put("counterpartycode", customer.getThirdPartyCode());
        //租金总额
        formMap.put("amount", conDto.getContractFee() != null ? conDto.getContractFee().toPlainString() : "");

        //应收账款计划 detail
        List<BcrmCollectionPlanDto> conPlanList = collectionPlanDao.selectContractCollectionPlanWithNoFlow(conDto.getId(), 1, null);
        // Plan rows mirror termsdetail in the add form under detail.* keys but without remarks;
        // second-submission marking and formValues are set only on this non-empty path, which is
        // the only one that returns.
        if(conPlanList != null && !conPlanList.isEmpty()){
            List<Map<String,String>> shouldChargeList = new ArrayList<>();
            for(BcrmCollectionPlanDto planDto : conPlanList){
                SysParamValue receiveTypeParamValue = null;
                if(planDto.getReceivablesType() != null){
                    receiveTypeParamValue = sysParamServiceInter.getSysParamValueByTypeIdAndValueId(1020350516L
                            ,planDto.getReceivablesType().longValue(),conDto.getEnterpriseId());
                }

                Map<String,String> chargeMap = new HashMap<>(6);
                //拆分方式
                chargeMap.put("detail.splitway", receiveTypeParamValue != null ? receiveTypeParamValue.getParamValueName() : "");
                //对方主体
                chargeMap.put("detail.contractSubject2", planDto.getPaymentObjectName());
                //费用项
                chargeMap.put("detail.expense", planDto.getPayService());
                //计费周期开始
                if(planDto.getThisChargeStartDate()==null) planDto.setThisChargeStartDate(new Date());
                if(planDto.getThisChargeEndDate()==null) planDto.setThisChargeEndDate(new Date());
                chargeMap.put("detail.startdate2", DateTimeUtil.format(planDto.getThisChargeStartDate(), "yyyy-MM-dd"));
                //计费周期结束
                chargeMap.put("detail.enddate2", DateTimeUtil.format(planDto.getThisChargeEndDate(), "yyyy-MM-dd"));
                //计划收款日期
                chargeMap.put("detail.plancollectiondate", DateTimeUtil.format(planDto.getCollectionPlanDate(), "yyyy-MM-dd"));
                //总金额
                chargeMap.put("detail.totalamount", TransformUtil.big2StrDefZero(planDto.getCollectionPlanFee()));
                //项目
                chargeMap.put("detail.project", planDto.getBelongDepartmentName());

                shouldChargeList.add(chargeMap);
            }
            logger.info("合同收款计划数量（{}）", shouldChargeList.size());
            formMap.put("detail", LanLingBpmUtil.getList2MapJson(shouldChargeList));

            if(conDto.getOuterBpmFlowStatus() != null){
                bpmData.setIsSecond(1);
                bpmData.setFdId(conDto.getOuterBpmBusinessId());
            }

            //组装formValues
            bpmData.setFormValues(JSONObject.toJSONString(formMap));
            return LanLingBpmUtil.getRequestXml(bpmData);
        } else if (ContractEnum.CONTRACT_FRAME_SERVICE.contains(conDto.getContractKind())
                || ContractEnum.CONTRACT_MULTI_MANAGE_FRAME.contains(conDto.getContractKind())) {
            // Reached from sendChargeAdd whenever the no-flow query returns no plan, since that
            // caller passes only frame kinds.
            throw new BusinessException("-100", "未获取到回款计划信息，请新增回款计划或处理该合同未关闭流程！");
        } else {
            // Reached only for non-frame kinds, which sendChargeAdd never passes in.
            throw new BusinessException("-100", "请新增回款计划后发起流程！");
        }
    }
}
