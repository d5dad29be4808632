/*
 * Carries a property-management fee row. It extends the property price entity with text values for
 * company, project, property type, delivery date, monthly and yearly fee, two subsidy fields, the
 * parking fee standard and a remark. All fields are Strings, so numbers and dates come
 * pre-formatted. No arithmetic here links the monthly fee to the yearly fee.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectPropertyPriceInfo;

public class ProjectProjectInfoReturnDtoWY extends ProjectPropertyPriceInfo {
    private String CompanyName;//主体公司
    private String ProjectName;//项目名称
    private String PropertyTypeName;  // 物业类型
    private String DeliverDate;  //交付日期
    private String MonthServicePriceWY;  //物管费单价
    /**
     * Stored independently of MonthServicePriceWY; nothing here derives one from the other, so a
     * caller must set both.
     */
    private String YearServicePriceWY;  //年物管费（元）
    private String subsidyPrice;  //补贴时长
    private String subsidyNum;  //补贴单价
    private String FeeStandard;  //停车场收费标准
    private String remark;  //备注

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        // Capitalised fields differ from their parameters, so these setters assign without this.
        CompanyName = companyName;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getPropertyTypeName() {
        return PropertyTypeName;
    }

    public void setPropertyTypeName(String propertyTypeName) {
        PropertyTypeName = propertyTypeName;
    }

    public String getDeliverDate() {
        return DeliverDate;
    }

    public void setDeliverDate(String deliverDate) {
        // The delivery date is text and is never parsed in this class.
        DeliverDate = deliverDate;
    }

    public String getMonthServicePriceWY() {
        return MonthServicePriceWY;
    }

    public void setMonthServicePriceWY(String monthServicePriceWY) {
        MonthServicePriceWY = monthServicePriceWY;
    }

    public String getYearServicePriceWY() {
        return YearServicePriceWY;
    }

    public void setYearServicePriceWY(String yearServicePriceWY) {
        YearServicePriceWY = yearServicePriceWY;
    }

    public String getSubsidyPrice() {
        return subsidyPrice;
    }

    public void setSubsidyPrice(String subsidyPrice) {
        this.subsidyPrice = subsidyPrice;
    }

    public String getSubsidyNum() {
        return subsidyNum;
    }

    public void setSubsidyNum(String subsidyNum) {
        // Both subsidy values are plain Strings, so any unit or number format is set by whoever
        // fills them.
        this.subsidyNum = subsidyNum;
    }

    public String getFeeStandard() {
        return FeeStandard;
    }

    public void setFeeStandard(String feeStandard) {
        FeeStandard = feeStandard;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        // remark shares its parameter's exact name, so this is required here, unlike the
        // capitalised fields.
        this.remark = remark;
    }
}
