/*
 * Extends the contract property detail entity with request-side fields: ids of detail records to
 * delete, the owning contract, contract and detail type codes, and a nested list of detail
 * entities.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmContractPropertyDetail;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * Lombok generates accessors and toString, and equals/hashCode that also compare the inherited
 * entity fields because callSuper is true.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@Accessors(prefix = "")
public class BcrmContractPropertyDetailDto extends BcrmContractPropertyDetail {

    /**
     * 待删除的明细记录id
     */
    private String toDelIds;

    /**
     * 合同ID
     */
    private Long contractId;

    /**
     * 业务合同类型
     */
    private Integer serviceContractType;

    /**
     * 物业明细类型
     */
    private Integer detailType;

    /**
     * 物业明细列表.
     */
    private List<BcrmContractPropertyDetail> propertyDetailList;

}
