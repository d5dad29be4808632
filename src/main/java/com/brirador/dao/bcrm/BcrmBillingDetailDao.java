/*
 * Reads and writes billing detail rows that belong to a bill: rows are inserted singly or as a
 * batch, all details of a bill are removed by bill id, and a lookup takes a bill id or charge ids.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmBillingDetailDto;
import com.brirador.entity.bcrm.BcrmBillingDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmBillingDetailDao {
	
	int deleteByBillId(Long billId);
	
	int insert(BcrmBillingDetail record);

	/**
	 * Accepts the whole list, so many detail rows go in with one call.
	 */
	int insertList(@Param("record")List<BcrmBillingDetail> details);

	BcrmBillingDetail selectByPrimaryKey(Long id);

	List<BcrmBillingDetailDto> selectByBillIdOrChargeIds(@Param("billId") Long billId, @Param("chargeIds") String chargeIds);


}
