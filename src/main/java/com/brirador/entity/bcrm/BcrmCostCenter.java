package com.brirador.entity.bcrm;

import lombok.Data;

import java.io.Serializable;

/**
 * 成本中心实体类; code identifies a cost centre (rows are deleted by code).
 **/
@Data
public class BcrmCostCenter implements Serializable {

    /**
     * Instances serialized under this fixed version ID can be read back only while it stays
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    private Long id;

    /**
     * 成本中心编码
     */
    private String code;

    /**
     * 成本中心名称
     */
    private String name;
}
