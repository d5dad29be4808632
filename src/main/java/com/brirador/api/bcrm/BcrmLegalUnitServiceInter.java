/*
 * Declares legal-unit maintenance: paged listing with auto-columns, add, update, rename, stop,
 * check, single and batch delete, and lookup by id or name. It also includes a paged change-record
 * history with its own count. The update takes a fastjson JSONObject beside the DTO and
 * RequestContent, and selectByName returns a Message rather than the unit.
 */
package com.brirador.api.bcrm;

import com.alibaba.fastjson.JSONObject;
import com.brirador.dto.bcrm.BcrmLegalUnitDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmLegalUnit;
import com.brirador.entity.bcrm.BcrmLegalUnitRecord;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;

import java.util.List;

public interface BcrmLegalUnitServiceInter {

	void getLegalUnitByPage(BcrmLegalUnitDto bcrmLegalUnitDto, PageInfo<BcrmLegalUnitDto> pageInfo, List<SysAutoColColumnDto> sysAutoCols);

	
	void addLegalUnit(BcrmLegalUnit bcrmLegalUnit, RequestContent requestContent);

	
	void deleteLegalUnit(Long id);

	
	void updateLegalUnit(BcrmLegalUnitDto bcrmLegalUnitDto, JSONObject jo, RequestContent requestContent);

	
	BcrmLegalUnitDto getLegalUnitById(Long id);

	
	void deleteLegalUnitByIds(List<Long> ids);

	void checkLegalUnit(Long id, Integer status, String checkDescription);

	/**
	 * Gives the total for getLegalUnitRecordByPage, which takes the same id.
	 */
	Long getgetLegalUnitRecordCount(Long id);

	List<BcrmLegalUnitRecord> getLegalUnitRecordByPage(Long id, PageInfo<BcrmLegalUnitRecord> pageInfo);

	Message selectByName(BcrmLegalUnit legalUnit);

	void stopLegalUnit(Long id);

	void renameLegalUnit(BcrmLegalUnitDto bcrmLegalUnitDto, String unitName);

}
