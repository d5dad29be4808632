/*
 * Contract for a user's hidden-grid-column settings for a function, keyed by user id and function
 * id.
 */
package com.brirador.api;

import com.brirador.entity.SysGridColumnHidden;

public interface SysGridColumnHiddenServiceInter {
	// 根据用户Id和functionId得到隐藏列设置
	public SysGridColumnHidden getByUserIdAndFunctionId(Long userId, Long functionId);
	
	public void add(SysGridColumnHidden sysGridColumnHidden);
	
	/**
	 * Updates the record matched by the user id and function id held in the argument.
	 */
	public void modifyByUserIdAndFunctionId(SysGridColumnHidden sysGridColumnHidden);
}
