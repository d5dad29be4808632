/*
 * Declares one cost-center query that returns nothing and fills the given
 * PageInfo<BcrmCostCenter>.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmCostCenter;
import com.brirador.pojo.common.RequestContent;

public interface BcrmCostCenterInter {
	void getCostCenter(RequestContent requestContent, PageInfo<BcrmCostCenter> pageInfo);
}
