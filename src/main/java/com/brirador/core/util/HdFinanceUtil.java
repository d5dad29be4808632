/*
 * Pushes resource contracts and their collection plans (receivables) to an external finance
 * platform over HTTP. Each send method loads the contract, customer, legal unit and related rows
 * through the DAOs, builds a map, serializes it to JSON and passes it to sendPost. sendPost takes
 * a token from the Redis cache or from getMiddleToken, posts to a base URL held in a system
 * parameter, and records the call through the third-party API log service. checkResult then turns
 * any response whose resultCode is not 200 into a BusinessException. The token cache key and the
 * URL and credential lookups are all keyed by SessionUtil.getEnterpriseId().
 */
package com.brirador.core.util;

import com.alibaba.fastjson.JSONObject;
import com.brirador.api.sys.SysThirdApiLogServiceInter;
import com.brirador.dao.bcrm.BcrmBillingTypeDao;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.BcrmLegalUnitDao;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.BcrmLegalUnitDto;
import com.brirador.dto.bcrm.CustomerDto;
import com.brirador.entity.bcrm.BcrmBillingType;
import com.brirador.entity.bcrm.BcrmCollectionPlan;
import com.brirador.entity.bcrm.BcrmContractApplicableItem;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.sys.SysMiddleHouseInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.entity.sys.SysThirdApiLog;
import com.brirador.exception.BusinessException;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.HttpClientUtil;
import com.brirador.util.JedisUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.http.HttpHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.jsoup.helper.StringUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @description 资源合同与收支中台同步
 */

@Component
public class HdFinanceUtil {

    private static final Logger logger = LoggerFactory.getLogger(HdFinanceUtil.class);
    @Resource
    private SystemRemoteHandle remoteHandle;
    @Resource
    private BcrmContractDao contractDao;
    @Resource
    private BcrmCustomerDao customerDao;
    @Resource
    private BcrmCollectionPlanDao contractShouldChargeDao;
    @Resource
    public BcrmBillingTypeDao billingTypeDao;
    @Resource
    public BcrmLegalUnitDao legalUnitDao;
    @Resource
    private SysThirdApiLogServiceInter logInter;
    @Resource
    private JedisUtil jedisUtil;
    /**
     * Prefix of the Redis key for the cached token. sendPost appends the enterprise id, so each
     * enterprise gets its own cache entry.
     */
    private static final String TOKEN_KEY = "@ShouZhiToken";

