/*
 * Adds a chance name, a tracking user name, a file name, a link string and a timestamp to a track
 * record for display.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.CustomerChanceTrack;

import java.util.Date;

public class CustomerChanceTrackReturnDto extends CustomerChanceTrack {
	private String chanceName;
	private String trackUserName;
	private String fileName;
	private String uRL;
	private Date dateTime;
	public String getChanceName() {
		return chanceName;
	}
	public void setChanceName(String chanceName) {
		this.chanceName = chanceName;
	}
	/**
	 * Overrides the parent accessor to read the field declared here, so the parent's own version
	 * is not used for this value.
	 */
	@Override
	public String getTrackUserName() {
		return trackUserName;
	}
	@Override
	public void setTrackUserName(String trackUserName) {
		this.trackUserName = trackUserName;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getuRL() {
		return uRL;
	}
	public void setuRL(String uRL) {
		this.uRL = uRL;
	}
	public Date getDateTime() {
		return dateTime;
	}
	public void setDateTime(Date dateTime) {
		this.dateTime = dateTime;
	}


	
	
}
