/*
 * Holds one log entry recording an operation of a given type on the item identified by OperateID,
 * with a summary, the operator and the time, as mutable state behind getters and setters that do
 * no checking. equals and hashCode read the same seven fields, so equal entries always hash alike,
 * and toString prints all seven.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 修改日志表
 */
public class ReservoirProjectLog extends AbstractEntity implements Serializable {

    /**
     * Fixes the serialization version so that serialized entries stay readable after compatible
     * changes to the class; it must be changed when a change makes old streams incompatible.
     */
    private static final long serialVersionUID = 1L;

    // ID
    private Long ID;

    // 操作类型  新增、修改、删除、暂停、延期、撤回
    private String OperateType;

    // 操作ID
    private Long OperateID;

    // 摘要
    private String Summary;

    // 操作人ID
    private Long OperatorUserID;

    // 操作人姓名
    private String OperatorUserName;

    // 操作时间
    private Date OperatorDateTime;
    
	public Long getID() {
		return ID;
	}
	/**
	 * Returns whatever string was set; the operation kinds listed in the field comment are not
	 * checked, so a match against it needs exactly the same text.
	 */
	public String getOperateType() {
		return OperateType;
	}
	public Long getOperateID() {
		return OperateID;
	}
	public String getSummary() {
		return Summary;
	}
	public Long getOperatorUserID() {
		return OperatorUserID;
	}
	public String getOperatorUserName() {
		return OperatorUserName;
	}
	public Date getOperatorDateTime() {
		return OperatorDateTime;
	}
	public void setID(Long iD) {
		ID = iD;
	}
	public void setOperateType(String operateType) {
		OperateType = operateType;
	}
	public void setOperateID(Long operateID) {
		OperateID = operateID;
	}
	public void setSummary(String summary) {
		Summary = summary;
	}
	public void setOperatorUserID(Long operatorUserID) {
		OperatorUserID = operatorUserID;
	}
	public void setOperatorUserName(String operatorUserName) {
		OperatorUserName = operatorUserName;
	}
	/**
	 * Keeps the caller's Date object itself, so later changes to it also change this entry's
	 * equality and hash code.
	 */
	public void setOperatorDateTime(Date operatorDateTime) {
		OperatorDateTime = operatorDateTime;
	}
	
	/**
	 * Equal only to a ReservoirProjectLog whose canEqual accepts this entry and whose seven fields
	 * all match, nulls matching nulls; the three Long ids are checked first, then the strings and
	 * the time, stopping at the first difference, and AbstractEntity state takes no part.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ReservoirProjectLog)) return false;
		ReservoirProjectLog other = (ReservoirProjectLog) o;
		if (!other.canEqual((Object) this)) return false;
		Object this$ID = this.getID();
		Object other$ID = other.getID();
		if (this$ID == null ? other$ID != null : !this$ID.equals(other$ID)) return false;
		Object this$OperateID = this.getOperateID();
		Object other$OperateID = other.getOperateID();
		if (this$OperateID == null ? other$OperateID != null : !this$OperateID.equals(other$OperateID)) return false;
		Object this$OperatorUserID = this.getOperatorUserID();
		Object other$OperatorUserID = other.getOperatorUserID();
		if (this$OperatorUserID == null ? other$OperatorUserID != null : !this$OperatorUserID.equals(other$OperatorUserID))
			return false;
		Object this$OperateType = this.getOperateType();
		Object other$OperateType = other.getOperateType();
		if (this$OperateType == null ? other$OperateType != null : !this$OperateType.equals(other$OperateType))
			return false;
		Object this$Summary = this.getSummary();
		Object other$Summary = other.getSummary();
		if (this$Summary == null ? other$Summary != null : !this$Summary.equals(other$Summary)) return false;
		Object this$OperatorUserName = this.getOperatorUserName();
		Object other$OperatorUserName = other.getOperatorUserName();
		if (this$OperatorUserName == null ? other$OperatorUserName != null : !this$OperatorUserName.equals(other$OperatorUserName))
			return false;
		Object this$OperatorDateTime = this.getOperatorDateTime();
		Object other$OperatorDateTime = other.getOperatorDateTime();
		// Date.equals compares milliseconds, so two entries logged within the same second but at
		// different milliseconds are unequal.
		if (this$OperatorDateTime == null ? other$OperatorDateTime != null : !this$OperatorDateTime.equals(other$OperatorDateTime))
			return false;
		return true;
	}
	/**
	 * Accepts any ReservoirProjectLog, subclasses included; a subclass that adds fields to equals
	 * should override it to keep equality symmetric.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof ReservoirProjectLog;
	}
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $ID = this.getID();
		// Worked example with ID 1 and every other field null: 1*59+1 = 60, then 60*59+43 = 3583,
		// then 3583*59+43 = 211440, continuing through the remaining fields with int overflow
		// wrapping.
		result = result * PRIME + ($ID == null ? 43 : $ID.hashCode());
		Object $OperateID = this.getOperateID();
		result = result * PRIME + ($OperateID == null ? 43 : $OperateID.hashCode());
		Object $OperatorUserID = this.getOperatorUserID();
		result = result * PRIME + ($OperatorUserID == null ? 43 : $OperatorUserID.hashCode());
		Object $OperateType = this.getOperateType();
		result = result * PRIME + ($OperateType == null ? 43 : $OperateType.hashCode());
		Object $Summary = this.getSummary();
		result = result * PRIME + ($Summary == null ? 43 : $Summary.hashCode());
		Object $OperatorUserName = this.getOperatorUserName();
		result = result * PRIME + ($OperatorUserName == null ? 43 : $OperatorUserName.hashCode());
		Object $OperatorDateTime = this.getOperatorDateTime();
		result = result * PRIME + ($OperatorDateTime == null ? 43 : $OperatorDateTime.hashCode());
		return result;
	}
	@Override
	public String toString() {
		// Prints the seven fields in declaration order, nulls as the text null and the time
		// through Date.toString.
		return "ReservoirProjectLog(ID=" + this.getID() + ", OperateType=" + this.getOperateType() + ", OperateID=" + this.getOperateID() + ", Summary=" + this.getSummary() + ", OperatorUserID=" + this.getOperatorUserID() + ", OperatorUserName=" + this.getOperatorUserName() + ", OperatorDateTime=" + this.getOperatorDateTime() + ")";
	}
}
