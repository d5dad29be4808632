/*
 * Keeps Quartz schedules in step with cron job rows stored through CronJobDao. At startup init
 * loads rows with status 1. addJob schedules each one under the name enterpriseId_jobName in the
 * row's group, with QuartzJobFactory as job class and the row in the JobDataMap under cronJobs.
 * pauseJob, resumeJob and updateCron reread the row by id and rebuild that key to reach the live
 * job or trigger. editJob saves the edited row, calls those methods for a changed expression or
 * status and writes a change log; the paging methods fill PageInfo from the DAOs.
 */
package com.brirador.service.quartz;

import com.brirador.api.quartz.jobs.CronJobServiceInter;
import com.brirador.dao.jobs.CronJobDao;
import com.brirador.dao.jobs.CronJobLogDao;
import com.brirador.dao.jobs.ExecutionLogDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.quartz.jobs.CronJob;
import com.brirador.entity.quartz.jobs.CronJobLog;
import com.brirador.entity.quartz.jobs.ExecutionLog;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.service.schedule.QuartzJobFactory;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class CronJobServiceImpl implements CronJobServiceInter {
	private static final Logger logger = LoggerFactory.getLogger(CronJobServiceImpl.class);

	/**
	 * Injected Quartz scheduler; setScheduler replaces the instance every method below uses.
	 */
	@Resource
	private Scheduler scheduler;

	public Scheduler getScheduler() {
		return scheduler;
	}

	public void setScheduler(Scheduler scheduler) {
		this.scheduler = scheduler;
	}

	@Resource
	private CronJobDao cronJobDao;


	@Resource
	private CronJobLogDao cronJobLogDao;

	@Resource
	private ExecutionLogDao executionLogDao;

	/**
	 * Used only by editJob, to look up the display name of the session user.
	 */
	@Resource
	private SystemRemoteHandle systemRemoteHandle;

	/**
	 * Runs once after injection. Only rows with status 1 are scheduled here; a disabled row has no
	 * trigger until resumeJob finds none and calls addJob.
	 */
	@PostConstruct
	public void init() {
		// 查询可用准备重启的定时任务实例
		CronJob params = new CronJob();
		params.setJobStatus(1);

		PageInfo<CronJob> pageInfo = new PageInfo<>();
		pageInfo.setList(new ArrayList<CronJob>());
		pageInfo.setTotalCount(0L);
		pageInfo.setPageSize(9999999L);
		List<CronJob> scheduleJobList = cronJobDao.selectCronJobByPage(params, pageInfo);

		if (scheduleJobList.size() != 0) {
			for (CronJob cronJob : scheduleJobList) {
				addJob(cronJob);
			}
		}
	}

	/**
	 * Job and trigger share one name and group, so the JobKey and TriggerKey built later from the
	 * same row find both; enterprise 12 with job name syncJob gives 12_syncJob. Any failure, such
	 * as a bad expression or a key already scheduled, is only logged, so one bad row does not stop
	 * init from scheduling the rest.
	 */
	private void addJob(CronJob job) {
		try {
			logger.info("初始化任务");
			String jobName = job.getEnterpriseId()+"_"+job.getJobName();
			// 构建任务
			JobDetail jobDetail = JobBuilder.newJob(QuartzJobFactory.class)
					.withIdentity(jobName, job.getJobGroup()).build();
			// 添加标识  后面在JOB实现类中根据对象执行
			jobDetail.getJobDataMap().put("cronJobs", job);
			// 构建表达式
			CronScheduleBuilder scheduleBuilder = CronScheduleBuilder.cronSchedule(job.getCronExpression());
			CronTrigger trigger = TriggerBuilder.newTrigger()
					.withIdentity(jobName, job.getJobGroup()).withSchedule(scheduleBuilder).build();
			// 调度容器设置JobDetail及Trigger
			this.scheduler.scheduleJob(jobDetail, trigger);
			// 如果任务禁用 则执行暂停
			if (job.getJobStatus() == 0) {
				// A row stored with status 0 is scheduled and then paused; pauseJob rereads the
				// row by id rather than using this object.
				this.pauseJob(job.getId());
			}

			logger.info("初始化任务成功："+jobName+"+"+job.getJobGroup());
		} catch (Exception e) {
			logger.error("添加任务失败", e);
		}
	}

	/**
	 * Pausing by JobKey keeps the trigger in the scheduler, so resumeJob later finds it and
	 * resumes instead of re-adding. If no row exists for the id, the null row fails inside the try
	 * and is only logged.
	 */
	@Override
	public void pauseJob(Long id) {
		// 业务实体中查询出来对象
		CronJob cronJob = cronJobDao.selectByPrimaryKey(id);

		try {
			//将企业ID和任务名拼接成key，用“_”分割
			String jobName = cronJob.getEnterpriseId()+"_"+cronJob.getJobName();
			JobKey jobKey = JobKey.jobKey(jobName, cronJob.getJobGroup());
			this.scheduler.pauseJob(jobKey);
		} catch (Exception e) {
			logger.error("CatchException:任务禁用失败", e);
		}
	}

	/**
	 * A missing trigger means the job is not scheduled, as with a row that was disabled at
	 * startup, so the row goes to addJob; otherwise the existing job is resumed.
	 */
	@Override
	public void resumeJob(Long id) {
		// 业务实体中查询出来对象
		CronJob cronJob = cronJobDao.selectByPrimaryKey(id);

		try {
			//将企业ID和任务名拼接成key，用“_”分割
			String jobName = cronJob.getEnterpriseId()+"_"+cronJob.getJobName();
			//通过key查询定时任务
			TriggerKey triggerKey = TriggerKey.triggerKey(jobName, cronJob.getJobGroup());
			CronTrigger trigger = (CronTrigger) scheduler.getTrigger(triggerKey);
			//尚未调度则重新添加，否则恢复执行
			if(null == trigger){
				addJob(cronJob);
			}else{
				JobKey jobKey = JobKey.jobKey(jobName, cronJob.getJobGroup());
				this.scheduler.resumeJob(jobKey);
			}
		} catch (Exception e) {
			logger.error("CatchException:启用定时任务失败", e);
		}
	}

	/**
	 * 更新表达式
	 */
	@Override
	public void updateCron(Long id, String cronExpression) {
		// 业务实体中查询出来对象
		CronJob cronJob = cronJobDao.selectByPrimaryKey(id);
		// The new expression is stored in the table by editJob before this runs. An invalid
		// expression or a failed reschedule throws, so editJob fails and its save is rolled back.
		// A job that is not scheduled (no trigger) keeps only the stored expression, which
		// resumeJob schedules with when it adds the job.
		try {
			//将企业ID和任务名拼接成key
			String jobName = cronJob.getEnterpriseId()+"_"+cronJob.getJobName();
			// trigger key
			TriggerKey triggerKey = TriggerKey.triggerKey(jobName, cronJob.getJobGroup());
			// 获取原来的trigger cron表达式
			CronTrigger trigger = (CronTrigger) scheduler.getTrigger(triggerKey);
			// cron调度器构建器
			CronScheduleBuilder scheduleBuilder = CronScheduleBuilder.cronSchedule(cronExpression);
			// Because cronSchedule runs before this check, an invalid expression fails even for a
			// job with no trigger.
			if (null == trigger) {
				return;
			}

			// 重新构建trigger
			trigger = trigger.getTriggerBuilder().withIdentity(triggerKey).withSchedule(scheduleBuilder)
					.build();

			// The state is read before rescheduleJob swaps in the new trigger; if it was paused,
			// the new trigger is paused again so a disabled job stays paused under its new
			// schedule.
			boolean paused = scheduler.getTriggerState(triggerKey) == Trigger.TriggerState.PAUSED;
			// 使用新时间对象+原来triggerKey更换旧trigger容器
			scheduler.rescheduleJob(triggerKey, trigger);
			if (paused) {
				scheduler.pauseTrigger(triggerKey);
			}
		} catch (Exception e) {
			logger.error("CatchException:更新时间表达式失败", e);
			// Unlike pauseJob and resumeJob, this rethrows as BusinessException with code -200 and
			// the Quartz message appended, so editJob stops before writing its change log.
			throw new BusinessException("-200", "更新时间表达式失败：" + e.getMessage());
		}
	}

	/**
	 * The list and the total come from two queries run with the same params, selectCronJobByPage
	 * and selectCronJobCount.
	 */
	@Override
	public PageInfo<CronJob> getCronJobInfoByPage(CronJob params,PageInfo<CronJob> pageInfo) {
		pageInfo.setList(new ArrayList<>());
		pageInfo.setSearchList(false);
		pageInfo.setSearchList(true);
		pageInfo.setList(cronJobDao.selectCronJobByPage(params,pageInfo));
		long size = cronJobDao.selectCronJobCount(params);
		pageInfo.setTotalCount(size);
		return pageInfo;
	}

	@Override
	public CronJob getCronJobById(CronJob params) {

	    // Only the id of params is used for the lookup.
	    return cronJobDao.selectByPrimaryKey(params.getId());
	}

	@Override
	public Message editJob(CronJob record) {
		// Read before the update, so cron holds the old values used both to detect changes and as
		// the before side of the log text.
		CronJob cron = cronJobDao.selectByPrimaryKey(record.getId());
		Message msg = new Message();

		Long userId = SessionUtil.getUserId();
		String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		record.setUpdateUserId(userId);
		record.setUpdateUserName(userName);
		// The row is saved before the scheduler is changed. A failed cron update throws and rolls
		// the save back; a pause or resume failure is only logged, so the table can hold a status
		// that the running scheduler does not have.
		cronJobDao.updateByPrimaryKeySelective(record);

		CronJobLog cronJobLog = new CronJobLog();
		String temp = "";

		// A blank expression leaves the schedule alone. For example, old 0 0 1 * * ? and new 0 0 2
		// * * ? call updateCron and add 时间表达式修改前：0 0 1 * * ?，修改后：0 0 2 * * ?; to temp.
		if (StringUtil.isNotBlank(record.getCronExpression()) && !StringUtil.equal(cron.getCronExpression(), record.getCronExpression())) {
			this.updateCron(record.getId(), record.getCronExpression());
			temp += "时间表达式修改前：" + cron.getCronExpression() + "，修改后：" + record.getCronExpression() + ";";
		}
		// Only 0 and 1 change the scheduler, though any other changed value is still written to
		// the log text. resumeJob rereads the row already saved above, so an addJob it starts
		// schedules the new values.
		if (record.getJobStatus() != null && (!cron.getJobStatus().equals(record.getJobStatus()))) {
			// 根据启用标志暂停或恢复该定时任务
			if (record.getJobStatus() == 0) {
				this.pauseJob(record.getId());
			}
			if (record.getJobStatus() == 1) {
				this.resumeJob(record.getId());
			}
			temp += "启用标志修改前：" + cron.getJobStatus() + "，修改后：" + record.getJobStatus() + ";";
		}

		cronJobLog.setCronjobID(record.getId());
		cronJobLog.setChangeInfo(temp);
		cronJobLog.setUserId(userId);
		cronJobLog.setUserName(userName);
		// A log row is inserted on every call that gets this far, with empty change text when
		// neither expression nor status changed.
		cronJobLogDao.insert(cronJobLog);

		// The Message is returned as constructed; nothing here sets its fields.
		return msg;
	}


	@Override
	public PageInfo<CronJobLog> getCronJobLogByPage(Long id,PageInfo<CronJobLog> pageInfo) {
		pageInfo.setList(new ArrayList<>());
		pageInfo.setTotalCount(0L);
		pageInfo.setSearchList(false);
		pageInfo.setSearchList(true);
		pageInfo.setList(cronJobLogDao.selectCronJobLogByPage(pageInfo,id));
		return pageInfo;
	}

	@Override
	public PageInfo<ExecutionLog> getExecutionLogByPage(Long id,PageInfo<ExecutionLog> pageInfo) {
		pageInfo.setList(new ArrayList<>());
		pageInfo.setTotalCount(0L);
		pageInfo.setSearchList(false);
		pageInfo.setSearchList(true);
		// Execution logs are filtered by the session enterprise id as well as the job id.
		pageInfo.setList(executionLogDao.selectExecutionLogByPage(pageInfo,id,SessionUtil.getEnterpriseId()));
		return pageInfo;
	}
}
