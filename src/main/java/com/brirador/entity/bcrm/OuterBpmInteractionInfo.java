package com.brirador.entity.bcrm;

import lombok.Data;

import java.io.Serializable;

/**
 * 外部流程交互信息, keyed by contract id and contract version
 */
@Data
public class OuterBpmInteractionInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Row id, distinct from the contractId and version key.
     */
    private Long id;
    /** 合同ID */
    private Long contractId;
    /** 合同版本 */
    private Integer version;
}
