package com.brirador.entity.quartz.jobs;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 定时任务修改日志：表 cron_job_log 的一行
 */
@Data
public class CronJobLog implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * ID of the cron_job row that was changed; changeInfo describes the change.
     */
    private Long cronjobID;
    private String changeInfo;
    private Long userId;
    private String userName;
    private Date createTime;
}
