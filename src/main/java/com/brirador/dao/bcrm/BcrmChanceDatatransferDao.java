/*
 * Keeps BcrmChanceDatatransfer records, which are read by id or by a chance id and changed through
 * two forms of update by id.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BcrmChanceDatatransfer;

public interface BcrmChanceDatatransferDao {
	
	int insertSelective(BcrmChanceDatatransfer chanceDatatransfer);
	
	BcrmChanceDatatransfer selectById(Long id);
	
	BcrmChanceDatatransfer selectByChanceId(Long chanceId);
	
	void updateById(BcrmChanceDatatransfer chanceDatatransfer);

	void updateByIdIsNull(BcrmChanceDatatransfer chanceDatatransfer);
}
