/*
 * Declares refund lookup and delete by contract id, and adding a refund together with a
 * BcrmContractChangeDto, with the outcome returned as a Message.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmContractChangeDto;
import com.brirador.entity.bcrm.BcrmContractRefund;
import com.brirador.pojo.common.Message;

public interface BcrmContractRefundServiceInter {

	BcrmContractRefund getRefundByContractId(Long contractId);

	Message addContractRefund(BcrmContractRefund bcrmContractRefund, BcrmContractChangeDto bcrmContractChangeDto);

	void delContractRefundByContractId(Long contractId);

}
