package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmCollectionDetailDto;
import com.brirador.dto.bcrm.BcrmCollectionDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmCollectionRecord;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;

import java.util.List;

/**
 * Service contract for prepayments and collections (refund slips included); list queries can be
 * limited by collection plan, state or configured columns.
 */
public interface BcrmCollectionInter {
    /**
     * 预付款和回款新增修改
     * @param contractCollectionPlan
     * @param rcontent
     * @return
     */
   public Message addOrEditCollection(BcrmCollectionDto contractCollectionPlan, RequestContent rcontent);
   
   /**
    * 批量预付款和回款新增
    * @param bcrmPaymentDto
    * @return
    */
   public Message addCollectionBatch(BcrmCollectionDto bcrmPaymentDto);
   
   /**
    * 预付款和回款删除
    * @param ids
    * @return
    */
   public Message deleteSalesCollection(List<Long> ids);
   
   /**
    * 根据回款计划查询账单
    * @param id
    * @return 
    */
   public PageInfo<BcrmCollectionDto> getPaymentByCollectionPlanId(Long id, PageInfo<BcrmCollectionDto> pageInfo, Integer state);
   
   /**
    * 查询预付款和回款
    * @param contractCollectionPlan
    * @return
    */
   public PageInfo<BcrmCollectionDto> getCollectionByPage(BcrmCollectionDto contractCollectionPlan, 
		   PageInfo<BcrmCollectionDto> pageInfo, List<SysAutoColColumnDto> columnList);

   
   /**
    * 根据预付款和回款Id查询全部费用信息
    * @param paidId
    * @return
    */
   public List<BcrmCollectionDetailDto> getCollectionDetailByCostId(Long paidId);

   /***
	 * @Title: handleCheckCollectionAll
	 * @Description: 多条记款审批（主要用于退款单）
	 * @param billing
	 * @return
	 */
   public Message handleCheckCollectionAll(BcrmCollectionDto billing);  
   
	/***
	 * @Title: getCollectionRecordCount
	 * @Description: 获取回款计划实际总条数
	 * @param collectionId
	 * @return
	 */
 public Long getCollectionRecordCount(Long collectionId);
 
 /***
  * @Title: getCollectionRecordByPage
  * @Description: 获取合同实际回款计划列表信息
  * @return
  */
 public List<BcrmCollectionRecord> getCollectionRecordByPage(Long collectionId, PageInfo<BcrmCollectionRecord> pageInfo);
   
 /**
  * 更新回款Deduction（抵扣的费用,根据保证金信息反填）
	 * @param paymentCost
	 * @return
	 */
	public Message updateDeduction(BcrmCollectionDto paymentCost);
	
	
  /**
   * 删除退款根据v10回款Ids
   * @param ids
   * @return
   */
  public Message delPaymentCostByV10PaidIds(List<Long> ids);
}
