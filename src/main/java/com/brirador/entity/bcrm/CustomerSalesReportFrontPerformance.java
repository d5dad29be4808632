/*
 * Carries both the filters and the figures of a front-end sales performance report for a region,
 * manager or responsible person. Query inputs sit beside the results: the period as startTime and
 * endTime strings, sort item, department, role level, login user and three string lists. The
 * results are areas, amounts, counts, six per-status assessment totals and several rates. The
 * class only stores values through hand-written accessors. Nothing here computes a total or a
 * rate, checks a range or fills a default, so every field stays null until a setter sets it.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Serializable with no serialVersionUID declared, so the JVM derives the id from the class
 * structure; adding, removing or retyping a field changes that id, and instances serialized before
 * the change can no longer be read back.
 */
public class CustomerSalesReportFrontPerformance extends AbstractEntity implements Serializable{
    //区域id
    private String regionID;
    /**
     * Kept apart from regionID: neither setter touches the other field, so the two can hold
     * different values and each must be set on its own.
     */
    private String regionIDCopy;
    //区域名称
    private String regionName;
    //管理者id
    private Long managerUserID;
    //管理者姓名
    private String managerUserName;
    //负责人id
    private Long perUserID;
    //负责人姓名
    private String perUserName;
    //在管面积
    private BigDecimal manageArea;
    //当年入楼面积
    private BigDecimal curYearEntryAmount;
    //截至当月签约金额
    private BigDecimal contractAmount;
    //有效跟踪项目数
    private Integer validTrackProjectNum;
    //投标数
    private Integer tenderNum;
    //中标数
    private Integer winTenderNum;
    //中标率
    private BigDecimal winTenderRate;
    //开始时间
    private String startTime;
    //结束时间
    private String endTime;
    //排序字段
    private String sortItem;
    //权限组织
    private String departmentID;
    //角色等级
    private String roleLevel;
    //登录用户id
    private Long loginUserID;

    //查询当年里面，Chance状态为‘交付’的商机的评估金额合计
    private BigDecimal amountAssessTypeOne;

    //查询当年里面，Chance状态为‘商机跟进’的商机的评估金额合计
    private BigDecimal amountAssessTypeTwo;

    //查询当年里面，Chance状态为‘活动规划’的商机的评估金额合计
    private BigDecimal amountAssessTypeThree;

    //查询当年里面，Chance状态为‘活动实施’的商机的评估金额合计
    private BigDecimal amountAssessTypeFour;

    //查询当年里面，Chance状态为‘招投标’的商机的评估金额合计
    private BigDecimal amountAssessTypeFife;

    //查询当年里面，Chance状态为‘售前’的商机的评估金额合计
    private BigDecimal amountAssessTypeSix;

    //当前年份
    private String nowYear;

    //管理面积加权
    private BigDecimal amountAssessType;

    //管理率(管理面积/目标面积)
    private BigDecimal manageRate;

    // 五种状态金额之和
    private BigDecimal assessTypeRate;

    //签约率(签约金额/目标金额)
    private BigDecimal contractAmountRate;

    //商机评估率
    private BigDecimal amountAssessRate;

    //投标率
    private BigDecimal tenderNumRate;

    //中标完成率(中标率 * 中标加权)
    private BigDecimal winCompletionRate;
    /**
     * These three lists are stored and returned by reference with no copy, so a caller that
     * changes a list after passing it to a setter, or after getting it, changes this object's
     * state as well.
     */
    private List<String> locationRegionList;
    private List<String> chanceTypeList;
    private List<String> organizationIdList;

    public String getRegionID() {
        return regionID;
    }

    public String getRegionIDCopy() {
        return regionIDCopy;
    }

