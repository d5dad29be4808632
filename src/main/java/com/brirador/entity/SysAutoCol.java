package com.brirador.entity;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 自动列(表列定义)记录; autoColId 为 "功能号_公司id_版本号", 功能号 functionId 继承自 AbstractEntity
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysAutoCol extends AbstractEntity implements Serializable {
    /**
     * equals and hashCode include the inherited AbstractEntity fields. autoColId is not rebuilt
     * when companyId or version changes.
     */
    private static final long serialVersionUID = 1L;
    private Integer id;             //主键
    private String autoColId;       //自动列id
    private Long companyId;         //公司id
    private String moduleName;      //模块名称
    private String preViewUrl;      //预览地址
    private Integer version;        //版本号
    private String remark;          //备注
}
