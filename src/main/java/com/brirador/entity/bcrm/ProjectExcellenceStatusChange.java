/*
 * Records one change of an excellence plan's status: the plan ID, who followed it up and on what
 * day, the status before and after as Integer codes, and who created the entry and when. It is a
 * plain bean on AbstractEntity and Serializable with a getter and setter per field. There is no
 * validation, so any field may be null.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

public class ProjectExcellenceStatusChange extends AbstractEntity  implements Serializable {

    /**
     * This key's accessors are spelled getiD and setiD, not getID and setID as in the sibling
     * entities, so callers must use that spelling to reach it.
     */
    private Long iD;//自增id
    private Long excellenceID;//卓越计划ID
    private Long trackUserID;//跟进人ID
    private String trackUserName;//跟进人名称
    /**
     * fastjson writes this date as year, month and day only, so any time of day set here is
     * dropped from JSON output.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date trackDate;//跟进时间
    /**
     * Holds an Integer status code, not a text name; this field and the next start with a capital,
     * and their accessors are the only way to reach them.
     */
    private Integer PreExcellenceStatus;//前状态名称
    private Integer CurExcellenceStatus;//当前状态名称
    private Long createUserID;//创建人ID
    private String createUserName;//创建人名称
    /**
     * Same day-only fastjson format as the follow-up date, so the creation time of day is not
     * serialized.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDate;//创建日期

    /**
     *自增id
     * @return
     */
    public Long getiD() {
        return iD;
    }
    /**
     *自增id
     * @param iD
     */
    public void setiD(Long iD) {
        this.iD = iD;
    }
    /**
     *卓越计划ID
     * @return
     */
    public Long getExcellenceID() {
        return excellenceID;
    }
    /**
     *卓越计划ID
     * @param excellenceID
     */
    public void setExcellenceID(Long excellenceID) {
        this.excellenceID = excellenceID;
    }
    /**
     *跟进人ID
     * @return
     */
    public Long getTrackUserID() {
        return trackUserID;
    }
    /**
     *跟进人ID
     * @param trackUserID
     */
    public void setTrackUserID(Long trackUserID) {
        this.trackUserID = trackUserID;
    }
    /**
     *跟进人名称
     * @return
     */
    public String getTrackUserName() {
        return trackUserName;
    }
    /**
     *跟进人名称
     * @param trackUserName
     */
    public void setTrackUserName(String trackUserName) {
        this.trackUserName = trackUserName;
    }
    /**
     *跟进时间
     * @return
     */
    public Date getTrackDate() {
        return trackDate;
    }
    /**
     *跟进时间
     * @param trackDate
     */
    public void setTrackDate(Date trackDate) {
        this.trackDate = trackDate;
    }
    /**
     *前卓越状态名称
     * @return
     */
    public Integer getPreExcellenceStatus() {
        return PreExcellenceStatus;
    }
    /**
     *前卓越状态名称
     * @param preExcellenceStatus
     */
    public void setPreExcellenceStatus(Integer preExcellenceStatus) {
        // No this. prefix is needed because the lower-case parameter name does not shadow the
        // capitalised field.
        PreExcellenceStatus = preExcellenceStatus;
    }
    /**
     *当前卓越状态名称
     * @return
     */
    public Integer getCurExcellenceStatus() {
        return CurExcellenceStatus;
    }
    /**
     *当前卓越状态名称
     * @param curExcellenceStatus
     */
    public void setCurExcellenceStatus(Integer curExcellenceStatus) {
        CurExcellenceStatus = curExcellenceStatus;
    }
    /**
     *创建人ID
     * @return
     */
    public Long getCreateUserID() {
        return createUserID;
    }
    /**
     *创建人ID
     * @param createUserID
     */
    public void setCreateUserID(Long createUserID) {
        this.createUserID = createUserID;
    }
    /**
     *创建人名称
     * @return
     */
    public String getCreateUserName() {
        return createUserName;
    }
    /**
     *创建人名称
     * @param createUserName
     */
    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }
    /**
     *创建日期
     * @return
     */
    public Date getCreateDate() {
        return createDate;
    }
    /**
     *创建日期
     * @param createDate
     */
    public void setCreateDate(Date createDate) {
        // The Date reference is stored as given, not copied, so later changes to the caller's
        // object also change this record.
        this.createDate = createDate;
    }
}
