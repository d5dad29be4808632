/*
 * Holds string constants: a service sign, per-operation signs for contract and payment flows,
 * contract log codes, and a list that groups the operation signs.
 */
package com.brirador.core.util;

import java.util.Arrays;
import java.util.List;

/**
 * 标志常量类
 */
public class FlowSign {

    public static final String SYSTEM_SIGN = "LeAo_BriraDor_Service";
    /**
     * 合同新增
     */
    public static final String HTXZ = "LeAo_BriraDor_HT_XZ";
    /**
     * FW_HTXZ is a second contract-add sign and is listed in SIGN_LIST next to HTXZ.
     */
    public static final String FW_HTXZ = "LongXin_BriraDor_HT_XZ";
    /**
     * 合同修正
     */
    public static final String HTKJXZ = "LeAo_BriraDor_HT_KJXZ";
    /**
     * 回款新增
     */
    public static final String HKXZ = "LeAo_BriraDor_HK_XZ";
    /**
     * 回款调账
     */
    public static final String HTTZ = "LeAo_BriraDor_HK_TZ";
    /**
     * 合同开票
     */
    public static final String HTKP = "LeAo_BriraDor_HT_KP";
    /**
     * 房屋详情
     */
    public static final String HTXQ = "LeAo_BriraDor_HT_FWXQ";

    /**
     * The contract log codes are the strings 1 through 6, in the order they are declared.
     */
    public static final String CONTRACTLOGONE = "1";

    public static final String CONTRACTLOGTWO = "2";

    public static final String CONTRACTLOGTHREE = "3";

    public static final String CONTRACTLOGFOUR = "4";

    public static final String CONTRACTLOGFIFE = "5";

    public static final String CONTRACTLOGSIX = "6";

    /**
     * Arrays.asList gives a fixed-size list of seven signs that includes FW_HTXZ but not
     * SYSTEM_SIGN. A contains check on the service sign therefore returns false.
     */
    public static final List<String> SIGN_LIST = Arrays.asList(HTXZ, HTKJXZ, HKXZ, HTTZ, HTKP, HTXQ, FW_HTXZ);
}
