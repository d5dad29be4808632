/*
 * Declares the service contract for default billing rules: create or edit from a DTO plus request
 * context, paged listing by an example entity, and deletion by a list of ids.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmBillingSettingsDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmBillingSettings;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;

import java.util.List;

/**
 * Deletion and the paged query return void; only add-or-edit reports its outcome as a Message.
 */
public interface BcrmBillingSettingsInter {
	
	/**
	 * 新增或编辑开票默认值规则
	 * @param bcrmBillingSettingsDto
	 * @param rcontent
	 * @return
	 */
	Message addOrEditBillingSettings(BcrmBillingSettingsDto bcrmBillingSettingsDto,
			RequestContent rcontent);
	
	/**
	 * 分页查询
	 * 
	 * @param billingSettings
	 * @param pageInfo
	 */
	void getBillingSettingsByPage(BcrmBillingSettings billingSettings,
			PageInfo<BcrmBillingSettings> pageInfo);
	
	/**
	 * 根据id删除开票默认值规则
	 * 
	 * @param ids
	 */
	void delBillingSettingsByIds(List<Long> ids);
	
	
}
