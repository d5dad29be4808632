/*
 * Mapper with one write: it inserts a supplier rename record, which the mapped SQL references
 * under the name changeName.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.PurveyCompanyChangeName;

import org.apache.ibatis.annotations.Param;

public interface PurveyCompanyChangeNameDao {

    /**
     * 插入一条更名信息
     *
     * @param changeName
     *          供应商更名信息实体类
     */
    void insert(@Param("changeName") PurveyCompanyChangeName changeName);

}
