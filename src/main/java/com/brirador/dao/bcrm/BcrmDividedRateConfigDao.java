/*
 * MyBatis mapper for divided-rate configurations, scoped by enterprise: lookups by name and for
 * global rows, a paged listing filtered by config and project name, and single-row writes by
 * primary key.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmDividedRateConfigDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmDividedRateConfig;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmDividedRateConfigDao {

    /**
     * The Long is the affected-row count MyBatis returns for an insert, not a generated key.
     */
    Long insert(BcrmDividedRateConfig record);

    BcrmDividedRateConfig selectByConfigName(@Param("configName") String configName, @Param("enterpriseId") Long enterpriseId);

    List<BcrmDividedRateConfig> selectGlobalDividedRateConfig(@Param("enterpriseId") Long enterpriseId);

    List<BcrmDividedRateConfigDto> selectByPage(@Param("configName") String configName,
        @Param("projectName") String projectName,
        @Param("pageInfo") PageInfo<BcrmDividedRateConfigDto> pageInfo, @Param("enterpriseId") Long enterpriseId);

    /**
     * Counts with the same three filters that selectByPage takes, minus the page; pass identical
     * values so the total matches the listed rows.
     */
    Long selectCount(@Param("configName") String configName, @Param("projectName") String projectName,
        @Param("enterpriseId") Long enterpriseId);

    int updateByPrimaryKey(BcrmDividedRateConfig record);

    BcrmDividedRateConfigDto selectByPrimaryKey(@Param("id") Long id);

    int deleteByPrimaryKey(@Param("id") Long id);

    int updateByPrimaryKeySelective(BcrmDividedRateConfig record);

	int insertSelective(BcrmDividedRateConfig dividedRateConfig);

}
