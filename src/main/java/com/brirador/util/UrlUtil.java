/*
 * Converts text to and from two escaped forms. decode and encode use the JDK URLDecoder and
 * URLEncoder with UTF-8. chinese2Encoding and decodeUnicode turn each UTF-16 char into a
 * backslash-u hex escape and back again. main prints a JSON string after its escapes are decoded.
 */
package com.brirador.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * @Title: UrlUtil URL工具类
 * @Package com.brirador.util
 */
public class UrlUtil {


    /**
     * UTF-8 解码
     * @param str 编码字符串
     * @return 解码字符串
     */
    public static String decode(String str) {

        // 空值过滤
        if (StringUtil.isBlank(str)) {
            // Blank input gives an empty string rather than null, so callers can concatenate the
            // result directly.
            return "";
        }

        // UTF-8解码
        try {
            // If UTF-8 were reported unsupported, the exception is swallowed and the input is
            // returned unchanged.
            str = URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // 不支持
        }
        return str;
    }


    /**
     * UTF-8 编码
     * @param str 解码字符串
     * @return 编码字符串
     */
    public static String encode(String str) {

        // 空值过滤
        if (StringUtil.isBlank(str)) {
            return "";
        }

        // UTF-8编码
        try {
            str = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // 不支持
        }
        return str;
    }


    /**
     * @desc 中文转Unicode
     * @param chineseStr 中文字符串
     * @return String Unicode字符串
     */
    public static String chinese2Encoding(String chineseStr){
        char[] utfBytes = chineseStr.toCharArray();
        StringBuilder unicodeBytes = new StringBuilder();
        String hexB;
        for (char utfByte : utfBytes) {
            hexB = Integer.toHexString(utfByte);
            if(hexB.length()<=2){
                hexB="00"+hexB;
            }
            unicodeBytes.append("\\u").append(hexB);
        }
        return unicodeBytes.toString();
    }

    /**
     * @desc Unicode转中文
     * @param unicodeStr Unicode字符串
     * @return String 中文字符串
     */
    public static String decodeUnicode(String unicodeStr) {
        String preStr = "\\u";

        int beginIndex = unicodeStr.indexOf(preStr);
        while(beginIndex>-1){
            // Four hex digits must follow the backslash-u. A shorter tail ends the loop and is
            // left as it is.
            if((beginIndex+6)<=unicodeStr.length()){
                String subStr = unicodeStr.substring(beginIndex+2, beginIndex+6);
                // For example, "6B65" parses to the char U+6B65. Non-hex digits make parseInt
                // throw NumberFormatException.
                char c = (char) Integer.parseInt(subStr, 16);
                // replace swaps every occurrence of this same escape at once. The search then
                // restarts from the start of the shortened string.
                unicodeStr=unicodeStr.replace(preStr+subStr, String.valueOf(c));

            } else {
                // 剩余字符不足4位，无法转换
                break;
            }
            beginIndex = unicodeStr.indexOf(preStr);
        }

        return unicodeStr;
    }

    public static void main(String[] args) {
        String str = "{\"success\":false,\"errorMessage\":\"\\u6B65\\u9AA4\\u201C\\u63D0\\u4EA4\\u4EBA\\u201D\\u6CA1\\u6709\\u6EE1\\u8DB3\\u6761\\u4EF6\\u7684\\u5904\\u7406\\u4EBA\\u3002\"}";
        System.out.println(UrlUtil.decodeUnicode(str));

    }

}
