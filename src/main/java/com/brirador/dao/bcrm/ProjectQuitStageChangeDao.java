package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.ProjectQuitStageChange;

import org.apache.ibatis.annotations.Param;

/**
 * 集团项目撤场阶段变更表Dao接口
 */
public interface ProjectQuitStageChangeDao {

	/**
	 * 新增一个项目撤场阶段变更信息
	 *
	 * @param projectQuitStageChange
	 *      项目撤场阶段变更
	 */
	void insert(@Param("projectQuitStageChange") ProjectQuitStageChange projectQuitStageChange);
}
