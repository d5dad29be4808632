/*
 * Extends the ContractContractStateChange entity with two begin and end pairs of java.util.Date,
 * one pair for the track date and one for the creation date, each with a plain getter and setter.
 * Nothing here checks that a begin date comes before its end or that both dates of a pair are set,
 * and any of the four may stay null.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ContractContractStateChange;

import java.util.Date;

public class ContractContractStateChangeSearchDto extends ContractContractStateChange {
	private Date trackDate_begin;
	private Date trackDate_end;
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
