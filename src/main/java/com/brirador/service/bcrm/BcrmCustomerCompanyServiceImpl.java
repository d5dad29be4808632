/*
 * Links a customer id to a list of ids and reads the linked company names back, with each call
 * going straight to the DAO.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmCustomerCompanyInter;
import com.brirador.dao.bcrm.BcrmCustomerCompanyDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmCustomerCompanyServiceImpl implements BcrmCustomerCompanyInter{
	@Autowired
	private BcrmCustomerCompanyDao bcrmCustomerCompanyDao;
	@Override
	public void addCompanyIds(Long cId, List<Long> dIds) {
		bcrmCustomerCompanyDao.insert(cId, dIds);
	}
	@Override
	public void delByCustomerId(Long cId) {
		bcrmCustomerCompanyDao.deleteByCustomerId(cId);
	}
	public List<String> getCompanyNamesByCustomerId(Long cId) {
		return bcrmCustomerCompanyDao.selectCompanyNamesByCustomerId(cId);
	}

}
