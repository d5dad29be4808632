/*
 * MyBatis mapper for chance expand-status change records, built like the other change mappers. One
 * search DTO drives both selectByPage and selectCount, and reads return a ReturnDto.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ChanceExpandStatusChangeReturnDto;
import com.brirador.dto.bcrm.ChanceExpandStatusChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChanceExpandStatusChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ChanceExpandStatusChangeDao {
	
	List<ChanceExpandStatusChangeReturnDto> selectByPage(@Param("chanceExpandStatusChangeSearchDto") ChanceExpandStatusChangeSearchDto chanceExpandStatusChangeSearchDto, @Param("page") PageInfo page);
	
	/**
	 * This takes the same search DTO as selectByPage, bound under the same name but without the
	 * page, so both calls share one filter object.
	 */
	Long selectCount(@Param("chanceExpandStatusChangeSearchDto") ChanceExpandStatusChangeSearchDto chanceExpandStatusChangeSearchDto);
	
	void insert(@Param("chanceExpandStatusChange") ChanceExpandStatusChange chanceExpandStatusChange);
	
	void deleteById(@Param("id") Long id);
	
	void update(@Param("chanceExpandStatusChange") ChanceExpandStatusChange chanceExpandStatusChange);

	ChanceExpandStatusChangeReturnDto selectById(@Param("id") Long id);

	void deleteByIds(@Param("ids") List<Long> ids);
}
