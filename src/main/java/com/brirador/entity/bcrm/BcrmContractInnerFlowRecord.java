/*
 * Logs one step change in a contract flow: flowId points to the BcrmContractInnerFlowInfo row,
 * lastStep and currentStep give the node before and after, and the operator fields say who made
 * the change and when.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class BcrmContractInnerFlowRecord extends AbstractEntity implements Serializable {

    public static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 内部合同草拟申请流程表id
     */
    private Long flowId;

    /**
     * 上一个审核的节点状态
     */
    private Integer lastStep;

    /**
     * 当前审核的节点状态
     */
    private Integer currentStep;

    /**
     * 操作人id
     */
    private Long operatorUserId;

    /**
     * 操作人姓名
     */
    private String operatorUserName;

    /**
     * 操作日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date operatorDateTime;


}
