package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 销售合同SKU
 */
@Data
public class SalesContractProduct extends AbstractEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The field ID gives getID and setID. buyAmount is a BigDecimal, so fractional quantities are
     * kept.
     */
    private Long ID;
    /**
     * 合同ID
     */
    private Long contractID;
    /**
     * 主产品ID（SalesProductInfo.ID）
     */
    private Long productID;
    /**
     * 购买数量
     */
    private BigDecimal buyAmount;
}
