package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BCRMReportChanceEmployeePerformanceDto;
import com.brirador.dto.common.PageInfo;

/**
 * Service contract for the sales opportunity completion report: one method stores a report row,
 * the other pages through rows matching the report filter.
 */
public interface BCRMReportChanceEmployeePerformanceServiceInter {

	/***
	 * @Title: save
	 * @Description: 销售机会完成情况报表――接口
	 * @param report
	 */
	void save(BCRMReportChanceEmployeePerformanceDto report);

	/***
	 * @Title: query
	 * @Description: 销售机会完成情况报表――接口
	 * @param report
	 * @param page
	 * @return
	 */
	PageInfo query(BCRMReportChanceEmployeePerformanceDto report,
			PageInfo page);

}
