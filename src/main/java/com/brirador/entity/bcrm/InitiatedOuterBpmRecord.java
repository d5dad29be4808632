package com.brirador.entity.bcrm;

import lombok.Data;

import java.io.Serializable;

/**
 * 已发起的外部流程记录, keyed by contract id and contract version
 */
@Data
public class InitiatedOuterBpmRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Row id, separate from the contractId and version pair.
     */
    private Long id;
    /** 合同ID */
    private Long contractId;
    /** 合同版本 */
    private Integer version;
}
