/*
 * MyBatis mapper for resource strategies and their category rows. It pages strategies with a
 * same-filter count, looks one up by id, and inserts and updates it. It also reads, deletes,
 * updates and inserts the strategy's BcrmResourcesStrategyType entries.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmResourcesStrategyDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmResourcesStrategy;
import com.brirador.entity.bcrm.BcrmResourcesStrategyType;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmResourcesStrategyDao {

	List<BcrmResourcesStrategyDto> selectByPage(@Param("strategy") BcrmResourcesStrategyDto strategy,@Param("page") PageInfo<BcrmResourcesStrategyDto> page);

	Long selectCount(@Param("strategy") BcrmResourcesStrategyDto strategy);

	BcrmResourcesStrategyDto selectById(@Param("id") Long id);

	Integer selectCountByOne(@Param("strategy") BcrmResourcesStrategy strategy);

	void insertResourceStrategy(@Param("strategy") BcrmResourcesStrategy strategy);

	void modifyResourceStrategy(@Param("strategy") BcrmResourcesStrategy strategy);

	void updateResourceStrategy(@Param("strategy") BcrmResourcesStrategy strategy);

	List<BcrmResourcesStrategyType> getResourcesStrategyCategoryListById(@Param("id") Long id,@Param("enterpriseId") Long enterpriseId);

	void deleteStrategyCategoryById(@Param("id") Long id);

	/**
	 * Both this method and insertStrategyCategory bind a BcrmResourcesStrategyType under the name
	 * strategy. Their SQL therefore reads its properties with the strategy prefix, the same one
	 * the strategy methods use.
	 */
	void updateStrategyCategory(@Param("strategy") BcrmResourcesStrategyType bcrmResourcesStrategyType);

	void insertStrategyCategory(@Param("strategy") BcrmResourcesStrategyType bcrmResourcesStrategyType);
}
