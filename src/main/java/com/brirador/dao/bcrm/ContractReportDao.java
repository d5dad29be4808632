/*
 * Declares the MyBatis mapper behind the contract, resource and collection reports. It holds no
 * logic: MyBatis binds each method to the mapped statement of the same name and exposes each
 * argument to the SQL under its @Param key. Most reports come as a pair. One method takes a filter
 * object and a PageInfo and returns one page; a Count method takes the same filter under the same
 * key and returns the total, and a caller runs both to fill a page and its total. Reports with no
 * typed DTO take a Map<String, String> of filters and return each row as a Map<String, Object>
 * keyed by column alias.
 */
package com.brirador.dao.bcrm;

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

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ContractReportDao {
	
	/********************************即将结算入账的合同概览(财务)******************************************/
    /** 查询即将结算入账的合同概览。*/
    List<ResYearChargeOverViewDto> selectResYearChargeOverViewPage(@Param("record")ResYearChargeOverViewDto record,@Param("page")PageInfo<ResYearChargeOverViewDto> page_Info);
    
    /** 查询即将结算入账的合同概览（总数）。*/
    Long selectResYearChargeOverViewCount(@Param("record")ResYearChargeOverViewDto record);
    
    /** 分页查询应收明细概览。*/
    List<ResYearChargeOverViewDto> selectResReceivablesDetailOverViewPage(@Param("record")ResYearChargeOverViewDto record,@Param("page")PageInfo<ResYearChargeOverViewDto> page_Info);
    
    /** 查询应收明细概览（总数）。*/
    Long selectResReceivablesDetailOverViewCount(@Param("record")ResYearChargeOverViewDto record);
    
    /** 根据收费合同查询末分期信息。*/
    ResYearChargeOverViewDto selectLastCollectionPlanInfo(@Param("ID")Long ID);
  
    /********************************年费合同达成率概况-按公司分摊费用(财务)******************************************/
    /** 查询年费合同达成率概况-按公司分摊费用。*/
    List<ResYearChargeOverViewDto> selectShareDetailOverViewPage(@Param("record")ResYearChargeOverViewDto record,@Param("page")PageInfo<ResYearChargeOverViewDto> page_Info);
    
    /** 查询年费合同达成率概况-按公司分摊费用（总数）。*/
    Long selectShareDetailOverViewCount(@Param("record")ResYearChargeOverViewDto record);
    
    /********************************年费合同达成率概况-按公司分摊费用(总计)(财务)******************************************/
    /** 查询年费合同达成率概况-按公司分摊费用（总计）。*/
    List<ResYearChargeOverViewDto> selectShareSumOverViewPage(@Param("record")ResYearChargeOverViewDto record,@Param("page")PageInfo<ResYearChargeOverViewDto> page_Info);
    
    /** 查询年费合同达成率概况-按公司分摊费用（总计总数）。*/
    Long selectShareSumOverViewCount(@Param("record")ResYearChargeOverViewDto record);
    
    
    /********************************续费合同达成率概况(运营)******************************************/
    /** 查询 续费合同达成率概况。*/
    List<ResRateOverViewDto> selectResOnTimeRateOverViewPage(@Param("record")ResRateOverViewDto record,@Param("page")PageInfo<ResRateOverViewDto> page_Info);
    
    /** 查询 续费合同达成率概况 总数。*/
    Long selectResOnTimeRateOverViewCount(@Param("record")ResRateOverViewDto record);
    
    /**
     * Unlike the paged methods around it, this one takes loose arguments and no PageInfo, so it
     * returns every matching row at once for the given projectId and categoryId between startDate
     * and endDate. enterpriseId is also passed to the SQL. Whether the date bounds are inclusive,
     * and what a null bound does, is decided by the mapped statement.
     */
    List<ResRateOverViewDto> selectCycleRateList(@Param("projectId")String projectId,@Param("categoryId")String categoryId,@Param("startDate")Date startDate,@Param("endDate")Date endDate,@Param("enterpriseId")Long enterpriseId);
    
    /********************************资源来源******************************************/
    /** 分页查询资源来源。*/
    List<BcrmResourcesOriginDto> selectResOriginByPage(@Param("resource")BcrmResourcesOriginDto resource,@Param("page")PageInfo<BcrmResourcesOriginDto> page_Info);
    
    /** 查询资源来源总数。*/
    Long selectResOriginCount(@Param("resource")BcrmResourcesOriginDto resource);
    
    /********************************资源点经营信息概览******************************************/
    /** 分页查询资源点经营信息概览。*/
    List<ResPointOperationInfoOverViewDto> selectResPointOperationInfoOverViewByPage(@Param("record")ResPointOperationInfoOverViewDto record,@Param("pageInfo")PageInfo<ResPointOperationInfoOverViewDto> pageInfo);
    
    /** 查询资源点经营信息概览总数。*/
    Long selectResPointOperationInfoOverViewCount(@Param("record")ResPointOperationInfoOverViewDto record);
    
    /********************************对公资源情况概览(运营)******************************************/
    /** 查询 对公资源情况概览。*/
    List<ResConOverViewDto> selectResConOverViewTypePage(@Param("record")ResConOverViewDto resConOverViewDto,@Param("page")PageInfo<ResConOverViewDto> page_Info);
    
    /** 查询 对公资源情况概览 总数。*/
    Long selectResConOverViewTypeCount(@Param("record")ResConOverViewDto resConOverViewDto);
    
    /** 查询 续签合同。*/
    List<ResConOverViewDto> selectResConOverViewStatePage(@Param("record")ResConOverViewDto record,@Param("page")PageInfo<ResConOverViewDto> page_Info);
    
    /** 查询 续签合同数量。*/
    Long selectResConOverViewStateCount(@Param("record")ResConOverViewDto record);
    
    /********************************《收付款计划总览(财务)》******************************************/
    	
    /**根据查询条件分页查询累计应收款数据*/
    List<CollectionPlanOverViewDto> selectReceiveSumOverViewByPage(@Param("record")CollectionPlanOverViewDto collectionPlan,@Param("page")PageInfo<CollectionPlanOverViewDto> pageInfo);
    
    /**根据查询条件查询累计应收款数据总数*/
    Long selectReceiveSumOverViewCount(@Param("record")CollectionPlanOverViewDto collectionPlan);
    
    /**未收费的收款计划*/
    List<CollectionPlanOverViewDto> selectCollectionPlanNotPaidPage(@Param("record")CollectionPlanOverViewDto collectionPlan,@Param("page")PageInfo<CollectionPlanOverViewDto> pageInfo);
    
    /**未收费的收款计划总数*/
    Long selectCollectionPlanNotPaidCount(@Param("record")CollectionPlanOverViewDto collectionPlan);
    
    /**未收费的收款计划(合计应收款/合计已收款)*/
    List<CollectionPlanOverViewDto> selectCollectionPlanNotPaidSum(@Param("record")CollectionPlanOverViewDto collectionPlan);
    
    /** 分页查询销售合同明细。*/
    List<CollectionPlanOverViewDto> selectSalesContractDetailPage(@Param("params")CollectionPlanOverViewDto params,@Param("page")PageInfo<CollectionPlanOverViewDto> page_Info);
    /** 查询销售合同明细总数。*/
    Long selectSalesContractDetailCount(@Param("params")CollectionPlanOverViewDto params);
    /** 销售合同明细-合同金额合计。*/
    CollectionPlanOverViewDto selectSumContractFee(@Param("params")CollectionPlanOverViewDto params);
    
    /********************************专营工管销售合同明细(各部门负责人)******************************************/
    /** 查询 专营/工管分时单价清单。*/
    List<CollectionPlanOverViewDto> selectContractAndChargeDeatilPage(@Param("record")CollectionPlanOverViewDto collectionPlan,@Param("page")PageInfo<CollectionPlanOverViewDto> pageInfo);
    
    /** 查询 专营/工管分时单价清单 总数。*/
    Long selectContractAndChargeDeatilCount(@Param("record")CollectionPlanOverViewDto collectionPlan);
    
    /*******************************《经营业绩 (总经理)》****************************************************/
    /** 查询 经营业绩。*/
    List<Map<String, Object>> selectBusinessPerformancePage(@Param("record")Map<String, String> params,@Param("page")PageInfo<Map<String, Object>> pageInfo);

    /** 查询 经营业绩 总数。*/
    Long selectBusinessPerformanceCount(@Param("record")Map<String, String> params);
    
    /*******************************《合同台账(经理)》****************************************************/
    /** 查询  合同台账。*/
    List<Map<String, Object>> selectContractAccountPage(@Param("record")Map<String, String> params,@Param("page")PageInfo<Map<String, Object>> pageInfo);

    /** 查询  合同台账 总数。*/
    Long selectContractAccountCount(@Param("record")Map<String, String> params);
    
    /*******************************《框架合同台账(经理)》****************************************************/
    /** 查询  框架合同台账。*/
    List<Map<String, Object>> selectFrameContractAccountPage(@Param("record")Map<String, String> params,@Param("page")PageInfo<Map<String, Object>> pageInfo);

    /** 查询  框架合同台账 总数。*/
    Long selectFrameContractAccountCount(@Param("record")Map<String, String> params);
    
    /*******************************《财务欠费简报(各部门负责人)》****************************************************/
    /** 查询  财务欠费简报。*/
    List<Map<String, Object>> selectFinancialArrearsPage(@Param("record")Map<String, String> params,@Param("page")PageInfo<Map<String, Object>> pageInfo);

    /** 查询  财务欠费简报 总数。*/
    Long selectFinancialArrearsCount(@Param("record")Map<String, String> params);
    
    /********************************《资源业绩(经理)》******************************************/
    List<Map<String, Object>> selectResourceBusinessPerformancePage(@Param("record")Map<String, String> params,@Param("page")PageInfo<Map<String, Object>> pageInfo);

    /**
     * Count partner of selectResourceBusinessPerformancePage: it gets the same filter map under
     * "record" but no PageInfo, so it totals every matching row for the pager rather than one
     * page.
     */
    Long selectResourceBusinessPerformanceCount(@Param("record")Map<String, String> params);
    
    /********************************《资源点月结算款(经理)》******************************************/
    List<Map<String, Object>> selectResoutcesPointPage(@Param("record")Map<String, String> params,@Param("page")PageInfo<Map<String, Object>> pageInfo);

    /**
     * Total for selectResoutcesPointPage. Both method names, spelled as they stand, are the
     * statement ids MyBatis looks up, so they must stay identical to the mapping.
     */
    Long selectResoutcesPointCount(@Param("record")Map<String, String> params);
    
    
    /********************************《项目累计统计(运营)》******************************************/
    /** 分页查询项目累计统计。*/
    List<ProjectAccrualOverViewDto> selectProjectAccrualPage(@Param("record")ProjectAccrualOverViewDto params,@Param("page")PageInfo<ProjectAccrualOverViewDto> page_Info);
    
    /** 查询项目累计统计总数。*/
    Long selectProjectAccrualCount(@Param("record")ProjectAccrualOverViewDto params);
    
    /********************************《销售合同台账(HRBP)》******************************************/
    /** 查询  销售合同台账。*/
    List<Map<String, Object>> selectResourcesContractAccountPage(@Param("record")Map<String, String> params,@Param("page")PageInfo<Map<String, Object>> pageInfo);

    /** 查询  销售合同台账 总数。*/
    Long selectResourcesContractAccountCount(@Param("record")Map<String, String> params);
    
    /********************************《项目累计统计详细》******************************************/
    /** 查询项目累计统计详细。*/
    List<ProjectAccrualDetailOverViewDto> selectProjectAccrualDetailOverViewPage(@Param("params")ProjectAccrualDetailOverViewDto overViewDto,@Param("pageInfo")PageInfo<ProjectAccrualDetailOverViewDto> pageInfo);
    
    /** 查询项目累计统计详细总数。*/
    Long selectProjectAccrualDetailOverViewCount(@Param("params")ProjectAccrualDetailOverViewDto overViewDto);

    /********************************《市场化资源点合同分析报表》******************************************/

    List<MarketPeriodContractAnalysisReportDto> selectMarketPeriodContractAnalysisReport(@Param("params")MarketPeriodContractAnalysisReportDto params,@Param("pageInfo")PageInfo<MarketPeriodContractAnalysisReportDto> page);
    
    /**
     * This pair uses the "params" and "pageInfo" keys rather than the "record" and "page" keys of
     * most reports, so its SQL reads filters through params.field and paging fields through
     * pageInfo.
     */
    Long selectMarketPeriodContractAnalysisReportCount(@Param("params")MarketPeriodContractAnalysisReportDto params);
    
    /********************************《市场化资源点合同分费用台账报表》******************************************/
    List<MarketPeriodContractChargeLedgerReportDetailDto> selectMarketPeriodContractChargeLedgerReportDetailDto(@Param("params")MarketPeriodContractChargeLedgerReportDto params);

    /**
     * The ledger detail query above takes the whole report DTO, but this one takes projectId and
     * receivablesYear as Strings plus enterpriseId. The year therefore reaches the SQL as text,
     * and any comparison with a numeric or date column depends on conversion inside the statement.
     */
    List<MarketPeriodContractChargeLedgerReportDetailDto> selectTotalReceivablesFee(@Param("projectId")String projectId,@Param("receivablesYear")String receivablesYear,@Param("enterpriseId")Long enterpriseId);

    /********************************资源点定价分析统计表*****************************************************/
    /**资源点定价分析统计表*/
    List<PricingAnalysisOverViewDto> selectPricingAnalysisOverViewByPage(
			@Param("record") PricingAnalysisOverViewDto pricingAnalysisOverViewDto, @Param("pageInfo") PageInfo<PricingAnalysisOverViewDto> pageInfo
			);

    /**
     * Total for selectPricingAnalysisOverViewByPage, sharing its "record" key; the same pricing
     * DTO is also passed into selectAvgPriceByFatherId below.
     */
    Long selectPricingAnalysisOverViewCount(@Param("record") PricingAnalysisOverViewDto pricingAnalysisOverViewDto);
    
    /**
     * Map-based page query: the filter strings and the returned column keys are fixed only by the
     * mapped SQL, so a renamed alias changes the key a caller reads without any compile error.
     */
    List<Map<String, Object>> selectPossessionPeriodContractPage(@Param("record")Map<String, String> params,@Param("page")PageInfo<Map<String, Object>> pageInfo);
    
    /**
     * Total for the page query above over the same filter map, ignoring paging.
     */
    Long selectPossessionPeriodContractCount(@Param("record")Map<String, String> params);
    
    /**
     * Returns one row of aggregates for the same filter map. As a single-result select, it gets
     * null from MyBatis when the statement yields no row, and MyBatis throws when it yields more
     * than one, so the SQL must aggregate down to one row.
     */
    Map<String, Object> selectPossessionPeriodContractSum(@Param("record")Map<String, String> params);
    
    /**
     * Another single-row total over the same filter map, computed by its own statement, with the
     * same no-row and multi-row behaviour.
     */
    Map<String, Object> selectPossessionPeriodContractBusinessDetailSum(@Param("record")Map<String, String> params);
    
    /**
     * Third single-row total over the same filters, likewise returning null when no row comes
     * back.
     */
    Map<String, Object> selectPossessionPeriodSupplementBelongIdContractSum(@Param("record")Map<String, String> params);
    
    /** 根据Father_id和起止日期计算平均单价。 */
	public BigDecimal selectAvgPriceByFatherId(@Param("fatherId")Long fatherId, @Param("startDate")String startDate, @Param("endDate")String endDate, @Param("record")PricingAnalysisOverViewDto pricingAnalysisOverViewDto);
	
	/********************************《资源点相同体量项目对比分析表》******************************************/
	List<SameVolumeProjectsResourcesComparisonReportDto> selectSameVolumeProjectsResourcesComparisonReportPage(
				@Param("record") SameVolumeProjectsResourcesComparisonReportDto dto,@Param("page") PageInfo<SameVolumeProjectsResourcesComparisonReportDto>pageInfo);

	/**
	 * Total for the same-volume comparison page; both methods take the DTO under "record", and
	 * only the page method adds PageInfo under "page".
	 */
	Long selectSameVolumeProjectsResourcesComparisonReportCount(
				@Param("record") SameVolumeProjectsResourcesComparisonReportDto dto);
	
}
