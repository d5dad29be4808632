/*
 * Holds one received-payment record for a sales contract, linked to a contract, a collection plan
 * item, a charge centre, an optional advance-payment record and an optional related receipt. It
 * carries money amounts as BigDecimal, plus create, update, delete and review metadata. Lombok's
 * @Data generates the getters, setters, equals, hashCode and toString, so the type has no
 * hand-written behaviour. Every Date field is written by fastjson in the yyyy-MM-dd pattern, so
 * JSON output keeps only the calendar day, even for the update, create, delete and review
 * timestamps.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
    * 销售合同实收费用表
 */
@Data
public class BcrmReceivables extends AbstractEntity implements Serializable {
    /**
     * 主键
     */
    private Long id;

    /**
     * 合同id
     */
    private Long contractId;

    /**
     * 收款计划项id
     */
    private Long collectionPlanId;

    /**
     * 实收金额
     */
    private BigDecimal receivablesFee;

    /**
     * 实收日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date receivablesDate;

    /**
     * 应收余额
     */
    private BigDecimal receivablesBalance;

    /**
     * 剩余应收
     */
    private BigDecimal residualReceivables;

    /**
     * 费用结算金额
     */
    private BigDecimal receivablesBill;

    /**
     * 未结算费用
     */
    private BigDecimal unReceivablesBill;

    /**
     * 更新人id
     */
    private Long updateUserId;

    /**
     * 更新人姓名
     */
    private String updateUserName;

    /**
     * 更新时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date updateDateTime;

    /**
     * 创建人id
     */
    private Long createUserId;

    /**
     * 创建人姓名
     */
    private String createUserName;

    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDateTime;

    /**
     * 删除状态
     */
    private Integer delState;

    /**
     * 删除人id
     */
    private Long delUserId;

    /**
     * 删除人姓名
     */
    private String delUserName;

    /**
     * 删除时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date delDateTime;

    /**
     * 审核状态
     */
    private Integer checkStatus;
    /**
     * 审核人id
     */
    private Long checkUserId;

    /**
     * 审核人姓名
     */
    private String checkUserName;

    /**
     * 审核时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date checkDateTime;

    /**
     * 审核意见
     */
    private String checkRemark;

    /**
     * 累计回款金额
     */
    private BigDecimal receivablesPayment;

    /**
     * 累计结算费用
     */
    private BigDecimal receivablesBillCost;

    /**
     * 累计结算税费
     */
    private BigDecimal receivablesTaxFee;

    /**
     * 减免费用
     */
    private BigDecimal reductionsFee;

    /**
     * 减免说明
     */
    private String reductionRemark;

    /**
     * 收费中心id
     */
    private Long receiveCenterId;

    /**
     * 费用开始计算时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date calcStartDate;

    /**
     * 费用结束计算时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date calcEndDate;

    /**
     * 实收的时间调整金额
     */
    private BigDecimal adjustedFee;

    /**
     * 实收的时间调整说明
     */
    private String adjustRemark;

    /**
     * 预收转实收的预收款id
     */
    private Long preReceiveId;

    /**
     * 关联实收单id
     */
    private Long relateReceiveId;

    private static final long serialVersionUID = 1L;
}
