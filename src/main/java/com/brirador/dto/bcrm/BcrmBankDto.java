/*
 * Carries one bank account record: its owner by type, id and name, the bank and account number,
 * remarks, status, delete flag, and creator and updater ids, names and times. Lombok's @Data
 * generates the accessors, equals, hashCode and toString, while fastjson writes and reads both
 * timestamps as yyyy-MM-dd HH:mm:ss. Per the field comments, accountStatus 2 means enabled and 3
 * disabled, and deleteFlag 1 marks a deleted record, with 0 as the default.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 银行帐户管理
 * BcrmBankDto
 */
@Data
public class BcrmBankDto extends AbstractEntity implements Serializable  {

    private static final long serialVersionUID = 1L;

    /**
     * 帐户ID
     */
    private Long id;

    /**
     * 归属类型 枚举:BcrmBankAttributionType
     */
    private String attributionType;

    /**
     * 归属ID
     */
    private Long belongId;

    /**
     * 归属主体名称
     */
    private String belongName;

    /**
     * 开户行
     */
    private String bankOfDeposit;

    /**
     * 银行帐号
     */
    private String bankAccount;

    /**
     * 备注
     */
    private String remarks;

    /**
     * 帐号状态 枚举:
     * 2-启用
     * 3-停用
     */
    private Integer accountStatus;

    /**
     * 是否删除1-删除，默认：0
     */
    private Integer deleteFlag;

    /**
     * 创建人员ID
     */
    private Long createUserId;

    /**
     * 创建人
     */
    private String createUserName;

    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;

    /**
     * 更新人员ID
     */
    private Long updateUserId;

    /**
     * 更新人
     */
    private String updateUserName;

    /**
     * 更新时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;

}
