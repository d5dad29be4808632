/*
 * Billing settings access with selective insert and update, a paged list and a count over the same
 * params filter, and batch deletion by a list of ids.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmBillingSettings;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmBillingSettingsDao {
	
	int insertSelective(BcrmBillingSettings record);
	
	int updateByPrimaryKeySelective(BcrmBillingSettings record);
	
	List<BcrmBillingSettings> selectBillingSettingsByPage(@Param("params") BcrmBillingSettings params,
			@Param("pageInfo") PageInfo<BcrmBillingSettings> pageInfo);
	
	Long selectBillingSettingsCount(@Param("params") BcrmBillingSettings params);
	
	int deleteBillingSettings(@Param("ids") List<Long> principalId);
}
