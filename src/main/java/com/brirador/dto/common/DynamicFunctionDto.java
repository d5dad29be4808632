package com.brirador.dto.common;

import com.brirador.entity.DynamicFunction;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 动态表单(功能)的传输对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DynamicFunctionDto extends DynamicFunction {
    /**
     * equals and hashCode cover the inherited DynamicFunction fields as well as formTypeName.
     */
    private static final long serialVersionUID = 1L;
    private String formTypeName;    //表单类型名称
}
