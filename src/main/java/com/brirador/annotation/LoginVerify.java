package com.brirador.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// 标记哪一个请求方法需要用户登录之后才能执行
@Documented
@Target(ElementType.METHOD)    //标记这个注解应该是哪种 Java 成员。@Target 标明该注解可以用于什么地方   类型  METHOD(方法) 

@Inherited //标明注解可继承
@Retention(RetentionPolicy.RUNTIME) //生命周期 的定义

public @interface LoginVerify {

}
