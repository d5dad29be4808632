/*
 * Extends ContractStandard with its list of standard items and two display names, using
 * hand-written accessors instead of Lombok, so it declares no equals, hashCode or toString of its
 * own.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ContractStandard;
import com.brirador.entity.bcrm.ContractStandardItem;

import java.util.List;

/**
 * 合同标准(ContractStandard)DTO类
 */
public class ContractStandardDto extends ContractStandard {
    /**
     * Kept at 1L so this subclass keeps a steady serialization version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 标准项
     */
    private List<ContractStandardItem> contractStandardItem;

    /**
     * 合同目录名称
     */
    private String contractCatalogName;

    /**
     * 标准场景名称
     */
    private String standardStatusName;

    public String getStandardStatusName() {
        return standardStatusName;
    }

    public void setStandardStatusName(String standardStatusName) {
        this.standardStatusName = standardStatusName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object; it
     * stays null until a setter runs.
     */
    public List<ContractStandardItem> getContractStandardItem() {
        return contractStandardItem;
    }

    public void setContractStandardItem(List<ContractStandardItem> contractStandardItem) {
        this.contractStandardItem = contractStandardItem;
    }

    public String getContractCatalogName() {
        return contractCatalogName;
    }

    public void setContractCatalogName(String contractCatalogName) {
        this.contractCatalogName = contractCatalogName;
    }
}
