/*
 * MyBatis mapper interface that looks up a SysThirdAuth record by its token string.
 */
package com.brirador.dao.sys;

import com.brirador.entity.sys.SysThirdAuth;

public interface SysThirdAuthDao {

    public SysThirdAuth selectByToken(String token);
}
