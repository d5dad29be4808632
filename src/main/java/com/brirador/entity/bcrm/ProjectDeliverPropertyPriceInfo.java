/*
 * Holds one property-type price row for a project delivery. It carries the parent link
 * projectDeliverID, a property type code and name, fee standards, unit and area counts, service
 * fees, underground parking figures, a vacancy rate, and last-update and validity fields. It is a
 * mutable bean with private fields and plain getters and setters that store and return values
 * unchanged, so it computes no totals. ProjectDeliverInfo gathers these rows in its price list and
 * repeats most of the same figures at delivery level.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * 项目交付物业价格信息
 */
public class ProjectDeliverPropertyPriceInfo extends AbstractEntity implements Serializable {

    /**
     * Fixed at 1 as in ProjectDeliverInfo; changing it breaks deserialization of instances
     * serialized with the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Own row key, separate from projectDeliverID; only getID/setID reach it, unlike
     * ProjectDeliverInfo, which also has a getiD/setiD pair.
     */
    private Long iD;
    // 项目交付ID
    private Long projectDeliverID;
    // 物业类型
    private String propertyType;
    // 前期介入物业费标准(不含能耗)
    private BigDecimal prePropertyPrice1;
    // 前期介入物业费标准(含能耗)
    private BigDecimal prePropertyPrice2;
    // 前期介入物业费标准(按个数)
    private BigDecimal prePropertyPrice3;
    // 能耗费标准
    private BigDecimal energyPrice;
    // 可收费个数
    private BigDecimal serviceNum;
    // 接管户数
    private BigDecimal takeNum;
    // 接管面积
    private BigDecimal takeArea;
    // 入住户数
    private BigDecimal stayNum;
    // 计费面积
    private BigDecimal chargeArea;
    // 月服务费
    private BigDecimal monthServicePrice;
    // 年服务费
    private BigDecimal yearServicePrice;
    // 物业类型名称
    private String propertyTypeName;
    // 最后更新人ID
    private Long LastUpdateUserID;
    // 最后更新人name
    private String LastUpdateUserName;
    // 最后更新时间
    private Timestamp LastUpdateTime;
    // 是否生效
    private Integer IsValid;

    //地下停车数量
    private BigDecimal UndergroundParkingNum;
    //地下停车费用
    private BigDecimal UndergroundParkingFee;
    //空置费率
    private String vacancyFeeRate;


    /**
     * The parking count and fee are BigDecimal but vacancyFeeRate is a String, so the rate is
     * stored as text and any number format or percent sign passes through unchecked.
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

    public String getLastUpdateUserName() {
        return LastUpdateUserName;
    }

    public void setLastUpdateUserName(String lastUpdateUserName) {
        LastUpdateUserName = lastUpdateUserName;
    }

    /**
     * LastUpdateTime is a java.sql.Timestamp with no JSONField format, unlike the Date fields of
     * ProjectDeliverInfo, so it keeps the time of day; the getter returns the mutable Timestamp
     * itself.
     */
    public Timestamp getLastUpdateTime() {
        return LastUpdateTime;
    }

    public void setLastUpdateTime(Timestamp lastUpdateTime) {
        LastUpdateTime = lastUpdateTime;
    }

    /**
     * IsValid is a boxed Integer, so null means unset and unboxing it throws NullPointerException;
     * the class attaches no meaning to particular values.
     */
    public Integer getIsValid() {
        return IsValid;
    }

    public void setIsValid(Integer isValid) {
        IsValid = isValid;
    }

    public Long getID() {
        return iD;
    }

    public void setID(Long iD) {
        this.iD = iD;
    }

    public Long getProjectDeliverID() {
        return projectDeliverID;
    }

    /**
     * Stores the parent id as given; nothing here checks it against an existing
     * ProjectDeliverInfo, and a null is accepted.
     */
    public void setProjectDeliverID(Long projectDeliverID) {
        this.projectDeliverID = projectDeliverID;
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

    public BigDecimal getTakeNum() {
        return takeNum;
    }

    public void setTakeNum(BigDecimal takeNum) {
        this.takeNum = takeNum;
    }

    public BigDecimal getTakeArea() {
        return takeArea;
    }

    public void setTakeArea(BigDecimal takeArea) {
        this.takeArea = takeArea;
    }

    public BigDecimal getStayNum() {
        return stayNum;
    }

    public void setStayNum(BigDecimal stayNum) {
        this.stayNum = stayNum;
    }

    public BigDecimal getChargeArea() {
        return chargeArea;
    }

    public void setChargeArea(BigDecimal chargeArea) {
        this.chargeArea = chargeArea;
    }

    public BigDecimal getMonthServicePrice() {
        return monthServicePrice;
    }

    public void setMonthServicePrice(BigDecimal monthServicePrice) {
        this.monthServicePrice = monthServicePrice;
    }

    public BigDecimal getYearServicePrice() {
        return yearServicePrice;
    }

    public void setYearServicePrice(BigDecimal yearServicePrice) {
        this.yearServicePrice = yearServicePrice;
    }

    /**
     * propertyTypeName is stored beside propertyType, and the setters do not keep the two in step,
     * so changing the code leaves the name as it was.
     */
    public String getPropertyTypeName() {
        return propertyTypeName;
    }

    public void setPropertyTypeName(String propertyTypeName) {
        this.propertyTypeName = propertyTypeName;
    }
}
