package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 合同实施方（带责任公司名称），由 ContractImplementer 按同名字段复制而来
 */
@Data
public class ContractImplementerDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Must match ContractImplementer's field names, since the copy goes by name; a renamed field
     * stays null.
     */
    private Long id;

    /**
     * 合同ID
     */
    private Long contractId;

    /**
     * 实施方（责任公司组织ID）
     */
    private Long implementerId;

    /**
     * 实施方名称（责任公司名称）
     */
    private String implementerName;

    /**
     * 拆分金额
     */
    private BigDecimal splitFee;

    private Long createUserId;

    private String createUserName;

    /**
     * fastjson writes this date to the second in the given pattern.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;
}
