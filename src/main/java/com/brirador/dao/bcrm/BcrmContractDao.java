/*
 * Declares the MyBatis mapper for contract data, where each method name is the id of a mapped
 * statement and each @Param name is the key that statement uses to reach that argument. Paged list
 * queries take a filter plus a PageInfo, and their count partners, such as
 * selectContractCountByPage, selectContractDetailCount and selectCountBindContractByPage, take the
 * same filter without the page. The two must be changed together or page totals drift from the
 * rows shown. Besides contract rows it covers change records, terminations, contract and flow
 * bindings, applicable items, property and resource details, and number lookups.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.BcrmContractPropertyDetailDto;
import com.brirador.dto.bcrm.BcrmContractResourceDetailDto;
import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmContractApplicableItem;
import com.brirador.entity.bcrm.BcrmContractBindInfo;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.BcrmContractInfoRecord;
import com.brirador.entity.bcrm.BcrmContractPropertyDetail;
import com.brirador.entity.bcrm.BcrmContractResourceDetail;
import com.brirador.entity.bcrm.BcrmContractTermination;
import com.brirador.entity.bcrm.BcrmFlowBindInfo;
import com.brirador.entity.bcrm.InitOrgData;
import com.brirador.entity.bcrm.contract.ContractInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface BcrmContractDao {

    int updateRenewStatus(BcrmContractInfo bcrmContractInfo);

    /**
     * The filter is bound as params, the paging window as pageInfo and the column definitions as
     * queryDtos. selectContractCountByPage takes the same params and queryDtos, so a condition
     * added here must be added there too.
     */
    List<BcrmContractInfoDto> selectContractByPage(@Param(value = "params") BcrmContractInfoDto bcrmContractInfoDto,
                                                   @Param("pageInfo") PageInfo<BcrmContractInfoDto> pageInfo,
                                                   @Param("queryDtos") List<SysAutoColColumnDto> sysAutoColColumnList);

    /**
     * Same argument shape as selectContractByPage. It pairs with selectContractCountByChance,
     * which likewise omits only pageInfo.
     */
    List<BcrmContractInfoDto> selectContractByChance(@Param("params") BcrmContractInfoDto bcrmContractInfoDto,
                                                    @Param("pageInfo") PageInfo<BcrmContractInfoDto> pageInfo,
                                                    @Param("queryDtos") List<SysAutoColColumnDto> sysAutoColColumnList);

    /**
     * Rows come back as maps keyed by column rather than DTOs. The count partner takes params
     * alone with no queryDtos.
     */
    List<Map<String, Object>> selectPurchaseContractByPage(@Param(value = "params") BcrmContractInfoDto bcrmContractInfoDto,
                                                           @Param("pageInfo") PageInfo<Map<String, Object>> pageInfo);

    Long selectPurchaseContractCountByPage(@Param(value = "params") BcrmContractInfoDto bcrmContractInfoDto);

    /**
     * Unlike selectContractByPage, it takes no queryDtos, so no column definitions reach this
     * statement.
     */
    List<BcrmContractInfoDto> selectContractByPageWithTrack(@Param(value = "params") BcrmContractInfoDto bcrmContractInfoDto,
                                                            @Param("pageInfo") PageInfo<BcrmContractInfoDto> pageInfo);

    Long selectContractCountByPage(@Param(value = "params") BcrmContractInfoDto bcrmContractInfoDto,
                                   @Param("queryDtos") List<SysAutoColColumnDto> sysAutoColColumnList);

    Long selectContractCountByChance(@Param(value = "params") BcrmContractInfoDto bcrmContractInfoDto,
                                    @Param("queryDtos") List<SysAutoColColumnDto> sysAutoColColumnList);

    int insert(BcrmContractInfo bcrmContractInfo);

    int updateSelective(BcrmContractInfo bcrmContractInfo);

    /**
     * Works on the ContractInfo type instead of BcrmContractInfo, matching selectByIdV10, so the
     * two V10 methods share one entity shape.
     */
    int updateSelectiveV10(ContractInfo bcrmContractInfo);

    int update(BcrmContractInfo bcrmContractInfo);

    int insertMainTable(BcrmContractInfo bcrmContractInfo);

    int updateMainTable(BcrmContractInfo bcrmContractInfoDto);

    int updateBpmFlowStatus(BcrmContractInfo bcrmContractInfoDto);

    /**
     * The DTO is bound as record, so the statement must reach its fields as record.field rather
     * than directly.
     */
    int checkContract(@Param("record") BcrmContractInfoDto contractInfo);
	
	/**
	 * Returns one DTO. MyBatis yields null when no row matches and throws when more than one does,
	 * so callers must handle a null result.
	 */
	BcrmContractInfoDto selectById(@Param(value = "id") Long contractID);

    ContractInfo selectByIdV10(@Param(value = "id") Long contractID);
    
    BigDecimal checkShouldChargeFee(@Param(value = "id") Long contractID);
    
    /**
     * The id list is bound as ids and the entity as record, both handed to one statement call.
     */
    int deleteContractByIds(
    		@Param(value = "ids") List<Long> contractInfoIds,
    		@Param(value = "record") BcrmContractInfo contractInfoRecord);

    /**
     * The frame id is a Long but subId is passed as a String, so the caller supplies it already in
     * text form.
     */
    void chooseSubContract(@Param(value = "frameId") Long frameId, @Param(value = "subId") String subId);

    List<BcrmContractInfo> selectByIds(@Param("ids") List<Long> contractIdList);

    List<BcrmContractInfoDto> selectByPreContractId(Long contractInfoId);

    /**
     * Takes a primitive long, so passing a null Long from a caller fails with a
     * NullPointerException while unboxing, before the query runs.
     */
    int getContractCountByCustomerId(@Param("id") long id);

    List<BcrmContractInfo> getContractInfoByCustomerId(@Param("id") long id);

    /**
     * The parameter named ENTERPRISE_ID is bound as enterpriseId, which is the name the statement
     * must use.
     */
    List<BcrmContractInfo> getContractInfoByCustomerIdList(
    		@Param(value = "customerIdList") List<Long> customerIdList,
    		@Param(value = "enterpriseId") Long ENTERPRISE_ID);

    /**
     * This method and the two below take only the contract id. The target state is fixed by which
     * of the three is called, not by any argument.
     */
    int updateContractState(Long contractInfoId);

    int updateContractStateToInExecution(Long contractInfoId);

    int updateContractStateToExpired(Long contractInfoId);

    /**
     * The record is bound under the short key lr.
     */
    void insertRecord(@Param("lr") BcrmContractInfoRecord contractInfoRecord);

    Long countContractInfo(@Param("id") Long id);

    /**
     * Takes a raw PageInfo bound as page, not pageInfo as in the contract list queries above.
     */
    List<BcrmContractInfoRecord> getContractInfoRecordByList(@Param("id") Long id, @Param("page") PageInfo pageInfo);

    List<BcrmContractInfoDto> selectContractByOuterBpmBusinessId(@Param("outerBpmBusinessId") String outerBpmBusinessId);

    List<BcrmContractInfoDto> selectContractDetail(
    		@Param(value = "params") BcrmContractInfoDto bcrmContractInfoDto,
            @Param("pageInfo") PageInfo<BcrmContractInfoDto> pageInfo);

    // select count query
    Long selectContractDetailCount(@Param(value = "params") BcrmContractInfoDto bcrmContractInfoDto);

    /**
     * Reuses the params filter of selectContractDetail. A boxed BigDecimal lets an empty result
     * come back as null.
     */
    BigDecimal selectSumContractFee(@Param(value = "params") BcrmContractInfoDto bcrmContractInfoDto);

    List<BcrmContractInfoDto> sumListByContractType(
    		@Param(value = "params") BcrmContractInfoDto bcrmContractInfoDto,
            @Param("pageInfo") PageInfo<BcrmContractInfoDto> pageInfo);

    List<BcrmContractInfoDto> sumListByContractStatus(
    		@Param(value = "params") BcrmContractInfoDto bcrmContractInfoDto,
            @Param("pageInfo") PageInfo<BcrmContractInfoDto> pageInfo);

    String selectCodeByContractType(@Param("contractType") String contractType);

    /**
     * Despite its name it returns a String. startDate is a String, so the caller must format the
     * date before passing it.
     */
    String selectCountByContractType(@Param("contractCatalog") String contractCatalog, @Param("startDate") String startDate, @Param("enterpriseId") Long enterpriseId);

    Integer selectCountByContractKindCG(@Param("companyId") String companyId, @Param("contractKind") String contractKind, @Param("startDate") String startDate, @Param("enterpriseId") Long enterpriseId);

    Integer selectCountByContractNo(@Param("contractNo") String contractNo, @Param("enterpriseId") Long enterpriseId);

    void updateAfterChangeFee(@Param("afterChangeFee") BigDecimal afterChangeFee, @Param("id") Long id);

    /**
     * The last Java argument is bound as procInstId, so the statement never sees the name
     * contractFormalFlowId.
     */
    void updateContractBpmInfo(@Param("id") Long id, @Param("bpmVersion") Integer bpmVersion, @Param("bpmStatus") Integer bpmStatus,
                               @Param("bpmUrl") String bpmUrl, @Param("bpmBusinessId") String bpmBusinessId, @Param("procInstId") String contractFormalFlowId);

    void insertTermination(BcrmContractTermination bcrmContractTermination);

    void updateTermination(BcrmContractTermination bcrmContractTermination);

    BcrmContractTermination selectTerminationByContractId(Long id);

    /**
     * The id is bound as contractId here, while selectTerminationByContractId passes its id
     * unannotated.
     */
    void delTerminationByContractId(@Param(value = "contractId") Long id);

    Integer selectOaFlowStateByContractId(Long contractInfoId);

    Integer selectCountInThisMonth(@Param("enterpriseId") Long ENTERPRISE_ID);
    
    /**
     * Takes no arguments, so unlike selectCountInThisMonth it receives no enterprise scope from
     * the caller.
     */
    Integer selectCountLx();

    /**
     * This method and selectContractNoInThisMonth4Repair take a Date object rather than a
     * preformatted string, and are scoped by enterpriseId.
     */
    Integer selectCountInThisMonth4Repair(
			@Param("createDate") Date createDate,
			@Param("enterpriseId") Long enterpriseId);
    
    List<String> selectContractNoInThisMonth4Repair(
			@Param("createDate") Date createDate,
			@Param("enterpriseId") Long enterpriseId);

    void updateContractFeeForContractType(Long id);

    List<ContractResourceCategoryDto> selectResources(Long contractId);

    BcrmContractInfo selectContractByResourceEndDate(Long resourceId);

    BcrmContractInfo selectContractByResourceStratDate(Long resourceId);

    /**
     * ids arrive as one String, not a List, so the caller assembles the id text and the statement
     * gets it in a single value.
     */
    void updateResourcesState(@Param("ids") String ids, @Param("state") String state);

    List<BcrmContractInfoDto> selectContractByChanceIDByProject(@Param("chanceID") Long chanceID);

    /**
     * The list is bound as chanceIds and is the only way this statement receives ids.
     */
    List<BcrmContractInfoDto> selectByChanceIds(@Param("chanceIds") List<Long> chanceIds);

    List<BcrmContractInfoDto> selectContractByChanceID(@Param("chanceID") Long chanceID);

    int updateChanceID(BcrmContractInfo bcrmContractInfo);

    Integer selectOverviewItemByKind(@Param("contractKind") Integer contractKind,@Param("enterpriseId") Long enterpriseId);

    List<Long> selectContractIdByParam(@Param(value = "params") BcrmContractInfoDto bcrmContractInfoDto);

    /**
     * The key is ContractNo with an uppercase C. Bindings are case sensitive, so the statement
     * must use that exact spelling.
     */
    List<BcrmContractInfo> selectByContractNo(@Param("ContractNo") String contractNo,@Param("enterpriseId") Long enterpriseId);

    void deleteBindInfo(Long bindContractId);

    void insertBindInfo(@Param("params") BcrmContractBindInfo contractBindInfo);

    /**
     * Uses the keys param and page, not params and pageInfo. selectCountBindContractByPage takes
     * the same param without paging.
     */
    List<BcrmContractInfoDto> selectBindContractByPage(@Param("param") BcrmContractInfoDto contractInfo,
                                                       @Param("page") PageInfo<BcrmContractInfoDto> page);

    Long selectCountBindContractByPage(@Param("param") BcrmContractInfoDto contractInfo);

    List<BcrmFlowBindInfo> selectContractBindFlowByPage(@Param("param") BcrmFlowBindInfo flowBindInfo,
                                                        @Param("page") PageInfo<BcrmFlowBindInfo> pageInfo);

    Long selectCountContractBindFlowByPage(@Param("param") BcrmFlowBindInfo flowBindInfo);

    List<BcrmContractInfoDto> selectContractWithoutContractNo(@Param("enterpriseId") Long enterpriseId);

    /**
     * The first Long is bound as num_start and the second as num_end, regardless of their Java
     * names.
     */
    List<BcrmContractInfoDto> selectContractWithApplicableItem(@Param("enterpriseId") Long enterpriseId,@Param("num_start") Long paseInt, @Param("num_end") Long num);

    void updatePerformanceStatus(@Param("enterpriseId") Long enterpriseId);

    void insertFlowBindInfo(@Param("params") BcrmFlowBindInfo flowBindInfo);

    void updateFlowBindInfo(@Param("id") Long bindFlowId);

    /**
     * pageNum and pageSize are passed both here and to getContractCountByOut, so the count
     * statement receives the paging values too.
     */
    List<BcrmContractInfo> getContractByOut(@Param("enterpriseId") Long enterpriseId,@Param("pageNum") Long pageNum,@Param("pageSize") Long pageSize);

    Long getContractCountByOut(@Param("enterpriseId") Long enterpriseId,@Param("pageNum") Long pageNum,@Param("pageSize") Long pageSize);

    List<BcrmContractInfo> getContractByCustomerIdOut(@Param("enterpriseId") Long enterpriseId,@Param("customerId") Long customerId,@Param("pageNum") Long pageNum,@Param("pageSize") Long pageSize);

    Long getContractCountByCustomerIdOut(@Param("enterpriseId") Long enterpriseId,@Param("customerId") Long customerId,@Param("pageNum") Long pageNum,@Param("pageSize") Long pageSize);

    Map<String, String> getKingdeeTemplateByCode(@Param("kingdeeBillType") String kingdeeBillType);

    String selectLargestNoByCity(@Param("deptId") String deptId);

    String selectLargestNoByCenter();

    void insertApplicableItem(@Param("item") BcrmContractApplicableItem bcrmContractApplicableItem);

    /**
     * The batch variants bind a list under items for insert and under cId for delete. The
     * single-row variants use item and cId.
     */
    void insertApplicableItem_batch(@Param("items") List<BcrmContractApplicableItem> items);

    void deleteApplicableItem(@Param("cId") Long id);

    void deleteApplicableItem_batch(@Param("cId") List<Long> contractIds);

    List<BcrmContractApplicableItem> selectApplicableItem(@Param("cId") Long id);

    void updateByBpm(@Param("record") BcrmContractInfoDto record);

    /**
     * The formatted date argument is bound as startDate and the contract value as contractType.
     */
    String selectLastAutoCreateContractNameByType(@Param("contractType") String contractValue, @Param("enterpriseId") Long enterpriseId, @Param("startDate") String formatDate);

    Integer selectCountByContractName(@Param("contractName") String contractName, @Param("enterpriseId") Long enterpriseId);

    /**
     * likePart is bound as contractNoLike and is passed to the statement exactly as the caller
     * built it.
     */
    String selectContractNoByPartLike(@Param("contractNoLike") String likePart,@Param("enterpriseId") Long enterpriseId);

    List<String> selectAutoCol(@Param("isAutoCol") Integer isAutoCol);

    /**
     * The caller chooses the table and column for each call. updateInitOrgByOrgId takes the same
     * two names plus the record to write.
     */
    List<InitOrgData> selectInitOrgByTable(
    		@Param(value = "tableName") String tableName,
            @Param("columnName") String columnName);

    void updateInitOrgByOrgId(@Param("tableName") String tableName,
                              @Param("columnName") String columnName,
                              @Param("record") InitOrgData initOrgData);

    /**
     * detailTypes is a list filter passed alongside the contract id. The property detail methods
     * bind their entity under params.
     */
    List<BcrmContractPropertyDetailDto> selectContractPropertyDetailByContractId(@Param("contractId") Long id,
                                                                                 @Param("detailTypes") List<Integer> detailTypes);

    void insertContractPropertyDetail(@Param("params") BcrmContractPropertyDetail bcrmContractPropertyDetail);

    void updateContractPropertyDetail(@Param("params") BcrmContractPropertyDetail contractPropertyDetail);

    /**
     * Removes rows by detail id, not by contract id, so the caller passes the ids of the details
     * to drop.
     */
    void deleteByContractPropertyDetailIds(@Param("ids") List<Long> ids);

    List<BcrmContractResourceDetailDto> selectContractResourceDetailByContractId(@Param("contractId") Long id);

    void insertContractResourceDetail(@Param("params") BcrmContractResourceDetail bcrmContractResourceDetail);

    void updateContractResourceDetail(@Param("params") BcrmContractResourceDetail resourceDetail);

    void deleteByContractResourceDetailIds(@Param("ids") List<Long> ids);

    BcrmContractInfo selectContractInfoByFileId(@Param("fileId") Long fileId);
}
