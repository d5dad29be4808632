package com.brirador.pojo.common.oa;

import java.io.Serializable;

import lombok.Data;

/**
 * @description OA 流程请求表字段
 */
@Data
public class WorkflowRequestTableField implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * edit and view are primitive booleans, so both read false unless they are set.
     */
    private boolean edit;           //是否可编辑
    private boolean view;           //是否可查看
    private String fieldName;       //字段数据库名
    private String fieldValue;      //字段值
    private String fieldShowName;   //字段显示名
    private String fieldShowValue;  //字段显示值
    private String fieldType;       //字段类型
}
