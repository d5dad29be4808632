package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.SalesTargetDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.SalesTarget;
import com.brirador.pojo.common.Message;

import java.util.List;

/**
 * Sales targets; the add and edit methods are each documented as reused for both add and edit, and
 * both return a Message.
 */
public interface SalesTargetInter {
	/**
	 * 销售目标列表
	 * 
	 * @param salesTarget
	 *            查询条件
	 * @param pageInfo
	 *            分页对象
	 * @return 返回列表
	 */
	public List<SalesTargetDto> querySalesTargetList(SalesTarget salesTarget, PageInfo pageInfo);
	
	
	/**
	 * Counts the targets matching the same filter as querySalesTargetList, for paging.
	 */
	public Long countSalesTargetList(SalesTarget salesTarget);

	/**
	 * 查询销售目标详细
	 * 
	 * @param salesTargetDto
	 * @return
	 */
	public SalesTargetDto querySalesTarget(SalesTargetDto salesTargetDto);

	/**
	 * 新增或编辑复用
	 * 
	 * @param salesTargetDto
	 * @return
	 */
	public Message addSalesTarget(SalesTargetDto salesTargetDto);

	/**
	 * 新增或编辑复用
	 * 
	 * @param salesTargetDto
	 * @return
	 */
	public Message editSalesTarget(SalesTargetDto salesTargetDto);

	/**
	 * 删除销售目标
	 * 
	 * @param ids
	 * @return
	 */
	public Message deleteSalesTarget(List<Long> ids);
}
