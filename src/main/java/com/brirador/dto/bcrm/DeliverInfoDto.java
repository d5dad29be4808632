package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** 
 * 业态数据实体类（交付信息）
 */
public class DeliverInfoDto implements Serializable {
	/**
	 * Fixed version ID, so that serialized forms stay compatible while this ID is left unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * -- 项目业态ID --
	 */
	private Long iD;
	
	/**
	 * -- 项目业态类型 --
	 */
    private String PropertyType;

	/**
	 * -- 交付标准 --
	 */
    private String DeliverStandard;

    /**
     * -- 交付日期 --
     */
    private Date DeliverDate;

    /**
     * -- 计费面积 --
     */
    private BigDecimal ChargeArea;
	
    /**
     * -- 接管面积 --
     */
    private BigDecimal takeArea;
    
    /**
     * -- 物业费单价 --
     */
    private BigDecimal PropertyPrice;
    
    /**
     * -- 地下机动车位数 --
     */
    private BigDecimal UndergroundParkingNum;
    
    /**
     * -- 地下车位管理费 --
     */
    private BigDecimal UndergroundParkingFee;

    /**
     * -- 接管户数 --
     */
    private BigDecimal takeNum;
    
    /**
     * -- 入住户数 --
     */
    private BigDecimal StayNum;

	/**
	 * @return iD
	 */
	public Long getiD() {
		// The accessor names follow the field name as written, so bean tools see the property as
		// "iD".
		return iD;
	}

	/**
	 * @param iD 要设置的 iD
	 */
	public void setiD(Long iD) {
		this.iD = iD;
	}

	/**
	 * @return propertyType
	 */
	public String getPropertyType() {
		return PropertyType;
	}

	/**
	 * @param propertyType 要设置的 propertyType
	 */
	public void setPropertyType(String propertyType) {
		// The field names start with a capital letter while the parameters do not, so this plain
		// assignment writes the field without needing "this.".
		PropertyType = propertyType;
	}

	/**
	 * @return deliverStandard
	 */
	public String getDeliverStandard() {
		return DeliverStandard;
	}

	/**
	 * @param deliverStandard 要设置的 deliverStandard
	 */
	public void setDeliverStandard(String deliverStandard) {
		DeliverStandard = deliverStandard;
	}

	/**
	 * @return deliverDate
	 */
	@JSONField(format = "yyyy-MM-dd")
	public Date getDeliverDate() {
		// The fastjson annotation formats only the date part, so the time of day is dropped when
		// this is serialized to JSON.
		return DeliverDate;
	}

	/**
	 * @param deliverDate 要设置的 deliverDate
	 */
	public void setDeliverDate(Date deliverDate) {
		// Stores the caller's Date reference as is, so if the caller later changes that Date, the
		// change shows up here.
		DeliverDate = deliverDate;
	}

	/**
	 * @return chargeArea
	 */
	public BigDecimal getChargeArea() {
		return ChargeArea;
	}

	/**
	 * @param chargeArea 要设置的 chargeArea
	 */
	public void setChargeArea(BigDecimal chargeArea) {
		ChargeArea = chargeArea;
	}

	/**
	 * @return takeArea
	 */
	public BigDecimal getTakeArea() {
		return takeArea;
	}

	/**
	 * @param takeArea 要设置的 takeArea
	 */
	public void setTakeArea(BigDecimal takeArea) {
		this.takeArea = takeArea;
	}

	/**
	 * @return propertyPrice
	 */
	public BigDecimal getPropertyPrice() {
		return PropertyPrice;
	}

	/**
	 * @param propertyPrice 要设置的 propertyPrice
	 */
	public void setPropertyPrice(BigDecimal propertyPrice) {
		PropertyPrice = propertyPrice;
	}

	/**
	 * @return undergroundParkingNum
	 */
	public BigDecimal getUndergroundParkingNum() {
		// This value counts spaces but is held as a BigDecimal, so callers may pass fractional
		// values; nothing here enforces a whole number.
		return UndergroundParkingNum;
	}

	/**
	 * @param undergroundParkingNum 要设置的 undergroundParkingNum
	 */
	public void setUndergroundParkingNum(BigDecimal undergroundParkingNum) {
		UndergroundParkingNum = undergroundParkingNum;
	}

	/**
	 * @return undergroundParkingFee
	 */
	public BigDecimal getUndergroundParkingFee() {
		return UndergroundParkingFee;
	}

	/**
	 * @param undergroundParkingFee 要设置的 undergroundParkingFee
	 */
	public void setUndergroundParkingFee(BigDecimal undergroundParkingFee) {
		UndergroundParkingFee = undergroundParkingFee;
	}

	/**
	 * @return takeNum
	 */
	public BigDecimal getTakeNum() {
		return takeNum;
	}

	/**
	 * @param takeNum 要设置的 takeNum
	 */
	public void setTakeNum(BigDecimal takeNum) {
		this.takeNum = takeNum;
	}

	/**
	 * @return stayNum
	 */
	public BigDecimal getStayNum() {
		return StayNum;
	}

	/**
	 * @param stayNum 要设置的 stayNum
	 */
	public void setStayNum(BigDecimal stayNum) {
		StayNum = stayNum;
	}
    
}
