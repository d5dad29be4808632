/*
 * Extends the ContractCheckStatusChange entity with two begin and end pairs of java.util.Date, one
 * pair for the check date and one for the creation date, each with a plain getter and setter.
 * Nothing here checks that a begin date comes before its end or that both dates of a pair are set,
 * and any of the four may stay null.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ContractCheckStatusChange;

import java.util.Date;

public class ContractCheckStatusChangeSearchDto extends ContractCheckStatusChange {
	private Date checkDate_begin;
	private Date checkDate_end;
	private Date createDate_begin;
	private Date createDate_end;

	public Date getCheckDate_begin() {
		return checkDate_begin;
	}

	public void setCheckDate_begin(Date checkDate_begin) {
		this.checkDate_begin = checkDate_begin;
	}

	public Date getCheckDate_end() {
		return checkDate_end;
	}

	public void setCheckDate_end(Date checkDate_end) {
		this.checkDate_end = checkDate_end;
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
