package com.brirador.entity.quartz.jobs;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 定时任务执行日志：表 execution_log 的一行，以 Quartz 的 fireId 为主键
 */
@Data
public class ExecutionLog implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Quartz gives each firing its own fireId, so every run gets a separate row.
     */
    private String fireId;
    private Long enterpriseId;
    private Long cronjobID;
    private Date startTime;
    private Date endTime;
    private String status;
}
