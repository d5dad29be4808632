/*
 * Links a customer to company ids, clears those links, and lists company names.
 */
package com.brirador.api.bcrm;

import java.util.List;

public interface BcrmCustomerCompanyInter {

	void addCompanyIds(Long id, List<Long> companyIds);

	void delByCustomerId(Long id);

	List<String> getCompanyNamesByCustomerId(Long customerId);

}
