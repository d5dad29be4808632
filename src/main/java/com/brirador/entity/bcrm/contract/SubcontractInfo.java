package com.brirador.entity.bcrm.contract;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 内部分包信息（合同的分包方及拆分金额）
 */
@Data
public class SubcontractInfo implements Serializable {

    /**
     * Each row pairs one subcontracting department, by id and name, with its split amount on one
     * contract.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 合同ID
     */
    private Long contractId;

    /**
     * 分包方部门ID
     */
    private Long departmentId;

    /**
     * 分包方部门名称
     */
    private String departmentIdName;

    /**
     * 拆分金额
     */
    private BigDecimal splitFee;
}
