package com.brirador.entity.bcrm;

import lombok.Data;

import java.io.Serializable;

/**
 * 合同适用项目（部门或房屋）
 */
@Data
public class BcrmContractApplicableItem implements Serializable {

    /**
     * applicableItem holds a department code, a department id or a house id as text, so its
     * meaning depends on the contract.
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
     * 适用项目（部门编码/部门ID或房屋ID）
     */
    private String applicableItem;

    /**
     * 适用项目名称
     */
    private String applicableItemName;
}
