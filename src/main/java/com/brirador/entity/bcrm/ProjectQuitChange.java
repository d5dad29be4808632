/*
 * Records one follow-up step in a project exit's progress history: which exit record it belongs
 * to, who tracked it and when, the status before and after, and who created the row. Each accessor
 * reads or writes one field without checks. The status pair is plain text, so nothing here
 * verifies that preQuitStatus matches the curQuitStatus of the previous entry for the same quitID.
 * Both dates have a year-month-day fastjson format, so JSON output drops the time of day, and
 * entries from the same day cannot be ordered by that field alone.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * @Desc   项目退出进度跟进历史表
 */
public class ProjectQuitChange extends AbstractEntity implements Serializable {

    /**
     *  主键
     */
    private Long iD;

    /**
     * projectquit主表ID
     */
    private Long quitID;

    /**
     *  跟进人ID
     */
    private Long trackUserID;

    /**
     *  跟进人
     */
    private String trackUserName;

    /**
     *  跟进时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date trackDate;

    /**
     *  上次跟进状态
     */
    private String preQuitStatus;

    /**
     *  本次跟进状态
     */
    private String curQuitStatus;

    /**
     *  创建人ID
     */
    private Long createUserID;

    /**
     *  创建人名称
     */
    private String createUserName;

    /**
     *  创建时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDateTime;

    /**
     * Exposes the lower-case iD field under the ID property spelling; this class has no getiD
     * pair.
     */
    public Long getID() {
        return iD;
    }

    public void setID(Long ID) {
        this.iD = ID;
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

    /**
     * Free text, not a fixed set of codes, so any string or null is stored as given.
     */
    public String getPreQuitStatus() {
        return preQuitStatus;
    }

    public void setPreQuitStatus(String preQuitStatus) {
        this.preQuitStatus = preQuitStatus;
    }

    public String getCurQuitStatus() {
        return curQuitStatus;
    }

    public void setCurQuitStatus(String curQuitStatus) {
        this.curQuitStatus = curQuitStatus;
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

    public Date getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(Date createDateTime) {
        this.createDateTime = createDateTime;
    }

    /**
     * Links this history row to its parent exit record; it is null until set, and the class does
     * not check that the parent exists.
     */
    public Long getQuitID() {
        return quitID;
    }

    public void setQuitID(Long quitID) {
        this.quitID = quitID;
    }
}
