package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 商机跟进
 */
public class CustomerChanceTrack extends AbstractEntity implements Serializable {
    /**
     * 主键ID
     */
    private Long iD;

    /**
     * 商机ID
     */
    private Long chanceID;

    /**
     * 跟进人ID
     */
    private Long trackUserID;

    /**
     * 跟进人
     */
    private String trackUserName;

    /**
     * 跟进日期
     */
    @JSONField(format="yyyy-MM-dd HH:mm")
    private Date trackDate;

    /**
     * 是否新增
     */
    private String isNew;

    /**
     * 布标
     */
    private String trackTitle;

    /**
     * 布标内容
     */
    private String trackContent;

    /**
     * 文档Id
     */
    private Long fileID;

    /**
     * 创建人ID
     */
    private Long createUserID;

    /**
     * 创建人
     */
    private String createUserName;

    /**
     * 创建日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date createDate;

    /**
     * 主键ID
     * @return ID 主键ID
     */
    public Long getID() {
        // Field iD is exposed as property "ID" through getID/setID.
        return iD;
    }

    /**
     * 主键ID
     * @param iD 主键ID
     */
    public void setID(Long iD) {
        this.iD = iD;
    }

    /**
     * 商机ID
     * @return ChanceID 商机ID
     */
    public Long getChanceID() {
        return chanceID;
    }

    /**
     * 商机ID
     * @param chanceID 商机ID
     */
    public void setChanceID(Long chanceID) {
        this.chanceID = chanceID;
    }

    /**
     * 跟进人ID
     * @return TrackUserID 跟进人ID
     */
    public Long getTrackUserID() {
        return trackUserID;
    }

    /**
     * 跟进人ID
     * @param trackUserID 跟进人ID
     */
    public void setTrackUserID(Long trackUserID) {
        this.trackUserID = trackUserID;
    }

    /**
     * 跟进人
     * @return TrackUserName 跟进人
     */
    public String getTrackUserName() {
        return trackUserName;
    }

    /**
     * 跟进人
     * @param trackUserName 跟进人
     */
    public void setTrackUserName(String trackUserName) {
        this.trackUserName = trackUserName;
    }

    /**
     * 跟进日期
     * @return TrackDate 跟进日期
     */
    public Date getTrackDate() {
        // Serialized with minutes ("yyyy-MM-dd HH:mm"), unlike createDate, which keeps only the
        // day; seconds are dropped in JSON.
        return trackDate;
    }

    /**
     * 跟进日期
     * @param trackDate 跟进日期
     */
    public void setTrackDate(Date trackDate) {
        this.trackDate = trackDate;
    }

    /**
     * 布标
     * @return TrackTitle 布标
     */
    public String getTrackTitle() {
        return trackTitle;
    }

    /**
     * 布标
     * @param trackTitle 布标
     */
    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }

    /**
     * 布标内容
     * @return TrackContent 布标内容
     */
    public String getTrackContent() {
        return trackContent;
    }

    /**
     * 布标内容
     * @param trackContent 布标内容
     */
    public void setTrackContent(String trackContent) {
        this.trackContent = trackContent;
    }

    /**
     * 文档Id
     * @return FileID 文档Id
     */
    public Long getFileID() {
        return fileID;
    }

    /**
     * 文档Id
     * @param fileID 文档Id
     */
    public void setFileID(Long fileID) {
        this.fileID = fileID;
    }

    /**
     * 创建人ID
     * @return CreateUserID 创建人ID
     */
    public Long getCreateUserID() {
        return createUserID;
    }

    /**
     * 创建人ID
     * @param createUserID 创建人ID
     */
    public void setCreateUserID(Long createUserID) {
        this.createUserID = createUserID;
    }

    /**
     * 创建人
     * @return CreateUserName 创建人
     */
    public String getCreateUserName() {
        return createUserName;
    }

    /**
     * 创建人
     * @param createUserName 创建人
     */
    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    /**
     * 创建日期
     * @return CreateDate 创建日期
     */
    public Date getCreateDate() {
        // Only the day is written to JSON ("yyyy-MM-dd").
        return createDate;
    }

    /**
     * 创建日期
     * @param createDate 创建日期
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * 是否是新增
     * @return String
     */
    public String getIsNew() {
        // A String, not a boolean; this class places no limit on its values.
        return isNew;
    }

    /**
     * 是否是新增
     * @param isNew 是否是新增
     */
    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }
}
