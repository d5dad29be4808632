/*
 * Mapper for CustomerChanceTender rows. It covers a paged search with a count over the same search
 * DTO, insert, update, delete by one id or by a list, and lookup by id.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.CustomerChanceTenderReturnDto;
import com.brirador.dto.bcrm.CustomerChanceTenderSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerChanceTender;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The paged query takes a raw PageInfo, so its element type is not checked here; inserts and
 * updates take the entity, while lookups return the ReturnDto.
 */
public interface CustomerChanceTenderDao {

	/** 通过条件分页查询 */
    List<CustomerChanceTenderReturnDto> selectByPage(@Param("customerChanceTenderSearchDto") CustomerChanceTenderSearchDto customerChanceTenderSearchDto, @Param("page") PageInfo page);
	 
	/** 通过条件查询总数 */
    Long selectCount(@Param("customerChanceTenderSearchDto") CustomerChanceTenderSearchDto customerChanceTenderSearchDto);
	 
	/** 添加客户机会招标 */
	void insert(@Param("customerChanceTender") CustomerChanceTender customerChanceTender);
	   
	/** 通过ID删除客户机会招标 */
	void deleteById(@Param("id") Long id);
	 
	/** 更新客户机会招标 */
	void update(@Param("customerChanceTender") CustomerChanceTender customerChanceTender);

	/** 通过id查询客户机会招标*/
    CustomerChanceTenderReturnDto selectById(@Param("id") Long id);
     
    /**
      *通过Ids删除
      */
	void deleteByIds(@Param("ids") List<Long> ids);

}
