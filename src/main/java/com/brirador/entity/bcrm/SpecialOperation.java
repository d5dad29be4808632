package com.brirador.entity.bcrm;

import lombok.Data;

import java.io.Serializable;

/**
 * 审批流程事件回调参数
 */
@Data
public class SpecialOperation implements Serializable {

    /**
     * A fixed value keeps instances serialized by one build readable by another.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 事件名称（FlowTypeEnum 的编码）
     */
    private String eventName;

    /**
     * 表单数据（Base64 编码的 XML）
     */
    private String formData;
}
