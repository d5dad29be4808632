/*
 * Extends the ContractChangeManager entity with four display names, one for each of the tracking
 * user, the old managing user, the new managing user and the creator. Each name is held in its own
 * field with a plain getter and setter. It defines no equals, hashCode or toString of its own, so
 * it gets whatever the parent provides.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ContractChangeManager;

public class ContractChangeManagerReturnDto extends ContractChangeManager {
	/**
	 * 跟踪人姓名
	 */
	private String trackuserName;
	/**
	 * 原管户人姓名
	 */
	private String oldmanageruserName;
	/**
	 * 新管户人姓名
	 */
	private String newmanageruserName;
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
	public String getOldmanageruserName() {
		return oldmanageruserName;
	}
	public void setOldmanageruserName(String oldmanageruserName) {
		this.oldmanageruserName = oldmanageruserName;
	}
	public String getNewmanageruserName() {
		return newmanageruserName;
	}
	public void setNewmanageruserName(String newmanageruserName) {
		this.newmanageruserName = newmanageruserName;
	}
	public String getCreateuserName() {
		return createuserName;
	}
	public void setCreateuserName(String createuserName) {
		this.createuserName = createuserName;
	}
	
	
}
