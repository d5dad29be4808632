/*
 * Declares the MyBatis mapper for delivery status change rows. It offers a paged search with a
 * matching count, single-row insert, update and delete, lookup by id, and bulk delete by a list of
 * ids.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ProjectDeliverStatusChangeReturnDto;
import com.brirador.dto.bcrm.ProjectDeliverStatusChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ProjectDeliverStatusChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProjectDeliverStatusChangeDao {
     
     /**
      * Takes the same search DTO as selectCount plus a PageInfo, so a caller can pair the two to
      * get one page and its total.
      */
     List<ProjectDeliverStatusChangeReturnDto> selectByPage(@Param("projectDeliverStatusChangeSearchDto")ProjectDeliverStatusChangeSearchDto projectDeliverStatusChangeSearchDto, @Param("page") PageInfo page);

     Long selectCount(@Param("projectDeliverStatusChangeSearchDto")ProjectDeliverStatusChangeSearchDto projectDeliverStatusChangeSearchDto);
     
     void insert(@Param("projectDeliverStatusChange")ProjectDeliverStatusChange projectDeliverStatusChange);
     
     void deleteById(@Param("id")Long id);
     
     void update(@Param("projectDeliverStatusChange")ProjectDeliverStatusChange projectDeliverStatusChange);
     
     ProjectDeliverStatusChangeReturnDto selectById(@Param("id")Long id);

     /**
      * The whole list is bound as a single parameter named ids.
      */
     void deleteByIds(@Param("ids") List<Long> ids); 

}
