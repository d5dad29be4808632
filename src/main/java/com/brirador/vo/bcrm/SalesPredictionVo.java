/*
 * Mutable holder for three BigDecimal amounts and a prediction list, exposed through plain getters
 * and setters with no checks.
 */
package com.brirador.vo.bcrm;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class SalesPredictionVo {


    private BigDecimal maxDealAmount;

    private BigDecimal maxPredicAmount;

    private BigDecimal targetAmount;

    /**
     * Each entry is a map of strings to strings, so any numbers inside arrive as text and must be
     * parsed by the reader; the class fixes no keys.
     */
    private List<Map<String,String>> prediction;

    public BigDecimal getMaxDealAmount() {
        return maxDealAmount;
    }

    public void setMaxDealAmount(BigDecimal maxDealAmount) {
        this.maxDealAmount = maxDealAmount;
    }

    public BigDecimal getMaxPredicAmount() {
        return maxPredicAmount;
    }

    public void setMaxPredicAmount(BigDecimal maxPredicAmount) {
        this.maxPredicAmount = maxPredicAmount;
    }

    public BigDecimal getTargetAmount() {
        return targetAmount;
    }

    public void setTargetAmount(BigDecimal targetAmount) {
        this.targetAmount = targetAmount;
    }

    public List<Map<String, String>> getPrediction() {
        return prediction;
    }

    public void setPrediction(List<Map<String, String>> prediction) {
        this.prediction = prediction;
    }
}
