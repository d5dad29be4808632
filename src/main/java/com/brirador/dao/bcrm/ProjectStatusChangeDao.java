package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ProjectStatusChangeReturnDto;
import com.brirador.dto.bcrm.ProjectStatusChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ProjectStatusChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 集团项目交付变更项目阶段信息表Dao接口
 */
public interface ProjectStatusChangeDao {

	/**
	 * 根据条件查询 项目交付变更项目阶段信息
	 *
	 * @param projectStatusChangeSearchDto
	 * @param page
	 * @return
	 */
	List<ProjectStatusChangeReturnDto> selectByPage(@Param("projectStatusChangeSearchDto") ProjectStatusChangeSearchDto projectStatusChangeSearchDto,
													@Param("page") PageInfo page);

	/**
	 * 根据条件查询项目交付变更项目阶段信息总数
	 *
	 * @param projectStatusChangeSearchDto
	 *      项目交付变更项目阶段信息实体查询类
	 * @return
	 *      项目交付变更项目阶段信息总数
	 */
	Long selectCount(@Param("projectStatusChangeSearchDto") ProjectStatusChangeSearchDto projectStatusChangeSearchDto);

	/**
	 * 新增一个项目交付变更项目阶段信息信息
	 *
	 * @param projectStatusChange
	 *      项目交付变更项目阶段信息信息
	 */
	void insert(ProjectStatusChange projectStatusChange);

	/**
	 * 删除一个项目交付变更项目阶段信息信息
	 *
	 * @param id
	 *      项目交付变更项目阶段信息信息ID
	 */
	void deleteById(@Param("id") Long id);

	void update(@Param("projectStatusChange") ProjectStatusChange projectStatusChange);

	/**
	 * 根据Id查找一个项目交付变更项目阶段信息信息信息
	 *
	 * @param id
	 *      项目交付变更项目阶段信息信息ID
	 * @return
	 */
	ProjectStatusChangeReturnDto selectById(@Param("id") Long id);

	/**
	 * 根据Id列表删除某（几）个项目交付变更项目阶段信息信息
	 *
	 * @param ids
	 *      项目交付变更项目阶段信息信息ID列表
	 */
	void deleteByIds(@Param("ids") List<Long> ids);
}
