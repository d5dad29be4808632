/*
 * Sends contract deposit events to an external receivables service over HTTP: syncing deposit
 * details, adding a charge detail on approval, deleting it on reversal, and applying a discount.
 * Each public method reads the service base address from an enterprise-scoped system parameter,
 * builds a JSON body from the deposit and the contract, customer or billing type rows it loads,
 * and posts it. An HTTP status other than 200, a resultCode other than "200", or an exception
 * becomes the error on the returned Message. syncChargeDetailAdd stores the returned remote ID as
 * middleID, which the update and discount calls later send as the charge detail ID.
 */
package com.brirador.service.bcrm.finance;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.finance.BcrmDepositMiddleServiceInter;
import com.brirador.api.sys.SysThirdApiLogServiceInter;
import com.brirador.dao.bcrm.BcrmBillingTypeDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.finance.BcrmDepositDao;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.CustomerDto;
import com.brirador.dto.bcrm.finance.BcrmDepositDto;
import com.brirador.entity.bcrm.BcrmBillingType;
import com.brirador.entity.bcrm.finance.BcrmDeposit;
import com.brirador.entity.sys.SysThirdApiLog;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.DateUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.http.HttpClientUtil;
import com.brirador.util.http.HttpHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmDepositMiddleServiceImpl implements BcrmDepositMiddleServiceInter {

    private Logger logger = LoggerFactory.getLogger(BcrmDepositMiddleServiceImpl.class);

    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    @Autowired
    private BcrmContractDao contractDao;

    @Autowired
    private BcrmCustomerDao customerDao;

    @Autowired
    private BcrmBillingTypeDao billingTypeDao;

    /**
     * Receives one log record per outbound call, written by addLog.
     */
    @Autowired
    private SysThirdApiLogServiceInter sysThirdApiLogService;

    @Autowired
    private BcrmDepositDao depositDao;

    /**
     * Each path is appended to the configured base address and is also stored as the request name
     * in the call log.
     */
    private static final String SYNC_DEPOSIT_DETAIL = "/api/bill/third/syncDepositDetails";

    private static final String SYNC_CHARGE_DETAIL_ADD = "/api/charge/third/syncChargeDetail-add";

    private static final String SYNC_CHARGE_DETAIL_UPDATE = "/api/charge/third/syncChargeDetail-update";

    private static final String DICOUNT_FOR_VNINE = "/api/bill/third/dicountForVnine";


    @Override
    public Message syncDepositDetail(BcrmDepositDto bcrmDeposit) {
        Message msg = new Message();
        // All four methods read the base address from the same parameter, keyed by the deposit's
        // enterprise, so every enterprise can point at its own service.
        String ip = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(
                10203311L, 1L, bcrmDeposit.getEnterpriseId());
        String url = ip + SYNC_DEPOSIT_DETAIL;
        logger.info("调用应收中台保证金同步接口请求url：{}", url);
        // The three lookups are dereferenced below without checks, so a missing contract, billing
        // type or customer throws here, before the try block, and no log is written.
        BcrmContractInfoDto contractDto = contractDao.selectById(bcrmDeposit.getContractId());
        BcrmBillingType billingType = billingTypeDao.selectById(bcrmDeposit.getBillSubjectId());
        CustomerDto customerDto = customerDao.selectById(bcrmDeposit.getCustomerId());
        logger.info("保证金对应的客户信息{}", JSON.toJSONString(customerDto));
        // 保证金所属项目为空时取合同所属项目
        Long projectId = bcrmDeposit.getDepositProjectId();
        // The house falls back to the contract's project. For example, a null deposit project and
        // contract project 12 give houseId 12, while precinctId always takes the contract's
        // project.
        if (projectId == null) {
            projectId = contractDto.getProjectId();
        }
        //封装请求参数
        List<Map<String, Object>> param = new ArrayList<>();
        // This endpoint gets a one-element JSON array, whereas syncChargeDetailAdd posts a bare
        // object.
        Map<String, Object> body = new HashMap<>();
        body.put("depositID", bcrmDeposit.getId());
        body.put("precinctId", contractDto.getProjectId());
        body.put("houseId", projectId);
        body.put("customerId", customerDto.getOwnerId());
        body.put("chargeId", billingType.getMiddleCode());
        body.put("sourceIncome", "合同");
        body.put("squareTypeId", bcrmDeposit.getCostWayName());
        body.put("occurBalance", bcrmDeposit.getDeposit());
        // operatorDate is the time of this call, not any date stored on the deposit.
        body.put("operatorDate", DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        body.put("remark", contractDto.getContractNo());
        body.put("contractId", bcrmDeposit.getContractId());
        param.add(body);
        String reqParam = JSON.toJSONString(param);
        logger.info("调用应收中台保证金同步接口请求参数：{}", reqParam);
        HttpHandler handler = new HttpHandler(url, "POST");
        handler.setContentType("application/json;charset=utf-8");
        handler.setRequestParam(reqParam);
        try {
            HttpClientUtil.connect(handler);
            logger.info("调用应收中台保证金同步接口返回参数：{}", JSON.toJSONString(handler));
            // Success needs both HTTP 200 and resultCode "200". A body that parses to null leaves
            // the Message without an error, and an unparsable body throws into the catch.
            if (handler.getResponseCode() == 200) {
                JSONObject response = JSON.parseObject(handler.getResponseText());
                if (response != null && !"200".equals(response.getString("resultCode"))) {
                    logger.error(response.getString("resultMsg"));
                    msg.setErrMessage(response.getString("resultMsg"));
                }
            } else {
                msg.setErrMessage(handler.getResponseMsg());
            }
        } catch (Exception e) {
            msg.setErrMessage(e.getMessage());
            logger.error(e.getMessage(), e);
        } finally {
            // The finally block logs every outcome, including exceptions, with the Message as it
            // stands at that point.
            addLog(msg, ip, url, reqParam, SYNC_DEPOSIT_DETAIL);
        }
        return msg;
    }

    /**
     * 保证金推中台应收(保证金审核时推送)
     * @param bcrmDeposit
     */
    @Override
    public Message syncChargeDetailAdd(BcrmDepositDto bcrmDeposit) {
        Message msg = new Message();
        String ip = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(
                10203311L, 1L, bcrmDeposit.getEnterpriseId());
        String url = ip + SYNC_CHARGE_DETAIL_ADD;
        logger.info("调用应收中台费用同步接口请求url：{}", url);
        BcrmContractInfoDto contractDto = contractDao.selectById(bcrmDeposit.getContractId());
        BcrmBillingType billingType = billingTypeDao.selectById(bcrmDeposit.getBillSubjectId());

        // A null received deposit is set to zero on the caller's DTO before it is used as
        // paidChargeSum and in the comparison below.
        if (bcrmDeposit.getDeposit() == null) {
            bcrmDeposit.setDeposit(BigDecimal.ZERO);
        }

        CustomerDto customerDto = customerDao.selectById(bcrmDeposit.getCustomerId());
        logger.info("保证金对应的客户信息{}", JSON.toJSONString(customerDto));
        // 保证金所属项目为空时取合同所属项目
        Long projectId = bcrmDeposit.getDepositProjectId();
        if (projectId == null) {
            projectId = contractDto.getProjectId();
        }
        Map<String, Object> body = new HashMap<>();
        body.put("enterpriseId", contractDto.getCompanyId());
        body.put("organizationId", contractDto.getCompanyId());
        body.put("houseId", projectId);
        body.put("ownerId", customerDto.getOwnerId());
        body.put("chargeItemId", billingType.getMiddleCode());
        body.put("calcStartDate", bcrmDeposit.getStartDate());
        body.put("calcEndDate", bcrmDeposit.getEndDate());
        body.put("shouldChargeDate", bcrmDeposit.getCollectionDate());
        body.put("chargeSum", bcrmDeposit.getReceiveDeposit());
        body.put("paidChargeSum", bcrmDeposit.getDeposit());
        // chargeSum, arrears and actualChargeSum all carry the receivable deposit, while
        // paidChargeSum carries the received amount.
        body.put("arrears", bcrmDeposit.getReceiveDeposit());
        body.put("actualChargeSum", bcrmDeposit.getReceiveDeposit());
        body.put("discount", 0);
        body.put("detailAttribute", 1);
        String isPaid = "0";
        // compareTo ignores scale, so 100.00 against 100 counts as paid, while 500 receivable
        // against 200 received gives "0". A null receivable deposit throws here, outside the try,
        // so no log is written.
        if (bcrmDeposit.getReceiveDeposit().compareTo(bcrmDeposit.getDeposit()) == 0) {
            isPaid = "1";
        }
        body.put("isPaid", isPaid);
        body.put("payStatus", "0");
        // accountBook is the collection date's year and month as six digits in yyyyMM form.
        body.put("accountBook", DateUtil.formatDate(bcrmDeposit.getCollectionDate(), "yyyyMM"));
        body.put("accountFromType", "8");
        body.put("contractName", contractDto.getContractName());
        body.put("contractCode", contractDto.getContractNo());
        String reqParam = JSON.toJSONString(body);
        logger.info("调用应收中台费用同步接口请求参数【保证金审核】：{}", reqParam);
        HttpHandler handler = new HttpHandler(url, "POST");
        handler.setContentType("application/json;charset=utf-8");
        handler.setRequestParam(reqParam);
        try {
            HttpClientUtil.connect(handler);
            logger.info("调用应收中台费用同步接口返回参数【保证金审核】：{}", JSON.toJSONString(handler));
            if (handler.getResponseCode() == 200) {
                JSONObject response = JSON.parseObject(handler.getResponseText());
                if (response != null) {
                    if ("200".equals(response.getString("resultCode"))) {
                        // resultData is the remote charge detail ID. It is saved on a new
                        // BcrmDeposit with only id and middleID set, and later calls use it to
                        // address that remote record.
                        String resultData = response.getString("resultData");
                        BcrmDeposit deposit = new BcrmDeposit();
                        deposit.setId(bcrmDeposit.getId());
                        deposit.setMiddleID(resultData);
                        //更新中台ID
                        depositDao.updateSelective(deposit);
                        logger.info("保证金[" + deposit.getId() + "]审核通过,更新中台ID[" + deposit.getMiddleID() + "]");
                    } else {
                        logger.error(response.getString("resultMsg"));
                        msg.setErrMessage(response.getString("resultMsg"));
                    }
                }
            } else {
                msg.setErrMessage(handler.getResponseMsg());
            }
        } catch (Exception e) {
            msg.setErrMessage(e.getMessage());
            logger.error(e.getMessage(), e);
        } finally {
            addLog(msg, ip, url, reqParam, SYNC_CHARGE_DETAIL_ADD);
        }
        return msg;
    }

    @Override
    public Message syncChargeDetailUpdate(BcrmDepositDto bcrmDeposit) {
        Message msg = new Message();
        String ip = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(
                10203311L, 1L, bcrmDeposit.getEnterpriseId());
        String url = ip + SYNC_CHARGE_DETAIL_UPDATE;
        //封装请求参数
        List<Map<String, Object>> param = new ArrayList<>();
        Map<String, Object> body = new HashMap<>();
        // Only the stored middleID and a delete flag are sent and no rows are loaded, so this
        // reversal only reaches a record that syncChargeDetailAdd has already saved an ID for.
        body.put("id", bcrmDeposit.getMiddleID());
        body.put("isDelete", 1);
        param.add(body);
        String reqParam = JSON.toJSONString(param);
        logger.info("调用应收中台费用同步接口请求参数【保证金反审核】：{}", reqParam);
        HttpHandler handler = new HttpHandler(url, "POST");
        handler.setContentType("application/json;charset=utf-8");
        handler.setRequestParam(reqParam);
        try {
            HttpClientUtil.connect(handler);
            logger.info("调用应收中台费用同步接口返回参数【保证金反审核】：{}", JSON.toJSONString(handler));
            if (handler.getResponseCode() == 200) {
                JSONObject response = JSON.parseObject(handler.getResponseText());
                if (response != null) {
                    if (!"200".equals(response.getString("resultCode"))) {
                        logger.error(response.getString("resultMsg"));
                        msg.setErrMessage(response.getString("resultMsg"));
                    }
                }
            } else {
                msg.setErrMessage(handler.getResponseMsg());
            }
        } catch (Exception e) {
            msg.setErrMessage(e.getMessage());
            logger.error(e.getMessage(), e);
        } finally {
            addLog(msg, ip, url, reqParam, SYNC_CHARGE_DETAIL_UPDATE);
        }
        return msg;
    }

    @Override
    public Message dicountForVnine(BcrmDepositDto bcrmDeposit) {
        Message msg = new Message();
        String ip = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(
                10203311L, 1L, bcrmDeposit.getEnterpriseId());
        String url = ip + DICOUNT_FOR_VNINE;
        logger.info("调用应收中台减免接口请求url：{}", url);
        BcrmContractInfoDto contractDto = contractDao.selectById(bcrmDeposit.getContractId());
        // The user ID comes from the current session, so this call needs a logged-in request
        // context; the user name is then fetched from the remote user service.
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);

        Map<String, Object> body = new HashMap<>();
        body.put("type", "1001");
        body.put("legal", "1");
        body.put("applyDiscountDate", DateUtil.formatDate(new Date(), "yyyy-MM-dd"));
        // enterpriseId is sent as a string taken from the deposit, while organizationId is the
        // contract's company ID.
        body.put("enterpriseId", String.valueOf(bcrmDeposit.getEnterpriseId()));
        body.put("organizationId", contractDto.getCompanyId());
        body.put("createUserId", userId);
        body.put("createUserName", userName);
        body.put("precinctId", contractDto.getProjectId());
        List<Map<String, Object>> chargeDetailList = new ArrayList<>();
        Map<String, Object> chargeDetailMap = new HashMap<>();
        chargeDetailMap.put("id", bcrmDeposit.getMiddleID());
        // The discount equals the whole receivable deposit and is applied to the remote charge
        // detail identified by middleID.
        chargeDetailMap.put("discount", bcrmDeposit.getReceiveDeposit());
        chargeDetailMap.put("discountReason", "合同保证金减免");
        chargeDetailList.add(chargeDetailMap);
        body.put("chargeDetailList", chargeDetailList);

        String reqParam = JSON.toJSONString(body);
        logger.info("调用应收中台减免接口请求参数【保证反金审核】：{}", reqParam);
        HttpHandler handler = new HttpHandler(url, "POST");
        handler.setContentType("application/json;charset=utf-8");
        handler.setRequestParam(reqParam);
        try {
            HttpClientUtil.connect(handler);
            logger.info("调用应收中台减免接口返回参数【保证反金审核】：{}", JSON.toJSONString(handler));
            if (handler.getResponseCode() == 200) {
                JSONObject response = JSON.parseObject(handler.getResponseText());
                if (response != null && !"200".equals(response.getString("resultCode"))) {
                    logger.error(response.getString("resultMsg"));
                    msg.setErrMessage(response.getString("resultMsg"));
                }
            } else {
                msg.setErrMessage(handler.getResponseMsg());
            }
        } catch (Exception e) {
            msg.setErrMessage(e.getMessage());
            logger.error(e.getMessage(), e);
        } finally {
            addLog(msg, ip, url, reqParam, DICOUNT_FOR_VNINE);
        }
        return msg;
    }

    /**
     * The log records the endpoint path as the request name. reqSuccess is 1 or 0 from
     * msg.isSuccess(), and the Message's error text is stored as the returned value.
     */
    private void addLog(Message msg, String ip, String url, String reqParam, String apiName) {
        SysThirdApiLog log = new SysThirdApiLog();
        log.setReqMode(10);
        log.setReqUrl(ip);
        log.setReqName(apiName);
        log.setReqDate(new Date());
        // This second setReqUrl call replaces the base address set above, so the log keeps the
        // full request URL.
        log.setReqUrl(url);
        log.setReqParam(reqParam);
        log.setReqSuccess(msg.isSuccess() ? 1 : 0);
        log.setReqReturn(msg.getErrMessage());
        sysThirdApiLogService.addLog(log);
    }
}
