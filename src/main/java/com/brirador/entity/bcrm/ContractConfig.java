/*
 * Describes one contract configuration item as a plain data holder: a typed value with its display
 * name, the directory it loads from, its sort order, a delete flag, audit fields and a classifier
 * with its name. Lombok @Data generates the accessors, and fastjson writes createDateTime with
 * seconds, while updateDateTime has no format annotation.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 合同配置
 */
@Data
public class ContractConfig extends AbstractEntity implements Serializable {

    /**
     * A fixed version of 1L keeps serialized forms compatible only while the field layout stays
     * unchanged.
     */
    private static final long  serialVersionUID =  1L;

    /**
     *配置主键
     */
    private Long id;
    /**
     * 配置项目名称
     */
    private String itemName;
    /**
     *配置类型
     */
    private Integer configType;
    /**
     *配置值
     */
    private Long configValue;

    /**
     * 配置值名称
     */
    private String configValueName;
    /**
     *配置值类型
     */
    private Long configValueTypeId;
    /**
     *目录类型id
     */
    private Long configDirectoryTypeId;
    /**
     *加载配置目录
     */
    private Long configDirectory;
    /**
     *排序值
     */
    private Long orderId;
    /**
     *是否删除
     */
    private Integer delState;
    /**
     * 创建时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;
    /**
     *修改时间
     */
    private Date updateDateTime;
    /**
     *更新人id
     */
    private Long updateUserId;
    /**
     *更新人
     */
    private String updateUserName;
    /**
     *备注
     */
    private String remark;
    /**
     *行号
     */
    private Long rowIndex;
    /**
     *配置分类Id
     */
    private Integer configClassifier;
    /**
     * 配置分类名称
     */
    private String configClassifierName;
}
