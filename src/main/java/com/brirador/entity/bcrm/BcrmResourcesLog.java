/*
 * Holds one change-log record for quote-catalog quantities: the operation type, the id of the
 * touched object, a summary, the operator and the time. Lombok's equals and hashCode compare only
 * these fields, not those inherited from AbstractEntity.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * 报价目录数量变更日志表
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class BcrmResourcesLog extends AbstractEntity implements Serializable {


    /**
     * Fixed serialization version; leave it unchanged so that stored serialized records still
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键id
     */
    private Long id;

    /**
     * 操作类型（AddResourceDetail：添加明细，UpdateResourceDetail：修改明细， DeleteResourceDetail：删除明细）
     */
    private String operateType;

    /**
     * 操作对象id
     */
    private Long operateId;

    /**
     * 操作概要
     */
    private String summary;

    /**
     * 操作人id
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