    /**
     * 同步中台合同信息
     *
     * @param contractId
     * @param paymentObjectId
     */
    public void sendSzContract(Long contractId, Long paymentObjectId) {
        // The business name is 【contractNo】contractName, with --customerName appended when the
        // payment object resolves to a customer with a name. For example, contract HT-01 named
        // Lease with customer C1 gives 【HT-01】Lease--C1.
        BcrmContractInfoDto contract = contractDao.selectById(contractId);
        //  合同名称
        String businessName = "【" + contract.getContractNo() + "】" + contract.getContractName();
        Customer customer = customerDao.selectById(paymentObjectId);
        if (customer != null && customer.getCustomerName() != null) {
            businessName += "--" + customer.getCustomerName();
        }


        String applicableItems = "";
        List<BcrmContractApplicableItem> items = contractDao.selectApplicableItem(contract.getId());

        // Joins the applicable item names with commas, in query order; no items leaves an empty
        // string. An item whose name is blank leaves the text blank, so the next name replaces it
        // instead of following a comma.
        for (BcrmContractApplicableItem item : items
        ) {
            if (StringUtil.isBlank(applicableItems)) {
                applicableItems = item.getApplicableItem();
            } else {
                applicableItems += "," + item.getApplicableItem();
            }
        }

        Map<String, Object> header = new HashMap<>();
        header.put("applicableItems", applicableItems);

        // sendSzShouldCharge and sendSzShouldChargeReCheck send the same businessType and
        // isResourcesContract values.
        header.put("businessType", "4");
        // 城市房源合同=1，公寓合同=2
        header.put("isResourcesContract", "1");
        // 是否开票后结算 0不是  1是, 可空
        header.put("isSettleByFacts", contract.getIsSettleByFacts());
        // 合同主键
        header.put("businessId", contract.getId());
        // 合同名字[合同编号]合同名称--客户
        header.put("businessName", businessName);
        // 合同编号
        header.put("businessNo", contract.getContractNo());
        // 财务编码
        header.put("financialCode", "");
        // 第三方主体业务ID（客户/供应商）
        header.put("thirdPartId", paymentObjectId != null ? paymentObjectId : "");
        // 法务非空，必传 （法务主体中间库主键）
        BcrmLegalUnitDto legal = legalUnitDao.selectById(contract.getLegalUnitId());
        // getV9LegalId is called on the lookup result with no null check. A legal unit id that
        // finds no row therefore ends in NullPointerException before anything is sent.
        header.put("legalId", legal.getV9LegalId());
        // 归属公司，用于量尺互用
        header.put("departmentId", contract.getCompanyId());
        /**
         * 合作模式 4委管（委托管理），8联营（集团内），10租赁，13揽客 14委管（第三方）  15 资源使用费
         */
        header.put("affiliation", contract.getAffiliation());
        // 删除标识
        header.put("deleteFlag", 0);
        // 发送新增同步请求
        JSONObject result = sendPost("/api/finance/financeSyncBusiness/add-financeSyncBusiness", JSONObject.toJSONString(header));
        // Throws unless the platform answered with resultCode 200. The returned boolean is not
        // used.
        checkResult(result);
    }


