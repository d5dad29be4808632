/*
 * Billing record access. Entities are written through selective and full updates, and reads return
 * BcrmBillingDto through a paged query whose count takes the same params and queryDtos column
 * conditions. All three delete methods take a userId and userName along with their ids, and two of
 * them also take a dateTime.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmBillingDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmBilling;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmBillingDao {
	
	BcrmBilling selectByPrimaryKey(Long id);
	
	
	int insertSelective(BcrmBilling record);

    int updateByPrimaryKeySelective(BcrmBilling record);
    
    int update(BcrmBilling record);

	List<BcrmBillingDto> selectBillingByPage(@Param("params") BcrmBillingDto bcrmBillingDto,
			@Param("pageInfo") PageInfo<BcrmBillingDto> pageInfo, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

	/**
	 * Takes the same params and queryDtos as selectBillingByPage but no pageInfo, so it counts
	 * every matching bill and the two results can be paired.
	 */
	Long selectBillingCount(@Param("params") BcrmBillingDto bcrmBillingDto, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

	/**
	 * Adds a checkStatus argument next to the collection plan id, so the same plan can be queried
	 * for different check states.
	 */
	List<BcrmBillingDto> selectBillingByCollectionPlanId(@Param("collectionPlanId") Long collectionPlanId,
			@Param("checkStatus")Integer checkStatus);


	List<BcrmBillingDto> selectBillingByContractId(@Param("contractIds") List<Long> contractIds);


	void checkBillingAll(BcrmBilling record);


	int deleteSalesBilling(@Param("ids") List<Long> ids,@Param("userId")Long userId, @Param("userName")String userName);

	void updateNoteCount(@Param("billId")Long billId);

	int updateBillFeeByPrimaryKey(BcrmBilling bcrmBilling);

	List<BcrmBillingDto> selectByPreBillID(@Param("preBillId")Long preBillId);


	int updateBillPaidBalanceById(BcrmBilling record);


	List<BcrmBilling> selectByIds(@Param("ids")List<Long> ids);


	List<String> selectBillTypeWithBillNos(@Param("billNos")List<String> billNos);


	int deleteSalesPaymentBillV10(@Param("ids") List<Long> ids, @Param("userId")Long userId, @Param("userName")String userName, @Param("dateTime")Date dateTime);


	/**
	 * The lookup needs both an id and a planId, and expects at most one result.
	 */
	BcrmBillingDto selectByV10BillId(@Param("id") Long id, @Param("planId") Long planId);

	//根据收款计划ID批量删除
	int deleteBillByCollectionPlan(@Param("collectionPlanIds")List<Long> collectionPlanIds,@Param("userId")Long userId,
								   @Param("userName")String userName,@Param("dateTime")Date dateTime);

}
