/*
 * Extends MergeInfo with three extra String fields for the signer, business type and operator
 * names, carried next to the inherited data through hand-written getters and setters.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.MergeInfo;

public class MergeInfoDto extends MergeInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * These fields have no defaults, so each name stays null until its setter is called.
	 */
	private String signUserName;  //签约人

	private String businessTypeName;  //操作类型企业名称

	private String operatorUserName ;  //操作人用户名称


	public String getSignUserName() {
		return signUserName;
	}

	public void setSignUserName(String signUserName) {
		this.signUserName = signUserName;
	}

	public String getBusinessTypeName() {
		return businessTypeName;
	}

	public void setBusinessTypeName(String businessTypeName) {
		this.businessTypeName = businessTypeName;
	}

	public String getOperatorUserName() {
		return operatorUserName;
	}

	public void setOperatorUserName(String operatorUserName) {
		this.operatorUserName = operatorUserName;
	}
}
