/*
 * Builds and sends HTTP requests to a notice service. The two send methods POST a JSON body with
 * the caller's headers to a fixed path appended to a base URL; sendMessageToQW picks that path
 * from a send type. getToken sends a GET whose query carries the account, app id, secret and a
 * timestamp to the minute. Each method fills an HttpHandler and passes it to
 * HttpClientUtil.connect. The send methods then return the handler so the caller can read the
 * response, while getToken reads the status and JSON itself.
 */
package com.brirador.util;

import com.alibaba.fastjson.JSONObject;
import com.brirador.exception.BusinessException;
import com.brirador.util.http.HttpHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 消息发送工具类
 */
public class MessageUtil {

    private static final Logger logger = LoggerFactory.getLogger(MessageUtil.class);

    /**
     * 发送通知消息
     *
     * @param url    服务地址
     * @param header 请求头
     * @param body   请求体
     * @return 请求处理器，url为空时返回null
     */
    public static HttpHandler sendMessageToMobile(String url, Map<String, String> header, JSONObject body) {
        // The request is logged before the URL check, so even a call rejected for a blank URL
        // leaves its header and body in the log.
        logger.info("sendMessageToV10,url=" + url + "||body:" + String.format("请求体->%s", body) + "||header:" + String.format("请求头->%s", header));
        // A blank base URL only logs and returns null without sending anything, so callers must
        // null-check the result before reading a response.
        if (StringUtil.isBlank(url)) {
            logger.info("url不能为null");
            return null;
        }
        HttpHandler httpHandler = new HttpHandler();
        httpHandler.setContentType("application/json;charset=utf-8");
        httpHandler.setRequestType("POST");
        httpHandler.setRequestHeader(header);
        httpHandler.setRequestParam(body.toJSONString());
        url += "/api/notice/receiveNotice";
        httpHandler.setServerUrl(url);
        com.brirador.util.http.HttpClientUtil.connect(httpHandler);
        return httpHandler;
    }

    /**
     * 发送企业微信消息，sendType为1时按卡片发送，否则按文本发送
     *
     * @param url      服务地址
     * @param header   请求头
     * @param body     请求体
     * @param sendType 发送类型，为空时按文本发送
     * @return 请求处理器，url为空时返回null
     */
    public static HttpHandler sendMessageToQW(String url, Map<String, String> header, JSONObject body, Integer sendType) {
        logger.info("sendMessageToV10,url=" + url + "||body:" + String.format("请求体->%s", body) + "||header:" + String.format("请求头->%s", header));
        if (StringUtil.isBlank(url)) {
            logger.info("url不能为null");
            return null;
        }
        HttpHandler httpHandler = new HttpHandler();
        httpHandler.setContentType("application/json;charset=utf-8");
        httpHandler.setRequestType("POST");
        httpHandler.setRequestHeader(header);
        httpHandler.setRequestParam(body.toJSONString());
        // A null send type is replaced by 2 so the comparison below cannot unbox null; any value
        // other than 1, such as 0, 2 or 3, picks the text endpoint.
        if (Objects.isNull(sendType)) {
            sendType = 2;
        }
        if (sendType == 1) {
            url += "/api/notice/receiveQiWeiMessageByCard";
        } else {
            url += "/api/notice/receiveQiWeiMessageByText";
        }
        httpHandler.setServerUrl(url);
        com.brirador.util.http.HttpClientUtil.connect(httpHandler);
        return httpHandler;
    }

    /**
     * @param appId       应用id
     * @param appSecret   应用密钥
     * @param userAccount 用户账号
     * @return java.lang.String
     * @Description: 获取消息的token
     */
    public static String getToken(String url, String appId, String appSecret, String userAccount) {
        if (StringUtil.isBlank(url)) {
            logger.info("url不能为null");
            return "";
        }
        if (StringUtil.isBlank(appId)) {
            logger.info("appId不能为null");
            return "";
        }
        if (StringUtil.isBlank(appSecret)) {
            logger.info("appSecret不能为null");
            return "";
        }
        if (StringUtil.isBlank(userAccount)) {
            logger.info("userAccount不能为null");
            return "";
        }
        // The timestamp is the current local time truncated to the minute, written as twelve
        // digits in yyyyMMddHHmm order.
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
        Calendar calendar = Calendar.getInstance();
        String dateTime = df.format(calendar.getTime());
        StringBuilder urlSB = new StringBuilder(url);
        // HashMap iteration order is unspecified, so the four query parameters appear in no fixed
        // order and the server has to read them by name.
        Map<String, String> params = new HashMap<>(6);
        params.put("useraccount", userAccount);
        params.put("appid", appId);
        params.put("appsecret", appSecret);
        params.put("timestamp", dateTime);
        urlSB.append("?");
        // Each value is URL-encoded as UTF-8 and every pair, the last one included, is followed by
        // "&"; an encoding failure is only logged and leaves that key with an empty value.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlSB.append(entry.getKey()).append("=");
            try {
                urlSB.append(URLEncoder.encode(entry.getValue(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                logger.error("参数转码失败，", e);
            }
            urlSB.append("&");
        }
        // 日志中不输出应用密钥
        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("appsecret", "******");
        logger.info("接口请求url:" + url);
        logger.info("获取token参数:" + logParams);
        // The request goes to the full query URL built above, while the log shows only the base
        // URL and the masked parameter map.
        HttpHandler httpHandler = new HttpHandler(urlSB.toString(), "GET");
        com.brirador.util.http.HttpClientUtil.connect(httpHandler);
        // Only HTTP status 200 leads to parsing; any other status throws BusinessException
        // carrying the handler's response message.
        if (httpHandler.getResponseCode() == 200) {
            JSONObject result = JSONObject.parseObject(httpHandler.getResponseText());
            if (result != null) {
                logger.info("获取token返回信息:" + result);
                // resultCode is compared as the string "200", so any other code throws with
                // resultMsg as the exception text.
                if ("200".equals(result.getString("resultCode"))) {
                    JSONObject resultData = result.getJSONObject("resultData");
                    String token = resultData.getString("token");
                    // A success body whose resultData holds a blank token still counts as a
                    // failure, with localizedMessage used as the exception text.
                    if (StringUtil.isBlank(token)) {
                        logger.error("获取token接口失败：" + result.getString("localizedMessage"));
                        throw new BusinessException(result.getString("localizedMessage"));
                    }
                    return token;
                } else {
                    logger.error("获取token接口失败：" + result.getString("resultMsg"));
                    throw new BusinessException(result.getString("resultMsg"));
                }
            } else {
                // An HTTP 200 whose body parses to null returns null, unlike the blank-input
                // checks above, which return an empty string.
                return null;
            }
        } else {
            logger.error("获取token接口调用失败" + httpHandler.getResponseMsg());
            throw new BusinessException(httpHandler.getResponseMsg());
        }
    }
}
