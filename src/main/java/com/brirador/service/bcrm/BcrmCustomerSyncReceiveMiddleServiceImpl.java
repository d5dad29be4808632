/*
 * Pushes customer add, edit and delete events to a remote receivable system over HTTP and records
 * the outcome of each attempt. Each public method reads the base URL from a system parameter for
 * the customer's enterprise, builds a fastjson body, posts it through HttpHandler and
 * HttpClientUtil, and turns the HTTP status and response JSON into a Message. Once the request
 * attempt finishes, a private helper writes one sync log row holding the operation label, the
 * success flag and the message. Add and edit share the same owner-type, merchants-type and
 * project-level precinct mapping, while delete sends only the remote ownerId.
 */
package com.brirador.service.bcrm;

import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.BcrmCustomerSyncReceiveMiddleInter;
import com.brirador.api.bcrm.BcrmCustomerSyncReceiveMiddleLogInter;
import com.brirador.api.sys.SysCompanyServiceInter;
import com.brirador.api.sys.SysMiddleHouseInfoServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.core.util.HttpDebugUtil;
import com.brirador.dao.bcrm.BcrmBankDao;
import com.brirador.dto.bcrm.BcrmBankDto;
import com.brirador.entity.bcrm.BcrmCustomerSyncMiddleLog;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.sys.SysCompany;
import com.brirador.entity.sys.SysMiddleHouseInfo;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.util.StringUtil;
import com.brirador.util.http.HttpClientUtil;
import com.brirador.util.http.HttpHandler;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmCustomerSyncReceiveMiddleServiceImpl implements BcrmCustomerSyncReceiveMiddleInter {
    private static final Logger logger = LoggerFactory.getLogger(BcrmCustomerSyncReceiveMiddleServiceImpl.class);

    /**
     * Log service that stores one BcrmCustomerSyncMiddleLog row per sync attempt, written by the
     * three private helpers.
     */
    @Autowired
    private BcrmCustomerSyncReceiveMiddleLogInter customerSyncLogInter;
    /**
     * Supplies the per-enterprise base URL and the verify level that decides whether a precinctId
     * must be sent.
     */
    @Autowired
    private SysParamServiceInter sysParamServiceInter;
    @Autowired
    private SysCompanyServiceInter sysCompanyServiceInter;
    /**
     * Bank records for enterprise owners; only the first returned row is forwarded.
     */
    @Autowired
    private BcrmBankDao bcrmBankDao;
    /**
     * Resolves the customer's project into the precinct id known to the remote system.
     */
    @Resource
    private SysMiddleHouseInfoServiceInter sysMiddleHouseInfoServiceInter;

    /**
     * On success the returned Message carries the remote ownerId in obj, which later edit and
     * delete calls read back from customer.getOwnerId().
     */
    @Override
    public Message addCustomer(Customer customer) {
        Long customerId = customer.getId();
        Message msg = new Message();
        // The company is used only for the enterpriseId sent at the end of the body, so that value
        // comes from the company record rather than from the customer.
        SysCompany company = sysCompanyServiceInter.getSysCompanyByCompanyId(customer.getEnterpriseId());
        // The endpoint path is appended to this value as is, so the parameter must hold the base
        // address without a trailing path.
        String urlParam = this.sysParamServiceInter.getParamValueByTypeIdAndValueId(10203311L,1L, customer.getEnterpriseId());
        // Only the exact value "project" turns on the precinct lookup below; any other value,
        // including null, skips it.
        String verifyLevel = this.sysParamServiceInter.getParamValueByTypeIdAndValueId(2023101901L,1L, customer.getEnterpriseId());
        //同步URL
        String url =urlParam+ "/api/owner/assert/third/add-customer";
        HttpHandler handler = new HttpHandler(url, "POST");
        handler.setContentType("application/json;charset=utf-8");
        // 业主类型：0:个人 1:企业 -1:未知
        String ownerType;
        // 1.添加请求参数入参
        JSONObject params = new JSONObject();
        //身份类型
        if ("10".equals(customer.getCertificateType()) || "11".equals(customer.getCertificateType())) {
            //个人业主
            ownerType = "0";
            // Certificate types "10" and "11" give a personal owner ("0") that sends only the bill
            // title. Type "20" gives an enterprise owner ("1") with tax and invoice fields. Any
            // other type gives "-1" and sends none of these fields.
            params.put("billTitleName",customer.getCustomerName());
        } else if ("20".equals(customer.getCertificateType())) {
            // 企业业主
            ownerType = "1";
            // 查询是否存在银行信息，存在则传给应收
            List<BcrmBankDto> list = bcrmBankDao.selectByBelongId(customer.getId());
            params.put("billTitleName",customer.getCustomerName());
            params.put("taxNumber",customer.getCertificate());
            // Empty strings are put first so both bank keys are always present for an enterprise
            // owner, even when no bank row exists.
            params.put("customerBankAccount","");
            params.put("openingBank","");
            // When several bank rows exist, only index 0 is sent; the order depends on the DAO
            // query.
            if(list != null && list.size() > 0){
                params.put("customerBankAccount",list.get(0).getBankAccount());
                params.put("openingBank",list.get(0).getBankOfDeposit());
            }
            params.put("invoicieAddress",customer.getCustomerAddress());
            params.put("invoicieMobile",customer.getCustomerPhone());
        } else {
            // 未知类型
            ownerType = "-1";
        }
        // 客户来源：1：内部往来 0：外部往来 其他类型：未知类型
        String merchantsType;
        // A null flag and any value other than 1 or 0 fall to the unknown label, e.g. 2 yields
        // "未知类型".
        if(customer.getIsInternalCustomer() != null) {
            if (customer.getIsInternalCustomer() == 1) {
                merchantsType = "内部往来";
            } else if (customer.getIsInternalCustomer() == 0) {
                merchantsType = "外部往来";
            } else {
                merchantsType = "未知类型";
            }
        } else {
            merchantsType = "未知类型";
        }
        //项目级传递所属项目
        if("project".equals(verifyLevel)){
            // This check runs before the request and before the log helper, so a blank project
            // ends the call with a BusinessException and writes no sync log.
            if(StringUtil.isBlank(customer.getCustomerProject())) {
                throw new BusinessException("-200", "项目级的所属项目不能为空！");
            }
            // 根据ID查询同步出中台的项目信息(属于项目节点的子节点)
            SysMiddleHouseInfo houseInfo = sysMiddleHouseInfoServiceInter.selectMiddleHoseInfo(Integer.parseInt(customer.getCustomerProject()));
            // isCenterData is preferred when set; otherwise the house id itself is used as the
            // precinct id.
            if(houseInfo.getIsCenterData() != null) {
                // 该项目为中台一员
                params.put("precinctId",houseInfo.getIsCenterData());
            } else {
                // 该项目为中台下的子孙子女
                params.put("precinctId",houseInfo.getHouseId());
            }
        }
        params.put("enterpriseId", company.getEnterpriseId());
        params.put("ownerName", customer.getCustomerName());
        params.put("ownerType", ownerType);
        params.put("mobile", customer.getCustomerPhone());
        params.put("merchantsType", merchantsType);
        params.put("certificateType", customer.getCertificateType());
        params.put("certificate", customer.getCertificate());
        //传入公司Id
        params.put("organizationId", customer.getCompanyId());
        //客户性质
        params.put("ownerProperty", 4);
        //客户来源 来源于合同
        params.put("customerSource", "合同客户");
        // The whole request body, including certificate and bank fields, goes to the info log.
        logger.info(">>> reqParam: " + params.toJSONString());
        String reqParams = params.toJSONString();
        handler.setRequestParam(reqParams);
        try {
            // In debug mode no network call is made; a 200 reply is faked whose ownerId equals the
            // local customer id, so the success branch is taken.
            if (HttpDebugUtil.isDebug()) {
                handler.setResponseCode(200);
                handler.setResponseText("{\"ownerId\":" + customer.getId() + ",\"message\":\"操作成功\"}");
            } else {
                HttpClientUtil.connect(handler);
            }
            logger.info(handler.toString());
            // Success requires HTTP 200 and a positive ownerId in the body; for example
            // {"ownerId":0,"message":"x"} becomes a failure whose text ends with "x".
            if (handler.getResponseCode() == 200) {
                JSONObject result = JSONObject.parseObject(handler.getResponseText());
                // If the body parses to null, neither flag nor message is set here, so msg keeps
                // the defaults of a new Message.
                if (result != null) {
                    Long ownerId = result.getLong("ownerId");
                    if (ownerId != null && ownerId > 0) {
                        msg.setObj(ownerId);
                        msg.setErrMessage(result.getString("message"));
                        msg.setSuccess(true);
                    } else {
                        msg.setErrMessage( "新增客户信息同步应收中台接口失败：" + result.getString("message"));
                        msg.setSuccess(false);
                    }
                }
            } else {
                msg.setErrMessage("新增客户信息同步应收中台接口调用失败" + handler.getResponseMsg());
                msg.setSuccess(false);
            }
        } catch (Exception e) {
            msg.setSuccess(false);
            msg.setErrMessage("新增客户信息同步应收中台异常，" + e.getMessage());
        }
        addCustomerSyncMiddleLog(customerId, msg);
        return msg;
    }

    /**
     * Records the attempt with the "新增" (add) label; the update and delete helpers differ only in
     * this label.
     */
    private void addCustomerSyncMiddleLog(Long customerId, Message msg) {
        BcrmCustomerSyncMiddleLog customerSyncLog = new BcrmCustomerSyncMiddleLog();
        customerSyncLog.setCustomerId(customerId);
        customerSyncLog.setHandleType("新增");
        customerSyncLog.setSuccess(msg.isSuccess());
        customerSyncLog.setMessage(msg.getErrMessage());
        customerSyncLog.setOperatorDateTime(new Date());
        customerSyncLogInter.addCustomerLog(customerSyncLog);
    }

    /**
     * Unlike add, this method does no company lookup and sends neither enterpriseId, mobile nor
     * ownerProperty. It judges success by the response status rather than by a returned ownerId.
     */
    @Override
    public Message updateCustomer(Customer customer) {
        Long customerId = customer.getId();
        Message msg = new Message();
        String urlParam = this.sysParamServiceInter.getParamValueByTypeIdAndValueId(10203311L,1L, customer.getEnterpriseId());
        String verifyLevel = this.sysParamServiceInter.getParamValueByTypeIdAndValueId(2023101901L,1L, customer.getEnterpriseId());
        //同步URL
        String url =urlParam+  "/api/owner/assert/third/edit-customer";
        HttpHandler handler = new HttpHandler(url, "POST");
        handler.setContentType("application/json;charset=utf-8");
        // 1.添加请求参数入参
        JSONObject params = new JSONObject();
        //身份类型
        // 业主类型：0:个人 1:企业 -1:未知
        String ownerType;
        if ("10".equals(customer.getCertificateType()) || "11".equals(customer.getCertificateType())) {
            //个人业主
            ownerType = "0";
            params.put("billTitleName",customer.getCustomerName());
        } else if ("20".equals(customer.getCertificateType())) {
            // 企业业主
            ownerType = "1";
            // 查询是否存在银行信息，存在则传给应收
            List<BcrmBankDto> list = bcrmBankDao.selectByBelongId(customer.getId());
            params.put("billTitleName",customer.getCustomerName());
            params.put("taxNumber",customer.getCertificate());
            params.put("customerBankAccount","");
            params.put("openingBank","");
            if(list != null && list.size() > 0){
                params.put("customerBankAccount",list.get(0).getBankAccount());
                params.put("openingBank",list.get(0).getBankOfDeposit());
            }
            params.put("invoicieAddress",customer.getCustomerAddress());
            params.put("invoicieMobile",customer.getCustomerPhone());
        } else {
            // 未知类型
            ownerType = "-1";
        }
        // 客户来源：1：内部往来 0：外部往来 其他类型：未知类型
        String merchantsType;
        if(customer.getIsInternalCustomer() != null) {
            if (customer.getIsInternalCustomer() == 1) {
                merchantsType = "内部往来";
            } else if (customer.getIsInternalCustomer() == 0) {
                merchantsType = "外部往来";
            } else {
                merchantsType = "未知类型";
            }
        } else {
            merchantsType = "未知类型";
        }

        // The remote owner id identifies the record to edit; it is passed through without a null
        // check.
        Long ownerId = customer.getOwnerId();
        params.put("ownerId", ownerId);
        params.put("ownerName", customer.getCustomerName());
        params.put("ownerType", ownerType);
        params.put("merchantsType", merchantsType);
        params.put("certificateType", customer.getCertificateType());
        params.put("certificate", customer.getCertificate());
        //传入公司Id
        params.put("organizationId", customer.getCompanyId());
        //客户来源 来源于合同
        params.put("customerSource", "合同客户");
        // Same precinct rules as in addCustomer; a blank or non-numeric project ends the call with
        // an exception before any log row is written.
        if("project".equals(verifyLevel)){
            if(StringUtil.isBlank(customer.getCustomerProject())) {
                throw new BusinessException("-200", "项目级的所属项目不能为空！");
            }
            // 根据ID查询同步出中台的项目信息(属于项目节点的子节点)
            SysMiddleHouseInfo houseInfo = sysMiddleHouseInfoServiceInter.selectMiddleHoseInfo(Integer.parseInt(customer.getCustomerProject()));
            if(houseInfo.getIsCenterData() != null) {
                // 该项目为中台一员
                params.put("precinctId",houseInfo.getIsCenterData());
            } else {
                // 该项目为中台下的子孙子女
                params.put("precinctId",houseInfo.getHouseId());
            }
        }
        logger.info(">>> reqParam: " + params.toJSONString());
        String reqParams = params.toJSONString();
        handler.setRequestParam(reqParams);
        try {
            // There is no HttpDebugUtil branch here, so a real request is made even in debug mode.
            HttpClientUtil.connect(handler);
            logger.info(handler.toString());
            if (handler.getResponseCode() == 200) {
                JSONObject result = JSONObject.parseObject(handler.getResponseText());
                if (result != null) {
                    // fastjson's getString turns a numeric status 200 into "200", so either a
                    // string or a number in the reply passes this check.
                    if ("200".equals(result.getString("status"))) {
                        msg.setErrMessage(result.getString("message"));
                        msg.setSuccess(true);
                    } else {
                        msg.setErrMessage( "修改客户信息同步应收中台接口失败：" + result.getString("message"));
                        msg.setSuccess(false);
                    }
                }
            } else {
                msg.setErrMessage("修改客户信息同步应收中台接口调用失败" + handler.getResponseMsg());
                msg.setSuccess(false);
            }
        } catch (Exception e) {
            msg.setSuccess(false);
            msg.setErrMessage("修改客户信息同步应收中台异常，" + e.getMessage());
        }
        updateCustomerSyncMiddleLog(customerId, msg);
        return msg;
    }
    private void updateCustomerSyncMiddleLog(Long customerId, Message msg) {
        BcrmCustomerSyncMiddleLog customerSyncLog = new BcrmCustomerSyncMiddleLog();
        customerSyncLog.setCustomerId(customerId);
        customerSyncLog.setHandleType("修改");
        customerSyncLog.setSuccess(msg.isSuccess());
        customerSyncLog.setMessage(msg.getErrMessage());
        customerSyncLog.setOperatorDateTime(new Date());
        customerSyncLogInter.addCustomerLog(customerSyncLog);
    }

    /**
     * Sends a single ownerId to the batch-delete endpoint; the verify level is not read and the
     * request body is not logged.
     */
    @Override
    public Message deleteCustomer(Customer customer) {
        Long customerId = customer.getId();
        Message msg = new Message();
        String urlParam = this.sysParamServiceInter.getParamValueByTypeIdAndValueId(10203311L,1L, customer.getEnterpriseId());
        //同步URL
        String url =urlParam+  "/api/owner/assert/third/batch-delete-customer";
        HttpHandler handler = new HttpHandler(url, "POST");
        handler.setContentType("application/json;charset=utf-8");
        // 1.添加请求参数入参
        JSONObject params = new JSONObject();
        Long ownerId = customer.getOwnerId();
        params.put("ownerId", ownerId);
        String reqParams = params.toJSONString();
        handler.setRequestParam(reqParams);
        try {
            HttpClientUtil.connect(handler);
            logger.info(handler.toString());
            if (handler.getResponseCode() == 200) {
                JSONObject result = JSONObject.parseObject(handler.getResponseText());
                if (result != null) {
                    // Same status rule as in updateCustomer: only "200" counts as success, and the
                    // remote message is kept either way.
                    if ("200".equals(result.getString("status"))) {
                        msg.setErrMessage(result.getString("message"));
                        msg.setSuccess(true);
                    } else {
                        msg.setErrMessage( "删除客户信息同步应收中台接口失败：" + result.getString("message"));
                        msg.setSuccess(false);
                    }
                }
            } else {
                msg.setErrMessage("删除客户信息同步应收中台接口调用失败" + handler.getResponseMsg());
                msg.setSuccess(false);
            }
        } catch (Exception e) {
            msg.setSuccess(false);
            msg.setErrMessage("删除客户信息同步应收中台异常，" + e.getMessage());
        }
        deleteCustomerSyncMiddleLog(customerId, msg);
        return msg;
    }

    private void deleteCustomerSyncMiddleLog(Long customerId, Message msg) {
        BcrmCustomerSyncMiddleLog customerSyncLog = new BcrmCustomerSyncMiddleLog();
        customerSyncLog.setCustomerId(customerId);
        customerSyncLog.setHandleType("删除");
        customerSyncLog.setSuccess(msg.isSuccess());
        customerSyncLog.setMessage(msg.getErrMessage());
        customerSyncLog.setOperatorDateTime(new Date());
        customerSyncLogInter.addCustomerLog(customerSyncLog);
    }
}
