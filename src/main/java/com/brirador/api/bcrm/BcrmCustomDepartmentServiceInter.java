/*
 * Declares customer-department maintenance: paged listing with a separate count for the same
 * filter, add, update, single and batch delete, lookup by id, and binding a department to an id.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmCustomerDepartmentDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmCustomerDepartment;
import com.brirador.pojo.common.Message;

import java.util.List;

public interface BcrmCustomDepartmentServiceInter {
	/**
	 * 根据客户ID获取客户部门分页查询
	 * 
	 * @param cdr
	 * @param cdpi
	 * @return
	 */
	List<BcrmCustomerDepartmentDto> getCustomerDepartmentByPage(BcrmCustomerDepartmentDto cdr, PageInfo cdpi);

	/**
	 * Takes the same filter DTO as getCustomerDepartmentByPage, so the total and the page rows can
	 * be computed from one set of conditions.
	 */
	Long getCount(BcrmCustomerDepartmentDto customerDepart);

	/**
	 * 添加客户部门信息
	 * 
	 * @param customerDepartment
	 * @return
	 */
	Message addCustomerDepartment(BcrmCustomerDepartment customerDepartment);

	/**
	 * 修改客户部门
	 * 
	 * @param customerDepartment
	 */
	void updateCustomerDepartment(BcrmCustomerDepartment customerDepartment);

	/**
	 * 根据客户部门id删除客户部门
	 */
	void deleteCustomerDepartment(Long id);
	/**
	 * 根据客户部门id批量删除客户部门
	 */
	void deleteCustomerDepartmentByIds(List<Long> ids);

	/**
	 * 绑定公司组织id
	 */
	Message updateCustomerDepartmentId(BcrmCustomerDepartment customerDepartmentDto,Long id);

	/**
	 * 根据id获取客户部门信息
	 * 
	 * @return
	 */
	BcrmCustomerDepartmentDto getCustomerDepartmentById(Long id);

}
