/*
 * Lombok generates getters and setters for the contract list and for the previous and current
 * sales status strings added to the parent entity.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.CustomerChanceContract;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class CustomerChanceContractDto extends CustomerChanceContract {
    /**
     * 合同信息
     */
    private List<BcrmContractInfoDto> salesContractInfoList;

    /**
     * 前置销售状态
     */
    private String preSalesStatus;

    /**
     * 当前销售状态
     */
    private String curSalesStatus;
}
