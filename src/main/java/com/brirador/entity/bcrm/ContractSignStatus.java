/*
 * Holds one row for the sign-status sync: a task ID, a file ID, a status text and a uuid. It
 * exposes them through plain hand-written getters and setters with no checks, equals or toString.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;

/**
 * 同步合同签署状态中间实体类
 */
public class ContractSignStatus extends  AbstractEntity implements Serializable{

    /**
     * 主键id
     */
    private Long ID;

    /**
     * 任务ID
     */
    private Long TaskID;

    /**
     * 文件id
     */
    private String FileID;

    /**
     * 状态
     */
    private String Status;

    private String uuid;

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public Long getTaskID() {
        return TaskID;
    }

    /**
     * The parameter differs from the field only in letter case, so the bare assignment reaches the
     * field without needing this. The same applies to setStatus and setFileID.
     */
    public void setTaskID(Long taskID) {
        TaskID = taskID;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getFileID() {
        return FileID;
    }

    public void setFileID(String fileID) {
        FileID = fileID;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
