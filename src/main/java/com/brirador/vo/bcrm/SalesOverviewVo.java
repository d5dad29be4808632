/*
 * Mutable holder pairing cur and pre figures: a BigDecimal amount total and an Integer count total
 * for each, plus a list of string-keyed maps beside each total. Nothing ties the totals to the
 * lists, so a total need not equal the sum of its list; whatever fills this object decides both.
 */
package com.brirador.vo.bcrm;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class SalesOverviewVo {


    private BigDecimal curTotalAmount;

    private BigDecimal preTotalAmount;

    private Integer curTotal;

    private Integer preTotal;

    /**
     * Map keys are free strings; this class enforces no key set, order or size, and an unset list
     * is null, not empty.
     */
    private List<Map<String,BigDecimal>> curAmountList;

    private List<Map<String,BigDecimal>> preAmountList;

    private List<Map<String,Integer>> curTotalList;

    private List<Map<String,Integer>> preTotalList;


    public BigDecimal getCurTotalAmount() {
        return curTotalAmount;
    }

    public void setCurTotalAmount(BigDecimal curTotalAmount) {
        this.curTotalAmount = curTotalAmount;
    }

    public BigDecimal getPreTotalAmount() {
        return preTotalAmount;
    }

    public void setPreTotalAmount(BigDecimal preTotalAmount) {
        this.preTotalAmount = preTotalAmount;
    }

    public Integer getCurTotal() {
        return curTotal;
    }

    public void setCurTotal(Integer curTotal) {
        this.curTotal = curTotal;
    }

    public Integer getPreTotal() {
        return preTotal;
    }

    public void setPreTotal(Integer preTotal) {
        this.preTotal = preTotal;
    }

    public List<Map<String, BigDecimal>> getCurAmountList() {
        return curAmountList;
    }

    /**
     * List setters keep the caller's reference without copying, so later changes to that list show
     * through the getter.
     */
    public void setCurAmountList(List<Map<String, BigDecimal>> curAmountList) {
        this.curAmountList = curAmountList;
    }

    public List<Map<String, BigDecimal>> getPreAmountList() {
        return preAmountList;
    }

    public void setPreAmountList(List<Map<String, BigDecimal>> preAmountList) {
        this.preAmountList = preAmountList;
    }

    public List<Map<String, Integer>> getCurTotalList() {
        return curTotalList;
    }

    public void setCurTotalList(List<Map<String, Integer>> curTotalList) {
        this.curTotalList = curTotalList;
    }

    public List<Map<String, Integer>> getPreTotalList() {
        return preTotalList;
    }

    public void setPreTotalList(List<Map<String, Integer>> preTotalList) {
        this.preTotalList = preTotalList;
    }
}
