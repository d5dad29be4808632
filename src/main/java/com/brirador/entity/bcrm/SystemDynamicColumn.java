package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;

/**
 * 系统动态字段表
 */
@Data
public class SystemDynamicColumn extends AbstractEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * isShow and columnType are held as text, so their values are compared as strings, not as
     * numbers or booleans.
     */
    private Long id;
    /**
     * 所属表名
     */
    private String tableName;
    /**
     * 字段名
     */
    private String columnName;
    /**
     * 显示名称
     */
    private String columnNameView;
    /**
     * 字段类型
     */
    private String columnType;
    /**
     * 显示顺序
     */
    private Integer orderId;
    /**
     * 是否显示
     */
    private String isShow;
}
