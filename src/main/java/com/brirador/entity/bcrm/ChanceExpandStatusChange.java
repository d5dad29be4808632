/*
 * Holds one recorded change of a chance's expand status: the chance ID, who tracked it and on
 * which day, the status before and after, and who created the entry. Every member is a plain field
 * with a getter and setter that store and return the value unchanged, with no validation or
 * trimming. Both Date fields are written to JSON by fastjson as year, month and day only.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 营销拓率状态变更对象
 */
public class ChanceExpandStatusChange extends AbstractEntity implements Serializable {
    /**
     * This field is read and written only through getID and setID. Its lowercase-first spelling
     * differs in case from those accessor names.
     */
    private Long iD;
    private Long chanceID;
    private Long trackUserID;
    private String trackUserName;
    /**
     * The fastjson pattern drops the time of day when serialized. Two changes tracked at different
     * hours of the same day therefore show the same trackDate in JSON.
     */
    @JSONField(format="yyyy-MM-dd")
    private Date trackDate;
    /**
     * Nothing here checks that the old and new status differ, or that either one is set. The pair
     * is stored exactly as supplied, and null is accepted for both.
     */
    private String preExpandStatus; //原状态
    private String curExpandStatus; //新状态
    private Long createUserID;
    private String createUserName;
    /**
     * As with trackDate, only the calendar day of the creation time survives in JSON output.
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

    public String getPreExpandStatus() {
        return preExpandStatus;
    }

    public void setPreExpandStatus(String preExpandStatus) {
        this.preExpandStatus = preExpandStatus;
    }

    public String getCurExpandStatus() {
        return curExpandStatus;
    }

    public void setCurExpandStatus(String curExpandStatus) {
        this.curExpandStatus = curExpandStatus;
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
