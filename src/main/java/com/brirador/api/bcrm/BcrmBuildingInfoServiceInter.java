/*
 * Declares a single operation that saves a list of building information DTOs in one call.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmBuildingInfoDto;

import java.util.List;

public interface BcrmBuildingInfoServiceInter {
	
	/**
	 * 保存物业信息
	 * 
	 * @param buildingInfoList
	 */
	void saveBuildingInfo(List<BcrmBuildingInfoDto> buildingInfoList);

}
