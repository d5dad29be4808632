package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.entity.bcrm.ChanceWorkWarnItem;

import java.util.List;

/**
 * Reporting contract for sales work warnings, scoped by organisation and employee.
 */
public interface BcrmChanceReportInter {
	
	/**
	 * 获取销售报表数据
	 * 
	 * @param orgId
	 * @param employeeId
	 * @return
	 */
	public List<ChanceWorkWarnItem> getChanceWorkWarnTable(Long orgId,Long employeeId);
	/**
	 *  获取销售报表数据列表
	 * @param customerSalesChanceDto
	 * @param empIds
	 * @return
	 */
	public List<String> getChanceWorkWarnTableList(
			CustomerSalesChanceDto customerSalesChanceDto, String empIds);

}