    /**
     * 同步中台计划/应收信息
     *
     * @param charge
     */
    public void sendSzShouldCharge(BcrmCollectionPlan charge) {
        // With a plan id, the argument is replaced by the stored row, so unsaved fields on the
        // argument are ignored. Without an id, the argument is used as is and only the
        // contract-level header is sent.
        if (charge.getId() != null) {
            charge = contractShouldChargeDao.selectByPrimaryKey(charge.getId());
        }
        BcrmContractInfoDto contract = contractDao.selectById(charge.getContractId());
        if (contract == null) {
            throw new BusinessException("-100", "未获取到合同信息");
        }
        Map<String, Object> header = new HashMap<>();

        //  合同名称
        String businessName = "【" + contract.getContractNo() + "】" + contract.getContractName();

        // The customer name is added only when a payment object id exists. A missing id is
        // rejected further down, after the header is partly built.
        if (charge.getPaymentObjectId() != null) {
            Customer customer = customerDao.selectById(charge.getPaymentObjectId());

            if (customer != null && customer.getCustomerName() != null) {
                businessName += "--" + customer.getCustomerName();
            }
        }

        String applicableItems = "";
        List<BcrmContractApplicableItem> items = contractDao.selectApplicableItem(contract.getId());

        for (BcrmContractApplicableItem item : items
        ) {
            if (StringUtil.isBlank(applicableItems)) {
                applicableItems = item.getApplicableItem();
            } else {
                applicableItems += "," + item.getApplicableItem();
            }
        }
        header.put("applicableItems", applicableItems);

        header.put("businessType", "4");

        // 城市房源合同=1，公寓合同=2
        header.put("isResourcesContract", "1");

        // 是否开票后结算 0不是  1是
        header.put("isSettleByFacts", contract.getIsSettleByFacts());

        //是否地产 默认1  1 ：是 2 ：否
        header.put("isPropertyRequest", "2");

        // 合同主键
        header.put("businessId", contract.getId());

        // 合同名字[合同编号]合同名称--客户
        header.put("businessName", businessName);

        // 合同编号
        header.put("businessNo", contract.getContractNo());

        // 财务编码
        header.put("financialCode", "");


        // The payment object is required, so the ternary below never takes its empty-string
        // branch.
        if (charge.getPaymentObjectId() == null) {
            throw new BusinessException("-100", "未获取到客户/供应商信息");
        }

        // 第三方主体业务ID（客户/供应商）
        header.put("thirdPartId", charge.getPaymentObjectId() != null ? charge.getPaymentObjectId() : "");

        // 法务非空，必传 （法务主体中间库主键）
        BcrmLegalUnitDto legal = legalUnitDao.selectById(contract.getLegalUnitId());
        header.put("legalId", legal.getV9LegalId());

        // 归属公司，用于量尺互用
        header.put("departmentId", contract.getCompanyId());
        // 合同金额
        header.put("contractFee", contract.getContractFee());

        // 删除标识
        header.put("deleteFlag", 0);

        JSONObject result = null;
        // With a plan id, the receivable's details go into a nested shouldChargeDto. Without one,
        // only the header is posted, to the same add endpoint.
        if (charge.getId() != null) {
            Map<String, Object> body = new HashMap<>();
            //合同主键，为空标识无合同
            body.put("contractId", null);
            //应收主键，不可空
            body.put("shouldChargeId", charge.getId());
            // 0:否,1:是。isResourceCharge
            body.put("isResourcesCharge", "1");
            // A billing type id of null or 0 means the subject codes are left out. A non-zero id
            // must find a billing type that has a V8 id, or the sync stops with an error.
            if (charge.getBillingTypeId() != null && !charge.getBillingTypeId().equals(0L)) {
                BcrmBillingType billingType = billingTypeDao.selectById(charge.getBillingTypeId());
                if (billingType.getV8Id() == null) {
                    throw new BusinessException("-100", "v8开票类目编码为空，请手动维护后同步");
                }
                body.put("subjectCode", billingType.getBillingNum());
                body.put("subjectCodeV8", billingType.getV8Id());
            }

            body.put("shouldChargeName", charge.getCollectionPlanName());
            body.put("shouldChargeFee", charge.getCollectionPlanFee());
            body.put("shouldChargeDate", charge.getCollectionPlanDate());
            body.put("startDate", charge.getThisChargeStartDate());
            body.put("endDate", charge.getThisChargeEndDate());
            body.put("costCenterDeptId", charge.getCostCenterDeptId());
            body.put("deleteFlag", 0);
            logger.info("paymentObject:" + charge.getPaymentObjectId());
            // This test always passes here because a null payment object was already rejected. The
            // customer must exist and carry a V8 customer id.
            if (charge.getPaymentObjectId() != null) {
                CustomerDto customer = customerDao.selectById(charge.getPaymentObjectId());
                if (customer == null || customer.getV8CustomerId() == null) {
                    throw new BusinessException("-100", "v8客户编码为空，请手动维护后同步");
                }
                logger.info("customer:" + customer.toString());
                body.put("v8CustomerId", customer.getV8CustomerId());
            }
            logger.info("belongProject:" + charge.getBelongProjectId());
            // The project is optional. When given, it is looked up by its id narrowed to int and
            // must have a non-blank short name; its house id and short name are then sent.
            if (charge.getBelongProjectId() != null) {
                SysMiddleHouseInfo project = remoteHandle.getSysMiddleHouseInfoServiceInter().selectMiddleHoseInfo(charge.getBelongProjectId().intValue());

                if (project == null || StringUtil.isBlank(project.getShortName())) {
                    throw new BusinessException("-100", "v8项目为空，请手动维护后同步");
                }
                logger.info("project:" + project.toString());
                body.put("v8HouseId", project.getHouseId());
                body.put("v8HouseShortName", project.getShortName());
            }
            header.put("shouldChargeDto", body);


            // 发送新增同步请求
            result = sendPost("/api/finance/financeSyncBusiness/add-financeSyncBusiness", JSONObject.toJSONString(header));
        } else {
            // 发送新增同步请求
            result = sendPost("/api/finance/financeSyncBusiness/add-financeSyncBusiness", JSONObject.toJSONString(header));
        }

        checkResult(result);
    }

