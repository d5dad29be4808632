package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;

/**
 * 个人销售目标的指标类型
 */
@Data
public class BCRMCustomerSalesTargetEveryPersonType extends AbstractEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long ID;
    private Long departmentPersonalId;
    private String departmentPersonal;
    /**
     * 指标类型（同 CustomerSalesTarget.assessType）
     */
    private String assessType;
}
