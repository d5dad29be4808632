/*
 * Holds one record of a warn type change: who tracked it and when, the type before and after, and
 * who created the record, with only getters and setters and no checks.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 线索预警修改
 */
public class ChanceWarnTypeChange extends AbstractEntity implements Serializable{

	/**
	 * Accessed as getID and setID even though the field is spelled iD.
	 */
	private Long iD;
	/**
	 *  线索ID
	 */
	private Long chanceID;
	/**
	 *  跟进人ID
	 */
	private Long trackUserID;
	/**
	 *  跟进人姓名
	 */
	private String trackUserName;
	/**
	 * 跟进时间(修改时间)
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date trackDate;
	/**
	 * preWarnType holds the value before the change and curWarnType the value after; both are free
	 * strings, so nothing here checks that they differ or belong to a known set.
	 */
	private String preWarnType;
	private String curWarnType;
	
	/**
	 *  创建人员工ID
	 */
	private Long createUserID;
	/**
	 *  创建人员工姓名
	 */
	private String createUserName;
	/**
	 *  创建时间
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date createDate;
	public Long getID() {
		return iD;
	}
	public void setID(Long iD) {
		this.iD = iD;
	}
	public Long getChanceID() {
		return chanceID;
	}
	public void setChanceID(Long chanceID) {
		this.chanceID = chanceID;
	}
	public Long getTrackUserID() {
		return trackUserID;
	}
	public void setTrackUserID(Long trackUserID) {
		this.trackUserID = trackUserID;
	}
	public String getTrackUserName() {
		return trackUserName;
	}
	public void setTrackUserName(String trackUserName) {
		this.trackUserName = trackUserName;
	}
	public Date getTrackDate() {
		return trackDate;
	}
	public void setTrackDate(Date trackDate) {
		this.trackDate = trackDate;
	}
	public String getPreWarnType() {
		return preWarnType;
	}
	public void setPreWarnType(String preWarnType) {
		this.preWarnType = preWarnType;
	}
	public String getCurWarnType() {
		return curWarnType;
	}
	public void setCurWarnType(String curWarnType) {
		this.curWarnType = curWarnType;
	}
	public Long getCreateUserID() {
		return createUserID;
	}
	public void setCreateUserID(Long createUserID) {
		this.createUserID = createUserID;
	}
	public String getCreateUserName() {
		return createUserName;
	}
	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}
	/**
	 * Like trackDate, createDate is written by fastjson as yyyy-MM-dd, so the time of day is not
	 * kept in JSON.
	 */
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	
}
