/*
 * Static predicates that turn nulls, blank text and placeholder values into plain booleans. They
 * cover page-parameter completeness, string presence, parameter presence, two-value equality
 * checks and substring tests. Every method except hasPage checks for null before use and returns
 * false on null instead of throwing. Values that are not Strings are compared through toString()
 * and trimmed first, so 5 and " 5 " count as equal.
 */
package com.brirador.util.mybatis;

import com.brirador.dto.common.PageInfo;

/**
 * mybatis sql语句预判处理
 */
public class MybatisUtil {
    /**
     * 分页是否需要处理
     */
    public static boolean hasPage(Object page) {
        // A null argument passes the cast and gives false, but a non-null argument that is not a
        // PageInfo throws ClassCastException.
        PageInfo<?> pageObj = (PageInfo<?>) page;
        if (pageObj != null && pageObj.getStart() != null && pageObj.getPageSize() != null
                && pageObj.getSqlServerStart() != null && pageObj.getEnd() != null) {
            return true;
        }
        return false;
    }

    /**
     * 判断str是否有字符串,非空检测
     */
    public static boolean strNotNull(String str) {
        if (str != null) {
            // Trimming first makes whitespace-only input such as "   " fail, because it becomes
            // "".
            str = str.trim();
            if (!"".equals(str) && !str.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断str是否为空
     */
    public static boolean strIsNull(String str) {
        // The exact inverse of strNotNull: null, "" and "  " all return true.
        return !strNotNull(str);
    }

    /**
     * 判断参数是否为空或者为-1,参数需要调用toString获取值
     */
    public static boolean paramNotNull(Object obj) {
        if (obj == null) {
            return false;
        }
        String str = obj.toString();
        if (str == null) {
            return false;
        }
        str = str.trim();
        // The string "-1" counts as absent, so Integer -1 and " -1 " give false, while 0 gives
        // true.
        if (!"".equals(str) && !str.isEmpty() && !"-1".equals(str)) {
            return true;
        }
        return false;
    }

    /**
     * 判断两参数是否非空,同时两个参数也不能相等,自动通过toString获取string
     */
    public static boolean notNullAndNotEqual(Object obj1, Object obj2) {
        if (obj1 == null || obj2 == null) {
            return false;
        }
        String str1 = obj1.toString();
        String str2 = obj2.toString();
        if (str1 == null || str2 == null) {
            return false;
        }
        str1 = str1.trim();
        str2 = str2.trim();
        // Only the first value is tested for emptiness, so "a" against " " is true. Because both
        // values are compared as trimmed strings, 5 against "5" is false.
        if ("".equals(str1) || str1.isEmpty() || str1.equals(str2)) {
            return false;
        }
        return true;
    }

    /**
     * 判断两参数是否非空,同时两个参数需要相等,自动通过toString获取string
     */
    public static boolean notNullAndEqual(Object obj1, Object obj2) {
        if (obj1 == null || obj2 == null) {
            return false;
        }
        String str1 = obj1.toString();
        String str2 = obj2.toString();
        if (str1 == null || str2 == null) {
            return false;
        }
        str1 = str1.trim();
        str2 = str2.trim();
        // Because the values are compared as trimmed text, Integer 5 and "5" match and give true.
        if ("".equals(str1) || str1.isEmpty() || !str1.equals(str2)) {
            return false;
        }
        return true;
    }

    /**
     * 判断字符串是否包含子字符串
     */
    public static boolean strIsContains(String str, String aimStr) {
        if (str == null || aimStr == null) {
            return false;
        }
        // The match is case-sensitive, and an empty aimStr is contained in any string, so it
        // returns true.
        if (!str.contains(aimStr)) {
            return false;
        }
        return true;
    }
}
