package com.brirador.constant;

/**
 * 常用的整数常量
 */
public class StaticUtil {

    /**
     * These are boxed Integers, so compare them with equals rather than ==.
     */
    public static final Integer ZERO = 0;
    public static final Integer ONE = 1;
    public static final Integer TWO = 2;
    public static final Integer THREE = 3;
}
