package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 供应商银行信息（银行主数据及供应商开户行）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SupplierBank extends AbstractEntity implements Serializable {

    /**
     * Equality uses only the fields declared here, because equals and hashCode are generated with
     * callSuper false and skip AbstractEntity.
     */
    private static final long serialVersionUID = 1L;

    // 主键ID
    private Long id;
    // 供应商ID
    private Long supplierID;
    // 银行主数据ID
    private Long bankID;
    // 银行名称
    private String name;
    // 银行编码
    private String code;
    // 开户名
    private String accountName;
    // 银行账号
    private String bankAccount;
    // 是否默认账户：0 否，1 是
    private Integer isDefault;
}
