/*
 * Declares the contract form configuration service: paging, adding, editing, deleting, switching
 * and fetching configurations. From a contract type string it can also copy form info or map the
 * selected business type and menu id.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ContractFormConfDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.pojo.common.Message;

import java.util.Map;

public interface ContractFormConfInter {

	public void getFormConfByPage(ContractFormConfDto confDto, PageInfo<ContractFormConfDto> page);

	public Message delFormConfById(Long id);

	public Message addFormConf(ContractFormConfDto confDto);

	public Message editFormConf(ContractFormConfDto confDto);

	public ContractFormConfDto getFormConfById(ContractFormConfDto queryEntity);

	public Message changeFormConfById(Long id);

	public Map<String, String> getSelectedBusTypeAndMenuId(String contractType);

	public ContractFormConfDto copyFormInfo(String contractType);

}
