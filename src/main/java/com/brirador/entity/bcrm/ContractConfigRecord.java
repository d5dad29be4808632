package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * 合同配置变更记录
 **/
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractConfigRecord extends AbstractEntity implements Serializable {

    /**
     * Equality and hashCode include AbstractEntity's fields, so two records with the same content
     * but different inherited state are not equal.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    private Long id;

    /**
     * 配置ID
     */
    private Long configId;

    /**
     * 变更内容
     */
    private String content;

    /**
     * 变更日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDate;

    /**
     * 操作人员ID
     */
    private Long updateUserId;

    /**
     * 操作人员姓名
     */
    private String updateUserName;
}
