/*
 * Holds one record of a delivery's status moving from one state to another: the delivery it
 * belongs to, who followed it up and on what day, the status names before and after, and who
 * created the entry and when. It is a plain bean on AbstractEntity and Serializable. Values go in
 * and out only through paired getters and setters, with no checks and no derived fields.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 交付状态变更
 */
public class ProjectDeliverStatusChange extends AbstractEntity implements Serializable {
    /**
     * Wrapper types are used for every field, so a value that was never set reads back as null
     * rather than zero.
     */
    private Long iD;
    /**
     * Links this change to its delivery record by ID; nothing here checks that the referenced
     * delivery exists.
     */
    private Long deliverID;//交付信息ID
    private Long trackUserID;//跟进人ID
    private String trackUserName;//跟进人名称
    /**
     * fastjson writes this date with year, month and day only, so a value holding 14:30 is output
     * as its day alone and the time is lost in JSON.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date trackDate;//跟进时间
    /**
     * Both status fields hold names as free text, not codes, so comparing the before and after
     * values means comparing strings.
     */
    private String preDeliverStatus;//前状态名称
    private String curDeliverStatus;//当前状态名称
    private Long createUserID;//创建人ID
    private String createUserName;//创建人名称
    /**
     * Same day-only fastjson format as the follow-up date, so the creation time of day does not
     * appear in JSON output.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDateTime;//创建日期

    /**
     * ID
     *
     * @return
     */
    public Long getID() {
        return iD;
    }

    /**
     * ID
     *
     * @param iD
     */
    public void setID(Long iD) {
        this.iD = iD;
    }

    /**
     * 交付信息ID
     *
     * @return
     */
    public Long getDeliverID() {
        return deliverID;
    }

    /**
     * 交付信息ID
     *
     * @param iDeliverID
     */
    public void setDeliverID(Long iDeliverID) {
        this.deliverID = iDeliverID;
    }

    /**
     * 跟进人ID
     *
     * @return
     */
    public Long getTrackUserID() {
        return trackUserID;
    }

    /**
     * 跟进人ID
     *
     * @param iTrackUserID
     */
    public void setTrackUserID(Long iTrackUserID) {
        this.trackUserID = iTrackUserID;
    }

    /**
     * 跟进人名称
     *
     * @return
     */
    public String getTrackUserName() {
        return trackUserName;
    }

    /**
     * 跟进人名称
     *
     * @param vcTrackUserName
     */
    public void setTrackUserName(String vcTrackUserName) {
        this.trackUserName = vcTrackUserName;
    }

    /**
     * 跟进时间
     *
     * @return
     */
    public Date getTrackDate() {
        return trackDate;
    }

    /**
     * 跟进时间
     *
     * @param dtTrackDate
     */
    public void setTrackDate(Date dtTrackDate) {
        // The Date reference is stored as given, not copied, so later changes to the caller's Date
        // object show up in this record too.
        this.trackDate = dtTrackDate;
    }

    /**
     * 前状态名称
     *
     * @return
     */
    public String getPreDeliverStatus() {
        return preDeliverStatus;
    }

    /**
     * 前状态名称
     *
     * @param iPreDeliverStatus
     */
    public void setPreDeliverStatus(String iPreDeliverStatus) {
        this.preDeliverStatus = iPreDeliverStatus;
    }

    /**
     * 当前状态名称
     *
     * @return
     */
    public String getCurDeliverStatus() {
        return curDeliverStatus;
    }

    /**
     * 当前状态名称
     *
     * @param iCurDeliverStatus
     */
    public void setCurDeliverStatus(String iCurDeliverStatus) {
        this.curDeliverStatus = iCurDeliverStatus;
    }

    /**
     * 创建人ID
     *
     * @return
     */
    public Long getCreateUserID() {
        return createUserID;
    }

    /**
     * 创建人ID
     *
     * @param iCreateUserID
     */
    public void setCreateUserID(Long iCreateUserID) {
        this.createUserID = iCreateUserID;
    }

    /**
     * 创建人名称
     *
     * @return
     */
    public String getCreateUserName() {
        return createUserName;
    }

    /**
     * 创建人名称
     *
     * @param vcCreateUserName
     */
    public void setCreateUserName(String vcCreateUserName) {
        this.createUserName = vcCreateUserName;
    }

    /**
     * 创建日期
     *
     * @return
     */
    public Date getCreateDateTime() {
        return createDateTime;
    }

    /**
     * 创建日期
     *
     * @param dtCreateDateTime
     */
    public void setCreateDateTime(Date dtCreateDateTime) {
        // Stored by reference like the follow-up date, so changing the passed Date afterwards also
        // changes this record's creation date.
        this.createDateTime = dtCreateDateTime;
    }

}
