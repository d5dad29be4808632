/*
 * Three static registries keyed by the same API request code: the method name, the class name used
 * for reflection, and the Spring bean name. Each lookup reads only its own map, so a code must be
 * registered in every map that its caller reads.
 */
package com.brirador.constant;

import java.util.HashMap;
import java.util.Map;

/**
 *  CRUD接口与处理类的映射关系
 *
 */
public class RequestCodeMapping {
    /**
     * Plain HashMaps shared by all callers with no synchronization.
     */
    private static Map<String, String> codeFunctionNameMapping = new HashMap<String, String>();
    private static Map<String, String> codeClassNameMapping = new HashMap<String, String>();
    private static Map<String, String> codeBeanNameMapping = new HashMap<String, String>();

    
    /**
     * A later put for the same code replaces the earlier value, and the same holds for the two
     * methods below.
     */
    public static void addCodeFunctionNameMapping(String code, String function) {
        codeFunctionNameMapping.put(code, function);
    }

    
    public static void addCodeClassNameMapping(String code, String interfaceName) {
        codeClassNameMapping.put(code, interfaceName);
    }

    
    public static void addCodeBeanNameMapping(String code, String beanName) {
        codeBeanNameMapping.put(code, beanName);
    }

    /**
     * 获取APICode对应的service的method
     * @param code
     * @return
     */
    
    public static String getFunctionName(String code) {
        // Returns null for a code that was never registered, as do getClassName and getBeanName.
        return codeFunctionNameMapping.get(code);
    }

    /**
     * 返回APICode对应的service的反射class
     * @param code
     * @return
     */
    
    public static String getClassName(String code) {
        return codeClassNameMapping.get(code);
    }

    /**
     * 返回APICode对应的spring管理的beanName
     * @param code
     * @return
     */
    
    public static String getBeanName(String code) {
        return codeBeanNameMapping.get(code);
    }
}
