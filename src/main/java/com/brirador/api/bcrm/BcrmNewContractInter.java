/*
 * Declares one paged contract query that fills the given PageInfo and is shaped by a list of
 * SysAutoColColumnDto.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;

import java.util.List;

public interface BcrmNewContractInter {
	/**
	 * 合同分页查询
	 * 
	 * @param BcrmNewContractDto
	 * @param pageInfo
	 * @param parseArray
	 */
	public void getContractByPage(BcrmContractInfoDto BcrmNewContractDto, PageInfo<BcrmContractInfoDto> pageInfo,
			List<SysAutoColColumnDto> parseArray);
}
