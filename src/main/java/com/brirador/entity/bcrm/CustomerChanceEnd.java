package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 商机结束
 */
public class CustomerChanceEnd extends AbstractEntity implements Serializable {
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
     * 推广状态
     */
    private String expandStatus;

    /**
     * 未实现原因
     */
    private String failReason;

    /**
     * 我司提供服务
     */
    private String companyService;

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
     * 任务ID
     */
    private String taskID;

    /**
     * 审批链接
     */
    private String bpmUrl;

    /**
     * 审批状态
     */
    private String bpmStatus;

    /**
     * 审批版本
     */
    private Integer bpmVersion;

    /**
     * 主键ID
     * @return ID 主键ID
     */
    public Long getID() {
        // The field is named iD but the accessors are getID/setID, so bean-based mappers see the
        // property as "ID".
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
        // Unlike the contract entity, strings in this class are stored untrimmed.
        this.trackUserName = trackUserName;
    }

    /**
     * 跟进日期
     * @return TrackDate 跟进日期
     */
    public Date getTrackDate() {
        // Serialized as "yyyy-MM-dd", so only the date of the follow-up survives in JSON output.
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
     * 推广状态
     * @return ExpandStatus 推广状态
     */
    public String getExpandStatus() {
        return expandStatus;
    }

    /**
     * 推广状态
     * @param expandStatus 推广状态
     */
    public void setExpandStatus(String expandStatus) {
        // Stored as a free string; this class does not check it against any fixed set of values.
        this.expandStatus = expandStatus;
    }

    /**
     * 未实现原因
     * @return FailReason 未实现原因
     */
    public String getFailReason() {
        return failReason;
    }

    /**
     * 未实现原因
     * @param failReason 未实现原因
     */
    public void setFailReason(String failReason) {
        // Kept as given; this class does not require it to be set for any particular status.
        this.failReason = failReason;
    }

    /**
     * 我司提供服务
     * @return CompanyService 我司提供服务
     */
    public String getCompanyService() {
        return companyService;
    }

    /**
     * 我司提供服务
     * @param companyService 我司提供服务
     */
    public void setCompanyService(String companyService) {
        this.companyService = companyService;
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
        // JSON output uses "yyyy-MM-dd"; the time part is not written.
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
     * 任务ID
     * @return TaskID 任务ID
     */
    public String getTaskID() {
        return taskID;
    }

    /**
     * 任务ID
     * @param taskID 任务ID
     */
    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    /**
     * 审批链接
     * @return BpmUrl 审批链接
     */
    public String getBpmUrl() {
        return bpmUrl;
    }

    /**
     * 审批链接
     * @param bpmUrl 审批链接
     */
    public void setBpmUrl(String bpmUrl) {
        this.bpmUrl = bpmUrl;
    }

    /**
     * 审批状态
     * @return BpmStatus 审批状态
     */
    public String getBpmStatus() {
        return bpmStatus;
    }

    /**
     * 审批状态
     * @param bpmStatus 审批状态
     */
    public void setBpmStatus(String bpmStatus) {
        this.bpmStatus = bpmStatus;
    }

    /**
     * 审批版本
     * @return BpmVersion 审批版本
     */
    public Integer getBpmVersion() {
        return bpmVersion;
    }

    /**
     * 审批版本
     * @param bpmVersion 审批版本
     */
    public void setBpmVersion(Integer bpmVersion) {
        // Integer, so null until set; it is not incremented here.
        this.bpmVersion = bpmVersion;
    }
}
