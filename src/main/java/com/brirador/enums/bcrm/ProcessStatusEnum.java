/*
 * Lists the states a process start can be in, each with a Chinese description and an Integer code,
 * and maps a code back to its description through getDescByCode.
 */
package com.brirador.enums.bcrm;

/**
 * @description: 流程状态
 **/
public enum ProcessStatusEnum {

    /**
     * 未发起
     */
    NO_START("未发起",0),

    /**
     * 发起中
     */
    STARTING("发起中",1),

    /**
     * 已发起
     */
    STRATED("已发起",2),

    /**
     * 发起失败
     */
    START_FAILD("发起失败",3);


    private String desc;
    private Integer code;

    private ProcessStatusEnum(String desc,Integer code){
        this.desc = desc;
        this.code = code;
    }

    public String desc(){
        return this.desc;
    }

    public Integer code(){
        return this.code;
    }

    public static String getDescByCode(Integer code){
        for (ProcessStatusEnum value : values()) {
            if(value.code == code){
                return value.desc;
            }
        }
        // A code that no constant matches, null included, yields an empty string, never null.
        return "";
    }
}
