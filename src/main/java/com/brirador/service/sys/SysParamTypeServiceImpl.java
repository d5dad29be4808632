/*
 * Pages parameter types by filling the caller's PageInfo with the rows from selectParamTypeByPage
 * and the total from selectCountParamTypeByPage.
 */
package com.brirador.service.sys;

import com.brirador.api.sys.SysParamTypeServiceInter;
import com.brirador.dao.sys.SysParamTypeDao;
import com.brirador.dao.sys.SysParamValueDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.sys.SysParamType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysParamTypeServiceImpl implements SysParamTypeServiceInter{

	@Autowired
	public SysParamTypeDao paramTypeDao;
	@Autowired
	public SysParamValueDao paramValueDao;

	/**
	 * Fills pageInfo in place and returns nothing; the list and the count come from two separate
	 * DAO queries using the same filter.
	 */
	public void getParamByName(SysParamType param,
			PageInfo<SysParamType> pageInfo)
	{
		pageInfo.setList(paramTypeDao.selectParamTypeByPage(param, pageInfo));
		pageInfo.setTotalCount(paramTypeDao.selectCountParamTypeByPage(param));
	}
}
