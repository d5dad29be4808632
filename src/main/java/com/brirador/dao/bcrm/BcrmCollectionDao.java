/*
 * Declares the MyBatis mapper for payment vouchers: lookups, a paged ledger query with its count,
 * inserts, updates, write-off records, and deletes by id lists that carry the acting user.
 * Statements reach each argument by its @Param name, and a lone unannotated object exposes its
 * properties directly.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmCollectionDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmBillingDetail;
import com.brirador.entity.bcrm.BcrmCollection;
import com.brirador.entity.bcrm.BcrmCollectionRecord;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmCollectionDao{
	
	/**
	 * This returns a single object, so MyBatis gives null when no row matches and throws if more
	 * than one row comes back.
	 */
	BcrmCollection selectByPrimaryKey(Long id);

	/**
	 * 录入缴费凭证-核销
	 *
	 * @param lr
	 */
	void instertRecord(@Param("lr") BcrmCollectionRecord lr);

	/**
	 * 销售台账 收款核销
	 *
	 * @param seachModel
	 */
	void checkCollectionAll(BcrmCollectionDto seachModel);

	/**
	 * The int is the row count the driver reports for the update, whereas the void update variants
	 * here give the caller no count.
	 */
	int updateByPrimaryKeySelective(BcrmCollection record);

	void updateV10PaidId(BcrmCollection record);

	int update(BcrmCollection record);

	/**
	 * 修改收款状态
	 * @param info
	 * @return
	 */
	int updatePaymentCheckStatus(BcrmCollection info);

	int insertSelective(BcrmCollection record);

	int insertCostAndBill(BcrmBillingDetail bcrmBillingDetail);

	/**
	 * 按合同ID-获取缴费凭证基本信息
	 * @param contractIds
	 * @return
	 */
	List<BcrmCollectionDto> selectByContractIds(@Param("contractIds") List<Long> contractIds);

	/**
	 * 按ID获取缴费凭证基本信息
	 *
	 * @param ids
	 * @return
	 */
	List<BcrmCollectionDto> selectByIds(@Param("ids") List<Long> ids);

	/**
	 * 删除缴费凭证及关联收费项目
	 * @param ids
	 * @param userId
	 * @param userName
	 * @return
	 */
	int deleteSalesCollection(@Param("ids") List<Long> ids, @Param("userId") Long userId,
							  @Param("userName") String userName) ;

	List<BcrmCollectionDto> getPaymentListBySid(@Param("sId") Long sId, @Param("pageInfo") PageInfo<BcrmCollectionDto> pageInfo, @Param("isCheck") Integer isCheck);

	/**
	 * This takes the same sId and isCheck filters as getPaymentListBySid, without the page. The
	 * primitive int return makes MyBatis throw if the statement yields null.
	 */
	int getPaymentListCountBySid(@Param("sId") Long sId, @Param("isCheck") Integer isCheck);

	List<BcrmCollectionDto> querySalesCollectionList(@Param("params") BcrmCollectionDto params,
													 @Param("pageInfo") PageInfo<BcrmCollectionDto> pageInfo,
													 @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

	/**
	 * 销售台账 总数
	 *
	 * @param params
	 * @return
	 */
	int querySalesCollectionCount(@Param("params") BcrmCollectionDto params,
								  @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

	/**
	 * 根据collection id 获取插入log表
	 * @param id
	 * @param page
	 */
	List<BcrmCollectionRecord> getCollectionRecordByList(@Param("id") Long id, @Param("page") PageInfo<BcrmCollectionRecord> page);

	/**
	 * 更新押金抵扣
	 * @param temp
	 */
	void updateDeduction(@Param("temp") BcrmCollection temp);

	/**
	 * The argument id is bound under the name collectionPlanId. The Long result is boxed, so check
	 * it for null before unboxing.
	 */
	Long selectCountByCollectionPlanId(@Param("collectionPlanId")Long id);

	/**
	 * 按智慧平台收款ID获取缴费凭证Dto
	 * @param v10PaidId
	 * @return
	 */
	BcrmCollectionDto selectByV10PaidId(Long v10PaidId);
	
	BcrmCollectionDto selectById(Long id);

	/**
	 * 删除智慧平台收款凭证及关联收费项目
	 *
	 * @param ids
	 * @param userId
	 * @param userName
	 * @return
	 */
	int deleteSalesPaymentCostV10(@Param("ids") List<Long> ids, @Param("userId") Long userId,
								  @Param("userName") String userName, @Param("dateTime") Date dateTime);
}
