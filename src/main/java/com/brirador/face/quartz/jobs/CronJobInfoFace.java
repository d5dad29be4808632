/*
 * Handles the quartz cron-job request codes, with each method tagged by a QuartzRequestCodes
 * constant through @RequestCode. A method either turns the RequestContent into a CronJob or reads
 * an id from it, then calls the injected CronJobServiceInter and wraps the outcome with the
 * inherited success helper. Paged lookups build a PageInfo from the same request and replace it
 * with the one the service returns. The update handler reports a failed save through success as
 * well, using code -200 and the service's error message rather than throwing.
 */
package com.brirador.face.quartz.jobs;

import com.brirador.annotation.RequestCode;
import com.brirador.api.quartz.jobs.CronJobServiceInter;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.quartz.jobs.CronJob;
import com.brirador.entity.quartz.jobs.CronJobLog;
import com.brirador.entity.quartz.jobs.ExecutionLog;
import com.brirador.face.common.AbstractFace;
import com.brirador.face.constant.quartz.QuartzRequestCodes;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.RequestUtil;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;

/**
 * CronJob管理
 * 
 */
@Controller
public class CronJobInfoFace extends AbstractFace
{
    /**
     * Service behind every handler in this class; all paging, lookup and saving is delegated to
     * it.
     */
    @Resource
    private CronJobServiceInter cronJobServiceInter;

	/**
     * 分页查询定时任务
     */
    @RequestCode(QuartzRequestCodes.Quartz_getCronJobInfo)
	public ResponseContent getCronJobInfoByPage(RequestContent requestContent)
	{
    	CronJob params = RequestUtil.toJavaObject(requestContent, CronJob.class);
    	// Paging settings come from the request itself, and only the PageInfo returned by the
    	// service is sent back.
    	PageInfo<CronJob> pageInfo = new PageInfo<CronJob>(requestContent);
        pageInfo = cronJobServiceInter.getCronJobInfoByPage(params, pageInfo);
		return success(requestContent, pageInfo);
	}

    /**
     * 获取单个定时任务
     */
    @RequestCode(QuartzRequestCodes.Quartz_getJobById)
    public ResponseContent getCronJobInfoById(RequestContent requestContent)
    {
    	CronJob params = RequestUtil.toJavaObject(requestContent, CronJob.class);
        CronJob item = this.cronJobServiceInter.getCronJobById(params);
        return super.success(requestContent, item);
    }
    
    /**
     * 保存定时任务
     */
    @RequestCode(QuartzRequestCodes.Quartz_updateJob)
    public ResponseContent cronJobEdit(RequestContent requestContent)
    {
    	CronJob record = RequestUtil.toJavaObject(requestContent, CronJob.class);
        Message msg = this.cronJobServiceInter.editJob(record);
        if (msg.isSuccess())
        {
            // Sized for one entry, because only the record's id is returned when the save
            // succeeds.
            Map<String, Object> map = new HashMap<String, Object>(1);
            map.put("id", record.getId());
            return super.success(requestContent, map);
        }
        else
        {
            // A failure still goes through success, carrying code -200 and the service's error
            // text, so callers must check the code rather than wait for an exception.
            return super.success(requestContent, "-200",msg.getErrMessage());
        } 
    }
    
    /**
     * 分页查询定时任务日志
     */
    @RequestCode(QuartzRequestCodes.Quartz_getJobLogByCronjobID)
    public ResponseContent getJobLogByCronjobId(RequestContent requestContent)
    {
    	// The job id is read from the id field of the request data; both log handlers share this
    	// shape and differ only in the service call and the row type.
    	Long id = requestContent.getLongData("id");
    	PageInfo<CronJobLog> pageInfo = new PageInfo<CronJobLog>(requestContent);
        pageInfo = cronJobServiceInter.getCronJobLogByPage(id,pageInfo);
		return success(requestContent, pageInfo);
    }

    /**
     * 分页查询定时任务执行日志
     */
    @RequestCode(QuartzRequestCodes.Quartz_getExecutionLogByCronjobID)
    public ResponseContent getExecutionLogByCronjobId(RequestContent requestContent)
    {
    	Long id = requestContent.getLongData("id");
    	PageInfo<ExecutionLog> pageInfo = new PageInfo<ExecutionLog>(requestContent);
        pageInfo = cronJobServiceInter.getExecutionLogByPage(id,pageInfo);
		return success(requestContent, pageInfo);
    }
}
