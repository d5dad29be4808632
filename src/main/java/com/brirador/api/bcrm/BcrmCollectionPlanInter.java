package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmCollectionPlan;
import com.brirador.entity.bcrm.BcrmCollectionPlanFollow;
import com.brirador.entity.bcrm.BcrmCollectionPlanRecord;
import com.brirador.entity.bcrm.BcrmCollectionPlanSplit;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Service contract for contract collection plans: editing, changes, review, BPM callbacks,
 * follow-ups, splitting, balance upkeep and receivables reports. Variants ending in V10, Api or
 * ForBpm serve the matching callers.
 */
public interface BcrmCollectionPlanInter {
	/***
	 * @Title: getCollectionPlanTotalOverView
	 * @Description: 回款计划相关数据的汇总饼图
	 * @param collectionPlanDto
	 * @param level
	 * @return
	 */
	Map<String, Object> getCollectionPlanTotalOverView(
			BcrmCollectionPlanDto collectionPlanDto, int level);

	/***
	 * @Title: addOrEditContractCollectionPlan
	 * @Description: 新增或修改合同回款计划
	 * @param collection
	 * @return
	 */
	Message addOrEditContractCollectionPlan(BcrmCollectionPlanDto collection, RequestContent rcontent);
	
	/***
	 * @Title: v10AddOrEditContractCollectionPlan
	 * @Description: V10新增或修改合同回款计划
	 * @param collection
	 * @return
	 */
	Message v10AddOrEditContractCollectionPlan(BcrmCollectionPlanDto collection, RequestContent rcontent);

	/**
	 * 回款计划新增或修改（发起流程）
	 * @param billing
	 * @return
	 */
	public Message addContractCollectionPlanForBpm(BcrmCollectionPlanDto billing);

	/***
	 * @Title: deleteContractCollectionPlanByIds
	 * @Description: 批量删除合同回款计划
	 * @param ids
	 * @return
	 */
	Message deleteContractCollectionPlanByIds(List<Long> ids);
	
	/***
	 * @Title: deleteContractCollectionPlanByIdsApi
	 * @Description: 批量删除合同回款计划 Api
	 * @param ids
	 * @return
	 */
	Message deleteContractCollectionPlanByIdsApi(List<Long> ids, Long employeeId, Long orgId);
	
	/***
	 * @Title: handleCollectionPlanCancel
	 * @Description: 合同回款计划作废
	 * @param id
	 * @return
	 */
	Message handleCollectionPlanCancel(Long id);

	/***
	 * @Title: deleteContractCollectionPlanByIdsForBpm
	 * @Description: 批量删除合同回款计划V10
	 * @param ids
	 * @return
	 */
	Message deleteContractCollectionPlanByIdsForBpm(List<Long> ids);

	/***
	 * @Title: getContractCollectionPlanByPage
	 * @Description: 分页查询合同回款计划
	 * @param collection
	 * @param pageInfo
	 */
	PageInfo<BcrmCollectionPlanDto> getContractCollectionPlanByPage(BcrmCollectionPlanDto collection,
			PageInfo<BcrmCollectionPlanDto> pageInfo, List<SysAutoColColumnDto> columnList);
	
	/***
	 * @Title: getContractCollectionPlanByPageV10
	 * @Description: 分页查询合同回款计划V10
	 * @param collectionDto
	 * @param pageInfo
	 */
	PageInfo<BcrmCollectionPlanDto> getContractCollectionPlanByPageV10(BcrmCollectionPlanDto collectionDto,
			PageInfo<BcrmCollectionPlanDto> pageInfo, List<SysAutoColColumnDto> columnList) ;

	/***
	 * @Title: getBpmContractCollectionPlanByList
	 * @Description: 查询启动流程时的合同回款计划明细
	 * @param dto
	 */
	List<BcrmCollectionPlanDto> getBpmContractCollectionPlanByList(BcrmCollectionPlanDto dto) ;
	/**
	* 根据回款计划IDS获取回款计划List

	 * @Title: getContractCollectionPlanByIds
	 * @Description: 根据ids获取回款计划
	 * @param ids
	 * @return
	 */
	List<BcrmCollectionPlanDto> getContractCollectionPlanByIds(List<Long> ids);
	/**
	* 根据回款计划ID获取回款计划

	 * @Title: getContractCollectionPlanById
	 * @Description: 根据ID获取回款计划
	 * @param id
	 * @return
	 */
	BcrmCollectionPlan getContractCollectionPlanById(Long id);

	/**
	 * 根据主回款计划Id，查询变更后的回款计划数据。
	 * 
	 * @param collectionPlanId
	 * @return
	 */
	List<BcrmCollectionPlanDto> getCollectionPlanChangeByCid(Long collectionPlanId);

	/**
	 * 新增或修改合同回款计划变更，保存时正式生效。
	 * 
	 * @param changeDto
	 * @return
	 */
	public Message addOrEditContractCollectionPlanChange(BcrmCollectionPlanDto changeDto);

	/**
	 * 回款计划审核或者反审
	 * @param changeDto
	 * @return
	 */
	public Message editCollectionPlanCheckOrReCheck(BcrmCollectionPlanDto changeDto);
	
