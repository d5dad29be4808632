/*
 * Declares a single SysThirdAuth lookup keyed by a token string.
 */
package com.brirador.api.sys;

import com.brirador.entity.sys.SysThirdAuth;

public interface SysThirdAuthServiceInter{
	SysThirdAuth getByToken(String token);
}
