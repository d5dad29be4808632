/*
 * Carries one transfer of a chance record from a transferring user and department to a receiving
 * user and department, with the workflow data attached to it: task ID, link, status, version, and
 * the sales stage before and after. The accessors are written by hand. Some string setters trim
 * their input and the rest store it unchanged, so each field is normalized differently.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.util.Date;

public class BcrmChanceDatatransfer extends AbstractEntity {
    /**
     * This field has an upper-case name, and its accessors are getID and setID. Under the
     * JavaBeans naming rule the property name stays "ID", so any mapping that goes by property
     * names must use that spelling.
     */
    private Long ID;

    private Long chanceID;

    private Long transferUserID;

    private Long transferDepartmentID;

    private Long receiverUserID;

    private Long receiverDepartmentID;

    /**
     * The four names repeat the user and department IDs above as plain text. Nothing here keeps a
     * name in step with its ID, so each pair must be set together.
     */
    private String transferUserName;

    private String transferDepartmentName;

    private String receiverUserName;

    private String receiverDepartmentName;

    /**
     * Fastjson writes this Date with the day-only pattern, so JSON output loses the time of day. A
     * value taken at 14:30 serializes with only its year, month and day.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date transferDate;

    private String footNote;

    private String taskID;

    private String bpmUrl;

    private Long createUserID;

    private String createUserName;

    /**
     * Despite the DateTime name, JSON output keeps only the day, using the same day-only pattern
     * as transferDate.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDateTime;

    private Long updateUserID;

    private String updateUserName;

    /**
     * This field is also day-only in JSON, so two updates on the same day serialize identically.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date updateDateTime;

    //流程状态
    private String bpmStatus;
    //流程版本
    private Integer bpmVersion;
    //变更前销售阶段
    private String preSalesStatus;
    //变更后销售阶段
    private String curSalesStatus;

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public Long getChanceID() {
        return chanceID;
    }

    public void setChanceID(Long chanceID) {
        this.chanceID = chanceID;
    }

    public Long getTransferUserID() {
        return transferUserID;
    }

    public void setTransferUserID(Long transferUserID) {
        this.transferUserID = transferUserID;
    }

    public Long getTransferDepartmentID() {
        return transferDepartmentID;
    }

    public void setTransferDepartmentID(Long transferDepartmentID) {
        this.transferDepartmentID = transferDepartmentID;
    }

    public Long getReceiverUserID() {
        return receiverUserID;
    }

    public void setReceiverUserID(Long receiverUserID) {
        this.receiverUserID = receiverUserID;
    }

    public Long getReceiverDepartmentID() {
        return receiverDepartmentID;
    }

    public void setReceiverDepartmentID(Long receiverDepartmentID) {
        this.receiverDepartmentID = receiverDepartmentID;
    }

    public Date getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(Date transferDate) {
        this.transferDate = transferDate;
    }

    public String getFootNote() {
        return footNote;
    }

    public void setFootNote(String footNote) {
        // The setter trims its input and passes null through: "  note " is stored as "note", while
        // an all-whitespace value becomes an empty string rather than null.
        this.footNote = footNote == null ? null : footNote.trim();
    }

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        // The task ID uses the same trimming rule as setFootNote, so surrounding spaces never
        // reach the stored value.
        this.taskID = taskID == null ? null : taskID.trim();
    }

    public String getBpmUrl() {
        return bpmUrl;
    }

    public void setBpmUrl(String bpmUrl) {
        // The link is trimmed the same way, and null stays null.
        this.bpmUrl = bpmUrl == null ? null : bpmUrl.trim();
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
        // The creator name is trimmed, unlike the transfer and receiver names further down, which
        // keep their spaces.
        this.createUserName = createUserName == null ? null : createUserName.trim();
    }

    public Date getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(Date createDateTime) {
        this.createDateTime = createDateTime;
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
        this.updateUserName = updateUserName == null ? null : updateUserName.trim();
    }

    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public String getTransferUserName() {
        return transferUserName;
    }

    public void setTransferUserName(String transferUserName) {
        // This setter does no trimming, so a name set with surrounding spaces is kept and returned
        // exactly as given.
        this.transferUserName = transferUserName;
    }

    public String getTransferDepartmentName() {
        return transferDepartmentName;
    }

    public void setTransferDepartmentName(String transferDepartmentName) {
        this.transferDepartmentName = transferDepartmentName;
    }

    public String getReceiverUserName() {
        return receiverUserName;
    }

    public void setReceiverUserName(String receiverUserName) {
        this.receiverUserName = receiverUserName;
    }

    public String getReceiverDepartmentName() {
        return receiverDepartmentName;
    }

    public void setReceiverDepartmentName(String receiverDepartmentName) {
        this.receiverDepartmentName = receiverDepartmentName;
    }

    public String getBpmStatus() {
        return bpmStatus;
    }

    public void setBpmStatus(String bpmStatus) {
        this.bpmStatus = bpmStatus;
    }

    public Integer getBpmVersion() {
        return bpmVersion;
    }

    public void setBpmVersion(Integer bpmVersion) {
        // The version is a boxed Integer, so an unset version stays null, and unboxing it to int
        // would throw NullPointerException.
        this.bpmVersion = bpmVersion;
    }

    public String getPreSalesStatus() {
        return preSalesStatus;
    }

    public void setPreSalesStatus(String preSalesStatus) {
        // Together with curSalesStatus this records the stage before and after the change. Both
        // are stored as given, with no check that they differ.
        this.preSalesStatus = preSalesStatus;
    }

    public String getCurSalesStatus() {
        return curSalesStatus;
    }

    public void setCurSalesStatus(String curSalesStatus) {
        this.curSalesStatus = curSalesStatus;
    }
}
