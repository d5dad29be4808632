/*
 * Declares one MyBatis insert that binds a ProjectExcellenceStatusChange under its own name.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.ProjectExcellenceStatusChange;

import org.apache.ibatis.annotations.Param;

public interface ProjectExcellenceStatusChangeDao {
	
	void insert(@Param("projectExcellenceStatusChange") ProjectExcellenceStatusChange projectExcellenceStatusChange);

}
