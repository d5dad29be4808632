/*
 * Reads and writes object fields through reflection, making private fields accessible first. Every
 * method except setNullWithSpecialValue wraps any reflection failure in BaseException. The lookups
 * differ in where they search: the runtime class only, the direct superclass only, or the whole
 * superclass chain.
 */
package com.brirador.util;

import com.brirador.exception.BaseException;

import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReflectUtil {

    private static final Logger log = LoggerFactory.getLogger(ReflectUtil.class);


    /**
     * 通过反射获取类中的字段值
     *
     * @param obj       类对象
     * @param filedName 字段名称
     * @return Object:返回类中字段的取值
     */
    public static Object getFieldValue(Object obj, String filedName) {
        try {
            // getDeclaredField only finds fields declared in the runtime class, so an inherited
            // field throws NoSuchFieldException, which is wrapped.
            Field filed = obj.getClass().getDeclaredField(filedName);
            filed.setAccessible(true);
            return filed.get(obj);
        } catch (Exception e) {
            throw new BaseException(e);
        }
    }


    /**
     * 通过反射获取类中的字段值，从当前类开始逐级向上查找，忽略字段名大小写
     *
     * @param obj       类对象
     * @param fieldName 字段名称
     * @return Object:返回类中字段的取值
     */
    static Object getParentAndSelfFieldValueIgnoreFieldCase(Object obj, String fieldName) {
        try {
            Class clazz = obj.getClass();
            while (true) {
                if (clazz.getName().equals(Object.class.getName())) {
                    return null;
                }
                Field[] fields = clazz.getDeclaredFields();
                if (fields.length > 0) {
                    for (Field filed : fields) {
                        if (filed.getName().equalsIgnoreCase(fieldName)) {
                            //设置可访问
                            filed.setAccessible(true);
                            return filed.get(obj);
                        }
                    }
                }
                clazz = clazz.getSuperclass();
            }
        } catch (Exception e) {
            throw new BaseException(e);
        }
    }

    /**
     * 获取父类字段值
     */
    public static Object getParentFieldValue(Object obj, String filedName) {
        try {
            // Looks only one level up, so a field declared in the runtime class or in a
            // grandparent is not found.
            Field filed = obj.getClass().getSuperclass().getDeclaredField(filedName);
            filed.setAccessible(true);
            return filed.get(obj);
        } catch (Exception e) {
            throw new BaseException(e);
        }
    }

    /**
     * 通过反射设置类中字段的值
     *
     * @param obj        设置字段的类对象
     * @param fieldName  字段名称
     * @param fieldValue 字段值
     */
    public static void setFieldValue(Object obj, String fieldName, String fieldValue) {
        try {
            Field phoneField = obj.getClass().getDeclaredField(fieldName);
            // setAccessible is called so that a private field can be written.
            phoneField.setAccessible(true);
            // The value is always a String, so a field of any type that cannot hold a String makes
            // set throw IllegalArgumentException, which is wrapped.
            phoneField.set(obj, fieldValue);
        } catch (Exception e) {
            throw new BaseException(e);
        }
    }

    /**
     * 通过反射将Object对象中的特定fieldName的值如果为defaultValue则设置为null
     * 从当前class开始逐级向上找字段，如果找到了设置完了就不会循环查找了
     */
    public static void setNullWithSpecialValue(Object object, String fieldName, Object defaultValue, int deep) {
        Class clazz = object.getClass();
        String objectNameStr = Object.class.getSimpleName();

        // deep caps how many classes are searched; for example, deep 2 checks the runtime class
        // and its superclass only. The search also stops when it reaches Object.
        while (deep-- > 0 && !objectNameStr.equals(clazz.getSimpleName())) {
            try {
                Field filed = clazz.getDeclaredField(fieldName);
                filed.setAccessible(true);
                Object filedValue = filed.get(object);
                if (defaultValue.equals(filedValue)) {
                    filed.set(object, null);
                }
                // The method returns at the first class that declares the field, whether or not
                // the value matched.
                return;
            } catch (Exception e) {
                //字段未在当前类声明时记录日志并继续查找父类
                log.error(clazz.getName() + " , " + StringUtil.getErrInfo(e));
                clazz = clazz.getSuperclass();
            }
        }
    }
}
