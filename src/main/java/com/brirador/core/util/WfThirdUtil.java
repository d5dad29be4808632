package com.brirador.core.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.brirador.api.sys.SysThirdApiLogServiceInter;
import com.brirador.dao.bcrm.WfThirdTemplateDao;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.entity.bcrm.BcrmBilling;
import com.brirador.entity.bcrm.WfThirdTemplate;
import com.brirador.entity.sys.SysThirdApiLog;
import com.brirador.enumeration.sys.EnumReqMode;
import com.brirador.util.SessionUtil;
import com.brirador.util.http.HttpClientUtil;
import com.brirador.util.http.HttpHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 第三方流程(乐奥)发起
 * <p>
 * msTemplateToXml turns the business data into the flow request document
 * {"businessObject":{businessObjectId, businessObjectName, .., fields[{id, name, value}], lists[..]}};
 * the launchMsFlow* methods POST that document as JSON to the launch address (server property
 * leao.bpm.url) together with the flow type btid ("LeAo_BriraDor_" + type) and the business id boid.
 * The start result and the approval steps come back later over the message queue
 * (LeAoBpmBackUtil), matched by btid and boid.
 * The returned map holds "message" when the flow could not be sent; on success it holds "boid"
 * and, when the reply carries one, "instanceid".
 */
@Component
public class WfThirdUtil {

    private static final Logger logger = LoggerFactory.getLogger(WfThirdUtil.class);

    /**
     * btid prefix; the callbacks are matched against FlowSign.SIGN_LIST
     */
    private static final String BTID_PREFIX = "LeAo_BriraDor_";

    /**
     * boid prefix of a flow over several collection plans: "more" + comma separated plan ids
     */
    private static final String BOID_MORE = "more";

    private static final String MESSAGE = "message";

    /**
     * Keys may hold word characters only, so "${a.b}" or "${a-b}" is not a placeholder and stays
     * in the text unchanged.
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{(\\w+)\\}");

    /**
     * 乐奥流程发起地址
     */
    @Value("${leao.bpm.url:#{null}}")
    private String launchUrl;

    @Resource
    private WfThirdTemplateDao wfThirdTemplateDao;

    @Resource
    private SysThirdApiLogServiceInter logInter;

    /**
     * Builds the request document of a flow from the template with this code and the data map.
     * Without a stored template every data entry becomes one form control {id: key, name: key,
     * value}. businessObjectId and businessObjectName default to data "contractId" and
     * "contractName".
     *
     * @param code 模板编码
     * @param data 业务数据
     * @return JSON text of the request document
     */
    public String msTemplateToXml(String code, HashMap<String, Object> data) {
        JSONObject document;
        WfThirdTemplate template = null;
        try {
            // A failing lookup is logged and treated like a missing template, so the default
            // document is built instead.
            template = wfThirdTemplateDao.selectByCode(code);
        } catch (Exception e) {
            logger.warn("读取流程模板[" + code + "]失败，使用默认报文：" + e.getMessage());
        }
        if (template != null && StringUtils.isNotBlank(template.getContent())) {
            // The template must hold a top-level "businessObject" object, because the defaults
            // below are written into it. fillTemplate changes the parsed tree in place.
            document = (JSONObject) fillTemplate(JSON.parseObject(template.getContent()), data);
            JSONObject businessObject = document.getJSONObject("businessObject");
            // Only a missing, null or blank template value is replaced. A template value such as 0
            // or false is kept.
            putIfBlank(businessObject, "businessObjectId", data.get("contractId"));
            putIfBlank(businessObject, "businessObjectName", data.get("contractName"));
        } else {
            document = defaultDocument(data);
        }
        // WriteMapNullValue keeps keys whose value is null, such as "value":null for a missing
        // data entry, instead of dropping them from the document.
        return JSON.toJSONString(document, SerializerFeature.WriteMapNullValue);
    }

    /**
     * 合同流程(新增、续签、框架合同新增)
     */
    public HashMap<String, String> launchMsFlow(String xml, String btid, String btname, BcrmContractInfoDto contractInfo) {
        if (contractInfo == null || contractInfo.getId() == null) {
            return error("未找到合同信息，不能发起流程！");
        }
        return launch(xml, btid, btname, String.valueOf(contractInfo.getId()));
    }

    /**
     * 合同开票流程
     */
    public HashMap<String, String> launchMsFlowBilling(String xml, String btid, String btname, BcrmBilling billing) {
        if (billing == null || billing.getId() == null) {
            return error("未找到开票信息，不能发起流程！");
        }
        return launch(xml, btid, btname, String.valueOf(billing.getId()));
    }

