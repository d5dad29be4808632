/*
 * Extends a winning-bid record with display names for its tracking, signing and creating users,
 * each a plain nullable string with a direct getter and setter.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.CustomerChanceWinbid;

public class CustomerChanceWinbidReturnDto extends CustomerChanceWinbid {
	private String trackuserName;
	private String signuserName;
	private String createuserName;
	public String getTrackuserName() {
		return trackuserName;
	}
	public void setTrackuserName(String trackuserName) {
		this.trackuserName = trackuserName;
	}
	public String getSignuserName() {
		return signuserName;
	}
	public void setSignuserName(String signuserName) {
		this.signuserName = signuserName;
	}
	public String getCreateuserName() {
		return createuserName;
	}
	public void setCreateuserName(String createuserName) {
		this.createuserName = createuserName;
	}

	
}
