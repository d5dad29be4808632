/*
 * Carries one sales-chance record together with the display names, customer and contact details,
 * report settings and search filters that go with it, on top of the CustomerSalesChance entity it
 * extends. Each added property is a plain field reached through a getter and setter pair with no
 * validation, conversion or default, so every value, null included, is kept exactly as given. Date
 * properties carry fastjson format annotations so that their JSON form is a day-only yyyy-MM-dd
 * string. The province, city, area and per-user ID accessors override the parent's so that those
 * values are kept in this class's own fields. equals, hashCode and toString are written out
 * property by property over this class's fields and must be changed together whenever a property
 * is added, renamed or removed.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.entity.bcrm.CustomerSalesChance;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Because this class extends CustomerSalesChance, an instance can be passed wherever the entity is
 * expected. Inherited properties keep whatever behaviour the parent gives them, and only the
 * members declared below are defined here.
 */
public class CustomerSalesChanceDto extends CustomerSalesChance{
	
	/**
	 * Customer name kept beside the chance. No code here looks it up or keeps it in step with any
	 * customer record, so it holds whatever was last set.
	 */
	private String customerName;
	/**
	 * Customer number kept as text, so leading zeros survive and equality is an exact string
	 * match: "007" and "7" are different values.
	 */
	private String customerNo;
	/**
	 * Phone number as free text with no format check, so "1234 5678" and "12345678" compare
	 * unequal in equals.
	 */
	private String customerPhone;
    /**
     * First of several display-label fields ending in Name. Each is stored on its own, so setting
     * a code elsewhere neither fills nor clears the matching label.
     */
    private String salesStatusName;
    private String chanceStatusName;
    private String chancePercentName;
    private String chanceSourceName;
    /**
     * Boxed Integer, so null means unset and is not the same as 0. equals checks it before any
     * String property, and hashCode folds it in first; an Integer hashes to its own value, so 7
     * turns the seed 1 into 1*59+7 = 66.
     */
    private Integer chanceNotTrackDate;
    private String projectName;
    private String warnTypeName;
    private String expandStatusName;
    /**
     * Flag kept as a String rather than a boolean, so any text is accepted and "1", "Y" and "true"
     * are three different values for equals.
     */
    private String isFail;
    /**
     * businessModel, businessModelName and businessModelMore are three separate stored properties;
     * none is derived from another here.
     */
    private String businessModel;
    /**
     * Kept as text; unrelated in this class to LastTrackDateStart and LastTrackDateEnd, which are
     * separate properties.
     */
    private String lastTrackDateTimeType;
    /**
     * The field name starts with a capital letter; its accessors are getParentCustomerName and
     * setParentCustomerName, and toString prints the label with the capital P exactly as the field
     * is spelled.
     */
    private String ParentCustomerName;
	/**
	 * Backs the overriding getProvinceName and setProvinceName below, so for objects of this class
	 * the province value is held in this field.
	 */
	private String provinceName;
	/**
	 * Backs the overriding city accessors in the same way as provinceName.
	 */
	private String cityName;
	/**
	 * Backs the overriding area accessors in the same way as provinceName.
	 */
	private String areaName;
    private String customerAddress;
    private String projectType;
    private String projectTypeName;
    private String trackContent;
    private String businessModelName;
    /**
     * A List of company IDs held by reference. companyIDList beside it is a separate single
     * String; no code here builds one from the other, so a caller that reads both must set both.
     */
    private List<String> companyIDs;
    /**
     * Single-String company ID property, independent of the companyIDs list, of companyIDOne and
     * of companyIDCopy.
     */
    private String companyIDList;
    /**
     * Range bounds kept as Strings with no format annotation, so they pass through JSON as plain
     * text and no date parsing, ordering or format check happens here.
     */
    private String transDateStart;
    private String transDateEnd;
    /**
     * Free text code; compared exactly, case included, in equals.
     */
    private String code;
    private String businessFormat;
    private String businessFormatType;
    private String contactPhone;
    private String contactMobile;
    private String projectAddress;
    /**
     * Boxed Long with a capitalized field name; null and 0L differ. A small non-negative Long
     * hashes to itself, so after chanceNotTrackDate 7 has made the running hash 66, a value of 5
     * makes it 66*59+5 = 3899.
     */
    private Long LoginUserID;
    /**
     * Capitalized field name like LoginUserID; kept as text, unlike the numeric login ID.
     */
    private String WechatUserID;
    /**
     * Coordinates are stored as text, so equality is textual: "120.1" and "120.10" differ although
     * they name the same number, and no range check limits them.
     */
    private String longitude;
    private String latitude;
    /**
     * From here through warnDayOne the fields are public, so code can assign them directly without
     * the setters. equals, hashCode and toString read them through the getters, which return these
     * same fields, so a direct assignment counts exactly like a setter call.
     */
    public String takeNature;//项目拿取性质
	public String manageType;//管理类型
	public String propertyType;//项目物业类型
	public String projectSource;//项目来源
	public String businessModelMore;//多经便捷业务类型
	public String sourceFrom;
	/**
	 * Separate from searchProjectPoolOne further down; each has its own accessors and its own
	 * equality check.
	 */
	public String searchProjectPool;//频道
	/**
	 * Separate from chanceStatusName and chanceStatusRIH; no code here keeps the three in step.
	 */
	public String chanceStatusOne;//项目状态
	public String companyNameOne;//商机所属法人(二级分公司)
	public String isProgress;//流程表单填写保存
	/**
	 * Kept as given; nothing here builds or checks it.
	 */
	public String bpmUrl;
	/**
	 * Report selectors kept as text. "3" and "03" would be different values for equals, and
	 * nothing here checks that startmonth is not after endmonth.
	 */
	public String viewtype;
	public String timetype;
	public String year;
	public String startmonth;
	public String endmonth;
    /**
     * The three fields ending in One from here on are public like the block above and compared by
     * exact string match.
     */
    public String warnReportTypeOne;
    public String companyIDOne;
    public String warnDayOne;
    /**
     * The fastjson format annotation makes this Date read and written in JSON as a yyyy-MM-dd
     * string, so the time of day is left out of the JSON text while the in-memory Date still holds
     * it.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date winTime;//赢单时间
	/**
	 * Same day-only JSON format. Two values on one day at different times look identical in JSON
	 * yet are unequal in equals, which compares full millisecond instants.
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date bpmFinishTime;//流程结束时间
    /**
     * Day-only JSON format as above. The setter keeps the caller's Date instance, so later changes
     * made to that instance show up here.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDateTimeLXRQ;//联系人创建时间
    /**
     * Day-only JSON format as above; stored and compared independently of createDateTimeLXRQ.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDateTimeTBRQ;
    private String chanceStatusRIH;
	/**
	 * Start and end are independent Date properties with the day-only JSON format; nothing here
	 * requires the start to be on or before the end.
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date statisticalDateStart;
	/**
	 * End of the statistical range; like the start, no ordering against it is enforced in this
	 * class.
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date statisticalDateEnd;
    /**
     * Search and limit values kept as text; see the getters for what each holds.
     */
    private String contentOne;
    private String manageAreaOne;
    /**
     * Amounts and terms are Strings, not numbers, so nothing here parses or bounds them, and "100"
     * and "100.00" compare unequal.
     */
    private String contractAmountOne;
    private String curYearEntryAmountOne;
    private String contractTermYOne;
    private String contractTermMOne;
    private String curPropertyUnitPriceOne;
    /**
     * A single text form of the contract term, stored apart from the year and month fields above
     * it; no code here combines them.
     */
    private String contractTermALL;
    /**
     * Kept as text; paramOpenBpm further down is a separate property.
     */
    private String paramOpenView;
    /**
     * Single numeric organization ID, separate from organizationIdList, which holds Strings, and
     * from organizationName.
     */
    private Long organizationId;
    private String organizationName;
    /**
     * Kept as text with no format annotation, unlike the statistical Date range above.
     */
    private String startTime;
    private String endTime;
    /**
     * Boxed Long; null differs from 0L in equals and hashes as 43 rather than 0.
     */
    private Long regionID;
    /**
     * Backs the overriding getPerUserID and setPerUserID below, so for objects of this class the
     * value lives here.
     */
    private Long perUserID;
    /**
     * Independent of remindFiledOne further down; each is set, compared and hashed on its own.
     */
    private String remindFiled;
    /**
     * Revenue and charge values as text; no numeric comparison is possible in this class.
     */
    private String annualRevenueOne;
    private String actualChargeOne;
    /**
     * Five independent String switches; equals and hashCode take them one by one in the order One,
     * Two, Three, Four, Fife.
     */
    private String isChooseOne;
    private String isChooseTwo;
    private String isChooseThree;
    private String isChooseFour;
    private String isChooseFife;
    /**
     * Separate from searchProjectPool above; setting one leaves the other untouched.
     */
    private String searchProjectPoolOne;
    /**
     * Public fields again, separate from the unsuffixed viewtype, timetype, year, startmonth and
     * endmonth; setting one group leaves the other unchanged.
     */
    public String viewtypeOne;
	public String timetypeOne;
	public String yearOne;
	public String startmonthOne;
	public String endmonthOne;
    /**
     * Kept as text, so comparisons between levels are string comparisons, not numeric ones.
     */
    private String roleLevel;
    private String propertyTypeOne;
    private String remindFiledOne;
    private String paramOpenBpm;
    /**
     * Day-only JSON format like the other annotated dates; the stored Date still keeps its time of
     * day in memory.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date contractFinishTime;
    /**
     * Another company ID holder, stored apart from companyIDs, companyIDList and companyIDOne.
     */
    private String companyIDCopy;
    /**
     * paramValueNameOne and paramValueNameTwo are two independent text properties.
     */
    private String paramValueNameOne;
    private String paramValueNameTwo;
    private String remarkOne;
    /**
     * The code-like value and its display name below are stored separately; setting one does not
     * fill the other.
     */
    private String sourcesOfClues;
    private String sourcesOfCluesName;
	/**
	 * chanceRank and chanceRankName are stored separately in the same way as the other code and
	 * name pairs.
	 */
	private String chanceRank;
	private String chanceRankName;
	private String locationRegionName;
	private String chanceTypeName;
	/**
	 * projectPhase and projectPhaseName are separate properties with no link enforced here.
	 */
	private String projectPhase;
	private String projectPhaseName;
	/**
	 * Descriptive company and project fields from here on are free text with no length or format
	 * limits in this class.
	 */
	private String companyOverview;
	private String sponsor;
	private String projectMotivation;
	private String projectRequirements;
	private String informationize;
	private String competitionSituation;
	private String companyNature;
	private String propertyBackground;
	/**
	 * Kept as text rather than a Date, so it has no JSON date format and is compared as a string.
	 */
	private String establishTime;
	/**
	 * Size, quantity and turnover values are Strings, so "10" and "10.0" differ.
	 */
	private String personnelSize;
	private String itemQuantity;
	private String turnover;
	private String businessProportion;
	private String projectExpansion;
	
	/**
	 * User company, position and full name are free text kept together but set independently.
	 */
	private String userCompany;
	private String userPosition;
	private String userFullName;
	/**
	 * Lists are held by reference; the setter keeps the caller's list, so adding to it afterwards
	 * changes this DTO's equals and hashCode results.
	 */
	private List<String> organizationIdList;
	private List<String> locationRegionList;
	private List<String> chanceTypeList;
	/**
	 * Capitalized field names like LoginUserID; these range bounds are Strings with no date
	 * parsing or ordering check.
	 */
	private String LastTrackDateStart;
	private String LastTrackDateEnd;
	private String isBrirador;
	/**
	 * Free text; compared exactly in equals.
	 */
	private String followThrough;
	private String thisWeekPlan;
	/**
	 * BigDecimal equality counts scale, so 10.0 and 10.00 are unequal here even though they have
	 * the same numeric value.
	 */
	private BigDecimal salesBalanceTotal;
	/**
	 * labelOne and labelTwo are the last properties; equals, hashCode and toString all end with
	 * them.
	 */
	private String labelOne;
	private String labelTwo;
    
	/**
	 * Returns the stored value as is; it is null until a setter runs, since no field in this class
	 * is given a default.
	 */
	public String getCustomerName() {
		return customerName;
	}

	public String getCustomerNo() {
		return customerNo;
	}

	public String getCustomerPhone() {
		return customerPhone;
	}

	public String getSalesStatusName() {
		return salesStatusName;
	}

	public String getChanceStatusName() {
		return chanceStatusName;
	}

	public String getChancePercentName() {
		return chancePercentName;
	}

	public String getChanceSourceName() {
		return chanceSourceName;
	}

