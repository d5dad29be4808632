/*
 * Spring service that reads area records through SysAreaDao. It looks areas up by parent code, by
 * name, or by name under a parent. It can also assemble province, city and area rows into one flat
 * CommonTree list.
 */
package com.brirador.service.sys;

import com.brirador.api.sys.SysAreaServiceInter;
import com.brirador.dao.sys.SysAreaDao;
import com.brirador.dto.common.CommonTree;
import com.brirador.entity.sys.SysArea;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysAreaServiceImpl implements SysAreaServiceInter {

	@Autowired
	private SysAreaDao systemAreaDao;

	@Override
	public List<SysArea> getSystemAreaByParentAreaCode(String parentAreaCode) {
		return systemAreaDao.selectSystemAreaByParentAreaCode(parentAreaCode);
	}

	/**
	 * Each level is picked by a substring test, so "province,area" returns the provinces followed
	 * by the areas and no cities. The order is always province, city, area. A string matching none
	 * of them yields an empty list, and a null level throws NullPointerException.
	 */
	@Override
	public List<CommonTree> getAllSystemArea(String level) {
		List<CommonTree> areaList = new ArrayList<>();
		if(level.contains("province")){
			areaList.addAll(systemAreaDao.selectSysAreaForProvince("0001"));
		}

		if(level.contains("city")){
			areaList.addAll(systemAreaDao.selectSysAreaForCity("0001"));
		}

		if(level.contains("area")){
			areaList.addAll(systemAreaDao.selectSysAreaForArea("0001"));
		}
		return areaList;
	}

	@Override
	public SysArea getSystemAreaByAreaName(String areaName) {
		return systemAreaDao.selectSystemAreaByAreaName(areaName);
	}

	@Override
	public SysArea selectSystemAreaByAreaNameAndParentAreaCode(String areaName,
			String parentAreaCode) {
		return  systemAreaDao.selectSystemAreaByAreaNameAndParentAreaCode(areaName,parentAreaCode);
	}

}
