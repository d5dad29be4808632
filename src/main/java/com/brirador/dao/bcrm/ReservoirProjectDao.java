/*
 * Declares the MyBatis mapper for reservoir projects, their logs and sum rules. The paged search
 * and count share the project filter and the Integer right. Insert, modify and update each bind
 * the DTO as "project". Two lookups take a bpmDB string with either a project ID or a task ID.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ReservoirProjectDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ReservoirProjectLog;
import com.brirador.entity.bcrm.ReservoirSumRule;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ReservoirProjectDao {

    List<ReservoirProjectDto> selectByPage(@Param("project") ReservoirProjectDto project,@Param("page") PageInfo<ReservoirProjectDto> page, @Param("right") Integer right);

    List<ReservoirProjectDto> selectAll();

    /**
     * Count for selectByPage: the same project and right arguments without the page, so both must
     * filter alike.
     */
    Long selectCount(@Param("project") ReservoirProjectDto project,@Param("right") Integer right);

    void insertProject(@Param("project") ReservoirProjectDto project);

    Integer selectCountByOne(@Param("project") ReservoirProjectDto project);

    void modifyProject(@Param("project") ReservoirProjectDto project);

    void updateProject(@Param("project") ReservoirProjectDto project);

    /**
     * isOnTask is a Long passed straight to the statement alongside bpmDB.
     */
    ReservoirProjectDto selectProjectByID(@Param("ID") Long ID, @Param("isOnTask") Long isOnTask,@Param("bpmDB") String bpmDB);

    void instertLog(@Param("log") ReservoirProjectLog log);

    void insertProjectCompany(@Param("project") ReservoirProjectDto project);

    void updateProjectCompany(@Param("project") ReservoirProjectDto project);

    List<ReservoirSumRule> selectSumRule(@Param("searchType") Long searchType);

    void delSumRule(@Param("rule") ReservoirSumRule rule);

    void insertSumRule(@Param("rule") ReservoirSumRule rule);

    void updateSumRule(@Param("rule") ReservoirSumRule rule);

    ReservoirProjectDto getProjectByTaskID(@Param("taskID") Integer taskID,@Param("bpmDB") String bpmDB);

    void bindProjectWithTask(@Param("project") ReservoirProjectDto project);
}
