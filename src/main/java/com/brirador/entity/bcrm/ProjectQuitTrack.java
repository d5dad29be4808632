/*
 * Holds one follow-up note on an exit record: the exit record's ID, who followed up and when, a
 * title and content, an attached file ID, the exit stage as text, and creation data. All fields
 * are private behind unchecked getters and setters, so nulls pass straight through.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

public class ProjectQuitTrack extends AbstractEntity implements Serializable {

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
     * 跟进用户姓名
     */
    private String trackUserName;

    /**
     * 跟进开始时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm")
    private Date trackDate;

    /**
     * 跟进阶段ID
     */
    private String trackTitle;

    /**
     * 跟进内容
     */
    private String trackContent;

    /**
     * 文件ID
     */
    private Long fileID;

    /**
     * 创建用户ID
     */
    private Long createUserID;

    /**
     * 创建用户名
     */
    private String createUserName;

    /**
     * Stage is a String, matching ProjectQuitInfo.quitStage rather than the Integer stages of
     * ProjectQuitStageChange.
     */
    private String quitStage;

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
     * Ties the note to an exit record by its numeric ID only.
     */
    public Long getQuitID() {
        return quitID;
    }

    public void setQuitID(Long quitID) {
        this.quitID = quitID;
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
     * Unlike createDate, the follow-up time is serialized with hours and minutes, so a note taken
     * at 14:05 keeps that time while its createDate shows only the day.
     */
    public Date getTrackDate() {
        return trackDate;
    }

    public void setTrackDate(Date trackDate) {
        this.trackDate = trackDate;
    }

    /**
     * Returns free text with no enforced format, even though the field comment describes a stage
     * ID.
     */
    public String getTrackTitle() {
        return trackTitle;
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }

    public String getTrackContent() {
        return trackContent;
    }

    public void setTrackContent(String trackContent) {
        this.trackContent = trackContent;
    }

    /**
     * The file is referenced only by a Long ID, and the entity holds no file content.
     */
    public Long getFileID() {
        return fileID;
    }

    public void setFileID(Long fileID) {
        this.fileID = fileID;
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

    public String getQuitStage() {
        return quitStage;
    }

    public void setQuitStage(String quitStage) {
        this.quitStage = quitStage;
    }
}
