/*
 * Converts loosely typed values to numbers. The two BigDecimal methods go through String.valueOf
 * and strip surrounding whitespace before parsing. They differ only in whether a null or blank
 * input throws or yields zero, and nullToInteger maps a null Integer to 0.
 */
package com.brirador.util;

import java.math.BigDecimal;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 数字类型工具类
 */
public class NumberUtil {

    /**
     * Prints sample conversions; the Float case goes through String.valueOf, so it prints 123.2
     * rather than a long binary expansion of the float.
     */
    public static void main(String[] args) {
        System.out.println(toBigDecimal("123.2 "));
        System.out.println(toBigDecimal(Double.valueOf("123.2")));
        System.out.println(toBigDecimal(Float.valueOf("123.2")));
        System.out.println(toBigDecimal(Double.valueOf("123.2")));
        System.out.println(toBigDecimal(Long.valueOf("123")));
        System.out.println(toBigDecimal(Integer.valueOf("123")));
        System.out.println(toBigDecimal("   123  "));
    }

    /**
     * 转成BigDecimal类型数据，为空时抛出NullPointerException
     */
    public static BigDecimal toBigDecimal(Object source) {

        // Converting through the string form turns "   123  " into 123, while non-numeric text
        // passes this check and then fails in the BigDecimal constructor with
        // NumberFormatException.
        if (Objects.isNull(source) || StringUtils.isBlank(StringUtils.strip(String.valueOf(source)))) {
            throw new NullPointerException("number is empty");
        }
        return new BigDecimal(StringUtils.strip(String.valueOf(source)));
    }

    /**
     * 转成BigDecimal类型数据,该数若为空则返回0
     */
    public static BigDecimal nullToBigDecimal(Object source) {

        if (Objects.isNull(source) || StringUtils.isBlank(StringUtils.strip(String.valueOf(source)))) {
            // The zero returned here has scale 0, so it prints as 0 rather than 0.00.
            return new BigDecimal(0);
        }
        return new BigDecimal(StringUtils.strip(String.valueOf(source)));
    }

    /**
     * Integer判空，为空时返回0
     */
    public static Integer nullToInteger(Integer source) {

        if (Objects.isNull(source)) {
            return 0;
        }
        return source;
    }

}
