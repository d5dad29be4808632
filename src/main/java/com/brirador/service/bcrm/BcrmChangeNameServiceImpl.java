/*
 * Thin service over the customer name-change DAO: it adds a record and offers paged reads by
 * customer ID or by a ChangeNameDto filter, each with a matching count call. Nothing is validated
 * or transformed between the caller and the DAO.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmCustomerChangeNameInter;
import com.brirador.dao.bcrm.BcrmCustomerChangeNameDao;
import com.brirador.dto.bcrm.ChangeNameDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerChangeName;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service 
public class BcrmChangeNameServiceImpl implements BcrmCustomerChangeNameInter {
	
	@Autowired
	private BcrmCustomerChangeNameDao  bcrmCustomerChangeNameDao;

	@Override
	public void addCustomerChangeName(CustomerChangeName changeName) {
		bcrmCustomerChangeNameDao.insert(changeName);
	}

	public Long getChangeNameByPageCount(Long customerId) throws Exception  {
		// The DAO count is converted to Long for the interface; callers pair it with
		// getChangeNameByPage for the same customer ID.
		return  (long) bcrmCustomerChangeNameDao.selectByPageCount(customerId);
	}

	public List<CustomerChangeName> getChangeNameByPage(Long customerId,PageInfo pageinfo) throws Exception  {
		return  bcrmCustomerChangeNameDao.selectByPage(customerId, pageinfo);
	}

	public Long getChangeNameListByRecordCount(ChangeNameDto changeManagerDto) throws Exception {
		// Counts with the same filter DTO that getChangeNameListByRecord uses, so total and page
		// agree when both get the same object.
		return (long)bcrmCustomerChangeNameDao.selectByRecordCount(changeManagerDto);
	}

	public List<CustomerChangeName> getChangeNameListByRecord(ChangeNameDto changeManagerDto, PageInfo pageinfo) throws Exception {
		List<CustomerChangeName> result = bcrmCustomerChangeNameDao.selectByRecord(changeManagerDto, pageinfo);
		return result;
	}

}
