package com.brirador.api.bcrm;

/**
 * 外部合同调用BCRM
 */
public interface OuterContractApiInter {

	/**
	 * 回款费用减免
	 * @param json
	 * @return
	 */
	String receivablesReductions(String json);
	
	/**
	 * 付款合同费用修改
	 * @param json
	 * @return
	 */
	String insertOrUpdatePaymentCost(String json);
	
	/**
	 * 付款合同账单修改
	 * @param json
	 * @return
	 */
	String insertOrUpdatePaymentBill(String json);
	
	/**
	 * 删除付款合同账单
	 * @param json
	 * @return
	 */
	String deletePaymentBill(String json);
	
	/**
	 * 删除付款合同账单费用
	 * @param json
	 * @return
	 */
	String deletePaymentCost(String json);
}
