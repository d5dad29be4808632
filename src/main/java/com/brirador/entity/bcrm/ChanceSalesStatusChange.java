/*
 * Holds one recorded change of a chance's sales status: the chance ID, the tracking user and day,
 * the previous and new chance status, and the creator of the entry. Each getter and setter reads
 * or replaces its field directly, with no validation, defaulting or trimming. fastjson writes both
 * Date fields as year, month and day only.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 营销商机状态变更对象
 */
public class ChanceSalesStatusChange extends AbstractEntity implements Serializable {
    /**
     * This field is read and written only through getID and setID. Its spelling differs in case
     * from those accessor names.
     */
    private Long iD;
    private Long chanceID;
    private Long trackUserID;
    private String trackUserName;
    /**
     * The yyyy-MM-dd pattern discards the time of day in JSON output. Changes tracked at different
     * hours of one day serialize with the same trackDate.
     */
    @JSONField(format="yyyy-MM-dd")
    private Date trackDate;
    /**
     * The previous and new chance status are free Strings. Nothing here requires them to differ or
     * to be non-null, so a change from a status to the same status is stored as is.
     */
    private String preChanceStatus; //原状态
    private String curChanceStatus; //新状态
    private Long createUserID;
    private String createUserName;
    /**
     * Only the calendar day of the creation time appears in JSON, as with trackDate.
     */
    @JSONField(format="yyyy-MM-dd")
    private Date createDate;

    public Long getID() {
        return iD;
    }

    public void setID(Long iD) {
        this.iD = iD;
    }

    public Long getChanceID() {
        return chanceID;
    }

    public void setChanceID(Long chanceID) {
        this.chanceID = chanceID;
    }

    public Long getTrackUserID() {
        return trackUserID;
    }

    public void setTrackUserID(Long trackUserID) {
        this.trackUserID = trackUserID;
    }

    public String getTrackUserName() {
        return trackUserName;
    }

    public void setTrackUserName(String trackUserName) {
        this.trackUserName = trackUserName;
    }

    public Date getTrackDate() {
        return trackDate;
    }

    public void setTrackDate(Date trackDate) {
        this.trackDate = trackDate;
    }

    public String getPreChanceStatus() {
        return preChanceStatus;
    }

    public void setPreChanceStatus(String preChanceStatus) {
        this.preChanceStatus = preChanceStatus;
    }

    public String getCurChanceStatus() {
        return curChanceStatus;
    }

    public void setCurChanceStatus(String curChanceStatus) {
        this.curChanceStatus = curChanceStatus;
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

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
