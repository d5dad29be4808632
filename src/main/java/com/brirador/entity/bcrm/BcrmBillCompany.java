package com.brirador.entity.bcrm;

import lombok.Data;

import java.io.Serializable;

/**
 * 发票主体（公司段）实体类
 * Rows are synced from the main-data "company" list; code identifies a company within one enterprise.
 **/
@Data
public class BcrmBillCompany implements Serializable {

    /**
     * Lombok's equals compares every field, so two rows with the same code and enterpriseId but
     * different ids are not equal.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    private Long id;

    /**
     * 公司编码
     */
    private String code;

    /**
     * 公司名称
     */
    private String name;

    /**
     * 企业ID
     */
    private Long enterpriseId;
}
