package com.brirador.entity.bcrm;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 应收开票关联：一张开票中落在某条应收上的开票金额与税费
 **/
@Data
public class BcrmReceivablesBill implements Serializable {

    /**
     * Amounts are BigDecimal, so compare them with compareTo. equals treats 1.0 and 1.00 as
     * different values.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    private Long id;

    /**
     * 开票ID
     */
    private Long billId;

    /**
     * 应收ID
     */
    private Long receivablesId;

    /**
     * 回款计划ID
     */
    private Long collectionPlanId;

    /**
     * 企业ID
     */
    private Long enterpriseId;

    /**
     * 本次开票金额
     */
    private BigDecimal receivablesBillCost;

    /**
     * 本次开票税费
     */
    private BigDecimal receivablesTaxFee;
}
