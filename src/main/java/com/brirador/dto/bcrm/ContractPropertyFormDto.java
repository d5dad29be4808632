/*
 * Carries one property form submission: a string that names the property IDs to delete and a list
 * of ContractPropertyInfoDto entries for the form itself. With no parent class, equals, canEqual
 * and hashCode cover exactly these two fields, and toString prints both.
 */
package com.brirador.dto.bcrm;

import java.util.List;

public class ContractPropertyFormDto {
	/**
	 * 前端要删除的物业ID集合
	 */
	private String toDelPropertyIds;
	
	/**
	 * 物业信息表单
	 */
	private List<ContractPropertyInfoDto> propertyForm;

	public String getToDelPropertyIds() {
		return toDelPropertyIds;
	}

	public List<ContractPropertyInfoDto> getPropertyForm() {
		return propertyForm;
	}

	public void setToDelPropertyIds(String toDelPropertyIds) {
		this.toDelPropertyIds = toDelPropertyIds;
	}

	public void setPropertyForm(List<ContractPropertyInfoDto> propertyForm) {
		this.propertyForm = propertyForm;
	}

	@Override
	public String toString() {
		return "ContractPropertyFormDto(toDelPropertyIds=" + getToDelPropertyIds() + ", propertyForm="
				+ getPropertyForm() + ")";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof ContractPropertyFormDto))
			return false;
		ContractPropertyFormDto other = (ContractPropertyFormDto) o;
		if (!other.canEqual(this))
			return false;
		Object this$toDelPropertyIds = getToDelPropertyIds(), other$toDelPropertyIds = other.getToDelPropertyIds();
		if (this$toDelPropertyIds == null ? other$toDelPropertyIds != null
				: !this$toDelPropertyIds.equals(other$toDelPropertyIds))
			return false;
		// List equality is ordered and uses each element's equals. ContractPropertyInfoDto.equals
		// accepts any two plain instances of that class, so two forms whose lists have the same
		// length, with nulls at the same positions, compare equal whatever the entries hold.
		Object this$propertyForm = getPropertyForm(), other$propertyForm = other.getPropertyForm();
		if (this$propertyForm == null ? other$propertyForm != null : !this$propertyForm.equals(other$propertyForm))
			return false;
		return true;
	}

	/**
	 * The argument is the object that equals was called with; a subclass returning false here
	 * makes it unequal to this class in both directions.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof ContractPropertyFormDto;
	}

	@Override
	public int hashCode() {
		int PRIME = 59;
		// With both fields null the result is 1*59+43 = 102, then 102*59+43 = 6061.
		int result = 1;
		Object $toDelPropertyIds = getToDelPropertyIds();
		result = result * 59 + ($toDelPropertyIds == null ? 43 : $toDelPropertyIds.hashCode());
		Object $propertyForm = getPropertyForm();
		result = result * 59 + ($propertyForm == null ? 43 : $propertyForm.hashCode());
		return result;
	}
}
