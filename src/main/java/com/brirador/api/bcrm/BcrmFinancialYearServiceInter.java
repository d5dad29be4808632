/*
 * Declares financial-year maintenance: paged listing into the given PageInfo, read by Long id, add
 * returning a BcrmFinancialYear, modify, delete by a String id, and a no-argument
 * getFinancialYear.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmFinancialYear;

public interface BcrmFinancialYearServiceInter {

	void selectFinancialYearPage(BcrmFinancialYear financialYear, PageInfo<BcrmFinancialYear> cdpi);
	
	BcrmFinancialYear getFinancialYearById(Long id);
	
	BcrmFinancialYear addFinancialYear(BcrmFinancialYear financialYear);
	
	void modifyFinancialYear(BcrmFinancialYear financialYear);
	
	void delFinancialYear(String id);
	
	BcrmFinancialYear getFinancialYear();
	
}
