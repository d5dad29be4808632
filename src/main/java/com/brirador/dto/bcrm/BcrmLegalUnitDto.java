/*
 * Extends the BcrmLegalUnit entity with twelve more fields, each with a plain getter and setter,
 * and defines toString, equals and hashCode over just those twelve. All three value methods read
 * through the getters rather than the fields, so a subclass that overrides a getter changes what
 * they see. None of them calls the superclass, so two instances that differ only in inherited
 * fields compare equal and hash alike. equals and canEqual work as a pair to keep equality
 * symmetric.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmLegalUnit;

import java.util.Date;

/**
 * BcrmLegalUnit DTO
 */
public class BcrmLegalUnitDto extends BcrmLegalUnit {

	/**
	 * Pins the serialization version so that changes which keep the fields compatible still read
	 * older serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * function ID
	 */
	private String functionId;
	
	private String businessTypeName;
	
	private String lastEditName;
	
	private String inMarketName;
	
	private String isMergeName;
	
	private String checkStatusName;
	
	private String legalTypeName;
	
	private String legalTypeS;
	
	private Integer checkPassedCount;
	
	private Date createTime_begin;
	
	private Date createTime_end;
	
	private String isValidName;

	public String getFunctionId() {
		return functionId;
	}

	public String getBusinessTypeName() {
		return businessTypeName;
	}

	public String getLastEditName() {
		return lastEditName;
	}

	public String getInMarketName() {
		return inMarketName;
	}

	public String getIsMergeName() {
		return isMergeName;
	}

	public String getCheckStatusName() {
		return checkStatusName;
	}

	public String getLegalTypeName() {
		return legalTypeName;
	}

	public String getLegalTypeS() {
		return legalTypeS;
	}

	public Integer getCheckPassedCount() {
		return checkPassedCount;
	}

	public Date getCreateTime_begin() {
		return createTime_begin;
	}

	public Date getCreateTime_end() {
		return createTime_end;
	}

