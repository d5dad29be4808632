/*
 * MyBatis mapper for overview items and their per-user bindings. It has item lists with and
 * without paging, two count queries, and bind, rebind and unbind calls keyed by user id and item
 * id.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmOverViewItemInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmOverViewItemInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmOverViewItemDao {
	List<BcrmOverViewItemInfoDto> getOverviewItems(@Param("param") BcrmOverViewItemInfoDto param);
	
	List<BcrmOverViewItemInfoDto> getOverviewItemsBypage(@Param("param") BcrmOverViewItemInfoDto param, @Param("page") PageInfo page);
	
	Long getOverviewItemsCountByPage(@Param("param") BcrmOverViewItemInfoDto param);
	
	List<BcrmOverViewItemInfo> getOverviewItemsInfoByUserID(@Param("userID") Long userID);
	
	Long bindOverviewItemWithUserId(@Param("userId") Long userId, @Param("itemId") Long itemId, @Param("viewRight") Long viewRight,  @Param("enterpriseId") Long enterpriseId);

	/**
	 * Binds userID and itemID in upper case, unlike the userId and itemId of the other binding
	 * methods, so the mapped SQL must use these exact names.
	 */
	Long unBindOverviewItem(@Param("userID") Long userID, @Param("itemID") Long itemID);
	
	Long updateBindOverviewItemWithUserId(@Param("userId") Long userId, @Param("itemId") Long itemId, @Param("viewRight") Long viewRight);
	
	/**
	 * itemId arrives here as a String, while the other binding methods take a Long.
	 */
	Long unBindOverviewItemWithUserId(@Param("userId") Long userId, @Param("itemId") String itemId);
	
	BcrmOverViewItemInfoDto getBindOverviewItemWithUserId(@Param("userId") Long userId, @Param("itemId") Long itemId);
	
	void modifyOverviewItem(@Param("param") BcrmOverViewItemInfoDto param);
	
	void update(@Param("param") BcrmOverViewItemInfoDto param);
	
	Long getOverviewItemsCount(@Param("param") BcrmOverViewItemInfoDto param, @Param("page") PageInfo page);
	
}
