/*
 * Adds begin and end bounds for the tracking, signing and creation dates to a winning-bid record
 * for use as search criteria.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.CustomerChanceWinbid;

import java.util.Date;

public class CustomerChanceWinbidSearchDto extends CustomerChanceWinbid {
	/**
	 * Each pair is independent and nullable; this class neither checks order nor fills in a
	 * missing end.
	 */
	private Date trackDate_begin;
	private Date trackDate_end;
	/**
	 * The signing date range is kept apart from tracking, so either can be set alone.
	 */
	private Date signDate_begin;
	private Date signDate_end;
	private Date createDate_begin;
	private Date createDate_end;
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
	public Date getSignDate_begin() {
		return signDate_begin;
	}
	public void setSignDate_begin(Date signDate_begin) {
		this.signDate_begin = signDate_begin;
	}
	public Date getSignDate_end() {
		return signDate_end;
	}
	public void setSignDate_end(Date signDate_end) {
		this.signDate_end = signDate_end;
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
	
}
