/*
 * Describes one priced resource on a contract: a resource type code, a BigDecimal unit price with
 * its pricing-unit code, a BigDecimal billing quantity with its billing-unit code, and a delete
 * flag.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Because callSuper is true, the generated equals and hashCode also call those of AbstractEntity,
 * so inherited state counts when comparing.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class BcrmContractResourceDetail extends AbstractEntity implements Serializable {

    /**
     * Fixed so that earlier serialized copies stay readable.
     */
    public static final long serialVersionUID = 1L;

    /**
     * ID
     */
    private Long id;

    /**
     * 合同ID
     */
    private Long contractId;

    /**
     * 资源类型
     */
    private Integer resourceType;

    /**
     * 单价
     */
    private BigDecimal price;

    /**
     * 计价单位
     */
    private Integer priceUnit;

    /**
     * 计费数量
     */
    private BigDecimal billingNum;

    /**
     * 计费单位
     */
    private Integer billingUnit;

    /**
     * 删除标识
     */
    private Integer delState;

}
