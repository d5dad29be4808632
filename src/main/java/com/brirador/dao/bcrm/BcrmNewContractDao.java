/*
 * MyBatis mapper for a paged contract listing filtered by a params object and a list of column
 * query conditions. The count method takes the same filters without the page, so both must receive
 * identical values.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmNewContractDao {
	/**
	* @Title selectContractByPage 
	* @Description 分页查询
	 */
	List<BcrmContractInfoDto> selectContractByPage(@Param("params")BcrmContractInfoDto params,@Param("pageInfo") PageInfo<BcrmContractInfoDto> pageInfo,@Param("queryDtos")List<SysAutoColColumnDto> queryDtos);

	/**
	* @Title selectContractCountByPage 
	* @Description 统计
	 */
	Long selectContractCountByPage(@Param("params")BcrmContractInfoDto params,@Param("queryDtos")List<SysAutoColColumnDto> queryDtos);

}
