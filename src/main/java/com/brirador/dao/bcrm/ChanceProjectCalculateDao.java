/*
 * MyBatis mapper for ChanceProjectCalculate rows: read by rID or by chanceID, insert, update, and
 * delete by chanceID.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.ChanceProjectCalculate;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ChanceProjectCalculateDao {
    
    public List<ChanceProjectCalculate> selectByRid(@Param("rID") Long rID);

    /**
     * The int results of insert, update and delete are the affected-row counts MyBatis reports.
     */
    public int insert(ChanceProjectCalculate chanceProjectCalculate);

    public int update(@Param("record") ChanceProjectCalculate record);
    
    public List<ChanceProjectCalculate> selectByChanceID(@Param("chanceID") Long chanceID);

	public int deleteByChanceID(@Param("chanceID") Long chanceID);
}
