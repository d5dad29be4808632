/*
 * BcrmChargeCalcError records are written one at a time through instertRecord, listed by user id
 * and deleted by user id.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BcrmChargeCalcError;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmChargeCalcErrorDao {
	
	int deleteByUserID(Long userID);
	
	List<BcrmChargeCalcError> selectByUserId(Long userId);

	void instertRecord(@Param("lr") BcrmChargeCalcError calcError);
	
}
