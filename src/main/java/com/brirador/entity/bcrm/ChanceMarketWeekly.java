/*
 * Collects, in one bean, per-chance values and query-style inputs. The per-chance values are
 * company, city, property type, areas, amounts, contract terms, tender dates and content. The
 * inputs are the startTime/endTime window and its One and Two variants, region IDs, role level,
 * login user ID and three lists of string IDs. Nothing is computed: each getter returns its field
 * and each setter replaces it. Most numeric-looking values, including areas, amounts, contract
 * terms and contract dates, are held as Strings, so any parsing or formatting happens outside this
 * class. Field declarations are scattered between the accessors, which Java permits, so a field
 * may appear after the methods that use it.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ChanceMarketWeekly extends AbstractEntity implements Serializable {
    /**
     * This uppercase field name is the one read and written by the getID/setID pair at the bottom
     * of the class.
     */
    private Long ID;
    private Long chanceID;
    /**
     * Kept as a String rather than a Date, so no date format is enforced on the text stored here.
     */
    private String startTime;

    /**
     * The QY unit price is a separate field from curPropertyUnitPriceLX and curPropertyUnitPrice.
     * Setting one never changes the others.
     */
    public String getCurPropertyUnitPriceQY() {
        return curPropertyUnitPriceQY;
    }

    public void setCurPropertyUnitPriceQY(String curPropertyUnitPriceQY) {
        this.curPropertyUnitPriceQY = curPropertyUnitPriceQY;
    }
    /**
     * 签约合同期限（年）
     */
    private String contractTermYFB;
    /**
     * 签约合同期限（月）
     */
    private String contractTermMFB;
    /**
     * 合同期-起始日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private String startDateCIF;
    /**
     * 合同期-结束日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private String endDateCIF;
    /**
     * 现物业单价（元/年/㎡）
     */
    private String curPropertyUnitPriceQY;

    /**
     * The FB year and month terms are two independent Strings. Nothing combines them, or checks
     * that the month part is numeric or within any range.
     */
    public String getContractTermYFB() {
        return contractTermYFB;
    }

    public void setContractTermYFB(String contractTermYFB) {
        this.contractTermYFB = contractTermYFB;
    }

    public String getContractTermMFB() {
        return contractTermMFB;
    }

    public void setContractTermMFB(String contractTermMFB) {
        this.contractTermMFB = contractTermMFB;
    }

    /**
     * The CIF start and end dates are returned exactly as stored. No check here ensures that the
     * end date falls after the start date.
     */
    public String getStartDateCIF() {
        return startDateCIF;
    }

    public void setStartDateCIF(String startDateCIF) {
        this.startDateCIF = startDateCIF;
    }

    public String getEndDateCIF() {
        return endDateCIF;
    }

    public void setEndDateCIF(String endDateCIF) {
        this.endDateCIF = endDateCIF;
    }

    /**
     * startTime and endTime form one window. The One and Two pairs declared further down are
     * separate windows with their own setters, and nothing here relates the three.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * regionID is a single String, distinct from regionIDOne, regionIDTwo and locationRegionList.
     * Each is set independently, and changing one leaves the others as they were.
     */
    public String getRegionID() {
        return regionID;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSalesNo() {
        return salesNo;
    }

    public void setSalesNo(String salesNo) {
        this.salesNo = salesNo;
    }

    public String getChanceName() {
        return chanceName;
    }

    public void setChanceName(String chanceName) {
        this.chanceName = chanceName;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    /**
     * Expected area and balance are text, so a blank or non-numeric value passes through
     * unchanged. Any caller that converts them to numbers must handle that case.
     */
    public String getExpectManageArea() {
        return expectManageArea;
    }

    public void setExpectManageArea(String expectManageArea) {
        this.expectManageArea = expectManageArea;
    }

    public String getSalesBalance() {
        return salesBalance;
    }

    public void setSalesBalance(String salesBalance) {
        this.salesBalance = salesBalance;
    }

    /**
     * The LX year and month terms mirror the FB pair but are stored separately. Filling one pair
     * does not fill the other.
     */
    public String getContractTermYLX() {
        return contractTermYLX;
    }

    public void setContractTermYLX(String contractTermYLX) {
        this.contractTermYLX = contractTermYLX;
    }

    public String getContractTermMLX() {
        return contractTermMLX;
    }

    public void setContractTermMLX(String contractTermMLX) {
        this.contractTermMLX = contractTermMLX;
    }

    /**
     * yearAmountLX is a String with no conversion applied. It is not linked to expectYearAmount,
     * which is a separate field.
     */
    public String getYearAmountLX() {
        return yearAmountLX;
    }

    public void setYearAmountLX(String yearAmountLX) {
        this.yearAmountLX = yearAmountLX;
    }

    public String getCurPropertyUnitPriceLX() {
        return curPropertyUnitPriceLX;
    }

    public void setCurPropertyUnitPriceLX(String curPropertyUnitPriceLX) {
        this.curPropertyUnitPriceLX = curPropertyUnitPriceLX;
    }

    public String getChanceSource() {
        return chanceSource;
    }

    public void setChanceSource(String chanceSource) {
        this.chanceSource = chanceSource;
    }

    public String getManagerUserName() {
        return managerUserName;
    }

    public void setManagerUserName(String managerUserName) {
        this.managerUserName = managerUserName;
    }

    /**
     * tenderStartTimeLX and tenderOpenTimeLX are real Dates. Their JSON form carries only year,
     * month and day because of the fastjson format on their fields.
     */
    public Date getTenderStartTimeLX() {
        return tenderStartTimeLX;
    }

    public void setTenderStartTimeLX(Date tenderStartTimeLX) {
        this.tenderStartTimeLX = tenderStartTimeLX;
    }

    public Date getTenderOpenTimeLX() {
        return tenderOpenTimeLX;
    }

    public void setTenderOpenTimeLX(Date tenderOpenTimeLX) {
        this.tenderOpenTimeLX = tenderOpenTimeLX;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * These fields back the accessors above. Their position after those methods makes no
     * difference to Java.
     */
    private String endTime;
    private String regionID;
    private String companyID;
    private String companyName;
    private String cityName;
    private String salesNo;
    private String chanceName;
    private String propertyType;
    private String expectManageArea;
    private String salesBalance;
    private String contractTermYLX;
    private String contractTermMLX;
    private String yearAmountLX;
    private String curPropertyUnitPriceLX;
    private String chanceSource;
    private String managerUserName;
    @JSONField(format="yyyy-MM-dd")
    private Date tenderStartTimeLX;
    @JSONField(format="yyyy-MM-dd")
    private Date tenderOpenTimeLX;
    private String content;

    /**
     * 预期年收入(万元)
     */
    private String expectYearAmount;

    /**
     * The field comment gives the unit as ten-thousand yuan. Because the value is a String, no
     * scaling or rounding is ever applied here.
     */
    public String getExpectYearAmount() {
        return expectYearAmount;
    }

    public void setExpectYearAmount(String expectYearAmount) {
        this.expectYearAmount = expectYearAmount;
    }

    /**
     * This plain unit price is a third price field, separate from the QY and LX prices. Each keeps
     * its own value.
     */
    public String getCurPropertyUnitPrice() {
        return curPropertyUnitPrice;
    }

    public void setCurPropertyUnitPrice(String curPropertyUnitPrice) {
        this.curPropertyUnitPrice = curPropertyUnitPrice;
    }

    /**
     * 现物业单价(元)
     */
    private String curPropertyUnitPrice;

    /**
     * 拟招标时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date expectTenderTime;

    /**
     * 预计开标时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date expectOpenTenderTime;

    /**
     * Both expected tender dates serialize as day only. Nothing here checks that the opening date
     * is not before the tender date.
     */
    public Date getExpectTenderTime() {
        return expectTenderTime;
    }

    public void setExpectTenderTime(Date expectTenderTime) {
        this.expectTenderTime = expectTenderTime;
    }

    public Date getExpectOpenTenderTime() {
        return expectOpenTenderTime;
    }

    public void setExpectOpenTenderTime(Date expectOpenTenderTime) {
        this.expectOpenTenderTime = expectOpenTenderTime;
    }

    /**
     * A second set of window bounds and regions: two start/end pairs and two region IDs. Each is a
     * plain String set independently of startTime, endTime and regionID.
     */
    private String startTimeOne;
    private String endTimeOne;
    private String startTimeTwo;
    private String endTimeTwo;
    private String regionIDOne;
    private String regionIDTwo;

    public String getStartTimeOne() {
        return startTimeOne;
    }

    public void setStartTimeOne(String startTimeOne) {
        this.startTimeOne = startTimeOne;
    }

    public String getEndTimeOne() {
        return endTimeOne;
    }

    public void setEndTimeOne(String endTimeOne) {
        this.endTimeOne = endTimeOne;
    }

    public String getStartTimeTwo() {
        return startTimeTwo;
    }

    public void setStartTimeTwo(String startTimeTwo) {
        this.startTimeTwo = startTimeTwo;
    }

    public String getEndTimeTwo() {
        return endTimeTwo;
    }

    public void setEndTimeTwo(String endTimeTwo) {
        this.endTimeTwo = endTimeTwo;
    }

    public String getRegionIDOne() {
        return regionIDOne;
    }

    public void setRegionIDOne(String regionIDOne) {
        this.regionIDOne = regionIDOne;
    }

    public String getRegionIDTwo() {
        return regionIDTwo;
    }

    public void setRegionIDTwo(String regionIDTwo) {
        this.regionIDTwo = regionIDTwo;
    }

    public Long getCreateUserID() {
        return createUserID;
    }

    public void setCreateUserID(Long createUserID) {
        this.createUserID = createUserID;
    }

    /**
     * roleLevel is held as a String, and loginUserID is a Long kept apart from createUserID.
     * Neither value is checked against the other.
     */
    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public Long getLoginUserID() {
        return loginUserID;
    }

    public void setLoginUserID(Long loginUserID) {
        this.loginUserID = loginUserID;
    }

    /**
     * The setter keeps the caller's list object itself, and the getter hands back that same
     * object. Adding to a list after setting it therefore changes what this bean holds, and a null
     * list stays null.
     */
    public List<String> getOrganizationIdList() {
        return organizationIdList;
    }

    public void setOrganizationIdList(List<String> organizationIdList) {
        this.organizationIdList = organizationIdList;
    }

    public List<String> getLocationRegionList() {
        return locationRegionList;
    }

    public void setLocationRegionList(List<String> locationRegionList) {
        this.locationRegionList = locationRegionList;
    }

    public List<String> getChanceTypeList() {
        return chanceTypeList;
    }

    public void setChanceTypeList(List<String> chanceTypeList) {
        this.chanceTypeList = chanceTypeList;
    }

    private String roleLevel;
    private Long loginUserID;
    private Long createUserID;
    private List<String> organizationIdList;
    private List<String> locationRegionList;
    private List<String> chanceTypeList;


    /**
     * This accessor pair is the only access to the uppercase ID field declared at the top of the
     * class.
     */
    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public Long getChanceID() {
        return chanceID;
    }

    public void setChanceID(Long chanceID) {
        this.chanceID = chanceID;
    }
}
