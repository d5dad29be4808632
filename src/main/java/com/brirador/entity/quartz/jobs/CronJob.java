package com.brirador.entity.quartz.jobs;

import java.io.Serializable;

import lombok.Data;

/**
 * 定时任务：表 cron_job 的一行；bean 的方法以企业ID为参数按 cron 表达式执行
 */
@Data
public class CronJob implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long enterpriseId;
    private String jobName;
    private String jobGroup;
    /**
     * 1 启用，0 禁用
     */
    private Integer jobStatus;
    private String cronExpression;
    /**
     * 类名，最后一个“.”之后的部分即 Spring bean 名
     */
    private String beanClass;
    /**
     * Name of the method called on the bean named by beanClass; it must accept the enterprise ID.
     */
    private String methodName;
    private Long updateUserId;
    private String updateUserName;
}
