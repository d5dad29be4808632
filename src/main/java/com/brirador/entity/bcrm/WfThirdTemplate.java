package com.brirador.entity.bcrm;

import lombok.Data;

import java.io.Serializable;

/**
 * 第三方流程(乐奥)报文模板
 */
@Data
public class WfThirdTemplate implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * code is the unique key among templates; name is only a label, and content holds the request
     * document.
     */
    private Long id;
    /**
     * 模板编码(htxz, htfwxq, htkjxz, hkxz, hTKP ...), unique
     */
    private String code;
    /**
     * 模板名称
     */
    private String name;
    /**
     * 模板内容: the JSON request document {"businessObject":{...}}; a string value "${key}" is
     * replaced by the data value of key, and a form control {"id":..,"name":..} without "value"
     * takes the data value of its id
     */
    private String content;
}
