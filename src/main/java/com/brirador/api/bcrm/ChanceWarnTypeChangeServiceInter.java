/*
 * Declares paged search, count, and single or batch create, read, update and delete for
 * ChanceWarnTypeChange records. Writes take the ChanceWarnTypeChange entity, while reads return
 * ChanceWarnTypeChangeReturnDto.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ChanceWarnTypeChangeReturnDto;
import com.brirador.dto.bcrm.ChanceWarnTypeChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChanceWarnTypeChange;

import java.util.List;

public interface ChanceWarnTypeChangeServiceInter {

	List<ChanceWarnTypeChangeReturnDto> getChanceWarnTypeChangeByPage(ChanceWarnTypeChangeSearchDto fieldListSearchDto, PageInfo pageInfo);

	/**
	 * Takes the same search DTO as the paged query, but no PageInfo.
	 */
	Long getCount(ChanceWarnTypeChangeSearchDto fieldListSearchDto);

	void addChanceWarnTypeChange(ChanceWarnTypeChange fieldList);
	
	void deleteChanceWarnTypeChange(Long pkId);
	
	void updateChanceWarnTypeChange(ChanceWarnTypeChange ChanceWarnTypeChange);

	ChanceWarnTypeChangeReturnDto getChanceWarnTypeChangeById(Long pkId);
	
	void deleteChanceWarnTypeChangeByIds(List<Long> pkIdList);
}
