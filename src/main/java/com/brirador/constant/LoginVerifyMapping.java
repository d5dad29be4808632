package com.brirador.constant;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 *  接口方法和是否需要登录校验的映射关系
 *  key 为 "类全名.方法名", 由扫描 @LoginVerify 注解时填入
 */
public class LoginVerifyMapping {

    /**
     * ConcurrentHashMap rejects null keys and values, which is why add and the getter return early
     * on null.
     */
    private static Map<String, Boolean> faceFunctionIsNeedLoginVerify = new ConcurrentHashMap<>();

    /**
     * A null value is ignored, since the map does not hold nulls.
     */
    public static void add(String faceFunction, Boolean isNeedLoginVerify) {
        if (faceFunction == null || isNeedLoginVerify == null) {
            return;
        }
        // Registering the same key again replaces the earlier flag.
        faceFunctionIsNeedLoginVerify.put(faceFunction, isNeedLoginVerify);
    }

    /**
     * Null when the function was never registered, meaning no login check.
     */
    public static Boolean getFaceFunctionIsNeedLoginVerify(String faceFunction) {
        if (faceFunction == null) {
            return null;
        }
        return faceFunctionIsNeedLoginVerify.get(faceFunction);
    }
}
