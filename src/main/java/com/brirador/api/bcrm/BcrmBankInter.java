package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmBankDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmBank;
import com.brirador.pojo.common.Message;

import java.util.List;

/**
 * Service contract for customer bank accounts; the add, delete and update operations report their
 * outcome through a Message rather than by throwing.
 */
public interface BcrmBankInter {
	/**
	 * 根据条件查询银行账户信息
	 * @param bankDto
	 * @param pageInfo
	 */
	public void getBankInfoByPage(BcrmBankDto bankDto, PageInfo pageInfo);
	
	/**
	 * 根据所传递的参数是否有重复
	 * @param bcrmBank
	 * @return
	 */
	public Message addBankInfo(BcrmBank bcrmBank);
	
	/**
	 * 根据编号删除银行账户信息
	 * @param Ids
	 */
	public Message deleteBankInfo(String[] Ids);
	
	/**
	 * 更新银行账户信息
	 * @param bcrmBank
	 * @return
	 */
	public Message updateBankInfo(BcrmBank bcrmBank);
	
	/**
	 * 根据所属客户id查询所属客户所添加的银行账户
	 * @param BelongId
	 * @return
	 */
	public List<BcrmBankDto> selectByBelongId(Long BelongId);
	
	
}
