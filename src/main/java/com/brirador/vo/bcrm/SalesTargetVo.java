/*
 * Mutable holder pairing a target amount with a contract amount as BigDecimal values, set and read
 * through plain accessors; both stay null until set and nothing relates them.
 */
package com.brirador.vo.bcrm;

import java.math.BigDecimal;

public class SalesTargetVo {

    /**
     * 目标额度
     */
    private BigDecimal targetAmount;

    /**
     * 签约金
     */
    private BigDecimal contractAmount;


    public BigDecimal getTargetAmount() {
        return targetAmount;
    }

    public void setTargetAmount(BigDecimal targetAmount) {
        this.targetAmount = targetAmount;
    }

    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }
}
