/*
 * Declares the MyBatis mapper operations on CronJob records: insert, read, update and delete by
 * primary key, a paged search with a matching count, lookup by enterprise, name and group, and
 * copying jobs from one enterprise ID to another.
 */
package com.brirador.dao.jobs;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.quartz.jobs.CronJob;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CronJobDao {

    int insert(CronJob record);

    int insertSelective(CronJob record);

    int deleteByPrimaryKey(Long id);

    CronJob selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(CronJob record);

    int updateByPrimaryKey(CronJob record);

    List<CronJob> selectCronJobByPage(@Param("params") CronJob params, @Param("pageInfo") PageInfo<CronJob> pageInfo);

    Long selectCronJobCount(@Param("params") CronJob params);

    /**
     * @param enterpriseId
     * @param jobName
     * @param jobGroup
     * @return CronJob[记录]
     */
    CronJob selectByNameAndGroup(@Param("enterpriseId") Long enterpriseId, @Param("jobName") String jobName, @Param("jobGroup") String jobGroup);

    /**
     * 拷贝定时任务
     *
     * @param enterpriseId
     * @param copyEnterpriseId
     */
    void copyAllQuartz(@Param("enterpriseId") Long enterpriseId, @Param("copyEnterpriseId") Long copyEnterpriseId);

}
