/*
 * Manages bank account records: paged listing, add and update with a duplicate check on account
 * and enterprise id, bulk delete by id strings, and listing by owner id. Add and update return a
 * Message that starts as failed and switches to success only after the DAO write. A duplicate
 * returns that failure with code 2004 in obj and a formatted error text. Audit user id and name
 * come from the session user and the system user service.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmBankInter;
import com.brirador.dao.bcrm.BcrmBankDao;
import com.brirador.dto.bcrm.BcrmBankDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmBank;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @describe 银行信息相关业务类
 **/
@Service
public class BcrmBankServiceImpl implements BcrmBankInter {
    private static final Logger logger = LoggerFactory.getLogger(BcrmBankServiceImpl.class);

    @Autowired
    private BcrmBankDao bcrmBankDao;

    @Autowired
    private SystemRemoteHandle systemRemoteHandle;


    public void getBankInfoByPage(BcrmBankDto params, PageInfo pageInfo) {
        // When no page size is given, this falls back to page 1 with 10 rows for the query. The
        // list and count are still set on the caller's pageInfo.
        PageInfo queryPage = pageInfo;
        if(pageInfo.getPageSize() == null){
            queryPage = new PageInfo(1L,10L);
        }
        List<BcrmBankDto> list = bcrmBankDao.getBankInfoByPage(params,queryPage);
        // The count query gets only params, not the page, so the total covers every match rather
        // than the returned slice.
        Long count = bcrmBankDao.getBankInfoCountByPage(params);
        pageInfo.setList(list);
        pageInfo.setTotalCount(count);
    }

    @Override
    public Message addBankInfo(BcrmBank bcrmBank) {
        Message message = new Message();
        message.setSuccess(false);

        //校验账号是否已存在
        BcrmBankDto bank = bcrmBankDao.selectBankInfoByAccount(bcrmBank.getBankAccount(), bcrmBank.getEnterpriseId());
        // Any existing row with the same account and enterprise blocks creation before any audit
        // field is set.
        if(bank != null){
            message.setErrMessage(String.format("已存在账号为%s的银行账户!",bank.getBankAccount()));
            message.setObj("2004");
            return message;
        }

        //赋值
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        bcrmBank.setCreateUserId(userId);
        bcrmBank.setCreateUserName(userName);
        // New accounts start with status 1 and delete flag 0, and both the create and update
        // timestamps are set to now.
        bcrmBank.setAccountStatus(1);
        bcrmBank.setDeleteFlag(0);
        bcrmBank.setUpdateDateTime(new Date());
        bcrmBank.setCreateDateTime(new Date());
        bcrmBankDao.insert(bcrmBank);
        message.setSuccess(true);
        return message;
    }

    @Override
    public Message deleteBankInfo(String[] ids) {
        Message message = new Message();
        message.setSuccess(false);
        for(String id : ids){
            // A non-numeric id makes Long.parseLong throw NumberFormatException. That stops the
            // loop, so ids after it are not deleted and no Message is returned.
            Long bankId = Long.parseLong(id);
            bcrmBankDao.deleteById(bankId);
        }
        message.setSuccess(true);
        return message;
    }

    @Override
    public Message updateBankInfo(BcrmBank bcrmBank) {
        Message message = new Message();
        message.setSuccess(false);

        //校验账号是否已被其他账户使用
        BcrmBankDto bank = bcrmBankDao.selectBankInfoByAccount(bcrmBank.getBankAccount(), bcrmBank.getEnterpriseId());
        // A match is a conflict only when it belongs to another row. For example, saving row 5
        // with its own account finds row 5 itself and passes, while finding row 7 fails.
        if(bank != null && !bank.getId().equals(bcrmBank.getId())){
            message.setErrMessage(String.format("已存在账号为%s的银行账户!",bank.getBankAccount()));
            message.setObj("2004");
            return message;
        }

        //赋值
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        bcrmBank.setUpdateUserId(userId);
        bcrmBank.setUpdateUserName(userName);
        bcrmBank.setUpdateDateTime(new Date());
        bcrmBankDao.updateSelective(bcrmBank);
        message.setSuccess(true);
        return message;
    }

    public List<BcrmBankDto> selectByBelongId(Long belongId) {
        List<BcrmBankDto> list = bcrmBankDao.selectByBelongId(belongId);
        return list;
    }



}
