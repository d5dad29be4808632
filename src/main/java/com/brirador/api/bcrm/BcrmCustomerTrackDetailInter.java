package com.brirador.api.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerTrackDetail;

import java.util.List;

/**
 * Customer tracking details, paged by filter or by id, each with a count.
 */
public interface BcrmCustomerTrackDetailInter {
	
	/**
	 * 客户跟进详情
	 * @param customerCareRecord
	 */
	void addTrackDetail(CustomerTrackDetail customerCareRecord) ;
	
	/**
	 * 列表查询跟踪记录
	 * @param trackDetail
	 * @param pageInfo
	 * @return
	 */
	List<CustomerTrackDetail> getTrackDetailByTrackPage(CustomerTrackDetail trackDetail,PageInfo pageInfo);
	
	/**
	 * Pairs with getTrackDetailByTrackPage as its total.
	 */
	Long getTrackDetailByTrackPageCount(CustomerTrackDetail trackDetail);

	/**
	 * 查询跟踪记录
	 * @param id
	 * @param pageInfo
	 * @return
	 * @throws Exception
	 */
	List<CustomerTrackDetail> getTrackDetailByIDPage(Long id,PageInfo pageInfo)throws Exception;
	
	/**
	 * Pairs with getTrackDetailByIDPage and also throws Exception.
	 */
	Long getTrackDetailByIDPageCount(Long id)throws Exception;
	
}
