/*
 * Declares three sales overview queries, each taking one SalesChanceOverViewDto as its criteria.
 * One returns a single SalesChanceOverViewDto, one returns CustomerSalesChanceDto rows, and one
 * returns SalesChanceOverViewDto rows. None of them takes a PageInfo.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.bcrm.SalesChanceOverViewDto;

import java.util.List;

public interface SalesChanceOverViewInter {

	/**
	 * 查询销售总览：概览
	 * @param salesChanceOverViewDto
	 * @return SalesChanceOverViewDto
	 */
	public SalesChanceOverViewDto queryOverViewToOverViewDto(SalesChanceOverViewDto salesChanceOverViewDto);
	
	/**
	 * 查询销售总览：商机
	 * @param salesChanceOverViewDto
	 * @return List<CustomerSalesChanceDto>
	 */
	public List<CustomerSalesChanceDto> queryOverViewToBusinessDto(SalesChanceOverViewDto salesChanceOverViewDto);
	
	/**
	 * 查询销售总览：工作日志
	 * @param salesChanceOverViewDto
	 * @return List<SalesChanceOverViewDto>
	 */
	public List<SalesChanceOverViewDto> queryOverViewToWorkLogDto(SalesChanceOverViewDto salesChanceOverViewDto);

}
