package com.brirador.entity;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 自动列使用的数据表
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysAutoColTable extends AbstractEntity implements Serializable {
    /**
     * equals and hashCode include the inherited fields. Rows link to SysAutoCol only through the
     * matching autoColId text.
     */
    private static final long serialVersionUID = 1L;
    private Integer tableId;        //主键
    private String autoColId;       //自动列id
    private String tableName;       //数据表显示名称
    private String tableSqlName;    //数据表名
}
