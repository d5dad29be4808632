/*
 * Serves sales targets and their detail rows over two DAOs: paged listing, count, single lookup,
 * add, edit and delete. A target is written first and its details after it. Both valid overloads
 * return a new Message with no checks beyond their asserts, and neither reads its ValidTypeEnum
 * argument. So every write that passes the asserts goes ahead.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.SalesTargetInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.api.sys.SysUserServiceInter;
import com.brirador.core.util.ValidTypeEnum;
import com.brirador.dao.bcrm.SalesTargetDao;
import com.brirador.dao.bcrm.SalesTargetDetailDao;
import com.brirador.dto.bcrm.SalesTargetDetailDto;
import com.brirador.dto.bcrm.SalesTargetDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.SalesTarget;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.entity.sys.SysUser;
import com.brirador.pojo.common.Message;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class SalesTargetServiceImpl implements SalesTargetInter {
	@Autowired
	private SalesTargetDao salesTargetDao;
	
	@Autowired
	private SalesTargetDetailDao salesTargetDetailDao;
	
	@Autowired
	private SysParamServiceInter SysParamServiceInter;

	@Autowired
	private SysUserServiceInter SysUsersServiceInter;
	
	@Override
	public List<SalesTargetDto> querySalesTargetList(SalesTarget params, PageInfo pageInfo) {
		List<SalesTargetDto> temp = salesTargetDao.querySalesTargetList(params, pageInfo);
		return assemable(temp);
	}

	@Override
	public Long countSalesTargetList(SalesTarget params) {
		return salesTargetDao.countSalesTargetList(params);
	}

	@Override
	public SalesTargetDto querySalesTarget(SalesTargetDto params) {
		// Only the first matching row is used, and its detail rows are loaded by its ID and
		// attached. No match returns null.
		List<SalesTargetDto> records = salesTargetDao.selectByParams(params);
		
		if (!CollectionUtils.isEmpty(records)) {
			SalesTargetDto record = records.get(0);
			List<SalesTargetDetailDto> details = salesTargetDetailDao.selectByTargetId(record.getID());
			record.setTargetDetail(details);
			return record;
		}
		return null;
	}

	@Override
	public Message addSalesTarget(SalesTargetDto record) {
		Message msg = valid(record, ValidTypeEnum.ADD);
		if (msg.isSuccess() == true) {
			// The user name is copied from the user service. An unknown user id leaves it as sent.
			SysUser user = SysUsersServiceInter.getSysUserDtoByUserId(record.getUserId());
			if (user != null) {
				record.setUserName(user.getUserName());
			}
			
			salesTargetDao.insertSelective(record);
			
			// Details are inserted after the target so that each can take record.getID() as read
			// after that insert. valid has already asserted that this list is not null.
			List<SalesTargetDetailDto> details = record.getTargetDetail();
			for(SalesTargetDetailDto detail : details) {
				detail.setTargetId(record.getID());
				salesTargetDetailDao.insertSelective(detail);
			}
		}
		return msg;
	}

	@Override
	public Message editSalesTarget(SalesTargetDto record) {
		Message msg = valid(record, ValidTypeEnum.EDIT);
		if (msg.isSuccess() == true) {
			salesTargetDao.updateByPrimaryKeySelective(record);
			
			List<SalesTargetDetailDto> details = record.getTargetDetail();
			// This loop only updates each detail by its own key; it inserts and deletes no detail
			// rows.
			for(SalesTargetDetailDto detail : details) {
				salesTargetDetailDao.updateByPrimaryKeySelective(detail);
			}
		}
		return msg;
	}
	
	@Override
	public Message deleteSalesTarget(List<Long> ids) {
		Message msg = valid(ids, ValidTypeEnum.DELETE);
		if (msg.isSuccess() == true) {
			salesTargetDao.deleteSalesTarget(ids);
		}
		return msg;
	}
	
	private Message valid(List<Long> ids, ValidTypeEnum type) {
		Message msg = new Message();
		
		return msg;
	}

	/**
	 * Fetches parameter values for type id 1 under the first row's enterprise, but sets no row
	 * field from them. The rows come back unchanged in a new list, and a null or empty input is
	 * returned as given.
	 */
	private List<SalesTargetDto> assemable(List<SalesTargetDto> temp) {
		Long enterpriseId = 0L;
		if (temp != null && temp.size() > 0) {
			enterpriseId = temp.get(0).getEnterpriseId();
		
		List<SysParamValue> list = SysParamServiceInter.getSysParamValueByTypeId(1L,enterpriseId);
		
		List<SalesTargetDto> result = new ArrayList<SalesTargetDto>();
		for (SalesTargetDto salesTargetDto : temp) {
			for (SysParamValue value : list) {
			}
			
			result.add(salesTargetDto);
		}
		return result;
		}
		return temp;
	}

	/**
	 * Wraps one DTO in a list and returns the single element that comes back.
	 */
	private SalesTargetDto assemable(SalesTargetDto orign) {
		List<SalesTargetDto> list = new ArrayList<SalesTargetDto>();
		list.add(orign);
		List<SalesTargetDto> result = assemable(list);
		if (result.size() > 0) {
			return result.get(0);
		}
		return orign;
	}

	private Message valid(SalesTargetDto params, ValidTypeEnum type) {
		Assert.notNull(params, "salesTarget can not be null");
		Assert.notNull(params.getTargetDetail(), "targetDetail can not be null");
		
		Message msg = new Message();
		
		return msg;
	}

}
