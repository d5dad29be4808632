/*
 * Field-level runtime annotation giving an entity property an alias plus optional metadata; only
 * name must be supplied.
 */
package com.brirador.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// 实体属性注释
@Documented
@Target(ElementType.FIELD)

@Inherited    //标明注解可继承

@Retention(RetentionPolicy.RUNTIME)

public @interface NsEntityProperty {
	/**
	 * Has no default, so every use must set it.
	 */
	String name(); //属性别名
	boolean mainTable() default false; // 是否为主表
	
	String paramTypeId() default ""; // 参数类型名称
	String desc() default "";
}
