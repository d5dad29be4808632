package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.CustomerSalesTargetReturnDto;
import com.brirador.dto.bcrm.CustomerSalesTargetSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerSalesTarget;
import com.brirador.pojo.common.Message;

import java.util.List;

/**
 * R1客户销售目标表 接口
 * 
 */
public interface CustomerSalesTargetServiceInter {
	/**
	 * 根据条件查询R1客户销售目标表
	 * 
	 * @param customerSalesTargetSearchDto
	 * @param pageInfo
	 * @return
	 */
	public abstract List<CustomerSalesTargetReturnDto> getCustomerSalesTargetByPage(
			CustomerSalesTargetSearchDto customerSalesTargetSearchDto, PageInfo pageInfo);

	/**
	 * 根据条件获取R1客户销售目标表总数
	 * 
	 * @param customerSalesTargetSearchDto
	 * @return
	 */
	public abstract Long getCount(CustomerSalesTargetSearchDto customerSalesTargetSearchDto);

	/**
	 * 添加R1客户销售目标表 到数据库
	 * 
	 * @param customerSalesTarget
	 */
	public abstract Message addCustomerSalesTarget(CustomerSalesTarget customerSalesTarget);

	/**
	 * 删除R1客户销售目标表
	 * 
	 * @param iD
	 */
	public abstract void deleteCustomerSalesTarget(Long iD);

	/**
	 * 更新R1客户销售目标表
	 * 
	 * @param customerSalesTarget
	 */
	public abstract void updateCustomerSalesTarget(CustomerSalesTarget customerSalesTarget);
	
	/**
	 * 更新MyLink客户销售目标表
	 * 
	 * @param customerSalesTarget
	 * @param customerSalesTarget2
	 */
	public abstract void updateCustomerSalesTargetId(CustomerSalesTarget customerSalesTarget, Long customerSalesTarget2);

	/**
	 * 获取R1客户销售目标表
	 * 
	 * @param iD
	 * @return
	 */
	public abstract CustomerSalesTargetReturnDto getCustomerSalesTargetById(Long iD);

	/**
	 * 获取R1客户销售目标表
	 * 
	 * @param customerSalesTarget
	 * @return
	 */
	public abstract CustomerSalesTargetReturnDto getIndexByPerson(
			CustomerSalesTarget customerSalesTarget);
	
	/**
	 * R1客户销售目标表根据条件Id查询R1客户销售目标表信息分页（人员）
	 * 
	 * @param customerSalesTargetSearchDto
	 * @param pageInfo
	 * @return
	 */
	public abstract List<CustomerSalesTargetReturnDto> getCustomerSalesTargetPersonByPage(
			CustomerSalesTargetSearchDto customerSalesTargetSearchDto, PageInfo pageInfo);

	/**
	 * 根据条件获取R1客户销售目标表总数（人员）
	 * 
	 * @param customerSalesTargetSearchDto
	 * @return
	 */
	public abstract Long getCountPerson(CustomerSalesTargetSearchDto customerSalesTargetSearchDto);

	/**
	 * 根据id 批量删除信息
	 * @param items
	 */
	public abstract void deleteCustomerSalesTargetByIds(List<Long> items) ;
	
	/**
	 * 导入开发目标数据 (公司)
	 * @param value
	 */
	public abstract Message importExcel(Long value);

	/**
	 * 导入开发目标数据 (人员)
	 * @param value
	 */
	public abstract Message importExcelPerson(Long value);

	/**
	 * 导入转化目标数据
	 * @param value
	 */
	public abstract Message importExcelTemporaryTest(Long value);
}
