/*
 * Holds one line of a contract refund: an expense name, a cost period, and bill, paid, arrears,
 * forfeit and refund amounts kept as text, plus creator and delete-flag fields. When fastjson
 * serializes it, createDateTime is written as yyyy-MM-dd and the time of day is dropped.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates accessors, equals, hashCode and toString, and its equals and hashCode here
 * compare only the fields declared in this class, not those inherited from AbstractEntity.
 */
@Data
public class BcrmContractRefundDetail extends AbstractEntity implements Serializable {

    /**
     * Kept fixed so that Java serialization still accepts earlier serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    private Long id;

    /**
     * REFIUND_ID
     */
    private Long refiundId;

    /**
     * EXPENSE_NAME
     */
    private String expenseName;

    /**
     * COSTCYCLE
     */
    private String costcycle;

    /**
     * 账单金额
     */
    private String billAmount;

    /**
     * 实收金额
     */
    private String amountPaid;

    /**
     * 欠费
     */
    private String arrears;

    /**
     * 违约
     */
    private String forfeit;

    /**
     * 退款金额
     */
    private String amountRefund;

    /**
     * 创建人
     */
    private Long createUserId;

    /**
     * 创建人姓名
     */
    private String createUserName;

    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDateTime;

    /**
     * 删除标志
     */
    private Integer delstate;
}
