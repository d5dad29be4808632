package com.brirador.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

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
     * 取客户端 IP 地址
     * 请求头可由客户端任意填写, 所以只在直接来源为本机或内网地址(即经过本机或内网的代理)时才取代理请求头中的地址;
     * X-Forwarded-For 有多个地址时取第一个; 否则返回 request.getRemoteAddr()
     */
    public static String getIpAddress(HttpServletRequest request) {
        if (request == null) {
            return null;
        }
        String remoteAddr = request.getRemoteAddr();
        if (!isProxyAddress(remoteAddr)) {
            return remoteAddr;
        }
        for (String header : PROXY_HEADERS) {
            String ip = request.getHeader(header);
            if (ip == null) {
                continue;
            }
            for (String item : ip.split(",")) {
                String candidate = item.trim();
                if (!candidate.isEmpty() && !UNKNOWN.equalsIgnoreCase(candidate)) {
                    return candidate;
                }
            }
        }
        return remoteAddr;
    }

    /**
     * 是否为本机或内网地址
     */
    private static boolean isProxyAddress(String addr) {
        if (addr == null || addr.isEmpty()) {
            return false;
        }
        // 只处理字面量地址, 避免 DNS 查询
        if (!addr.matches("[0-9a-fA-F:.%\\[\\]]+")) {
            return false;
        }
        try {
            InetAddress inetAddress = InetAddress.getByName(addr);
            return inetAddress.isLoopbackAddress() || inetAddress.isSiteLocalAddress()
                    || inetAddress.isLinkLocalAddress();
        } catch (UnknownHostException e) {
            return false;
        }
    }
}
