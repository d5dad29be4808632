/*
 * Maps contract check states to display texts and Integer codes; two constants share code 3.
 */
package com.brirador.enums.bcrm;

/**
 *  合同审核状态枚举
 */
public enum ContractCheckEnum {

    APPROVAL_WAIT("待审核", 0),
    UNDER_APPROVAL("审批中", 1),
    ADOPT("审批通过", 2),
    NO_ADOPT("审批拒绝", 3),
    CANCEL("作废", 5),
    RETURN("退回", 3);

    private String desc;
    private Integer code;

    ContractCheckEnum(String desc, Integer code) {
        this.desc = desc;
        this.code = code;
    }
    public String desc() {
        return desc;
    }

    public Integer code() {
        return code;
    }

    /**
     * Scans in declaration order and returns the first match, so code 3 yields NO_ADOPT's desc and
     * never RETURN's; an unmatched code yields an empty string.
     */
    public static String getDescByCode(Integer code) {
        for (ContractCheckEnum value : values()) {
            if (value.code == code) {
                return value.desc;
            }
        }
        return "";
    }
}
