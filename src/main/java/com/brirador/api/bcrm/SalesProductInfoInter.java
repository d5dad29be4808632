package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.SalesContractProductDto;
import com.brirador.dto.bcrm.SalesProductInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.SalesProductInfo;
import com.brirador.pojo.common.Message;

import java.util.List;

/**
 * Product combination lines of a sales chance; the list query and countSalesProductList should
 * receive the same filter so paging totals match.
 */
public interface SalesProductInfoInter {

	/**
	 * 销售机会产品组合表列表页面
	 * 
	 * @param salesProductInfoDto
	 *            查询条件
	 * @param pageInfo
	 *            分页对象
	 * @return 返回列表
	 */
	public List<SalesProductInfoDto> querySalesProductList(SalesProductInfoDto salesProductInfoDto, PageInfo pageInfo);

	/**
	 * 销售机会产品组合表分页数量查询
	 * 
	 * @param salesProductInfoDto
	 *            查询条件
	 * @return 返回数量
	 */
	public Long countSalesProductList(SalesProductInfoDto salesProductInfoDto);

	/**
	 * 根据销售机会对象查询销售机会产品组合表详细
	 * 
	 * @param id
	 *            产品组合表id
	 * @return 返回信息
	 */
	public SalesProductInfoDto querySalesProduct(Long id);

	/**
	 * 批量销售机会产品组合表删除
	 * 
	 * @param ids
	 *            产品组合表id
	 * @return 返回信息
	 */
	public Message deleteSalesProduct(List<Long> ids);

	/**
	 * 销售机会产品组合表编辑
	 * 
	 * @param salesProductInfo
	 *            销售机会产品组合表
	 * @return 返回信息
	 */
	public Message editSalesProduct(SalesProductInfoDto salesProductInfo);

	/**
	 * 销售机会新增销售机会产品组合表
	 *
	 * @param salesProductInfo
	 *            销售机会产品组合表
	 * @return 返回信息
	 */
	public Message addSalesProduct(SalesProductInfo salesProductInfo);

	/**
	 * 销售合同更新产品组合表中的已销售产品数量
	 *
	 * @param contractProductList
	 *            合同中的销售产品数量
	 * @return 返回信息
	 */
	public Message updateSaledAmount(List<SalesContractProductDto> contractProductList);

}
