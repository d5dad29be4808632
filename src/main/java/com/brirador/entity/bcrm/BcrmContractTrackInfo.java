/*
 * Holds one follow-up record on a contract: who followed up, what was recorded, when and by which
 * mode, plus creator details. Lombok generates the accessors, and equality includes the fields of
 * AbstractEntity. Fastjson formats both dates down to the second.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * @ClassName BcrmContractTrackInfo
 * Description  合同跟进
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BcrmContractTrackInfo extends AbstractEntity implements Serializable {
    /**
     * Serialization version; keep it unchanged so that existing serialized records stay readable.
     */
    public static final long serialVersionUID = 1L;

    /**
     * Primary Key
     */
    private Long id;
    /**
     * 关联合同Id
     */
    private String contractId;
    /**
     * 跟进人ID
     */
    private Long trackUserId;
    /**
     * 跟进人名称
     */
    private String trackUserName;
    /**
     * 跟进内容
     */
    private String trackContent;
    /**
     * 跟进时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date trackDateTime;
    /**
     * 跟进方式
     */
    private Integer trackMode;
    /**
     * 创建人Id
     */
    private Long createUserId;
    /**
     * 创建人名称
     */
    private String createUserName;
    /**
     * 创建时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDate;
}
