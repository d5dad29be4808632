/*
 * Records one change in a project's performance status: the project ID, who followed up and on
 * what day, the status before and after, and who created the row and when. Each field is private
 * with a getter and setter that store values unchecked.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

public class ProjectStatusChange extends AbstractEntity implements Serializable {
    /**
     * 主键ID
     */
    private Long iD;

    /**
     * 项目ID
     */
    private Long projectID;

    /**
     * 跟进用户ID
     */
    private Long trackUserID;

    /**
     * 跟进用户
     */
    private String trackUserName;

    /**
     * 跟进日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date trackDate;

    /**
     * 变更前项目履约状态
     */
    private String prePerformStatus;

    /**
     * 变更后项目履约状态
     */
    private String curPerformStatus;

    /**
     * 创建用户ID
     */
    private Long createUserID;

    /**
     * 创建用户名
     */
    private String createUserName;

    /**
     * 创建时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date createDate;

    public Long getID() {
        return iD;
    }

    public void setID(Long iD) {
        this.iD = iD;
    }

    /**
     * Unlike the exit-related rows, this one points straight at a project ID rather than at an
     * exit record.
     */
    public Long getProjectID() {
        return projectID;
    }

    public void setProjectID(Long projectID) {
        this.projectID = projectID;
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

    /**
     * fastjson writes this as day-only text, so the time of day of the follow-up is not kept,
     * unlike in ProjectQuitTrack.
     */
    public Date getTrackDate() {
        return trackDate;
    }

    public void setTrackDate(Date trackDate) {
        this.trackDate = trackDate;
    }

    /**
     * Before and after statuses are Strings, so a change is recorded as text. The setters do not
     * check that the two differ, so a row with equal values is accepted.
     */
    public String getPrePerformStatus() {
        return prePerformStatus;
    }

    public void setPrePerformStatus(String prePerformStatus) {
        this.prePerformStatus = prePerformStatus;
    }

    public String getCurPerformStatus() {
        return curPerformStatus;
    }

    public void setCurPerformStatus(String curPerformStatus) {
        this.curPerformStatus = curPerformStatus;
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
