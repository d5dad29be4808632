/*
 * Adds the display names of the tracking and creating users to a chance-end record, through plain
 * accessors with no derivation or checks.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.CustomerChanceEnd;

public class CustomerChanceEndReturnDto extends CustomerChanceEnd {
	private String trackuserName;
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
