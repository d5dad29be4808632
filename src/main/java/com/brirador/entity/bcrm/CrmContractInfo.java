/*
 * Holds one contract record whose fields are all public and are also reachable through
 * hand-written getters and setters. Each field except ID carries a JAXB @XmlElement with a Chinese
 * element name. Every field except ID and the four dates also carries an @XmlAttribute with an
 * English name. The dates, startDate, endDate, contractSignDate and vRealTime, instead use
 * fastjson's yyyy-MM-dd format, which drops the time of day in JSON. Amounts and areas are
 * BigDecimal, while every other value, including the ones whose names end in ID, is a String.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.annotation.UpdateLog;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * 合同
 */
@UpdateLog(value = "bcrm_contract")
public class CrmContractInfo extends AbstractEntity implements Serializable {

    /**
     * Public constant that fixes the serial version, so Java serialization does not compute one
     * from the class shape.
     */
    public static final long serialVersionUID = 1L;
    /**
     * 编号
     */
    public Long ID;

    /**
     * 合同种类
     */
    @XmlElement(name = "合同种类")
    @XmlAttribute(name = "contractKind")
    public String contractKind;

    /**
     * 合同编号
     */
    @XmlElement(name = "合同编号")
    @XmlAttribute(name = "contractNo")
    public String contractNO;

    /**
     * 合同名称
     */
    @XmlElement(name = "合同名称")
    @XmlAttribute(name = "contractName")
    public String Name;

    /**
     * 乙方单位
     */
    @XmlElement(name = "乙方单位")
    @XmlAttribute(name = "legalUnitName")
    public String partyBUnit;

    /**
     * 机会名称
     */
    @XmlElement(name = "机会名称")
    @XmlAttribute(name = "chanceName")
    public String opportunityID;

    /**
     * 项目名称
     */
    @XmlElement(name = "项目名称")
    @XmlAttribute(name = "projectName")
    public String projectID;

    /**
     * 客户名称
     */
    @XmlElement(name = "客户名称")
    @XmlAttribute(name = "customerName")
    public String accountID;

    /**
     * 合同丙方
     */
    @XmlElement(name = "合同丙方")
    @XmlAttribute(name = "contractPartC")
    public String partyC;

    /**
     * 所属公司
     */
    @XmlElement(name = "所属公司")
    @XmlAttribute(name = "companyID")
    public String belongCompany;

    /**
     * 入账部门
     */
    @XmlElement(name = "入账部门")
    @XmlAttribute(name = "billDepName")
    public String Indepartment;

    /**
     * 签约人
     */
    @XmlElement(name = "签约人")
    @XmlAttribute(name = "signAUserID")
    public String Signatory;

    /**
     * 负责人
     */
    @XmlElement(name = "负责人")
    @XmlAttribute(name = "managerAUserID")
    public String Owner;

    /**
     * 客户签约人
     */
    @XmlElement(name = "客户签约人")
    @XmlAttribute(name = "contractBPers")
    public String Cussignatory;

    /**
     * 签约方式
     */
    @XmlElement(name = "签约方式")
    @XmlAttribute(name = "contractMode")
    public String signMethod;

    /**
     * 补充合同
     */
    @XmlElement(name = "补充合同")
    @XmlAttribute(name = "supplementalContract")
    public String addContract;

    /**
     * 是否有效合同
     */
    @XmlElement(name = "是否有效合同")
    @XmlAttribute(name = "validContractName")
    public String isValid;

    /**
     * 是否至业委会成立
     */
    @XmlElement(name = "是否至业委会成立")
    @XmlAttribute(name = "authorityBuildName")
    public String isCommitteeOpen;

    /**
     * 开始日期
     */
    @XmlElement(name = "开始日期")
    @JSONField(format = "yyyy-MM-dd")
    public Date startDate;

    /**
     * 结束日期
     */
    @XmlElement(name = "结束日期")
    @JSONField(format = "yyyy-MM-dd")
    public Date endDate;

    /**
     * 合同总金额
     */
    @XmlElement(name = "合同总金额")
    @XmlAttribute(name = "contractFee")
    public BigDecimal totalAmount;

    /**
     * 合同面积
     */
    @XmlElement(name = "合同面积")
    @XmlAttribute(name = "contractArea")
    public BigDecimal Consquare;

    /**
     * 签约日期
     */
    @XmlElement(name = "签约日期")
    @JSONField(format = "yyyy-MM-dd")
    public Date contractSignDate;

    /**
     * 合同类型
     */
    @XmlElement(name = "合同类型")
    @XmlAttribute(name = "contractType")
    public String contractType;

    /**
     * 合同性质
     */
    @XmlElement(name = "合同性质")
    @XmlAttribute(name = "contractNature")
    public String contractProperty;

    /**
     * 合同属性
     */
    @XmlElement(name = "合同属性")
    @XmlAttribute(name = "contractAttr")
    public String conAttribute;

    /**
     * 合同总酬金
     */
    @XmlElement(name = "合同总酬金")
    @XmlAttribute(name = "contractTotalFee")
    public BigDecimal rewardMoney;

    /**
     * 虚拟转正时间
     */
    @XmlElement(name = "虚拟转正时间")
    @JSONField(format = "yyyy-MM-dd")
    public Date vRealTime;

    /**
     * 合同状态
     */
    @XmlElement(name = "合同状态")
    @XmlAttribute(name = "contractState")
    public String Status;