    /**
     * 单个回款计划新增流程
     */
    public HashMap<String, String> launchMsFlowPlan(String xml, String btid, String btname, BcrmCollectionPlanDto plan) {
        if (plan == null || plan.getId() == null) {
            return error("未找到回款计划信息，不能发起流程！");
        }
        return launch(xml, btid, btname, String.valueOf(plan.getId()));
    }

    /**
     * 回款计划调整流程: one flow per contract, so boid is the contract id of the plans
     */
    public HashMap<String, String> launchMsFlowPlanCharge(String xml, String btid, String btname, List<BcrmCollectionPlanDto> plans) {
        if (plans == null || plans.isEmpty() || plans.get(0).getContractId() == null) {
            return error("未找到回款计划信息，不能发起流程！");
        }
        // Only the first plan's contract id is read. The contract ids of the other plans are not
        // looked at.
        return launch(xml, btid, btname, String.valueOf(plans.get(0).getContractId()));
    }

    /**
     * 多个回款计划新增流程: boid is "more" followed by the comma separated plan ids
     */
    public HashMap<String, String> launchMsFlowPlanMore(String xml, String btid, String btname, List<BcrmCollectionPlanDto> plans) {
        if (plans == null || plans.isEmpty()) {
            return error("未找到回款计划信息，不能发起流程！");
        }
        List<Long> ids = new ArrayList<>();
        for (BcrmCollectionPlanDto plan : plans) {
            ids.add(plan.getId());
        }
        // Plan ids 5 and 7 give "more5,7". A null id is joined as an empty string.
        return launch(xml, btid, btname, BOID_MORE + StringUtils.join(ids, ","));
    }

    /**
     * POSTs the request document with btid, btname, boid and the starting user. The flow counts
     * as sent on HTTP 200 with a reply code of "200" or "0", or success true.
     */
    private HashMap<String, String> launch(String xml, String btid, String btname, String boid) {
        if (StringUtils.isBlank(launchUrl)) {
            logger.error("未配置乐奥流程发起地址 leao.bpm.url");
            return error("未配置第三方流程发起地址，不能发起流程！");
        }
        // The document is parsed as JSON. btid, btname and boid overwrite any keys of the same
        // name from it.
        JSONObject request = JSON.parseObject(xml);
        String fullBtid = BTID_PREFIX + btid;
        request.put("btid", fullBtid);
        request.put("btname", btname);
        request.put("boid", boid);
        Long userId = SessionUtil.getUserId();
        // userid is sent only for a positive session user id. Otherwise the key is left out.
        if (userId != null && userId > 0) {
            request.put("userid", String.valueOf(userId));
        }
        String body = JSON.toJSONString(request, SerializerFeature.WriteMapNullValue);
        logger.info("发起第三方流程[" + fullBtid + "][" + boid + "]：" + body);

        HttpHandler handler = new HttpHandler(launchUrl, HttpHandler.REQUEST_TYPE_POST);
        handler.setContentType(HttpHandler.CONTENT_TYPE_JSON);
        handler.setRequestParam(body);
        HttpClientUtil.connect(handler);
        logger.info(handler.toString());

        SysThirdApiLog log = new SysThirdApiLog();
        log.setReqMode(EnumReqMode.BPM_SEND.getReqMode());
        log.setReqName("流程发起-" + btname);
        log.setReqUrl(launchUrl);
        log.setReqParam(body);
        log.setReqDate(new Date());
        log.setBusinessNo(boid);
        // The log starts as failed and is set to 1 only for an accepted reply. It is written for
        // every call that reaches the HTTP step; configuration and input errors return earlier
        // without a log entry.
        log.setReqSuccess(0);
        log.setReqReturn(handler.getResponseText() != null ? handler.getResponseText() : handler.getResponseMsg());

        HashMap<String, String> resultMap;
        if (handler.getResponseCode() == HttpHandler.HTTP_OK) {
            JSONObject reply = null;
            try {
                reply = JSON.parseObject(handler.getResponseText());
            } catch (Exception e) {
                logger.error("第三方流程发起返回内容不是JSON：" + handler.getResponseText());
            }
            if (isSuccess(reply)) {
                log.setReqSuccess(1);
                resultMap = new HashMap<>();
                resultMap.put("boid", boid);
                JSONObject data = reply.getJSONObject("data");
                // When the reply has a "data" object, the instance id is read only from it, and a
                // top-level instanceid is then ignored.
                String instanceId = data != null ? data.getString("instanceid") : reply.getString("instanceid");
                if (instanceId != null) {
                    resultMap.put("instanceid", instanceId);
                }
            } else {
                // A non-JSON reply reports its raw text. Otherwise the reason is "message", or
                // "msg" when "message" is blank.
                String reason = reply == null ? handler.getResponseText()
                        : StringUtils.defaultIfBlank(reply.getString("message"), reply.getString("msg"));
                resultMap = error("第三方流程发起失败！" + StringUtils.defaultString(reason));
            }
        } else {
            resultMap = error("调用第三方流程发起接口失败！" + StringUtils.defaultString(handler.getResponseMsg()));
        }
        logInter.addLog(log);
        return resultMap;
    }

