/*
 * Records one change of a delivery date. It holds which delivery the change belongs to, who
 * tracked it and when, a status byte, the previous and current delivery dates, the creator and an
 * attachment reference. The fields are plain values behind direct getters and setters with no
 * checks.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 交楼时间变更
 *
 */
public class ProjectDeliverDateChange extends AbstractEntity implements Serializable {
	
	/**
	 * This field backs two accessor pairs, getID/setID and getiD/setiD, so a value set through
	 * either pair is read back by both.
	 */
	private Long iD;
	private Long deliverID;
	private Long trackUserID;
	private String trackUserName;
	@JSONField(format="yyyy-MM-dd")
	private Date trackDate;
	/**
	 * The status is a nullable Byte, and this class gives its values no meaning.
	 */
	private Byte status;
	/**
	 * Together, the previous and current delivery dates show how the date moved. Nothing here
	 * checks their order.
	 */
	@JSONField(format="yyyy-MM-dd")
	private Date preDeliverDate;
	@JSONField(format="yyyy-MM-dd")
	private Date curDeliverDate;
	private Long createUserID;
	private String createUserName;
	/**
	 * Because of the year-month-day pattern, JSON output of the creation time drops the time of
	 * day.
	 */
	@JSONField(format="yyyy-MM-dd")
	private Date createDateTime;
	/**
	 * Attachment reference for the change, held as text.
	 */
	private String deliverDateChangeFile;
	
	public Long getID() {
		return iD;
	}
	public void setID(Long iD) {
		this.iD = iD;
	}
	public Long getDeliverID() {
		return deliverID;
	}
	public void setDeliverID(Long deliverID) {
		this.deliverID = deliverID;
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
	public Byte getStatus() {
		return status;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	public Date getPreDeliverDate() {
		return preDeliverDate;
	}
	public void setPreDeliverDate(Date preDeliverDate) {
		this.preDeliverDate = preDeliverDate;
	}
	public Date getCurDeliverDate() {
		return curDeliverDate;
	}
	public void setCurDeliverDate(Date curDeliverDate) {
		this.curDeliverDate = curDeliverDate;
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
	public Date getCreateDateTime() {
		return createDateTime;
	}
	public void setCreateDateTime(Date createDateTime) {
		this.createDateTime = createDateTime;
	}
	public Long getiD() {
		return iD;
	}
	public void setiD(Long iD) {
		this.iD = iD;
	}
	public String getDeliverDateChangeFile() {
		return deliverDateChangeFile;
	}
	public void setDeliverDateChangeFile(String deliverDateChangeFile) {
		this.deliverDateChangeFile = deliverDateChangeFile;
	}
	
}
