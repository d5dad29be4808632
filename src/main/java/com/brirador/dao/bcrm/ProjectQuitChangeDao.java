package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ProjectQuitChangeReturnDto;
import com.brirador.dto.bcrm.ProjectQuitChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ProjectQuitChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 集团项目撤场信息表Dao接口
 */
public interface ProjectQuitChangeDao {

	/**
	 * 根据条件查询 项目撤场信息
	 *
	 * @param projectQuitChangeSearchDto
	 * @param page
	 * @return
	 */
	List<ProjectQuitChangeReturnDto> selectByPage(@Param("projectQuitChangeSearchDto") ProjectQuitChangeSearchDto projectQuitChangeSearchDto,
												  @Param("page") PageInfo page);

	/**
	 * 根据条件查询项目撤场信息总数
	 *
	 * @param projectQuitChangeSearchDto
	 *      项目撤场信息实体查询类
	 * @return
	 *      项目撤场信息总数
	 */
	Long selectCount(@Param("projectQuitChangeSearchDto") ProjectQuitChangeSearchDto projectQuitChangeSearchDto);

	/**
	 * 新增一个项目撤场信息信息
	 *
	 * @param projectQuitChange
	 *      项目撤场信息信息
	 */
	void insert(@Param("projectQuitChange") ProjectQuitChange projectQuitChange);

	/**
	 * 删除一个项目撤场信息信息
	 *
	 * @param id
	 *      项目撤场信息信息ID
	 */
	void deleteById(@Param("id") Long id);

	/**
	 * Updates a quit change record. The entity is bound as "projectQuitChange", so the mapper must
	 * refer to its fields through that prefix, the same name insert uses.
	 */
	void update(@Param("projectQuitChange") ProjectQuitChange projectQuitChange);

	/**
	 * 根据Id查找一个项目撤场信息信息信息
	 *
	 * @param id
	 *      项目撤场信息信息ID
	 * @return
	 */
	ProjectQuitChangeReturnDto selectById(@Param("id") Long id);

	/**
	 * 根据Id列表删除某（几）个项目撤场信息信息
	 *
	 * @param ids
	 *      项目撤场信息信息ID列表
	 */
	void deleteByIds(@Param("ids") List<Long> ids);
}
