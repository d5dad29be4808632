/*
 * Tracks where one contract draft stands in its approval flow: flowType tells internal from
 * external flow, and currentStep with currentStepName give the node reached. It also keeps who
 * created, updated and deleted the row and when. BcrmContractInnerFlowRecord rows point back here
 * through flowId to log step changes.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok's generated equals and hashCode here cover only the fields declared in this class, not
 * inherited ones.
 */
@Data
public class BcrmContractInnerFlowInfo extends AbstractEntity implements Serializable {

    public static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 合同草拟申请id
     */
    private Long contractId;


    /**
     * 流程类型 1：内部流转 2：对外流转
     *
     */
    private Integer flowType;

    /**
     * 当前状态，见常量类BcrmContractInnerFlowOperate
     */
    private Integer currentStep;

    /**
     * 当前状态名称
     */
    private String currentStepName;

    /**
     * 初始化此流程的ID
     */
    private Long serviceContractId;

    /**
     * 删除状态 0:未删除，1:删除
     */
    private Integer delState;

    private Long delUserId;

    private String delUserName;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date delDateTime;

    private Long createUserId;

    private String createUserName;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;

    private Long updateUserId;

    private String updateUserName;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;

    private String remark;


}
