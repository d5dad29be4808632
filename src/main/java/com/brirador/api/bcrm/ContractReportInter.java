/*
 * Declares the contract reporting service: overview queries that each take search criteria and, in
 * all but two cases, a PageInfo. Every method except getDetailReportSumContractFee returns void,
 * so results can come back only through the arguments passed in. Typed queries pair a search DTO
 * with a PageInfo of the same DTO type, except the market-period ledger report, which pages its
 * detail DTO. Eight queries instead take a Map<String, String> of criteria and page Map<String,
 * Object> rows. getCollectionPlanNotPaidSum takes no PageInfo at all, which leaves its search DTO
 * as the only carrier.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmResourcesOriginDto;
import com.brirador.dto.bcrm.CollectionPlanOverViewDto;
import com.brirador.dto.bcrm.MarketPeriodContractAnalysisReportDto;
import com.brirador.dto.bcrm.MarketPeriodContractChargeLedgerReportDetailDto;
import com.brirador.dto.bcrm.MarketPeriodContractChargeLedgerReportDto;
import com.brirador.dto.bcrm.PricingAnalysisOverViewDto;
import com.brirador.dto.bcrm.ProjectAccrualDetailOverViewDto;
import com.brirador.dto.bcrm.ProjectAccrualOverViewDto;
import com.brirador.dto.bcrm.ResConOverViewDto;
import com.brirador.dto.bcrm.ResPointOperationInfoOverViewDto;
import com.brirador.dto.bcrm.ResRateOverViewDto;
import com.brirador.dto.bcrm.ResYearChargeOverViewDto;
import com.brirador.dto.bcrm.SameVolumeProjectsResourcesComparisonReportDto;
import com.brirador.dto.common.PageInfo;

import java.util.Map;

/**
 * Several queries share one DTO type. ResYearChargeOverViewDto serves four queries,
 * ResRateOverViewDto serves the on-time and cycle rate queries, and CollectionPlanOverViewDto
 * serves six methods, including the summed-fee lookup. A change to one of these DTOs therefore
 * reaches every query that uses it.
 */
public interface ContractReportInter {

	/**
	 * 根据searchDto查询资源年收费概览信息
	 * 
	 * @param searchDto
	 * @param pageInfo
	 */
	public void getResYearChargeOverView(ResYearChargeOverViewDto searchDto,
			PageInfo<ResYearChargeOverViewDto> pageInfo);

	/**
	 * 根据searchDto查询资源及时收费率概览信息
	 * 
	 * @param searchDto
	 * @param pageInfo
	 */
	public void getResOnTimeRateOverView(ResRateOverViewDto searchDto,
			PageInfo<ResRateOverViewDto> pageInfo);

	/**
	 * 根据searchDto查询资源及是否有效合同概览信息
	 * 
	 * @param searchDto
	 * @param pageInfo
	 */
	public void getResConOverView(ResConOverViewDto searchDto,
			PageInfo<ResConOverViewDto> pageInfo);

	/**
	 * 根据searchDto查询资源及周期收费率
	 * 
	 * @param searchDto
	 * @param pageInfo
	 */
	public void getResCycleRateOverView(ResRateOverViewDto searchDto,
			PageInfo<ResRateOverViewDto> pageInfo);

	/**
	 * 根据searchDto查询资源应收明细概览信息
	 * 
	 * @param searchDto
	 * @param pageInfo
	 */
	public void getResReceivablesDetailOverView(ResYearChargeOverViewDto searchDto,
			PageInfo<ResYearChargeOverViewDto> pageInfo);

	/**
	 * 根据searchDto查询资源分摊明细概览信息
	 * 
	 * @param searchDto
	 * @param pageInfo
	 */
	public void getShareDetailOverView(ResYearChargeOverViewDto searchDto,
			PageInfo<ResYearChargeOverViewDto> pageInfo);

	/**
	 * 根据searchDto查询资源分摊汇总概览信息
	 * 
	 * @param searchDto
	 * @param pageInfo
	 */
	public void getShareSumOverView(ResYearChargeOverViewDto searchDto,
			PageInfo<ResYearChargeOverViewDto> pageInfo);

	/**
	 * 根据searchDto查询应收汇总概览信息
	 * 
	 * @param searchDto
	 * @param pageInfo
	 */
	public void getReceiveSumOverView(CollectionPlanOverViewDto searchDto,
			PageInfo<CollectionPlanOverViewDto> pageInfo);

	/**
	 * 根据searchDto查询货款回收进度未收款项详情概览信息
	 * 
	 * @param searchDto
	 * @param pageInfo
	 */
	public void getCollectionPlanNotPaidOverView(CollectionPlanOverViewDto searchDto,
			PageInfo<CollectionPlanOverViewDto> pageInfo);

	/**
	 * 根据searchDto查询货款回收进度未收款项详情汇总概览信息
	 * 
	 * @param searchDto
	 */
	public void getCollectionPlanNotPaidSum(CollectionPlanOverViewDto searchDto);

