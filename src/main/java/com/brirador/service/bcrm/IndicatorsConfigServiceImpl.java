/*
 * Manages indicator configuration records: paged and single reads, add, edit and delete, with the
 * acting user's id, name and time stamped from the session. Add and edit first pass through valid,
 * which rejects a record whose combination of organisation, user, financial year and indicator
 * type already exists on another row. Rows read from the DAO go through assemable, which fills
 * display fields for the belonging target, indicator type name and contract type name in place.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.IndicatorsConfigServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.IndicatorsConfigDao;
import com.brirador.dto.bcrm.IndicatorsConfigDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.exception.BaseException;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IndicatorsConfigServiceImpl implements IndicatorsConfigServiceInter {

	private static final Logger log = LoggerFactory.getLogger(IndicatorsConfigServiceImpl.class);
	
	@Autowired
	private IndicatorsConfigDao indicatorsConfigDao;
	@Autowired
	private ContractUtil contractUtil;
		
	@Override
	public PageInfo<IndicatorsConfigDto> selectIndicatorsConfigPage(IndicatorsConfigDto record, PageInfo<IndicatorsConfigDto> pageInfo) {
		// The same filter record and page info are used for the row query and the count, so the
		// total matches the filter of the listed page.
		pageInfo.setList(assemable(indicatorsConfigDao.selectIndicatorsConfigByPage(record, pageInfo)));
        pageInfo.setTotalCount(indicatorsConfigDao.selectIndicatorsConfigCount(record, pageInfo));
        return pageInfo;
	}
	
	@Override
	public IndicatorsConfigDto getIndicatorsConfigById(Long id) {
		return assemable(indicatorsConfigDao.getIndicatorsConfigById(id));
	}

	@Override
	public IndicatorsConfigDto addIndicatorsConfig(IndicatorsConfigDto record) {
		//校验参数
		valid(record);
		
		Long userId = SessionUtil.getUserId();
		record.setCreateUserId(userId);
		record.setCreateUserName(contractUtil.getUserNameById(userId));
		record.setCreateDateTime(new Date());
		indicatorsConfigDao.insert(record);
		
		return record;
	}

	@Override
	public void modifyIndicatorsConfig(IndicatorsConfigDto record) {
		//校验参数
		valid(record);
		
		Long userId = SessionUtil.getUserId();
		record.setUpdateUserId(userId);
		record.setUpdateUserName(contractUtil.getUserNameById(userId));
		record.setUpdateDateTime(new Date());
		indicatorsConfigDao.updateSelective(record);
		
	}
	
	@Override
	public void delIndicatorsConfig(String id) {
		// The user id and name are looked up even when the id list is empty; the DAO delete only
		// runs with at least one id and receives who deleted.
		List<Long> ids = StringUtil.getLongIds(id);
		delValid(ids);
		
		Long userId = SessionUtil.getUserId();
		String userName = contractUtil.getUserNameById(userId);
		if (ids.size() > 0 ) {
			indicatorsConfigDao.deleteByIds(ids, userId, userName);
		}
	}
	
	private void delValid(List<Long> ids) {
		
	}
	
	private void valid(IndicatorsConfigDto record) {
		IndicatorsConfigDto temp = new IndicatorsConfigDto();
		// excludeId carries the record's own id so an edit is not counted as clashing with itself;
		// the count is asked without paging info, and any count above zero throws BaseException
		// "-500".
		temp.setExcludeId(record.getId());
		temp.setBelongOrgId(record.getBelongOrgId());
		temp.setBelongUserId(record.getBelongUserId());
		temp.setFinancialYearId(record.getFinancialYearId());
		temp.setIndicatorsType(record.getIndicatorsType());
		
		Long count = indicatorsConfigDao.selectIndicatorsConfigCount(temp, null);
		if (count != null && count > 0) {
			throw new BaseException("-500", "指标不唯一，请确保同一组织下同一财年的指标唯一");
		}
	}
	
	private List<IndicatorsConfigDto> assemable(List<IndicatorsConfigDto> list) {
		// The enterprise id of the first row is used for the parameter lookup of every row, so the
		// list is expected to come from one enterprise; a null or empty list is returned as it
		// came, without any lookup.
		Long enterpriseId = 0L;
		if (list != null && list.size() > 0) {
			enterpriseId = list.get(0).getEnterpriseId();
		} else {
			return list;
		}
		
		List<SysParamValue> contractTypeList = contractUtil.getSysParamValueByTypeId(35053001L, enterpriseId);
		for (IndicatorsConfigDto ic : list) {
			// Belong type 1 takes the organisation id and name as the shown target, and type 2
			// takes the user's; any other type leaves belongId and belongName unset.
			if (ic.getBelongType()==1) {
				ic.setBelongId(ic.getBelongOrgId());
				ic.setBelongName(ic.getBelongOrgName());
			} else if (ic.getBelongType() == 2) {
				ic.setBelongId(ic.getBelongUserId());
				ic.setBelongName(ic.getBelongUserName());
			}
			if (ic.getIndicatorsType()!=null) {
				if (ic.getIndicatorsType()==1) {
					ic.setIndicatorsTypeName("销售指标");
				} else if (ic.getIndicatorsType()==2) {
					ic.setIndicatorsTypeName("回款指标");
				}
			}
			if (ic.getContractType() != null) {
				for (SysParamValue param : contractTypeList) {
					// Contract type is matched as text against the parameter values, ignoring
					// case, and the first match wins. For example, contract type 3 matches a
					// parameter whose value is "3" and takes its value name, while no match leaves
					// the name unset.
					if (ic.getContractType().toString().equalsIgnoreCase(param.getParamValue())) {
						ic.setContractTypeName(param.getParamValueName());
						break;
					}
				}
				
			}
			
		}
		return list;
	}
	
	private IndicatorsConfigDto assemable(IndicatorsConfigDto ic) {
		// A lookup that found no row gives null, which is returned as is.
		if (ic == null) {
			return null;
		}
		// The single row is enriched through the list method; since fields are set in place, the
		// returned element is the same object that was passed in.
		List<IndicatorsConfigDto> ics =  Collections.singletonList(ic);
		return assemable(ics).get(0);
	}
}