    private static boolean isSuccess(JSONObject reply) {
        if (reply == null) {
            return false;
        }
        // getString also turns a numeric code into text, so a code of 200 or 0 counts the same as
        // "200" or "0".
        String code = reply.getString("code");
        return "200".equals(code) || "0".equals(code) || Boolean.TRUE.equals(reply.getBoolean("success"));
    }

    /**
     * The map holds only "message", which is how callers tell a failure from a result carrying
     * "boid".
     */
    private static HashMap<String, String> error(String message) {
        logger.error(message);
        HashMap<String, String> resultMap = new HashMap<>();
        resultMap.put(MESSAGE, message);
        return resultMap;
    }

    /**
     * Document without a template: the data entries, ordered by key, as form controls.
     */
    private static JSONObject defaultDocument(Map<String, Object> data) {
        JSONArray fields = new JSONArray();
        // The TreeMap gives a stable key order independent of HashMap iteration. For example, keys
        // "b" and "a" become controls a, b.
        for (Map.Entry<String, Object> entry : new TreeMap<>(data).entrySet()) {
            // The ordered JSONObject writes id, name and value in insertion order.
            JSONObject field = new JSONObject(true);
            field.put("id", entry.getKey());
            field.put("name", entry.getKey());
            field.put("value", entry.getValue());
            fields.add(field);
        }
        JSONObject businessObject = new JSONObject(true);
        businessObject.put("businessObjectId", data.get("contractId"));
        businessObject.put("businessObjectName", data.get("contractName"));
        businessObject.put("fields", fields);
        JSONObject document = new JSONObject(true);
        document.put("businessObject", businessObject);
        return document;
    }

    /**
     * Replaces the placeholders of a parsed template: a string that is exactly "${key}" becomes
     * the data value itself (numbers stay numbers), a placeholder inside a longer string its text;
     * a form control {"id": key} without "value" takes the data value of key.
     */
    private static Object fillTemplate(Object node, Map<String, Object> data) {
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            // Children are filled before the id check below. A control whose template "value" was
            // a placeholder keeps that key even when it resolved to null, so it is not filled
            // again from its id.
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                // Only values are replaced while iterating. The "value" key is added after the
                // loop, so the entry set does not change during iteration.
                entry.setValue(fillTemplate(entry.getValue(), data));
            }
            Object id = object.get("id");
            if (id instanceof String && !object.containsKey("value") && data.containsKey(id)) {
                object.put("value", data.get(id));
            }
            return object;
        }
        if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.size(); i++) {
                array.set(i, fillTemplate(array.get(i), data));
            }
            return array;
        }
        if (node instanceof String) {
            String text = (String) node;
            Matcher whole = PLACEHOLDER.matcher(text);
            if (whole.matches()) {
                // A whole-string placeholder keeps the data type. With amount = 12.5, "${amount}"
                // becomes the number 12.5 and a missing key becomes null, while "合计${amount}元"
                // becomes the text "合计12.5元".
                return data.get(whole.group(1));
            }
            Matcher matcher = PLACEHOLDER.matcher(text);
            StringBuffer sb = new StringBuffer();
            while (matcher.find()) {
                Object value = data.get(matcher.group(1));
                // quoteReplacement stops a '$' or '\' in the value from being read as a group
                // reference. A missing or null value is written as an empty string.
                matcher.appendReplacement(sb, Matcher.quoteReplacement(value == null ? "" : String.valueOf(value)));
            }
            matcher.appendTail(sb);
            return sb.toString();
        }
        return node;
    }

    private static void putIfBlank(JSONObject object, String key, Object value) {
        Object current = object.get(key);
        if (current == null || (current instanceof String && StringUtils.isBlank((String) current))) {
            object.put(key, value);
        }
    }
}
