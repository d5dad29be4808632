/*
 * One bulk statement copies every config row of enterpriseId to copyEnterpriseId, and the
 * statement refers to both by those @Param names.
 */
package com.brirador.dao.sys;

import org.apache.ibatis.annotations.Param;

public interface ContractConfigDao {

    /**
     * 复制企业编号（enterpriseId）的所有配置
     *
     * @param enterpriseId
     * @param copyEnterpriseId
     */
    void copyAllConfig(@Param("enterpriseId") Long enterpriseId, @Param("copyEnterpriseId") Long copyEnterpriseId);
}
