package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.bcrm.KeyAccountManagementDto;

import java.util.List;

/**
 * 重点客户
 */
public interface KeyAccountManagementInter {
    /**
     * 查询重点客户
     *
     * @param customerSalesChanceDto 查询条件
     * @return list
     */
    public List<KeyAccountManagementDto> queryKeyAccountManagementDto(CustomerSalesChanceDto customerSalesChanceDto);
}
