/*
 * Declares a one-method MyBatis mapper that looks up an area by code.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.SystemAreaCode;

public interface SystemAreaCodeDao {
    SystemAreaCode selectByAreaCity(String code);
}
