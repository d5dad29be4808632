/*
 * Declares the MyBatis mapper for delivery tracking rows and their files. Alongside paged search,
 * count, single-row writes and bulk delete, it reads a file list and removes single files, both
 * keyed by a record id and a quitStage value.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ProjectDeliverTrackFileDto;
import com.brirador.dto.bcrm.ProjectDeliverTrackReturnDto;
import com.brirador.dto.bcrm.ProjectDeliverTrackSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ProjectDeliverTrack;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProjectDeliverTrackDao {
     
     /**
      * Takes the same search DTO as selectCount plus a PageInfo, so a caller can pair the two to
      * get one page and its total.
      */
     List<ProjectDeliverTrackReturnDto> selectByPage(@Param("projectDeliverTrackSearchDto")ProjectDeliverTrackSearchDto projectDeliverTrackSearchDto, @Param("page") PageInfo page);

     Long selectCount(@Param("projectDeliverTrackSearchDto")ProjectDeliverTrackSearchDto projectDeliverTrackSearchDto);
     
     void insert(@Param("projectDeliverTrack")ProjectDeliverTrack projectDeliverTrack);
     
     void deleteById(@Param("id")Long id);
     
     void update(@Param("projectDeliverTrack")ProjectDeliverTrack projectDeliverTrack);
     
     ProjectDeliverTrackReturnDto selectById(@Param("id")Long id);

     void deleteByIds(@Param("ids") List<Long> ids); 
     
     //通过id跟阶段，退出业主移交获取追踪文件列表
     List<ProjectDeliverTrackFileDto> getProjectDeliverFileListByIdAndQuitStage(@Param("id")Long id, @Param("quitStage")Long quitStage);

	/**
	 * Adds fileId to the same id and quitStage pair that the file list query above uses, so the
	 * removal is narrowed to one file.
	 */
	void removeFileTrackByIdAndQuitStage(@Param("id")Long id, @Param("quitStage")Long quitStage,@Param("fileId")Long fileId);

}
