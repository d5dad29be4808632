/*
 * Keeps BCRMSalesPoolNoChance records, which are changed by id and listed per enterprise id
 * without paging.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BCRMSalesPoolNoChance;

import java.util.List;

public interface BCRMSalesPoolNoChanceDao {

    int insertSelective(BCRMSalesPoolNoChance salesPoolNoChance);

    void updateById(BCRMSalesPoolNoChance salesPoolNoChance);

    List<BCRMSalesPoolNoChance> selectByPage(Long enterpriseId);

    void deleteById(Long id);
}
