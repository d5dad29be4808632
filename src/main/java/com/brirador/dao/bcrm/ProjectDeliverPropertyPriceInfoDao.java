/*
 * Declares the MyBatis mapper for property price rows tied to project deliveries. It offers a
 * paged search with a matching count, single-row writes and deletes, a bulk delete by id list, and
 * lookups by delivery, by project, or by project plus a second id.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ProjectDeliverPropertyPriceInfoReturnDto;
import com.brirador.dto.bcrm.ProjectDeliverPropertyPriceInfoSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.DynamicColumn;
import com.brirador.entity.bcrm.ProjectDeliverPropertyPriceInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProjectDeliverPropertyPriceInfoDao {
     
     /**
      * Shares the search DTO and the DynamicColumn list with selectCount, so the two can be paired
      * to give one page and its total.
      */
     List<ProjectDeliverPropertyPriceInfoReturnDto> selectByPage(@Param("projectDeliverPropertyPriceInfoSearchDto")ProjectDeliverPropertyPriceInfoSearchDto projectDeliverPropertyPriceInfoSearchDto, @Param("page") PageInfo page , @Param("dynamic") List<DynamicColumn> dynamic);

     Long selectCount(@Param("projectDeliverPropertyPriceInfoSearchDto")ProjectDeliverPropertyPriceInfoSearchDto projectDeliverPropertyPriceInfoSearchDto, @Param("dynamic") List<DynamicColumn> dynamic);
     
     void insert(@Param("projectDeliverPropertyPriceInfo")ProjectDeliverPropertyPriceInfo projectDeliverPropertyPriceInfo);
     
     void deleteById(@Param("id")Long id);
     
     void update(@Param("projectDeliverPropertyPriceInfo")ProjectDeliverPropertyPriceInfo projectDeliverPropertyPriceInfo);
     
     /**
      * Only id is annotated, so the DynamicColumn list can be reached in the statement only by a
      * positional name such as param2.
      */
     ProjectDeliverPropertyPriceInfoReturnDto selectById(@Param("id")Long id, List<DynamicColumn> dynamic);

     void deleteByIds(@Param("ids") List<Long> ids); 
     
     List<ProjectDeliverPropertyPriceInfo> selectByProjectDeliverId(@Param("projectDeliverId") Long projectDeliverId);

     List<ProjectDeliverPropertyPriceInfo> selectPriceByProjectId(@Param("projectId") Long projectId);

	List<ProjectDeliverPropertyPriceInfoReturnDto> selectListByIDWY(@Param("id") Long id);

	/**
	 * projectId keeps its name, while the second Long is bound as id.
	 */
	List<ProjectDeliverPropertyPriceInfo> selectPriceByProjectIdAndContractID(@Param("projectId")Long projectId, @Param("id")Long id);

	List<ProjectDeliverPropertyPriceInfoReturnDto> selectDeliverPropertyPriceInfoByDeliverID(@Param("id")Long id);
}