	/**
	 * Returns the boxed value. Unboxing a null result into an int at a call site throws
	 * NullPointerException, so callers must check for null first.
	 */
	public Integer getChanceNotTrackDate() {
		return chanceNotTrackDate;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getWarnTypeName() {
		return warnTypeName;
	}

	public String getExpandStatusName() {
		return expandStatusName;
	}

	/**
	 * Returns the raw String; no boolean interpretation happens here.
	 */
	public String getIsFail() {
		return isFail;
	}

	public String getBusinessModel() {
		return businessModel;
	}

	public String getLastTrackDateTimeType() {
		return lastTrackDateTimeType;
	}

	/**
	 * Accessor names follow the bean pattern even though the field starts with a capital letter.
	 */
	public String getParentCustomerName() {
		return ParentCustomerName;
	}

	/**
	 * Overrides the parent's getter to read this class's field. Calls through a
	 * CustomerSalesChance reference also land here, so for this object the parent's version is
	 * reached only through an explicit super call.
	 */
	@Override
	public String getProvinceName() {
		return provinceName;
	}

	/**
	 * Overrides the parent's getter in the same way as getProvinceName.
	 */
	@Override
	public String getCityName() {
		return cityName;
	}

	/**
	 * Overrides the parent's getter in the same way as getProvinceName.
	 */
	@Override
	public String getAreaName() {
		return areaName;
	}

	public String getCustomerAddress() {
		return customerAddress;
	}

	public String getProjectType() {
		return projectType;
	}

	public String getProjectTypeName() {
		return projectTypeName;
	}

	public String getTrackContent() {
		return trackContent;
	}

	public String getBusinessModelName() {
		return businessModelName;
	}
	
	/**
	 * Returns the live list, not a copy, so adding to or removing from the result changes this DTO
	 * and its hash.
	 */
	public List<String> getCompanyIDs() {
		return companyIDs;
	}
	
	/**
	 * Returns only the String property; it does not join or read the companyIDs list.
	 */
	public String getCompanyIDList() {
		return companyIDList;
	}
	
	public String getTransDateStart() {
		return transDateStart;
	}
	
	public String getTransDateEnd() {
		return transDateEnd;
	}
	
	public String getCode() {
		return code;
	}
	
	public String getBusinessFormat() {
		return businessFormat;
	}
	
	public String getBusinessFormatType() {
		return businessFormatType;
	}
	
	public String getContactPhone() {
		return contactPhone;
	}
	
	public String getContactMobile() {
		return contactMobile;
	}
	
	public String getProjectAddress() {
		return projectAddress;
	}
	
	/**
	 * Returns the boxed Long; unboxing null into a long at a call site throws
	 * NullPointerException.
	 */
	public Long getLoginUserID() {
		return LoginUserID;
	}
    
	public String getWechatUserID() {
		return WechatUserID;
	}
	
	public String getLongitude() {
		return longitude;
	}
	
	/**
	 * Returns the coordinate text unparsed; callers that need a number must convert it and handle
	 * bad input themselves.
	 */
	public String getLatitude() {
		return latitude;
	}

	/**
	 * Reads the public field, so a value assigned directly without the setter is returned too.
	 */
	public String getTakeNature() {
		return takeNature;
	}

	public String getManageType() {
		return manageType;
	}

	public String getPropertyType() {
		return propertyType;
	}

	public String getProjectSource() {
		return projectSource;
	}

	public String getBusinessModelMore() {
		return businessModelMore;
	}
	
	public String getSourceFrom() {
		return sourceFrom;
	}

	public String getSearchProjectPool() {
		return searchProjectPool;
	}
	
	public String getChanceStatusOne() {
		return chanceStatusOne;
	}

	public String getCompanyNameOne() {
		return companyNameOne;
	}

	public String getIsProgress() {
		return isProgress;
	}
	
	public String getBpmUrl() {
		return bpmUrl;
	}

	public String getViewtype() {
		return viewtype;
	}

	public String getTimetype() {
		return timetype;
	}

	public String getYear() {
		return year;
	}

	public String getStartmonth() {
		return startmonth;
	}
	
	public String getEndmonth() {
		return endmonth;
	}
	
	public String getWarnReportTypeOne() {
		return warnReportTypeOne;
	}
	
	public String getCompanyIDOne() {
		return companyIDOne;
	}
	
	public String getWarnDayOne() {
		return warnDayOne;
	}
	
	/**
	 * Returns the stored Date itself, not a copy, so calling setTime on the result changes this
	 * DTO's equals and hashCode.
	 */
	public Date getWinTime() {
		return winTime;
	}
	
	public Date getBpmFinishTime() {
		return bpmFinishTime;
	}
	
	public Date getCreateDateTimeLXRQ() {
		return createDateTimeLXRQ;
	}
	
	public Date getCreateDateTimeTBRQ() {
		return createDateTimeTBRQ;
	}
	
	public String getChanceStatusRIH() {
		return chanceStatusRIH;
	}
	
	/**
	 * Returns the live Date like getWinTime; the caller sees any later change made through the
	 * setter's argument.
	 */
	public Date getStatisticalDateStart() {
		return statisticalDateStart;
	}
	
	public Date getStatisticalDateEnd() {
		return statisticalDateEnd;
	}
	
	public String getContentOne() {
		return contentOne;//搜索内容
	}
	
	public String getManageAreaOne() {
		return manageAreaOne;//管理面积
	}
	
	public String getContractAmountOne() {
		return contractAmountOne;//合同金额上限
	}
	
	public String getCurYearEntryAmountOne() {
		return curYearEntryAmountOne;//可入账金额上限
	}
	
	public String getContractTermYOne() {
		return contractTermYOne;//合同年限上限
	}
	
	public String getContractTermMOne() {
		return contractTermMOne;//合同月份上限
	}
	
	public String getCurPropertyUnitPriceOne() {
		return curPropertyUnitPriceOne;//物业单价
	}
	
	public String getContractTermALL() {
		return contractTermALL;//合同期限
	}
	
	public String getParamOpenView() {
		return paramOpenView;
	}
	
	
	/**
	 * Returns only the single numeric ID; organizationIdList is a different property.
	 */
	public Long getOrganizationId() {
		return organizationId;
	}
	
	public String getOrganizationName() {
		return organizationName;
	}
	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}
	
	public Long getRegionID() {
		return regionID;
	}
	
	/**
	 * Overrides the parent's getter so that the value comes from this class's perUserID field.
	 */
	@Override
	public Long getPerUserID() {
		return perUserID;
	}
	public String getRemindFiled() {//销售人员
		return remindFiled;
	}
	
	public String getAnnualRevenueOne() {
		return annualRevenueOne;
	}
	
	public String getActualChargeOne() {
		return actualChargeOne;
	}
	
	/**
	 * Returns the raw switch text; no meaning is given to particular values here.
	 */
	public String getIsChooseOne() {
		return isChooseOne;
	}
	
	public String getIsChooseTwo() {
		return isChooseTwo;
	}
	
	public String getIsChooseThree() {
		return isChooseThree;
	}
	
	public String getIsChooseFour() {
		return isChooseFour;
	}
	
	public String getIsChooseFife() {
		return isChooseFife;
	}
	
	public String getSearchProjectPoolOne() {//频道
		return searchProjectPoolOne;
	}
	
	public String getViewtypeOne() {
		return viewtypeOne;
	}
	
	public String getTimetypeOne() {
		return timetypeOne;
	}
	
	public String getYearOne() {
		return yearOne;
	}
	
	public String getStartmonthOne() {
		return startmonthOne;
	}
	
