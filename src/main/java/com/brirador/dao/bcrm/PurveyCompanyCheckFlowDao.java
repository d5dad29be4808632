/*
 * Mapper that works on suppliers keyed by task ID. One call reads the supplier for a task, and the
 * other sets that task's supplierID.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.PurveyCompany;

import org.apache.ibatis.annotations.Param;

public interface PurveyCompanyCheckFlowDao {

	/**
	* @Description:通过任务ID获取一条供应商信息
	* @Title: selectPurveyCompanyByTaskID
	*/
	PurveyCompany selectPurveyCompanyByTaskID(@Param("taskID") Integer taskID);

	/**
	*@Description:修改一条供应商信息的supplierID
	* @Title: updateSupplierID
	*/
	int updateSupplierID(@Param("supplierID") Integer supplierID,@Param("taskID") Integer taskID);

}
