/*
 * Declares house and building operations on SysMiddleHouseInfo: insert and update pairs for houses
 * and for buildings, single reads by ID, and a paged search. It also declares name and ID
 * translations within one msOrganizationId and a CommonTree view. A bulk add covers one
 * organization, and JSON lookups return precincts and house types per organization and middle
 * account.
 */
package com.brirador.api.sys;

import com.alibaba.fastjson.JSONArray;
import com.brirador.dto.common.CommonTree;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.sys.SysMiddleHouseInfo;

import java.util.List;

public interface SysMiddleHouseInfoServiceInter {
	
	void getMiddleHouseInfo(String organizationIds,Long enterpriseId);
	void insertMiddleHoseInfo(SysMiddleHouseInfo sysMiddleHouseInfo);
	void updateMiddleHoseInfo(SysMiddleHouseInfo sysMiddleHouseInfo);
	void insertBuildingInfo(SysMiddleHouseInfo sysMiddleHouseInfo);
	void updateBuildingInfo(SysMiddleHouseInfo sysMiddleHouseInfo);
	/**
	 * House and building IDs here are int, while organization IDs elsewhere in this interface are
	 * Long.
	 */
	SysMiddleHouseInfo selectMiddleHoseInfo(int sqHouseId);
	SysMiddleHouseInfo selectBuildingInfo(int sqBuildingId);
	PageInfo<SysMiddleHouseInfo> getHouseInfoPage(SysMiddleHouseInfo middleHouseInfo,PageInfo<SysMiddleHouseInfo> page);
	String selectNameByIds(List<Long> ids);//返回以,分隔的字符串
	String selectHouseIdByHouseName(String houseName,Long msOrganizationId);
	List<CommonTree> getTreeHouseInfo(String organizationIds,String username);
	void addHouseInfo(List<SysMiddleHouseInfo> listHouse,Long msOrganizationId);
	List<SysMiddleHouseInfo> selectHouseInfoByOrganizationId(Long msOrganizationId);
	JSONArray getPrecinctByOrgId(Long msOrganizationId,Long middleAccountId);
	JSONArray getHouseTypes(Long msOrganizationId,Long middleAccountId);
	String selectBuildingIdByHouseName(String houseName,Long msOrganizationId);
}
