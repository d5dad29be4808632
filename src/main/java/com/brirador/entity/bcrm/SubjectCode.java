/*
 * Holds one subject code record as a mutable bean of eleven private fields, each exposed through a
 * getter and setter that do no checks. The parent link is kept as plain strings, the parent's code
 * and name, next to a layer number rather than as an object reference, so nothing in this class
 * keeps those values in step with the parent record.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;

public class SubjectCode extends AbstractEntity implements Serializable {
    /**
     * Fixed at 1 so serialized instances stay readable after recompiling, as long as the field set
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;


    private Long iD;//主键id
    private Integer layer;//层级
    private String fatherCode;//父级编码
    private String subjectTypeCode;//科目类型：资产、负债、成本、损益、共同
    private String subjectName;//科目名称
    private String subjectCode;//科目代码
    /**
     * BigDecimal keeps the rate exact; compare rates with compareTo rather than equals when scales
     * may differ, since 0.1 and 0.10 are unequal under equals.
     */
    private BigDecimal taxRate;//税率
    private String remark;//科目备注
    private Integer orderID;
    private String contain;
    private String fatherName;//父级名称

    public Integer getOrderID() {
        return orderID;
    }

    public void setOrderID(Integer orderID) {
        this.orderID = orderID;
    }

    public String getContain() {
        return contain;
    }

    public void setContain(String contain) {
        this.contain = contain;
    }


    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public Integer getLayer() {
        return layer;
    }

    public void setLayer(Integer layer) {
        this.layer = layer;
    }

    public Long getID() {
        return iD;
    }

    public void setID(Long iD) {
        this.iD = iD;
    }


    public String getFatherCode() {
        return fatherCode;
    }

    public void setFatherCode(String fatherCode) {
        this.fatherCode = fatherCode;
    }

    public String getSubjectTypeCode() {
        return subjectTypeCode;
    }

    public void setSubjectTypeCode(String subjectTypeCode) {
        this.subjectTypeCode = subjectTypeCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
