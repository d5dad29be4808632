/*
 * Declares the MyBatis mapper for receivable collection plans. It covers inserts and updates,
 * including change-flow variants, and lookups by id, contract or confirmation-detail ids. It also
 * has paged list and report queries paired with counts, monthly and per-contract fee totals,
 * follow-up and record entries, and the getErrorData and repairErrorData pairs. Each paged query
 * takes a PageInfo while its count twin takes the same filters without it, so filter parameters
 * must change in both together.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmCollectionPlan;
import com.brirador.entity.bcrm.BcrmCollectionPlanFollow;
import com.brirador.entity.bcrm.BcrmCollectionPlanRecord;
import com.brirador.entity.bcrm.ContractOverViewInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface BcrmCollectionPlanDao{

    /**
     * The single unannotated Long is bound whatever name the statement uses. The single-object
     * return gives null when nothing matches.
     */
    BcrmCollectionPlanDto selectReduceFeeByCollectionPlanId(Long collectionPlanId);

    int insertSelective(BcrmCollectionPlan record);

    int updateByPrimaryKeySelective(BcrmCollectionPlan record);

    int updateBillCostById(BcrmCollectionPlan collectionPlan);

    int clearBillCostByIds(@Param("ids") List<Long> ids);

    int updatePaidCostById(BcrmCollectionPlan collectionPlan);

    int update(BcrmCollectionPlan record);

    int deleteContractCollectionPlanByIds(@Param("ids") List<Long> ids,@Param("userId") Long userId,@Param("userName") String userName);

    BcrmCollectionPlan selectByPrimaryKey(Long id);

    BcrmCollectionPlanDto selectByPrimaryKeyBpm(Long id);

    List<BcrmCollectionPlanDto> selectByContractidBpmCopy(Long id);

    List<BcrmCollectionPlanDto> selectByContractidBpmOne(Long id);

    List<BcrmCollectionPlanDto> selectByContractIdBpm(Long id);

    /**
     * The plan is bound as params, so the statement reads its properties through that prefix,
     * unlike the unannotated plan arguments of the update methods above.
     */
    void updateResourceUsedFee(@Param("params") BcrmCollectionPlan collectionPlan);

    List<BcrmCollectionPlanDto> selectContractCollectionPlanWarnQw(@Param("params")ContractOverViewInfo params);

    List<BcrmCollectionPlanDto> selectContractCollectionPlanWarnYF(@Param("params")ContractOverViewInfo params);

    /**
     * selectContractCollectionPlanCountByPage takes the same params, isPaymentFlag and queryDtos,
     * without the page. isPaymentFlag is a primitive int, so callers must always pass a value and
     * cannot leave it null.
     */
    List<BcrmCollectionPlanDto> selectContractCollectionPlanByPage(@Param("params")BcrmCollectionPlanDto params, @Param("pageInfo")PageInfo<BcrmCollectionPlanDto> pageInfo, @Param("isPaymentFlag") int isPaymentFlag, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);
    /**
     * This adds an isList String to the filters of the method above. Its count twin,
     * selectContractCollectionPlanCountByPageNoFC, takes the same four filters.
     */
    List<BcrmCollectionPlanDto> selectContractCollectionPlanByPageNoFC(@Param("params")BcrmCollectionPlanDto params,@Param("pageInfo")PageInfo<BcrmCollectionPlanDto> pageInfo, @Param("isPaymentFlag") int isPaymentFlag, @Param("isList") String isList, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);
    List<BcrmCollectionPlanDto> selectBpmContractCollectionPlan(@Param("params")BcrmCollectionPlanDto params);

    Long selectContractCollectionPlanCountByPage(@Param("params")BcrmCollectionPlanDto params, @Param("isPaymentFlag") int isPaymentFlag, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    Long selectContractCollectionPlanCountByPageNoFC(@Param("params")BcrmCollectionPlanDto params, @Param("isPaymentFlag") int isPaymentFlag, @Param("isList") String isList, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    /**
     * The count twin, selectContractCollectionPlanCountByPageWithSearchDate, takes only params.
     */
    List<BcrmCollectionPlanDto> selectContractCollectionPlanByPageWithSearchDate(@Param("params")BcrmCollectionPlanDto params, @Param("pageInfo")PageInfo<BcrmCollectionPlanDto> pageInfo);

    Long selectContractCollectionPlanCountByPageWithSearchDate(@Param("params")BcrmCollectionPlanDto params);

    List<BcrmCollectionPlanDto> selectByCollectionPlanIds(@Param("ids") List<Long> ids);

    /**
     * 获取变更逻辑-原收费数据
     * @param cId -变更id
     * @return
     */
    List<BcrmCollectionPlanDto> getCollectionPlanChangeByCid(@Param("cId") Long cId);

    /**
     * The argument is bound under the name cId, the same name getCollectionPlanChangeByCid uses
     * for its change id.
     */
    List<BcrmCollectionPlanDto> getCollectionPlanChangeByCollectionPlanId(@Param("cId") Long cId);

    /**
     * The plan is bound as param, so the statement reads properties through that prefix.
     * updateCollectionPlanByFlow below takes its plan unannotated and reads them directly.
     */
    void updateCollectionPlanInCheck(@Param("param") BcrmCollectionPlan param);

    void updateContractFeeByFlow(@Param("cId") Long cId);

    void updateCollectionPlanByFlow(BcrmCollectionPlan param);

    int insertSelectiveChange(BcrmCollectionPlan info);

    int updateByPrimaryKeySelectiveChange(BcrmCollectionPlan collectionInfo);

    List<BcrmCollectionPlanDto> selectByIds(@Param("ids") List<Long> ids);

    List<BcrmCollectionPlanRecord> getCollectionPlanRecordByList(@Param("id") Long id, @Param("page") PageInfo<BcrmCollectionPlanRecord> page);

    void instertRecord(@Param("lr") BcrmCollectionPlanRecord lr);

    /**
     * selectCollectionPlanChangeCountByPage takes the same params, without the page.
     */
    List<BcrmCollectionPlanDto> selectCollectionPlanChangeByPage(@Param("params") BcrmCollectionPlanDto params, @Param("pageInfo") PageInfo<BcrmCollectionPlanDto> pageInfo);

    Long selectCollectionPlanChangeCountByPage(@Param("params") BcrmCollectionPlanDto params);

    List<String> selectCollectionPlanChangeRemark(@Param("id") Long id);

    /**
     * The three monthly totals take the same five arguments: date bounds and company ids as
     * Strings, plus a Long enterprise id. Each returns a BigDecimal object, so callers should not
     * assume a non-null value before doing arithmetic.
     */
    BigDecimal selectMonthCollectionPlanFee(@Param("startDate") String startDate,@Param("endDate") String endDate,@Param("companyId") String companyId,@Param("managerCompanyId") String managerCompanyId,@Param("enterpriseId") Long enterpriseId);

    BigDecimal selectMonthExterFee(@Param("startDate") String startDate,@Param("endDate") String endDate,@Param("companyId") String companyId,@Param("managerCompanyId") String managerCompanyId,@Param("enterpriseId") Long enterpriseId);

    BigDecimal selectMonthPaidCost(@Param("startDate") String startDate,@Param("endDate") String endDate,@Param("companyId") String companyId,@Param("managerCompanyId") String managerCompanyId,@Param("enterpriseId") Long enterpriseId);

    /**
     * Each row yields one String, and MyBatis returns an empty list rather than null when nothing
     * matches.
     */
    List<String> selectByParentId(@Param("fatherDepartmentId") String fatherDepartmentId,@Param("enterpriseId") Long enterpriseId);

    /**
     * The page is bound as page rather than pageInfo. selectReceivablesReportCountByPage takes the
     * same params.
     */
    List<BcrmCollectionPlanDto> selectReceivablesReportByPage(@Param("params") BcrmCollectionPlanDto params,@Param("page")  PageInfo<BcrmCollectionPlanDto> page);

    Long selectReceivablesReportCountByPage(@Param("params") BcrmCollectionPlanDto params);

    /**
     * Both per-contract sums return BigDecimal objects, so, as with the monthly totals, guard
     * against null.
     */
    BigDecimal sumCollectionPlanFee(@Param("contractId") Long contractId);

    BigDecimal sumPaidBalance(@Param("contractId") Long contractId);

    /**
     * selectReceivablesSumReportCountByPage takes the same params, without the page.
     */
    List<BcrmCollectionPlanDto> selectReceivablesSumReportByPage(@Param("params") BcrmCollectionPlanDto params, @Param("page")  PageInfo<BcrmCollectionPlanDto> page);

    Long selectReceivablesSumReportCountByPage(@Param("params") BcrmCollectionPlanDto params);

    /**
     * 根据应收款计划id查询单个应收款计划
     *
     * @param id*/
    BcrmCollectionPlanDto selectByCollectionPlanId(@Param("id") Long id);

    BcrmCollectionPlanDto selectByCollectionPlanIdForOrder(@Param("id") Long id);

    /**
     * selectCollectionPlanFollowCount takes the same params, without the page.
     */
    List<BcrmCollectionPlanDto> selectCollectionPlanFollowByPage(@Param("params") BcrmCollectionPlanDto params, @Param("pageInfo") PageInfo<BcrmCollectionPlanDto> pageInfo);

    Long selectCollectionPlanFollowCount(@Param("params") BcrmCollectionPlanDto params);

    /**
     * 获取应收款跟进信息
     * @param collectionPlanId
     * @return
     */
    List<BcrmCollectionPlanFollow> getCollectionPlanFollowList(@Param("collectionPlanId") Long collectionPlanId);

    /**
     * 添加应收款跟进信息
     * @param param
     */
    void addFollowInfo(@Param("param") BcrmCollectionPlanFollow param);

    /**
     * 获取改租期生成的补缴费用类型
     * @param enterpriseId
     * @return
     */
    List<BcrmCollectionPlanDto> getRepairList(@Param("enterpriseId") Long enterpriseId);

    /**
     * collectionPlanType is a boxed Integer, so null can reach the statement. The change variant
     * below adds contractChangeId, and selectContractCollectionPlanWithNoFlow adds a checkStatus.
     */
    List<BcrmCollectionPlanDto> selectContractCollectionPlanByContractId(@Param("id") Long id, @Param("collectionPlanType") Integer collectionPlanType);

    /**
     * 获取合同变更收款计划变更集合
     * @param id
     * @param collectionPlanType
     * @param contractChangeId
     * @return
     */
    List<BcrmCollectionPlanDto> selectContractChangeCollectionPlanByContractId(@Param("id") Long id, @Param("collectionPlanType") Integer collectionPlanType, @Param("contractChangeId") Long contractChangeId);

    List<BcrmCollectionPlanDto> selectContractCollectionPlanWithNoFlow(@Param("id") Long id, @Param("collectionPlanType") Integer collectionPlanType,@Param("checkStatus") Integer checkStatus);

    BigDecimal sumReductionsFee(@Param("collectionPlanId") Long collectionPlanId);

    void updateCheckStatusByReceivables(@Param("id") Long id,@Param("status") Integer status);

    void updateCheckStatusByFlow(@Param("params") BcrmCollectionPlanDto params);

    /**
     * The Java argument existSettlement is bound under the name type, so the statement must use
     * type to read it.
     */
    void updateIsExistReceivables(@Param("id") Long id, @Param("type") Integer existSettlement);

    /**
     * The single result row comes back as a Map keyed by the statement's column labels, so
     * renaming an alias changes the keys callers read. MyBatis throws if more than one row
     * returns. getTotalReductionsFee and getTotalContractFee take the same params and
     * isPaymentFlag.
     */
    Map<String, Object> getCollectionPlanTotalFee(@Param("params") BcrmCollectionPlanDto params, @Param("isPaymentFlag") int isPaymentFlag);

    BigDecimal getTotalReductionsFee(@Param("params") BcrmCollectionPlanDto params, @Param("isPaymentFlag") int isPaymentFlag);

    BigDecimal getTotalContractFee(@Param("params") BcrmCollectionPlanDto params, @Param("isPaymentFlag") int isPaymentFlag);

    void updateSettlementStatus(@Param("settlementId")  String settlementId);

    /**
     * Each row gives one Long id. repairErrorData_paid and repairErrorData_bill take the same
     * params but return nothing.
     */
    List<Long> getErrorData_paid(@Param("params") BcrmCollectionPlanDto params);

    List<Long> getErrorData_bill(@Param("params") BcrmCollectionPlanDto params);

    void repairErrorData_paid(@Param("params") BcrmCollectionPlanDto params);

    void repairErrorData_bill(@Param("params") BcrmCollectionPlanDto params);

    /**
     * 通过应收确认单详情id获取应收记录
     * @param receivablesConfirmDetailId 应收确认单详情id
     * @return
     */
    List<BcrmCollectionPlan> selectByReceivablesConfirmDetailId(@Param("receivablesConfirmDetailId") Long receivablesConfirmDetailId);

    /**
     * 通过多个应收确认单详情id获取应收记录
     * @param receivablesConfirmDetailIds 应收确认单详情ids
     * @return
     */
    List<BcrmCollectionPlan> selectByReceivablesConfirmDetailIds(@Param("receivablesConfirmDetailIds") List<Long> receivablesConfirmDetailIds);


}
