package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.bcrm.WithoutProgressDto;

import java.util.List;

/**
 * 无进展
 *
 */
public interface WithoutProgressInter {

    /**
     * 查询无进展
     *
     * @param withoutProgressDto
     * @return
     */
    public List<WithoutProgressDto> queryWithoutProgressDto(CustomerSalesChanceDto withoutProgressDto);
}
