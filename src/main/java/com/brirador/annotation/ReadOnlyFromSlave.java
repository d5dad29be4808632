package com.brirador.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// 标记此方法为只读，而且要从从库中获取
@Documented 

@Target(ElementType.METHOD)  

@Inherited // 标明注解可继承

@Retention(RetentionPolicy.RUNTIME)

public @interface ReadOnlyFromSlave {

}
