/*
 * Lists the subcontract records attached to a single contract, keyed by contract id.
 */
package com.brirador.api.bcrm.contract;

import com.brirador.entity.bcrm.contract.SubcontractInfo;

import java.util.List;

public interface SubContractInfoServiceInter {
	List<SubcontractInfo> selectByContractId(Long contractId);
}