	/**
	 * 根据searchDto查询合同收款明细报表概览信息
	 * 
	 * @param searchDto
	 * @param pageInfo
	 */
	public void getSalesContractDetailOverView(CollectionPlanOverViewDto searchDto,
			PageInfo<CollectionPlanOverViewDto> pageInfo);

	/**
	 * 根据searchDto查询合同收款明细汇总报表各金额
	 * 
	 * @param planOverViewDto
	 * @return
	 */
	public CollectionPlanOverViewDto getDetailReportSumContractFee(CollectionPlanOverViewDto planOverViewDto);

	/**
	 * 根据searchDto费用类型汇总报表各金额
	 * 
	 * @param searchDto
	 * @param pageInfo
	 */
	public void getResOriginOverView(BcrmResourcesOriginDto searchDto,
			PageInfo<BcrmResourcesOriginDto> pageInfo);

	/**
	 * 点位运营信息概览
	 */
	public void getResPointOperationInfoOverView(ResPointOperationInfoOverViewDto searchDto,
			PageInfo<ResPointOperationInfoOverViewDto> pageInfo);

	/**
	 * 合同及费用明细表
	 */
	public void getContractAndChargeDeatilReport(CollectionPlanOverViewDto searchDto,
			PageInfo<CollectionPlanOverViewDto> pageInfo);

	/**
	 * 商务签约业绩概览
	 */
	public void getBusinessPerformanceOverView(Map<String, String> queryDto,
			PageInfo<Map<String, Object>> page);

	/**
	 * 应该实际合同金额概览
	 */
	public void getContractAccountOverView(Map<String, String> queryDto,
			PageInfo<Map<String, Object>> page);

	/**
	 * 物业费合同金额概览
	 */
	public void getFrameContractAccountOverView(Map<String, String> queryDto,
			PageInfo<Map<String, Object>> page);

	/**
	 * 财务欠费概览
	 */
	public void getFinancialArrearsOverView(Map<String, String> queryDto,
			PageInfo<Map<String, Object>> page);

	/**
	 * Follows the map-based form: criteria arrive as string pairs and each row lands in the page
	 * as a Map<String, Object>, so row fields are reached by key rather than by a typed getter.
	 */
	public void getResourceBusinessPerformanceOverView(Map<String, String> queryDto,
			PageInfo<Map<String, Object>> page);

	/**
	 * Has the same map-in, map-rows-out shape as the query above; with no typed DTO, the keys a
	 * caller reads must match those the implementation writes.
	 */
	public void getResoutcesPointOverView(Map<String, String> queryDto,
			PageInfo<Map<String, Object>> page);

	/**
	 * 获取累计实际收款概览信息
	 * 
	 * @param planOverViewDto
	 * @param page
	 */
	public void getProjectAccrualOverView(ProjectAccrualOverViewDto planOverViewDto,
			PageInfo<ProjectAccrualOverViewDto> page);

	/**
	 * 合同及费用汇总表（资源板块）统计概览信息
	 * 
	 * @param queryDto
	 * @param page
	 */
	public void getResourcesContractAccountOverView(Map<String, String> queryDto,
			PageInfo<Map<String, Object>> page);

	/**
	 * 拟制收款计划未收款项详情概览信息
	 * 
	 * @param detailOverViewDto
	 * @param page
	 */
	public void getProjectAccrualDetailOverView(ProjectAccrualDetailOverViewDto detailOverViewDto,
			PageInfo<ProjectAccrualDetailOverViewDto> page);

	/**
	 * 市场占用期合同分析表概览信息
	 * 
	 * @param searchDto
	 * @param page
	 */
	public void getMarketPeriodContractAnalysisReport(MarketPeriodContractAnalysisReportDto searchDto,
			PageInfo<MarketPeriodContractAnalysisReportDto> page);

	/**
	 * 市场占用期合同应收台账表概览信息
	 * 
	 * @param searchDto
	 * @param page
	 */
	public void getMarketPeriodContractChargeLedgerReport(MarketPeriodContractChargeLedgerReportDto searchDto,
			PageInfo<MarketPeriodContractChargeLedgerReportDetailDto> page);

	/**
	 * 档期定价及销售信息分析
	 * 
	 * @param dto
	 * @param page
	 */
	public void getPricingAnalysisOverView(PricingAnalysisOverViewDto dto,
			PageInfo<PricingAnalysisOverViewDto> page);

	/**
	 * 占用期合同报表
	 * 
	 * @param queryDto
	 * @param page
	 */
	public void getPossessionPeriodContractReport(Map<String, String> queryDto,
			PageInfo<Map<String, Object>> page);

	/**
	 * Typed form again: SameVolumeProjectsResourcesComparisonReportDto carries the criteria and is
	 * also the element type of the page passed in.
	 */
	public void getSameVolumeProjectsResourcesComparisonReport(
			SameVolumeProjectsResourcesComparisonReportDto dto,
			PageInfo<SameVolumeProjectsResourcesComparisonReportDto> page);

}
