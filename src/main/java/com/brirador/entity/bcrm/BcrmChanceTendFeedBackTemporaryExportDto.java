/*
 * Extends the tender feedback record with five extra string fields for export: the chance name,
 * workflow link, status, version and task ID, under temporary-prefixed names. Every setter stores
 * its value as given, with no trimming or null handling.
 */
package com.brirador.entity.bcrm;

public class BcrmChanceTendFeedBackTemporaryExportDto extends BcrmChanceTenderFeedBack{

    /**
     * 销售机会销售名称
     */
    private String temporaryChanceName;

    /**
     * 跳转路径
     */
    private String temporaryBpmUrl;

    /**
     * 流程状态
     */
    private String temporaryBpmStatus;

    /**
     * 流程版本
     */
    private String temporaryBpmVersion;

    /**
     * TASKID
     */
    private String temporaryTaskID;


    public String getTemporaryChanceName() {
        return temporaryChanceName;
    }

    public void setTemporaryChanceName(String temporaryChanceName) {
        this.temporaryChanceName = temporaryChanceName;
    }

    public String getTemporaryBpmUrl() {
        return temporaryBpmUrl;
    }

    public void setTemporaryBpmUrl(String temporaryBpmUrl) {
        this.temporaryBpmUrl = temporaryBpmUrl;
    }

    public String getTemporaryBpmStatus() {
        return temporaryBpmStatus;
    }

    public void setTemporaryBpmStatus(String temporaryBpmStatus) {
        this.temporaryBpmStatus = temporaryBpmStatus;
    }

    public String getTemporaryBpmVersion() {
        return temporaryBpmVersion;
    }

    /**
     * The version is a String here, whereas BcrmChanceDatatransfer holds bpmVersion as an Integer,
     * so copying between them needs a conversion and a null check.
     */
    public void setTemporaryBpmVersion(String temporaryBpmVersion) {
        this.temporaryBpmVersion = temporaryBpmVersion;
    }

    public String getTemporaryTaskID() {
        return temporaryTaskID;
    }

    public void setTemporaryTaskID(String temporaryTaskID) {
        this.temporaryTaskID = temporaryTaskID;
    }
}
