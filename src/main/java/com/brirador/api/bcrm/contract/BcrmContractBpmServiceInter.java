/*
 * Declares a paged contract BPM lookup; it returns nothing, so the results reach the caller only
 * through the passed PageInfo.
 */
package com.brirador.api.bcrm.contract;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.contract.BcrmContractBpm;

public interface BcrmContractBpmServiceInter {
	void getContractBpmByPage(BcrmContractBpm bcrmContractBpm, PageInfo<BcrmContractBpm> pageInfo);
}
