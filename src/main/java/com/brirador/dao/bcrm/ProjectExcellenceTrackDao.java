/*
 * Declares the MyBatis mapper for excellence tracking rows and their files. It offers a file
 * lookup by id and stage, a paged search with a count, single-row writes, bulk delete, and removal
 * of one file.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ProjectExcellenceTrackFileDto;
import com.brirador.dto.bcrm.ProjectExcellenceTrackReturnDto;
import com.brirador.dto.bcrm.ProjectExcellenceTrackSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ProjectExcellenceTrack;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProjectExcellenceTrackDao {
     
     List<ProjectExcellenceTrackFileDto> getProjectExcellenceFileListByIdAndStage(@Param("id")Long id, @Param("stage")Long stage);
     
     Long selectCount(@Param("projectExcellenceTrackSearchDto") ProjectExcellenceTrackSearchDto projectExcellenceTrackSearchDto);
     
     /**
      * The PageInfo is bound as pageInfo here, not page as in the other DAOs, so the statement
      * must use that name.
      */
     List<ProjectExcellenceTrackReturnDto> selectByPage(@Param("projectExcellenceTrackSearchDto") ProjectExcellenceTrackSearchDto projectExcellenceTrackSearchDto,
               @Param("pageInfo") PageInfo pageInfo);

     void insert(@Param("projectExcellenceTrack")ProjectExcellenceTrack projectExcellenceTrack);
     
     void deleteById(@Param("id")Long id);
     
     void update(@Param("projectExcellenceTrack")ProjectExcellenceTrack projectExcellenceTrack);
     
     ProjectExcellenceTrackReturnDto selectById(@Param("id")Long id);

     void deleteByIds(List<Long> ids);

	/**
	 * Adds fileId to the id and stage pair used by getProjectExcellenceFileListByIdAndStage, so
	 * the removal is narrowed to one file.
	 */
	void removeFileTrackByIdAndStage(@Param("id")Long id, @Param("stage")Long stage,@Param("fileId")Long fileId);

}
