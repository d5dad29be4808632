/*
 * Billing type access. Deletes take a delDateTime and delUserId besides the id or ids, and lookups
 * by billingNum or payService return lists for a given enterpriseId. The paged query has a count
 * that takes the same billingType and queryDtos conditions, and updates go either by record or
 * through updateByNum.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmBillingType;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmBillingTypeDao {
	
	void insert(BcrmBillingType record);

	void deleteById(@Param("id") Long id, @Param("delDateTime") Date delDateTime, @Param("delUserId") Long delUserId);
	
	void deleteByIds(@Param("ids") List<Long> ids, @Param("delDateTime") Date delDateTime, @Param("delUserId") Long delUserId);

	/**
	 * The return type is a list, so one billingNum may match several rows within an enterprise.
	 */
	List<BcrmBillingType> selectByBillingNum(@Param("billingNum") String billingNum, @Param("enterpriseId") Long enterpriseId);
	
	List<BcrmBillingType> selectByPayService(@Param("payService")String payService, @Param("enterpriseId")Long enterpriseId);

	void update(BcrmBillingType record);

	void updateByNum(BcrmBillingType record);

	List<BcrmBillingType> selectByPage(@Param("billingType") BcrmBillingType billingType, 
			@Param("page") PageInfo<BcrmBillingType> page, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

	/**
	 * Uses the same billingType and queryDtos names as selectByPage but takes no page, so the
	 * total covers every match.
	 */
	Long selectByPageCount(@Param("billingType") BcrmBillingType billingType, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);
	
	BcrmBillingType selectById(@Param("id") Long id);
}
