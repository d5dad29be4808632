package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 合同明细条目
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ContractItemInfo extends AbstractEntity implements Serializable {

    /**
     * amount is stored on its own and is not computed here. Nothing checks it against price ×
     * quantity, e.g. 12.50 × 4 = 50.00.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 编号
     */
    private Long ID;

    /**
     * 合同ID
     */
    private Long contractID;

    /**
     * 条目名称
     */
    private String itemName;

    /**
     * 单价
     */
    private BigDecimal price;

    /**
     * 数量
     */
    private BigDecimal quantity;

    /**
     * 金额
     */
    private BigDecimal amount;

    /**
     * 备注
     */
    private String remark;

    /**
     * The audit IDs end in capital "ID", so the accessors are getCreateUserID and getUpdateUserID.
     */
    private Long createUserID;

    private String createUserName;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;

    private Long updateUserID;

    private String updateUserName;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;
}
