/*
 * Serves sales project records over the project DAO: paged listing, count, single lookup, add,
 * edit and delete. Add and edit both reject a project name already used by another project. Delete
 * refuses any batch in which a product still belongs to one of the projects. The Message is
 * returned whether or not the write ran.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.SalesProjectInfoInter;
import com.brirador.dao.bcrm.SalesProductInfoDao;
import com.brirador.dao.bcrm.SalesProjectInfoDao;
import com.brirador.dto.bcrm.SalesProductInfoDto;
import com.brirador.dto.bcrm.SalesProjectInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.SalesProjectInfo;
import com.brirador.pojo.common.Message;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SalesProjectInfoServiceImpl implements SalesProjectInfoInter {
	@Autowired
	private SalesProjectInfoDao salesProjectInfoDao;
	
	@Autowired
	private SalesProductInfoDao salesProductInfoDao;


	@Override
	public List<SalesProjectInfoDto> querySaleProjectInfoList(SalesProjectInfoDto params, PageInfo pageInfo) {
		List<SalesProjectInfoDto> result = salesProjectInfoDao.querySalesProjectInfoList(params, pageInfo);
		return result;
	}

	@Override
	public Long countSaleProjectInfoList(SalesProjectInfoDto params) {
		return salesProjectInfoDao.countSalesProjectInfoList(params);
	}

	@Override
	public SalesProjectInfoDto querySaleProjectInfo(SalesProjectInfoDto params) {
		// Returns null when no row has this id. Spring's copyProperties takes the source first,
		// unlike the commons copy in the product service.
		SalesProjectInfo temp = salesProjectInfoDao.selectByPrimaryKey(params.getID());
		SalesProjectInfoDto result = new SalesProjectInfoDto();
		if (null != temp) {
			BeanUtils.copyProperties(temp, result);
			return result;
		}
		return null;
	}

	@Override
	public Message delteSaleProjectInfo(List<Long> ids) {
		Message msg = validDelete(ids);
		
		if (msg.isSuccess()) {
			salesProjectInfoDao.deleteSaleProjectInfo(ids);
		}
		
		return msg;
		
	}
	
	/**
	 * Null or empty ids fail at once. Otherwise one DAO call loads the products for all ids, and
	 * the first id that owns any product stops the batch with that project's name.
	 */
	private Message validDelete(List<Long> ids) {
		Message msg = new Message();
		
		if (CollectionUtils.isEmpty(ids)) {
			msg.setErrMessage("请选择项目");
			return msg;
		}
		
		List<SalesProductInfoDto> list = salesProductInfoDao.selectByProjectIds(ids);
		
		for (Long id : ids) {
			for (SalesProductInfoDto temp: list) {
				if (id.equals(temp.getProjectID())) {
					msg.setErrMessage(temp.getProjectName() + "下包含产品信息，不允许删除");
					return msg;
				}
			}
		}
		
		return msg;
	}

	@Override
	public Message addSaleProjectInfo(SalesProjectInfo salesProjectInfo) {
		Message msg = new Message();
		
		if (!validDup(salesProjectInfo)) {
			msg.setErrMessage("存在相同的项目名称");
			return msg;
		}
		
		salesProjectInfoDao.insertSelective(salesProjectInfo);
		return msg;
	}
	
	@Override
	public Message editSaleProjectInfo(SalesProjectInfo salesProjectInfo) {
		Message msg = new Message();
		
		if (!validDup(salesProjectInfo)) {
			msg.setErrMessage("存在相同的项目名称");
			return msg;
		}
		
		salesProjectInfoDao.updateByPrimaryKeySelective(salesProjectInfo);
		return msg;
	}
	
	/**
	 * Loads every project and compares names ignoring case, skipping the row with the same ID so
	 * an edit may keep its name, and returns true when there is no clash. On add the ID is null,
	 * so the equals check never matches and any same-named project counts as a clash.
	 */
	private boolean validDup(SalesProjectInfo orign) {
		List<SalesProjectInfo> list = salesProjectInfoDao.selectAll();
		
		for (SalesProjectInfo salesProjectInfo : list) {
			if ((!salesProjectInfo.getID().equals(orign.getID()))
					&& (orign.getProjectName()
							.equalsIgnoreCase(salesProjectInfo.getProjectName()))) {
				return false;
			}
		}
		
		return true;
	}

}
