/*
 * Declares one MyBatis insert that binds a ProjectDeliverStageChange under its own name.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.ProjectDeliverStageChange;

import org.apache.ibatis.annotations.Param;

public interface ProjectDeliverStageChangeDao {
     
     void insert(@Param("projectDeliverStageChange")ProjectDeliverStageChange projectDeliverStageChange);

}
