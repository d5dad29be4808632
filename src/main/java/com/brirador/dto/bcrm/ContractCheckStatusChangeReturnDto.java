/*
 * Extends the ContractCheckStatusChange entity with the approver's and the creator's display
 * names. Each is a plain field with a getter and setter, and the class adds no equality or string
 * methods.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ContractCheckStatusChange;

public class ContractCheckStatusChangeReturnDto extends ContractCheckStatusChange {
	/**
	 * 审批人姓名
	 */
	private String checkuserName;
	/**
	 * 创建人姓名
	 */
	private String createuserName;
	
	public String getCheckuserName() {
		return checkuserName;
	}
	public void setCheckuserName(String checkuserName) {
		this.checkuserName = checkuserName;
	}
	public String getCreateuserName() {
		return createuserName;
	}
	public void setCreateuserName(String createuserName) {
		this.createuserName = createuserName;
	}
	
}
