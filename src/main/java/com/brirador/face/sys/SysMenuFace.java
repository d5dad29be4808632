/*
 * Returns the system menu list by turning the request data into a SysMenu filter and passing it to
 * the menu service.
 */
package com.brirador.face.sys;

import com.brirador.annotation.RequestCode;
import com.brirador.api.sys.SysMenuServiceInter;
import com.brirador.entity.sys.SysMenu;
import com.brirador.face.common.AbstractFace;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.RequestUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 平台菜单业务类
 */
@Component
public class SysMenuFace extends AbstractFace {
	
	@Autowired
	private SysMenuServiceInter menuServiceInter;
	/**
	 * 获取当前系统菜单信息
	 * @param requestContent
	 * @return
	 */
	@RequestCode(value = "SYS_getMenu")
	public ResponseContent getSysMenu(RequestContent requestContent){
		
		// The request data is converted into a SysMenu, which the service receives as its query
		// parameters.
		SysMenu params = RequestUtil.toJavaObject(requestContent, SysMenu.class);
		
		List<SysMenu> menuList = menuServiceInter.getSysMenu(params);
		
		return success(requestContent, menuList);
	}

}
