/*
 * Maps a source code and name to a value code and name within a mapping type, and records who
 * created, updated and deleted the row and when. Lombok's @Data generates the accessors, and
 * fastjson writes the three dates as yyyy-MM-dd, so their time of day is dropped in JSON.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @ClassName InterfaceMapping
 */

@Data
public class InterfaceMapping extends AbstractEntity implements Serializable {

    /**
     * Fixed at 1L so serialized copies stay readable while the class changes compatibly; changing
     * it makes older serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    private Long id;

    /**
     * 值编码
     */
    private String valueCode;

    /**
     * 值名称
     */
    private String valueName;

    /**
     * 源编码
     */
    private String keyCode;

    /**
     * 源名称
     */
    private String keyName;

    /**
     * 映射类型
     */
    private String mappingType;

    /**
     * 映射类型名称
     */
    private String mappingTypeName;

    /**
     * 创建人ID
     */
    private Long createUserId;

    /**
     * 创建人名称
     */
    private String createUserName;

    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDateTime;

    /**
     * 更新人ID
     */
    private Long updateUserId;

    /**
     * 更新人名称
     */
    private String updateUserName;

    /**
     * 更新时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date updateDateTime;

    /**
     * 删除人id
     */
    private Long delUserId;

    /**
     * 删除标记
     */
    private String delStatus;

    /**
     * 删除时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date delDateTime;
}
