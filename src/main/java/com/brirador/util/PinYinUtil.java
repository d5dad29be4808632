package com.brirador.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字拼音工具类
 */
public class PinYinUtil {

    /**
     * Each call builds its own format, so no mutable format object is shared between threads.
     */
    private static HanyuPinyinOutputFormat newFormat() {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        return format;
    }

    /**
     * 单个字符的拼音(多音字取第一个读音), 不是汉字时返回 null
     */
    private static String toPinYin(char c, HanyuPinyinOutputFormat format) {
        // Works per char, so a character outside the Basic Multilingual Plane is split into two
        // surrogates, neither of which is HAN.
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
            return null;
        }
        try {
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            if (pinyins != null && pinyins.length > 0) {
                return pinyins[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // pinyin4j raises this only for tone marks without a Unicode ü, which the fixed format
            // here never uses.
            throw new IllegalStateException(e);
        }
        // A HAN character with no pinyin entry also ends here, so callers keep or skip it like any
        // other non-Chinese character.
        return null;
    }

    /**
     * 全拼(小写, 无声调, ü 写作 v); 非汉字原样保留, null 返回空串
     * 如 "合同A1" 得 "hetongA1"
     */
    public static String getPinYin(String str) {
        if (str == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = newFormat();
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            String pinyin = toPinYin(c, format);
            sb.append(pinyin != null ? pinyin : String.valueOf(c));
        }
        return sb.toString();
    }

    /**
     * 拼音首字母(大写); 字母和数字原样保留(字母转大写), 其余字符(空格、标点等)跳过, null 返回空串
     * 如 "北京分公司-1" 得 "BJFGS1"
     */
    public static String getPinYinHeadCharUpper(String str) {
        if (str == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = newFormat();
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            String pinyin = toPinYin(c, format);
            if (pinyin != null) {
                sb.append(pinyin.charAt(0));
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            }
        }
        return sb.toString().toUpperCase();
    }
}
