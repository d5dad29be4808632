package com.brirador.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 持有 Spring 上下文, 供非 Spring 管理的类按名称取 bean
 * 需在配置文件中最先声明为 bean
 */
public class SpringContextUtil implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        // The field is static, so when several contexts create this bean, getBean uses the last
        // one set.
        applicationContext = context;
    }

    /**
     * 按名称取 bean; 上下文未初始化时抛出 IllegalStateException, 没有该 bean 时抛出 NoSuchBeanDefinitionException
     */
    public static Object getBean(String name) throws BeansException {
        // Calls made before Spring invokes setApplicationContext throw rather than return null.
        return checkContext().getBean(name);
    }

    private static ApplicationContext checkContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("Spring 上下文尚未初始化, 请先声明 SpringContextUtil bean");
        }
        return applicationContext;
    }
}
