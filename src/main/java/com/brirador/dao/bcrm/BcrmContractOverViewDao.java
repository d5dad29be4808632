/*
 * MyBatis mapper for contract overview and warning figures. Most methods take a
 * ContractOverViewInfo filter bound as params and return a single Long or BigDecimal total. The
 * paged warning and report lists pair with count methods over the same filter, for example
 * selectContractAboutExpireWarn with selectContractAboutExpireWarnCount. Several statements return
 * one row as a map, and a few bind the filter as record instead of params.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractOverViewInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface BcrmContractOverViewDao {
    /**
     * Boxed Long and BigDecimal results let a statement that yields no row come back as null, so
     * callers must check before unboxing or adding.
     */
    Long selectContractOverViewSum(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    Long selectPurchaseContractOverViewSum(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    Long selectSupplierOverViewSum(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    BigDecimal selectSupplierChargeOverViewSum(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    BigDecimal selectSupplierPaidOverViewSum(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    BigDecimal selectSupplierReduceOverViewSum(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    BigDecimal selectContractFee(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    BigDecimal selectContractReceivedFee(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    BigDecimal selectPurchaseContractFee(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    BigDecimal selectPurchaseContractPaidFee(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    Long selectContractExpireNum(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    BigDecimal selectContractPlanFee(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    BigDecimal selectContractOverFee(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    /**
     * Takes no PageInfo, so this variant returns every matching row rather than a page.
     */
    List<BcrmContractInfoDto> selectContractAboutExpireWarnQW(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    /**
     * Takes a raw PageInfo bound as pageInfo. selectContractAboutExpireWarnCount takes the same
     * params without it.
     */
    List<BcrmContractInfoDto> selectContractAboutExpireWarn(
    		@Param(value = "params") ContractOverViewInfo contractOverViewInfo,
            @Param("pageInfo") PageInfo pageInfo);

    Long selectContractAboutExpireWarnCount(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    /**
     * Results come back as ContractOverViewInfo rows. contractReceivablesWarnCount applies the
     * same params filter for the total.
     */
    List<ContractOverViewInfo> contractReceivablesWarn(
    		@Param(value = "params") ContractOverViewInfo contractOverViewInfo,
            @Param("pageInfo") PageInfo pageInfo);

    Long contractReceivablesWarnCount(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    List<ContractOverViewInfo> selectPaymentPlanByPage(
    		@Param(value = "params") ContractOverViewInfo contractOverViewInfo,
            @Param("pageInfo") PageInfo pageInfo);

    Long selectPaymentPlanCount(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    /**
     * Uses a typed PageInfo, unlike the raw PageInfo in the warning methods above. Its count
     * partner takes params alone.
     */
    List<ContractOverViewInfo> contractReceivablesNumWarn(
    		@Param(value = "params") ContractOverViewInfo contractOverViewInfo,
    		@Param("pageInfo") PageInfo<ContractOverViewInfo> pageInfo);

    Long contractReceivablesNumWarnCount(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    List<ContractOverViewInfo> receivablesOrPayAgreeMentWarn(
    		@Param(value = "params") ContractOverViewInfo contractOverViewInfo,
            @Param("pageInfo") PageInfo<ContractOverViewInfo> pageInfo);

    Long receivablesOrPayAgreeMentWarnCount(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    /**
     * Same argument shape as receivablesOrPayAgreeMentWarn under its own statement id.
     */
    List<ContractOverViewInfo> receivablesOrPayAgreeMentWarnZR(
    		@Param(value = "params") ContractOverViewInfo contractOverViewInfo,
    		@Param("pageInfo") PageInfo<ContractOverViewInfo> pageInfo);

    /**
     * The filter here is a BcrmCollectionPlanDto bound as params rather than a
     * ContractOverViewInfo.
     */
    List<BcrmCollectionPlanDto> getContractSchedule(
    		@Param(value = "params") BcrmCollectionPlanDto collectionPlanDto,
            @Param("pageInfo") PageInfo<BcrmCollectionPlanDto> pageInfo);

    /**
     * Returns one row as a map keyed by column name. The map's declared String values describe
     * what callers expect to read.
     */
    Map<String, String> selectContractAccrualBasisAmount(@Param("params") ContractOverViewInfo contractOverViewInfo);

    Map<String, String> selectContractAccrualBasisAmountBilledAndCost(@Param("params") ContractOverViewInfo contractOverViewInfo);

    Map<String, String> selectContractPayment(@Param("params") ContractOverViewInfo contractOverViewInfo);

    /**
     * The contractResientId argument is bound as contractResourceId, alongside checkStatus and
     * enterpriseId.
     */
    Long getCollectionPlanCountByContractResource(@Param("contractResourceId") Long contractResientId,
                                                  @Param("checkStatus") Integer checkStatus,
                                                  @Param("enterpriseId") Long enterpriseId);

    /**
     * The contract DTO is bound as record, not params.
     */
    Map<String, String> selectContractOverViewInfoByCustomer(@Param("record") BcrmContractInfoDto bcrmContractInfoDto);

    /**
     * Paging is bound as page here, unlike the pageInfo key used by the overview warning methods.
     */
    List<BcrmCollectionPlanDto> selectReceivablesSumReportByPage(
    		@Param(value = "params") BcrmCollectionPlanDto collectionPlanDto,
    		@Param("page") PageInfo<BcrmCollectionPlanDto> pageInfo);

    // select count by page
    Long selectReceivablesSumReportCountByPage(@Param(value = "params") BcrmCollectionPlanDto collectionPlanDto);

    List<BcrmCollectionPlanDto> selectResourcePaymentReportByPage(
    		@Param(value = "params") BcrmCollectionPlanDto collectionPlanDto,
    		@Param("page") PageInfo<BcrmCollectionPlanDto> pageInfo);

    // select count by page
    Long selectResourcePaymentReportCountByPage(@Param(value = "params") BcrmCollectionPlanDto collectionPlanDto);

    BigDecimal getContractFeeWithReceivablesInfo(@Param(value = "params") BcrmCollectionPlanDto collectionPlanDto);

    /**
     * This method and the two after it bind the overview filter as record, so their statements
     * must use record.field instead of params.field.
     */
    Long selectRealTimeResourceUtilization(@Param("record") ContractOverViewInfo contractOverViewInfo);

    Long getSumResourceCycleDays(@Param("record") ContractOverViewInfo contractOverViewInfo);

    List<Map<String, String>> getResourceTypeCountWithSummaryType(@Param("record") ContractOverViewInfo contractOverViewInfo);

    BigDecimal getCollectionPlanNoPayBack(@Param("params") ContractOverViewInfo contractOverViewInfo);

    Map<String, String> selectBillPaidCost(@Param("params") ContractOverViewInfo contractOverViewInfo);

    BigDecimal getRevenueContractFee(@Param("params") ContractOverViewInfo contractOverViewInfo);

    BigDecimal getRevenueContractPaidCost(@Param("params") ContractOverViewInfo contractOverViewInfo);

    BigDecimal getRevenueContractBillCost(@Param("params") ContractOverViewInfo contractOverViewInfo);

    BigDecimal getAnnualPaidPlan(@Param("params") ContractOverViewInfo contractOverViewInfo);

    BigDecimal getIndicatorsSum(@Param("params") ContractOverViewInfo contractOverViewInfo);

    /**
     * projectReceiptsOverViewCount takes the same params. The V2 pair below is kept as separate
     * statements with the same shape.
     */
    List<ContractOverViewInfo> projectReceiptsOverView(
    		@Param(value = "params") ContractOverViewInfo contractOverViewInfo,
		    @Param("pageInfo") PageInfo<ContractOverViewInfo> pageInfo);

    Long projectReceiptsOverViewCount(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    List<ContractOverViewInfo> projectReceiptsOverViewV2(
    		@Param(value = "params") ContractOverViewInfo contractOverViewInfo,
    		@Param("pageInfo") PageInfo<ContractOverViewInfo> pageInfo);

    Long projectReceiptsOverViewCountV2(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    Long selectPurchaseContractAboutExpireWarnCount(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    List<BcrmContractInfoDto> selectPurchaseContractAboutExpireWarn(
    		@Param(value = "params") ContractOverViewInfo contractOverViewInfo,
            @Param("pageInfo") PageInfo<BcrmContractInfoDto> pageInfo);

    Long selectPaymentAboutExpireWarnCount(@Param(value = "params") ContractOverViewInfo contractOverViewInfo);

    /**
     * Rows come back as column-keyed maps. selectPaymentAboutExpireWarnCount applies the same
     * params for the total.
     */
    List<Map<String, Object>> selectPaymentAboutExpireWarn(
    		@Param(value = "params") ContractOverViewInfo contractOverViewInfo,
		    @Param("pageInfo") PageInfo<Map<String, Object>> pageInfo);
}
