package com.brirador.util;

import com.brirador.util.http.HttpHandler;

/**
 * http 请求工具类, 实现见 com.brirador.util.http.HttpClientUtil
 */
public class HttpClientUtil {

    /**
     * 按 HttpHandler 的请求信息发送请求, 返回信息写回 HttpHandler
     */
    public static HttpHandler connect(HttpHandler handler) {
        // Delegates unchanged; the http package class of the same name does the sending and fills
        // the handler.
        return com.brirador.util.http.HttpClientUtil.connect(handler);
    }

    /**
     * 调用中台(V10)接口: POST 发送 json, 返回码为 200 时返回内容, 否则返回 null
     */
    public static String doPostForV10(String url, String json) {
        return com.brirador.util.http.HttpClientUtil.doPostJson(url, json);
    }
}
