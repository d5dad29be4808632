package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.BcrmContractPropertyDetailDto;
import com.brirador.dto.bcrm.BcrmContractResourceDetailDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmContractBusinessDetail;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.BcrmContractInfoRecord;
import com.brirador.entity.bcrm.BcrmContractTermination;
import com.brirador.entity.bcrm.BcrmFlowBindInfo;
import com.brirador.entity.bcrm.SpecialOperation;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Central service contract for contracts: CRUD, state and balance updates, reports, termination,
 * BPM and flow binding, external queries and data repair.
 */
public interface BcrmContractInter {
	
	/**
	 * handleContractStopToCollectionPlan
	 * @param collectionPlanType 
	 * @param contractId 
	 */
	void handleContractStopToCollectionPlan(Long contractId, Long collectionPlanType);
	
	/**
	 * 更新续签状态
	 * @param contract
	 */
	void updateRenewStatusByRenew(BcrmContractInfo contract);
	/**
	 * 更新续签状态
	 * @param contract
	 */
	void updateRenewStatus(BcrmContractInfo contract);
	/***
	 * @Title: getContractByPage
	 * @Description: 分页查询合同信息
	 * @param contractDto
	 * @param pageInfo
	 */
	void getContractByPage(BcrmContractInfoDto contractDto,
			PageInfo<BcrmContractInfoDto> pageInfo, List<SysAutoColColumnDto> columnList);


	/***
	 * @Title: getContractByChance
	 * @Description: 根据机会Id查合同
	 * @param contractDto
	 * @param pageInfo
	 */
	void getContractByChance(BcrmContractInfoDto contractDto,
			PageInfo<BcrmContractInfoDto> pageInfo, List<SysAutoColColumnDto> columnList);

	/***
	 * @Title: getPurchaseContractByPage
	 * @Description: 分页查询合同信息
	 * @param contractDto
	 * @param pageInfo
	 */
	void getPurchaseContractByPage(BcrmContractInfoDto contractDto,
			PageInfo<Map<String, Object>> pageInfo);

	/***
	 * @Title: getContractByPageWithTrack 查询时按账单、回款做了跟新
	 * @Description: 分页查询合同信息
	 * @param contractDto
	 * @param pageInfo
	 */
	void getContractByPageWithTrack(BcrmContractInfoDto contractDto,
			PageInfo<BcrmContractInfoDto> pageInfo);
	
    /***
	 * @Title: getContractById
	 * @Description: 根据合同ID获取合同信息
	 * @param contractDto
	 */
	BcrmContractInfoDto getContractById(BcrmContractInfoDto contractDto);
	
	/***
	 * @Title: getContractById
	 * @Description: 根据合同ID获取合同信息
	 * @param contractId
	 */
	BcrmContractInfo getContractById(Long contractId);

	/**
	 * countDiscountFiles
	 * 
	 * @param contractId
	 * @return
	 */
	Integer countDiscountFiles(Long contractId);

	/**
	 * 单条合同添加
	 * @param content
	 * @param contractInfoDto
	 * @return 
	 */
	Message addContract(BcrmContractInfoDto contractInfoDto,
			RequestContent content);
	
   /**
    * 合同修改
    * @param bcrmContractInfo
    * @param rcontent
    * @return
    */
	Message editContract(BcrmContractInfoDto bcrmContractInfo,
			 RequestContent rcontent);
	
	/**
	 * 合同删除
	 * @param ids
	 * @return
	 */
	
	public Message deleteContractByIds(List<Long> ids);

	/**
	 * handleContractUpdate
	 * @param rcontent
	 * @return
	 */
	Message handleContractUpdate(RequestContent rcontent);

	/**
	 * 根据合同ID修改签约方式
	 * @param bcrmContractInfo
	 */
	void changeContractSignWay(BcrmContractInfoDto bcrmContractInfo);
	
	/**
	 * 根据合同ID选择子合同
	 * @param ContractId
	 * @param BelongId
	 */
	void chooseSubContract(Long ContractId, String BelongId);
	
	/**
	 * 更新合同状态
	 * @param ContractId
	 */
	void updateContractState(Long ContractId);
	
