/*
 * Holds one project exit record: the project it belongs to, the planned and actual exit dates,
 * status, reason, stage, business mode, workflow task data, a confirmation flag, and who created,
 * updated or deleted it and when. It extends AbstractEntity and is Serializable. Each field is
 * reached through a plain getter and setter with no checks, so any value, including null, is
 * stored as given. The fields that describe the exit itself are public and carry a JAXB element
 * label in Chinese, and some also carry an attribute name. The audit and workflow fields are
 * private and unannotated.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * 描 述: 项目退出信息
 */
public class ProjectQuitInfo extends AbstractEntity implements Serializable {

    /**
     * 主键ID
     */
    private Long iD;

    /**
     * 项目ID
     */
    @XmlElement(name = "项目名称")
    @XmlAttribute(name ="projectID")
    public Long projectID;

    /**
     * 退出日期
     */
    @XmlElement(name = "退出日期")
    @JSONField(format = "yyyy-MM-dd")
    public Date quitDate;

    /**
     * 退出状态
     */
    @XmlElement(name = "退出状态")
    @XmlAttribute(name ="ParamTypeID-35051801")
    public String quitStatus;

    /**
     * 退出原因
     */
    @XmlElement(name = "退出原因")
    @XmlAttribute(name ="ParamTypeID-35051802")
    public String quitReason;

    /**
     * 备注
     */
    @XmlElement(name = "备注")
    public String remark;

    /**
     * 删除状态
     */
    private Integer delStatus;

    /**
     * 删除用户ID
     */
    private Long deleteUserID;

    /**
     * 删除用户名
     */
    private String deleteUserName;

    /**
     * 删除时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date deleteDateTime;

    /**
     * 修改用户ID
     */
    @JSONField(format="yyyy-MM-dd")
    private Long updateUserID;

    /**
     * 修改用户名
     */
    @JSONField(format="yyyy-MM-dd")
    private String updateUserName;

    /**
     * 修改时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date updateDateTime;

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
    private Date createDateTime;

    /**
     * 计划退出时间
     */
    @XmlElement(name = "计划退出时间")
    @JSONField(format = "yyyy-MM-dd")
    public Date planQuitDateTime;

    /**
     * 退出阶段
     */
    @XmlElement(name = "退出阶段")
    @XmlAttribute(name ="ParamTypeID-35051804")
    public String quitStage;

    /**
     * 业务模式
     */
    @XmlElement(name = "业务模式")
    @XmlAttribute(name ="ParamTypeID-35051807")
    public String businessMode;

    /**
     * 流程实例ID
     */
    private String TaskID;

    /**
     * 项目编号
     */
    private String Number;

    /**
     * 流程状态
     */
    private String TaskStatus;

    /**
     * 确认状态
     */
    private Integer confirmStatus;

    /**
     * 项目退出原因
     */
    public Integer tjCenterProQuitReason;

    /**
     * 后续服务需求
     */
    public Integer nextServiceRequirement;

    /**
     * Returns the reason as an Integer code, separate from quitReason, which is free text. The
     * field is public, so it may also be set without the setter.
     */
    public Integer getTjCenterProQuitReason() {
        return tjCenterProQuitReason;
    }

    public void setTjCenterProQuitReason(Integer tjCenterProQuitReason) {
        this.tjCenterProQuitReason = tjCenterProQuitReason;
    }

    public Integer getNextServiceRequirement() {
        return nextServiceRequirement;
    }

    public void setNextServiceRequirement(Integer nextServiceRequirement) {
        this.nextServiceRequirement = nextServiceRequirement;
    }

    /**
     * fastjson writes this date as year-month-day only, so the time of day is lost on a round trip
     * and a value parsed back lands at midnight.
     */
    public Date getPlanQuitDateTime() {
        return planQuitDateTime;
    }

    public void setPlanQuitDateTime(Date planQuitDateTime) {
        this.planQuitDateTime = planQuitDateTime;
    }

    /**
     * Stage is kept as a String here, whereas ProjectQuitStageChange records stages as Integer
     * values, so comparing the two needs a conversion.
     */
    public String getQuitStage() {
        return quitStage;
    }

    public void setQuitStage(String quitStage) {
        this.quitStage = quitStage;
    }

    /**
     * The accessor pair uses the name ID while the backing field is iD, so code that maps by field
     * name and code that maps by getter see different property names.
     */
    public Long getID() {
        return iD;
    }

    public void setID(Long iD) {
        this.iD = iD;
    }

    /**
     * This is the only field whose JAXB attribute name is plain projectID rather than a
     * ParamTypeID-prefixed key.
     */
    public Long getProjectID() {
        return projectID;
    }

    public void setProjectID(Long projectID) {
        this.projectID = projectID;
    }

    public Date getQuitDate() {
        return quitDate;
    }

    public void setQuitDate(Date quitDate) {
        this.quitDate = quitDate;
    }

    /**
     * Status is free text, and nothing here limits it to a fixed set of values.
     */
    public String getQuitStatus() {
        return quitStatus;
    }

    public void setQuitStatus(String quitStatus) {
        this.quitStatus = quitStatus;
    }

    public String getQuitReason() {
        return quitReason;
    }

    public void setQuitReason(String quitReason) {
        this.quitReason = quitReason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Deletion state is an Integer flag kept beside deleteUserID, deleteUserName and
     * deleteDateTime. The setters do not keep these four in step, so callers must set them
     * together.
     */
    public Integer getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(Integer delStatus) {
        this.delStatus = delStatus;
    }

    public Long getDeleteUserID() {
        return deleteUserID;
    }

    public void setDeleteUserID(Long deleteUserID) {
        this.deleteUserID = deleteUserID;
    }

    public String getDeleteUserName() {
        return deleteUserName;
    }

    public void setDeleteUserName(String deleteUserName) {
        this.deleteUserName = deleteUserName;
    }

    public Date getDeleteDateTime() {
        return deleteDateTime;
    }

    public void setDeleteDateTime(Date deleteDateTime) {
        this.deleteDateTime = deleteDateTime;
    }

    public Long getUpdateUserID() {
        return updateUserID;
    }

    public void setUpdateUserID(Long updateUserID) {
        this.updateUserID = updateUserID;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    /**
     * fastjson writes this as a day-only value, as it does createDateTime and deleteDateTime.
     */
    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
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

    public String getTaskID() {
        return TaskID;
    }

    /**
     * The parameter is spelled differently from the capitalized field, so plain assignment reaches
     * the field without this.
     */
    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    /**
     * Number is a String, so leading zeros or letters in a project number survive unchanged.
     */
    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getTaskStatus() {
        return TaskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        TaskStatus = taskStatus;
    }

    /**
     * Confirmation state is an Integer flag, independent of quitStatus and TaskStatus, and nothing
     * here keeps them consistent.
     */
    public Integer getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(Integer confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    /**
     * Like the other public annotated fields, businessMode can be read or written directly,
     * bypassing this pair.
     */
    public String getBusinessMode() {
        return businessMode;
    }

    public void setBusinessMode(String businessMode) {
        this.businessMode = businessMode;
    }
}
