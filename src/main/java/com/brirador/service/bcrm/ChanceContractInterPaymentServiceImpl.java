/*
 * Read-only service that returns the contract inter-payment records for one id through its DAO.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ChanceContractInterPaymentServiceInter;
import com.brirador.dao.bcrm.BCRMChanceContractInterPaymentDao;
import com.brirador.entity.bcrm.BCRMChanceContractInterPayment;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 合同分控付款信息
 */
@Service
public class ChanceContractInterPaymentServiceImpl implements ChanceContractInterPaymentServiceInter {

	@Autowired
	private BCRMChanceContractInterPaymentDao bcrmChanceContractInterPaymentDao;
	
	public List<BCRMChanceContractInterPayment> getChanceContractInterPaymentByPage(
			Long id) {
		// Only the id reaches the DAO; no paging parameters are passed.
		return bcrmChanceContractInterPaymentDao.selectByPage(id);
	}

}
