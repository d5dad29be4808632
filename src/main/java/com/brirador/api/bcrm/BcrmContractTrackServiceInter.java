package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmContractTrackInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.pojo.common.Message;

/**
 * Contract tracking records: a paged list, the newest entry, and adding a new one.
 */
public interface BcrmContractTrackServiceInter {
	
	/**
	 * 合同跟踪分页查询
	 * 
	 * @param BcrmContractTrackInfoDto
	 * @param pageInfo
	 */
	void selectContractTrackInfoByPage(BcrmContractTrackInfoDto BcrmContractTrackInfoDto, PageInfo<BcrmContractTrackInfoDto> pageInfo);
	
	/**
	 * 查询合同最新跟踪信息
	 * @param contractId
	 * @return
	 */
	BcrmContractTrackInfoDto getNewestTrackInfo(Long contractId);
	
	/**
	 * 添加合同跟踪框
	 * @param BcrmContractTrackInfo
	 * @return
	 */
	Message addContractTrackInfo(BcrmContractTrackInfoDto BcrmContractTrackInfo);

}
