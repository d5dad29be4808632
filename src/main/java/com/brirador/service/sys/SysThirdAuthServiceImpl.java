/*
 * Looks up a third-party authorization record by its token, passing the token straight to the DAO
 * and returning whatever it finds.
 */
package com.brirador.service.sys;

import com.brirador.api.sys.SysThirdAuthServiceInter;
import com.brirador.dao.sys.SysThirdAuthDao;
import com.brirador.entity.sys.SysThirdAuth;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysThirdAuthServiceImpl implements SysThirdAuthServiceInter {
	
	@Autowired
	private SysThirdAuthDao sysThirdAuthDao;
	
	@Override
	public SysThirdAuth getByToken(String token) {
		return sysThirdAuthDao.selectByToken(token);
	}
}
