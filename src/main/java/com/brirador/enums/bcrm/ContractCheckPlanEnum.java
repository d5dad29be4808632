/*
 * Maps the check states of a contract's collection and payment plans to display texts and Integer
 * codes 1 to 5. No constant has 0, and two share 3.
 */
package com.brirador.enums.bcrm;

/**
 * @Description 合同收付款计划审核状态枚举
 */
public enum ContractCheckPlanEnum {

    APPROVAL_WAIT("待审核", 1),
    UNDER_APPROVAL("审批中", 4),
    ADOPT("审批通过", 2),
    NO_ADOPT("审批拒绝", 3),
    CANCEL("作废", 5),
    RETURN("退回", 3);

    private String desc;
    private Integer code;


    ContractCheckPlanEnum(String desc, Integer code) {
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
     * Returns the desc of the first matching constant in declaration order, so 3 gives NO_ADOPT's
     * desc; 0 or any unknown code gives an empty string.
     */
    public static String getDescByCode(Integer code) {
        for (ContractCheckPlanEnum value : values()) {
            if (value.code == code) {
                return value.desc;
            }
        }
        return "";
    }
}
