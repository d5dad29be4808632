package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 合同绑定关系（合同与其绑定的合同）
 */
@Data
public class BcrmContractBindInfo implements Serializable {

    /**
     * Each row stores one direction, from contractId to bindContractId. Finding the contracts
     * bound to a given one means also searching bindContractId.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 合同ID
     */
    private Long contractId;

    /**
     * 绑定的合同ID
     */
    private Long bindContractId;

    /**
     * 企业ID
     */
    private Long enterpriseId;

    /**
     * 删除状态（0正常）
     */
    private Integer delState;

    /**
     * 创建人ID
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
}
