package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.entity.bcrm.BcrmBilling;

/**
 * Starts Hotent BPM processes for contracts, bills and collection plans, and receives their
 * callbacks. Start methods return a String, and callbacks take the raw result string.
 */
public interface BcrmContractHotentBpmInter {

	   /**
	    * 开票流程启动BPM
	    * @param billing
	    */
	
	   public String hotentCollectionPlanBillBpmStart(BcrmBilling billing);
	   
	   /**
	    * Callback for the bill process started by hotentCollectionPlanBillBpmStart.
	    */
	   public void hotentCollectionPlanBillBpmCallback(String result);
	   
	   /**
	    * 回款计划变更流程启动BPM
	    * @param dto
	    * @param billingType
	    * @return
	    */
	   public String hotentCollectionPlanBpmStart(BcrmContractInfoDto dto, Integer billingType);
	   
	   /**
	    * Builds the URL that starts a process for processKey on this contract.
	    */
	   public String getStartProcessUrl(String processKey,Long contractId);
	   

	   /**
	    * Like getStartProcessUrl, but restarts an existing process identified by instanceId.
	    */
	   public String getReStartProcessUrl(String processKey, String instanceId, Long contractId);
	   /**
	    * 合同流程启动BPM
	    * @param dto
	    * @return
	    */
	   public String hotentContractBpmStart(BcrmContractInfoDto dto);
	   
	   /**
	    * 合同签订流程发起回调方法
	    * @param result
	    */
	   public void contractBpmAddCallBack(String result);
	   
	   /**
	    * 合同续签流程发起回调方法
	    * @param result
	    */
	   public void contractBpmRenewCallBack(String result);
	   
	   
	   /**
	    * 合同变更流程发起回调方法
	    * @param result
	    */
	   public void contractBpmChangeCallBack(String result);
	   
	   /**
	    * 合同中止流程发起回调方法
	    * @param result
	    */
	   public void contractBpmStopCallBack(String result);

	/**
	 * 流程发起时判断回款计划
	 * @param bcrmContractInfoDto
	 */
	   public void checkIsSettleAndPlan(BcrmContractInfoDto bcrmContractInfoDto);
	   
	   /**
	    * 回款计划变更流程结束并回调方法
	    * @param result
	    */
	   public void collectionPlanBpmChangeCallBack(String result);
	   
	   /**
	    * 回款计划追加流程结束并回调方法
	    * @param result
	    */
	   public void collectionPlanBpmAddCallBack(String result);
	   
	   
	   /**
	    * Starts the receivables reduction process; receivablesReduceBpmCallBack receives its
	    * result.
	    */
	   public String hotentReceivablesReduceBpmStart(BcrmContractInfoDto dto, String contractNo);
	   /**
	    * Callback for the receivables reduction process.
	    */
	   public void receivablesReduceBpmCallBack(String result);

	   /**
	    * 回款计划反审流程启动BPM
	    * @param dto
	    * @param contractNo
	    */
	   public String hotentCollectionPlanReCheckBpmStart(BcrmContractInfoDto dto, String contractNo);
	   /**
	    * Callback for hotentCollectionPlanReCheckBpmStart.
	    */
	   public void collectionPlanReCheckBpmCallBack(String result);

		/**
		 * 销售业务合同确认审批回调
		 * @param result
		 */
	   void contractReceivablesConfirmCheckCallback(String result);
}
