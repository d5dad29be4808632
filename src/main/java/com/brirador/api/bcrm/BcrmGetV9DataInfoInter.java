/*
 * Declares argument-free import calls for house, customer, pay-service, legal, department-mapping
 * and InterMapping data, each returning a Message.
 */
package com.brirador.api.bcrm;

import com.brirador.pojo.common.Message;

public interface BcrmGetV9DataInfoInter {

	public Message addHouseInfoByV9();

	public Message addCustomerInfoByV9();

	public Message addPayServiceInfoByV9();

	public Message addLegalInfoByV9();

	public Message addDeptMappingInfoByV9();
	
	public Message addInterMappingInfoByV9();

}
