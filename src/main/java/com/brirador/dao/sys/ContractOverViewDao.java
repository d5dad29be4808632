/*
 * One MyBatis statement copies enterpriseId's overview rows into copyEnterpriseId.
 */
package com.brirador.dao.sys;

import org.apache.ibatis.annotations.Param;

public interface ContractOverViewDao {

    void copyAllOverView(@Param("enterpriseId") Long enterpriseId, @Param("copyEnterpriseId") Long copyEnterpriseId);
}
