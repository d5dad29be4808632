/*
 * Turns a tender record into search criteria by adding begin and end bounds for three dates:
 * tracking, tender and creation.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.CustomerChanceTender;

import java.util.Date;

public class CustomerChanceTenderSearchDto extends CustomerChanceTender {
	/**
	 * Bounds are stored as given, each nullable and independent; no check ties a begin to its end.
	 */
	private Date trackDate_begin;
	private Date trackDate_end;
	/**
	 * The tender date range is kept apart from the tracking range, so either can be set alone.
	 */
	private Date tenderDate_begin;
	private Date tenderDate_end;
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
	public Date getTenderDate_begin() {
		return tenderDate_begin;
	}
	public void setTenderDate_begin(Date tenderDate_begin) {
		this.tenderDate_begin = tenderDate_begin;
	}
	public Date getTenderDate_end() {
		return tenderDate_end;
	}
	public void setTenderDate_end(Date tenderDate_end) {
		this.tenderDate_end = tenderDate_end;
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
