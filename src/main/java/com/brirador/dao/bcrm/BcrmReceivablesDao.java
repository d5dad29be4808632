/*
 * MyBatis mapper for receivables and related rows. It covers receivable inserts, updates and
 * check-status changes, and paged listings by contract and for export, each paired with a count.
 * It also reads by charge plan, paid, bill or center id, and handles a change-record history,
 * third-party payment and bill rows, and reduction rows per contract.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmReceivablesDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmReceivables;
import com.brirador.entity.bcrm.BcrmReceivablesBill;
import com.brirador.entity.bcrm.BcrmReceivablesCollection;
import com.brirador.entity.bcrm.BcrmReceivablesRecord;
import com.brirador.entity.bcrm.BcrmReceivablesReduce;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmReceivablesDao {

	/**
	 * The dto is bound as BcrmReceivablesDto, so the SQL reads its fields with that prefix;
	 * updateBalanceByCost uses the same binding.
	 */
	int insert(@Param("BcrmReceivablesDto")BcrmReceivablesDto receivablesDto);
	
	/**
	* @Title selectById 
	* @Description 查询
	 */
	BcrmReceivablesDto selectById(@Param("id")Long id);
	
	/**
	* @Title updateByPrimaryKeySelective 
	* @Description 修改
	 */
	int updateByPrimaryKeySelective(@Param("BcrmReceivables")BcrmReceivables receivables);
	
	/**
	 * Shares the BcrmReceivables binding with updateByPrimaryKeySelective; the int is the
	 * affected-row count.
	 */
	int update(@Param("BcrmReceivables")BcrmReceivables receivables);
	
	/**
	* @Title instertRecord 
	* @Description 插入记录表
	 */
	int instertRecord(@Param("BcrmReceivablesRecord")BcrmReceivablesRecord receivablesRecord);
	
	/**
	 * Pairs with selectReceivablesCountBySid, which takes the same sId without the page, to give
	 * the total for this listing.
	 */
	List<BcrmReceivablesDto> selectReceivablesBySid(@Param("sId") Long sId,@Param("pageInfo") PageInfo<BcrmReceivablesDto> pageInfo);

	/**
	 * 查询合同下的收费计划所对应的收费项目
	 * 
	 * @return
	 */
	List<BcrmReceivablesDto> selectReceivablesByChargeId(@Param("sId") Long sId);

	/**
	 * 查询合同下的收费计划所对应的收费项目
	 *
	 * @return
	 */
	public List<BcrmReceivablesDto> selectReceivablesByChargeIds(@Param("collectionPlanIdList") List<Long> collectionPlanIds);

	/**
	 * 查询合同下的收费计划所对应的收费项目,最后一笔应收为实付编码
	 * 
	 * @return
	 */
	List<BcrmReceivablesDto> selectReceivablesByPaidId(@Param("pId") Long pId);

	/**
	 * Returns collection entities rather than dtos for one paid id.
	 */
	List<BcrmReceivablesCollection> selectReceivePaidByPaidId(@Param("pId") Long pId);

	List<BcrmReceivablesDto> selectReceivablesByBillId(@Param("bId") Long bId);

	Long selectReceivablesCountBySid(@Param("sId") Long sId);
	
	/**
	 * The list is bound as ids; the int is the number of rows deleted.
	 */
	int deleteReceivablesByIds(@Param("ids") List<Long> ids);
	
	/**
	 * Pairs with selectContractReceivablesCountByPage; both take the same params object, so pass
	 * one instance to keep page and total consistent.
	 */
	List<BcrmReceivablesDto> selectContractReceivablesByPage(@Param("params")BcrmReceivablesDto params,@Param("pageInfo") PageInfo<BcrmReceivablesDto> pageInfo);
	
	Long selectContractReceivablesCountByPage(@Param("params")BcrmReceivablesDto params);
	
	/**
	 * Has the same params and pageInfo shape as the contract listing above, with its own count in
	 * selectExportReceivablesCountByPage.
	 */
	List<BcrmReceivablesDto> selectExportReceivablesByPage(@Param("params")BcrmReceivablesDto params,@Param("pageInfo") PageInfo<BcrmReceivablesDto> pageInfo);
	
	Long selectExportReceivablesCountByPage(@Param("params")BcrmReceivablesDto params);

	/**
	 * 查询合同下实付对应成本项目
	 * @param pId
	 * @return
	 */
	List<BcrmReceivablesDto> selectCostFeeById(@Param("pId") Long pId);
	
	/**
	 * 查询合同下实收对应款项
	 * @param bId
	 * @return
	 */
	List<BcrmReceivablesDto> selectBillFeeById(@Param("bId") Long bId);

	/**
	 * 查询合同下的应收账单所对应的收费项目
	 * 
	 * @return
	 */
	List<BcrmReceivablesDto> selectReceivablesBillBySid(@Param("id") Long id,
			@Param("pageInfo") PageInfo<BcrmReceivablesDto> pageInfo);
	
	/**
	* @Title selectReceivablesBillCountBySid 
	* @Description 根据合同id查询收费项目数量 
	 */
	Long selectReceivablesBillCountBySid(@Param("id") Long id);

	/**
	 * Updates by collectionPlanId; the isCheckAll value is an Integer, not a boolean.
	 */
	void updateCheckStatus(@Param("collectionPlanId") Long collectionPlanId, @Param("isCheckAll") Integer isCheckAll);
	
	/**
	 * This method and selectReceivablesByCollectionPlanIds both bind their id list as ids, so only
	 * the SQL decides which column the ids match.
	 */
	List<BcrmReceivablesDto> selectByIds(@Param("ids") List<Long> ids);
	
	List<BcrmReceivablesDto> selectReceivablesByCollectionPlanIds(@Param("ids") List<Long> ids);
	
	/**
	 * @Title 根据ID查询记录
	 * @return List<BcrmReceivablesRecord>
	 */
	public List<BcrmReceivablesRecord> getReceivablesRecordByList(@Param("id") Long id,
			@Param("pageInfo") PageInfo<BcrmReceivablesRecord> pageInfo);
	
	void updateBalanceByCost(@Param("BcrmReceivablesDto")BcrmReceivablesDto receivablesDto);
	
	/**
	 * @Title 修改第三方粗纱单应收信息
	 * @param receivableCollection
	 * @return
	 */
	int updateReceivablesPaymentInfo(@Param("BcrmReceivablesCollection")BcrmReceivablesCollection receivableCollection);
	
	/**
	 * @Title 新增第三方粗纱单应收信息
	 * @param receivableCollection
	 * @return
	 */
	int insertReceivablesPaymentInfo(@Param("BcrmReceivablesCollection")BcrmReceivablesCollection receivableCollection);
	
	/**
	 * @Title 新增第三方粗纱单账单信息
	 * @param receivableCollection
	 * @return
	 */
	int insertReceivablesBillInfo(@Param("BcrmReceivablesBill")BcrmReceivablesBill receivableCollection);
	
	/**
	 * @Title 修改第三方粗纱单账单信息
	 * @param receivableCollection
	 * @return
	 */
	int updateReceivablesBillInfo(@Param("BcrmReceivablesBill")BcrmReceivablesBill receivableCollection);

	/**
	 * The Java argument centerId reaches the SQL under the name center.
	 */
	BcrmReceivablesDto selectReceiveByCenterId(@Param("center") Long centerId);

	/**
	 * Scoped only by enterpriseId; it takes no paging.
	 */
	List<BcrmReceivablesDto> selectReceivablesByNoSendCenter(@Param("enterpriseId") Long enterpriseId);

	// 根据合同Id获得优惠减免信息
	List<BcrmReceivablesReduce> selectReceivablesReduceByContractId(Long contractId);

	// 根据应收Id获得优惠减免信息
	List<BcrmReceivablesReduce> selectReceivablesReduceByReceivableId(@Param("id") Long id);

	// 根据合同Id删除优惠减免信息
	int delReduce(@Param("contractId") Long contractId);

	// 插入减免信息
	int insertReduce(@Param("BcrmReceivablesReduce") BcrmReceivablesReduce reduce);

	// 根据合同Id查询应收信息
	List<BcrmReceivablesDto> selectReceivablesByContractId(Long contractId);
	
	// 根据Id更新应收审核状态
	public void updateCheckStatusById(@Param("checkStatus") Integer checkStatus, @Param("id") Long id);

}
