/*
 * Reads and writes rows of employee target completion, with a paged query and a count that both
 * take the same filter object.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BCRMReportChanceEmployeePerformanceDto;
import com.brirador.dto.common.PageInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Des:员工目标完成情况查询
 */
public interface BCRMReportChanceEmployeePerformanceDao {
	
	List<?> selectByPage(@Param("params") BCRMReportChanceEmployeePerformanceDto dto,
			@Param("pageInfo") PageInfo dtpage);
	
	/**
	 * Takes the same filter under the same params name as selectByPage but no page, so its total
	 * can be paired with one page of rows.
	 */
	Long selectCount(@Param("params") BCRMReportChanceEmployeePerformanceDto dto);

	Long selectCountByChanceID(@Param("chanceID") Long chanceID);

	int insert(BCRMReportChanceEmployeePerformanceDto dto);
	
	int update(@Param("record") BCRMReportChanceEmployeePerformanceDto dto);

}
