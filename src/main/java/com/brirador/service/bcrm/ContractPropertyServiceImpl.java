/*
 * Spring service that reads and writes contract property records through ContractPropertyInfoDao,
 * mostly passing calls straight through. Its batch save walks the rows of a submitted form and
 * either updates or inserts each one based on its id, stamping audit fields from the session user.
 * It then deletes the ids the form lists for removal.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ContractPropertyInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.ContractPropertyInfoDao;
import com.brirador.dto.bcrm.ContractPropertyFormDto;
import com.brirador.dto.bcrm.ContractPropertyInfoDto;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContractPropertyServiceImpl implements ContractPropertyInter {
	private static final Logger log = LoggerFactory.getLogger(ContractPropertyServiceImpl.class);

	@Autowired
	private ContractPropertyInfoDao propertyInfoDao;

	@Autowired
	private ContractUtil contractUtil;

	@Override
	public List<ContractPropertyInfoDto> selectContractPropertyInfoList(ContractPropertyInfoDto params) {
		return propertyInfoDao.selectContractPropertyInfoList(params);
	}

	@Override
	public ContractPropertyInfoDto getContractPropertyInfoById(Long id) {
		return propertyInfoDao.getContractPropertyById(id);
	}

	@Override
	public void modifyContractPropertyInfo(ContractPropertyInfoDto record) {
		propertyInfoDao.modifyContractProperty(record);
	}

	/**
	 * Saves run before deletes, so a row that is both saved and listed for deletion ends up
	 * deleted.
	 */
	@Override
	public void addContractPropertyInfo(ContractPropertyFormDto record) {
		List<ContractPropertyInfoDto> list = record.getPropertyForm();

		list.forEach(p -> {
			// Only a positive id counts as an existing row and is updated. A null, zero or
			// negative id is treated as new and inserted with create-audit fields.
			if (p.getId() != null && p.getId() > 0) {
				p.setUpdateDateTime(new Date());
				p.setUpdateUserId(SessionUtil.getUserId());
				p.setUpdateUserName(contractUtil.getCurrentUserName());
				propertyInfoDao.modifyContractProperty(p);
			} else {
				p.setCreateDateTime(new Date());
				p.setCreateUserId(SessionUtil.getUserId());
				p.setCreateUserName(contractUtil.getCurrentUserName());
				propertyInfoDao.insert(p);
			}
		});
		// The removal string is parsed into Longs, and deleteByIds is skipped when the parsed list
		// is empty, so a form with nothing to remove never reaches the DAO.
		List<Long> ids = StringUtil.getLongList(record.getToDelPropertyIds());
		if (ids.size() > 0) {
			propertyInfoDao.deleteByIds(ids);
		}
	}

	@Override
	public void deleteContractPropertyInfo(Long id) {
		propertyInfoDao.delete(id);
	}
}
