/*
 * Hands customer care detail records straight to the DAO for insert and update, adding no checks
 * or default fields of its own.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmCustomerCareDetailInter;
import com.brirador.dao.bcrm.BcrmCustomerCareDetailDao;
import com.brirador.entity.bcrm.CustomerCareDetail;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmCustomerCareDetailServiceImpl implements BcrmCustomerCareDetailInter{
	@Autowired
	private BcrmCustomerCareDetailDao careDetailDao;
	
	public void insert(CustomerCareDetail careDetail) {
		careDetailDao.insert(careDetail);
	}

	/**
	 * Passes the DAO's int result back unchanged.
	 */
	public int update(CustomerCareDetail careDetail) {
        return careDetailDao.update(careDetail);
	}

}
