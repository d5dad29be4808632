package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ContractResourcesDetail;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同资源明细 Dto
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractResourcesDetailDto extends ContractResourcesDetail {

    /**
     * The parent's serialization version does not apply to this subclass, so it declares one.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 资源小类名称
     */
    private String resourcesCategoryName;
}
