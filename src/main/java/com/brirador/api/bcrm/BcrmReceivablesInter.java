/*
 * Declares the receivables service: adding, editing, deleting, checking, reducing and adjusting
 * receivables, plus paged and list lookups by contract, collection plan, collection or bill. It
 * also covers balance updates, import updates by bill code and batch handling per lessor project.
 * Most write operations answer with a Message, and the paged reads take a PageInfo and return a
 * PageInfo of the same element type.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmReceivablesDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmCollectionPlan;
import com.brirador.entity.bcrm.BcrmReceivablesRecord;
import com.brirador.entity.bcrm.BcrmReceivablesReduce;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface BcrmReceivablesInter {

    Message receivablesAddOrEdit(BcrmReceivablesDto receivables);

    /**
     * Deletion also takes the acting user's id alongside the list of receivable ids.
     */
    Message delReceivablesByIds(List<Long> ids, Long curUserId);

    // 通过计费类型添加
    Message addByReceivablesType(Long projectId, BcrmCollectionPlan collectionPlan, Integer addType);

    PageInfo<BcrmReceivablesDto> getContractReceivablesByPage(BcrmReceivablesDto receivables, PageInfo<BcrmReceivablesDto> pageInfo);

    PageInfo<BcrmReceivablesDto> exportContractReceivablesByPage(BcrmReceivablesDto receivables, PageInfo<BcrmReceivablesDto> pageInfo);

    BcrmReceivablesDto getReceivablesById(BcrmReceivablesDto receivables);

    /**
     * Besides the plan id and page, takes sort rule and sort column ids and the current user's id.
     */
    PageInfo<BcrmReceivablesDto> getReceivablesByCollectionPlanId(Long id, Long sortRuleId, Long sortColumnId, PageInfo<BcrmReceivablesDto> pageInfo, Long curUserId);

    List<BcrmReceivablesDto> getCostById(Long costId, Long billingDid);

    PageInfo<BcrmReceivablesDto> getReceivablesBillByCollectionPlanId(Long id, PageInfo<BcrmReceivablesDto> pageInfo);

    Message receivablesUpdate(RequestContent content);

    Message receivablesCheckAll(RequestContent content);

    Message receivablesReduceAll(BcrmReceivablesDto receivable, Integer handlerType);

    List<BcrmReceivablesDto> getReceivablesByCollectionPlanIds(List<Long> ids);

    List<BcrmReceivablesDto> getReceivablesByCollectionId(Long id);

    List<BcrmReceivablesDto> getReceivablesByBillId(Long id);

    /**
     * isApprove is a primitive boolean, so unlike the Integer flags elsewhere in this interface it
     * can never be null.
     */
    Message receivablesReductions(BcrmReceivablesDto receivables, boolean isApprove);

    Long getReceivablesRecordCount(Long receivablesId);

    /**
     * Pairs with getReceivablesRecordCount, which takes the same receivable id and returns a Long
     * total.
     */
    List<BcrmReceivablesRecord> getReceivablesRecordByPage(Long receivablesId, PageInfo<BcrmReceivablesRecord> pageInfo);

    // 余额转收款
    void updateBalance(Long collectionId, Long lessorProjectId, Long customerId, Integer syncFlag);
    /**
     * Takes the same arguments as updateBalance plus an account id.
     */
    void updateBalanceForV10(Long collectionId, Long lessorProjectId, Long customerId, Integer syncFlag, Long accountId);

    // 有减免或冲账
    void updateBalanceByCost(BcrmReceivablesDto receivable);

    /**
     * Locates the receivable by lessor project id and bill code String, and carries the premium as
     * a BigDecimal.
     */
    Message updateReceivablesForImport(Long lessorProjectId, String billCode, BigDecimal premium);

    BcrmReceivablesDto getReceiveByCenterId(Long centerId);

    Map<String,String> batchAddCenter(Long lessorProjectId);

	List<BcrmReceivablesReduce> getReceivablesReduceByContractId(Long ContractId);

	List<BcrmReceivablesDto> getReceivablesByContractId(Long ContractId);

    Message handleReceivablesAdjustAll(BcrmReceivablesDto receivable);
}
