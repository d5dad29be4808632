package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 合同凭证记录（按业务ID和分期日期各一条）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ContractVoucherJD extends AbstractEntity implements Serializable {

    /**
     * With callSuper = false, equals and hashCode cover only the fields declared here.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 业务ID
     */
    private Long businessID;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 分期日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date transferDate;

    /**
     * 凭证号
     */
    private String voucherNo;

    /**
     * 凭证金额
     */
    private BigDecimal voucherAmount;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 备注
     */
    private String remark;

    private Long createUserID;

    private String createUserName;

    /**
     * Keeps hours to seconds, while transferDate above is written date only.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;
}
