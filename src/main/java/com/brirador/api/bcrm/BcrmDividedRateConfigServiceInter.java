/*
 * Declares maintenance of rate configurations: add, edit, status change, single read, paged
 * keyword search and delete. Writes take the RequestContent of the current request. The paged
 * search takes keyword, status and orgId as separate arguments rather than a filter DTO.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmDividedRateConfigDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;

public interface BcrmDividedRateConfigServiceInter {
	
	//添加分摊率
	public Message addBcrmDividedRateConfig(BcrmDividedRateConfigDto bcrmDividedRateConfig, RequestContent requestContent);
	
	//编辑分摊率
	public void updateBcrmDividedRateConfig(BcrmDividedRateConfigDto bcrmDividedRateConfigDto, RequestContent requestContent);
	
	//查询单个分摊率数据
	public BcrmDividedRateConfigDto selectSingleDividedRate(Long id, RequestContent requestContent);

	//编辑分摊率状态
	public Message updateDividedRateStatus(Long id, RequestContent requestContent);
	
	//分页查询分摊率
	public PageInfo<BcrmDividedRateConfigDto> selectDividedRateQuery(String keyword, String status, PageInfo<BcrmDividedRateConfigDto> dividedRateconfigPage, Long orgId);

	//删除
	public void deleteDividedRate(Long id);
	
}
