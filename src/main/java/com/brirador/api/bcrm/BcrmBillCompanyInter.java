/*
 * Declares a paged billing-company lookup filtered by an example entity and a query string.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmBillCompany;

public interface BcrmBillCompanyInter {
	public void getBillCompany(BcrmBillCompany bcrmBillCompany, PageInfo<BcrmBillCompany> pageInfo, String queryString);
	
	
}
