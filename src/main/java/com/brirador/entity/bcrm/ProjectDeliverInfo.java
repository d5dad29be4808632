/*
 * Holds one project delivery ledger record as a mutable bean. It carries contract, customer and
 * project ids, delivery dates and coded status values, take-over and charging figures, fee
 * standards, and the check, delete, update and create audit fields, plus a list of
 * ProjectDeliverPropertyPriceInfo rows. Most business fields are public and also have
 * getter/setter pairs, so direct field access and accessor calls read and write the same storage,
 * while the audit user, time and remark fields are private. The class computes nothing: each
 * accessor returns or stores the value as given, including references to mutable Date and List
 * objects. The annotations only attach a yyyy-MM-dd fastjson format to dates, and XML element and
 * attribute names.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * 项目交付台账主表
 */
public class ProjectDeliverInfo extends AbstractEntity implements Serializable {

    /**
     * Fixed at 1 so Java serialization accepts streams written before compatible field changes;
     * changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Record key, private and reached through two accessor pairs, getID/setID and getiD/setiD;
     * java.beans introspection sees them as two properties, ID and iD, although both read and
     * write this one field.
     */
    private Long iD;

    // 合同编号
    @XmlElement(name = "合同名称")
    @XmlAttribute(name = "contractID")
    public Long contractID;
    // 客户名称
    @XmlElement(name = "客户名称")
    @XmlAttribute(name = "customerID")
    public Long customerID;
    // 项目名称
    @XmlElement(name = "项目名称")
    @XmlAttribute(name = "projectID")
    public Long projectID;
    // 交付标题
    @XmlElement(name = "交付标题")
    public String deliverName;
    // 交付日期
    @XmlElement(name = "交付日期")
    @JSONField(format="yyyy-MM-dd")
    public Date deliverDate;
    // 接管户数
    @XmlElement(name = "接管户数")
    public BigDecimal takeNum;
    // 接管面积
    @XmlElement(name = "接管面积")
    public BigDecimal takeArea;
    // 入住户数
    @XmlElement(name = "入住户数")
    public BigDecimal stayNum;
    // 计费面积
    @XmlElement(name = "计费面积")
    public BigDecimal chargeArea;
    // 物业费标准(不含能耗)
    @XmlElement(name = "物业费标准(不含能耗)")
    public BigDecimal prePropertyPrice1;
    // 物业费标准(含能耗)
    @XmlElement(name = "物业费标准(含能耗)")
    public BigDecimal prePropertyPrice2;
    // 物业费标准(按个数)
    @XmlElement(name = "物业费标准(按个数)")
    public BigDecimal prePropertyPrice3;
    // 能耗费标准
    @XmlElement(name = "能耗费标准")
    public BigDecimal energyPrice;
    // 可收费个数
    @XmlElement(name = "可收费个数")
    public BigDecimal serviceNum;
    // 月服务费
    @XmlElement(name = "月服务费")
    public BigDecimal monthServicePrice;
    // 年服务费
    @XmlElement(name = "年服务费")
    public BigDecimal yearServicePrice;
    // 补贴费
    @XmlElement(name = "补贴费")
    public BigDecimal subsidyPrice;
    // 介入费
    @XmlElement(name = "介入费")
    public BigDecimal intervenePrice;
    // 开办费
    @XmlElement(name = "开办费")
    public BigDecimal offerPrice;
    // 补贴费期限
    @XmlElement(name = "补贴费期限")
    public String subsidyNum;
    // 交付状态
    @XmlElement(name = "交付状态")
    @XmlAttribute(name = "ParamTypeID-35051701")
    public String deliverStatus;
    // 交付次数(ParamTypeID-35051702)
    @XmlElement(name = "交付次数")
    @XmlAttribute(name = "ParamTypeID-35051702")
    public String deliverType;
    // 交付标准-ParamTypeID-35051703
    @XmlElement(name = "交付标准")
    @XmlAttribute(name = "ParamTypeID-35051703")
    public String deliverStandard;
    // 物业类型 ParamTypeID-35051104
    @XmlElement(name = "物业类型")
    @XmlAttribute(name = "ParamTypeID-35051104")
    public String propertyType;
    // 备注
    @XmlElement(name = "备注")
    public String remark;

    // 审核状态
    @XmlElement(name = "审核状态")
    public Integer checkStatus;
    // 审核人ID
    private Long checkUserID;
    // 审核人name
    private String checkUserName;
    // 审核时间
    @JSONField(format="yyyy-MM-dd")
    private Date checkDateTime;
    // 审核备注
    private String checkRemark;
    // 状态
    @XmlElement(name = "状态")
    public Integer delStatus;
    // 删除人ID
    private Long deleteUserID;
    // 删除人name
    private String deleteUserName;
    // 删除时间
    @JSONField(format="yyyy-MM-dd")
    private Date deleteDateTime;
    // 更新人ID
    @JSONField(format="yyyy-MM-dd")
    private Long updateUserID;
    // 更新人name
    @JSONField(format="yyyy-MM-dd")
    private String updateUserName;
    // 更新时间
    @JSONField(format="yyyy-MM-dd")
    private Date updateDateTime;
    // 创建人ID
    private Long createUserID;
    // 创建人name
    private String createUserName;
    // 创建时间
    @JSONField(format="yyyy-MM-dd")
    private Date createDateTime;

