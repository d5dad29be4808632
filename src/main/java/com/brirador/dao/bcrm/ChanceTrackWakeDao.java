/*
 * MyBatis mapper for chance track wake entries, which uses ChanceTrackWakeDto both as the record
 * written and as the search filter.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ChanceTrackWakeDto;
import com.brirador.dto.common.PageInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ChanceTrackWakeDao {
    public void insert(@Param("chanceTrackWakeDto")ChanceTrackWakeDto chanceTrackWakeDto);
    public void deleteById(@Param("id")Long id);
    public void update(@Param("chanceTrackWakeDto")ChanceTrackWakeDto chanceTrackWakeDto);
	public List<ChanceTrackWakeDto> selectByPage(@Param("chanceTrackWakeDto")ChanceTrackWakeDto chanceTrackWakeDto, @Param("page")PageInfo page);

	/**
	 * selectAll filters only by a menuID String and takes no page, unlike selectByPage.
	 */
	public List<ChanceTrackWakeDto> selectAll(@Param("menuID")String menuID);

	public ChanceTrackWakeDto selectByID(@Param("id")Long id);

	public Long selectCount(@Param("chanceTrackWakeDto")ChanceTrackWakeDto chanceTrackWakeDto);
}
