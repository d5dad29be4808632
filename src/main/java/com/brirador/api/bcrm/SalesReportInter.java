package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChanceBackAnalysis;
import com.brirador.entity.bcrm.ChanceMarketWeekly;
import com.brirador.entity.bcrm.CustomerSalesReportFrontPerformance;
import com.brirador.entity.bcrm.ProjectPoolReport;

import java.util.List;

/**
 * Sales report queries; all except the project pool report page through PageInfo, and the project
 * pool report returns every matching row at once.
 */
public interface SalesReportInter {
	
	/**
	 * 销售报表：一线业绩
	 * @param frontPerformance
	 * @param pageInfo
	 * @return PageInfo
	 */
	public PageInfo queryFrontPerformance(CustomerSalesReportFrontPerformance frontPerformance, PageInfo pageInfo);
	
	/**
	 * 销售报表：项目池 
	 * @param customerSalesChanceDto
	 * @return List<ProjectPoolReport>
	 */
	public List<ProjectPoolReport> querySalesChanceProjectPool(CustomerSalesChanceDto customerSalesChanceDto);
	
	/**
	 * 销售报表：市场周报-已投标
	 * @param marketWeekly
	 * @param pageInfo
	 * @return PageInfo
	 */
	public PageInfo queryMarketWeeklyBid(ChanceMarketWeekly marketWeekly, PageInfo pageInfo);
	
	/**
	 * 销售报表：市场周报-跟进中
	 * @param marketWeekly
	 * @param pageInfo
	 * @return PageInfo
	 */
	public PageInfo queryMarketWeeklyFollow(ChanceMarketWeekly marketWeekly, PageInfo pageInfo);
	
	/**
	 * 销售报表：市场周报-新增
	 * @param marketWeekly
	 * @param pageInfo
	 * @return PageInfo
	 */
	public PageInfo queryMarketWeeklyNewly(ChanceMarketWeekly marketWeekly, PageInfo pageInfo);
	
	/**
	 * 销售报表：机会反推分析
	 * @param backAnalysis
	 * @param pageInfo
	 * @return PageInfo
	 */
	public PageInfo queryBackAnalysis(ChanceBackAnalysis backAnalysis, PageInfo pageInfo);

	/**
	 * 获取部门所属区域名称
	 * @param deptID 部门ID
	 * @return 区域名称
	 */
	public String GetDepartMentRegionName(String deptID);

	/**
	 * 获取部门所属公司名称
	 * @param deptID 部门ID
	 * @param deptName 部门名称
	 * @return 公司名称
	 */
	public String getDepartmentIdGetLayerTwo(String deptID, String deptName);
	
}
