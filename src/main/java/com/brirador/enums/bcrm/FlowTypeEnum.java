/*
 * Lists the codes that approval-flow callbacks carry, covering both callback kinds and flow
 * states, and finds the constant for a given code.
 */
package com.brirador.enums.bcrm;

/**
 * 审批流程回调类型与状态
 */
public enum FlowTypeEnum {

   CREATERESULT("createResult", "流程发起状态"
),
       AUDIT("audit", "流程审批状态"),
    APPROVECLOSE("approveClose", "流程结束状态"),
    TASKSTART("TaskStart", "审批中"),
    REJECT("Reject", "已拒绝"),
    APPROVED("Approved", "已批准"),
    TASKDELETE("TaskDelete", "已删除"),
    ABORT("Abort", "已撤销");

        private String code;
        private String desc;


    FlowTypeEnum(String code,String desc){
        this.code=code;
        this.desc=desc;
    }

    /**
     * Matching is exact and case-sensitive, and the codes mix styles such as "audit" and
     * "TaskStart", so "taskStart" or a null code returns null.
     */
    public static FlowTypeEnum getByCode(String code) {
        for (FlowTypeEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

}
