/*
 * Gives each contract check state a distinct Integer code from 0 to 5, along with a display text.
 */
package com.brirador.enums.bcrm;

/**
 * 合同审核状态
 */
public enum ContractCheckEnums {

    NO_CHECK("待审核", 0),
    CHECKING("审核中", 1),
    COMPLETE_CHECK("已审核", 2),
    RETURN("已退回", 3),
    REFUSE("审批拒绝", 4),
    DELETE("审批作废", 5);

    private String desc;
    private Integer code;

    ContractCheckEnums(String desc, Integer code) {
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
     * Compares with equals, so null or any code outside 0 to 5 returns an empty string; for
     * example, 4 returns REFUSE's desc.
     */
    public static String getDescByCode(Integer code) {
        for (ContractCheckEnums value : values()) {
            if (value.code.equals(code)) {
                return value.desc;
            }
        }
        return "";
    }
}
