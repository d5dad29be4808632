/*
 * Reports whether HTTP debugging is on by reading the http.debug property. Only the text true, in
 * any letter case, turns it on.
 */
package com.brirador.core.util;

import com.brirador.util.PropertyUtil;

/**
 * Http调试配置
 *
 */
public class HttpDebugUtil {

    /**
     * 判断是否开启 http 调试
     *
     * @return
     */
    public static boolean isDebug() {
        String debugStr = PropertyUtil.getValue("http.debug");
        if ("true".equalsIgnoreCase(debugStr)) {
            return true;
        }
        return false;
    }

}
