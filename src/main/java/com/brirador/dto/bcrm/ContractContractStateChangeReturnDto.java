/*
 * Extends the ContractContractStateChange entity with the tracking user's and the creator's
 * display names. Each is a plain field with a getter and setter, and the class adds no equality or
 * string methods.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ContractContractStateChange;

public class ContractContractStateChangeReturnDto extends ContractContractStateChange {
	/**
	 * 跟踪人姓名
	 */
	private String trackuserName;
	/**
	 * 创建人姓名
	 */
	private String createuserName;
	
	public String getTrackuserName() {
		return trackuserName;
	}
	public void setTrackuserName(String trackuserName) {
		this.trackuserName = trackuserName;
	}
	public String getCreateuserName() {
		return createuserName;
	}
	public void setCreateuserName(String createuserName) {
		this.createuserName = createuserName;
	}
	
}