    // 前期计划介入时间
    @XmlElement(name = "前期计划介入时间")
    @JSONField(format="yyyy-MM-dd")
    public Date prePlanDateTime;
    // 前期实际介入时间时间
    @XmlElement(name = "前期实际介入时间时间")
    @JSONField(format="yyyy-MM-dd")
    public Date preActualDateTime;
    // 交付阶段
    @XmlElement(name = "交付阶段")
    @XmlAttribute(name = "ParamTypeID-35051705")
    public String deliverStage;
    /**
     * Unlike contractID, customerID and projectID, this id is a String, and its XmlAttribute name
     * is departmentID rather than the field's own name; the capitalised field is matched by
     * getManageCompanyID/setManageCompanyID.
     */
    @XmlElement(name = "所属管理处")
    @XmlAttribute(name = "departmentID")
    public String ManageCompanyID;
    // 交付文件
    private String deliverFile;
    // 项目交付物业价格列表
    private List<ProjectDeliverPropertyPriceInfo> projectDeliverPropertyPriceInfos;
    //月度检查
    private String monthCheck;
    //是否单一业主
    @XmlElement(name = "是否单一业主")
    @XmlAttribute(name = "ParamTypeID-35051709")
    public String IsSignOwner;
    // 删除id
    private List<Long> delPids;

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes ids changes
     * this entity's list; the result is null when setDelPids was never called.
     */
    public List<Long> getDelPids() {
        return delPids;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list stay visible here; passing
     * null clears it.
     */
    public void setDelPids(List<Long> delPids) {
        this.delPids = delPids;
    }

    /**
     * Same value as getiD(): both read the single iD field, so a value set through setiD is
     * returned here and the other way round.
     */
    public Long getID() {
        return iD;
    }

    public void setID(Long iD) {
        this.iD = iD;
    }

    public Long getContractID() {
        return contractID;
    }

    /**
     * contractID is public, so code may also assign the field directly; both routes store into the
     * same field and this setter adds no check, so null is accepted.
     */
    public void setContractID(Long contractID) {
        this.contractID = contractID;
    }

    public Long getCustomerID() {
        return customerID;
    }

    /**
     * Returns the stored java.util.Date reference; Date is mutable, so calling setTime on the
     * result also changes this record. Every Date getter in the class behaves the same way.
     */
    public Date getPrePlanDateTime() {
        return prePlanDateTime;
    }

    public void setPrePlanDateTime(Date prePlanDateTime) {
        this.prePlanDateTime = prePlanDateTime;
    }

    public Date getPreActualDateTime() {
        return preActualDateTime;
    }

    public void setPreActualDateTime(Date preActualDateTime) {
        this.preActualDateTime = preActualDateTime;
    }

    /**
     * deliverStage holds a String code keyed by XmlAttribute ParamTypeID-35051705, while
     * ProjectDeliverStageChange stores its before and after stages as Integer values, so moving a
     * stage between the two needs a conversion.
     */
    public String getDeliverStage() {
        return deliverStage;
    }

    public void setDeliverStage(String deliverStage) {
        this.deliverStage = deliverStage;
    }

    public void setCustomerID(Long customerID) {
        this.customerID = customerID;
    }

    public Long getProjectID() {
        return projectID;
    }

    public void setProjectID(Long projectID) {
        this.projectID = projectID;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    /**
     * fastjson writes deliverDate as yyyy-MM-dd, so the time of day held in the Date is dropped
     * from the JSON text; a value at 18:45 prints only its day, and parsing that text back gives
     * midnight of that day.
     */
    public Date getDeliverDate() {
        return deliverDate;
    }

    public void setDeliverDate(Date deliverDate) {
        this.deliverDate = deliverDate;
    }

    /**
     * BigDecimal keeps exact decimal figures, but equals also compares scale: 10.0 and 10.00 are
     * not equal while compareTo returns 0, so compare these counts and amounts with compareTo.
     */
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

    /**
     * Per the field comments, the three fee standards are kept apart: price1 excludes energy,
     * price2 includes it and price3 is per unit. ProjectDeliverPropertyPriceInfo carries the same
     * three fields on each row.
     */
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

    /**
     * Month and year service fees are stored independently; nothing in this class derives
     * yearServicePrice from monthServicePrice, so updating one leaves the other as it was.
     */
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

    public BigDecimal getSubsidyPrice() {
        return subsidyPrice;
    }

    public void setSubsidyPrice(BigDecimal subsidyPrice) {
        this.subsidyPrice = subsidyPrice;
    }

    public BigDecimal getIntervenePrice() {
        return intervenePrice;
    }

    public void setIntervenePrice(BigDecimal intervenePrice) {
        this.intervenePrice = intervenePrice;
    }

    public BigDecimal getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(BigDecimal offerPrice) {
        this.offerPrice = offerPrice;
    }

    /**
     * subsidyNum is a String, unlike the BigDecimal fee fields, so no numeric form is enforced;
     * the setter stores any string, including empty or null.
     */
    public String getSubsidyNum() {
        return subsidyNum;
    }

    public void setSubsidyNum(String subsidyNum) {
        this.subsidyNum = subsidyNum;
    }

    /**
     * deliverStatus, deliverType, deliverStandard and propertyType each hold a code as a String,
     * named through XmlAttribute with a ParamTypeID key; this class does not check the code
     * against any list of allowed values.
     */
    public String getDeliverStatus() {
        return deliverStatus;
    }

    public void setDeliverStatus(String deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    public String getDeliverStandard() {
        return deliverStandard;
    }

    public void setDeliverStandard(String deliverStandard) {
        this.deliverStandard = deliverStandard;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * checkStatus and delStatus are boxed Integer, so null means unset; auto-unboxing a null, as
     * in a comparison with an int, throws NullPointerException.
     */
    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Long getCheckUserID() {
        return checkUserID;
    }

    public void setCheckUserID(Long checkUserID) {
        this.checkUserID = checkUserID;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public Date getCheckDateTime() {
        return checkDateTime;
    }

    public void setCheckDateTime(Date checkDateTime) {
        this.checkDateTime = checkDateTime;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public Integer getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(Integer delStatus) {
        this.delStatus = delStatus;
    }

    public Long getDeleteUserID() {
        return deleteUserID;
    }

    public void setDeleteUserID(Long deleteUserID) {
        this.deleteUserID = deleteUserID;
    }

    public String getDeleteUserName() {
        return deleteUserName;
    }

    public void setDeleteUserName(String deleteUserName) {
        this.deleteUserName = deleteUserName;
    }

    public Date getDeleteDateTime() {
        return deleteDateTime;
    }

    public void setDeleteDateTime(Date deleteDateTime) {
        this.deleteDateTime = deleteDateTime;
    }

    public Long getUpdateUserID() {
        return updateUserID;
    }

    public void setUpdateUserID(Long updateUserID) {
        this.updateUserID = updateUserID;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public Long getCreateUserID() {
        return createUserID;
    }

    public void setCreateUserID(Long createUserID) {
        this.createUserID = createUserID;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public Date getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(Date createDateTime) {
        this.createDateTime = createDateTime;
    }

    /**
     * Returns the held list of price rows as is, or null unless
     * setProjectDeliverPropertyPriceInfos was called. Each row has its own projectDeliverID, which
     * this class never fills from iD.
     */
    public List<ProjectDeliverPropertyPriceInfo> getProjectDeliverPropertyPriceInfos() {
        return projectDeliverPropertyPriceInfos;
    }

    /**
     * Stores the list reference without copying or validating the rows, so rows with null fields
     * or repeated propertyType values are kept as given.
     */
    public void setProjectDeliverPropertyPriceInfos(
            List<ProjectDeliverPropertyPriceInfo> projectDeliverPropertyPriceInfos) {
        this.projectDeliverPropertyPriceInfos = projectDeliverPropertyPriceInfos;
    }

    public String getManageCompanyID() {
        return ManageCompanyID;
    }

    /**
     * The parameter is the lowercase manageCompanyID, so the bare assignment targets the
     * capitalised field ManageCompanyID without needing this; giving the parameter the field's
     * exact name would turn the assignment into a self-assignment of the parameter.
     */
    public void setManageCompanyID(String manageCompanyID) {
        ManageCompanyID = manageCompanyID;
    }

    /**
     * Second accessor for iD, see getID; both pairs must keep pointing at the same field or the ID
     * and iD properties would diverge.
     */
    public Long getiD() {
        return iD;
    }

    public void setiD(Long iD) {
        this.iD = iD;
    }

    public String getDeliverFile() {
        return deliverFile;
    }

    public void setDeliverFile(String deliverFile) {
        this.deliverFile = deliverFile;
    }

    public String getMonthCheck() {
        return monthCheck;
    }

    public void setMonthCheck(String monthCheck) {
        this.monthCheck = monthCheck;
    }

    public String getIsSignOwner() {
        return IsSignOwner;
    }

    /**
     * Same pattern as setManageCompanyID: the parameter isSignOwner differs from the field
     * IsSignOwner only in case, so the plain assignment writes the field.
     */
    public void setIsSignOwner(String isSignOwner) {
        IsSignOwner = isSignOwner;
    }
}
