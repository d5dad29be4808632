/*
 * MyBatis mapper for chance manager-change records: a paged search with a matching count, insert,
 * update, and reads and deletes by id. Every argument is named through @Param for the SQL.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ChanceChangeManagerReturnDto;
import com.brirador.dto.bcrm.ChanceChangeManagerSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChanceChangeManager;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ChanceChangeManagerDao {
	
	List<ChanceChangeManagerReturnDto> selectByPage(@Param("chanceChangeManagerSearchDto") ChanceChangeManagerSearchDto chanceChangeManagerSearchDto, @Param("page") PageInfo page);
	
	Long selectCount(@Param("chanceChangeManagerSearchDto") ChanceChangeManagerSearchDto chanceChangeManagerSearchDto);
	
	void insert(@Param("chanceChangeManager") ChanceChangeManager chanceChangeManager);
	
	void deleteById(@Param("id") Long id);
	
	void update(@Param("chanceChangeManager") ChanceChangeManager chanceChangeManager);

	ChanceChangeManagerReturnDto selectById(@Param("id") Long id);

	/**
	 * Deletes take either one id or a List<Long> of ids, and the list form removes several records
	 * in one call.
	 */
	void deleteByIds(@Param("ids") List<Long> ids);
}
