/*
 * Extends the ContractReceivablesConfirmDetail entity with a string of IDs to delete and a list of
 * detail entities. Here equals and hashCode also bring in the parent: equals calls super.equals
 * and hashCode starts from super.hashCode, and both then fold in the two added fields. toString
 * prints only the two added fields.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ContractReceivablesConfirmDetail;

import java.util.List;

public class ContractReceivablesConfirmDetailDto extends ContractReceivablesConfirmDetail {
	private String toDelIds;
	private List<ContractReceivablesConfirmDetail> receivablesConfirmDetailList;

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof ContractReceivablesConfirmDetailDto))
			return false;
		ContractReceivablesConfirmDetailDto other = (ContractReceivablesConfirmDetailDto) o;
		if (!other.canEqual(this))
			return false;
		// The parent's comparison runs only after the type and canEqual checks pass, so it is
		// applied only to another ContractReceivablesConfirmDetailDto. Its result must hold before
		// the added fields are looked at.
		if (!super.equals(o))
			return false;
		Object this$toDelIds = getToDelIds(), other$toDelIds = other.getToDelIds();
		if (this$toDelIds == null ? other$toDelIds != null : !this$toDelIds.equals(other$toDelIds))
			return false;
		Object this$receivablesConfirmDetailList = getReceivablesConfirmDetailList(),
				other$receivablesConfirmDetailList = other.getReceivablesConfirmDetailList();
		// The list matches only when both are null or both hold equal entity elements in the same
		// order.
		if (this$receivablesConfirmDetailList == null ? other$receivablesConfirmDetailList != null
				: !this$receivablesConfirmDetailList.equals(other$receivablesConfirmDetailList))
			return false;
		return true;
	}

	@Override
	protected boolean canEqual(Object other) {
		return other instanceof ContractReceivablesConfirmDetailDto;
	}

	@Override
	public int hashCode() {
		int PRIME = 59;
		// Seeding with super.hashCode keeps the hash in step with the super.equals call in equals.
		// For a parent hash s with both added fields null, the result is (s*59+43)*59+43, so s = 1
		// gives 6061.
		int result = super.hashCode();
		Object $toDelIds = getToDelIds();
		result = result * 59 + ($toDelIds == null ? 43 : $toDelIds.hashCode());
		Object $receivablesConfirmDetailList = getReceivablesConfirmDetailList();
		result = result * 59 + ($receivablesConfirmDetailList == null ? 43 : $receivablesConfirmDetailList.hashCode());
		return result;
	}

	public String getToDelIds() {
		return toDelIds;
	}

	public List<ContractReceivablesConfirmDetail> getReceivablesConfirmDetailList() {
		return receivablesConfirmDetailList;
	}

	public void setToDelIds(String toDelIds) {
		this.toDelIds = toDelIds;
	}

	public void setReceivablesConfirmDetailList(
			List<ContractReceivablesConfirmDetail> receivablesConfirmDetailList) {
		this.receivablesConfirmDetailList = receivablesConfirmDetailList;
	}

	@Override
	public String toString() {
		return "ContractReceivablesConfirmDetailDto(toDelIds=" + getToDelIds()
				+ ", receivablesConfirmDetailList=" + getReceivablesConfirmDetailList() + ")";
	}

}
