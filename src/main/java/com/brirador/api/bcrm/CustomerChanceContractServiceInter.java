/*
 * Declares reading, adding and updating the CustomerChanceContractDto of a customer chance, which
 * is looked up by chance id.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.CustomerChanceContractDto;

public interface CustomerChanceContractServiceInter {
	CustomerChanceContractDto getCustomerChanceContractByChanceID(Long id);
	
	void addCustomerChanceContract(CustomerChanceContractDto ret);

	void updateCustomerChanceContract(CustomerChanceContractDto ret);
}
