/*
 * Writes, updates, deletes and lists BCRMCustomerSalesTargetEveryPersonType records; the list is
 * limited only by enterprise id and takes no paging arguments.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BCRMCustomerSalesTargetEveryPersonType;

import java.util.List;

public interface BCRMCustomerSalesTargetEveryPersonTypeDao {

    int insertSelective(BCRMCustomerSalesTargetEveryPersonType customerSalesTargetEveryPersonType);

    void updateById(BCRMCustomerSalesTargetEveryPersonType customerSalesTargetEveryPersonType);

    List<BCRMCustomerSalesTargetEveryPersonType> selectByPage(Long EnterpriseId);

    void deleteById(Long id);
}