	/**
	 * 更新合同状态为执行中
	 * @param ContractId
	 */
	void updateContractStateToInExecution(Long ContractId);
	
	/**
	 * 计算未开票金额
	 * @param notInvoicedAmount
	 * @param ContractId
	 */
	void updateBillBalance(Long ContractId, BigDecimal notInvoicedAmount);
	
	/**
	 * 计算未收款金额
	 * @param notInvoicedAmount
	 * @param ContractId
	 */
	void updateActualBalance(Long ContractId, BigDecimal notInvoicedAmount);

	
	/**
	 * Paged history records for a contract; the parameter is named contractNo but is typed Long.
	 */
	List<BcrmContractInfoRecord> getContractInfoRecordByPage(Long contractNo, PageInfo<BcrmContractInfoRecord> pageInfo);
	/**
	 * Lists every contract belonging to the customer.
	 */
	public List<BcrmContractInfo> getContractInfoByCustomerId(Long customerId);
	/**
	 * Total number of history records, to be used alongside the paged query.
	 */
	Long getContractInfoRecordCount(Long contractId);
	
    /**
     * 新建合同编号同步
     */
	void addContractInfoRecord(BcrmContractInfoRecord record);
	
	/***
	 * @Title: getContractDetailReport
	 * @Description: 合同明细报表列表
	 * @param contractQuery
	 * @param pageInfo
	 */
	void getContractDetailReport(BcrmContractInfoDto contractQuery,
			PageInfo<BcrmContractInfoDto> pageInfo);

	/***
	 * @Title: getDetailReportSumContractFee
	 * @Description: 分组汇总的合同金额总和
	 * @param contractDto
	 * @return
	 */
	BigDecimal getDetailReportSumContractFee(BcrmContractInfoDto contractDto);

	/***
	 * @Title: getDetailReportAll
	 * @Description: 查询销售合同报表的数据总数
	 * @param contractDto
	 * @return
	 */
	Long getDetailReportAll(BcrmContractInfoDto contractDto);

	/***
	 * @Title: getSumSalesContractReport
	 * @Description: 汇总销售合同报表
	 * @param dto
	 * @param pageInfo
	 * @param year
	 * @param months
	 */
	void getSumSalesContractReport(BcrmContractInfoDto dto, PageInfo<BcrmContractInfoDto> pageInfo, String year, String months);

	/**
	 * 更新数据信息合同金额
	 * @param totalFee
	 * @param contractId
	 */
	void updateAfterChangeFee(BigDecimal totalFee, Long contractId);

	/**
	 * 终止合同申请
	 * 
	 * @param dto
	 * @return
	 */
	public Message addContractTermination(BcrmContractTermination dto);

	/**
	 * editContractTermination
	 * 
	 * @param dto
	 * @return
	 */
	public Message editContractTermination(BcrmContractTermination dto);

	/**
	 * 终止合同申请
	 * 
	 * @param id
	 * @return
	 */
	public BcrmContractTermination getTerminationByContractId(Long id);
	
	/**
	 * getOaFlowStateByContractId
	 * @param contractId
	 * @return
	 */
	Integer getOaFlowStateByContractId(Long contractId);
	
	/**
	 * checkShouldChargeFee
	 * @param contractId
	 * @param empId
	 * @return
	 */
	Integer checkShouldChargeFee(Long contractId, String empId);
	
	
	/**
	 * updateCollectionFile
	 * @param contractInfo
	 */
	void updateCollectionFile(BcrmContractInfo contractInfo);
	
	
	/**
	 * getThirdPartContractById
	 * @param contractId
	 * @param checkResult
	 * @return
	 */
	Integer getThirdPartContractById(Long contractId, Long checkResult);
	
	
	/**
	 * updateResourcesStatus
	 * @param recordId
	 */
	void updateResourcesStatus(Long recordId);
	
	/**
	 * updatePerformanceStatus
	 * @param recordId
	 */
	void updatePerformanceStatus(Long recordId);

	/**
	 * 合同认领 Api
	 * 
	 * @return
	 */
	List<BcrmContractInfoDto> getContractByChanceID(Long chanceId);

	/**
	 * 授权
	 * 
	 * @param flowFile
	 */
	void contractAuthorize(RequestContent flowFile);

