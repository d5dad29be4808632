package com.brirador.entity.bcrm;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 应收回款关联：一笔回款中落在某条应收上的金额
 **/
@Data
public class BcrmReceivablesCollection implements Serializable {

    /**
     * receivablesCollection holds an amount, not an ID. receiveCenterId refers to the receivable
     * in the charging centre.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    private Long id;

    /**
     * 回款ID
     */
    private Long collectionId;

    /**
     * 应收ID
     */
    private Long receivablesId;

    /**
     * 企业ID
     */
    private Long enterpriseId;

    /**
     * 本次回款金额
     */
    private BigDecimal receivablesCollection;

    /**
     * 收费中心应收ID
     */
    private Long receiveCenterId;
}
