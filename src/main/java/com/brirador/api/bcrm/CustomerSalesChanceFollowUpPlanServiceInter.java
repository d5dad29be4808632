package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.CustomerSalesChanceFollowUpPlanReturnDto;
import com.brirador.dto.bcrm.CustomerSalesChanceFollowUpPlanSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerSalesChanceFollowUpPlan;

import java.util.List;

/**
	* 销售机会跟进计划表 接口
	* 
	***/

public interface CustomerSalesChanceFollowUpPlanServiceInter
{

	/**
	 * 销售机会跟进计划表根据条件Id查询销售机会跟进计划表信息分页
	 * 
	 * @param customerSalesChanceFollowUpPlanSearchDto
	 * @param pageInfo
	 * @return
	 */
	public abstract PageInfo<CustomerSalesChanceFollowUpPlanReturnDto> getCustomerSalesChanceFollowUpPlanByPage(CustomerSalesChanceFollowUpPlanSearchDto customerSalesChanceFollowUpPlanSearchDto, PageInfo pageInfo);

	/**
	 * 销售机会跟进计划表详细
	 * 
	 * @param id
	 * @return
	 */
	public abstract CustomerSalesChanceFollowUpPlanReturnDto getCustomerSalesChanceFollowUpPlanById(Long id);

	/**
	 * 销售机会跟进计划表添加
	 * 
	 * @param customerSalesChanceFollowUpPlan
	 */
	public abstract void addCustomerSalesChanceFollowUpPlan(CustomerSalesChanceFollowUpPlan customerSalesChanceFollowUpPlan);

	/**
	 * 删除销售机会跟进计划表
	 * 
	 * @param id
	 */
	public abstract void deleteCustomerSalesChanceFollowUpPlan(Long id);

	/**
	 * 销售机会跟进计划表编辑
	 * 
	 * @param customerSalesChanceFollowUpPlan
	 */
	public abstract void updateCustomerSalesChanceFollowUpPlan(CustomerSalesChanceFollowUpPlan customerSalesChanceFollowUpPlan);

	
	/**
	 * 通过id集合删除销售机会跟进计划表
	 * 
	 * @param items
	 */
	public abstract void deleteCustomerSalesChanceFollowUpPlanByIds(List<Long> items);

}
