/*
 * Declares a one-method MyBatis mapper that fetches a template by code.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.WfThirdTemplate;

import org.apache.ibatis.annotations.Param;

public interface WfThirdTemplateDao {

    WfThirdTemplate selectByCode(@Param("code") String code);

}
