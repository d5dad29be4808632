package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.CustomerVisitPlanReturnDto;
import com.brirador.dto.bcrm.CustomerVisitPlanSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerVisitPlan;
import com.brirador.pojo.common.Message;

/**
	* 销售机会拜访记录表 接口
	* 
	***/

public interface CustomerVisitPlanServiceInter
{

	/**
	 * 销售机会拜访计划表根据条件Id查询销售机会拜访计划表信息分页
	 * 
	 * @param customerVisitPlanSearchDto
	 * @param pageInfo
	 * @return
	 */
	public abstract PageInfo<CustomerVisitPlanReturnDto> getCustomerVisitPlanByPage(CustomerVisitPlanSearchDto customerVisitPlanSearchDto, PageInfo pageInfo);

	/**
	 * 销售机会拜访计划表详细
	 * 
	 * @param id
	 * @return
	 */
	public abstract CustomerVisitPlanReturnDto getCustomerVisitPlanById(Long id);

	/**
	 * 销售机会拜访计划表添加
	 * 
	 * @param customerVisitPlan
	 * @return 
	 */
	public abstract Message addCustomerVisitPlan(CustomerVisitPlan customerVisitPlan);

	/**
	 * 销售机会拜访记录表编辑
	 * 
	 * @param customerVisitPlan
	 */
	public abstract Message updateCustomerVisitPlan(CustomerVisitPlan customerVisitPlan);

}
