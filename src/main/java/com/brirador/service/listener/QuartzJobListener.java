/*
 * Writes one execution-log row per Quartz job run. Before a run it parses the job key name into an
 * enterprise ID and job name, loads the CronJob by those and the key's group, and inserts a
 * running row with the fire instance ID and fire time. After the run it updates that row's status
 * and end time, carrying only the fire instance ID to tie the two writes together. A vetoed run
 * gets a row of its own.
 */
package com.brirador.service.listener;

import com.brirador.dao.jobs.CronJobDao;
import com.brirador.dao.jobs.ExecutionLogDao;
import com.brirador.entity.quartz.jobs.CronJob;
import com.brirador.entity.quartz.jobs.ExecutionLog;

import java.util.Date;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobKey;
import org.quartz.JobListener;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;

/**
 * @ClassName: QuartzJobListener
 * @Description: quartz任务执行全局监听器
 */
public class QuartzJobListener implements JobListener {

    private static final Logger log = LogManager.getLogger(QuartzJobListener.class);

    @Resource
    private ExecutionLogDao executionLogDao;

    @Resource
    private CronJobDao cronJobDao;

    @Resource
    private Scheduler scheduler;

    @Override
    public String getName() {
        // super.getClass() is still Object.getClass(), so this yields the runtime class's full
        // name, which is the name Quartz keeps the listener under.
        return super.getClass().getName();
    }

    /**
     * 任务执行前
     */
    @Override
    public void jobToBeExecuted(JobExecutionContext context) {
        // 定时任务 具体执行 第一步：添加执行中日志
        log.info("定时任务 具体执行 第一步：添加执行中日志");
        try {
            JobKey jobKey = context.getJobDetail().getKey();
            // 任务名格式：企业ID_任务名
            Long enterpriseId = Long.parseLong(jobKey.getName().split("_")[0]);
            // Example: key name 12_report gives enterprise 12 and job report; 12_daily_report
            // gives job daily, since only the second piece is kept, and a non-numeric prefix
            // throws.
            String jobName = jobKey.getName().split("_")[1];
            CronJob cronJob = cronJobDao.selectByNameAndGroup(enterpriseId, jobName, jobKey.getGroup());

            // 执行中任务日志记录
            ExecutionLog executionLog = new ExecutionLog();
            // If no CronJob matches, this throws NullPointerException, which the catch below only
            // prints, so the run gets no running row.
            executionLog.setEnterpriseId(cronJob.getEnterpriseId());
            executionLog.setFireId(context.getFireInstanceId());
            executionLog.setCronjobID(cronJob.getId());
            executionLog.setStartTime(context.getFireTime());
            executionLog.setStatus("执行中");
            executionLogDao.insert(executionLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jobExecutionVetoed(JobExecutionContext context) {
        // 记录被否决执行的任务
        String jobKeyName = context.getJobDetail().getKey().getName();
        // Unlike jobToBeExecuted, nothing here is caught, so a bad key name or a missing job
        // throws out of the listener.
        Long enterpriseId = Long.parseLong(jobKeyName.split("_")[0]);
        String jobName = jobKeyName.split("_")[1];
        CronJob cronJob = cronJobDao.selectByNameAndGroup(enterpriseId, jobName, context.getJobDetail().getKey().getGroup());
        ExecutionLog executionLog = new ExecutionLog();
        executionLog.setEnterpriseId(cronJob.getEnterpriseId());
        executionLog.setFireId(context.getFireInstanceId());
        executionLog.setCronjobID(cronJob.getId());
        // The job never ran, so start and end are both the time of the veto.
        executionLog.setStartTime(new Date());
        executionLog.setEndTime(new Date());
        executionLog.setStatus("MutexVote");
        executionLogDao.insert(executionLog);
    }

    /**
     * 任务执行后
     */
    @Override
    public void jobWasExecuted(JobExecutionContext context, JobExecutionException jee) {
        /**********************任务执行完成******************************************************/
        ExecutionLog executionLog = new ExecutionLog();
        try {
            executionLog.setFireId(context.getFireInstanceId());
            if (jee != null) {
                executionLog.setStatus("执行失败");
            } else {
                executionLog.setStatus("执行完毕");
            }
            executionLog.setEndTime(new Date());
            executionLogDao.updateByPrimaryKeySelective(executionLog);
        } catch (Exception e) {
            e.printStackTrace();
            executionLog.setEndTime(new Date());
            executionLogDao.updateByPrimaryKeySelective(executionLog);
        }
        // 定时任务 具体执行 第五步：更新日志记录
        log.info("定时任务 具体执行 第五步：更新日志记录");
    }

    public void setScheduler(Scheduler scheduler) throws SchedulerException {
        this.scheduler = scheduler;
        scheduler.getListenerManager().addJobListener(this);
    }

}