	public String getIsValidName() {
		return isValidName;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	public void setBusinessTypeName(String businessTypeName) {
		this.businessTypeName = businessTypeName;
	}

	public void setLastEditName(String lastEditName) {
		this.lastEditName = lastEditName;
	}

	public void setInMarketName(String inMarketName) {
		this.inMarketName = inMarketName;
	}

	public void setIsMergeName(String isMergeName) {
		this.isMergeName = isMergeName;
	}

	public void setCheckStatusName(String checkStatusName) {
		this.checkStatusName = checkStatusName;
	}

	public void setLegalTypeName(String legalTypeName) {
		this.legalTypeName = legalTypeName;
	}

	public void setLegalTypeS(String legalTypeS) {
		this.legalTypeS = legalTypeS;
	}

	public void setCheckPassedCount(Integer checkPassedCount) {
		this.checkPassedCount = checkPassedCount;
	}

	public void setCreateTime_begin(Date createTime_begin) {
		this.createTime_begin = createTime_begin;
	}

	public void setCreateTime_end(Date createTime_end) {
		this.createTime_end = createTime_end;
	}

	public void setIsValidName(String isValidName) {
		this.isValidName = isValidName;
	}

	/**
	 * Lists only the twelve fields declared here, in declaration order; a null field prints as the
	 * text null, and inherited fields never appear.
	 */
	public String toString() {
		return "BcrmLegalUnitDto(functionId=" + getFunctionId() + ", businessTypeName=" + getBusinessTypeName()
				+ ", lastEditName=" + getLastEditName() + ", inMarketName=" + getInMarketName() + ", isMergeName="
				+ getIsMergeName() + ", checkStatusName=" + getCheckStatusName() + ", legalTypeName="
				+ getLegalTypeName() + ", legalTypeS=" + getLegalTypeS() + ", checkPassedCount=" + getCheckPassedCount()
				+ ", createTime_begin=" + getCreateTime_begin() + ", createTime_end=" + getCreateTime_end()
				+ ", isValidName=" + getIsValidName() + ")";
	}

	/**
	 * Two instances are equal when every one of the twelve fields matches, with two nulls counting
	 * as a match; the order of the checks changes only how soon a mismatch returns, not the
	 * result.
	 */
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof BcrmLegalUnitDto))
			return false;
		BcrmLegalUnitDto other = (BcrmLegalUnitDto) o;
		// Asking the other object whether it accepts this one keeps a.equals(b) and b.equals(a) in
		// step when a subclass narrows canEqual.
		if (!other.canEqual(this))
			return false;
		// Each field uses the same null-safe test: null matches only null, otherwise the value's
		// own equals decides, so checkPassedCount 5 against null returns false here.
		Object this$checkPassedCount = getCheckPassedCount(), other$checkPassedCount = other.getCheckPassedCount();
		if ((this$checkPassedCount == null) ? (other$checkPassedCount != null)
				: !this$checkPassedCount.equals(other$checkPassedCount))
			return false;
		Object this$functionId = getFunctionId(), other$functionId = other.getFunctionId();
		if ((this$functionId == null) ? (other$functionId != null) : !this$functionId.equals(other$functionId))
			return false;
		Object this$businessTypeName = getBusinessTypeName(), other$businessTypeName = other.getBusinessTypeName();
		if ((this$businessTypeName == null) ? (other$businessTypeName != null)
				: !this$businessTypeName.equals(other$businessTypeName))
			return false;
		Object this$lastEditName = getLastEditName(), other$lastEditName = other.getLastEditName();
		if ((this$lastEditName == null) ? (other$lastEditName != null)
				: !this$lastEditName.equals(other$lastEditName))
			return false;
		Object this$inMarketName = getInMarketName(), other$inMarketName = other.getInMarketName();
		if ((this$inMarketName == null) ? (other$inMarketName != null)
				: !this$inMarketName.equals(other$inMarketName))
			return false;
		Object this$isMergeName = getIsMergeName(), other$isMergeName = other.getIsMergeName();
		if ((this$isMergeName == null) ? (other$isMergeName != null)
				: !this$isMergeName.equals(other$isMergeName))
			return false;
		Object this$checkStatusName = getCheckStatusName(), other$checkStatusName = other.getCheckStatusName();
		if ((this$checkStatusName == null) ? (other$checkStatusName != null)
				: !this$checkStatusName.equals(other$checkStatusName))
			return false;
		Object this$legalTypeName = getLegalTypeName(), other$legalTypeName = other.getLegalTypeName();
		if ((this$legalTypeName == null) ? (other$legalTypeName != null)
				: !this$legalTypeName.equals(other$legalTypeName))
			return false;
		Object this$legalTypeS = getLegalTypeS(), other$legalTypeS = other.getLegalTypeS();
		if ((this$legalTypeS == null) ? (other$legalTypeS != null) : !this$legalTypeS.equals(other$legalTypeS))
			return false;
		Object this$createTime_begin = getCreateTime_begin(), other$createTime_begin = other.getCreateTime_begin();
		if ((this$createTime_begin == null) ? (other$createTime_begin != null)
				: !this$createTime_begin.equals(other$createTime_begin))
			return false;
		Object this$createTime_end = getCreateTime_end(), other$createTime_end = other.getCreateTime_end();
		if ((this$createTime_end == null) ? (other$createTime_end != null)
				: !this$createTime_end.equals(other$createTime_end))
			return false;
		Object this$isValidName = getIsValidName(), other$isValidName = other.getIsValidName();
		// The last field's test is returned directly instead of being followed by return true.
		return !((this$isValidName == null) ? (other$isValidName != null) : !this$isValidName.equals(other$isValidName));
	}

	/**
	 * Subclasses that add state can override this to refuse plain BcrmLegalUnitDto instances,
	 * which makes equals false in both directions.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof BcrmLegalUnitDto;
	}

	/**
	 * Folds the same twelve fields that equals compares, so equal instances always hash alike.
	 * Starting from 1, each field does result = result * 59 + its hash, with 43 standing in for
	 * null; with every field null the first two steps give 1*59+43 = 102 and 102*59+43 = 6061. By
	 * the twelfth field the value passes the int range and wraps around, which hashing tolerates.
	 */
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $checkPassedCount = getCheckPassedCount();
		result = result * 59 + (($checkPassedCount == null) ? 43 : $checkPassedCount.hashCode());
		Object $functionId = getFunctionId();
		result = result * 59 + (($functionId == null) ? 43 : $functionId.hashCode());
		Object $businessTypeName = getBusinessTypeName();
		result = result * 59 + (($businessTypeName == null) ? 43 : $businessTypeName.hashCode());
		Object $lastEditName = getLastEditName();
		result = result * 59 + (($lastEditName == null) ? 43 : $lastEditName.hashCode());
		Object $inMarketName = getInMarketName();
		result = result * 59 + (($inMarketName == null) ? 43 : $inMarketName.hashCode());
		Object $isMergeName = getIsMergeName();
		result = result * 59 + (($isMergeName == null) ? 43 : $isMergeName.hashCode());
		Object $checkStatusName = getCheckStatusName();
		result = result * 59 + (($checkStatusName == null) ? 43 : $checkStatusName.hashCode());
		Object $legalTypeName = getLegalTypeName();
		result = result * 59 + (($legalTypeName == null) ? 43 : $legalTypeName.hashCode());
		Object $legalTypeS = getLegalTypeS();
		result = result * 59 + (($legalTypeS == null) ? 43 : $legalTypeS.hashCode());
		Object $createTime_begin = getCreateTime_begin();
		result = result * 59 + (($createTime_begin == null) ? 43 : $createTime_begin.hashCode());
		Object $createTime_end = getCreateTime_end();
		result = result * 59 + (($createTime_end == null) ? 43 : $createTime_end.hashCode());
		Object $isValidName = getIsValidName();
		return result * 59 + (($isValidName == null) ? 43 : $isValidName.hashCode());
	}
}
