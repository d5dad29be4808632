package com.brirador.util;

import javax.servlet.http.HttpServletRequest;

/**
 * Servlet 工具类
 */
public class ServletUtil {

    private static final String UNKNOWN = "unknown";

    /**
     * 代理服务器转发时记录客户端地址的请求头, 按顺序查找
     */
    private static final String[] PROXY_HEADERS = {"X-Forwarded-For", "X-Real-IP", "Proxy-Client-IP",
            "WL-Proxy-Client-IP", "HTTP_CLIENT_IP", "HTTP_X_FORWARDED_FOR"};

    /**
     * 取客户端 IP 地址: 先取代理请求头中的地址(X-Forwarded-For 有多个地址时取第一个), 否则返回 request.getRemoteAddr()
     */
    public static String getIpAddress(HttpServletRequest request) {
        for (String header : PROXY_HEADERS) {
            String ip = request.getHeader(header);
            // Blank values and "unknown" in any case fall through to the next header.
            if (ip != null && !ip.trim().isEmpty() && !UNKNOWN.equalsIgnoreCase(ip.trim())) {
                // For "a, b" this gives "a". Header values are used as the client or proxy sent
                // them.
                return ip.split(",")[0].trim();
            }
        }
        return request.getRemoteAddr();
    }
}
