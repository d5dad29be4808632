/*
 * Declares the contract menu configuration service: paging, adding and modifying
 * ContractMenuConfigInfoDto entries, reading one by a default menu id or a list by menu code and
 * name. It also returns a map of system auto-column edit info for a menu code and name.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ContractMenuConfigInfoDto;
import com.brirador.dto.common.PageInfo;

import java.util.List;
import java.util.Map;

public interface ContractMenuConfigServiceInter {

	public void getContractMenuConfigByPage(ContractMenuConfigInfoDto queryEntity,
			PageInfo<ContractMenuConfigInfoDto> page);

	public void addContractMenuConfig(ContractMenuConfigInfoDto saveEntity);

	public void modifyContractMenuConfig(ContractMenuConfigInfoDto modifyEntity);

	public ContractMenuConfigInfoDto getContractMenuConfigByMenuId(Long defaultMenuId);

	public Map<String, Object> getSystemAutoColEditInfo(String menuCode, String menuName);

	public List<ContractMenuConfigInfoDto> getContractMenuConfigByName(String menuCode, String menuName);

}