    public void setRegionIDCopy(String regionIDCopy) {
        this.regionIDCopy = regionIDCopy;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public Long getManagerUserID() {
        return managerUserID;
    }

    public void setManagerUserID(Long managerUserID) {
        this.managerUserID = managerUserID;
    }

    public String getManagerUserName() {
        return managerUserName;
    }

    public void setManagerUserName(String managerUserName) {
        this.managerUserName = managerUserName;
    }

    public BigDecimal getManageArea() {
        return manageArea;
    }

    public void setManageArea(BigDecimal manageArea) {
        this.manageArea = manageArea;
    }

    public BigDecimal getCurYearEntryAmount() {
        return curYearEntryAmount;
    }

    public void setCurYearEntryAmount(BigDecimal curYearEntryAmount) {
        this.curYearEntryAmount = curYearEntryAmount;
    }

    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public Integer getValidTrackProjectNum() {
        return validTrackProjectNum;
    }

    public void setValidTrackProjectNum(Integer validTrackProjectNum) {
        this.validTrackProjectNum = validTrackProjectNum;
    }

    /**
     * Counts are boxed Integers, so an unset count is null, and unboxing it into an int throws a
     * NullPointerException.
     */
    public Integer getTenderNum() {
        return tenderNum;
    }

    public void setTenderNum(Integer tenderNum) {
        this.tenderNum = tenderNum;
    }

    public Integer getWinTenderNum() {
        return winTenderNum;
    }

    public void setWinTenderNum(Integer winTenderNum) {
        this.winTenderNum = winTenderNum;
    }

    /**
     * A second getter name for winTenderRate: it returns the same field as getWinTenderRate, so
     * getter-based serializers and bean tools see two properties, winTenderTate and winTenderRate,
     * with one value.
     */
    public BigDecimal getWinTenderTate() {
        return winTenderRate;
    }

    /**
     * Writes the same field as setWinTenderRate; whichever of the two setters runs last decides
     * the value.
     */
    public void setWinTenderTate(BigDecimal winTenderTate) {
        this.winTenderRate = winTenderTate;
    }

    /**
     * The period bounds are plain strings; nothing here parses them or checks that startTime comes
     * before endTime.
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
     * Any string is accepted; the class does not limit it to a known set of sort fields.
     */
    public String getSortItem() {
        return sortItem;
    }

    public void setSortItem(String sortItem) {
        this.sortItem = sortItem;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public String getPerUserName() {
        return perUserName;
    }

    public void setPerUserName(String perUserName) {
        this.perUserName = perUserName;
    }

    /**
     * Reads the field shared with getWinTenderTate, so a value set through either setter shows up
     * here.
     */
    public BigDecimal getWinTenderRate() {
        return winTenderRate;
    }

    public void setWinTenderRate(BigDecimal winTenderRate) {
        this.winTenderRate = winTenderRate;
    }

    public Long getPerUserID() {
        return perUserID;
    }

    public void setPerUserID(Long perUserID) {
        this.perUserID = perUserID;
    }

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
     * Each of the six per-status totals has its own plain accessor pair, and none of them is
     * summed here, so assessTypeRate and amountAssessType keep whatever was set, even after one of
     * the parts changes.
     */
    public BigDecimal getAmountAssessTypeOne() {
        return amountAssessTypeOne;
    }

    public void setAmountAssessTypeOne(BigDecimal amountAssessTypeOne) {
        this.amountAssessTypeOne = amountAssessTypeOne;
    }

    public BigDecimal getAmountAssessTypeTwo() {
        return amountAssessTypeTwo;
    }

    public void setAmountAssessTypeTwo(BigDecimal amountAssessTypeTwo) {
        this.amountAssessTypeTwo = amountAssessTypeTwo;
    }

    public BigDecimal getAmountAssessTypeThree() {
        return amountAssessTypeThree;
    }

    public void setAmountAssessTypeThree(BigDecimal amountAssessTypeThree) {
        this.amountAssessTypeThree = amountAssessTypeThree;
    }

    public BigDecimal getAmountAssessTypeFour() {
        return amountAssessTypeFour;
    }

    public void setAmountAssessTypeFour(BigDecimal amountAssessTypeFour) {
        this.amountAssessTypeFour = amountAssessTypeFour;
    }

    public BigDecimal getAmountAssessTypeFife() {
        return amountAssessTypeFife;
    }

    public void setAmountAssessTypeFife(BigDecimal amountAssessTypeFife) {
        this.amountAssessTypeFife = amountAssessTypeFife;
    }

    public BigDecimal getAmountAssessTypeSix() {
        return amountAssessTypeSix;
    }

    public void setAmountAssessTypeSix(BigDecimal amountAssessTypeSix) {
        this.amountAssessTypeSix = amountAssessTypeSix;
    }

    /**
     * The year is held as a string, and no format is checked.
     */
    public String getNowYear() {
        return nowYear;
    }

    public void setNowYear(String nowYear) {
        this.nowYear = nowYear;
    }

    public BigDecimal getAmountAssessType() {
        return amountAssessType;
    }

    public void setAmountAssessType(BigDecimal amountAssessType) {
        this.amountAssessType = amountAssessType;
    }

    /**
     * Stored as given: nothing here divides manageArea by a target, so any zero or missing
     * denominator is dealt with wherever the value is produced, not in this class.
     */
    public BigDecimal getManageRate() {
        return manageRate;
    }

    public void setManageRate(BigDecimal manageRate) {
        this.manageRate = manageRate;
    }

    public BigDecimal getAssessTypeRate() {
        return assessTypeRate;
    }

    public void setAssessTypeRate(BigDecimal assessTypeRate) {
        this.assessTypeRate = assessTypeRate;
    }

    /**
     * Like the other rates, this BigDecimal has no scale or rounding applied here, so its
     * precision is whatever the code that sets it used.
     */
    public BigDecimal getContractAmountRate() {
        return contractAmountRate;
    }

    public void setContractAmountRate(BigDecimal contractAmountRate) {
        this.contractAmountRate = contractAmountRate;
    }

    public BigDecimal getAmountAssessRate() {
        return amountAssessRate;
    }

    public void setAmountAssessRate(BigDecimal amountAssessRate) {
        this.amountAssessRate = amountAssessRate;
    }

    public BigDecimal getTenderNumRate() {
        return tenderNumRate;
    }

    public void setTenderNumRate(BigDecimal tenderNumRate) {
        this.tenderNumRate = tenderNumRate;
    }

    /**
     * Not derived from winTenderRate here: setting winTenderRate leaves this value unchanged.
     */
    public BigDecimal getWinCompletionRate() {
        return winCompletionRate;
    }

    public void setWinCompletionRate(BigDecimal winCompletionRate) {
        this.winCompletionRate = winCompletionRate;
    }

    public List<String> getOrganizationIdList() {
        return organizationIdList;
    }

    public void setOrganizationIdList(List<String> organizationIdList) {
        this.organizationIdList = organizationIdList;
    }

    public List<String> getLocationRegionList() {
        return locationRegionList;
    }

    /**
     * Keeps the given list object itself; a null argument is stored as null and is not replaced by
     * an empty list.
     */
    public void setLocationRegionList(List<String> locationRegionList) {
        this.locationRegionList = locationRegionList;
    }

    public List<String> getChanceTypeList() {
        return chanceTypeList;
    }

    public void setChanceTypeList(List<String> chanceTypeList) {
        this.chanceTypeList = chanceTypeList;
    }
}
