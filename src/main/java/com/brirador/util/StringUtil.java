package com.brirador.util;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * null、空串或只含空白字符时为 true
     */
    public static boolean isBlank(String str) {
        return StringUtils.isBlank(str);
    }

    public static boolean isNotBlank(String str) {
        return StringUtils.isNotBlank(str);
    }

    /**
     * 任意一个为空白即为 true
     */
    public static boolean isAnyBlank(String... strs) {
        return StringUtils.isAnyBlank(strs);
    }

    /**
     * 两个字符串是否相等, 都为 null 时相等
     */
    public static boolean equal(String str1, String str2) {
        return StringUtils.equals(str1, str2);
    }

    /**
     * 两个值是否相同, 都为 null 时相同
     */
    public static boolean compare(Object obj1, Object obj2) {
        return Objects.equals(obj1, obj2);
    }

    /**
     * 是否为非负整数(只含数字 0-9)
     */
    public static boolean isNumber(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        // Only ASCII digits pass, so signs, decimal points and full-width digits fail; a digit run
        // longer than a long can hold still passes.
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * null 转为空串, 其余取 toString
     */
    public static String null2Str(Object obj) {
        return toString(obj);
    }

    /**
     * 对象转字符串: null 为空串, BigDecimal 不用科学计数法
     */
    public static String toString(Object obj) {
        if (obj == null) {
            return "";
        }
        if (obj instanceof BigDecimal) {
            return ((BigDecimal) obj).toPlainString();
        }
        return obj.toString();
    }

    /**
     * 转义xml元素文本中的 &amp;、&lt;、&gt;; null 原样返回
     */
    public static String escapeXml(String text) {
        if (text == null) {
            return null;
        }
        // "&" is replaced first so the entities added for "<" and ">" are not escaped a second
        // time. Quotes are left as they are.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * 按正则分隔字符串, 去掉每项前后空白并跳过空项; 空白字符串返回空列表
     *
     * @param str   如 "a,b,c"
     * @param regex 分隔正则, 如 "," 或 "\\|"
     */
    public static List<String> str2List(String str, String regex) {
        List<String> list = new ArrayList<>();
        if (isBlank(str)) {
            return list;
        }
        // Each piece is trimmed and blank pieces are dropped: " a, ,b," gives [a, b]. regex is a
        // regular expression, so "|" must be written "\\|".
        for (String item : str.split(regex)) {
            if (isNotBlank(item)) {
                list.add(item.trim());
            }
        }
        return list;
    }

    /**
     * 逗号分隔的字符串转为字符串列表
     */
    public static List<String> getStrList(String str) {
        return str2List(str, ",");
    }

    /**
     * 逗号分隔的 id 串转为字符串列表
     */
    public static List<String> getStringIds(String ids) {
        return str2List(ids, ",");
    }

    /**
     * 逗号分隔的 id 串转为 Long 列表; 非数字的项会抛出 NumberFormatException
     */
    public static List<Long> getLongIds(String ids) {
        List<Long> list = new ArrayList<>();
        for (String id : str2List(ids, ",")) {
            // Items are already trimmed, so "1, 2" gives [1, 2]; blank or null ids give an empty
            // list.
            list.add(Long.valueOf(id));
        }
        return list;
    }

    /**
     * 同 getLongIds
     */
    public static List<Long> getLongList(String ids) {
        return getLongIds(ids);
    }

    /**
     * 列表按逗号拼接, 跳过 null 与空白项; 空列表返回空串
     */
    public static String list2Str(List<?> list) {
        return list2Str(list, ",");
    }

    /**
     * 列表按分隔符拼接, 跳过 null 与空白项; 空列表返回空串
     */
    public static String list2Str(List<?> list, String separator) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object item : list) {
            if (item == null) {
                continue;
            }
            String str = toString(item);
            if (isBlank(str)) {
                continue;
            }
            // The separator goes only between kept items: [a, null, "", b] gives "a,b".
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * Long 列表转为字符串列表, 跳过 null
     */
    public static List<String> listLong2Str(List<Long> list) {
        List<String> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (Long l : list) {
            if (l != null) {
                result.add(String.valueOf(l));
            }
        }
        return result;
    }

    /**
     * 左边补 0 到指定长度, 已达到长度的原样返回; null 视为空串
     */
    public static String strAddLeftZero(String str, int length) {
        // leftPad never shortens: "7" to length 3 gives "007", while "12345" stays "12345".
        return StringUtils.leftPad(str == null ? "" : str, length, '0');
    }

    /**
     * 子串在字符串中出现的次数
     */
    public static int getStrCount(String str, String sub) {
        return StringUtils.countMatches(str, sub);
    }

    /**
     * 异常的完整堆栈信息
     */
    public static String getErrInfo(Throwable e) {
        if (e == null) {
            return "";
        }
        return ExceptionUtils.getStackTrace(e);
    }

    /**
     * Java 字符串本身为 Unicode, 不随编码变化; 这里按 UTF-8 重新编解码(孤立的代理字符变为 ?), null 原样返回
     */
    public static String gbk2Utf8(String str) {
        if (str == null) {
            return null;
        }
        return new String(str.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }

    /**
     * 解析自定义参数, 格式 "1:是;2:否" 转为 {1=是, 2=否}
     */
    public static Map<String, String> getAutoParam(String paramStr) {
        Map<String, String> map = new HashMap<>();
        if (isBlank(paramStr)) {
            return map;
        }
        for (String pair : paramStr.split(";")) {
            // The split is at the first colon, so "1:a:b" maps "1" to "a:b"; pairs with no colon
            // or a leading colon are skipped, and a repeated key keeps its last value.
            int index = pair.indexOf(':');
            if (index <= 0) {
                continue;
            }
            map.put(pair.substring(0, index).trim(), pair.substring(index + 1).trim());
        }
        return map;
    }

    /**
     * 汉字转全拼(小写, 无声调), 其他字符原样保留
     */
    public static String getPinYin(String str) {
        return PinYinUtil.getPinYin(str);
    }

    /**
     * 取汉字拼音首字母(大写), 字母与数字原样保留(字母转大写)
     */
    public static String getPinYinFirstLetter(String str) {
        return PinYinUtil.getPinYinHeadCharUpper(str);
    }
}
