/*
 * Declares the MyBatis mapper for project excellence records. It covers single-row and bulk
 * writes, check and second-check status updates, date lookups by project, stage and file reads,
 * and a search filtered by depIDs in unpaged, paged and count forms. Status values pass as
 * strings.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ProjectExcellenceInfoReturnDto;
import com.brirador.dto.bcrm.ProjectExcellenceInfoSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ProjectExcellenceInfo;
import com.brirador.entity.bcrm.ProjectExcellenceStageChange;
import com.brirador.entity.bcrm.ProjectExcellenceTrack;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProjectExcellenceInfoDao {
	
	void insert(@Param("projectExcellenceInfo") ProjectExcellenceInfo projectExcellenceInfo);

	void deleteById(@Param("id") Long id);

	void update(@Param("projectExcellenceInfo") ProjectExcellenceInfo projectExcellenceInfo);

	ProjectExcellenceInfoReturnDto selectById(@Param("id") Long id);

	void deleteByIds(@Param("ids") List<Long> ids);

	/**
	 * Sets checkStatus and excellenceStatus in one call, both as strings, for the row identified
	 * by id.
	 */
	void checkProjectExcellenceInfo(@Param("checkStatus") String checkStatus, 
					@Param("id") Long id, @Param("excellenceStatus") String excellenceStatus);

	/**
	 * projectId is bound as id, and the date comes back as a String rather than a Date;
	 * getDeclareDateTimeByID has the same shape.
	 */
	String getEvaluationDateTimeByID(@Param("id") Long projectId);

	String getDeclareDateTimeByID(@Param("id") Long projectId);

	List<ProjectExcellenceInfoReturnDto> selectProjectExcellenceInfo(
			@Param("projectExcellenceInfoSearchDto") ProjectExcellenceInfoSearchDto projectExcellenceInfoSearchDto, 
			@Param("depIDs") String depIDs);

	void twiceCheckProjectExcellenceInfo(@Param("id") Long id, @Param("twiceCheckStatus")  String twiceCheckStatus);
	
	/**
	 * stage is a primitive int, so passing a null Integer fails during unboxing before the
	 * statement runs; getProjectExcellenceFile has the same rule.
	 */
	ProjectExcellenceStageChange getProjectExcellenceStage(@Param("stage") int stage, @Param("id") Long id);
	
	List<ProjectExcellenceTrack> getProjectExcellenceFile(@Param("stage") int stage, @Param("id") Long id);

	Long selectByPageCount(
			@Param("projectExcellenceInfoSearchDto") ProjectExcellenceInfoSearchDto projectExcellenceInfoSearchDto, 
			@Param("depIDs") String depIDs);

	/**
	 * Returns List<?>, so the signature does not fix the element type and callers must cast.
	 * selectByPageCount takes the same criteria without the PageInfo.
	 */
	List<?> selectByPage(
			@Param("projectExcellenceInfoSearchDto") ProjectExcellenceInfoSearchDto projectExcellenceInfoSearchDto,
			@Param("page") PageInfo page, @Param("depIDs") String depIDs);
}
