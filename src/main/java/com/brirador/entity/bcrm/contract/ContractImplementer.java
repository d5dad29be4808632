package com.brirador.entity.bcrm.contract;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 合同实施方（责任公司）
 */
@Data
public class ContractImplementer implements Serializable {

    /**
     * Links one implementing organization to a contract with its split amount; fastjson writes
     * createDateTime as yyyy-MM-dd HH:mm:ss text.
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
     * 实施方（责任公司组织ID）
     */
    private Long implementer;

    /**
     * 拆分金额
     */
    private BigDecimal splitFee;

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
