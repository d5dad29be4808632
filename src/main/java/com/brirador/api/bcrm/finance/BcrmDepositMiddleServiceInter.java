package com.brirador.api.bcrm.finance;

import com.brirador.dto.bcrm.finance.BcrmDepositDto;
import com.brirador.pojo.common.Message;

/**
 * 保证金申请
 */
public interface BcrmDepositMiddleServiceInter {
	/*
	 * 保证金收退流水
	 */
    Message syncDepositDetail(BcrmDepositDto bcrmDeposit);
    
    /*
     *追加保证金接口
     */
    Message syncChargeDetailAdd(BcrmDepositDto bcrmDeposit);
    
    /*
     * 保证金推送撤销接口
     */
    Message syncChargeDetailUpdate(BcrmDepositDto bcrmDeposit);
    
    /*
     * vnine保证金
     */
    Message dicountForVnine(BcrmDepositDto bcrmDeposit);
}
