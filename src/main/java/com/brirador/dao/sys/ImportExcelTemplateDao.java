/*
 * Copies an enterprise's Excel import templates, and separately their column names, to another
 * enterprise. Both statements take the same pair: enterpriseIdFrom binds as enterpriseId and
 * enterpriseIdTo as copyEnterpriseId.
 */
package com.brirador.dao.sys;

import org.apache.ibatis.annotations.Param;

public interface ImportExcelTemplateDao {

    /**
     * 复制指定企业的Excel模板
     *
     * @param enterpriseIdFrom
     * @param enterpriseIdTo
     */
    void copyAllImportExcelTemplate(@Param("enterpriseId") Long enterpriseIdFrom, @Param("copyEnterpriseId") Long enterpriseIdTo);

    /**
     * 复制指定企业的Excel模板列名
     *
     * @param enterpriseIdFrom
     * @param enterpriseIdTo
     */
    void copyAllImportExcelTemplateColumn(@Param("enterpriseId") Long enterpriseIdFrom, @Param("copyEnterpriseId") Long enterpriseIdTo);
}
