/*
 * Extends a tender record with the display names of its tracking and creating users, exposed
 * through plain getters and setters.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.CustomerChanceTender;

public class CustomerChanceTenderReturnDto extends CustomerChanceTender {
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
