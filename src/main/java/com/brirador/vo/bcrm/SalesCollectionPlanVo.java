/*
 * Plain mutable holder for four BigDecimal collection figures, prefixed cur and pre, each a plan
 * amount or a collected amount; it has no constructor logic or checks, so every field stays null
 * until set.
 */
package com.brirador.vo.bcrm;

import java.math.BigDecimal;

public class SalesCollectionPlanVo {

    private BigDecimal curCollectionPlanAmount;

    private BigDecimal curCollectionAmount;

    private BigDecimal preCollectionPlanAmount;

    private BigDecimal preCollectionAmount;

    /**
     * BigDecimal is immutable, so returning the stored reference lets no caller alter the held
     * amount.
     */
    public BigDecimal getCurCollectionPlanAmount() {
        return curCollectionPlanAmount;
    }

    public void setCurCollectionPlanAmount(BigDecimal curCollectionPlanAmount) {
        this.curCollectionPlanAmount = curCollectionPlanAmount;
    }

    public BigDecimal getCurCollectionAmount() {
        return curCollectionAmount;
    }

    public void setCurCollectionAmount(BigDecimal curCollectionAmount) {
        this.curCollectionAmount = curCollectionAmount;
    }

    public BigDecimal getPreCollectionPlanAmount() {
        return preCollectionPlanAmount;
    }

    public void setPreCollectionPlanAmount(BigDecimal preCollectionPlanAmount) {
        this.preCollectionPlanAmount = preCollectionPlanAmount;
    }

    public BigDecimal getPreCollectionAmount() {
        return preCollectionAmount;
    }

    public void setPreCollectionAmount(BigDecimal preCollectionAmount) {
        this.preCollectionAmount = preCollectionAmount;
    }
}
