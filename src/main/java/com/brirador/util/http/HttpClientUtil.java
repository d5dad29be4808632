package com.brirador.util.http;

import org.apache.http.HttpEntity;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * http 请求工具类 (httpclient 4.5)
 * 请求信息与返回信息都放在 HttpHandler 中
 */
public class HttpClientUtil {

    private static final Logger logger = LoggerFactory.getLogger(HttpClientUtil.class);

    /**
     * 连接池共用一个客户端, 线程安全
     */
    private static final CloseableHttpClient HTTP_CLIENT = HttpClients.custom()
            .useSystemProperties()
            .setMaxConnTotal(200)
            .setMaxConnPerRoute(50)
            .build();

    /**
     * 按 HttpHandler 的请求信息发送请求, 并把返回状态码、状态描述、返回内容(或字节)写回 HttpHandler
     * GET 请求的 requestParam 拼接在地址后面; POST 的 requestParam 作为请求体, 按 contentType 发送
     * 请求失败时返回码为 500 (地址有误时为 400), 返回描述为异常信息, 不抛出异常
     */
    public static HttpHandler connect(HttpHandler handler) {
        // 调用方拼出的地址可能带有首尾空白
        String url = handler.getServerUrl().trim();
        HttpRequestBase request;
        try {
            request = createRequest(handler, url);
        } catch (IllegalArgumentException e) {
            logger.error("请求地址错误: " + url, e);
            handler.setCodeMsg(HttpHandler.HTTP_BAD_REQUESET, "请求地址错误: " + e.getMessage());
            return handler;
        }
        request.setConfig(RequestConfig.custom()
                .setConnectTimeout(handler.getConnectTimeout())
                .setConnectionRequestTimeout(handler.getConnectTimeout())
                .setSocketTimeout(handler.getReadTimeout())
                .build());
        if (handler.getRequestHeader() != null) {
            handler.getRequestHeader().forEach(request::setHeader);
        }
        try (CloseableHttpResponse response = HTTP_CLIENT.execute(request)) {
            int code = response.getStatusLine().getStatusCode();
            String msg = response.getStatusLine().getReasonPhrase();
            handler.setCodeMsg(code, code == HttpHandler.HTTP_OK ? HttpHandler.HTTP_OK_MSG : msg);
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                if (Boolean.TRUE.equals(handler.getIsRetByte())) {
                    handler.setByteArray(EntityUtils.toByteArray(entity));
                } else {
                    // 按返回声明的编码, 未声明时按 UTF-8
                    handler.setResponseText(EntityUtils.toString(entity, StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            logger.error("请求失败: " + url, e);
            handler.setCodeMsg(HttpHandler.HTTP_SERVER_ERROR, "请求失败: " + e.getMessage());
        }
        return handler;
    }

    /**
     * GET 请求, 返回码为 200 时返回内容, 否则返回 null
     */
    public static String doGet(String url) {
        HttpHandler handler = connect(new HttpHandler(url, HttpHandler.REQUEST_TYPE_GET));
        return handler.getResponseCode() == HttpHandler.HTTP_OK ? handler.getResponseText() : null;
    }

    /**
     * POST 发送 json, 返回码为 200 时返回内容, 否则返回 null
     */
    public static String doPostJson(String url, String json) {
        HttpHandler handler = new HttpHandler(url, HttpHandler.REQUEST_TYPE_POST);
        handler.setContentType(HttpHandler.CONTENT_TYPE_JSON);
        handler.setRequestParam(json);
        connect(handler);
        if (handler.getResponseCode() != HttpHandler.HTTP_OK) {
            logger.error("请求返回异常: " + handler.getServerUrl() + ", " + handler.getResponseCode() + " "
                    + handler.getResponseMsg());
            return null;
        }
        return handler.getResponseText();
    }

    private static HttpRequestBase createRequest(HttpHandler handler, String url) {
        String param = handler.getRequestParam();
        if (HttpHandler.REQUEST_TYPE_GET.equals(handler.getRequestType())) {
            if (param != null && !param.isEmpty()) {
                url += (url.contains("?") ? "&" : "?") + param;
            }
            HttpGet get = new HttpGet(url);
            if (handler.getContentType() != null) {
                get.setHeader("Content-Type", handler.getContentType());
            }
            return get;
        }
        HttpPost request = new HttpPost(url);
        if (param != null) {
            ContentType contentType = handler.getContentType() == null ? ContentType.APPLICATION_FORM_URLENCODED
                    : ContentType.parse(handler.getContentType());
            if (contentType.getCharset() == null) {
                contentType = contentType.withCharset(StandardCharsets.UTF_8);
            }
            request.setEntity(new StringEntity(param, contentType));
        } else if (handler.getContentType() != null) {
            request.setHeader("Content-Type", handler.getContentType());
        }
        return request;
    }
}
