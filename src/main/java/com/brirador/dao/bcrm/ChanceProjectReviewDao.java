package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ChanceProjectReviewDto;

import org.apache.ibatis.annotations.Param;

/**
 * 立项评审 数据接口
 *
 */
public interface ChanceProjectReviewDao {

	/**
	 * 根据ID获取详细信息
	 */
	public ChanceProjectReviewDto selectByID(@Param("ID") Long ID);
	/**
	 * 根据机会ID获取详细信息
	 */
	public ChanceProjectReviewDto selectByChanceID(@Param("chanceID") Long chanceID);
	
	/**
	 * 添加
	 */
	public Long insert(ChanceProjectReviewDto chanceProjectReview);
	
	/**
	 * 修改
	 */
	public Long update(@Param("record") ChanceProjectReviewDto record);
	
	/**
	 * 根据机会ID删除
	 */
	public int deleteByChanceID(Long chanceId);
	
	
	
	
}