	/**
	 * contractArchived
	 * 
	 * @param contractInfo
	 */
	void contractArchived(BcrmContractInfo contractInfo);

	/**
	 * Same signature as BcrmContractInnerFlowServiceInter.getBindContract.
	 */
	void getBindContract(BcrmContractInfoDto bcrmContractInfoDto,
			PageInfo<BcrmContractInfoDto> pageInfo);

	/**
	 * Paged listing of flow bindings; the results go into the supplied pageInfo.
	 */
	void getContractBindFlowByPage(BcrmFlowBindInfo flowBindInfo,
			PageInfo<BcrmFlowBindInfo> pageInfo);

	/**
	 * Records a binding between a contract and a flow.
	 */
	void contractBindFlow(BcrmFlowBindInfo bcrmFlowBindInfo);

	/**
	 * Updates the flow binding with this id.
	 */
	void updateFlowBindInfo(Long id);

	/**
	 * Returns the business detail rows for the contract with this id.
	 */
	List<BcrmContractBusinessDetail> contractBusinessById(Long id);

	/**
	 * Repair routine for contract numbers; it takes no arguments, so its scope is not narrowed by
	 * the caller.
	 */
	void repairContractNo();

	/**
	 * Repair routine for applicable items, scoped to one customer and bill type.
	 */
	void repairApplicableItem(Long customerId, Long billType);

	/**
	 * 外部查询合同
	 * 
	 * @param orgId
	 * @param customerId
	 * @param employeeId
	 * @return
	 */
	List<BcrmContractInfo> getContractByOut(Long orgId, Long customerId,
			Long employeeId);

	/**
	 * 外部查询合同总数
	 * 
	 * @param orgId
	 * @param customerId
	 * @param employeeId
	 * @return
	 */
	Long getContractCountByOut(Long orgId, Long customerId,
			Long employeeId);

	/**
	 * External query by customer; its count counterpart takes the same arguments.
	 */
	List<BcrmContractInfo> getContractByCustomerIdOut(Long employeeId, Long orgid,
			Long empLevel, Long key);

	/**
	 * Count that matches getContractByCustomerIdOut, for paging.
	 */
	Long getContractCountByCustomerIdOut(Long employeeId, Long orgid,
			Long empLevel, Long key);

	/**
	 * flowCallBack
	 */
	void flowCallBack(SpecialOperation specialOperation);

	/**
	 * contractKingdeeBpmStart
	 * @param contract
	 * @param contractNo
	 * @return
	 */
	Message contractKingdeeBpmStart(BcrmContractInfoDto contract,
			String contractNo);

	/**
	 * getContractInfoByChanceId
	 * @param id
	 * @return
	 */
	List<BcrmContractInfoDto> getContractInfoByChanceId(Long id);

	// 处理预付款转应收字段占用内容
	void handleRemoveColumn();

	/**
	 * Applies project edits to a contract.
	 */
	void handleContractProjectEdit(BcrmContractInfoDto contractDto);

	/**
	 * Initialisation step that takes both arguments as strings.
	 */
	void handleInitSeeOrg(String contractInfoInit, String seeOrgId);

	/**
	 * Lists property detail rows, filtered by the contract carried in the DTO.
	 */
	List<BcrmContractPropertyDetailDto> getContractPropertyDetailListByContractId(
			BcrmContractPropertyDetailDto propertyDetailDto);


	/**
	 * Processes one property detail record.
	 */
	void handleContractPropertyDetail(
			BcrmContractPropertyDetailDto contractDto);


	/**
	 * Lists resource detail rows, filtered by the contract carried in the DTO.
	 */
	List<BcrmContractResourceDetailDto> getContractResourceDetailListByContractId(
			BcrmContractResourceDetailDto resourceDetailDto);


	/**
	 * Processes one resource detail record.
	 */
	void handleContractResourceDetail(BcrmContractResourceDetailDto resourceDto);

	/**
	 * 纸质合同创建 纸质合同生成并添加履历
	 * 
	 * @param contractId 
	 * @param contractNo
	 */
	void addContractRecord4File(Long contractId, String contractNo);
	
}
