/*
 * Manages contract refunds. getRefundByContractId loads the refund header and attaches its detail
 * rows. addContractRefund writes the header with creator data, writes each detail linked to the
 * header id, sets the contract's clear state to 1, and then records a contract change through the
 * change service, throwing BusinessException if that fails. delContractRefundByContractId removes
 * refunds by contract id.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmContractChangeServiceInter;
import com.brirador.api.bcrm.BcrmContractRefundServiceInter;
import com.brirador.dao.bcrm.BcrmContractRefundDao;
import com.brirador.dto.bcrm.BcrmContractChangeDto;
import com.brirador.entity.bcrm.BcrmContractRefund;
import com.brirador.entity.bcrm.BcrmContractRefundDetail;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmContractRefundServiceImpl implements BcrmContractRefundServiceInter {

    @Autowired
    public BcrmContractRefundDao contractRefundDao;

    @Autowired
    public SystemRemoteHandle systemRemoteHandle;

    @Autowired
    private BcrmContractChangeServiceInter contractChangeServiceInter;


    @Override
    public BcrmContractRefund getRefundByContractId(Long contractId) {
        //main
        BcrmContractRefund result = contractRefundDao.selectByContractId(contractId);
        // Details are loaded only when a header exists; otherwise null is returned.
        if(result != null){
            //detail
            result.setDetailList(contractRefundDao.selectDetailByRefundId(result.getId()));
        }
        return result;
    }

    /**
     * With a null refund or contract id it returns a Message carrying error text and writes
     * nothing; otherwise it returns the change service's Message.
     */
    public Message addContractRefund(BcrmContractRefund refund, BcrmContractChangeDto contractChange) {

        Message msg = new Message();
        if(refund == null || refund.getContractId() == null){
            msg.setErrMessage("插入信息为空！");
            return msg;
        }
        //操作人信息
        Long userId = SessionUtil.getUserId();
        // The operator's name comes from the remote user service, keyed by the session user id.
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);

        //主表
        refund.setCreateDateTime(new Date());
        refund.setCreateUserId(userId);
        refund.setCreateUserName(userName);
        refund.setDelstate(0);
        // The header is inserted before the details because each detail takes refund.getId() as
        // its parent id.
        contractRefundDao.insert(refund);

        //明细表
        for (BcrmContractRefundDetail detail : refund.getDetailList()) {
            detail.setRefiundId(refund.getId());
            detail.setCreateDateTime(new Date());
            detail.setCreateUserId(userId);
            detail.setCreateUserName(userName);
            detail.setDelstate(0);
            contractRefundDao.insertDetail(detail);
        }

        //更新结清状态
        contractRefundDao.updateContractClearState(1,refund.getContractId());
        
        //退款解约变更
        contractChange.setId(refund.getContractId());//合同Id
        msg = contractChangeServiceInter.addContractChange(contractChange);
        // A failed change is thrown as BusinessException with code -100 and the change service's
        // message instead of being returned, after the refund rows and clear state have already
        // been written here.
        if(!msg.isSuccess()){
        	throw new BusinessException("-100", msg.getErrMessage());
        }
        return msg;
    }

    @Override
    public void delContractRefundByContractId(Long contractId) {
        //删除合同的退款记录
        contractRefundDao.deleteRefund(contractId);
    }
}
