/*
 * A serializable, mutable record of one HTTP exchange. The request settings (URL, method,
 * timeouts, headers, body string, content type) are filled through the constructor or setters
 * before a call, and the response fields (status code, text, message, raw bytes and a byte-mode
 * flag) are written afterwards. The public constants supply the method names, charset names,
 * content-type strings and status codes that callers store in those fields. toString prints both
 * halves on indented lines and renders the header map with fastjson.
 */
package com.brirador.util.http;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.Map;

/**
 * 每次请求http的信息基类
 */
public class HttpHandler implements Serializable {

    // 请求类型设置
    public static final String REQUEST_TYPE_POST = "POST";
    public static final String REQUEST_TYPE_GET = "GET";
    public static final String REQUEST_TYPE_PUT = "PUT";

    // 请求资源编码设置
    public static final String CODE_UTF8 = "utf-8";
    public static final String CODE_ISO_8859_1 = "iso-8859-1";

    // 常用ContentType设置
    public static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded;charset=" + CODE_UTF8;
    /**
     * Each content-type constant appends ";charset=" plus CODE_UTF8, so CONTENT_TYPE_JSON comes
     * out as "application/json;charset=utf-8".
     */
    public static final String CONTENT_TYPE_FILE_UPLOAD = "multipart/form-data;charset=" + CODE_UTF8;
    public static final String CONTENT_TYPE_JSON = "application/json;charset=" + CODE_UTF8;
    public static final String CONTENT_TYPE_APPLICATION_XML = "application/xml;charset=" + CODE_UTF8;
    public static final String CONTENT_TYPE_TEXT_XML = "text/xml;charset=" + CODE_UTF8;

    // 常用的返回状态说明
    public static final int HTTP_OK = 200;
    /**
     * The String twin of HTTP_OK, next to HTTP_OK_MSG, for callers that hold the status as text.
     */
    public static final String HTTP_OK_STR = "200";
    public static final String HTTP_OK_MSG = "请求成功";
    public static final int HTTP_BAD_REQUESET = 400;
    public static final int HTTP_UNAUTH = 401;
    public static final int HTTP_NO_FIND = 404;
    public static final int HTTP_TIMEOUT = 408;
    public static final int HTTP_SERVER_ERROR = 500;
    public static final int HTTP_GATEWAY_BAD = 502;
    public static final int HTTP_UNAVAILABLE = 503;

    //请求信息
    private String serverUrl;                                //请求地址,类似：http://localhost:8080/operate/
    private String requestType;                            //请求类型,如REQUEST_TYPE_POST
    /**
     * Both timeouts default to 30 * 1000 = 30000 and keep that value unless setConnectTimeout or
     * setReadTimeout replaces it.
     */
    private int connectTimeout = 30 * 1000;        //连接超时时间设置
    private int readTimeout = 30 * 1000;            //获取数据超时时间设置
    /**
     * Null until set; toString then prints "null" for it, because fastjson renders a null map that
     * way.
     */
    private Map<String, String> requestHeader;        //请求头,可设置token
    private String requestParam;                            //请求参数
    /**
     * Requests default to form-urlencoded UTF-8 unless setContentType is called.
     */
    private String contentType = HttpHandler.CONTENT_TYPE_FORM;

    //返回信息
    private int responseCode;                                //返回状态码
    private String responseText;                            //完整的返回字符串
    private String responseMsg;                            //完整的返回状态码描述

    /**
     * A Boolean wrapper that starts as false; setIsRetByte(null) stores null, and unboxing that
     * value later would throw NullPointerException.
     */
    private Boolean isRetByte = false;                    //是否返回为byte[]类型数据,服务器返回为文件,需要用字节数据接收
    private byte[] byteArray;                                //服务器返回字节型数据返回

    /**
     * Leaves serverUrl and requestType null, so both must be set before the handler is used for a
     * request.
     */
    public HttpHandler() {
    }

    /**
     * Sets only the URL and method; timeouts, content type and headers keep their field defaults.
     */
    public HttpHandler(String requestUrl, String requestType) {
        this.serverUrl = requestUrl;
        this.requestType = requestType;
    }

    /**
     * Writes the status code and its message together and leaves responseText untouched.
     */
    public void setCodeMsg(int responseCode, String responseMsg) {
        this.responseCode = responseCode;
        this.responseMsg = responseMsg;
    }

    @Override
    public String toString() {
        // The output covers the request and response fields but leaves out isRetByte and
        // byteArray.
        return "HttpHandler: {\n" + "\t" + "request: [\n" + "\t\t" + "serverUrl: " + serverUrl + ", \n" + "\t\t"
                + "requestType: " + requestType + ", \n" + "\t\t" + "contentType: " + contentType + ", \n" + "\t\t"
                + "connectTimeout: " + connectTimeout + ", \n" + "\t\t" + "readTimeout: " + readTimeout + ", \n"
                + "\t\t" + "requestHeader: " + JSON.toJSONString(requestHeader) + "], \n" + "\t\t" + "requestParam: "
                + requestParam + "\n" + "\t" + ", \n" + "\t" + "response: [\n" + "\t\t" + "responseCode: "
                + responseCode + ", \n" + "\t\t" + "responseText: " + responseText + ", \n" + "\t\t"
                + "responseMsg: " + responseMsg + "\n" + "\t] \n" + "}]";
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getRequestType() {
        return requestType;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public Map<String, String> getRequestHeader() {
        return requestHeader;
    }

    public String getRequestParam() {
        return requestParam;
    }

    public String getContentType() {
        return contentType;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseText() {
        return responseText;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public Boolean getIsRetByte() {
        return isRetByte;
    }

    public byte[] getByteArray() {
        return byteArray;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * Keeps the caller's map itself, so later changes to that map show up in this handler.
     */
    public void setRequestHeader(Map<String, String> requestHeader) {
        this.requestHeader = requestHeader;
    }

    public void setRequestParam(String requestParam) {
        this.requestParam = requestParam;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public void setIsRetByte(Boolean isRetByte) {
        this.isRetByte = isRetByte;
    }

    /**
     * Stores the array reference without copying it.
     */
    public void setByteArray(byte[] byteArray) {
        this.byteArray = byteArray;
    }
}
