/*
 * Declares the MyBatis mapper for collection order rows: insert, update, delete by id list with
 * the acting user, lookup by an id bound as sId, and setting an image file id.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BcrmCollectionOrder;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmCollectionOrderDao{

	int insert(BcrmCollectionOrder record);
	
	int update(BcrmCollectionOrder record);

    int deleteCollectionOrderByIds(@Param("ids") List<Long> ids,@Param("userId") Long userId,@Param("userName") String userName);

	List<BcrmCollectionOrder> selectOrderByCollectionPlanId(@Param("sId") Long sId);

	void updateImageFileId(@Param("imageFileId") Long imageFileId, @Param("id") Long id);
}
