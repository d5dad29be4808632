/*
 * Holds one project's owners' committee record as a mutable bean: project and company keys,
 * property and area figures, dates for the supervisory and committee declaration and establishment
 * stages, the officers' contact details, audit stamps, and two child lists of transition items.
 * Every method is a plain getter or setter over one private field, with no validation, defaulting
 * or derived values. The caller must therefore fill in related figures, such as areas and the
 * rates beside them, and keep them consistent. Date fields with a fastjson format annotation are
 * written to JSON as year-month-day only, so any time of day they hold is absent from that output.
 * Fields never set stay null, and no order of calls is required.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * @Desc    项目业委会信息
 */
public class ProjectOwnersCommitteeInfo extends AbstractEntity implements Serializable {
    /**
     *  主键ID
     */
    private Long iD;
    /**
     *  项目ID
     */
    private Integer projectID;
    /**
     *  所属公司ID
     */
    private Integer companyID;
    /**
     *  物业类型
     */
    private String propertyType;
    /**
     *  交付时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date deliverDate;
    /**
     *  建筑面积
     */
    private BigDecimal buildArea;
    /**
     *  收费面积
     */
    private BigDecimal takeNum;
    /**
     *  成立状态
     */
    private Integer ownersCommitteeStatus;
    /**
     *  监事会申报时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date supDeclareDateTime;
    /**
     *  监事会成立时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date supBuildDateTime;
    /**
     *  成立备案表及收费票据上传文件ID
     */
    private Long supFileID;
    /**
     *  目前年度入住率
     */
    private BigDecimal stayNum;
    /**
     *  交付使用面积（交付面积）
     */
    private BigDecimal deliverUseArea;
    /**
     *  交付使用率
     */
    private BigDecimal deliverUseRate;
    /**
     *  入住率
     */
    private BigDecimal stayRate;
    /**
     *  员委会申报时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date comDeclareDateTime;
    /**
     *  员委会成立时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date comBuildDateTime;
    /**
     * 主任名
     */
    private String directorName;
    /**
     * 主任电话
     */
    private String directorPhoneNum;
    /**
     * 主任职业
     */
    private String directorCareer;
    /**
     * 副主任名
     */
    private String viceDirectorName;
    /**
     * 副主任电话
     */
    private String viceDirectorPhoneNum;
    /**
     * 副主任职业
     */
    private String viceDirectorCareer;
    /**
     *  创建者ID
     */
    private Long createUserID;
    /**
     *  创建者名称
     */
    private String createUserName;
    /**
     *  创建时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDateTime;
    /**
     *  最后更新人ID
     */
    private Long updateUserID;
    /**
     *  最后更新人名称
     */
    private String updateUserName;
    /**
     *  最后更新时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date updateDateTime;
    /**
     *  员委会成立备案表和收费票据上传文件ID
     */
    private String comFileID;
    /**
     *  是否取消
     */
    private Integer isCancelStstus;
    /**
     *  异常原因
     */
    private String exceptionReason;
    /**
     *  开发商指定监事
     */
    private Integer superintendPeopleNum;
    /**
     *  开发商指定委员
     */
    private Integer CommitteePeopleNum;
    /**
     *  监事会转交清单
     */
    private List<ProjectSupTransitionInfo> projectSupTransitionInfoList;
    /**
     *  员委会接管清单
     */
    private List<ProjectComTransitionInfo> projectComTransitionInfoList;
    /**
     * 监事会届次
     */
    private String supPeopleNum;
    /**
     *  开发商指定监事及届次
     */
    private String supPeopleNumRemark;
    /**
     * 员委会届次
     */
    private String comPeopleNum;
    /**
     *  开发商指定委员及届次
     */
    private String comPeopleNumRemark;

    /**
     * Reads the same iD field as getiD further down, so a value stored through either the ID pair
     * or the iD pair is returned by both.
     */
    public Long getID() {
        return iD;
    }

    /**
     * Stores the argument unchanged, null included; nothing here checks that the key is positive
     * or unique.
     */
    public void setID(Long ID) {
        this.iD = ID;
    }

    /**
     * Returns an Integer, while ProjectPropertyPriceInfo in this package holds its project key as
     * a Long, so code joining the two must convert between the types.
     */
    public Integer getProjectID() {
        return projectID;
    }

    public void setProjectID(Integer projectID) {
        this.projectID = projectID;
    }

    /**
     * Integer wrapper, so an unset company key reads as null, not zero.
     */
    public Integer getCompanyID() {
        return companyID;
    }

