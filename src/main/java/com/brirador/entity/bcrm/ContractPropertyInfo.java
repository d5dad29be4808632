/*
 * Holds one property record tied to a contract: its type, building count, area, household count,
 * fees and remark, plus creator, updater and deletion audit values. @Data would generate
 * accessors, but every field already has a hand-written getter and setter, so Lombok adds none of
 * those and mainly contributes equals, hashCode and toString. callSuper = false keeps
 * AbstractEntity state out of equality and hashing. The property fields carry JAXB element and
 * attribute names and the date fields a fastjson format, so the same object carries its own XML
 * and JSON naming.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物业信息实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ContractPropertyInfo extends AbstractEntity implements Serializable {

    /**
     * Fixed version so Java serialization accepts instances written by earlier builds as long as
     * the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unlike the property fields below, id and contractId carry no XML names or JSON formats.
     */
    private Long id;
    /**
     * 合同ID
     */
    private Long contractId;
    /**
     * 物业类型
     */
    @XmlElement(name = "物业类型")
    @XmlAttribute(name = "ParamTypeID-10202045")
    private Integer propertyType;
    /**
     * 其他物业类型名称
     */
    @XmlElement(name = "其它物业类型")
    @XmlAttribute(name = "otherPropertyTypeName")
    private String otherPropertyTypeName;
    /**
     * 建筑数量
     */
    @XmlElement(name = "建筑数量")
    @XmlAttribute(name = "buildingNum")
    private Long buildingNum;
    /**
     * 面积
     */
    @XmlElement(name = "面积")
    @XmlAttribute(name = "buildingArea")
    private float buildingArea;
    /**
     * 户数
     */
    @XmlElement(name = "户数")
    @XmlAttribute(name = "households")
    private Long households;
    /**
     * 管理费
     */
    @XmlElement(name = "管理费")
    @XmlAttribute(name = "managementFee")
    private BigDecimal managementFee;
    /**
     * 月保费
     */
    @XmlElement(name = "月保费")
    @XmlAttribute(name = "monthlyPremium")
    private BigDecimal monthlyPremium;
    /**
     * Creator, updater and deleter values have no XML names; only their dates carry a JSON format.
     */
    private Long createUserId;
    private String createUserName;
    /**
     * fastjson writes and parses this Date as year-month-day hour:minute:second in 24-hour time
     * with no zone, so 2 PM appears as hour 14 and the JVM's time zone decides the wall-clock
     * value.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;
    private Long updateUserId;
    private String updateUserName;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;
    /**
     * delStatus is a boxed Integer, so null stays distinct from any status code; the codes
     * themselves are not defined here.
     */
    private Integer delStatus;
    private Long delUserId;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date delDateTime;
    /**
     * 备注
     */
    @XmlElement(name = "备注")
    @XmlAttribute(name = "remark")
    private String remark;

    public Long getId() {
        return this.id;
    }

    public Long getContractId() {
        return this.contractId;
    }

    public Integer getPropertyType() {
        return this.propertyType;
    }

    public String getOtherPropertyTypeName() {
        return this.otherPropertyTypeName;
    }

    public Long getBuildingNum() {
        return this.buildingNum;
    }

    /**
     * buildingArea is a primitive float, so an unset area reads 0.0 rather than null, and decimal
     * areas keep only float precision: 1234.56 is stored as the nearest float, not exactly.
     */
    public float getBuildingArea() {
        return this.buildingArea;
    }

    public Long getHouseholds() {
        return this.households;
    }

    /**
     * managementFee and monthlyPremium are BigDecimal, so amounts keep exact decimal digits,
     * unlike buildingArea.
     */
    public BigDecimal getManagementFee() {
        return this.managementFee;
    }

    public BigDecimal getMonthlyPremium() {
        return this.monthlyPremium;
    }

    public Long getCreateUserId() {
        return this.createUserId;
    }

    public String getCreateUserName() {
        return this.createUserName;
    }

    public Date getCreateDateTime() {
        return this.createDateTime;
    }

    public Long getUpdateUserId() {
        return this.updateUserId;
    }

    public String getUpdateUserName() {
        return this.updateUserName;
    }

    public Date getUpdateDateTime() {
        return this.updateDateTime;
    }

    public Integer getDelStatus() {
        return this.delStatus;
    }

    public Long getDelUserId() {
        return this.delUserId;
    }

    public Date getDelDateTime() {
        return this.delDateTime;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setPropertyType(Integer propertyType) {
        this.propertyType = propertyType;
    }

    public void setOtherPropertyTypeName(String otherPropertyTypeName) {
        this.otherPropertyTypeName = otherPropertyTypeName;
    }

    public void setBuildingNum(Long buildingNum) {
        this.buildingNum = buildingNum;
    }

    /**
     * The parameter is a primitive, so a caller passing a null Float gets a NullPointerException
     * from unboxing before this runs.
     */
    public void setBuildingArea(float buildingArea) {
        this.buildingArea = buildingArea;
    }

    public void setHouseholds(Long households) {
        this.households = households;
    }

    public void setManagementFee(BigDecimal managementFee) {
        this.managementFee = managementFee;
    }

    public void setMonthlyPremium(BigDecimal monthlyPremium) {
        this.monthlyPremium = monthlyPremium;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setCreateDateTime(Date createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setUpdateUserId(Long updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public void setUpdateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public void setDelStatus(Integer delStatus) {
        this.delStatus = delStatus;
    }

    public void setDelUserId(Long delUserId) {
        this.delUserId = delUserId;
    }

    public void setDelDateTime(Date delDateTime) {
        this.delDateTime = delDateTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
