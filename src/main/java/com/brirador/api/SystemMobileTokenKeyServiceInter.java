/*
 * Contract for looking up mobile token-key records by user id or by an external id.
 */
package com.brirador.api;

import com.brirador.entity.SystemMobileTokenKey;

import java.util.List;

public interface SystemMobileTokenKeyServiceInter {
	public SystemMobileTokenKey getByUserid(Long userid);
	
	public SystemMobileTokenKey getByExId(String exId);
	
	public List<SystemMobileTokenKey> getMobileTokenByUserid(Long userid);
}
