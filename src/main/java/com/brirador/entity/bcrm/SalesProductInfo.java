package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 销售产品（SKU）信息
 */
@Data
public class SalesProductInfo extends AbstractEntity implements Serializable {
    /**
     * The amount fields are independent BigDecimals; remainAmount and productFee are not computed
     * from the others here.
     */
    private static final long serialVersionUID = 1L;
    /**
     * SalesContractProduct.productID refers to this ID.
     */
    private Long ID;
    /**
     * 所属项目ID
     */
    private Long projectID;
    private String productName;
    /**
     * 服务性质（参数 35052501）
     */
    private String serveProperty;
    /**
     * 服务类型（参数 35052502）
     */
    private String serveType;
    /**
     * 产品单价
     */
    private BigDecimal productPrice;
    /**
     * 产品数量
     */
    private BigDecimal productAmount;
    /**
     * 已卖数量
     */
    private BigDecimal saledAmount;
    /**
     * 剩余数量
     */
    private BigDecimal remainAmount;
    /**
     * 产品金额
     */
    private BigDecimal productFee;
}
