/*
 * Holds one project's property pricing record: three early-stage property prices, energy and water
 * charges, a charge ratio, underground parking unit and monthly fee, a vacancy fee rate,
 * last-update audit fields and a validity flag, plus a few link keys. Every method is a plain
 * accessor with no validation or calculation, so relations between the prices are the caller's to
 * keep. Its update time is a java.sql.Timestamp with no fastjson format annotation, so its JSON
 * form follows the library's default rather than a fixed date pattern.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * @Desc    项目物业价格信息
 */
public class ProjectPropertyPriceInfo extends AbstractEntity implements Serializable {
    /**
     *  ID
     */
    private Long      iD;
    /**
     *  项目ID
     */
    private Long      projectID;
    /**
     *  物业类型
     */
    private String    propertyType;
    /**
     *  前期物业价格1
     */
    private BigDecimal    prePropertyPrice1;
    /**
     *  前期物业价格2
     */
    private BigDecimal    prePropertyPrice2;
    /**
     *  前期物业价格3
     */
    private BigDecimal    prePropertyPrice3;
    /**
     *  能耗价格
     */
    private BigDecimal    energyPrice;
    /**
     *  生活用水费收费标准
     */
    private BigDecimal serviceNum;
    /**
     *  收费比例
     */
    private BigDecimal chargeArea;
    /**
     *  地下停车费(单位)
     */
    private BigDecimal    UndergroundParkingNum;
    /**
     *  地下停车费(月费)
     */
    private BigDecimal    UndergroundParkingFee;
    /**
     *  空置费用比例
     */
    private String    vacancyFeeRate;
    /**
     *  最后更新人ID
     */
    private Long      LastUpdateUserID;
    /**
     *  最后更新人名称
     */
    private String    LastUpdateUserName;
    /**
     *  最后更新时间
     */
    private Timestamp LastUpdateTime;
    /**
     *  有效无效(1为有效,2为无效)
     */
    private Integer   IsValid;

    /**
     * A plain String beside propertyType; the class never fills it from propertyType, so whoever
     * loads the record must set it separately.
     */
    private String    propertyTypeText;

    /**
     * Wrapper Long, so null stands for no contract link; its accessors spell Id, not ID, so the
     * bean property name differs in case from the other keys.
     */
    private Long contractId;

    /**
     * Null until set; the class does not check it against projectID or any other key.
     */
    private Long projectDeliverPPID;

    public Long getProjectDeliverPPID() {
        return projectDeliverPPID;
    }

    public void setProjectDeliverPPID(Long projectDeliverPPID) {
        this.projectDeliverPPID = projectDeliverPPID;
    }

    public Long getID() {
        return iD;
    }

    /**
     * Writes the lower-case iD field; unlike ProjectOwnersCommitteeInfo, this class has no second
     * getiD and setiD pair.
     */
    public void setID(Long ID) {
        this.iD= ID;
    }

    public Long getProjectID() {
        return projectID;
    }

    public void setProjectID(Long projectID) {
        this.projectID = projectID;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public BigDecimal getPrePropertyPrice1() {
        return prePropertyPrice1;
    }

    public void setPrePropertyPrice1(BigDecimal prePropertyPrice1) {
        this.prePropertyPrice1 = prePropertyPrice1;
    }

    public BigDecimal getPrePropertyPrice2() {
        return prePropertyPrice2;
    }

    public void setPrePropertyPrice2(BigDecimal prePropertyPrice2) {
        this.prePropertyPrice2 = prePropertyPrice2;
    }

    public BigDecimal getPrePropertyPrice3() {
        return prePropertyPrice3;
    }

    public void setPrePropertyPrice3(BigDecimal prePropertyPrice3) {
        this.prePropertyPrice3 = prePropertyPrice3;
    }

    public BigDecimal getEnergyPrice() {
        return energyPrice;
    }

    public void setEnergyPrice(BigDecimal energyPrice) {
        this.energyPrice = energyPrice;
    }

    public BigDecimal getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(BigDecimal serviceNum) {
        this.serviceNum = serviceNum;
    }

    public BigDecimal getChargeArea() {
        return chargeArea;
    }

    public void setChargeArea(BigDecimal chargeArea) {
        this.chargeArea = chargeArea;
    }

    /**
     * The parking fields are capitalized, so the setter assigns without this; the parameter's
     * lower-case first letter keeps it from shadowing the field.
     */
    public BigDecimal getUndergroundParkingNum() {
        return UndergroundParkingNum;
    }

    public void setUndergroundParkingNum(BigDecimal undergroundParkingNum) {
        UndergroundParkingNum = undergroundParkingNum;
    }

    public BigDecimal getUndergroundParkingFee() {
        return UndergroundParkingFee;
    }

    public void setUndergroundParkingFee(BigDecimal undergroundParkingFee) {
        UndergroundParkingFee = undergroundParkingFee;
    }


    /**
     * A String, unlike the BigDecimal prices, so it may hold non-numeric text and must be parsed
     * before use in a calculation.
     */
    public String getVacancyFeeRate() {
        return vacancyFeeRate;
    }

    public void setVacancyFeeRate(String vacancyFeeRate) {
        this.vacancyFeeRate = vacancyFeeRate;
    }

    public Long getLastUpdateUserID() {
        return LastUpdateUserID;
    }

    public void setLastUpdateUserID(Long lastUpdateUserID) {
        LastUpdateUserID = lastUpdateUserID;
    }

    /**
     * Returns the stored Timestamp object itself, so changes the caller makes to it change this
     * bean's value.
     */
    public Timestamp getLastUpdateTime() {
        return LastUpdateTime;
    }

    public void setLastUpdateTime(Timestamp lastUpdateTime) {
        LastUpdateTime = lastUpdateTime;
    }

    /**
     * The field comment lists 1 and 2, but the setter does not reject other values or null.
     */
    public Integer getIsValid() {
        return IsValid;
    }

    public void setIsValid(Integer isValid) {
        IsValid = isValid;
    }

    public String getPropertyTypeText() {
        return propertyTypeText;
    }

    public void setPropertyTypeText(String propertyTypeText) {
        this.propertyTypeText = propertyTypeText;
    }

    public String getLastUpdateUserName() {
        return LastUpdateUserName;
    }

    public void setLastUpdateUserName(String lastUpdateUserName) {
        LastUpdateUserName = lastUpdateUserName;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }
}
