/*
 * Mapper for CustomerChanceEnd rows. It covers a paged search with a count over the same search
 * DTO, insert, update, delete by one id or by a list, and lookup by id or by chanceID.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.CustomerChanceEndReturnDto;
import com.brirador.dto.bcrm.CustomerChanceEndSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerChanceEnd;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * selectByChanceId returns one DTO, so a chanceID tied to several rows makes MyBatis throw rather
 * than pick one; no match gives null.
 */
public interface CustomerChanceEndDao {

	/** 通过条件分页查询潜在项目终止. */
    List<CustomerChanceEndReturnDto> selectByPage(@Param("customerChanceEndSearchDto") CustomerChanceEndSearchDto customerChanceEndSearchDto, @Param("page") PageInfo page);
	 
	/** 通过条件查询潜在项目终止总数. */
    Long selectCount(@Param("customerChanceEndSearchDto") CustomerChanceEndSearchDto customerChanceEndSearchDto);
	 
	/** 添加潜在项目终止. */
	 void insert(@Param("customerChanceEnd") CustomerChanceEnd customerChanceEnd);
	   
	/** 通过ID删除潜在项目终止. */
	 void deleteById(@Param("id") Long id);
	 
	/** 更新潜在项目终止. */
	 void update(@Param("customerChanceEnd") CustomerChanceEnd customerChanceEnd);

	/** 通过id查询潜在项目终止. */
     CustomerChanceEndReturnDto selectById(@Param("id") Long id);
     
     /**
      *通过Ids删除
      */
	void deleteByIds(@Param("ids") List<Long> ids);

	/** 通过机会id查询潜在项目终止. */
	CustomerChanceEndReturnDto selectByChanceId(@Param("chanceID") Long chanceID);


}
