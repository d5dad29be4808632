package com.brirador.entity.bcrm;

import lombok.Data;

import java.io.Serializable;

/**
 * 行政区划编码
 */
@Data
public class SystemAreaCode implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each row carries its own province and city codes and names, so no parent lookup is needed.
     */
    private Long id;

    /**
     * 区划编码
     */
    private String areaCode;

    /**
     * 区划名称
     */
    private String areaName;

    /**
     * 市编码
     */
    private String cityCode;

    /**
     * 市名称
     */
    private String cityName;

    /**
     * 省编码
     */
    private String provinceCode;

    /**
     * 省名称
     */
    private String provinceName;
}