	public String getEndmonthOne() {
		return endmonthOne;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public String getPropertyTypeOne() {
		return propertyTypeOne;
	}

	public String getRemindFiledOne() {
		return remindFiledOne;
	}

	public String getParamOpenBpm() {
		return paramOpenBpm;
	}
	
	/**
	 * Returns the live Date, as the other Date getters do.
	 */
	public Date getContractFinishTime() {
		return contractFinishTime;
	}
	
	public String getCompanyIDCopy() {
		return companyIDCopy;
	}
	
	public String getParamValueNameOne() {
		return paramValueNameOne;
	}
	
	public String getParamValueNameTwo() {
		return paramValueNameTwo;
	}
	
	public String getRemarkOne() {
		return remarkOne;
	}
	
	public String getSourcesOfClues() {
		return sourcesOfClues;
	}

	public String getSourcesOfCluesName() {
		return sourcesOfCluesName;
	}
	
	public String getChanceRank() {
		return chanceRank;
	}

	public String getChanceRankName() {
		return chanceRankName;
	}
	
	public String getLocationRegionName() {
		return locationRegionName;
	}

	public String getChanceTypeName() {
		return chanceTypeName;
	}
	
	public String getProjectPhase() {
		return projectPhase;
	}

	public String getProjectPhaseName() {
		return projectPhaseName;
	}
	
	public String getCompanyOverview() {
		return companyOverview;
	}

	public String getSponsor() {
		return sponsor;
	}
	
	public String getProjectMotivation() {
		return projectMotivation;
	}

	public String getProjectRequirements() {
		return projectRequirements;
	}
	
	public String getInformationize() {
		return informationize;
	}

	public String getCompetitionSituation() {
		return competitionSituation;
	}
	
	public String getCompanyNature() {
		return companyNature;
	}

	public String getPropertyBackground() {
		return propertyBackground;
	}
	
	public String getEstablishTime() {
		return establishTime;
	}

	public String getPersonnelSize() {
		return personnelSize;
	}
	
	public String getItemQuantity() {
		return itemQuantity;
	}

	public String getTurnover() {
		return turnover;
	}
	
	public String getBusinessProportion() {
		return businessProportion;
	}

	public String getProjectExpansion() {
		return projectExpansion;
	}

	public String getUserCompany() {
		return userCompany;
	}

	public String getUserPosition() {
		return userPosition;
	}

	public String getUserFullName() {
		return userFullName;
	}

	/**
	 * Returns the live list; its elements are Strings even though the single organizationId is a
	 * Long.
	 */
	public List<String> getOrganizationIdList() {
		return organizationIdList;
	}

	public List<String> getLocationRegionList() {
		return locationRegionList;
	}

	public List<String> getChanceTypeList() {
		return chanceTypeList;
	}

	public String getLastTrackDateStart() {
		return LastTrackDateStart;
	}

	public String getLastTrackDateEnd() {
		return LastTrackDateEnd;
	}

	public String getIsBrirador() {
		return isBrirador;
	}

	public String getFollowThrough() {
		return followThrough;
	}

	public String getThisWeekPlan() {
		return thisWeekPlan;
	}

	/**
	 * BigDecimal cannot be changed in place, so unlike the Date and List getters, the returned
	 * value cannot alter this DTO.
	 */
	public BigDecimal getSalesBalanceTotal() {
		return salesBalanceTotal;
	}

	public String getLabelOne() {
		return labelOne;
	}

	public String getLabelTwo() {
		return labelTwo;
	}

	/**
	 * Stores the argument as given; null clears the value, and no trimming or length check
	 * happens.
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}

	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}

	public void setSalesStatusName(String salesStatusName) {
		this.salesStatusName = salesStatusName;
	}

	public void setChanceStatusName(String chanceStatusName) {
		this.chanceStatusName = chanceStatusName;
	}

	public void setChancePercentName(String chancePercentName) {
		this.chancePercentName = chancePercentName;
	}

	public void setChanceSourceName(String chanceSourceName) {
		this.chanceSourceName = chanceSourceName;
	}

	/**
	 * Accepts null, zero or negative values without any check.
	 */
	public void setChanceNotTrackDate(Integer chanceNotTrackDate) {
		this.chanceNotTrackDate = chanceNotTrackDate;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setWarnTypeName(String warnTypeName) {
		this.warnTypeName = warnTypeName;
	}

	public void setExpandStatusName(String expandStatusName) {
		this.expandStatusName = expandStatusName;
	}

	public void setIsFail(String isFail) {
		this.isFail = isFail;
	}

	public void setBusinessModel(String businessModel) {
		this.businessModel = businessModel;
	}

	public void setLastTrackDateTimeType(String lastTrackDateTimeType) {
		this.lastTrackDateTimeType = lastTrackDateTimeType;
	}

	/**
	 * The parameter has the same capitalized name as the field, so the this qualifier is what
	 * makes the assignment reach the field.
	 */
	public void setParentCustomerName(String ParentCustomerName) {
		this.ParentCustomerName = ParentCustomerName;
	}

	/**
	 * Overrides the parent's setter so that the value is written to this class's field; the
	 * parent's setter is not called.
	 */
	@Override
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	/**
	 * Overrides the parent's setter in the same way as setProvinceName.
	 */
	@Override
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * Overrides the parent's setter in the same way as setProvinceName.
	 */
	@Override
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setCustomerAddress(String customerAddress) {
		this.customerAddress = customerAddress;
	}

	public void setProjectType(String projectType) {
		this.projectType = projectType;
	}

	public void setProjectTypeName(String projectTypeName) {
		this.projectTypeName = projectTypeName;
	}

	public void setTrackContent(String trackContent) {
		this.trackContent = trackContent;
	}

	public void setBusinessModelName(String businessModelName) {
		this.businessModelName = businessModelName;
	}

	/**
	 * Keeps the caller's list reference, so changes the caller makes later are visible here; an
	 * unmodifiable list is kept as is.
	 */
	public void setCompanyIDs(List<String> companyIDs) {
		this.companyIDs = companyIDs;
	}

	/**
	 * Sets only the String property; the companyIDs list is left unchanged.
	 */
	public void setCompanyIDList(String companyIDList) {
		this.companyIDList = companyIDList;
	}

	public void setTransDateStart(String transDateStart) {
		this.transDateStart = transDateStart;
	}

	public void setTransDateEnd(String transDateEnd) {
		this.transDateEnd = transDateEnd;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setBusinessFormat(String businessFormat) {
		this.businessFormat = businessFormat;
	}

	public void setBusinessFormatType(String businessFormatType) {
		this.businessFormatType = businessFormatType;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}

	public void setProjectAddress(String projectAddress) {
		this.projectAddress = projectAddress;
	}

	/**
	 * The this qualifier is needed because the parameter shares the field's capitalized name.
	 */
	public void setLoginUserID(Long LoginUserID) {
		this.LoginUserID = LoginUserID;
	}

	public void setWechatUserID(String WechatUserID) {
		this.WechatUserID = WechatUserID;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * Stores the text exactly; no range or numeric check is applied.
	 */
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * Equivalent to assigning the public field directly; the setter adds no checks.
	 */
	public void setTakeNature(String takeNature) {
		this.takeNature = takeNature;
	}

	public void setManageType(String manageType) {
		this.manageType = manageType;
	}

	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
	}

	public void setProjectSource(String projectSource) {
		this.projectSource = projectSource;
	}

	public void setBusinessModelMore(String businessModelMore) {
		this.businessModelMore = businessModelMore;
	}

	public void setSourceFrom(String sourceFrom) {
		this.sourceFrom = sourceFrom;
	}

	public void setSearchProjectPool(String searchProjectPool) {
		this.searchProjectPool = searchProjectPool;
	}

	public void setChanceStatusOne(String chanceStatusOne) {
		this.chanceStatusOne = chanceStatusOne;
	}

	public void setCompanyNameOne(String companyNameOne) {
		this.companyNameOne = companyNameOne;
	}

	public void setIsProgress(String isProgress) {
		this.isProgress = isProgress;
	}
	
	public void setBpmUrl(String bpmUrl) {
		this.bpmUrl = bpmUrl;
	}

	public void setViewtype(String viewtype) {
		this.viewtype = viewtype;
	}

	public void setTimetype(String timetype) {
		this.timetype = timetype;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public void setStartmonth(String startmonth) {
		this.startmonth = startmonth;
	}

	public void setEndmonth(String endmonth) {
		this.endmonth = endmonth;
	}

	public void setWarnReportTypeOne(String warnReportTypeOne) {
		this.warnReportTypeOne = warnReportTypeOne;
	}

	public void setCompanyIDOne(String companyIDOne) {
		this.companyIDOne = companyIDOne;
	}

	public void setWarnDayOne(String warnDayOne) {
		this.warnDayOne = warnDayOne;
	}
	
	/**
	 * Keeps the caller's Date instance, so mutating that instance afterwards changes this DTO,
	 * including its equals and hashCode results.
	 */
	public void setWinTime(Date winTime) {
		this.winTime = winTime;
	}
	
	public void setBpmFinishTime(Date bpmFinishTime) {
		this.bpmFinishTime = bpmFinishTime;
	}
	
	public void setCreateDateTimeLXRQ(Date createDateTimeLXRQ) {
		this.createDateTimeLXRQ = createDateTimeLXRQ;
	}
	
	public void setCreateDateTimeTBRQ(Date createDateTimeTBRQ) {
		this.createDateTimeTBRQ = createDateTimeTBRQ;
	}
	
	public void setChanceStatusRIH(String chanceStatusRIH) {
		this.chanceStatusRIH = chanceStatusRIH;
	}
	
	/**
	 * Sets only the start; nothing checks it against statisticalDateEnd.
	 */
	public void setStatisticalDateStart(Date statisticalDateStart) {
		this.statisticalDateStart = statisticalDateStart;
	}
	
	/**
	 * Sets only the end; nothing checks it against statisticalDateStart.
	 */
	public void setStatisticalDateEnd(Date statisticalDateEnd) {
		this.statisticalDateEnd = statisticalDateEnd;
	}
	
	public void setContentOne(String contentOne) {
		this.contentOne = contentOne;//搜索内容
	}
	
	public void setManageAreaOne(String manageAreaOne) {
		this.manageAreaOne = manageAreaOne;//管理面积
	}
	
	public void setContractAmountOne(String contractAmountOne) {
		this.contractAmountOne = contractAmountOne;//合同金额上限
	}
	
	public void setCurYearEntryAmountOne(String curYearEntryAmountOne) {
		this.curYearEntryAmountOne = curYearEntryAmountOne;//可入账金额上限
	}
	
	public void setContractTermYOne(String contractTermYOne) {
		this.contractTermYOne = contractTermYOne;//合同年限上限
	}
	
	public void setContractTermMOne(String contractTermMOne) {
		this.contractTermMOne = contractTermMOne;//合同月份上限
	}
	
	public void setCurPropertyUnitPriceOne(String curPropertyUnitPriceOne) {
		this.curPropertyUnitPriceOne = curPropertyUnitPriceOne;//物业单价
	}
	
	public void setContractTermALL(String contractTermALL) {
		this.contractTermALL = contractTermALL;//合同期限
	}
	
	public void setParamOpenView(String paramOpenView) {
		this.paramOpenView = paramOpenView;
	}
	
	/**
	 * Sets only the numeric ID; organizationName and organizationIdList are left as they were.
	 */
	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}
	
	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
	
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	public void setRegionID(Long regionID) {
		this.regionID = regionID;
	}
	
	/**
	 * Overrides the parent's setter so that the value goes into this class's perUserID field.
	 */
	@Override
	public void setPerUserID(Long perUserID) {
		this.perUserID = perUserID;
	}
	
	/**
	 * Independent of setRemindFiledOne; each writes only its own field.
	 */
	public void setRemindFiled(String remindFiled) {
		this.remindFiled = remindFiled;//销售人员
	}
	
	public void setAnnualRevenueOne(String annualRevenueOne) {
		this.annualRevenueOne = annualRevenueOne;
	}
	
	public void setActualChargeOne(String actualChargeOne) {
		this.actualChargeOne = actualChargeOne;
	}
	
	public void setIsChooseOne(String isChooseOne) {
		this.isChooseOne = isChooseOne;
	}
	
	public void setIsChooseTwo(String isChooseTwo) {
		this.isChooseTwo = isChooseTwo;
	}
	
	public void setIsChooseThree(String isChooseThree) {
		this.isChooseThree = isChooseThree;
	}
	
	public void setIsChooseFour(String isChooseFour) {
		this.isChooseFour = isChooseFour;
	}
	
	public void setIsChooseFife(String isChooseFife) {
		this.isChooseFife = isChooseFife;
	}
	
	public void setSearchProjectPoolOne(String searchProjectPoolOne) {
		this.searchProjectPoolOne = searchProjectPoolOne;//频道
	}
	
	public void setViewtypeOne(String viewtypeOne) {
		this.viewtypeOne = viewtypeOne;
	}
	
	public void setTimetypeOne(String timetypeOne) {
		this.timetypeOne = timetypeOne;
	}
	
	public void setYearOne(String yearOne) {
		this.yearOne = yearOne;
	}
	
	public void setStartmonthOne(String startmonthOne) {
		this.startmonthOne = startmonthOne;
	}
	
	public void setEndmonthOne(String endmonthOne) {
		this.endmonthOne = endmonthOne;
	}
	
	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setPropertyTypeOne(String propertyTypeOne) {
		this.propertyTypeOne = propertyTypeOne;
	}

	public void setRemindFiledOne(String remindFiledOne) {
		this.remindFiledOne = remindFiledOne;
	}

	public void setParamOpenBpm(String paramOpenBpm) {
		this.paramOpenBpm = paramOpenBpm;
	}

	/**
	 * Keeps the caller's Date instance, as the other Date setters do.
	 */
	public void setContractFinishTime(Date contractFinishTime) {
		this.contractFinishTime = contractFinishTime;
	}

	public void setCompanyIDCopy(String companyIDCopy) {
		this.companyIDCopy = companyIDCopy;
	}

	public void setParamValueNameOne(String paramValueNameOne) {
		this.paramValueNameOne = paramValueNameOne;
	}

	public void setParamValueNameTwo(String paramValueNameTwo) {
		this.paramValueNameTwo = paramValueNameTwo;
	}

	public void setRemarkOne(String remarkOne) {
		this.remarkOne = remarkOne;
	}

	public void setSourcesOfClues(String sourcesOfClues) {
		this.sourcesOfClues = sourcesOfClues;
	}

	public void setSourcesOfCluesName(String sourcesOfCluesName) {
		this.sourcesOfCluesName = sourcesOfCluesName;
	}
	
	public void setChanceRank(String chanceRank) {
		this.chanceRank = chanceRank;
	}

	public void setChanceRankName(String chanceRankName) {
		this.chanceRankName = chanceRankName;
	}

	public void setLocationRegionName(String locationRegionName) {
		this.locationRegionName = locationRegionName;
	}

	public void setChanceTypeName(String chanceTypeName) {
		this.chanceTypeName = chanceTypeName;
	}

	public void setProjectPhase(String projectPhase) {
		this.projectPhase = projectPhase;
	}

	public void setProjectPhaseName(String projectPhaseName) {
		this.projectPhaseName = projectPhaseName;
	}

	public void setCompanyOverview(String companyOverview) {
		this.companyOverview = companyOverview;
	}

	public void setSponsor(String sponsor) {
		this.sponsor = sponsor;
	}

	public void setProjectMotivation(String projectMotivation) {
		this.projectMotivation = projectMotivation;
	}

	public void setProjectRequirements(String projectRequirements) {
		this.projectRequirements = projectRequirements;
	}

	public void setInformationize(String informationize) {
		this.informationize = informationize;
	}

	public void setCompetitionSituation(String competitionSituation) {
		this.competitionSituation = competitionSituation;
	}

	public void setCompanyNature(String companyNature) {
		this.companyNature = companyNature;
	}

	public void setPropertyBackground(String propertyBackground) {
		this.propertyBackground = propertyBackground;
	}

	public void setEstablishTime(String establishTime) {
		this.establishTime = establishTime;
	}

	public void setPersonnelSize(String personnelSize) {
		this.personnelSize = personnelSize;
	}

	public void setItemQuantity(String itemQuantity) {
		this.itemQuantity = itemQuantity;
	}

	public void setTurnover(String turnover) {
		this.turnover = turnover;
	}

	public void setBusinessProportion(String businessProportion) {
		this.businessProportion = businessProportion;
	}

	public void setProjectExpansion(String projectExpansion) {
		this.projectExpansion = projectExpansion;
	}

	public void setUserCompany(String userCompany) {
		this.userCompany = userCompany;
	}

	public void setUserPosition(String userPosition) {
		this.userPosition = userPosition;
	}

	public void setUserFullName(String userFullName) {
		this.userFullName = userFullName;
	}

	/**
	 * Keeps the caller's list reference; passing null makes equals treat the property as unset.
	 */
	public void setOrganizationIdList(List<String> organizationIdList) {
		this.organizationIdList = organizationIdList;
	}

	public void setLocationRegionList(List<String> locationRegionList) {
		this.locationRegionList = locationRegionList;
	}

	public void setChanceTypeList(List<String> chanceTypeList) {
		this.chanceTypeList = chanceTypeList;
	}

	/**
	 * The this qualifier is needed because the parameter shares the field's capitalized name.
	 */
	public void setLastTrackDateStart(String LastTrackDateStart) {
		this.LastTrackDateStart = LastTrackDateStart;
	}

	public void setLastTrackDateEnd(String LastTrackDateEnd) {
		this.LastTrackDateEnd = LastTrackDateEnd;
	}

	public void setIsBrirador(String isBrirador) {
		this.isBrirador = isBrirador;
	}

	public void setFollowThrough(String followThrough) {
		this.followThrough = followThrough;
	}

	public void setThisWeekPlan(String thisWeekPlan) {
		this.thisWeekPlan = thisWeekPlan;
	}

	/**
	 * The scale is kept as passed in, and equals and hashCode both depend on it.
	 */
	public void setSalesBalanceTotal(BigDecimal salesBalanceTotal) {
		this.salesBalanceTotal = salesBalanceTotal;
	}

	public void setLabelOne(String labelOne) {
		this.labelOne = labelOne;
	}

	public void setLabelTwo(String labelTwo) {
		this.labelTwo = labelTwo;
	}

	/**
	 * Compares two DTOs property by property through the getters and stops at the first mismatch.
	 * Only properties declared in this class are checked; inherited properties other than the four
	 * overridden ones take no part.
	 */
	@Override
	public boolean equals(Object o) {
		// Same reference is equal at once, skipping every property check.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here without any null
		// pointer risk.
		if (!(o instanceof CustomerSalesChanceDto)) return false;
		CustomerSalesChanceDto other = (CustomerSalesChanceDto) o;
		// Lets a subclass refuse the match: if it overrides canEqual to accept only its own type,
		// dto.equals(sub) fails here just as sub.equals(dto) would, so the result is the same in
		// both directions.
		if (!other.canEqual((Object) this)) return false;
		// Numeric wrappers are compared first. Their order changes only which mismatch ends the
		// scan early, never the result, since every property must match.
		Object this$chanceNotTrackDate = this.getChanceNotTrackDate();
		Object other$chanceNotTrackDate = other.getChanceNotTrackDate();
		// Null-safe test used for every property: both null counts as a match, one null fails, and
		// otherwise Integer.equals decides, so 7 and 7 match while null and 0 do not.
		if (this$chanceNotTrackDate == null ? other$chanceNotTrackDate != null
				: !this$chanceNotTrackDate.equals(other$chanceNotTrackDate))
			return false;
		Object this$LoginUserID = this.getLoginUserID();
		Object other$LoginUserID = other.getLoginUserID();
		// Long values are compared with equals, not ==, so two separately boxed values of 1000
		// still match.
		if (this$LoginUserID == null ? other$LoginUserID != null : !this$LoginUserID.equals(other$LoginUserID))
			return false;
		Object this$organizationId = this.getOrganizationId();
		Object other$organizationId = other.getOrganizationId();
		if (this$organizationId == null ? other$organizationId != null
				: !this$organizationId.equals(other$organizationId))
			return false;
		Object this$regionID = this.getRegionID();
		Object other$regionID = other.getRegionID();
		if (this$regionID == null ? other$regionID != null : !this$regionID.equals(other$regionID)) return false;
		Object this$perUserID = this.getPerUserID();
		Object other$perUserID = other.getPerUserID();
		if (this$perUserID == null ? other$perUserID != null : !this$perUserID.equals(other$perUserID)) return false;
		// String properties follow in declaration order; String.equals is case-sensitive, so "abc"
		// and "ABC" differ.
		Object this$customerName = this.getCustomerName();
		Object other$customerName = other.getCustomerName();
		if (this$customerName == null ? other$customerName != null : !this$customerName.equals(other$customerName))
			return false;
		Object this$customerNo = this.getCustomerNo();
		Object other$customerNo = other.getCustomerNo();
		if (this$customerNo == null ? other$customerNo != null : !this$customerNo.equals(other$customerNo))
			return false;
		Object this$customerPhone = this.getCustomerPhone();
		Object other$customerPhone = other.getCustomerPhone();
		if (this$customerPhone == null ? other$customerPhone != null : !this$customerPhone.equals(other$customerPhone))
			return false;
		Object this$salesStatusName = this.getSalesStatusName();
		Object other$salesStatusName = other.getSalesStatusName();
		if (this$salesStatusName == null ? other$salesStatusName != null
				: !this$salesStatusName.equals(other$salesStatusName))
			return false;
		Object this$chanceStatusName = this.getChanceStatusName();
		Object other$chanceStatusName = other.getChanceStatusName();
		if (this$chanceStatusName == null ? other$chanceStatusName != null
				: !this$chanceStatusName.equals(other$chanceStatusName))
			return false;
		Object this$chancePercentName = this.getChancePercentName();
		Object other$chancePercentName = other.getChancePercentName();
		if (this$chancePercentName == null ? other$chancePercentName != null
				: !this$chancePercentName.equals(other$chancePercentName))
			return false;
		Object this$chanceSourceName = this.getChanceSourceName();
		Object other$chanceSourceName = other.getChanceSourceName();
		if (this$chanceSourceName == null ? other$chanceSourceName != null
				: !this$chanceSourceName.equals(other$chanceSourceName))
			return false;
		Object this$projectName = this.getProjectName();
		Object other$projectName = other.getProjectName();
		if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName))
			return false;
		Object this$warnTypeName = this.getWarnTypeName();
		Object other$warnTypeName = other.getWarnTypeName();
		if (this$warnTypeName == null ? other$warnTypeName != null : !this$warnTypeName.equals(other$warnTypeName))
			return false;
		Object this$expandStatusName = this.getExpandStatusName();
		Object other$expandStatusName = other.getExpandStatusName();
		if (this$expandStatusName == null ? other$expandStatusName != null
				: !this$expandStatusName.equals(other$expandStatusName))
			return false;
		Object this$isFail = this.getIsFail();
		Object other$isFail = other.getIsFail();
		if (this$isFail == null ? other$isFail != null : !this$isFail.equals(other$isFail)) return false;
		Object this$businessModel = this.getBusinessModel();
		Object other$businessModel = other.getBusinessModel();
		if (this$businessModel == null ? other$businessModel != null
				: !this$businessModel.equals(other$businessModel))
			return false;
		Object this$lastTrackDateTimeType = this.getLastTrackDateTimeType();
		Object other$lastTrackDateTimeType = other.getLastTrackDateTimeType();
		if (this$lastTrackDateTimeType == null ? other$lastTrackDateTimeType != null
				: !this$lastTrackDateTimeType.equals(other$lastTrackDateTimeType))
			return false;
		Object this$ParentCustomerName = this.getParentCustomerName();
		Object other$ParentCustomerName = other.getParentCustomerName();
		if (this$ParentCustomerName == null ? other$ParentCustomerName != null
				: !this$ParentCustomerName.equals(other$ParentCustomerName))
			return false;
		// Province, city and area are read through the overriding getters, so the values compared
		// are this class's fields.
		Object this$provinceName = this.getProvinceName();
		Object other$provinceName = other.getProvinceName();
		if (this$provinceName == null ? other$provinceName != null : !this$provinceName.equals(other$provinceName))
			return false;
		Object this$cityName = this.getCityName();
		Object other$cityName = other.getCityName();
		if (this$cityName == null ? other$cityName != null : !this$cityName.equals(other$cityName)) return false;
		Object this$areaName = this.getAreaName();
		Object other$areaName = other.getAreaName();
		if (this$areaName == null ? other$areaName != null : !this$areaName.equals(other$areaName)) return false;
		Object this$customerAddress = this.getCustomerAddress();
		Object other$customerAddress = other.getCustomerAddress();
		if (this$customerAddress == null ? other$customerAddress != null
				: !this$customerAddress.equals(other$customerAddress))
			return false;
		Object this$projectType = this.getProjectType();
		Object other$projectType = other.getProjectType();
		if (this$projectType == null ? other$projectType != null : !this$projectType.equals(other$projectType))
			return false;
		Object this$projectTypeName = this.getProjectTypeName();
		Object other$projectTypeName = other.getProjectTypeName();
		if (this$projectTypeName == null ? other$projectTypeName != null
				: !this$projectTypeName.equals(other$projectTypeName))
			return false;
		Object this$trackContent = this.getTrackContent();
		Object other$trackContent = other.getTrackContent();
		if (this$trackContent == null ? other$trackContent != null : !this$trackContent.equals(other$trackContent))
			return false;
		Object this$businessModelName = this.getBusinessModelName();
		Object other$businessModelName = other.getBusinessModelName();
		if (this$businessModelName == null ? other$businessModelName != null
				: !this$businessModelName.equals(other$businessModelName))
			return false;
		// List.equals compares size and elements in order: ["a","b"] and ["b","a"] differ, and an
		// empty list never matches null.
		Object this$companyIDs = this.getCompanyIDs();
		Object other$companyIDs = other.getCompanyIDs();
		if (this$companyIDs == null ? other$companyIDs != null : !this$companyIDs.equals(other$companyIDs))
			return false;
		// The String form of the company IDs is compared on its own, separately from the list
		// above.
		Object this$companyIDList = this.getCompanyIDList();
		Object other$companyIDList = other.getCompanyIDList();
		if (this$companyIDList == null ? other$companyIDList != null : !this$companyIDList.equals(other$companyIDList))
			return false;
		Object this$transDateStart = this.getTransDateStart();
		Object other$transDateStart = other.getTransDateStart();
		if (this$transDateStart == null ? other$transDateStart != null
				: !this$transDateStart.equals(other$transDateStart))
			return false;
		Object this$transDateEnd = this.getTransDateEnd();
		Object other$transDateEnd = other.getTransDateEnd();
		if (this$transDateEnd == null ? other$transDateEnd != null : !this$transDateEnd.equals(other$transDateEnd))
			return false;
		Object this$code = this.getCode();
		Object other$code = other.getCode();
		if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
		Object this$businessFormat = this.getBusinessFormat();
		Object other$businessFormat = other.getBusinessFormat();
		if (this$businessFormat == null ? other$businessFormat != null
				: !this$businessFormat.equals(other$businessFormat))
			return false;
		Object this$businessFormatType = this.getBusinessFormatType();
		Object other$businessFormatType = other.getBusinessFormatType();
		if (this$businessFormatType == null ? other$businessFormatType != null
				: !this$businessFormatType.equals(other$businessFormatType))
			return false;
		Object this$contactPhone = this.getContactPhone();
		Object other$contactPhone = other.getContactPhone();
		if (this$contactPhone == null ? other$contactPhone != null : !this$contactPhone.equals(other$contactPhone))
			return false;
		Object this$contactMobile = this.getContactMobile();
		Object other$contactMobile = other.getContactMobile();
		if (this$contactMobile == null ? other$contactMobile != null
				: !this$contactMobile.equals(other$contactMobile))
			return false;
		Object this$projectAddress = this.getProjectAddress();
		Object other$projectAddress = other.getProjectAddress();
		if (this$projectAddress == null ? other$projectAddress != null
				: !this$projectAddress.equals(other$projectAddress))
			return false;
		Object this$WechatUserID = this.getWechatUserID();
		Object other$WechatUserID = other.getWechatUserID();
		if (this$WechatUserID == null ? other$WechatUserID != null : !this$WechatUserID.equals(other$WechatUserID))
			return false;
		// Coordinates compare as text, so a difference in trailing zeros alone makes two DTOs
		// unequal.
		Object this$longitude = this.getLongitude();
		Object other$longitude = other.getLongitude();
		if (this$longitude == null ? other$longitude != null : !this$longitude.equals(other$longitude)) return false;
		Object this$latitude = this.getLatitude();
		Object other$latitude = other.getLatitude();
		if (this$latitude == null ? other$latitude != null : !this$latitude.equals(other$latitude)) return false;
		Object this$takeNature = this.getTakeNature();
		Object other$takeNature = other.getTakeNature();
		if (this$takeNature == null ? other$takeNature != null : !this$takeNature.equals(other$takeNature))
			return false;
		Object this$manageType = this.getManageType();
		Object other$manageType = other.getManageType();
		if (this$manageType == null ? other$manageType != null : !this$manageType.equals(other$manageType))
			return false;
		Object this$propertyType = this.getPropertyType();
		Object other$propertyType = other.getPropertyType();
		if (this$propertyType == null ? other$propertyType != null : !this$propertyType.equals(other$propertyType))
			return false;
		Object this$projectSource = this.getProjectSource();
		Object other$projectSource = other.getProjectSource();
		if (this$projectSource == null ? other$projectSource != null
				: !this$projectSource.equals(other$projectSource))
			return false;
		Object this$businessModelMore = this.getBusinessModelMore();
		Object other$businessModelMore = other.getBusinessModelMore();
		if (this$businessModelMore == null ? other$businessModelMore != null
				: !this$businessModelMore.equals(other$businessModelMore))
			return false;
		Object this$sourceFrom = this.getSourceFrom();
		Object other$sourceFrom = other.getSourceFrom();
		if (this$sourceFrom == null ? other$sourceFrom != null : !this$sourceFrom.equals(other$sourceFrom))
			return false;
		Object this$searchProjectPool = this.getSearchProjectPool();
		Object other$searchProjectPool = other.getSearchProjectPool();
		if (this$searchProjectPool == null ? other$searchProjectPool != null
				: !this$searchProjectPool.equals(other$searchProjectPool))
			return false;
		Object this$chanceStatusOne = this.getChanceStatusOne();
		Object other$chanceStatusOne = other.getChanceStatusOne();
		if (this$chanceStatusOne == null ? other$chanceStatusOne != null
				: !this$chanceStatusOne.equals(other$chanceStatusOne))
			return false;
		Object this$companyNameOne = this.getCompanyNameOne();
		Object other$companyNameOne = other.getCompanyNameOne();
		if (this$companyNameOne == null ? other$companyNameOne != null
				: !this$companyNameOne.equals(other$companyNameOne))
			return false;
		Object this$isProgress = this.getIsProgress();
		Object other$isProgress = other.getIsProgress();
		if (this$isProgress == null ? other$isProgress != null : !this$isProgress.equals(other$isProgress))
			return false;
		Object this$bpmUrl = this.getBpmUrl();
		Object other$bpmUrl = other.getBpmUrl();
		if (this$bpmUrl == null ? other$bpmUrl != null : !this$bpmUrl.equals(other$bpmUrl)) return false;
		Object this$viewtype = this.getViewtype();
		Object other$viewtype = other.getViewtype();
		if (this$viewtype == null ? other$viewtype != null : !this$viewtype.equals(other$viewtype)) return false;
		Object this$timetype = this.getTimetype();
		Object other$timetype = other.getTimetype();
		if (this$timetype == null ? other$timetype != null : !this$timetype.equals(other$timetype)) return false;
		Object this$year = this.getYear();
		Object other$year = other.getYear();
		if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
		Object this$startmonth = this.getStartmonth();
		Object other$startmonth = other.getStartmonth();
		if (this$startmonth == null ? other$startmonth != null : !this$startmonth.equals(other$startmonth))
			return false;
		Object this$endmonth = this.getEndmonth();
		Object other$endmonth = other.getEndmonth();
		if (this$endmonth == null ? other$endmonth != null : !this$endmonth.equals(other$endmonth)) return false;
		Object this$warnReportTypeOne = this.getWarnReportTypeOne();
		Object other$warnReportTypeOne = other.getWarnReportTypeOne();
		if (this$warnReportTypeOne == null ? other$warnReportTypeOne != null
				: !this$warnReportTypeOne.equals(other$warnReportTypeOne))
			return false;
		Object this$companyIDOne = this.getCompanyIDOne();
		Object other$companyIDOne = other.getCompanyIDOne();
		if (this$companyIDOne == null ? other$companyIDOne != null : !this$companyIDOne.equals(other$companyIDOne))
			return false;
		Object this$warnDayOne = this.getWarnDayOne();
		Object other$warnDayOne = other.getWarnDayOne();
		if (this$warnDayOne == null ? other$warnDayOne != null : !this$warnDayOne.equals(other$warnDayOne))
			return false;
		// Date.equals compares millisecond instants, so two dates on the same day at different
		// times fail here even though both give the same yyyy-MM-dd text in JSON.
		Object this$winTime = this.getWinTime();
		Object other$winTime = other.getWinTime();
		if (this$winTime == null ? other$winTime != null : !this$winTime.equals(other$winTime))
			return false;
		Object this$bpmFinishTime = this.getBpmFinishTime();
		Object other$bpmFinishTime = other.getBpmFinishTime();
		if (this$bpmFinishTime == null ? other$bpmFinishTime != null
				: !this$bpmFinishTime.equals(other$bpmFinishTime))
			return false;
		Object this$createDateTimeLXRQ = this.getCreateDateTimeLXRQ();
		Object other$createDateTimeLXRQ = other.getCreateDateTimeLXRQ();
		if (this$createDateTimeLXRQ == null ? other$createDateTimeLXRQ != null
				: !this$createDateTimeLXRQ.equals(other$createDateTimeLXRQ))
			return false;
		Object this$createDateTimeTBRQ = this.getCreateDateTimeTBRQ();
		Object other$createDateTimeTBRQ = other.getCreateDateTimeTBRQ();
		if (this$createDateTimeTBRQ == null ? other$createDateTimeTBRQ != null
				: !this$createDateTimeTBRQ.equals(other$createDateTimeTBRQ))
			return false;
		Object this$chanceStatusRIH = this.getChanceStatusRIH();
		Object other$chanceStatusRIH = other.getChanceStatusRIH();
		if (this$chanceStatusRIH == null ? other$chanceStatusRIH != null
				: !this$chanceStatusRIH.equals(other$chanceStatusRIH))
			return false;
		Object this$statisticalDateStart = this.getStatisticalDateStart();
		Object other$statisticalDateStart = other.getStatisticalDateStart();
		if (this$statisticalDateStart == null ? other$statisticalDateStart != null
				: !this$statisticalDateStart.equals(other$statisticalDateStart))
			return false;
		Object this$statisticalDateEnd = this.getStatisticalDateEnd();
		Object other$statisticalDateEnd = other.getStatisticalDateEnd();
		if (this$statisticalDateEnd == null ? other$statisticalDateEnd != null
				: !this$statisticalDateEnd.equals(other$statisticalDateEnd))
			return false;
		Object this$contentOne = this.getContentOne();
		Object other$contentOne = other.getContentOne();
		if (this$contentOne == null ? other$contentOne != null : !this$contentOne.equals(other$contentOne))
			return false;
		Object this$manageAreaOne = this.getManageAreaOne();
		Object other$manageAreaOne = other.getManageAreaOne();
		if (this$manageAreaOne == null ? other$manageAreaOne != null : !this$manageAreaOne.equals(other$manageAreaOne))
			return false;
		Object this$contractAmountOne = this.getContractAmountOne();
		Object other$contractAmountOne = other.getContractAmountOne();
		if (this$contractAmountOne == null ? other$contractAmountOne != null
				: !this$contractAmountOne.equals(other$contractAmountOne))
			return false;
		Object this$curYearEntryAmountOne = this.getCurYearEntryAmountOne();
		Object other$curYearEntryAmountOne = other.getCurYearEntryAmountOne();
		if (this$curYearEntryAmountOne == null ? other$curYearEntryAmountOne != null
				: !this$curYearEntryAmountOne.equals(other$curYearEntryAmountOne))
			return false;
		Object this$contractTermYOne = this.getContractTermYOne();
		Object other$contractTermYOne = other.getContractTermYOne();
		if (this$contractTermYOne == null ? other$contractTermYOne != null
				: !this$contractTermYOne.equals(other$contractTermYOne))
			return false;
		Object this$contractTermMOne = this.getContractTermMOne();
		Object other$contractTermMOne = other.getContractTermMOne();
		if (this$contractTermMOne == null ? other$contractTermMOne != null
				: !this$contractTermMOne.equals(other$contractTermMOne))
			return false;
		Object this$curPropertyUnitPriceOne = this.getCurPropertyUnitPriceOne();
		Object other$curPropertyUnitPriceOne = other.getCurPropertyUnitPriceOne();
		if (this$curPropertyUnitPriceOne == null ? other$curPropertyUnitPriceOne != null
				: !this$curPropertyUnitPriceOne.equals(other$curPropertyUnitPriceOne))
			return false;
		Object this$contractTermALL = this.getContractTermALL();
		Object other$contractTermALL = other.getContractTermALL();
		if (this$contractTermALL == null ? other$contractTermALL != null
				: !this$contractTermALL.equals(other$contractTermALL))
			return false;
		Object this$paramOpenView = this.getParamOpenView();
		Object other$paramOpenView = other.getParamOpenView();
		if (this$paramOpenView == null ? other$paramOpenView != null : !this$paramOpenView.equals(other$paramOpenView))
			return false;
		Object this$organizationName = this.getOrganizationName();
		Object other$organizationName = other.getOrganizationName();
		if (this$organizationName == null ? other$organizationName != null
				: !this$organizationName.equals(other$organizationName))
			return false;
		// Time bounds held as Strings compare exactly, with no parsing.
		Object this$startTime = this.getStartTime();
		Object other$startTime = other.getStartTime();
		if (this$startTime == null ? other$startTime != null : !this$startTime.equals(other$startTime)) return false;
		Object this$endTime = this.getEndTime();
		Object other$endTime = other.getEndTime();
		if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
		Object this$remindFiled = this.getRemindFiled();
		Object other$remindFiled = other.getRemindFiled();
		if (this$remindFiled == null ? other$remindFiled != null : !this$remindFiled.equals(other$remindFiled))
			return false;
		Object this$annualRevenueOne = this.getAnnualRevenueOne();
		Object other$annualRevenueOne = other.getAnnualRevenueOne();
		if (this$annualRevenueOne == null ? other$annualRevenueOne != null
				: !this$annualRevenueOne.equals(other$annualRevenueOne))
			return false;
		Object this$actualChargeOne = this.getActualChargeOne();
		Object other$actualChargeOne = other.getActualChargeOne();
		if (this$actualChargeOne == null ? other$actualChargeOne != null
				: !this$actualChargeOne.equals(other$actualChargeOne))
			return false;
		// Each switch must match on its own; there is no combined test.
		Object this$isChooseOne = this.getIsChooseOne();
		Object other$isChooseOne = other.getIsChooseOne();
		if (this$isChooseOne == null ? other$isChooseOne != null : !this$isChooseOne.equals(other$isChooseOne))
			return false;
		Object this$isChooseTwo = this.getIsChooseTwo();
		Object other$isChooseTwo = other.getIsChooseTwo();
		if (this$isChooseTwo == null ? other$isChooseTwo != null : !this$isChooseTwo.equals(other$isChooseTwo))
			return false;
		Object this$isChooseThree = this.getIsChooseThree();
		Object other$isChooseThree = other.getIsChooseThree();
		if (this$isChooseThree == null ? other$isChooseThree != null : !this$isChooseThree.equals(other$isChooseThree))
			return false;
		Object this$isChooseFour = this.getIsChooseFour();
		Object other$isChooseFour = other.getIsChooseFour();
		if (this$isChooseFour == null ? other$isChooseFour != null : !this$isChooseFour.equals(other$isChooseFour))
			return false;
		Object this$isChooseFife = this.getIsChooseFife();
		Object other$isChooseFife = other.getIsChooseFife();
		if (this$isChooseFife == null ? other$isChooseFife != null : !this$isChooseFife.equals(other$isChooseFife))
			return false;
		Object this$searchProjectPoolOne = this.getSearchProjectPoolOne();
		Object other$searchProjectPoolOne = other.getSearchProjectPoolOne();
		if (this$searchProjectPoolOne == null ? other$searchProjectPoolOne != null
				: !this$searchProjectPoolOne.equals(other$searchProjectPoolOne))
			return false;
		Object this$viewtypeOne = this.getViewtypeOne();
		Object other$viewtypeOne = other.getViewtypeOne();
		if (this$viewtypeOne == null ? other$viewtypeOne != null : !this$viewtypeOne.equals(other$viewtypeOne))
			return false;
		Object this$timetypeOne = this.getTimetypeOne();
		Object other$timetypeOne = other.getTimetypeOne();
		if (this$timetypeOne == null ? other$timetypeOne != null : !this$timetypeOne.equals(other$timetypeOne))
			return false;
		Object this$yearOne = this.getYearOne();
		Object other$yearOne = other.getYearOne();
		if (this$yearOne == null ? other$yearOne != null : !this$yearOne.equals(other$yearOne)) return false;
		Object this$startmonthOne = this.getStartmonthOne();
		Object other$startmonthOne = other.getStartmonthOne();
		if (this$startmonthOne == null ? other$startmonthOne != null : !this$startmonthOne.equals(other$startmonthOne))
			return false;
		Object this$endmonthOne = this.getEndmonthOne();
		Object other$endmonthOne = other.getEndmonthOne();
		if (this$endmonthOne == null ? other$endmonthOne != null : !this$endmonthOne.equals(other$endmonthOne))
			return false;
		Object this$roleLevel = this.getRoleLevel();
		Object other$roleLevel = other.getRoleLevel();
		if (this$roleLevel == null ? other$roleLevel != null : !this$roleLevel.equals(other$roleLevel))
			return false;
		Object this$propertyTypeOne = this.getPropertyTypeOne();
		Object other$propertyTypeOne = other.getPropertyTypeOne();
		if (this$propertyTypeOne == null ? other$propertyTypeOne != null
				: !this$propertyTypeOne.equals(other$propertyTypeOne))
			return false;
		Object this$remindFiledOne = this.getRemindFiledOne();
		Object other$remindFiledOne = other.getRemindFiledOne();
		if (this$remindFiledOne == null ? other$remindFiledOne != null
				: !this$remindFiledOne.equals(other$remindFiledOne))
			return false;
		Object this$paramOpenBpm = this.getParamOpenBpm();
		Object other$paramOpenBpm = other.getParamOpenBpm();
		if (this$paramOpenBpm == null ? other$paramOpenBpm != null : !this$paramOpenBpm.equals(other$paramOpenBpm))
			return false;
		Object this$contractFinishTime = this.getContractFinishTime();
		Object other$contractFinishTime = other.getContractFinishTime();
		if (this$contractFinishTime == null ? other$contractFinishTime != null
				: !this$contractFinishTime.equals(other$contractFinishTime))
			return false;
		Object this$companyIDCopy = this.getCompanyIDCopy();
		Object other$companyIDCopy = other.getCompanyIDCopy();
		if (this$companyIDCopy == null ? other$companyIDCopy != null
				: !this$companyIDCopy.equals(other$companyIDCopy))
			return false;
		Object this$paramValueNameOne = this.getParamValueNameOne();
		Object other$paramValueNameOne = other.getParamValueNameOne();
		if (this$paramValueNameOne == null ? other$paramValueNameOne != null
				: !this$paramValueNameOne.equals(other$paramValueNameOne))
			return false;
		Object this$paramValueNameTwo = this.getParamValueNameTwo();
		Object other$paramValueNameTwo = other.getParamValueNameTwo();
		if (this$paramValueNameTwo == null ? other$paramValueNameTwo != null
				: !this$paramValueNameTwo.equals(other$paramValueNameTwo))
			return false;
		Object this$remarkOne = this.getRemarkOne();
		Object other$remarkOne = other.getRemarkOne();
		if (this$remarkOne == null ? other$remarkOne != null : !this$remarkOne.equals(other$remarkOne))
			return false;
		Object this$sourcesOfClues = this.getSourcesOfClues();
		Object other$sourcesOfClues = other.getSourcesOfClues();
		if (this$sourcesOfClues == null ? other$sourcesOfClues != null
				: !this$sourcesOfClues.equals(other$sourcesOfClues))
			return false;
		Object this$sourcesOfCluesName = this.getSourcesOfCluesName();
		Object other$sourcesOfCluesName = other.getSourcesOfCluesName();
		if (this$sourcesOfCluesName == null ? other$sourcesOfCluesName != null
				: !this$sourcesOfCluesName.equals(other$sourcesOfCluesName))
			return false;
		Object this$chanceRank = this.getChanceRank();
		Object other$chanceRank = other.getChanceRank();
		if (this$chanceRank == null ? other$chanceRank != null : !this$chanceRank.equals(other$chanceRank))
			return false;
		Object this$chanceRankName = this.getChanceRankName();
		Object other$chanceRankName = other.getChanceRankName();
		if (this$chanceRankName == null ? other$chanceRankName != null
				: !this$chanceRankName.equals(other$chanceRankName))
			return false;
		Object this$locationRegionName = this.getLocationRegionName();
		Object other$locationRegionName = other.getLocationRegionName();
		if (this$locationRegionName == null ? other$locationRegionName != null
				: !this$locationRegionName.equals(other$locationRegionName))
			return false;
		Object this$chanceTypeName = this.getChanceTypeName();
		Object other$chanceTypeName = other.getChanceTypeName();
		if (this$chanceTypeName == null ? other$chanceTypeName != null
				: !this$chanceTypeName.equals(other$chanceTypeName))
			return false;
		Object this$projectPhase = this.getProjectPhase();
		Object other$projectPhase = other.getProjectPhase();
		if (this$projectPhase == null ? other$projectPhase != null : !this$projectPhase.equals(other$projectPhase))
			return false;
		Object this$projectPhaseName = this.getProjectPhaseName();
		Object other$projectPhaseName = other.getProjectPhaseName();
		if (this$projectPhaseName == null ? other$projectPhaseName != null
				: !this$projectPhaseName.equals(other$projectPhaseName))
			return false;
		Object this$companyOverview = this.getCompanyOverview();
		Object other$companyOverview = other.getCompanyOverview();
		if (this$companyOverview == null ? other$companyOverview != null
				: !this$companyOverview.equals(other$companyOverview))
			return false;
		Object this$sponsor = this.getSponsor();
		Object other$sponsor = other.getSponsor();
		if (this$sponsor == null ? other$sponsor != null : !this$sponsor.equals(other$sponsor)) return false;
		Object this$projectMotivation = this.getProjectMotivation();
		Object other$projectMotivation = other.getProjectMotivation();
		if (this$projectMotivation == null ? other$projectMotivation != null
				: !this$projectMotivation.equals(other$projectMotivation))
			return false;
		Object this$projectRequirements = this.getProjectRequirements();
		Object other$projectRequirements = other.getProjectRequirements();
		if (this$projectRequirements == null ? other$projectRequirements != null
				: !this$projectRequirements.equals(other$projectRequirements))
			return false;
		Object this$informationize = this.getInformationize();
		Object other$informationize = other.getInformationize();
		if (this$informationize == null ? other$informationize != null
				: !this$informationize.equals(other$informationize))
			return false;
		Object this$competitionSituation = this.getCompetitionSituation();
		Object other$competitionSituation = other.getCompetitionSituation();
		if (this$competitionSituation == null ? other$competitionSituation != null
				: !this$competitionSituation.equals(other$competitionSituation))
			return false;
		Object this$companyNature = this.getCompanyNature();
		Object other$companyNature = other.getCompanyNature();
		if (this$companyNature == null ? other$companyNature != null
				: !this$companyNature.equals(other$companyNature))
			return false;
		Object this$propertyBackground = this.getPropertyBackground();
		Object other$propertyBackground = other.getPropertyBackground();
		if (this$propertyBackground == null ? other$propertyBackground != null
				: !this$propertyBackground.equals(other$propertyBackground))
			return false;
		Object this$establishTime = this.getEstablishTime();
		Object other$establishTime = other.getEstablishTime();
		if (this$establishTime == null ? other$establishTime != null
				: !this$establishTime.equals(other$establishTime))
			return false;
		Object this$personnelSize = this.getPersonnelSize();
		Object other$personnelSize = other.getPersonnelSize();
		if (this$personnelSize == null ? other$personnelSize != null
				: !this$personnelSize.equals(other$personnelSize))
			return false;
		Object this$itemQuantity = this.getItemQuantity();
		Object other$itemQuantity = other.getItemQuantity();
		if (this$itemQuantity == null ? other$itemQuantity != null : !this$itemQuantity.equals(other$itemQuantity))
			return false;
		Object this$turnover = this.getTurnover();
		Object other$turnover = other.getTurnover();
		if (this$turnover == null ? other$turnover != null : !this$turnover.equals(other$turnover)) return false;
		Object this$businessProportion = this.getBusinessProportion();
		Object other$businessProportion = other.getBusinessProportion();
		if (this$businessProportion == null ? other$businessProportion != null
				: !this$businessProportion.equals(other$businessProportion))
			return false;
		Object this$projectExpansion = this.getProjectExpansion();
		Object other$projectExpansion = other.getProjectExpansion();
		if (this$projectExpansion == null ? other$projectExpansion != null
				: !this$projectExpansion.equals(other$projectExpansion))
			return false;
		Object this$userCompany = this.getUserCompany();
		Object other$userCompany = other.getUserCompany();
		if (this$userCompany == null ? other$userCompany != null : !this$userCompany.equals(other$userCompany))
			return false;
		Object this$userPosition = this.getUserPosition();
		Object other$userPosition = other.getUserPosition();
		if (this$userPosition == null ? other$userPosition != null : !this$userPosition.equals(other$userPosition))
			return false;
		Object this$userFullName = this.getUserFullName();
		Object other$userFullName = other.getUserFullName();
		if (this$userFullName == null ? other$userFullName != null : !this$userFullName.equals(other$userFullName))
			return false;
		// List of String IDs compared element by element in order, like companyIDs.
		Object this$organizationIdList = this.getOrganizationIdList();
		Object other$organizationIdList = other.getOrganizationIdList();
		if (this$organizationIdList == null ? other$organizationIdList != null
				: !this$organizationIdList.equals(other$organizationIdList))
			return false;
		Object this$locationRegionList = this.getLocationRegionList();
		Object other$locationRegionList = other.getLocationRegionList();
		if (this$locationRegionList == null ? other$locationRegionList != null
				: !this$locationRegionList.equals(other$locationRegionList))
			return false;
		Object this$chanceTypeList = this.getChanceTypeList();
		Object other$chanceTypeList = other.getChanceTypeList();
		if (this$chanceTypeList == null ? other$chanceTypeList != null
				: !this$chanceTypeList.equals(other$chanceTypeList))
			return false;
		Object this$LastTrackDateStart = this.getLastTrackDateStart();
		Object other$LastTrackDateStart = other.getLastTrackDateStart();
		if (this$LastTrackDateStart == null ? other$LastTrackDateStart != null
				: !this$LastTrackDateStart.equals(other$LastTrackDateStart))
			return false;
		Object this$LastTrackDateEnd = this.getLastTrackDateEnd();
		Object other$LastTrackDateEnd = other.getLastTrackDateEnd();
		if (this$LastTrackDateEnd == null ? other$LastTrackDateEnd != null
				: !this$LastTrackDateEnd.equals(other$LastTrackDateEnd))
			return false;
		Object this$isBrirador = this.getIsBrirador();
		Object other$isBrirador = other.getIsBrirador();
		if (this$isBrirador == null ? other$isBrirador != null : !this$isBrirador.equals(other$isBrirador)) return false;
		Object this$followThrough = this.getFollowThrough();
		Object other$followThrough = other.getFollowThrough();
		if (this$followThrough == null ? other$followThrough != null
				: !this$followThrough.equals(other$followThrough))
			return false;
		Object this$thisWeekPlan = this.getThisWeekPlan();
		Object other$thisWeekPlan = other.getThisWeekPlan();
		if (this$thisWeekPlan == null ? other$thisWeekPlan != null : !this$thisWeekPlan.equals(other$thisWeekPlan))
			return false;
		// BigDecimal.equals counts scale, so 10.0 against 10.00 ends the comparison with false.
		Object this$salesBalanceTotal = this.getSalesBalanceTotal();
		Object other$salesBalanceTotal = other.getSalesBalanceTotal();
		if (this$salesBalanceTotal == null ? other$salesBalanceTotal != null
				: !this$salesBalanceTotal.equals(other$salesBalanceTotal))
			return false;
		Object this$labelOne = this.getLabelOne();
		Object other$labelOne = other.getLabelOne();
		if (this$labelOne == null ? other$labelOne != null : !this$labelOne.equals(other$labelOne)) return false;
		Object this$labelTwo = this.getLabelTwo();
		Object other$labelTwo = other.getLabelTwo();
		if (this$labelTwo == null ? other$labelTwo != null : !this$labelTwo.equals(other$labelTwo)) return false;
		// Reached only when every property declared in this class has matched.
		return true;
	}

	/**
	 * Called on the other object during equals; subclasses that add state override it to return
	 * true only for their own type.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof CustomerSalesChanceDto;
	}

	/**
	 * Folds every property that equals compares into one int through the same getters, so equal
	 * DTOs always get equal hashes. Changing a property after the object has been put into a
	 * HashSet or used as a HashMap key moves it to another bucket, and lookups then miss it.
	 */
	@Override
	public int hashCode() {
		// Multiplier applied to the running result before each property's hash is added; changing
		// it changes every hash but not equality.
		int PRIME = 59;
		// Seed value. With every property null, the first step gives 1*59+43 = 102 and the second
		// gives 102*59+43 = 6061.
		int result = 1;
		Object $chanceNotTrackDate = this.getChanceNotTrackDate();
		// A null property adds the constant 43, so an unset value still moves the hash; an Integer
		// of 7 adds 7, giving 1*59+7 = 66.
		result = result * PRIME + ($chanceNotTrackDate == null ? 43 : $chanceNotTrackDate.hashCode());
		Object $LoginUserID = this.getLoginUserID();
		// A small non-negative Long hashes to itself, so a value of 5 after the 66 above gives
		// 66*59+5 = 3899.
		result = result * PRIME + ($LoginUserID == null ? 43 : $LoginUserID.hashCode());
		Object $organizationId = this.getOrganizationId();
		result = result * PRIME + ($organizationId == null ? 43 : $organizationId.hashCode());
		Object $regionID = this.getRegionID();
		result = result * PRIME + ($regionID == null ? 43 : $regionID.hashCode());
		Object $perUserID = this.getPerUserID();
		result = result * PRIME + ($perUserID == null ? 43 : $perUserID.hashCode());
		Object $customerName = this.getCustomerName();
		result = result * PRIME + ($customerName == null ? 43 : $customerName.hashCode());
		Object $customerNo = this.getCustomerNo();
		result = result * PRIME + ($customerNo == null ? 43 : $customerNo.hashCode());
		Object $customerPhone = this.getCustomerPhone();
		result = result * PRIME + ($customerPhone == null ? 43 : $customerPhone.hashCode());
		Object $salesStatusName = this.getSalesStatusName();
		result = result * PRIME + ($salesStatusName == null ? 43 : $salesStatusName.hashCode());
		Object $chanceStatusName = this.getChanceStatusName();
		result = result * PRIME + ($chanceStatusName == null ? 43 : $chanceStatusName.hashCode());
		Object $chancePercentName = this.getChancePercentName();
		result = result * PRIME + ($chancePercentName == null ? 43 : $chancePercentName.hashCode());
		Object $chanceSourceName = this.getChanceSourceName();
		result = result * PRIME + ($chanceSourceName == null ? 43 : $chanceSourceName.hashCode());
		Object $projectName = this.getProjectName();
		result = result * PRIME + ($projectName == null ? 43 : $projectName.hashCode());
		Object $warnTypeName = this.getWarnTypeName();
		result = result * PRIME + ($warnTypeName == null ? 43 : $warnTypeName.hashCode());
		Object $expandStatusName = this.getExpandStatusName();
		result = result * PRIME + ($expandStatusName == null ? 43 : $expandStatusName.hashCode());
		Object $isFail = this.getIsFail();
		result = result * PRIME + ($isFail == null ? 43 : $isFail.hashCode());
		Object $businessModel = this.getBusinessModel();
		result = result * PRIME + ($businessModel == null ? 43 : $businessModel.hashCode());
		Object $lastTrackDateTimeType = this.getLastTrackDateTimeType();
		result = result * PRIME + ($lastTrackDateTimeType == null ? 43 : $lastTrackDateTimeType.hashCode());
		Object $ParentCustomerName = this.getParentCustomerName();
		result = result * PRIME + ($ParentCustomerName == null ? 43 : $ParentCustomerName.hashCode());
		// Province, city and area are hashed through the overriding getters, matching how equals
		// reads them.
		Object $provinceName = this.getProvinceName();
		result = result * PRIME + ($provinceName == null ? 43 : $provinceName.hashCode());
		Object $cityName = this.getCityName();
		result = result * PRIME + ($cityName == null ? 43 : $cityName.hashCode());
		Object $areaName = this.getAreaName();
		result = result * PRIME + ($areaName == null ? 43 : $areaName.hashCode());
		Object $customerAddress = this.getCustomerAddress();
		result = result * PRIME + ($customerAddress == null ? 43 : $customerAddress.hashCode());
		Object $projectType = this.getProjectType();
		result = result * PRIME + ($projectType == null ? 43 : $projectType.hashCode());
		Object $projectTypeName = this.getProjectTypeName();
		result = result * PRIME + ($projectTypeName == null ? 43 : $projectTypeName.hashCode());
		Object $trackContent = this.getTrackContent();
		result = result * PRIME + ($trackContent == null ? 43 : $trackContent.hashCode());
		Object $businessModelName = this.getBusinessModelName();
		result = result * PRIME + ($businessModelName == null ? 43 : $businessModelName.hashCode());
		// List.hashCode depends on element order, in line with the order-sensitive List.equals; an
		// empty list contributes 1, not the 43 used for null.
		Object $companyIDs = this.getCompanyIDs();
		result = result * PRIME + ($companyIDs == null ? 43 : $companyIDs.hashCode());
		Object $companyIDList = this.getCompanyIDList();
		result = result * PRIME + ($companyIDList == null ? 43 : $companyIDList.hashCode());
		Object $transDateStart = this.getTransDateStart();
		result = result * PRIME + ($transDateStart == null ? 43 : $transDateStart.hashCode());
		Object $transDateEnd = this.getTransDateEnd();
		result = result * PRIME + ($transDateEnd == null ? 43 : $transDateEnd.hashCode());
		Object $code = this.getCode();
		result = result * PRIME + ($code == null ? 43 : $code.hashCode());
		Object $businessFormat = this.getBusinessFormat();
		result = result * PRIME + ($businessFormat == null ? 43 : $businessFormat.hashCode());
		Object $businessFormatType = this.getBusinessFormatType();
		result = result * PRIME + ($businessFormatType == null ? 43 : $businessFormatType.hashCode());
		Object $contactPhone = this.getContactPhone();
		result = result * PRIME + ($contactPhone == null ? 43 : $contactPhone.hashCode());
		Object $contactMobile = this.getContactMobile();
		result = result * PRIME + ($contactMobile == null ? 43 : $contactMobile.hashCode());
		Object $projectAddress = this.getProjectAddress();
		result = result * PRIME + ($projectAddress == null ? 43 : $projectAddress.hashCode());
		Object $WechatUserID = this.getWechatUserID();
		result = result * PRIME + ($WechatUserID == null ? 43 : $WechatUserID.hashCode());
		Object $longitude = this.getLongitude();
		result = result * PRIME + ($longitude == null ? 43 : $longitude.hashCode());
		Object $latitude = this.getLatitude();
		result = result * PRIME + ($latitude == null ? 43 : $latitude.hashCode());
		Object $takeNature = this.getTakeNature();
		result = result * PRIME + ($takeNature == null ? 43 : $takeNature.hashCode());
		Object $manageType = this.getManageType();
		result = result * PRIME + ($manageType == null ? 43 : $manageType.hashCode());
		Object $propertyType = this.getPropertyType();
		result = result * PRIME + ($propertyType == null ? 43 : $propertyType.hashCode());
		Object $projectSource = this.getProjectSource();
		result = result * PRIME + ($projectSource == null ? 43 : $projectSource.hashCode());
		Object $businessModelMore = this.getBusinessModelMore();
		result = result * PRIME + ($businessModelMore == null ? 43 : $businessModelMore.hashCode());
		Object $sourceFrom = this.getSourceFrom();
		result = result * PRIME + ($sourceFrom == null ? 43 : $sourceFrom.hashCode());
		Object $searchProjectPool = this.getSearchProjectPool();
		result = result * PRIME + ($searchProjectPool == null ? 43 : $searchProjectPool.hashCode());
		Object $chanceStatusOne = this.getChanceStatusOne();
		result = result * PRIME + ($chanceStatusOne == null ? 43 : $chanceStatusOne.hashCode());
		Object $companyNameOne = this.getCompanyNameOne();
		result = result * PRIME + ($companyNameOne == null ? 43 : $companyNameOne.hashCode());
		Object $isProgress = this.getIsProgress();
		result = result * PRIME + ($isProgress == null ? 43 : $isProgress.hashCode());
		Object $bpmUrl = this.getBpmUrl();
		result = result * PRIME + ($bpmUrl == null ? 43 : $bpmUrl.hashCode());
		Object $viewtype = this.getViewtype();
		result = result * PRIME + ($viewtype == null ? 43 : $viewtype.hashCode());
		Object $timetype = this.getTimetype();
		result = result * PRIME + ($timetype == null ? 43 : $timetype.hashCode());
		Object $year = this.getYear();
		result = result * PRIME + ($year == null ? 43 : $year.hashCode());
		Object $startmonth = this.getStartmonth();
		result = result * PRIME + ($startmonth == null ? 43 : $startmonth.hashCode());
		Object $endmonth = this.getEndmonth();
		result = result * PRIME + ($endmonth == null ? 43 : $endmonth.hashCode());
		Object $warnReportTypeOne = this.getWarnReportTypeOne();
		result = result * PRIME + ($warnReportTypeOne == null ? 43 : $warnReportTypeOne.hashCode());
		Object $companyIDOne = this.getCompanyIDOne();
		result = result * PRIME + ($companyIDOne == null ? 43 : $companyIDOne.hashCode());
		Object $warnDayOne = this.getWarnDayOne();
		result = result * PRIME + ($warnDayOne == null ? 43 : $warnDayOne.hashCode());
		// Date.hashCode comes from the millisecond value, so the time of day affects the hash even
		// though JSON shows only the day.
		Object $winTime = this.getWinTime();
		result = result * PRIME + ($winTime == null ? 43 : $winTime.hashCode());
		Object $bpmFinishTime = this.getBpmFinishTime();
		result = result * PRIME + ($bpmFinishTime == null ? 43 : $bpmFinishTime.hashCode());
		Object $createDateTimeLXRQ = this.getCreateDateTimeLXRQ();
		result = result * PRIME + ($createDateTimeLXRQ == null ? 43 : $createDateTimeLXRQ.hashCode());
		Object $createDateTimeTBRQ = this.getCreateDateTimeTBRQ();
		result = result * PRIME + ($createDateTimeTBRQ == null ? 43 : $createDateTimeTBRQ.hashCode());
		Object $chanceStatusRIH = this.getChanceStatusRIH();
		result = result * PRIME + ($chanceStatusRIH == null ? 43 : $chanceStatusRIH.hashCode());
		Object $statisticalDateStart = this.getStatisticalDateStart();
		result = result * PRIME + ($statisticalDateStart == null ? 43 : $statisticalDateStart.hashCode());
		Object $statisticalDateEnd = this.getStatisticalDateEnd();
		result = result * PRIME + ($statisticalDateEnd == null ? 43 : $statisticalDateEnd.hashCode());
		Object $contentOne = this.getContentOne();
		result = result * PRIME + ($contentOne == null ? 43 : $contentOne.hashCode());
		Object $manageAreaOne = this.getManageAreaOne();
		result = result * PRIME + ($manageAreaOne == null ? 43 : $manageAreaOne.hashCode());
		Object $contractAmountOne = this.getContractAmountOne();
		result = result * PRIME + ($contractAmountOne == null ? 43 : $contractAmountOne.hashCode());
		Object $curYearEntryAmountOne = this.getCurYearEntryAmountOne();
		result = result * PRIME + ($curYearEntryAmountOne == null ? 43 : $curYearEntryAmountOne.hashCode());
		Object $contractTermYOne = this.getContractTermYOne();
		result = result * PRIME + ($contractTermYOne == null ? 43 : $contractTermYOne.hashCode());
		Object $contractTermMOne = this.getContractTermMOne();
		result = result * PRIME + ($contractTermMOne == null ? 43 : $contractTermMOne.hashCode());
		Object $curPropertyUnitPriceOne = this.getCurPropertyUnitPriceOne();
		result = result * PRIME + ($curPropertyUnitPriceOne == null ? 43 : $curPropertyUnitPriceOne.hashCode());
		Object $contractTermALL = this.getContractTermALL();
		result = result * PRIME + ($contractTermALL == null ? 43 : $contractTermALL.hashCode());
		Object $paramOpenView = this.getParamOpenView();
		result = result * PRIME + ($paramOpenView == null ? 43 : $paramOpenView.hashCode());
		Object $organizationName = this.getOrganizationName();
		result = result * PRIME + ($organizationName == null ? 43 : $organizationName.hashCode());
		Object $startTime = this.getStartTime();
		result = result * PRIME + ($startTime == null ? 43 : $startTime.hashCode());
		Object $endTime = this.getEndTime();
		result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
		Object $remindFiled = this.getRemindFiled();
		result = result * PRIME + ($remindFiled == null ? 43 : $remindFiled.hashCode());
		Object $annualRevenueOne = this.getAnnualRevenueOne();
		result = result * PRIME + ($annualRevenueOne == null ? 43 : $annualRevenueOne.hashCode());
		Object $actualChargeOne = this.getActualChargeOne();
		result = result * PRIME + ($actualChargeOne == null ? 43 : $actualChargeOne.hashCode());
		Object $isChooseOne = this.getIsChooseOne();
		result = result * PRIME + ($isChooseOne == null ? 43 : $isChooseOne.hashCode());
		Object $isChooseTwo = this.getIsChooseTwo();
		result = result * PRIME + ($isChooseTwo == null ? 43 : $isChooseTwo.hashCode());
		Object $isChooseThree = this.getIsChooseThree();
		result = result * PRIME + ($isChooseThree == null ? 43 : $isChooseThree.hashCode());
		Object $isChooseFour = this.getIsChooseFour();
		result = result * PRIME + ($isChooseFour == null ? 43 : $isChooseFour.hashCode());
		Object $isChooseFife = this.getIsChooseFife();
		result = result * PRIME + ($isChooseFife == null ? 43 : $isChooseFife.hashCode());
		Object $searchProjectPoolOne = this.getSearchProjectPoolOne();
		result = result * PRIME + ($searchProjectPoolOne == null ? 43 : $searchProjectPoolOne.hashCode());
		Object $viewtypeOne = this.getViewtypeOne();
		result = result * PRIME + ($viewtypeOne == null ? 43 : $viewtypeOne.hashCode());
		Object $timetypeOne = this.getTimetypeOne();
		result = result * PRIME + ($timetypeOne == null ? 43 : $timetypeOne.hashCode());
		Object $yearOne = this.getYearOne();
		result = result * PRIME + ($yearOne == null ? 43 : $yearOne.hashCode());
		Object $startmonthOne = this.getStartmonthOne();
		result = result * PRIME + ($startmonthOne == null ? 43 : $startmonthOne.hashCode());
		Object $endmonthOne = this.getEndmonthOne();
		result = result * PRIME + ($endmonthOne == null ? 43 : $endmonthOne.hashCode());
		Object $roleLevel = this.getRoleLevel();
		result = result * PRIME + ($roleLevel == null ? 43 : $roleLevel.hashCode());
		Object $propertyTypeOne = this.getPropertyTypeOne();
		result = result * PRIME + ($propertyTypeOne == null ? 43 : $propertyTypeOne.hashCode());
		Object $remindFiledOne = this.getRemindFiledOne();
		result = result * PRIME + ($remindFiledOne == null ? 43 : $remindFiledOne.hashCode());
		Object $paramOpenBpm = this.getParamOpenBpm();
		result = result * PRIME + ($paramOpenBpm == null ? 43 : $paramOpenBpm.hashCode());
		Object $contractFinishTime = this.getContractFinishTime();
		result = result * PRIME + ($contractFinishTime == null ? 43 : $contractFinishTime.hashCode());
		Object $companyIDCopy = this.getCompanyIDCopy();
		result = result * PRIME + ($companyIDCopy == null ? 43 : $companyIDCopy.hashCode());
		Object $paramValueNameOne = this.getParamValueNameOne();
		result = result * PRIME + ($paramValueNameOne == null ? 43 : $paramValueNameOne.hashCode());
		Object $paramValueNameTwo = this.getParamValueNameTwo();
		result = result * PRIME + ($paramValueNameTwo == null ? 43 : $paramValueNameTwo.hashCode());
		Object $remarkOne = this.getRemarkOne();
		result = result * PRIME + ($remarkOne == null ? 43 : $remarkOne.hashCode());
		Object $sourcesOfClues = this.getSourcesOfClues();
		result = result * PRIME + ($sourcesOfClues == null ? 43 : $sourcesOfClues.hashCode());
		Object $sourcesOfCluesName = this.getSourcesOfCluesName();
		result = result * PRIME + ($sourcesOfCluesName == null ? 43 : $sourcesOfCluesName.hashCode());
		Object $chanceRank = this.getChanceRank();
		result = result * PRIME + ($chanceRank == null ? 43 : $chanceRank.hashCode());
		Object $chanceRankName = this.getChanceRankName();
		result = result * PRIME + ($chanceRankName == null ? 43 : $chanceRankName.hashCode());
		Object $locationRegionName = this.getLocationRegionName();
		result = result * PRIME + ($locationRegionName == null ? 43 : $locationRegionName.hashCode());
		Object $chanceTypeName = this.getChanceTypeName();
		result = result * PRIME + ($chanceTypeName == null ? 43 : $chanceTypeName.hashCode());
		Object $projectPhase = this.getProjectPhase();
		result = result * PRIME + ($projectPhase == null ? 43 : $projectPhase.hashCode());
		Object $projectPhaseName = this.getProjectPhaseName();
		result = result * PRIME + ($projectPhaseName == null ? 43 : $projectPhaseName.hashCode());
		Object $companyOverview = this.getCompanyOverview();
		result = result * PRIME + ($companyOverview == null ? 43 : $companyOverview.hashCode());
		Object $sponsor = this.getSponsor();
		result = result * PRIME + ($sponsor == null ? 43 : $sponsor.hashCode());
		Object $projectMotivation = this.getProjectMotivation();
		result = result * PRIME + ($projectMotivation == null ? 43 : $projectMotivation.hashCode());
		Object $projectRequirements = this.getProjectRequirements();
		result = result * PRIME + ($projectRequirements == null ? 43 : $projectRequirements.hashCode());
		Object $informationize = this.getInformationize();
		result = result * PRIME + ($informationize == null ? 43 : $informationize.hashCode());
		Object $competitionSituation = this.getCompetitionSituation();
		result = result * PRIME + ($competitionSituation == null ? 43 : $competitionSituation.hashCode());
		Object $companyNature = this.getCompanyNature();
		result = result * PRIME + ($companyNature == null ? 43 : $companyNature.hashCode());
		Object $propertyBackground = this.getPropertyBackground();
		result = result * PRIME + ($propertyBackground == null ? 43 : $propertyBackground.hashCode());
		Object $establishTime = this.getEstablishTime();
		result = result * PRIME + ($establishTime == null ? 43 : $establishTime.hashCode());
		Object $personnelSize = this.getPersonnelSize();
		result = result * PRIME + ($personnelSize == null ? 43 : $personnelSize.hashCode());
		Object $itemQuantity = this.getItemQuantity();
		result = result * PRIME + ($itemQuantity == null ? 43 : $itemQuantity.hashCode());
		Object $turnover = this.getTurnover();
		result = result * PRIME + ($turnover == null ? 43 : $turnover.hashCode());
		Object $businessProportion = this.getBusinessProportion();
		result = result * PRIME + ($businessProportion == null ? 43 : $businessProportion.hashCode());
		Object $projectExpansion = this.getProjectExpansion();
		result = result * PRIME + ($projectExpansion == null ? 43 : $projectExpansion.hashCode());
		Object $userCompany = this.getUserCompany();
		result = result * PRIME + ($userCompany == null ? 43 : $userCompany.hashCode());
		Object $userPosition = this.getUserPosition();
		result = result * PRIME + ($userPosition == null ? 43 : $userPosition.hashCode());
		Object $userFullName = this.getUserFullName();
		result = result * PRIME + ($userFullName == null ? 43 : $userFullName.hashCode());
		Object $organizationIdList = this.getOrganizationIdList();
		result = result * PRIME + ($organizationIdList == null ? 43 : $organizationIdList.hashCode());
		Object $locationRegionList = this.getLocationRegionList();
		result = result * PRIME + ($locationRegionList == null ? 43 : $locationRegionList.hashCode());
		Object $chanceTypeList = this.getChanceTypeList();
		result = result * PRIME + ($chanceTypeList == null ? 43 : $chanceTypeList.hashCode());
		Object $LastTrackDateStart = this.getLastTrackDateStart();
		result = result * PRIME + ($LastTrackDateStart == null ? 43 : $LastTrackDateStart.hashCode());
		Object $LastTrackDateEnd = this.getLastTrackDateEnd();
		result = result * PRIME + ($LastTrackDateEnd == null ? 43 : $LastTrackDateEnd.hashCode());
		Object $isBrirador = this.getIsBrirador();
		result = result * PRIME + ($isBrirador == null ? 43 : $isBrirador.hashCode());
		Object $followThrough = this.getFollowThrough();
		result = result * PRIME + ($followThrough == null ? 43 : $followThrough.hashCode());
		Object $thisWeekPlan = this.getThisWeekPlan();
		result = result * PRIME + ($thisWeekPlan == null ? 43 : $thisWeekPlan.hashCode());
		// BigDecimal.hashCode counts scale: 10.0 contributes 31*100+1 = 3101 and 10.00 contributes
		// 31*1000+2 = 31002, in line with equals treating them as different.
		Object $salesBalanceTotal = this.getSalesBalanceTotal();
		result = result * PRIME + ($salesBalanceTotal == null ? 43 : $salesBalanceTotal.hashCode());
		Object $labelOne = this.getLabelOne();
		result = result * PRIME + ($labelOne == null ? 43 : $labelOne.hashCode());
		Object $labelTwo = this.getLabelTwo();
		result = result * PRIME + ($labelTwo == null ? 43 : $labelTwo.hashCode());
		// int arithmetic wraps on overflow without error after the many multiplications by 59, so
		// the result can be any int, including a negative one.
		return result;
	}

	/**
	 * Lists every property declared in this class, in declaration order, as name=value pairs
	 * inside CustomerSalesChanceDto(...); inherited properties appear only through the four
	 * overridden getters.
	 */
	@Override
	public String toString() {
		// Null values print as the word null, lists print in bracket form, and Dates use
		// Date.toString with the full time of day rather than the yyyy-MM-dd JSON pattern.
		return "CustomerSalesChanceDto(customerName=" + this.getCustomerName() + ", customerNo=" + this.getCustomerNo()
				+ ", customerPhone=" + this.getCustomerPhone() + ", salesStatusName=" + this.getSalesStatusName()
				+ ", chanceStatusName=" + this.getChanceStatusName() + ", chancePercentName="
				+ this.getChancePercentName() + ", chanceSourceName=" + this.getChanceSourceName()
				+ ", chanceNotTrackDate=" + this.getChanceNotTrackDate() + ", projectName=" + this.getProjectName()
				+ ", warnTypeName=" + this.getWarnTypeName() + ", expandStatusName=" + this.getExpandStatusName()
				+ ", isFail=" + this.getIsFail() + ", businessModel=" + this.getBusinessModel()
				+ ", lastTrackDateTimeType=" + this.getLastTrackDateTimeType() + ", ParentCustomerName="
				+ this.getParentCustomerName() + ", provinceName=" + this.getProvinceName() + ", cityName="
				+ this.getCityName() + ", areaName=" + this.getAreaName() + ", customerAddress="
				+ this.getCustomerAddress() + ", projectType=" + this.getProjectType() + ", projectTypeName="
				+ this.getProjectTypeName() + ", trackContent=" + this.getTrackContent() + ", businessModelName="
				+ this.getBusinessModelName() + ", companyIDs=" + this.getCompanyIDs() + ", companyIDList="
				+ this.getCompanyIDList() + ", transDateStart=" + this.getTransDateStart() + ", transDateEnd="
				+ this.getTransDateEnd() + ", code=" + this.getCode() + ", businessFormat=" + this.getBusinessFormat()
				+ ", businessFormatType=" + this.getBusinessFormatType() + ", contactPhone=" + this.getContactPhone()
				+ ", contactMobile=" + this.getContactMobile() + ", projectAddress=" + this.getProjectAddress()
				+ ", LoginUserID=" + this.getLoginUserID() + ", WechatUserID=" + this.getWechatUserID()
				+ ", longitude=" + this.getLongitude() + ", latitude=" + this.getLatitude() + ", takeNature="
				+ this.getTakeNature() + ", manageType=" + this.getManageType() + ", propertyType="
				+ this.getPropertyType() + ", projectSource=" + this.getProjectSource() + ", businessModelMore="
				+ this.getBusinessModelMore() + ", sourceFrom=" + this.getSourceFrom() + ", searchProjectPool="
				+ this.getSearchProjectPool() + ", chanceStatusOne=" + this.getChanceStatusOne() + ", companyNameOne="
				+ this.getCompanyNameOne() + ", isProgress=" + this.getIsProgress() + ", bpmUrl=" + this.getBpmUrl()
				+ ", viewtype=" + this.getViewtype() + ", timetype=" + this.getTimetype() + ", year=" + this.getYear()
				+ ", startmonth=" + this.getStartmonth() + ", endmonth=" + this.getEndmonth() + ", warnReportTypeOne="
				+ this.getWarnReportTypeOne() + ", companyIDOne=" + this.getCompanyIDOne() + ", warnDayOne="
				+ this.getWarnDayOne() + ", winTime=" + this.getWinTime() + ", bpmFinishTime="
				+ this.getBpmFinishTime() + ", createDateTimeLXRQ=" + this.getCreateDateTimeLXRQ()
				+ ", createDateTimeTBRQ=" + this.getCreateDateTimeTBRQ() + ", chanceStatusRIH="
				+ this.getChanceStatusRIH() + ", statisticalDateStart=" + this.getStatisticalDateStart()
				+ ", statisticalDateEnd=" + this.getStatisticalDateEnd() + ", contentOne=" + this.getContentOne()
				+ ", manageAreaOne=" + this.getManageAreaOne() + ", contractAmountOne=" + this.getContractAmountOne()
				+ ", curYearEntryAmountOne=" + this.getCurYearEntryAmountOne() + ", contractTermYOne="
				+ this.getContractTermYOne() + ", contractTermMOne=" + this.getContractTermMOne()
				+ ", curPropertyUnitPriceOne=" + this.getCurPropertyUnitPriceOne() + ", contractTermALL="
				+ this.getContractTermALL() + ", paramOpenView=" + this.getParamOpenView() + ", organizationId="
				+ this.getOrganizationId() + ", organizationName=" + this.getOrganizationName() + ", startTime="
				+ this.getStartTime() + ", endTime=" + this.getEndTime() + ", regionID=" + this.getRegionID()
				+ ", perUserID=" + this.getPerUserID() + ", remindFiled=" + this.getRemindFiled()
				+ ", annualRevenueOne=" + this.getAnnualRevenueOne() + ", actualChargeOne=" + this.getActualChargeOne()
				+ ", isChooseOne=" + this.getIsChooseOne() + ", isChooseTwo=" + this.getIsChooseTwo()
				+ ", isChooseThree=" + this.getIsChooseThree() + ", isChooseFour=" + this.getIsChooseFour()
				+ ", isChooseFife=" + this.getIsChooseFife() + ", searchProjectPoolOne="
				+ this.getSearchProjectPoolOne() + ", viewtypeOne=" + this.getViewtypeOne() + ", timetypeOne="
				+ this.getTimetypeOne() + ", yearOne=" + this.getYearOne() + ", startmonthOne="
				+ this.getStartmonthOne() + ", endmonthOne=" + this.getEndmonthOne() + ", roleLevel="
				+ this.getRoleLevel() + ", propertyTypeOne=" + this.getPropertyTypeOne() + ", remindFiledOne="
				+ this.getRemindFiledOne() + ", paramOpenBpm=" + this.getParamOpenBpm() + ", contractFinishTime="
				+ this.getContractFinishTime() + ", companyIDCopy=" + this.getCompanyIDCopy() + ", paramValueNameOne="
				+ this.getParamValueNameOne() + ", paramValueNameTwo=" + this.getParamValueNameTwo() + ", remarkOne="
				+ this.getRemarkOne() + ", sourcesOfClues=" + this.getSourcesOfClues() + ", sourcesOfCluesName="
				+ this.getSourcesOfCluesName() + ", chanceRank=" + this.getChanceRank() + ", chanceRankName="
				+ this.getChanceRankName() + ", locationRegionName=" + this.getLocationRegionName()
				+ ", chanceTypeName=" + this.getChanceTypeName() + ", projectPhase=" + this.getProjectPhase()
				+ ", projectPhaseName=" + this.getProjectPhaseName() + ", companyOverview=" + this.getCompanyOverview()
				+ ", sponsor=" + this.getSponsor() + ", projectMotivation=" + this.getProjectMotivation()
				+ ", projectRequirements=" + this.getProjectRequirements() + ", informationize="
				+ this.getInformationize() + ", competitionSituation=" + this.getCompetitionSituation()
				+ ", companyNature=" + this.getCompanyNature() + ", propertyBackground="
				+ this.getPropertyBackground() + ", establishTime=" + this.getEstablishTime() + ", personnelSize="
				+ this.getPersonnelSize() + ", itemQuantity=" + this.getItemQuantity() + ", turnover="
				+ this.getTurnover() + ", businessProportion=" + this.getBusinessProportion()
				+ ", projectExpansion=" + this.getProjectExpansion() + ", userCompany=" + this.getUserCompany()
				+ ", userPosition=" + this.getUserPosition() + ", userFullName=" + this.getUserFullName()
				+ ", organizationIdList=" + this.getOrganizationIdList() + ", locationRegionList="
				+ this.getLocationRegionList() + ", chanceTypeList=" + this.getChanceTypeList()
				+ ", LastTrackDateStart=" + this.getLastTrackDateStart() + ", LastTrackDateEnd="
				+ this.getLastTrackDateEnd() + ", isBrirador=" + this.getIsBrirador() + ", followThrough="
				+ this.getFollowThrough() + ", thisWeekPlan=" + this.getThisWeekPlan() + ", salesBalanceTotal="
				+ this.getSalesBalanceTotal() + ", labelOne=" + this.getLabelOne() + ", labelTwo=" + this.getLabelTwo()
				+ ")";
	}

}
