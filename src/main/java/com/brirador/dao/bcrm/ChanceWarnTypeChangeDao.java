/*
 * MyBatis mapper for chance warn-type change records: a paged search and count on one search DTO,
 * insert, update, and read and delete by a single id or a list of ids.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ChanceWarnTypeChangeReturnDto;
import com.brirador.dto.bcrm.ChanceWarnTypeChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChanceWarnTypeChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ChanceWarnTypeChangeDao {
	
	List<ChanceWarnTypeChangeReturnDto> selectByPage(@Param("chanceWarnTypeChangeSearchDto") ChanceWarnTypeChangeSearchDto chanceWarnTypeChangeSearchDto, @Param("page") PageInfo page);
	
	Long selectCount(@Param("chanceWarnTypeChangeSearchDto") ChanceWarnTypeChangeSearchDto chanceWarnTypeChangeSearchDto);
	
	void insert(@Param("chanceWarnTypeChange") ChanceWarnTypeChange chanceWarnTypeChange);
	
	void deleteById(@Param("id") Long id);
	
	void update(@Param("chanceWarnTypeChange") ChanceWarnTypeChange chanceWarnTypeChange);

	ChanceWarnTypeChangeReturnDto selectById(@Param("id") Long id);

	/**
	 * List form of deleteById, with the ids bound under the name ids.
	 */
	void deleteByIds(@Param("ids") List<Long> ids);
}