	/**
	 * 回款计划批量审核
	 * @param rcontent
	 * @return
	 */
	public Message collectionPlanCheckAll(RequestContent rcontent);
	
	/**
	 * 回款计划批量审核 Api
	 * @param ids
	 * @param employeeIds
	 * @return
	 */
	public Message collectionPlanCheckAllApi(List<Long> ids, List<Long> employeeIds);
	
	/***
	 * @Title: getCollectionPlanRecordCount
	 * @Description: 获取回款计划实际总条数
	 * @param collectionPlanId
	 * @return
	 */
       public Long getCollectionPlanRecordCount(Long collectionPlanId);
  
     /***
      * @Title: getCollectionPlanRecordByPage
      * @Description: 获取合同实际回款计划列表信息
      * @return
      */
    public List<BcrmCollectionPlanRecord> getCollectionPlanRecordByPage(Long collectionPlanId, PageInfo<BcrmCollectionPlanRecord> pageInfo);

	/**
	 * 
	 * @Title: getCollectionPlanChange
	 * @Description:回款计划变更申请查询列表
	 * @return
	 */
	PageInfo<BcrmCollectionPlanDto> getCollectionPlanChange(
			BcrmCollectionPlanDto dto, PageInfo<BcrmCollectionPlanDto> pageInfo);

	/**
	 * 
	 * @Title: getCollectionPlanMonthFee
	 * @Description: 根据合同所有回款计划，按月份计算总收费金额
	 * @return
	 */
	PageInfo<BcrmCollectionPlanDto> getCollectionPlanMonthFee(
			BcrmCollectionPlanDto dto, PageInfo<BcrmCollectionPlanDto> pageInfo);

	/**
	 * 回款计划流程结束回调方法
	 * @param contractId
	 * @param billType
	 * @param isEdit
	 */
	void autoCreateCollectionPlan(Long contractId, String billType,
			 Integer isEdit);

	/**
	 * 应收账款必须收款的列表
	 * @param dto
	 * @param pageInfo
	 * @return
	 */
	PageInfo<BcrmCollectionPlanDto> getReceivablesReportByPage(
			BcrmCollectionPlanDto dto, PageInfo<BcrmCollectionPlanDto> pageInfo);

	/**
	 * Returns a fee total as a BigDecimal for the given id; despite its name, the parameter dto is
	 * a Long identifier.
	 */
	BigDecimal sumCollectionPlanFee(Long dto);
	
	/**
	 * 应收账款必须收款分组汇总查询
	 * @param dto
	 * @param pageInfo
	 * @return
	 */
	PageInfo<BcrmCollectionPlanDto> getReceivablesSumReportByPage(
			BcrmCollectionPlanDto dto, PageInfo<BcrmCollectionPlanDto> pageInfo);

	/**
	 * 回款跟进列表
	 * @param dto
	 * @param pageInfo
	 */
	PageInfo<BcrmCollectionPlanDto> getCollectionPlanFollowByPage(
			BcrmCollectionPlanDto dto, PageInfo<BcrmCollectionPlanDto> pageInfo);

	/**
	 * 根据回款计划Id，获取回款跟进明细
	 * @param collectionPlanId
	 * @return
	 */
	List<BcrmCollectionPlanFollow> getCollectionPlanFollowList(Long collectionPlanId);

	/**
	 * 新增回款计划跟进
	 * @param follow
	 * @return
	 */
	Message addCollectionPlanFollow(BcrmCollectionPlanFollow follow);

	/**
	 * 同步回款计划期数
	 * @param contractId
	 */
	public void repairCollectionPlan(Long contractId);


	/**
	 * getContractCollectionPlanByPageSpecial
	 * @param dto
	 * @param pageInfo
	 * @return
	 */
	PageInfo<BcrmCollectionPlanDto> getContractCollectionPlanByPageSpecial(
			BcrmCollectionPlanDto dto, PageInfo<BcrmCollectionPlanDto> pageInfo);

	/**
	 * Sets the uninvoiced balance stored on the plan with this id.
	 */
	void updateBillBalance(Long id, BigDecimal billBalance);

	/**
	 * Sets both balance figures on the plan with this id in a single call, so the two values are
	 * written together.
	 */
	void updatePaidBalance(Long id, BigDecimal balance, BigDecimal actualBalance);

	/**
	 * Recomputes the contract fee from the collection plan fees, starting from the given id.
	 */
	void updateContractFeeByCollectionPlanFee(Long id);

	/**
	 * 回款计划拆分
	 * @param collectionPlanSplit
	 * @return
	 */
	List<BcrmCollectionPlanDto> splitCollectionPlan(BcrmCollectionPlanSplit collectionPlanSplit);

	/**
	 * Returns error entries found for the plan filter as strings; repairErrorData takes the same
	 * filter.
	 */
	List<String> getErrorData(BcrmCollectionPlanDto dto);

	/**
	 * Repair counterpart of getErrorData, called with the same filter shape.
	 */
	void repairErrorData(BcrmCollectionPlanDto dto);
	
	/**
	 * handleCollectionPlanClearBill
	 * @param ids
	 */
	void handleCollectionPlanClearBill(List<Long> ids);

}
