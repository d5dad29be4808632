/*
 * Records one change of an exit record's stage: the exit record's ID, who made the follow-up and
 * when, the stage before and after, an optional failure reason as ID and name, a remark, and who
 * created the row and when. Every field is private with an unchecked getter and setter. fastjson
 * writes both dates as day-only text.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

public class ProjectQuitStageChange extends AbstractEntity implements Serializable {

    /**
     * 主键ID
     */
    private Long iD;

    /**
     * 项目退出ID
     */
    private Long quitID;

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
     * 变更前退出阶段
     */
    private Integer preQuitStage;

    /**
     * 变更后退出阶段
     */
    private Integer curQuitStage;

    /**
     * The failure reason is kept twice, as a numeric ID and as a display name. The setters do not
     * derive one from the other, so both must be set together.
     */
    private Integer failReasonID;
    private String failReasonName;

    /**
     * 备注
     */
    private String remark;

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

    public Integer getFailReasonID() {
        return failReasonID;
    }

    public void setFailReasonID(Integer failReasonID) {
        this.failReasonID = failReasonID;
    }

    public String getFailReasonName() {
        return failReasonName;
    }

    public void setFailReasonName(String failReasonName) {
        this.failReasonName = failReasonName;
    }

    /**
     * With a day-only format, two changes made on the same day serialize to identical createDate
     * text, so createDate cannot order them.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * Links this row to an exit record through a bare Long, and nothing here checks that the
     * record exists.
     */
    public Long getQuitID() {
        return quitID;
    }

    public void setQuitID(Long quitID) {
        this.quitID = quitID;
    }

    public Long getID() {
        return iD;
    }

    public void setID(Long iD) {
        this.iD = iD;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    /**
     * Before and after stages are Integer codes, unlike the String quitStage on ProjectQuitInfo. A
     * row moving from stage 2 to stage 3 stores preQuitStage 2 and curQuitStage 3.
     */
    public Integer getPreQuitStage() {
        return preQuitStage;
    }

    public void setPreQuitStage(Integer preQuitStage) {
        this.preQuitStage = preQuitStage;
    }

    public Integer getCurQuitStage() {
        return curQuitStage;
    }

    public void setCurQuitStage(Integer curQuitStage) {
        this.curQuitStage = curQuitStage;
    }
}
