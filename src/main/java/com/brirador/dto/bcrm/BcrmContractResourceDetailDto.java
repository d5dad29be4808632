package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmContractResourceDetail;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * BcrmContractResourceDetail的DTO对象
 */

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@Accessors(prefix = "")
public class BcrmContractResourceDetailDto extends BcrmContractResourceDetail {

    /**
     * 待删除的明细记录id
     */
    private String toDelIds;

    /**
     * 合同ID
     */
    private Long contractId;

    /**
     * 资源合同类型
     */
    private Integer resourceContractType;

    /**
     * 资源类型名称
     */
    private String resourceTypeName;

    /**
     * 计价单位名称
     */
    private String priceUnitName;

    /**
     * 计费单位名称
     */
    private String billingUnitName;

    /**
     * 资源合同明细.
     */
    private List<BcrmContractResourceDetail> resourceDetailList;

}
