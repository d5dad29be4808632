/*
 * Stores per-user, per-function grid column hiding settings, passing each call to
 * SysGridColumnHiddenDao. Reads and updates are keyed by the userId and functionId pair.
 */
package com.brirador.service.sys;

import com.brirador.api.SysGridColumnHiddenServiceInter;
import com.brirador.dao.sys.SysGridColumnHiddenDao;
import com.brirador.entity.SysGridColumnHidden;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysGridColumnHiddenServiceImpl implements SysGridColumnHiddenServiceInter {
	@Autowired
	private SysGridColumnHiddenDao sysGridColumnHiddenDao;

	@Override
	public SysGridColumnHidden getByUserIdAndFunctionId(Long userId, Long functionId) {
		return this.sysGridColumnHiddenDao.selectByUserIdAndFunctionId(userId, functionId);
	}

	@Override
	public void add(SysGridColumnHidden gridColumnHidden) {
		this.sysGridColumnHiddenDao.insert(gridColumnHidden);
	}

	@Override
	public void modifyByUserIdAndFunctionId(SysGridColumnHidden gridColumnHidden) {
		// The update finds its row by the user and function ids carried in the given object, so
		// both must be set.
		this.sysGridColumnHiddenDao.updateByUserIdAndFunctionId(gridColumnHidden);
	}
	public void setSysGridColumnHiddenDao(SysGridColumnHiddenDao sysGridColumnHiddenDao) {
		this.sysGridColumnHiddenDao = sysGridColumnHiddenDao;
	}

}
