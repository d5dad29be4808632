/*
 * Extends the ContractFormConf entity with a preview URL, an integer version, a last-change
 * timestamp and a string of form IDs. equals, canEqual and hashCode use only these four added
 * fields, and toString prints only them. The timestamp carries a fastjson format, so fastjson
 * writes it to JSON and reads it back as text in year-month-day hour:minute:second form.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.entity.bcrm.ContractFormConf;

import java.util.Date;

public class ContractFormConfDto extends ContractFormConf {

	private static final long serialVersionUID = 1L;
	/**
	 * 在线预览网址
	 */
	private String preViewUrl;
	/**
	 * 控制版本，每修改一下版本＋1 
	 */
	private Integer funVersion;
	/**
	 * 控制时间，每修改一下更改时间
	 */
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private Date funUpdateDateTime;
	
	/**
	 * 表单ID集合
	 */
	private String formIds;

	public String getPreViewUrl() {
		return preViewUrl;
	}

	public Integer getFunVersion() {
		return funVersion;
	}



	public Date getFunUpdateDateTime() {
		return funUpdateDateTime;
	}

	public String getFormIds() {
		return formIds;
	}

	public void setPreViewUrl(String preViewUrl) {
		this.preViewUrl = preViewUrl;
	}


	public void setFunVersion(Integer funVersion) {
		this.funVersion = funVersion;
	}


	public void setFunUpdateDateTime(Date funUpdateDateTime) {
		this.funUpdateDateTime = funUpdateDateTime;
	}

	public void setFormIds(String formIds) {
		this.formIds = formIds;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof ContractFormConfDto))
			return false;
		ContractFormConfDto other = (ContractFormConfDto) o;
		if (!other.canEqual(this))
			return false;
		// Fields are compared in the order funVersion, preViewUrl, funUpdateDateTime, formIds, and
		// the first mismatch ends the check. Two nulls count as a match, and the timestamp check
		// uses Date.equals, which compares millisecond values.
		Object this$funVersion = getFunVersion(), other$funVersion = other.getFunVersion();
		if (this$funVersion == null ? other$funVersion != null : !this$funVersion.equals(other$funVersion))
			return false;
		Object this$preViewUrl = getPreViewUrl(), other$preViewUrl = other.getPreViewUrl();
		if (this$preViewUrl == null ? other$preViewUrl != null : !this$preViewUrl.equals(other$preViewUrl))
			return false;
		Object this$funUpdateDateTime = getFunUpdateDateTime(), other$funUpdateDateTime = other.getFunUpdateDateTime();
		if (this$funUpdateDateTime == null ? other$funUpdateDateTime != null
				: !this$funUpdateDateTime.equals(other$funUpdateDateTime))
			return false;
		Object this$formIds = getFormIds(), other$formIds = other.getFormIds();
		if (this$formIds == null ? other$formIds != null : !this$formIds.equals(other$formIds))
			return false;
		return true;
	}

	/**
	 * The argument is the object that equals was called with; a subclass returning false here for
	 * instances of this class makes the two types unequal in both directions.
	 */
	@Override
	protected boolean canEqual(Object other) {
		return other instanceof ContractFormConfDto;
	}

	@Override
	public int hashCode() {
		int PRIME = 59;
		// Each step multiplies the running result by 59 and adds the field hash, or 43 for null.
		// With all four fields null the result goes 1, 102, 6061, 357642 and ends at 21100921.
		int result = 1;
		Object $funVersion = getFunVersion();
		result = result * 59 + ($funVersion == null ? 43 : $funVersion.hashCode());
		Object $preViewUrl = getPreViewUrl();
		result = result * 59 + ($preViewUrl == null ? 43 : $preViewUrl.hashCode());
		Object $funUpdateDateTime = getFunUpdateDateTime();
		result = result * 59 + ($funUpdateDateTime == null ? 43 : $funUpdateDateTime.hashCode());
		Object $formIds = getFormIds();
		result = result * 59 + ($formIds == null ? 43 : $formIds.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "ContractFormConfDto(preViewUrl=" + getPreViewUrl() + ", funVersion=" + getFunVersion()
				+ ", funUpdateDateTime=" + getFunUpdateDateTime() + ", formIds=" + getFormIds() + ")";
	}

}
