/*
 * Returns menu entries matching the fields of a SysMenu used as criteria, by delegating to a
 * SysMenuDao injected by name through @Resource.
 */
package com.brirador.service.sys;

import com.brirador.api.sys.SysMenuServiceInter;
import com.brirador.dao.sys.SysMenuDao;
import com.brirador.entity.sys.SysMenu;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SysMenuServiceImpl implements SysMenuServiceInter {
    @Resource
    private SysMenuDao sysMenuDao;

    public List<SysMenu> getSysMenu(SysMenu params){
        return sysMenuDao.selectSysMenu(params);
    }

}
