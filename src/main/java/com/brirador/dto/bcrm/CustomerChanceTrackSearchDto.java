/*
 * Adds begin and end bounds for the tracking and creation dates, plus a track type string, to a
 * track record used as search criteria.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.CustomerChanceTrack;

import java.util.Date;

public class CustomerChanceTrackSearchDto extends CustomerChanceTrack {
	/**
	 * Each bound is a nullable Date stored as given; no order between begin and end is enforced.
	 */
	private Date trackDate_begin;
	private Date trackDate_end;
	private Date createDate_begin;
	private Date createDate_end;
	/**
	 * A free string; this class defines no set of allowed values.
	 */
	private String trackType;
	public Date getTrackDate_begin() {
		return trackDate_begin;
	}
	public void setTrackDate_begin(Date trackDate_begin) {
		this.trackDate_begin = trackDate_begin;
	}
	public Date getTrackDate_end() {
		return trackDate_end;
	}
	public void setTrackDate_end(Date trackDate_end) {
		this.trackDate_end = trackDate_end;
	}
	public Date getCreateDate_begin() {
		return createDate_begin;
	}
	public void setCreateDate_begin(Date createDate_begin) {
		this.createDate_begin = createDate_begin;
	}
	public Date getCreateDate_end() {
		return createDate_end;
	}
	public void setCreateDate_end(Date createDate_end) {
		this.createDate_end = createDate_end;
	}
	public String getTrackType() {
		return trackType;
	}
	public void setTrackType(String trackType) {
		this.trackType = trackType;
	}
	
	
}