    /**
     * 应收复核
     *
     * @param charge
     */
    public void sendSzShouldChargeReCheck(BcrmCollectionPlan charge) {
        // Sends only what identifies the receivable (contract id in the header, plan id in
        // shouldChargeDto) to the delete endpoint. The charge is used as passed, without being
        // reloaded.
        BcrmContractInfo contract = contractDao.selectById(charge.getContractId());

        Map<String, Object> header = new HashMap<>(3);
        header.put("businessType", "4");
        // 城市房源合同=1，公寓合同=2
        header.put("isResourcesContract", "1");
        // 合同主键
        header.put("businessId", contract.getId());

        Map<String, Object> body = new HashMap<>(2);
        //合同主键，为空标识无合同
        body.put("contractId", null);
        //应收主键，不可空
        body.put("shouldChargeId", charge.getId());
        // 0:否,1:是。isResourceCharge
        body.put("isResourcesCharge", "1");
        header.put("shouldChargeDto", body);

        // 发送删除同步请求
        JSONObject result = sendPost("/api/finance/financeSyncBusiness/delete-financeSyncBusiness-v9", JSONObject.toJSONString(header));

        checkResult(result);
    }

    /**
     * @descrption 检查请求返回
     * @param result
     * @return boolean
     */
    private boolean checkResult(JSONObject result) {
        String resultCode = "resultCode";
        // sendPost returns null when the base URL parameter is missing, when the HTTP code is not
        // 200, or when parsing throws. All of these end here as a failure.
        if (result == null || "[]".equals(result.getString(resultCode))) {
            logger.info("收支 调用失败！");
            throw new BusinessException("-100", "调用收支接口失败！");
        } else if ("200".equals(result.getString(resultCode))) {
            logger.info("收支 调用成功！");
            return true;
        } else {
            logger.info("收支 调用失败！{}", result.getString("resultMsg"));
            throw new BusinessException("-100", result.getString("resultMsg"));
        }
    }


    /**
     * @param apiName
     * @param param
     * @return
     */
    public JSONObject sendPost(String apiName, String param) {

        // The base URL parameter is read before the token is resolved. If it is missing, a token
        // is still fetched and cached, but no request is made and null is returned.
        SysParamValue value = remoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023052301L, 1L, SessionUtil.getEnterpriseId());
        //  从缓存获取token
        String tokenKey = TOKEN_KEY + SessionUtil.getEnterpriseId();
        // A cached token is reused for any call under the same enterprise. Only a cache miss
        // triggers a new token request.
        String jedisToken = jedisUtil.getCache(tokenKey);
        String middleToken;
        if (jedisToken != null) {
            middleToken = jedisToken;
        } else {
            //  调用接口获取
            middleToken = getMiddleToken(); //  重新获取token
            // The token is cached for 3000 under a key per enterprise. A token
            // that expires early is not refreshed until the cache entry lapses.
            jedisUtil.addCache(tokenKey, middleToken, 3000); //  加入缓存
        }

        // A null token comes from getMiddleToken, which returns null when a 200 response body
        // parses to null or carries no token field.
        if (middleToken == null) {
            logger.error("token获取失败");
            throw new BusinessException("-100", "token获取失败");
        }
        JSONObject result = null;

        if (value != null) {
            SysThirdApiLog log = new SysThirdApiLog();
            log.setReqMode(11);
            log.setReqUrl(value.getParamValue());
            log.setReqName(apiName);
            log.setReqDate(new Date());
            // reqUrl ends up as base URL plus apiName; this second assignment replaces the first.
            log.setReqUrl(value.getParamValue() + apiName);
            log.setReqParam(param);

            // The base value and apiName are joined with no separator added between them.
            HttpHandler handler = new HttpHandler(value.getParamValue() + apiName, "POST");
            handler.setContentType("application/json;charset=utf-8");
            handler.setRequestParam(param);
            Map<String, String> header = new HashMap<>(1);
            // The token goes in a request header named token, with surrounding whitespace trimmed.
            header.put("token", middleToken.trim());
            handler.setRequestHeader(header);
            HttpClientUtil.connect(handler);
            logger.info(handler.toString());

            try {
                // Only HTTP 200 responses are parsed. For any other code, result stays null and
                // reqSuccess is left unset, but the response text is still logged.
                if (handler.getResponseCode() == 200) {
                    result = JSONObject.parseObject(handler.getResponseText());
                    // reqSuccess 1 uses the same resultCode 200 test as checkResult.
                    if (result != null && "200".equals(result.getString("resultCode"))) {
                        log.setReqSuccess(1);
                    } else {
                        log.setReqSuccess(0);
                    }
                }
                log.setReqReturn(handler.getResponseText());
            } catch (Exception e) {
                // If parsing throws, result stays null and the exception message is stored as the
                // logged response.
                logger.error("同步失败，", e);
                log.setReqSuccess(0);
                log.setReqReturn(e.getMessage());
            }
            //  添加日志
            logInter.addLog(log);
        }

