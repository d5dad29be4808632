/*
 * MyBatis mapper for resource patrol records: a paged list with a count on the same filter,
 * insert, lookup by resource id, and a change call on resources.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmResourcesPatrolDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmResourcesPatrol;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmResourcesPatrolDao {

	List<BcrmResourcesPatrolDto> selectByPage(@Param("resource") BcrmResourcesPatrolDto resource,@Param("page") PageInfo<BcrmResourcesPatrolDto> page);

	Long selectCount(@Param("resource") BcrmResourcesPatrolDto resource);

	void insertResourcePatrol(@Param("resource") BcrmResourcesPatrol resource);

	BcrmResourcesPatrolDto getPatrolByResId(@Param("resourceId") Long resourceId);

	void changeResources(@Param("resource") BcrmResourcesPatrolDto resource);

	/**
	 * ancestorId and fatherId are passed as Strings while enterpriseId is a Long, and the result
	 * is a flat list of category ids.
	 */
	List<Long> getAllResourcesCategoryID(@Param("ancestorId") String ancestorId, @Param("fatherId")  String fatherId,@Param("enterpriseId")Long enterpriseId);

}
