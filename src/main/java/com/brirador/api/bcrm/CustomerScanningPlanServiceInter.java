package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.CustomerScanningPlanReturnDto;
import com.brirador.dto.bcrm.CustomerScanningPlanSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerScanningPlan;
import com.brirador.pojo.common.Message;

/**
	* 销售机会扫盘计划表 接口
	* 
	***/

public interface CustomerScanningPlanServiceInter
{

	/**
	 * 销售机会扫盘计划表根据条件Id查询销售机会扫盘计划表信息分页
	 * 
	 * @param customerScanningPlanSearchDto
	 * @param pageInfo
	 * @return
	 */
	public abstract PageInfo<CustomerScanningPlanReturnDto> getCustomerScanningPlanByPage(CustomerScanningPlanSearchDto customerScanningPlanSearchDto, PageInfo pageInfo);

	/**
	 * 销售机会扫盘计划表详细
	 * 
	 * @param id
	 * @return
	 */
	public abstract CustomerScanningPlanReturnDto getCustomerScanningPlanById(Long id);

	/**
	 * 销售机会扫盘计划表添加
	 * 
	 * @param customerScanningPlan
	 * @return 
	 */
	public abstract Message addCustomerScanningPlan(CustomerScanningPlan customerScanningPlan);

	/**
	 * 销售机会扫盘计划表编辑
	 * 
	 * @param customerScanningPlan
	 */
	public abstract Message updateCustomerScanningPlan(CustomerScanningPlan customerScanningPlan);

	/**
	 * 销售机会扫盘计划表删除
	 * 
	 * @param id
	 */
	public abstract void deleteCustomerScanningPlan(Long id);
}
