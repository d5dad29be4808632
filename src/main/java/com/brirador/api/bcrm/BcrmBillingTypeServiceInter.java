package com.brirador.api.bcrm;

import com.alibaba.fastjson.JSONObject;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmBillingType;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;

import java.util.List;

/**
 * Service contract for invoice and payment service configuration, keyed by id. Batch creation
 * imports V10 invoice items for a single organisation.
 */
public interface BcrmBillingTypeServiceInter {
	/**
	 * Creates one configuration; requestContent carries the caller's request context.
	 */
	public void addBillingType(BcrmBillingType setting, RequestContent requestContent);
	/**
	 * Deletes a single configuration by id; deleteBillingTypeByIds handles a list of ids.
	 */
	public void deleteBillingType(Long id);
	
	/**
	 * 根据id数组进行删除
	 * @param billingTypeIds
	 */
	public void deleteBillingTypeByIds(List<Long> billingTypeIds);
	
	/**
	 * 单条查询开票、付款名称是否存在
	 * @param billingType
	 * @return
	 */
	public Message selectByBillingNumOrPayService(BcrmBillingType billingType);
	
	/**
	 * 修改指定的开票服务配置
	 * @param billingType
	 * @param headerInfo
	 * @param requestContent
	 */
	public void updateBillingType(BcrmBillingType billingType, JSONObject headerInfo, RequestContent requestContent);
	
	/**
	 * 根据条件分页查询开票服务配置
	 * @param billingType
	 * @param page
	 * @return
	 */
	public PageInfo<BcrmBillingType> getBillingTypeByPage(BcrmBillingType billingType,
			PageInfo<BcrmBillingType> page, List<SysAutoColColumnDto> columnList);
	
	/**
	 * 通过Id查询单条开票服务配置
	 * @param id
	 * @return
	 */
	public BcrmBillingType getBillingTypeById(Long id);
	
	/**
	 * 通过V10开票品项添加BCRM开票，付款配置
	 * @param bcrmbillingType
	 * @param orgId
	 */
	public void addBillingType_batch(List<BcrmBillingType> bcrmbillingType, Long orgId);
}
