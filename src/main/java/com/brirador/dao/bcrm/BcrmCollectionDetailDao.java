/*
 * Declares the MyBatis mapper for voucher detail rows: bulk delete by cost id, single insert, and
 * lookup by cost id or by charge ids passed as one String.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmCollectionDetailDto;
import com.brirador.entity.bcrm.BcrmCollectionDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmCollectionDetailDao{
	
	int deleteByCostId(Long costId);

	int insert(BcrmCollectionDetail record);

	List<BcrmCollectionDetailDto> selectByCostIdOrChargeIds(@Param("costId") Long costId, @Param("chargeIds") String chargeIds);
	
}
