package com.brirador.util;

import java.math.BigDecimal;

/**
 * 比较工具类
 */
public class CompareUtil {

    /**
     * 两个值是否相同: 都为 null 时相同; BigDecimal 按数值比较(1.0 与 1.00 相同)
     */
    public static boolean compare(Object obj1, Object obj2) {
        if (obj1 == null || obj2 == null) {
            return obj1 == obj2;
        }
        // Other numeric types fall through to equals, so Integer 1 and Long 1 are not the same.
        if (obj1 instanceof BigDecimal && obj2 instanceof BigDecimal) {
            return ((BigDecimal) obj1).compareTo((BigDecimal) obj2) == 0;
        }
        return obj1.equals(obj2);
    }
}
