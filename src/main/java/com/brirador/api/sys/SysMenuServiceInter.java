/*
 * Declares one menu query that takes a SysMenu and returns a SysMenu list.
 */
package com.brirador.api.sys;

import com.brirador.entity.sys.SysMenu;

import java.util.List;

public interface SysMenuServiceInter {
	List<SysMenu> getSysMenu(SysMenu sysMenu);
}
