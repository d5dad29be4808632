/*
 * Extends ChanceTrackWake with display names for the company, the reminder receiver, the reminder
 * cycle, the supplier type and the valid-date type, so a record can carry readable labels beside
 * its stored values.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ChanceTrackWake;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ChanceTrackWakeDto extends ChanceTrackWake {

    private static final long serialVersionUID = 1L;

    private String companyName;//本单位名称

    private String wakeUserName;//提醒接收方

    private String wakeDayTypeName;//提醒周期

    private String supplierTypeName;//供方类型名称

    private String validDateTypeName;//有效日期枚举名称

    public String getSupplierTypeName() {
        return supplierTypeName;
    }

    public void setSupplierTypeName(String supplierTypeName) {
        this.supplierTypeName = supplierTypeName;
    }

    public String getValidDateTypeName() {
        return validDateTypeName;
    }

    public void setValidDateTypeName(String validDateTypeName) {
        this.validDateTypeName = validDateTypeName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getWakeUserName() {
        return wakeUserName;
    }

    public void setWakeUserName(String wakeUserName) {
        this.wakeUserName = wakeUserName;
    }

    public String getWakeDayTypeName() {
        return wakeDayTypeName;
    }

    public void setWakeDayTypeName(String wakeDayTypeName) {
        this.wakeDayTypeName = wakeDayTypeName;
    }

    /**
     * HashCodeBuilder.reflectionHashCode reads every non-static, non-transient field by
     * reflection, inherited ones included, so any setter call changes the result. An instance held
     * in a hash-based collection should not be changed while it is there.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
