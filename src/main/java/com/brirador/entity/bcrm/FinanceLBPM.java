package com.brirador.entity.bcrm;

import lombok.Data;

import java.io.Serializable;

/**
 * 合同推送财务流程(LBPM)的结果
 */
@Data
public class FinanceLBPM implements Serializable {
    /**
     * flowId is a String, while the contract id and user id are Long.
     */
    private static final long serialVersionUID = 1L;

    /** 合同ID */
    private Long id;
    /** 流程ID */
    private String flowId;
    /** 发起人ID */
    private Long userId;
}
