package com.brirador.dto.bcrm;

import lombok.Data;

import java.io.Serializable;

/**
 * 金蝶流程回调请求
 */
@Data
public class BcrmKingdeeBpmRequestDto implements Serializable {
    /**
     * Fixed serialization version; change it only on an incompatible field change.
     */
    private static final long serialVersionUID = 1L;

    /** 单据ID(流程ID) */
    private String billId;
    /** 单据编号 */
    private String number;
    /** 单据类型 */
    private String billType;
    /** 单据状态 */
    private String status;
}
