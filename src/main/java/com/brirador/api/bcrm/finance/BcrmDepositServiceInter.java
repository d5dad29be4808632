/*
 * Manages deposits through paged listing, create-or-edit, delete by id, update, a shared
 * check/recheck step and lookup by contract.
 */
package com.brirador.api.bcrm.finance;

import com.brirador.dto.bcrm.finance.BcrmDepositDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.finance.BcrmDeposit;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;

import java.util.List;

/**
 * 保证金管理
 */
public interface BcrmDepositServiceInter {

	/**
	 * The column definitions travel with the query, and the results come back through pageInfo
	 * because the method returns nothing.
	 */
	void getDepositByPage(BcrmDepositDto bcrmDepositDto, PageInfo<BcrmDepositDto> pageInfo, List<SysAutoColColumnDto> list);

	/**
	 * A single method covers both adding and editing a deposit.
	 */
	void addOrEditDeposit(BcrmDeposit bcrmDeposit, RequestContent requestContent);

	void deleteDepositById(Long id);

    Message updateDeposit(BcrmDepositDto bcrmDeposit);
    
	Message handleDepositCheckOrRecheck(BcrmDeposit bcrmDepositDto);

    List<BcrmDepositDto> selectByContractID(Long contractId);
}
