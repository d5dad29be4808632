/*
 * Serializable record of one version move, from preVersion to nowVersion, for the entry named by
 * autoColKey, together with who handled it, when, and a remark. Besides getters and setters it
 * hand-writes toString, equals, canEqual and hashCode. equals and hashCode first defer to
 * AbstractEntity and then cover all eight fields, so two logs are equal only when the superclass
 * agrees and every field matches.
 */
package com.brirador.entity;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

public class SysAutoColLog extends AbstractEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String autoColKey;
	private Integer preVersion;
	private Integer nowVersion;
	private String handleUserId;
	private String handleUserName;
	private Date handleDate;
	private String remark;

	public Long getId() {
		return id;
	}

	public String getAutoColKey() {
		return autoColKey;
	}

	public Integer getPreVersion() {
		return preVersion;
	}

	public Integer getNowVersion() {
		return nowVersion;
	}

	public String getHandleUserId() {
		return handleUserId;
	}

	public String getHandleUserName() {
		return handleUserName;
	}

	public Date getHandleDate() {
		return handleDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setAutoColKey(String autoColKey) {
		this.autoColKey = autoColKey;
	}

	public void setPreVersion(Integer preVersion) {
		this.preVersion = preVersion;
	}

	public void setNowVersion(Integer nowVersion) {
		this.nowVersion = nowVersion;
	}

	public void setHandleUserId(String handleUserId) {
		this.handleUserId = handleUserId;
	}

	public void setHandleUserName(String handleUserName) {
		this.handleUserName = handleUserName;
	}

	public void setHandleDate(Date handleDate) {
		this.handleDate = handleDate;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Prints the fields through their getters, e.g. SysAutoColLog(id=7, autoColKey=k,
	 * preVersion=1, nowVersion=2, ..., remark=null). Unlike equals, it leaves out superclass
	 * state.
	 */
	public String toString() {
		return "SysAutoColLog(id=" + getId() + ", autoColKey=" + getAutoColKey() + ", preVersion=" + getPreVersion()
				+ ", nowVersion=" + getNowVersion() + ", handleUserId=" + getHandleUserId() + ", handleUserName="
				+ getHandleUserName() + ", handleDate=" + getHandleDate() + ", remark=" + getRemark() + ")";
	}

	public boolean equals(Object o) {
		// The same reference short-circuits to true before any getter runs.
		if (o == this)
			return true;
		if (!(o instanceof SysAutoColLog))
			return false;
		SysAutoColLog other = (SysAutoColLog) o;
		// Asking the other object's canEqual lets a subclass that overrides it refuse equality
		// with a plain SysAutoColLog, which keeps equals symmetric.
		if (!other.canEqual(this))
			return false;
		// Superclass state must match first, so two logs with identical fields can still differ
		// through AbstractEntity.
		if (!super.equals(o))
			return false;
		Object this$id = getId();
		Object other$id = other.getId();
		// Each field is compared null-safely: two nulls match, one null does not, and otherwise
		// equals decides. handleDate uses Date.equals, which compares milliseconds.
		if ((this$id == null) ? (other$id != null) : !this$id.equals(other$id))
			return false;
		Object this$preVersion = getPreVersion();
		Object other$preVersion = other.getPreVersion();
		if ((this$preVersion == null) ? (other$preVersion != null) : !this$preVersion.equals(other$preVersion))
			return false;
		Object this$nowVersion = getNowVersion();
		Object other$nowVersion = other.getNowVersion();
		if ((this$nowVersion == null) ? (other$nowVersion != null) : !this$nowVersion.equals(other$nowVersion))
			return false;
		Object this$autoColKey = getAutoColKey();
		Object other$autoColKey = other.getAutoColKey();
		if ((this$autoColKey == null) ? (other$autoColKey != null) : !this$autoColKey.equals(other$autoColKey))
			return false;
		Object this$handleUserId = getHandleUserId();
		Object other$handleUserId = other.getHandleUserId();
		if ((this$handleUserId == null) ? (other$handleUserId != null) : !this$handleUserId.equals(other$handleUserId))
			return false;
		Object this$handleUserName = getHandleUserName();
		Object other$handleUserName = other.getHandleUserName();
		if ((this$handleUserName == null) ? (other$handleUserName != null)
				: !this$handleUserName.equals(other$handleUserName))
			return false;
		Object this$handleDate = getHandleDate();
		Object other$handleDate = other.getHandleDate();
		if ((this$handleDate == null) ? (other$handleDate != null) : !this$handleDate.equals(other$handleDate))
			return false;
		Object this$remark = getRemark();
		Object other$remark = other.getRemark();
		return !((this$remark == null) ? (other$remark != null) : !this$remark.equals(other$remark));
	}

	/**
	 * A subclass that adds fields should override this to test its own type, or equality becomes
	 * asymmetric.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof SysAutoColLog;
	}

	/**
	 * Starts from super.hashCode and folds in each field in the same order that equals checks
	 * them, so objects equal under equals get equal hashes. The int arithmetic wraps silently on
	 * overflow.
	 */
	public int hashCode() {
		int PRIME = 59;
		int result = super.hashCode();
		Object $id = getId();
		// Worked example: if super.hashCode() is 1 and id is 5L, this step gives 1*59 + 5 = 64. A
		// null id instead adds 43, giving 102.
		result = result * 59 + (($id == null) ? 43 : $id.hashCode());
		Object $preVersion = getPreVersion();
		result = result * 59 + (($preVersion == null) ? 43 : $preVersion.hashCode());
		Object $nowVersion = getNowVersion();
		result = result * 59 + (($nowVersion == null) ? 43 : $nowVersion.hashCode());
		Object $autoColKey = getAutoColKey();
		result = result * 59 + (($autoColKey == null) ? 43 : $autoColKey.hashCode());
		Object $handleUserId = getHandleUserId();
		result = result * 59 + (($handleUserId == null) ? 43 : $handleUserId.hashCode());
		Object $handleUserName = getHandleUserName();
		result = result * 59 + (($handleUserName == null) ? 43 : $handleUserName.hashCode());
		Object $handleDate = getHandleDate();
		result = result * 59 + (($handleDate == null) ? 43 : $handleDate.hashCode());
		Object $remark = getRemark();
		result = result * 59 + (($remark == null) ? 43 : $remark.hashCode());
		return result;
	}
}
