/*
 * Extends ContractStandardItem with the standard's catalog link, usage scenario code, their
 * display names and the standard name. Each accessor only reads or writes its field, with no
 * checks or conversion.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ContractStandardItem;

/**
 * 合同标准——标准项(ContractStandardItem)DTO类
 */
public class ContractStandardItemDto extends ContractStandardItem{

    /**
     * Fixed at 1L for serialization; being static, it is not part of any instance's state.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 关联目录
     */
    private String contractCatalog;

    /**
     * 使用场景
     */
    private Integer standardStatus;

    /**
     * 关联目录名称
     */
    private String contractCatalogName;

    /**
     * 使用场景名称
     */
    private String standardStatusName;

    /**
     * 标准名称
     */
    private String standardName;

    public String getContractCatalog() {
        return contractCatalog;
    }

    public void setContractCatalog(String contractCatalog) {
        this.contractCatalog = contractCatalog;
    }

    /**
     * The status is a boxed Integer, so it is null until set, and standardStatusName is stored
     * separately with nothing here keeping the code and its name in step.
     */
    public Integer getStandardStatus() {
        return standardStatus;
    }

    public void setStandardStatus(Integer standardStatus) {
        this.standardStatus = standardStatus;
    }

    public String getContractCatalogName() {
        return contractCatalogName;
    }

    public void setContractCatalogName(String contractCatalogName) {
        this.contractCatalogName = contractCatalogName;
    }

    public String getStandardStatusName() {
        return standardStatusName;
    }

    public void setStandardStatusName(String standardStatusName) {
        this.standardStatusName = standardStatusName;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }
}
