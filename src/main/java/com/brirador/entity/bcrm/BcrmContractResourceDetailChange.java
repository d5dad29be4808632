/*
 * Records a contract resource line as it stands within a contract change, and links to the
 * original detail, the change and the contract by id. Beside each of the type, pricing-unit and
 * billing-unit codes it keeps a name field, and nothing in this class keeps a name in step with
 * its code.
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
 * Equality covers the AbstractEntity fields and the name fields, so two rows with the same codes
 * but different names are unequal.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class BcrmContractResourceDetailChange extends AbstractEntity implements Serializable {

    /**
     * Fixed so that earlier serialized copies stay readable.
     */
    public static final long serialVersionUID = 1L;

    /**
     * ID
     */
    private Long id;

    /**
     * 合同资源明细ID
     */
    private Long contractResourceDetailId;

    /**
     * 合同变更ID
     */
    private Long contractChangeId;

    /**
     * 合同ID
     */
    private Long contractId;

    /**
     * 资源类型
     */
    private Integer resourceType;

    /**
     * 资源类型名称
     */
    private String resourceTypeName;

    /**
     * 单价
     */
    private BigDecimal price;

    /**
     * 计价单位
     */
    private Integer priceUnit;

    /**
     * 计价单位名称
     */
    private String  priceUnitName;

    /**
     * 计费数量
     */
    private BigDecimal billingNum;

    /**
     * 计费单位
     */
    private Integer billingUnit;

    /**
     * 计费单位名称
     */
    private String billingUnitName;

    /**
     * 删除标识
     */
    private Integer delState;

}
