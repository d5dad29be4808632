/*
 * Detail lines of a daily report are stored as a list and removed by DailyID, then read per daily
 * ID, per chance, by content search date, or through a paged project view with its count.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ChanceDailyDetailDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChanceDailyDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmChanceDailyDetailDao {
	
	/**
	 * Accepts the whole list, so many detail lines are inserted in one call.
	 */
	void insertChangeDailyDetail(List<ChanceDailyDetail> chanceDailyDetails);
	
	void delChangeDailyDetail(@Param("DailyID") Long dailyID);

	List<ChanceDailyDetail> queryChanceDailyDetailByDailyID(Long dailyID);

	List<ChanceDailyDetailDto> queryProjectChanceDailyByPage(
			@Param("params")ChanceDailyDetailDto chanceDailyDetailDto,@Param("pageInfo") PageInfo pageInfo);

	Long countProjectChanceDailyByPage(
			@Param("params")ChanceDailyDetailDto chanceDailyDetailDto, @Param("pageInfo")PageInfo pageInfo);

	List<ChanceDailyDetailDto> selectByChanceId(ChanceDailyDetailDto p);

	List<ChanceDailyDetailDto> selectByContentSearchDate(ChanceDailyDetailDto s);
	List<ChanceDailyDetailDto> selectByContentSearchDateYes(ChanceDailyDetailDto s);

	/**
	 * Filters with a CustomerSalesChanceDto rather than with a detail dto like the other date
	 * searches.
	 */
	List<ChanceDailyDetailDto> selectByContentPersonSearchDate(CustomerSalesChanceDto customerSalesChanceDto);


}
