/*
 * Holds one customer log entry: which customer, a change code with a summary, and who performed it
 * and when. It carries data only.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok's generated equals and hashCode use only the fields below and ignore inherited ones.
 */
@Data
public class CustomerLog extends AbstractEntity implements Serializable {

    /**
     * 主键   主键
     */
    private Long id;

    /**
     * 客户ID
     */
    private Long customerId;

    /**
     * 变动编码
     */
    private Integer changeStatus;

    /**
     * 事由摘要
     */
    private String summary;

    /**
     * 操作人ID
     */
    private Long operatorUserId;

    /**
     * 操作人姓名
     */
    private String operatorUserName;

    /**
     * 操作时间
     */
    private Date operatorDateTime;
}
