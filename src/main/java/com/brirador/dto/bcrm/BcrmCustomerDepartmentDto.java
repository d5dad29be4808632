package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmCustomerDepartment;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 客户部门Dto.
 */
@Data
@ToString
@EqualsAndHashCode(callSuper=false)
public class BcrmCustomerDepartmentDto extends BcrmCustomerDepartment {
    /**
     * 所在地区名.
     */
    private String locationRegionName;
    /**
     * 人员地区名.
     */
    private String personRegionName;
    /**
     * 机会类型名称.
     */
    private String chanceTypeName;
}
