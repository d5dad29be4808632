/*
 * MyBatis mapper for house rows of a divided-rate configuration: primary-key reads and writes,
 * plus lists by configuration id and by project id.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BcrmDividedRateConfigHouse;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmDividedRateConfigHouseDao {

    int deleteByPrimaryKey(@Param("id") Long id);

    int insert(BcrmDividedRateConfigHouse record);

    BcrmDividedRateConfigHouse selectByPrimaryKey(@Param("id") Long id);

    List<BcrmDividedRateConfigHouse> selectByDividedRateConfigId(@Param("id") Long id);

    int updateByPrimaryKeySelective(BcrmDividedRateConfigHouse record);

    int updateByPrimaryKey(BcrmDividedRateConfigHouse record);

	int insertSelective(BcrmDividedRateConfigHouse dividedRateConfigHouse);
	
	/**
	 * Binds its argument under the same name id as selectByDividedRateConfigId, so only the mapped
	 * SQL decides which column it matches.
	 */
	List<BcrmDividedRateConfigHouse> selectByProjectId(@Param("id") Long id);
	
}
