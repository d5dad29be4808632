package com.brirador.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

 /***
  *
  *
  *
  * @description ：缓存注释
  * 在  ...Impl 的 方法前加上，  用来标记此 数据 可以缓存
  * @ClassName Cache
  *
  */


@Documented
@Target(ElementType.METHOD)  

@Inherited //标明注解可继承
@Retention(RetentionPolicy.RUNTIME) //生命周期 的定义

public @interface Cache {
	/**
	 * Split on commas by the scanner, each piece used verbatim as a table key; spaces are kept and
	 * an empty value maps the empty name.
	 */
	public String value() default ""; // 多个表名，用逗号分隔
}
