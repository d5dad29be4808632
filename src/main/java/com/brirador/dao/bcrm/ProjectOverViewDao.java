/*
 * Declares MyBatis queries for overview figures drawn from a table the caller names. It reads
 * project info up to an end date, and counts new customers, YiDong records and bids between a
 * start and end date. It also lists delivery, quit and contract rows filtered by status. The table
 * name always arrives as a plain String.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ProjectProjectInfoReturnDto;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.ProjectDeliverInfo;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProjectOverViewDao {
	
     List<ProjectProjectInfoReturnDto> selectProjectInfo(@Param("endDate")Date endDate, @Param("tableName")String tableName);
     
     Long selectNewCustomerCount(@Param("tableName")String tableName, @Param("startDate") Date startDate, @Param("endDate") Date endDate);
     
     Long selectYiDongCount(@Param("tableName")String tableName, @Param("startDate") Date startDate, @Param("endDate") Date endDate);
     
     /**
      * tenderStatus is a list, so several statuses can be matched in one count, while
      * selectProjectDeliver and selectProjectQuit each take a single status string.
      */
     Long selectBidCount(@Param("tableName")String tableName, @Param("tenderStatus") List<String> tenderStatus, @Param("startDate") Date startDate, @Param("endDate") Date endDate);
     
     List<ProjectDeliverInfo> selectProjectDeliver(@Param("tableName")String tableName, @Param("deliverStatus") String deliverStatus, @Param("startDate") Date startDate, @Param("endDate") Date endDate);
     
     List<ProjectProjectInfoReturnDto> selectProjectQuit(@Param("tableName")String tableName, @Param("quitStatus") String quitStatus, @Param("startDate") Date startDate, @Param("endDate") Date endDate);
     
     List<BcrmContractInfo> selectContractInfo(@Param("tableName")String tableName, @Param("startDate") Date startDate, @Param("endDate") Date endDate);
}
