/*
 * Writes customer log entries and serves them in pages. The row query and the count query are
 * separate, so a caller fetches the rows and the total in two calls with the same filter DTO.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmCustomerLogInter;
import com.brirador.dao.bcrm.BcrmCustomerLogDao;
import com.brirador.dto.bcrm.CustomerLogDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerLog;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmCustomerLogServiceImpl implements BcrmCustomerLogInter {
	@Autowired
	private BcrmCustomerLogDao bcrmCustomerLogDao;

	@Override
	public void insert(CustomerLog log) {
		bcrmCustomerLogDao.insert(log);
	}

	public List<CustomerLogDto> getCustomerLogByPage(CustomerLogDto log, PageInfo pageinfo) {
		return bcrmCustomerLogDao.selectByPage(log, pageinfo);
	}

	public Long getCustomerLogByPageCount(CustomerLogDto log) {
		// Converts the DAO's count to the Long the method returns.
		Long count = Long.valueOf(bcrmCustomerLogDao.selectByPageCount(log));
		return count;
	}
}
