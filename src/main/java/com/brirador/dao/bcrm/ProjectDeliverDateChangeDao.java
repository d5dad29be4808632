/*
 * MyBatis mapper for deliver date change records. It has paged search and count, insert, update,
 * lookup and delete by id or id list, and lookup by deliver id. selectByPage and selectCount both
 * take the search DTO and a list of deliver ids bound as deliverIDs, so pass the same pair to each
 * to get a matching total. getProjectDeliverDateChangeByDeliverId binds the deliver id as id, the
 * same name selectById uses for a row id.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ProjectDeliverDateChangeReturnDto;
import com.brirador.dto.bcrm.ProjectDeliverDateChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ProjectDeliverDateChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Reads return ProjectDeliverDateChangeReturnDto, while writes take the ProjectDeliverDateChange
 * entity.
 */
public interface ProjectDeliverDateChangeDao {

    /**
     *根据搜索条件分页查询
     * @param projectDeliverDateChangeSearchDto
     * @param pageInfo
     * @param deliverIds
     * @return
     */
    List<ProjectDeliverDateChangeReturnDto> selectByPage(@Param("projectDeliverDateChangeSearchDto") ProjectDeliverDateChangeSearchDto projectDeliverDateChangeSearchDto,
                                                                                        @Param("page")PageInfo pageInfo, @Param("deliverIDs") List<Long> deliverIds);
    /**
     * 根据条件查询总数
     * @param projectDeliverDateChangeSearchDto
     * @param deliverIds
     * @return
     */
    Long selectCount(@Param("projectDeliverDateChangeSearchDto") ProjectDeliverDateChangeSearchDto projectDeliverDateChangeSearchDto, @Param("deliverIDs") List<Long> deliverIds);

    /**
     * 新增
     * @param projectDeliverDateChange
     */
    void insert(@Param("projectDeliverDateChange") ProjectDeliverDateChange projectDeliverDateChange);
    /**
     * 根据id删除
     * @param id
     */
    void deleteById(@Param("id") Long id);
    /**
     * 根据id更新
     * @param projectDeliverDateChange
     */
    void update(@Param("projectDeliverDateChange") ProjectDeliverDateChange projectDeliverDateChange);

    /**
     * 根据id查询
     * @param id
     * @return
     */
    ProjectDeliverDateChangeReturnDto selectById(@Param("id") Long id);

    /**
     * 根据id批量删除
     * @param ids
     */
    void deleteByIds(@Param("ids") List<Long> ids);

    /**
     * 根据交楼id及状态查询交楼变更
     * @param deliverId
     * @return
     */
    ProjectDeliverDateChangeReturnDto getProjectDeliverDateChangeByDeliverId(@Param("id") Long deliverId);
}
