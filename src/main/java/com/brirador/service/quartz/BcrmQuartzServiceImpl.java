/*
 * Runs scheduled CRM jobs, each public method wrapping one call to an injected service with timing
 * logs. Each method follows the same pattern. It takes the current time and logs it as a
 * yyyy-MM-dd HH:mm:ss start line. It then calls its delegate and logs the elapsed milliseconds.
 * Work on contracts, customers, resource origin and category, seal info, V9 pulls and QW message
 * pushes goes to the matching field, with the enterpriseId passed on where the delegate method
 * takes one. This class keeps no state between calls and sets no order among them.
 */
package com.brirador.service.quartz;

import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.bcrm.BcrmCustomerInter;
import com.brirador.api.bcrm.BcrmGetV9DataInfoInter;
import com.brirador.api.bcrm.BcrmLanlingOAInter;
import com.brirador.api.bcrm.BcrmResourcesCategoryServiceInter;
import com.brirador.api.bcrm.BcrmResourcesOriginServiceInter;
import com.brirador.api.bcrm.message.BcrmMessagePushQWTemplateInter;
import com.brirador.api.bcrm.other.BcrmLanLingBpmInter;
import com.brirador.util.DateUtil;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The explicit bean name registers this service under the string BcrmQuartzServiceImpl, so lookups
 * by that name keep working even if the class itself is renamed.
 */
@Service("BcrmQuartzServiceImpl")
public class BcrmQuartzServiceImpl {
	/**
	 * One class-level logger carries every start and elapsed-time line below, all at info level.
	 */
	private static final Logger logger = LoggerFactory.getLogger(BcrmQuartzServiceImpl.class);
	/**
	 * Serves customerStatusChange, addByMdSystem and addCustomerToOwner, the last through
	 * batchAddCenter.
	 */
	@Autowired
	private BcrmCustomerInter customerInter;
	/**
	 * Serves four contract jobs: updateContractStateToInExecution, updateContractState,
	 * updateResourcesStatus and updatePerformanceStatus.
	 */
	@Autowired
	private BcrmContractInter contractInter;
	@Autowired
	private BcrmResourcesOriginServiceInter originInter;
	/**
	 * Used only by updateConsultUnitPrice.
	 */
	@Autowired
	private BcrmResourcesCategoryServiceInter mmResourcesCategoryServiceInter;
	@Autowired
	private BcrmLanlingOAInter bcrmLanlingOAInter;
	/**
	 * Used only by updateSealInfo, through handleSealInfoSync.
	 */
	@Autowired
	private BcrmLanLingBpmInter bcrmLanLingBpmInter;

	/**
	 * Backs the six V9 methods, each making one call that takes no arguments.
	 */
	@Autowired
	private BcrmGetV9DataInfoInter bcrmGetV9DataInfoInter;

	/**
	 * Backs the three QW push methods, each calling a different method on this one field.
	 */
	@Autowired
	private BcrmMessagePushQWTemplateInter bcrmMessagePushQWTemplateInter;

	/**
	 * 契约合同-生效合同状态转为履行中
	 */
	public void updateContractStateToInExecution(Long enterpriseId) {
		// One Date supplies both the logged start time and start, so the printed time and the
		// measured interval begin at the same instant.
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.updateContractStateToInExecution 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		// There is no try/finally, so if the delegate throws, the exception reaches the caller and
		// no elapsed-time line is logged for that run.
		contractInter.updateContractStateToInExecution(enterpriseId);
		// End is epoch milliseconds, the same scale as Date.getTime(), so end - start is elapsed
		// ms; a start of 1000 and an end of 1350 log 耗时:350.
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.updateContractStateToInExecution 耗时:" + (end - start));
	}

	/**
	 * 客户商机状态切换
	 */
	public void customerStatusChange(Long enterpriseId) {
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.customerStatusChange 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		// The enterprise id goes to the customer service unchanged; nothing in this class checks
		// it for null first.
		customerInter.customerStatusChange(enterpriseId);
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.customerStatusChange 耗时:" + (end - start));
	}

