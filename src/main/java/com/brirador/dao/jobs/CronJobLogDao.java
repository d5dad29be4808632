/*
 * Declares the MyBatis mapper operations on CronJobLog records: insert, read, update and delete by
 * a Long primary key, plus a paged listing filtered by an id argument.
 */
package com.brirador.dao.jobs;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.quartz.jobs.CronJobLog;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CronJobLogDao {

    int deleteByPrimaryKey(Long id);

    int insert(CronJobLog record);

    int insertSelective(CronJobLog record);

    CronJobLog selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(CronJobLog record);

    int updateByPrimaryKey(CronJobLog record);

    List<CronJobLog> selectCronJobLogByPage(@Param("pageInfo") PageInfo<CronJobLog> pageInfo, @Param("id") Long id);

}
