/*
 * Maps a contract field key to the corresponding template field key, one row per pair, grouped
 * under a templateId. Lombok's @Data generates the accessors, equals and hashCode, and
 * callSuper=false leaves AbstractEntity's state out of equality, so two rows with equal own fields
 * compare equal.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 合同模版字段对照表
 */
@NoArgsConstructor
@Data @EqualsAndHashCode(callSuper=false)
public class ContractTemplateKeysInfo extends AbstractEntity implements Serializable {
    
    private static final long serialVersionUID = 1L;

    /**
     * 编号
     */
    private Long ID;
    /**
     * 模版ID
     */
    private Long templateId;
    /**
     * 合同模版字段键
     */
    private String contractFieldKey;
    /**
     * 合同模版字段键值
     */
    private String templateFieldKey;
    /**
     * 备注
     */
    private String remark;

}