	/**
	 * 更新资源分类的咨询单价
	 */
	public void updateConsultUnitPrice(Long enterpriseId) {
		Date date;
		date = new Date();
		// Timing and logging work as in the other methods even though the Date is declared and
		// assigned on separate lines.
		logger.info("BcrmQuartzServiceImpl.updateConsultUnitPrice 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		mmResourcesCategoryServiceInter.updateConsultUnitPrice();
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.updateConsultUnitPrice 耗时:" + (end - start));
	}



	/**
	 * 契约合同-履约中状态修改
	 */
	public void updateContractState(Long enterpriseId) {
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.updateContractState 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		// Differs from updateContractStateToInExecution only in the contract service method it
		// calls; both pass the same enterprise id.
		contractInter.updateContractState(enterpriseId);
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.updateContractState 耗时:" + (end - start));
	}

	/**
	 * 蓝凌OA同步签约主体
	 */
	public void billCompanySync(Long enterpriseId) {
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.billCompanySync 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		// The sync itself is done by the Lanling OA service; this method only times and logs it.
		bcrmLanlingOAInter.billCompanySync(enterpriseId);
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.billCompanySync 耗时:" + (end - start));
	}

	/**
	 * 来源资源状态变动
	 */
	public void originResourcesState(Long enterpriseId) {
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.originResourcesState 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		// Delegates the whole origin resource state change, so the logged duration covers all of
		// the service's work.
		originInter.originResourcesState(enterpriseId);
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.originResourcesState 耗时:" + (end - start));
	}

	/**
	 * 契约-定时更新资源状态
	 */
	public void updateResourcesStatus(Long enterpriseId) {
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.updateResourcesStatus 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		// Goes to the contract service like the other contract jobs, though the work concerns
		// resources.
		contractInter.updateResourcesStatus(enterpriseId);
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.updateResourcesStatus 耗时:" + (end - start));
	}

	/**
	 * 接收主数据-客户信息同步
	 */
	public void addByMdSystem(Long enterpriseId) {
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.addByMdSystem 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		// Master data customer sync runs inside the customer service; the log labels use
		// addByMdSystem on both sides.
		customerInter.addByMdSystem(enterpriseId);
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.addByMdSystem 耗时:" + (end - start));
	}

	/**
	 * 定时更新印章信息
	 */
	public void updateSealInfo(Long enterpriseId){
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.updateSealInfo 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		// Log lines use the name updateSealInfo while the delegate is handleSealInfoSync, so logs
		// must be searched by the outer method name.
		bcrmLanLingBpmInter.handleSealInfoSync(enterpriseId);
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.updateSealInfo 耗时:" + (end - start));
	}

	/**
	 * 定时同步客户信息到客户中心
	 */
	public void addCustomerToOwner(Long enterpriseId) {
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.addCustomerToOwner 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		// Log lines use addCustomerToOwner while the customer service method called is
		// batchAddCenter.
		customerInter.batchAddCenter(enterpriseId);
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.addCustomerToOwner 耗时:" + (end - start));
	}

	/**
	 * 定时更新业绩状态
	 */
	public void updatePerformanceStatus(Long enterpriseId){
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.updatePerformanceStatus 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		// Last of the four contract jobs; its elapsed time is measured the same way as the others.
		contractInter.updatePerformanceStatus(enterpriseId);
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.updatePerformanceStatus 耗时:" + (end - start));
	}

	/**
	 * 定时拉取V9的数据--房屋/客户主信息/缴费方式/法律诉讼 信息
	 */
	public void addHouseInfoByV9(Long enterpriseId){
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.addHouseInfoByV9 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		// This class runs each V9 pull on its own and sets no order among the six.
		bcrmGetV9DataInfoInter.addHouseInfoByV9();
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.addHouseInfoByV9 耗时:" + (end - start));
	}

	/**
	 * Second of the four V9 pulls named in the comment on addHouseInfoByV9; timing and logging
	 * match it.
	 */
	public void addCustomerInfoByV9(Long enterpriseId){
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.addCustomerInfoByV9 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		bcrmGetV9DataInfoInter.addCustomerInfoByV9();
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.addCustomerInfoByV9 耗时:" + (end - start));
	}

	/**
	 * Third of those four V9 pulls, timed and logged the same way.
	 */
	public void addPayServiceInfoByV9(Long enterpriseId){
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.addPayServiceInfoByV9 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		bcrmGetV9DataInfoInter.addPayServiceInfoByV9();
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.addPayServiceInfoByV9 耗时:" + (end - start));
	}

	/**
	 * Fourth of those four V9 pulls, timed and logged the same way.
	 */
	public void addLegalInfoByV9(Long enterpriseId){
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.addLegalInfoByV9 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		bcrmGetV9DataInfoInter.addLegalInfoByV9();
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.addLegalInfoByV9 耗时:" + (end - start));
	}

	/**
	 * 定时同步部门对应关系
	 */
	public void addDpetMappingInfoByV9(Long enterpriseId){
		// The method and its log lines use the spelling addDpetMappingInfoByV9 while the delegate
		// is addDeptMappingInfoByV9, so logs must be searched with the method's spelling.
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.addDpetMappingInfoByV9 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		bcrmGetV9DataInfoInter.addDeptMappingInfoByV9();
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.addDpetMappingInfoByV9 耗时:" + (end - start));
	}

	/**
	 * 定时同步接口对应关系
	 */
	public void addInterMappingInfoByV9(Long enterpriseId){
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.addInterMappingInfoByV9 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		// Interface mapping sync is one no-argument call, like the other V9 pulls.
		bcrmGetV9DataInfoInter.addInterMappingInfoByV9();
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.addInterMappingInfoByV9 耗时:" + (end - start));
	}

	/**
	 * 合同企微消息推送
	 */
	public void contractPushQwMessage(Long enterpriseId){
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.contractPushQwMessage 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		// The enterprise id goes to bcrmContractWarn, one of three template methods on the same
		// push service.
		bcrmMessagePushQWTemplateInter.bcrmContractWarn(enterpriseId);
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.contractPushQwMessage 耗时:" + (end - start));
	}

	/**
	 *收款计划企微消息推送
	 */
	public void collectionPlanPushQwMessage(Long enterpriseId){
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.collectionPlanPushQwMessage 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		// Same service as the contract push, but it calls bcrmCollectionPlanMessage.
		bcrmMessagePushQWTemplateInter.bcrmCollectionPlanMessage(enterpriseId);
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.collectionPlanPushQwMessage 耗时:" + (end - start));
	}

	/**
	 *房源企微消息推送
	 */
	public void resourcesPushQwMessage(Long enterpriseId){
		Date date = new Date();
		logger.info("BcrmQuartzServiceImpl.resourcesPushQwMessage 开始执行时间:"+ DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
		Long start = date.getTime();
		// Same service again, calling bcrmResourcesWarn; the log label is still
		// resourcesPushQwMessage.
		bcrmMessagePushQWTemplateInter.bcrmResourcesWarn(enterpriseId);
		Long end = System.currentTimeMillis();
		logger.info("BcrmQuartzServiceImpl.resourcesPushQwMessage 耗时:" + (end - start));
	}

}
