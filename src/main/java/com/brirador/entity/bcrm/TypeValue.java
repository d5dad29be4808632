package com.brirador.entity.bcrm;

import lombok.Data;

import java.io.Serializable;

/**
 * 基础数据类型值
 */
@Data
public class TypeValue implements Serializable {

    /**
     * Each instance pairs one data type, by id and code, with one of its values.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 数据类型ID
     */
    private Long typeId;

    /**
     * 数据类型编码
     */
    private String typeCode;

    /**
     * 数据类型值ID
     */
    private Long typeValueId;

    /**
     * 数据类型值名称
     */
    private String typeValueName;
}
