package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.CustomerChanceWinbidReturnDto;
import com.brirador.dto.bcrm.CustomerChanceWinbidSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerChanceWinbid;

import java.util.List;

/**
 * 销售机会中标数据表 接口
 * 
 */
public interface CustomerChanceWinbidServiceInter {
	/**
	 * 根据条件查询销售机会中标数据表
	 * @param customerChanceWinbidSearchDto
	 * @param pageInfo
	 * @return
	 */
	public abstract List<CustomerChanceWinbidReturnDto> getCustomerChanceWinbidByPage(CustomerChanceWinbidSearchDto customerChanceWinbidSearchDto, PageInfo pageInfo) ;

	/**
	 * 根据条件获取销售机会中标数据表总数
	 * @param customerChanceWinbidSearchDto
	 * @return
	 */
	public abstract Long getCount(CustomerChanceWinbidSearchDto customerChanceWinbidSearchDto) ;

	/**
	 * 添加销售机会中标数据表 到数据库
	 * @param customerChanceWinbid
	 */
	public abstract void addCustomerChanceWinbid(CustomerChanceWinbid customerChanceWinbid) ;

	/**
	 * 删除销售机会中标数据表
	 * @param ID
	 */
	public abstract void deleteCustomerChanceWinbid(Long ID) ;

	/**
	 * 更新销售机会中标数据表
	 * @param customerChanceWinbid
	 */
	public abstract void updateCustomerChanceWinbid(CustomerChanceWinbid customerChanceWinbid) ;

	/**
	 * 获取销售机会中标数据表
	 * @param ID
	 * @return
	 */
	public abstract CustomerChanceWinbidReturnDto getCustomerChanceWinbidById(Long ID) ;
	
	/**
	 * 根据id 批量删除信息
	 * @param items
	 */
	public abstract void deleteCustomerChanceWinbidByIds(List<Long> items) ;
}
