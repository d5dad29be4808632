package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.PurveyCompanyCenter;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商中心调查信息：查询条件及返回的显示名称
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurveyCompanyCenterReturnDto extends PurveyCompanyCenter {

    /**
     * equals and hashCode ignore the parent's fields, so rows differing only there compare equal.
     */
    private static final long serialVersionUID = 1L;

    // 供应商名称
    private String supplierName;
    // 运营中心名称
    private String departmentName;
    // 合作业务名称
    private String serviceTypeName;
}
