/*
 * Declares the MyBatis mapper operations on ExecutionLog records, keyed by a String id where the
 * other job DAOs use Long, with a paged listing filtered by id and enterprise ID.
 */
package com.brirador.dao.jobs;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.quartz.jobs.ExecutionLog;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ExecutionLogDao {

    int deleteByPrimaryKey(String id);

    /**
     * QuartzJobListener calls this once when a run starts and once when a run is vetoed.
     */
    int insert(ExecutionLog record);

    int insertSelective(ExecutionLog record);

    ExecutionLog selectByPrimaryKey(String id);

    //更新执行日志
    int updateByPrimaryKeySelective(ExecutionLog record);

    int updateByPrimaryKey(ExecutionLog record);

    /**
     * @param pageInfo
     * @param id
     * @param enterpriseId
     * @return List<ExecutionLog>
     */
    List<ExecutionLog> selectExecutionLogByPage(@Param("pageInfo") PageInfo<ExecutionLog> pageInfo, @Param("id") Long id, @Param("enterpriseId") Long enterpriseId);

}
