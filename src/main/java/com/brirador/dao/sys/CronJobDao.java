/*
 * Copies one enterprise's scheduled jobs to another; the Java from/to parameters bind as
 * enterpriseId and copyEnterpriseId.
 */
package com.brirador.dao.sys;

import org.apache.ibatis.annotations.Param;

public interface CronJobDao {

    /**
     * 复制指定企业的所有定时任务
     *
     * @param enterpriseIdFrom
     * @param enterpriseIdTo
     */
    void copyAllQuartz(@Param("enterpriseId") Long enterpriseIdFrom, @Param("copyEnterpriseId") Long enterpriseIdTo);
}
