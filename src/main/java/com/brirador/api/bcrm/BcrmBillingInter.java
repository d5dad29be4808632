package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmBillingDetailDto;
import com.brirador.dto.bcrm.BcrmBillingDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmBilling;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;

import java.util.List;

/**
 * Service contract for bills: create and edit, review, void, delete, and the BPM launch paths.
 * Most writes report their outcome through a Message.
 */
public interface BcrmBillingInter {

	/***
	 * @Title: addOrEditBilling
	 * @Description: 新增或修改账单
	 * @param billing
	 * @param rcontent
	 * @return
	 */
	Message addOrEditBilling(BcrmBilling billing, RequestContent rcontent);

	/***
	 * @Title: getBillingByPage
	 * @Description: 分页查询
	 * @param billingDto
	 * @param pageInfo
	 * @param columnList
	 */
	void getBillingByPage(BcrmBillingDto billingDto,
			PageInfo<BcrmBillingDto> pageInfo, List<SysAutoColColumnDto> columnList);
	
	/***
	 * @Title: updateBillingPaidCost
	 * @Description: 判断是否是费用账单(修改开票记录,同步已开票金额,添加回款计划金额)
	 * @param billingDto
	 * @return
	 */
	Message updateBillingPaidCost(BcrmBillingDto billingDto);
	
	

	/***
	 * @Title: getBillingDetailByBillId
	 * @Description: 根据账单Id获取明细
	 * @param billId
	 */
	List<BcrmBillingDetailDto> getBillingDetailByBillId(Long billId);

	/***
	 * @Title: getBillingByCollectionPlanId
	 * @Description: 根据回款计划id获取所有账单金额
	 * @param collectionPlanId
	 * @return
	 */
	List<BcrmBillingDto> getBillingByCollectionPlanId(Long collectionPlanId, Integer billType);
	
	/***
	 * @Title: handleCheckBilling
	 * @Description: 单条账单审核
	 * @param billing
	 * @return
	 */
	Message handleCheckBilling(BcrmBilling billing);

	/***
	 * @Title: handleCheckBillingAll
	 * @Description: 多条账单审核
	 * @param billing
	 * @return
	 */
	Message handleCheckBillingAll(BcrmBilling billing);

	/***
	 * @Title: delBillingByIds
	 * @Description: 删除账单
	 * @param ids
	 * @return
	 */
	Message delBillingByIds(List<Long> ids);

	/***
	 * @Title: cancelBilling
	 * @Description: 账单作废
	 * @param billing
	 * @return
	 */
	Message cancelBilling(BcrmBilling billing);
	
	
	/***
	 * @Title: copyNormalBilling
	 * @Description: BPM账单发起
	 * @param billingDto
	 * @return
	 */
	BcrmBilling copyNormalBilling(BcrmBillingDto billingDto);
	
	
	/***
	 * @Title: isExistReNote
	 * @Description: 应收调整开始单前判断相同的回款计划没有在启动的流程
	 * @param collectionPlanId
	 * @return
	 */
	Message isExistReNote(Long collectionPlanId);
	
	/***
	 * @Title: delPaymentBillByV10BillIds
	 * @Description: 删除退款，清除账单
	 * @param billIds
	 * @return
	 */
	Message delPaymentBillByV10BillIds(List<Long> billIds);
	
	/***
	 * @Title: getlaunchBillingByID
	 * @Description: BPM账单发起
	 * @param id
	 * @return
	 */
	BcrmBilling getlaunchBillingByID(Long id);


}
