package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 商机中标
 */
public class CustomerChanceWinbid extends AbstractEntity implements Serializable {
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
    @JSONField(format="yyyy-MM-dd")
    private Date trackDate;

    /**
     * 签约经办人ID
     */
    private Long signUserID;

    /**
     * 签约经办人
     */
    private String signUserName;

    /**
     * 签约日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date signDate;

    /**
     * 签约说明
     */
    private String signContent;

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
        // Date-only in JSON ("yyyy-MM-dd"), unlike the minute-level track date in the follow-up
        // entity.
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
     * 签约经办人ID
     * @return SignUserID 签约经办人ID
     */
    public Long getSignUserID() {
        return signUserID;
    }

    /**
     * 签约经办人ID
     * @param signUserID 签约经办人ID
     */
    public void setSignUserID(Long signUserID) {
        // The signing handler is kept apart from the follow-up person; both may be set
        // independently.
        this.signUserID = signUserID;
    }

    /**
     * 签约经办人
     * @return SignUserName 签约经办人
     */
    public String getSignUserName() {
        return signUserName;
    }

    /**
     * 签约经办人
     * @param signUserName 签约经办人
     */
    public void setSignUserName(String signUserName) {
        this.signUserName = signUserName;
    }

    /**
     * 签约日期
     * @return SignDate 签约日期
     */
    public Date getSignDate() {
        // Serialized as "yyyy-MM-dd"; the time of signing is not written to JSON.
        return signDate;
    }

    /**
     * 签约日期
     * @param signDate 签约日期
     */
    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    /**
     * 签约说明
     * @return SignContent 签约说明
     */
    public String getSignContent() {
        return signContent;
    }

    /**
     * 签约说明
     * @param signContent 签约说明
     */
    public void setSignContent(String signContent) {
        // Stored untrimmed, unlike signNote in the contract entity.
        this.signContent = signContent;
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
        // JSON output keeps only the day.
        return createDate;
    }

    /**
     * 创建日期
     * @param createDate 创建日期
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
