/*
 * Reads and writes attributes on the HttpServletRequest bound to the current thread, fetched
 * through Spring's RequestContextHolder. addLog builds a multi-line business log in one request
 * attribute. getLog reads that log back. getRequestAttr always returns a string, using "" when the
 * attribute is absent.
 */
package com.brirador.util;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * @Title: WebScopeUtil 使用作用域工具类
 * @Package com.brirador.util
 * @Description: 作用域：
 *  1、请求作用域：比如 request
 */
public class WebScopeUtil {

    // 日志类
    private static final Logger log = LoggerFactory.getLogger(WebScopeUtil.class);

    // 获取请求参数相关常量
    public static final String KEY_USER_ID = "userId";                                      // 用户ID
    public static final String KEY_USER_NAME = "rserName";                              // 用户姓名
    public static final String KEY_USER_ACCOUNT = "rserAccount";                           // 用户账号
    public static final String KEY_OWNER_COMPANY_ID = "companyId";                           // 企业组织
    /**
     * Uses the same attribute key as KEY_OWNER_COMPANY_ID, so both constants read and write one
     * attribute.
     */
    public static final String KEY_COMPANY_ID = "companyId";                             // 管理域
    private static final String KEY_BUSINESS_LOG = "BusinessLog";                        // 业务流水日志


    /**
     * 获取HttpServletRequest
     * @return
     */
    private static HttpServletRequest getHttpServletRequest() {
        // Stays null if the request cannot be fetched, for example when no request is bound to the
        // thread. The exception is logged and not rethrown.
        HttpServletRequest result = null;
        try {
            result = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();//getRequestAttributes()方式获得!
        } catch (Exception e) {
            log.error(StringUtil.getErrInfo(e));
        }
        return result;
    }


    /**
     * 设置 请求作用域 业务流水日志
     * @param log 日志内容
     */
    public static void addLog(String log) {
        String logStr = getRequestAttr(KEY_BUSINESS_LOG);
        // The first entry in a request starts the log with a header. For example, user name "u1"
        // and NWCode "A01" give "\n操作员[u1]操作接口(A01)".
        if(StringUtil.isBlank(logStr)){
            logStr = "\n操作员[" + getRequestAttr(KEY_USER_NAME) + "]操作接口(" + getRequestAttr("NWCode") + ")";
        }
        // Each entry goes on its own line, indented by four spaces under the header, and the whole
        // string is written back.
        logStr += "\n    " + log;
        setRequestAttr(KEY_BUSINESS_LOG, logStr);
    }
    public static String getLog() {
        return getRequestAttr(KEY_BUSINESS_LOG);
    }

    /**
     * 设置 请求作用域 属性
     * @param key
     * @param value
     */
    public static void setRequestAttr(String key, Object value) {
        HttpServletRequest request = getHttpServletRequest();
        request.setAttribute(key, value);
    }

    /**
     * 获取 请求作用域 属性
     * @param key
     * @return
     */
    public static String getRequestAttr(String key) {
        HttpServletRequest request = getHttpServletRequest();

        Object value = request.getAttribute(key);
        // A missing attribute becomes "" so callers can test it with isBlank. Non-String values
        // are returned through toString.
        if (value == null) {// 避免null，所以这里需要进行处理
            value = "";
        }
        return value.toString();
    }

}
