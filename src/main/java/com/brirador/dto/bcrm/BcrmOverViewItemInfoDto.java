/*
 * Extends the BcrmOverViewItemInfo entity with four fields, userId, itemIds, belongModelsName and
 * viewRight, each with a plain getter and setter. toString, equals and hashCode cover only those
 * four, read through the getters, and never consult the superclass, so instances that differ only
 * in inherited fields are equal.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmOverViewItemInfo;

/**
 * BcrmOverViewItemInfo DTO
 */

public class BcrmOverViewItemInfoDto extends BcrmOverViewItemInfo {

	/**
	 * Fixes the serialization version so compatible changes still read earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;
	
	private Long userId;
	
	private String itemIds;
	
	private String belongModelsName;
	
	private Long viewRight;

	public Long getUserId() {
		return userId;
	}

	public String getItemIds() {
		return itemIds;
	}

	public String getBelongModelsName() {
		return belongModelsName;
	}

	public Long getViewRight() {
		return viewRight;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setItemIds(String itemIds) {
		this.itemIds = itemIds;
	}

	public void setBelongModelsName(String belongModelsName) {
		this.belongModelsName = belongModelsName;
	}

	public void setViewRight(Long viewRight) {
		this.viewRight = viewRight;
	}

	public String toString() {
		return "BcrmOverViewItemInfoDto(userId=" + getUserId() + ", itemIds=" + getItemIds() + ", belongModelsName="
				+ getBelongModelsName() + ", viewRight=" + getViewRight() + ")";
	}

	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof BcrmOverViewItemInfoDto))
			return false;
		BcrmOverViewItemInfoDto other = (BcrmOverViewItemInfoDto) o;
		// The reverse canEqual check keeps equality symmetric if a subclass narrows what it
		// accepts.
		if (!other.canEqual(this))
			return false;
		// Each field matches when both are null or the value's equals holds; the two Long fields
		// are compared by value, not by reference.
		Object this$userId = getUserId(), other$userId = other.getUserId();
		if ((this$userId == null) ? (other$userId != null) : !this$userId.equals(other$userId))
			return false;
		Object this$viewRight = getViewRight(), other$viewRight = other.getViewRight();
		if ((this$viewRight == null) ? (other$viewRight != null) : !this$viewRight.equals(other$viewRight))
			return false;
		Object this$itemIds = getItemIds(), other$itemIds = other.getItemIds();
		if ((this$itemIds == null) ? (other$itemIds != null) : !this$itemIds.equals(other$itemIds))
			return false;
		Object this$belongModelsName = getBelongModelsName(), other$belongModelsName = other.getBelongModelsName();
		return !((this$belongModelsName == null) ? (other$belongModelsName != null)
				: !this$belongModelsName.equals(other$belongModelsName));
	}

	protected boolean canEqual(Object other) {
		return other instanceof BcrmOverViewItemInfoDto;
	}

	/**
	 * Uses the same four fields as equals, seeded with 1, multiplying by 59 each step and adding
	 * 43 for null. With all four null: 102, 6061, 357642 and finally 21100921.
	 */
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $userId = getUserId();
		result = result * 59 + (($userId == null) ? 43 : $userId.hashCode());
		Object $viewRight = getViewRight();
		result = result * 59 + (($viewRight == null) ? 43 : $viewRight.hashCode());
		Object $itemIds = getItemIds();
		result = result * 59 + (($itemIds == null) ? 43 : $itemIds.hashCode());
		Object $belongModelsName = getBelongModelsName();
		return result * 59 + (($belongModelsName == null) ? 43 : $belongModelsName.hashCode());
	}
}
