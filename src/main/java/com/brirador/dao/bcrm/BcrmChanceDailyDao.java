/*
 * Daily report access: reports are inserted, updated and deleted by ID, read singly or per UserID,
 * and listed in two paged forms, each with a count that takes the same params and pageInfo.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ChanceDailyApiDto;
import com.brirador.dto.bcrm.ChanceDailyDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChanceDaily;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmChanceDailyDao {
	
	void insertChangeDaily(@Param("chanceDaily") ChanceDaily chanceDaily);

	void updateChangeDaily(@Param("chanceDaily") ChanceDaily chanceDaily);

	void delChangeDaily(@Param("ID") Long dailyId);
	/**
	 * 根据ID查询日报
	 */
	ChanceDailyDto queryPersonChanceDailyByID(@Param("ID") Long id);

	/**
	 * 分页查询
	 */
	List<ChanceDailyDto> queryPersonChanceDailyByPage(
			@Param("params") ChanceDailyDto ChanceDailyDto, @Param("pageInfo") PageInfo pageInfo);
	
	Long countPersonChanceDailyByPage(
			@Param("params") ChanceDailyDto ChanceDailyDto, @Param("pageInfo") PageInfo pageInfo);

	/**
	 * Returns ChanceDailyApiDto rows rather than ChanceDailyDto, while filtering with the same
	 * ChanceDailyDto params as the other paged query.
	 */
	List<ChanceDailyApiDto> queryPersonChanceDailyDayByPage(
			@Param("params") ChanceDailyDto params, @Param("pageInfo") PageInfo pageInfo);
	
	Long countPersonChanceDailyDayByPage(
			@Param("params") ChanceDailyDto params, @Param("pageInfo") PageInfo pageInfo);

	List<ChanceDailyDto> queryPersonChanceDailyByUserId(@Param("UserID") Long userID);
}
