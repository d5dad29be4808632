/*
 * Class-level runtime annotation naming an entity's table; the entity scanner reads it and flags
 * that table for update logging.
 */
package com.brirador.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.TYPE)    //标记这个注解应该是哪种 Java 成员。@Target 标明该注解可以用于什么地方 

@Retention(RetentionPolicy.RUNTIME) //生命周期 的定义

public @interface UpdateLog {
    String value() default ""; // 对应的表名
}
