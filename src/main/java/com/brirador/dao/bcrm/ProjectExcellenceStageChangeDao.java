/*
 * Declares one MyBatis insert that binds a ProjectExcellenceStageChange under its own name.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.ProjectExcellenceStageChange;

import org.apache.ibatis.annotations.Param;

public interface ProjectExcellenceStageChangeDao {
	
	void insert(@Param("projectExcellenceStageChange") ProjectExcellenceStageChange projectExcellenceStageChange);

}
