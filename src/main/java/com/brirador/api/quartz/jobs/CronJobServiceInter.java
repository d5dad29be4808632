package com.brirador.api.quartz.jobs;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.quartz.jobs.CronJob;
import com.brirador.entity.quartz.jobs.CronJobLog;
import com.brirador.entity.quartz.jobs.ExecutionLog;
import com.brirador.pojo.common.Message;

/**
 * 定时任务接口
 */
public interface CronJobServiceInter {

    /**
     * 根据条件分页查询定时任务
     * @param cronJob 查询条件
     * @param page 分页对象
     * @return 查询返回值
     */
    PageInfo<CronJob> getCronJobInfoByPage(CronJob cronJob, PageInfo<CronJob> page);

    /**
     * 根据id获取任务信息
     * @param para 请求参数
     * @return 任务详情
     */
    CronJob getCronJobById(CronJob para);

    /**
     * 根据条件编辑任务
     * @param editJob 编辑对象
     * @return 编辑结果
     */
    Message editJob(CronJob editJob);

    /**
     * 分页查询定时任务日志
     * @param jobId 定时任务id
     * @param page 分页对象
     * @return 查询返回值
     */
    PageInfo<CronJobLog> getCronJobLogByPage(Long jobId, PageInfo<CronJobLog> page);

    /**
     * 分页查询任务执行记录
     * @param jobId 定时任务id
     * @param page 分页对象
     * @return 查询返回值
     */
    PageInfo<ExecutionLog> getExecutionLogByPage(Long jobId, PageInfo<ExecutionLog> page);

    /**
     * 暂停定时任务
     * @param id 定时任务id
     */
    void pauseJob(Long id);

    /**
     * 恢复定时任务（尚未调度则重新添加）
     * @param id 定时任务id
     */
    void resumeJob(Long id);

    /**
     * 更新定时任务的cron表达式
     * @param id 定时任务id
     * @param cronExpression cron表达式
     */
    void updateCron(Long id, String cronExpression);
}
