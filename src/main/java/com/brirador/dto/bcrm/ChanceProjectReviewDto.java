/*
 * Extends the ChanceProjectReview entity with the project details gathered for one review. These
 * cover location as province, city and area IDs with their names, the address, classification
 * codes with their display names, delivery dates, and dispute and property details. They also
 * cover areas and nested objects for fee calculations, tender purchase, tender receipt, customer
 * information and a sales contract. Every getter and setter only reads or writes its field, with
 * no checks or defaults. Many fields are public as well as having accessors, so callers can change
 * them either way and both paths touch the same value.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.entity.bcrm.BcrmChanceTenderApply;
import com.brirador.entity.bcrm.BcrmChanceTenderFeedBack;
import com.brirador.entity.bcrm.ChanceProjectCalculate;
import com.brirador.entity.bcrm.ChanceProjectReview;
import com.brirador.entity.bcrm.CustomerSalesChance;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ChanceProjectReviewDto extends ChanceProjectReview{

    public String projectName;//项目名称

    /**
     * The three Integer IDs are stored apart from provinceName, cityName and areaName, and nothing
     * here keeps an ID and its name in step, so whoever fills this object must set both.
     */
    private Integer province;//省ID
    private Integer city;//市ID
    private Integer area;//区ID
    public String provinceName;//省名称
    public String cityName;//市名称
    public String areaName;//区名称
    public String projectAddress;//地址
    /**
     * Classification values such as business format and grade are held as String IDs, and their
     * readable forms are kept separately in gradeName and businessFormatName below.
     */
    public String businessFormat;//业态ID
    public String grade;//等级id
    public String takeNature;//承接性质id
    public String manageType;//管理方式id

    /**
     * fastjson uses the yyyy-MM-dd pattern for this Date, so serialized output carries only the
     * day and no time of day.
     */
    @JSONField(format = "yyyy-MM-dd")
    public Date expectDeliveryTime;//预计交付时间
    /**
     * Uses the same date-only pattern as expectDeliveryTime, so two values on the same day with
     * different times serialize the same way.
     */
    @JSONField(format = "yyyy-MM-dd")
    public Date firstDeliveryTime;//首次交付时间
    public String propertyCommitteeName;//物业委员会
    /**
     * An Integer rather than a boolean, so it also has a null state when never set.
     */
    public Integer isDispute;//是否有争议
    public String curPropertyCompanyName;//当前物业公司
    public String developerName;//建设单位

    /**
     * Null rather than an empty list until set, so readers must check for null before iterating.
     */
    public List<ChanceProjectCalculate> chanceProjectCalculateList;//收费测算（收费形式）
    /**
     * The tender purchase and tender receipt records are attached as whole objects, not by ID, and
     * either may be null independently of the other.
     */
    public BcrmChanceTenderApply bcrmChanceTenderApply;//标书购买信息
    public BcrmChanceTenderFeedBack bcrmChanceTenderFeedBack;//标书回执

    /**
     * cooperateMode is an Integer code, while businessModel and chanceSource are strings; their
     * allowed values are not defined here.
     */
    private Integer cooperateMode;//合作模式
    private String businessModel;//业务模式
    private String chanceSource;//商机来源
    /**
     * Private, unlike the nested tender objects, so it can be reached only through its getter and
     * setter.
     */
    private CustomerSalesChance customerSalesChance;//客户信息

    /**
     * A display name kept beside projectName; nothing here derives one from the other.
     */
    private String itemDisplayName;//项目展示名称

    /**
     * A String for the multi-select business model, kept separate from businessModel; how several
     * choices are packed into one string is not defined here.
     */
    private String businessModelMore;//业务模式多选


    public String gradeName;//等级中文
    public String businessFormatName;//业态中文
    /**
     * Nested contract DTO attached as a whole; it stays null until set.
     */
    public BcrmContractInfoDto salesContractInfoDto;//营销合同信息
    /**
     * preSalesStatus and curSalesStatus hold the previous and the current contract status as plain
     * strings, with no link kept to salesContractInfoDto.
     */
    private String preSalesStatus;//之前合同状态

    private String curSalesStatus;//当前合同状态
    /**
     * Both areas are BigDecimal, which keeps exact decimal values; their notes mark stayNum as
     * part of takeNum, but nothing here checks that stayNum does not exceed takeNum.
     */
    public BigDecimal takeNum;//总承接面积
    public BigDecimal stayNum;//其中驻厂保洁面积（驻场保洁）

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Integer getProvince() {
        return province;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public Integer getArea() {
        return area;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public String getBusinessFormat() {
        return businessFormat;
    }

    public void setBusinessFormat(String businessFormat) {
        this.businessFormat = businessFormat;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getTakeNature() {
        return takeNature;
    }

    public void setTakeNature(String takeNature) {
        this.takeNature = takeNature;
    }

    public String getManageType() {
        return manageType;
    }

    public void setManageType(String manageType) {
        this.manageType = manageType;
    }

    public Date getExpectDeliveryTime() {
        return expectDeliveryTime;
    }

    public void setExpectDeliveryTime(Date expectDeliveryTime) {
        this.expectDeliveryTime = expectDeliveryTime;
    }

    public Date getFirstDeliveryTime() {
        return firstDeliveryTime;
    }

    public void setFirstDeliveryTime(Date firstDeliveryTime) {
        this.firstDeliveryTime = firstDeliveryTime;
    }

    public String getPropertyCommitteeName() {
        return propertyCommitteeName;
    }

    public void setPropertyCommitteeName(String propertyCommitteeName) {
        this.propertyCommitteeName = propertyCommitteeName;
    }

    public Integer getIsDispute() {
        return isDispute;
    }

    public void setIsDispute(Integer isDispute) {
        this.isDispute = isDispute;
    }

    public String getCurPropertyCompanyName() {
        return curPropertyCompanyName;
    }

    public void setCurPropertyCompanyName(String curPropertyCompanyName) {
        this.curPropertyCompanyName = curPropertyCompanyName;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    /**
     * Returns the list itself rather than a copy, so changes made through it show up in this
     * object.
     */
    public List<ChanceProjectCalculate> getChanceProjectCalculateList() {
        return chanceProjectCalculateList;
    }

    public void setChanceProjectCalculateList(List<ChanceProjectCalculate> chanceProjectCalculateList) {
        this.chanceProjectCalculateList = chanceProjectCalculateList;
    }

    public BcrmChanceTenderApply getBcrmChanceTenderApply() {
        return bcrmChanceTenderApply;
    }

    public void setBcrmChanceTenderApply(BcrmChanceTenderApply bcrmChanceTenderApply) {
        this.bcrmChanceTenderApply = bcrmChanceTenderApply;
    }

    public BcrmChanceTenderFeedBack getBcrmChanceTenderFeedBack() {
        return bcrmChanceTenderFeedBack;
    }

    public void setBcrmChanceTenderFeedBack(BcrmChanceTenderFeedBack bcrmChanceTenderFeedBack) {
        this.bcrmChanceTenderFeedBack = bcrmChanceTenderFeedBack;
    }

    public Integer getCooperateMode() {
        return cooperateMode;
    }

    public void setCooperateMode(Integer cooperateMode) {
        this.cooperateMode = cooperateMode;
    }

    public String getChanceSource() {
        return chanceSource;
    }

    public void setChanceSource(String chanceSource) {
        this.chanceSource = chanceSource;
    }

    public CustomerSalesChance getCustomerSalesChance() {
        return customerSalesChance;
    }

    public void setCustomerSalesChance(CustomerSalesChance customerSalesChance) {
        this.customerSalesChance = customerSalesChance;
    }

    public String getBusinessModel() {
        return businessModel;
    }

    public void setBusinessModel(String businessModel) {
        this.businessModel = businessModel;
    }

    public String getItemDisplayName() {
        return itemDisplayName;
    }

    public void setItemDisplayName(String itemDisplayName) {
        this.itemDisplayName = itemDisplayName;
    }

    public String getBusinessModelMore() {
        return businessModelMore;
    }

    public void setBusinessModelMore(String businessModelMore) {
        this.businessModelMore = businessModelMore;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getBusinessFormatName() {
        return businessFormatName;
    }

    public void setBusinessFormatName(String businessFormatName) {
        this.businessFormatName = businessFormatName;
    }

    public BcrmContractInfoDto getSalesContractInfoDto() {
        return salesContractInfoDto;
    }

    public void setSalesContractInfoDto(BcrmContractInfoDto salesContractInfoDto) {
        this.salesContractInfoDto = salesContractInfoDto;
    }

    public String getPreSalesStatus() {
        return preSalesStatus;
    }

    public void setPreSalesStatus(String preSalesStatus) {
        this.preSalesStatus = preSalesStatus;
    }

    public String getCurSalesStatus() {
        return curSalesStatus;
    }

    public void setCurSalesStatus(String curSalesStatus) {
        this.curSalesStatus = curSalesStatus;
    }

    public BigDecimal getTakeNum() {
        return takeNum;
    }

    public void setTakeNum(BigDecimal takeNum) {
        this.takeNum = takeNum;
    }

    public BigDecimal getStayNum() {
        return stayNum;
    }

    public void setStayNum(BigDecimal stayNum) {
        this.stayNum = stayNum;
    }
}
