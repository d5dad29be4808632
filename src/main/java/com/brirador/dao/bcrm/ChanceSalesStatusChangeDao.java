/*
 * MyBatis mapper for chance sales-status change records: a paged search and count on one search
 * DTO, insert, update, and read and delete by id or by a list of ids.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ChanceSalesStatusChangeReturnDto;
import com.brirador.dto.bcrm.ChanceSalesStatusChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChanceSalesStatusChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ChanceSalesStatusChangeDao {
	/**
	 * The search DTO is bound as chanceSalesStatusChangeSearchDto and the page as page.
	 * selectCount binds the same DTO name, so one filter in the mapper can serve both calls.
	 */
	List<ChanceSalesStatusChangeReturnDto> selectByPage(@Param("chanceSalesStatusChangeSearchDto") ChanceSalesStatusChangeSearchDto chanceSalesStatusChangeSearchDto, @Param("page") PageInfo page);
	
	Long selectCount(@Param("chanceSalesStatusChangeSearchDto") ChanceSalesStatusChangeSearchDto chanceSalesStatusChangeSearchDto);
	
	void insert(@Param("chanceSalesStatusChange") ChanceSalesStatusChange chanceSalesStatusChange);

	void deleteById(@Param("id") Long id);

	void update(@Param("chanceSalesStatusChange") ChanceSalesStatusChange chanceSalesStatusChange);

	ChanceSalesStatusChangeReturnDto selectById(@Param("id") Long id);

	void deleteByIds(@Param("ids") List<Long> ids);
}