    /**
     * 考核面积
     */
    @XmlElement(name = "考核面积")
    @XmlAttribute(name = "examineArea")
    public BigDecimal testSquare;

    /**
     * 备注
     */
    @XmlElement(name = "备注")
    @XmlAttribute(name = "remark")
    public String Note;

    /**
     * 合同内容
     */
    @XmlElement(name = "合同内容")
    @XmlAttribute(name = "contractInfo")
    public String Content;

    //-----------------------------------------Getter/Setter-------------------------------------//
    public Long getID() {
        // ID is the only field with no XML annotation, so it has no XML element or attribute name.
        return ID;
    }

    public void setID(Long iD) {
        // The parameter is named iD so that the plain assignment reaches the field ID without
        // needing this.
        ID = iD;
    }

    public String getContractKind() {
        return contractKind;
    }

    public void setContractKind(String contractKind) {
        this.contractKind = contractKind;
    }

    public String getContractNO() {
        // The XML attribute for this field is contractNo, with a lowercase o, while the Java field
        // name ends in NO.
        return contractNO;
    }

    public void setContractNO(String contractNO) {
        this.contractNO = contractNO;
    }

    public String getName() {
        // The field Name maps to the XML attribute contractName; renaming the field leaves its XML
        // names unchanged.
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPartyBUnit() {
        return partyBUnit;
    }

    public void setPartyBUnit(String partyBUnit) {
        this.partyBUnit = partyBUnit;
    }

    public String getOpportunityID() {
        // opportunityID is a String mapped to the XML attribute chanceName, not a numeric key.
        return opportunityID;
    }

    public void setOpportunityID(String opportunityID) {
        this.opportunityID = opportunityID;
    }

    public String getProjectID() {
        // projectID is likewise a String, mapped to the XML attribute projectName.
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public String getAccountID() {
        // accountID is a String mapped to the XML attribute customerName.
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getPartyC() {
        return partyC;
    }

    public void setPartyC(String partyC) {
        this.partyC = partyC;
    }

    public String getBelongCompany() {
        // belongCompany maps to the XML attribute companyID, while its element name is 所属公司.
        return belongCompany;
    }

    public void setBelongCompany(String belongCompany) {
        this.belongCompany = belongCompany;
    }

    public String getIndepartment() {
        return Indepartment;
    }

    public void setIndepartment(String indepartment) {
        Indepartment = indepartment;
    }

    public String getSignatory() {
        // Signatory maps to signAUserID and Owner maps to managerAUserID, and both are stored as
        // text.
        return Signatory;
    }

    public void setSignatory(String signatory) {
        Signatory = signatory;
    }

    public String getOwner() {
        return Owner;
    }

    public void setOwner(String owner) {
        Owner = owner;
    }

    public String getCussignatory() {
        return Cussignatory;
    }

    public void setCussignatory(String cussignatory) {
        Cussignatory = cussignatory;
    }

    public String getSignMethod() {
        return signMethod;
    }

    public void setSignMethod(String signMethod) {
        this.signMethod = signMethod;
    }

    public String getAddContract() {
        return addContract;
    }

    public void setAddContract(String addContract) {
        this.addContract = addContract;
    }

    public String getIsValid() {
        // isValid is a String mapped to validContractName, so it holds text rather than a boolean,
        // and callers must compare strings.
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getIsCommitteeOpen() {
        return isCommitteeOpen;
    }

    public void setIsCommitteeOpen(String isCommitteeOpen) {
        this.isCommitteeOpen = isCommitteeOpen;
    }

    public Date getStartDate() {
        // startDate has no @XmlAttribute, and any time of day set here is not written to JSON
        // because of the yyyy-MM-dd format.
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        // endDate uses the same format, and nothing in this class checks that it falls on or after
        // startDate.
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public BigDecimal getTotalAmount() {
        // Because totalAmount is a BigDecimal, the amount keeps its exact decimal scale. Compare
        // values with compareTo, since equals also compares scale, so 1.0 and 1.00 are not equal.
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getConsquare() {
        return Consquare;
    }

    public void setConsquare(BigDecimal consquare) {
        Consquare = consquare;
    }

    public Date getContractSignDate() {
        return contractSignDate;
    }

    public void setContractSignDate(Date contractSignDate) {
        this.contractSignDate = contractSignDate;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getContractProperty() {
        return contractProperty;
    }

    public void setContractProperty(String contractProperty) {
        this.contractProperty = contractProperty;
    }

    public String getConAttribute() {
        return conAttribute;
    }

    public void setConAttribute(String conAttribute) {
        this.conAttribute = conAttribute;
    }

    public BigDecimal getRewardMoney() {
        // rewardMoney is separate from totalAmount, and no code here derives one from the other.
        return rewardMoney;
    }

    public void setRewardMoney(BigDecimal rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public Date getvRealTime() {
        // With a lowercase v after get and set, bean introspection reads this pair as the property
        // vRealTime.
        return vRealTime;
    }

    public void setvRealTime(Date vRealTime) {
        this.vRealTime = vRealTime;
    }

    public String getStatus() {
        // Status is a String mapped to contractState, and nothing here restricts which values it
        // may hold.
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public BigDecimal getTestSquare() {
        return testSquare;
    }

    public void setTestSquare(BigDecimal testSquare) {
        this.testSquare = testSquare;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getContent() {
        // Content maps to the XML attribute contractInfo, and Note, above, maps to remark.
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
