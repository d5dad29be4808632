package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.CrmRoomInfo;

/**
 * <p>Title: CrmRoomInfoDao</p>
 * <p>Description: 工位信息</p>
 */
public interface CrmRoomInfoDao {
	
	/**
	 * 添加工位信息
	 * @param crmRoomInfo
	 */
	void insertRoomInfo(CrmRoomInfo crmRoomInfo);
	
	/**
	 * 修改工位信息
	 * @param crmRoomInfo
	 */
	void updateRoomInfo(CrmRoomInfo crmRoomInfo);
}
