/*
 * Declares the MyBatis mapper for owners committee records and owner customer lookup. It covers
 * single-row writes, a close update, an exception-reason edit, and lookups by id or project id.
 * Search comes in unpaged, paged and count forms filtered by depIDs.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ProjectOwnersCommitteeInfoReturnDto;
import com.brirador.dto.bcrm.ProjectOwnersCommitteeInfoSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.OwnerCustomerInfo;
import com.brirador.entity.bcrm.ProjectOwnersCommitteeInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProjectOwnersCommitteeInfoDao {
     
     Long selectCount(@Param("projectOwnersCommitteeInfoSearchDto")ProjectOwnersCommitteeInfoSearchDto projectOwnersCommitteeInfoSearchDto);
     
     void insert(@Param("projectOwnersCommitteeInfo")ProjectOwnersCommitteeInfo projectOwnersCommitteeInfo);
     
     void deleteById(@Param("id")Long id);
     
     void update(@Param("projectOwnersCommitteeInfo")ProjectOwnersCommitteeInfo projectOwnersCommitteeInfo);
     
     ProjectOwnersCommitteeInfoReturnDto selectById(@Param("id")Long id);

     void deleteByIds(@Param("ids") List<Long> ids);

	void updateProjectOwnersCommitteeInfoclose(@Param("id") Long id);

	/**
	 * Takes a primitive long and returns a primitive int, so a null key fails on unboxing and a
	 * null result makes MyBatis throw.
	 */
	int selectCountByProjectID(@Param("id") long projectID);

	/**
	 * projectID is bound as id, the same name the id-based methods here use.
	 */
	ProjectOwnersCommitteeInfoReturnDto selectByProjectID(@Param("id") long projectID);

	void editProjectOwnersCommitteeInfo_exception(@Param("id")Long id, @Param("exceptionReason")String exceptionReason);

	ProjectOwnersCommitteeInfoReturnDto getOwnersCommitteeInfoDetailByID(@Param("id") Long id); 

	List<ProjectOwnersCommitteeInfoReturnDto> selectList(@Param("projectOwnersCommitteeInfoSearchDto") ProjectOwnersCommitteeInfoSearchDto projectOwnersCommitteeInfoSearchDto,
			@Param("depIDs") String depIDs, @Param("isPerson") String isPerson);

	/**
	 * Pages owner customers filtered by a single name string.
	 */
	List<OwnerCustomerInfo> queryOwnerCustomerInfo(@Param("page") PageInfo page, @Param("name") String name);

	Long selectByPageCount(@Param("projectOwnersCommitteeInfoSearchDto") ProjectOwnersCommitteeInfoSearchDto projectOwnersCommitteeInfoSearchDto,
			@Param("depIDs") String depIDs);

	/**
	 * Returns List<?>, so callers cast the elements. selectByPageCount takes the same criteria and
	 * depIDs without the PageInfo, and selectList takes them plus isPerson without paging.
	 */
	List<?> selectByPage(@Param("projectOwnersCommitteeInfoSearchDto") ProjectOwnersCommitteeInfoSearchDto projectOwnersCommitteeInfoSearchDto,
			@Param("page") PageInfo page, @Param("depIDs") String depIDs);
}
