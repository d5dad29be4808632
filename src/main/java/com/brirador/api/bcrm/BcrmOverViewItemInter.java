/*
 * Declares the overview items tied to a user: list or page them, bind and unbind a selection for a
 * user id and bind type, edit one, and read a user's items.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmOverViewItemInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmOverViewItemInfo;

import java.util.List;

public interface BcrmOverViewItemInter {

    List<BcrmOverViewItemInfoDto> getOverviewItems(BcrmOverViewItemInfoDto bcrmOverViewItem);

	void getOverviewItemsBypage(BcrmOverViewItemInfoDto bcrmOverViewItem,PageInfo pageInfo);

	/**
	 * The selection arrives as one String rather than a list, and the bind call returns nothing.
	 */
	void bindOverviewItemWithUserId(Long currentUserId, String selectedOverViewItems, Long bindType);

	/**
	 * Takes the same arguments as the bind call but returns a Long.
	 */
	Long unBindOverviewItemWithUserId(Long currentUserId, String selectedOverViewItems, Long bindType);

	void modifyOverviewItem(BcrmOverViewItemInfoDto bcrmOverViewItem);

	List<BcrmOverViewItemInfo> getOverviewItemsInfoByUserID(Long currentUserId);

}
