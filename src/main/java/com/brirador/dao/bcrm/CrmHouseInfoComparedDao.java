package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.CrmHouseInfoCompared;

/**
 *<p>
 *
 * 点击到户阶段插入presellData和CRMHouseInfo比较数据
 *
 * </p>
 * 
 */
public interface CrmHouseInfoComparedDao {

	/**
	 * 插入数据
	 * @param crmHouseInfoCompared 点击到户阶段插入presellData和CRMHouseInfo比较数据实体类
	 */
	void insert(CrmHouseInfoCompared crmHouseInfoCompared);

	/**
	 * 通过项目ID查询数据
	 * @param communityId 项目ID
	 */
	CrmHouseInfoCompared selectByCommunityID(String communityId );
}
