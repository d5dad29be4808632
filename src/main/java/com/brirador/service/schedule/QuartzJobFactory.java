/*
 * Quartz job that takes the CronJob stored under "cronJobs" in the merged job data and hands it to
 * TaskUtils.invokeMethod for dispatch.
 */
package com.brirador.service.schedule;

import com.brirador.core.util.TaskUtils;
import com.brirador.entity.quartz.jobs.CronJob;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.quartz.Job;
import org.quartz.JobExecutionContext;

/**
 * 定时任务 具体执行
 */

//该类用于执行job任务调度，该类中的方法将使用工厂实例进行分发。
public class QuartzJobFactory implements Job {//有状态和无状态的问题：有状态的Job可以理解为多次Job调用期间可以持有一些状态信息，而无状态的Job每次调用时都是全新的，Job结束后没有任何信息保留
    private static final Logger log = LogManager.getLogger(QuartzJobFactory.class);

    @Override//执行任务调用
    public void execute(JobExecutionContext jobExecutionContext) {
        log.info("定时任务 具体执行 第二步：利用工厂进行分发");

        // Merged data lets trigger entries override job-detail entries; a non-CronJob value fails
        // the cast, and a missing one passes null on.
        CronJob cronJob = (CronJob) jobExecutionContext.getMergedJobDataMap().get("cronJobs");

        TaskUtils.invokeMethod(cronJob);
    }
}