        // Returns the parsed body even when its resultCode is not 200. The callers pass it to
        // checkResult to decide success.
        return result;
    }

    /**
     * 获取中台token
     *
     * @return token
     */
    public String getMiddleToken() {
        // Four values are read under one parameter type for the session's enterprise. Value ids 4,
        // 3, 2 and 1 feed useraccount, appid, appsecret and the base URL.
        SysParamValue userAccount = remoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023052301L, 4L, SessionUtil.getEnterpriseId());
        SysParamValue appId = remoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023052301L, 3L, SessionUtil.getEnterpriseId());
        SysParamValue appSecret = remoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023052301L, 2L, SessionUtil.getEnterpriseId());
        SysParamValue api = remoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023052301L, 1L, SessionUtil.getEnterpriseId());

        // 时间戳格式 yyyyMMddHHmm
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
        // The timestamp is local time as twelve digits, from year down to minute.
        Calendar calendar = Calendar.getInstance();
        String dateTime = df.format(calendar.getTime());

        String path = api.getParamValue() + "/api/oauth/oauth/getToken";
        StringBuilder url = new StringBuilder(path);
        // The query order follows HashMap iteration, not the order of the put calls.
        Map<String, String> params = new HashMap<>(6);
        params.put("useraccount", userAccount.getParamValue());
        params.put("appid", appId.getParamValue());
        params.put("appsecret", appSecret.getParamValue());
        params.put("timestamp", dateTime);

        // 拼接收支获取token接口路径
        url.append("?");
        // Each pair is written as key=encodedValue followed by &, so the URL ends with a trailing
        // &. For example, a single pair gives ?a=1&.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url.append(entry.getKey()).append("=");
            try {
                url.append(URLEncoder.encode(entry.getValue(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a standard charset, so this branch is not expected to run. If it did,
                // the key would be followed by = with no value.
                logger.error("参数转码失败，", e);
            }
            url.append("&");
        }

        // Only the parameter names are logged, not their values.
        logger.info("获取token参数:" + params.keySet());

        HttpHandler handler = new HttpHandler(url.toString(), "GET");
        HttpClientUtil.connect(handler);
        // A non-200 HTTP code throws with the response message. A 200 response whose resultCode is
        // not 200 throws with errormsg.
        if (handler.getResponseCode() == 200) {
            JSONObject result = JSONObject.parseObject(handler.getResponseText());
            if (result != null) {
                logger.info("获取token返回信息:" + result.getString("resultCode"));
                if ("200".equals(result.getString("resultCode"))) {
                    JSONObject resultData = result.getJSONObject("resultData");
                    // The token is read from resultData.token. If resultData is absent, this line
                    // throws NullPointerException.
                    return resultData.getString("token");
                } else {
                    logger.error("获取token接口失败：" + result.getString("errormsg"));
                    throw new BusinessException(result.getString("errormsg"));
                }
            }
        } else {
            logger.error("获取token接口调用失败" + handler.getResponseMsg());
            throw new BusinessException(handler.getResponseMsg());
        }

        // Reached only when a 200 response body parses to null. sendPost then caches the null and
        // throws "token获取失败".
        return null;
    }
}
