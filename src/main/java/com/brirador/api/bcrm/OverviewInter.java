package com.brirador.api.bcrm;

import com.brirador.vo.bcrm.SalesCollectionPlanVo;
import com.brirador.vo.bcrm.SalesCustomerVo;
import com.brirador.vo.bcrm.SalesOverviewParamVo;
import com.brirador.vo.bcrm.SalesOverviewVo;
import com.brirador.vo.bcrm.SalesPredictionVo;
import com.brirador.vo.bcrm.SalesTargetVo;

/**
 * Sales overview figures; every query takes the same SalesOverviewParamVo, so one parameter object
 * can drive all five panels (results, target, collection plan, customers, prediction).
 */
public interface OverviewInter {

	/**
	 * 销售成果数据
	 * @param salesOverviewParamVo
	 * @return SalesOverviewVo
	 */
	public SalesOverviewVo querySalesResult(SalesOverviewParamVo salesOverviewParamVo);
	
	/**
	 * 销售现有目标&剩余目标
	 * @param salesOverviewParamVo
	 * @return SalesTargetVo
	 */
	public SalesTargetVo querSalesTarget(SalesOverviewParamVo salesOverviewParamVo);
	
	/**
	 * 销售回款计划
	 * @param salesOverviewParamVo
	 * @return SalesCollectionPlanVo
	 */
	public SalesCollectionPlanVo querySalesCollectionPlan(SalesOverviewParamVo salesOverviewParamVo);
	
	/**
	 * 销售客户情况
	 * @param salesOverviewParamVo
	 * @return SalesCustomerVo
	 */
	public SalesCustomerVo querySalesCustomer(SalesOverviewParamVo salesOverviewParamVo);
	
	/**
	 * 销售预判
	 * @param salesOverviewParamVo
	 * @return SalesPredictionVo
	 */
	public SalesPredictionVo queryPrediction(SalesOverviewParamVo salesOverviewParamVo);
	
}
