/*
 * MyBatis mapper for transition info rows. It has list, count, max and new lookups, deletes by
 * project and by row, and insert. Every method except insert binds its Long as id, so in the SQL
 * that one name can stand for a committee id, a project id or a row id, depending on the method.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.ProjectComTransitionInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProjectComTransitionInfoDao {
    List<ProjectComTransitionInfo> selectByCommitteeId(@Param("id") Long id);

    void insert(@Param("projectComTransitionInfo") ProjectComTransitionInfo projectComTransitionInfo);

    void deleteById(@Param("id") Long id);

    void deleteByProjectId(@Param("id") Long id);

    int getCountByProjectId(@Param("id") Long id);

    ProjectComTransitionInfo getProjectComTransitionInfoMax(@Param("id") Long id);

    List<ProjectComTransitionInfo> getProjectComTransitionInfoNew(@Param("id") Long id);
}
