/*
 * MyBatis mapper for category rows of a divided-rate configuration. It offers single-row reads and
 * writes by primary key and a list of all rows under one configuration id. Each write returns the
 * affected-row count.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BcrmDividedRateConfigCategory;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmDividedRateConfigCategoryDao {

    int deleteByPrimaryKey(@Param("id") Long id);

    int insert(BcrmDividedRateConfigCategory record);

    BcrmDividedRateConfigCategory selectByPrimaryKey(@Param("id") Long id);

    List<BcrmDividedRateConfigCategory> selectByDividedRateConfigId(@Param("id") Long id);

    int updateByPrimaryKeySelective(BcrmDividedRateConfigCategory record);

    int updateByPrimaryKey(BcrmDividedRateConfigCategory record);

	int insertSelective(BcrmDividedRateConfigCategory dividedRateConfigCategory);

}
