package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ChanceDailyAndDetailDto;
import com.brirador.dto.bcrm.ChanceDailyDetailDto;
import com.brirador.dto.bcrm.ChanceDailyDto;
import com.brirador.dto.common.PageInfo;

/**
 * Service contract for sales opportunity daily reports. A report is saved together with its detail
 * lines as one ChanceDailyAndDetailDto, and listings are paged by person or by project.
 */
public interface BcrmChanceDailyInter {
	/***
	 * @Title: insertChangeDaily
	 * @Description: 插入一个日报
	 * @param chanceDailyAndDetailDto
	 */
	void insertChangeDaily(ChanceDailyAndDetailDto chanceDailyAndDetailDto);

	/***
	 * @Title: updateChangeDaily
	 * @Description: 修改日报
	 * @param chanceDailyAndDetailDto
	 */
	void updateChangeDaily(ChanceDailyAndDetailDto chanceDailyAndDetailDto);

	/***
	 * @Title: delChangeDaily
	 * @Description: 删除日报
	 * @param id
	 */
	void delChangeDaily(Long id);

	/***
	 * @Title: queryChanceDailyAndDetail
	 * @Description: 获取指定的日报
	 * @param id
	 * @return
	 */
	ChanceDailyAndDetailDto queryChanceDailyAndDetail(Long id);

	/***
	 * @Title: queryPersonChangeDailyList
	 * @Description: 获取指定条件下的个人日报
	 * @param chanceDailyDto
	 * @param pageInfo
	 * @return
	 */
	PageInfo queryPersonChangeDailyList(ChanceDailyDto chanceDailyDto,
			PageInfo pageInfo);

	/***
	 * @Title: queryProjectChanceDailyList
	 * @Description: 获取指定条件下的项目日报
	 * @param chanceDailyDetailDto
	 * @param pageInfo
	 * @return
	 */
	PageInfo queryProjectChanceDailyList(ChanceDailyDetailDto chanceDailyDetailDto,
			PageInfo pageInfo);

	/***
	 * @Title: queryPersonChangeDailyApiList
	 * @Description: 获取指定条件下的个人日报（API）
	 * @param chanceDailyDto
	 * @param pageInfo
	 * @return
	 */
	PageInfo queryPersonChangeDailyApiList(ChanceDailyDto chanceDailyDto,
			PageInfo pageInfo);
}
