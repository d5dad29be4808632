package com.brirador.entity;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 动态表单(功能)定义: 对应一张业务表, 保存表单布局和硕正报表配置
 */
@Data
public class DynamicFunction implements Serializable {
    /**
     * The flags and counts are boxed Integers, so a row may hold null where a value is expected.
     * layoutDetail and supCanXml are stored as plain text and are not parsed here.
     */
    private static final long serialVersionUID = 1L;
    private Integer id;                     //主键
    private String functionName;            //功能名称
    private String description;             //描述
    private String tableName;               //数据表名
    private String dbType;                  //数据库类型
    private String system;                  //所属系统
    private Integer formType;               //表单类型
    private Integer disable;                //是否停用
    private Integer isReportFill;           //是否报表填报
    private String layoutDetail;            //表单布局(json)
    private String supCanXml;               //硕正报表xml
    private Integer supCanHeadRowCount;     //硕正报表表头行数
    private Long createUserId;              //创建人
    private Date createTime;                //创建时间
    private Long updateUserId;              //修改人
    private Date updateTime;                //修改时间
}
