/*
 * Holds one price record of a contract: a property type, three prePropertyPrice amounts, an energy
 * price, a serviceNum, a price type and the date the price takes effect. It is a plain bean with
 * hand-written accessors and no Lombok, so equality comes from AbstractEntity or Object. Unlike
 * ContractPropertyInfo, propertyType here is a String rather than an Integer.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 合同价格信息
 *
 */
public class ContractPropertyPriceInfo extends AbstractEntity implements Serializable {

    /**
     * Fixed serialization version, as in ContractPropertyInfo.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With getID and setID, JavaBeans introspection names this property ID, because a name whose
     * first two letters are capitals keeps its case.
     */
    private Long iD;

    private Long contractID;

    /**
     * 物业类型
     */
    private String propertyType;

    /**
     * All amounts are BigDecimal and may be null; nothing here checks their sign or scale.
     */
    private BigDecimal prePropertyPrice1;

    private BigDecimal prePropertyPrice2;

    private BigDecimal prePropertyPrice3;

    private BigDecimal energyPrice;

    private BigDecimal serviceNum;

    /**
     * 价格类型
     */
    private String propertyPriceType;

    /**
     * 生效时间
     */
    private Date changeDate;

    public String getPropertyPriceType() {
        return propertyPriceType;
    }

    public void setPropertyPriceType(String propertyPriceType) {
        this.propertyPriceType = propertyPriceType;
    }

    /**
     * changeDate has no JSON format annotation, so its serialised form follows the serializer's
     * default Date handling.
     */
    public Date getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(Date changeDate) {
        this.changeDate = changeDate;
    }

    public Long getID() {
        return iD;
    }

    public void setID(Long iD) {
        this.iD = iD;
    }

    /**
     * Getter is getContractId and pairs with setContractId, so bean tools that pair accessors by
     * property name read and write the same contractId property; setContractID also stays
     * available for callers that bind contractID.
     */
    public Long getContractId() {
        return contractID;
    }

    public void setContractId(Long contractId) {
        this.contractID = contractId;
    }

    /**
     * Writes the same field as setContractId; the contractID property has a setter but no getter,
     * so introspection sees it as write-only.
     */
    public void setContractID(Long contractID) {
        this.contractID = contractID;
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
}
