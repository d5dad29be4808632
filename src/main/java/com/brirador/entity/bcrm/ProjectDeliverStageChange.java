/*
 * Records one change of a delivery's stage. It holds the delivery id, the tracking user and date,
 * the stage before and after as Integer values, a failure reason id and name, a remark, and who
 * created the entry and when. It is a plain mutable bean whose accessors store and return values
 * unchanged.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable without a fixed serialVersionUID, so Java serialization derives the
 * version from the class structure, and adding or renaming a field changes it.
 */
public class ProjectDeliverStageChange extends AbstractEntity implements Serializable {

    private Long iD;
    //交付id
    private Long deliverID;
    //跟进人ID
    private Long trackUserID;
    //跟进人name
    private String trackUserName;
    //跟进时间
    @JSONField(format="yyyy-MM-dd")
    private Date trackDate;
    //交付之前阶段
    private Integer preDeliverStage;
    //交付后阶段
    private Integer curDeliverStage;
    //失败原因ID
    private Integer failReasonID;
    //失败原因名称
    private String failReasonName;
    //备注
    private String remark;
    //操作用户ID
    private Long createUserID;
    //操作用户name
    private String createUserName;
    //操作时间
    @JSONField(format="yyyy-MM-dd")
    private Date createDate;

    public Long getDeliverID() {
        return deliverID;
    }

    /**
     * failReasonID and failReasonName are set separately and never cross-checked, so a record can
     * hold one without the other.
     */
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
     * trackDate and createDate are written by fastjson as yyyy-MM-dd, so two changes made on the
     * same day print the same date in JSON even though the Date values hold different times.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setDeliverID(Long deliverID) {
        this.deliverID = deliverID;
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
     * preDeliverStage and curDeliverStage are Integer while ProjectDeliverInfo.deliverStage is a
     * String, so copying a stage between them needs an explicit parse or toString, and unboxing a
     * null here throws NullPointerException.
     */
    public Integer getPreDeliverStage() {
        return preDeliverStage;
    }

    public void setPreDeliverStage(Integer preDeliverStage) {
        this.preDeliverStage = preDeliverStage;
    }

    public Integer getCurDeliverStage() {
        return curDeliverStage;
    }

    public void setCurDeliverStage(Integer curDeliverStage) {
        this.curDeliverStage = curDeliverStage;
    }
}
