/*
 * Lists contract execution states, each with a text value from "0" to "4" and a display name.
 */
package com.brirador.enums.bcrm;

/**
 * 合同执行状态
 *
 */
public enum ContractStateEnum {


    UNEXECUTED("0", "未执行"),
    INEXECUTION("1", "执行中"),
    EXPIRED("2", "已到期"),
    TERMINATED("3", "已终止"),
    FROZEN("4", "已冻结");

    private final String value;
    private final String name;

    ContractStateEnum(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * Takes a String, so callers holding a number must convert it first; contains("1") is true
     * only for INEXECUTION, and null gives false.
     */
    public Boolean contains(String value) {
        return this.value.equals(value);
    }

    @Override
    public String toString() {
        return "ContractStateEnum["+name+", "+value+"]";
    }
}
