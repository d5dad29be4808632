/*
 * Declares the queries behind contract overview screens. Count and fee summaries come back as
 * String-to-String maps, and warning and report lists come back as PageInfo pages. Most methods
 * filter by a ContractOverViewInfo. The collection-plan reports take a BcrmCollectionPlanDto, and
 * the contract lists take a BcrmContractInfoDto. Paged methods that return void, such as
 * selectContractAboutExpireWarn and getContractSchedule, give callers their rows through the
 * PageInfo they passed in, so that object must be supplied and read afterwards.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractOverViewInfo;

import java.util.List;
import java.util.Map;

public interface BcrmContractOverViewInter {

	/**
	 * Rows are typed as String-to-Object maps rather than a DTO, so callers read each field by
	 * key.
	 */
	PageInfo<Map<String, Object>> paymentPlanWarn(ContractOverViewInfo contractOverViewInfo,
			PageInfo<Map<String, Object>> pageInfo);

	/**
	 * Uses the raw PageInfo type, which leaves the row type open. The ForExcel variant below has
	 * the same parameters, so one filter DTO can drive both the screen page and the export.
	 */
	PageInfo getContractByPageSpecial(BcrmContractInfoDto contractInfoDto, PageInfo pageInfo);

	PageInfo getContractByPageSpecialForExcel(BcrmContractInfoDto contractInfoDto, PageInfo pageInfo);

	Map<String, String> contractOverViewNum(ContractOverViewInfo contractOverViewInfo);

	Map<String, String> purchaseContractOverViewNum(ContractOverViewInfo contractOverViewInfo);

	Map<String, String> supplierOverViewNum(ContractOverViewInfo contractOverViewInfo);
	
	Map<String, String> contractOverViewFee(ContractOverViewInfo contractOverViewInfo);
	
	Map<String, String> contractOverViewInComeFee(ContractOverViewInfo contractOverViewInfo);
	
	Map<String, String> contractOverViewWarn(ContractOverViewInfo contractOverViewInfo);

	void selectContractAboutExpireWarn(ContractOverViewInfo contractOverViewInfo, PageInfo<BcrmContractInfoDto> pageInfo);
	
	PageInfo contractReceivablesWarn(ContractOverViewInfo contractOverViewInfo, PageInfo pageInfo);
	
	PageInfo getPaymentPlanByPage(ContractOverViewInfo contractOverViewInfo, PageInfo pageInfo);

	//应收账款预警
	PageInfo<ContractOverViewInfo> contractReceivablesWarnZR(ContractOverViewInfo contractOverViewInfo,PageInfo<ContractOverViewInfo> pageInfo);
 
	//应收应付预警
	PageInfo<ContractOverViewInfo> receivablesOrPayAgreeMentWarn(ContractOverViewInfo contractOverViewInfo,
			PageInfo<ContractOverViewInfo> params);

	//应收应付预警
	PageInfo<ContractOverViewInfo> receivablesOrPayAgreeMentWarnZR(ContractOverViewInfo contractOverViewInfo,
			PageInfo<ContractOverViewInfo> params);

	void getContractSchedule(BcrmCollectionPlanDto bcrmCollectionPlanDto, PageInfo<BcrmCollectionPlanDto> pageInfo);

	Map<String, String> getAccrualBasisAmountInfo(ContractOverViewInfo contractOverViewInfo);

	PageInfo<BcrmCollectionPlanDto> getAccrualBasisAmountReport(BcrmCollectionPlanDto collectionPlanDto, PageInfo<BcrmCollectionPlanDto> pageInfo);

	Map<String, String> getResourceUtilization(ContractOverViewInfo contractOverViewInfo);

	Map<String, String> getResourcePayment(ContractOverViewInfo contractOverViewInfo);
	

	PageInfo<BcrmCollectionPlanDto> getResourcePaymentReport(BcrmCollectionPlanDto collectionPlanDto, PageInfo<BcrmCollectionPlanDto> pageInfo);

	Map<String, String> getOverViewByCustomer(BcrmContractInfoDto contractInfoDto);

	List<Map<String, String>> getResourceOverViewBySummaryType(ContractOverViewInfo contractInfo);

	/**
	 * Looks up by two ids instead of a filter object. Both are boxed Long, so a null id can reach
	 * the implementation.
	 */
	Map<String, String> getCollectionPlanInfoByContractResource(Long contractId, Long contractResourceId);

	Map<String, String> getCollectionPlanNoPayBack(ContractOverViewInfo contractInfo);

	Map<String, String> getBillCostNoPayBack(ContractOverViewInfo contractInfo);

	Map<String, String>  getRevenueContractInfo(ContractOverViewInfo contractInfo);

	Map<String, String> getSalesCompletionRate(ContractOverViewInfo contractOverViewInfo);

	Map<String, String> getPayMentCompletionRate(ContractOverViewInfo contractOverViewInfo);

	PageInfo<ContractOverViewInfo> getProjectReceiptsOverView(ContractOverViewInfo contractOverViewInfo,
			PageInfo<ContractOverViewInfo> pageInfo);

	/**
	 * Takes a list plus a params DTO and returns a list of the same element type. This signature
	 * does not fix whether the result is the argument list or a new one.
	 */
	List<BcrmCollectionPlanDto> init(List<BcrmCollectionPlanDto> list, BcrmCollectionPlanDto params);
	
}