    public void setCompanyID(Integer companyID) {
        this.companyID = companyID;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    /**
     * Returns the stored Date object itself, so changes the caller makes to it show up in this
     * bean; JSON output of this field keeps only year, month and day.
     */
    public Date getDeliverDate() {
        return deliverDate;
    }

    public void setDeliverDate(Date deliverDate) {
        this.deliverDate = deliverDate;
    }

    public BigDecimal getBuildArea() {
        return buildArea;
    }

    public void setBuildArea(BigDecimal buildArea) {
        this.buildArea = buildArea;
    }

    /**
     * The BigDecimal is stored and returned as given, with no scale or rounding applied, so the
     * caller's precision is kept.
     */
    public BigDecimal getTakeNum() {
        return takeNum;
    }

    public void setTakeNum(BigDecimal takeNum) {
        this.takeNum = takeNum;
    }

    /**
     * The class gives no meaning to particular status codes; the setter accepts any Integer or
     * null.
     */
    public Integer getOwnersCommitteeStatus() {
        return ownersCommitteeStatus;
    }

    public void setOwnersCommitteeStatus(Integer ownersCommitteeStatus) {
        this.ownersCommitteeStatus = ownersCommitteeStatus;
    }

    public Date getSupDeclareDateTime() {
        return supDeclareDateTime;
    }

    /**
     * No ordering check against supBuildDateTime is made, so a build date earlier than the declare
     * date is stored as given.
     */
    public void setSupDeclareDateTime(Date supDeclareDateTime) {
        this.supDeclareDateTime = supDeclareDateTime;
    }

    public Date getSupBuildDateTime() {
        return supBuildDateTime;
    }

    public void setSupBuildDateTime(Date supBuildDateTime) {
        this.supBuildDateTime = supBuildDateTime;
    }

    /**
     * Long here, whereas the committee's upload reference comFileID is a String, so the two file
     * keys cannot be handled with the same type.
     */
    public Long getSupFileID() {
        return supFileID;
    }

    public void setSupFileID(Long supFileID) {
        this.supFileID = supFileID;
    }

    public BigDecimal getStayNum() {
        return stayNum;
    }

    public void setStayNum(BigDecimal stayNum) {
        this.stayNum = stayNum;
    }

    /**
     * Stored apart from deliverUseArea and buildArea; no rate is computed from them, so changing
     * an area leaves this value as it was.
     */
    public BigDecimal getDeliverUseRate() {
        return deliverUseRate;
    }

    public void setDeliverUseRate(BigDecimal deliverUseRate) {
        this.deliverUseRate = deliverUseRate;
    }

    /**
     * Like deliverUseRate, this is not derived from stayNum or any area; each value must be set on
     * its own.
     */
    public BigDecimal getStayRate() {
        return stayRate;
    }

    public void setStayRate(BigDecimal stayRate) {
        this.stayRate = stayRate;
    }

    public Date getComDeclareDateTime() {
        return comDeclareDateTime;
    }

    public void setComDeclareDateTime(Date comDeclareDateTime) {
        this.comDeclareDateTime = comDeclareDateTime;
    }

    public Date getComBuildDateTime() {
        return comBuildDateTime;
    }

    public void setComBuildDateTime(Date comBuildDateTime) {
        this.comBuildDateTime = comBuildDateTime;
    }

    public String getDirectorName() {
        return directorName;
    }

    public void setDirectorName(String directorName) {
        this.directorName = directorName;
    }

    /**
     * Kept as a String, so leading zeros and separators survive; no format check is made on phone
     * numbers.
     */
    public String getDirectorPhoneNum() {
        return directorPhoneNum;
    }

    public void setDirectorPhoneNum(String directorPhoneNum) {
        this.directorPhoneNum = directorPhoneNum;
    }

    public String getDirectorCareer() {
        return directorCareer;
    }

    public void setDirectorCareer(String directorCareer) {
        this.directorCareer = directorCareer;
    }

    public String getViceDirectorName() {
        return viceDirectorName;
    }

    public void setViceDirectorName(String viceDirectorName) {
        this.viceDirectorName = viceDirectorName;
    }

    public String getViceDirectorPhoneNum() {
        return viceDirectorPhoneNum;
    }

    public void setViceDirectorPhoneNum(String viceDirectorPhoneNum) {
        this.viceDirectorPhoneNum = viceDirectorPhoneNum;
    }

    public String getViceDirectorCareer() {
        return viceDirectorCareer;
    }

    public void setViceDirectorCareer(String viceDirectorCareer) {
        this.viceDirectorCareer = viceDirectorCareer;
    }

    /**
     * Audit fields are plain values; the bean does not fill in the creator or the time by itself.
     */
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

    /**
     * With the field's fastjson format, the creation time is written to JSON as a date only, so
     * two records created on the same day look identical there.
     */
    public Date getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(Date createDateTime) {
        this.createDateTime = createDateTime;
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

    /**
     * Shares the date-only JSON format with createDateTime, so an update made later the same day
     * is indistinguishable in that output.
     */
    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    /**
     * String, unlike supFileID, so it may hold text a Long cannot, and it must not be cast to a
     * number without parsing.
     */
    public String getComFileID() {
        return comFileID;
    }

    public void setComFileID(String comFileID) {
        this.comFileID = comFileID;
    }

    /**
     * Second accessor pair over iD, equivalent in effect to getID and setID above.
     */
    public Long getiD() {
        return iD;
    }

    public void setiD(Long iD) {
        this.iD = iD;
    }

    /**
     * Integer rather than boolean, so it can be null or any code; no particular values are given
     * meaning here.
     */
    public Integer getIsCancelStstus() {
        return isCancelStstus;
    }

    public void setIsCancelStstus(Integer isCancelStstus) {
        this.isCancelStstus = isCancelStstus;
    }

    public BigDecimal getDeliverUseArea() {
        return deliverUseArea;
    }

    public void setDeliverUseArea(BigDecimal deliverUseArea) {
        this.deliverUseArea = deliverUseArea;
    }

    public String getExceptionReason() {
        return exceptionReason;
    }

    public void setExceptionReason(String exceptionReason) {
        this.exceptionReason = exceptionReason;
    }

    /**
     * An Integer count, while the supervisory term field supPeopleNum is a String, so the two are
     * not interchangeable.
     */
    public Integer getSuperintendPeopleNum() {
        return superintendPeopleNum;
    }

    public void setSuperintendPeopleNum(Integer superintendPeopleNum) {
        this.superintendPeopleNum = superintendPeopleNum;
    }

    public Integer getCommitteePeopleNum() {
        return CommitteePeopleNum;
    }

    /**
     * Assigns the capitalized field directly; the parameter differs from it only in the case of
     * its first letter, so no this qualifier is needed.
     */
    public void setCommitteePeopleNum(Integer committeePeopleNum) {
        CommitteePeopleNum = committeePeopleNum;
    }

    /**
     * Held as a String, so a term label need not be numeric and must be parsed before any
     * arithmetic.
     */
    public String getSupPeopleNum() {
        return supPeopleNum;
    }

    public void setSupPeopleNum(String supPeopleNum) {
        this.supPeopleNum = supPeopleNum;
    }

    public String getSupPeopleNumRemark() {
        return supPeopleNumRemark;
    }

    public void setSupPeopleNumRemark(String supPeopleNumRemark) {
        this.supPeopleNumRemark = supPeopleNumRemark;
    }

    public String getComPeopleNum() {
        return comPeopleNum;
    }

    public void setComPeopleNum(String comPeopleNum) {
        this.comPeopleNum = comPeopleNum;
    }

    public String getComPeopleNumRemark() {
        return comPeopleNumRemark;
    }

    public void setComPeopleNumRemark(String comPeopleNumRemark) {
        this.comPeopleNumRemark = comPeopleNumRemark;
    }

    /**
     * Returns the list held in the field, not a copy, so adding or removing items through it
     * changes this bean; it is null until set.
     */
    public List<ProjectSupTransitionInfo> getProjectSupTransitionInfoList() {
        return projectSupTransitionInfoList;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list are seen
     * through this bean as well.
     */
    public void setProjectSupTransitionInfoList(List<ProjectSupTransitionInfo> projectSupTransitionInfoList) {
        this.projectSupTransitionInfoList = projectSupTransitionInfoList;
    }

    /**
     * Same sharing as the supervisory list: the returned reference is the bean's own list, or null
     * if never set.
     */
    public List<ProjectComTransitionInfo> getProjectComTransitionInfoList() {
        return projectComTransitionInfoList;
    }

    public void setProjectComTransitionInfoList(List<ProjectComTransitionInfo> projectComTransitionInfoList) {
        this.projectComTransitionInfoList = projectComTransitionInfoList;
    }
}
