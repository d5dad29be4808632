/*
 * Holds one row of a contract receivables confirmation ledger: who owns and checked it, the
 * contract, customer, project and subcontractor it links to, and its amounts, dates and statuses.
 * Lombok generates accessors, toString, equals and hashCode, with equality also covering the
 * fields inherited from AbstractEntity. Amounts are BigDecimal, so equals also compares scale: 1.0
 * and 1.00 differ. Each linked id has a matching name field for display. Fastjson writes every
 * Date field as yyyy-MM-dd, so even the create, update and check timestamps lose their time of day
 * in JSON output.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 合同收款确认台账表entity
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractReceivablesConfirm extends AbstractEntity implements Serializable {

    /**
     * Fixed at 1 so serialized instances stay readable after compatible field changes; changing it
     * makes old serialized data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Nullable wrapper type; two objects with the same id are equal only if every other field,
     * including inherited ones, also matches.
     */
    private Long id;
    /**
     * 集团Id
     */
    private Long enterpriseId;
    /**
     * 所属组织
     */
    private Long organizationId;
    /**
     * 项目对账id
     */
    private Long settlementTobId;
    /**
     * 合同Id
     */
    private Long contractId;
    /**
     * 客户Id
     */
    private Long customerId;
    /**
     * 酬金比例
     */
    private BigDecimal remunerationRatio;
    /**
     * 单据名称
     */
    private String billName;
    /**
     * 项目Id
     */
    private Long projectId;
    /**
     * 分包单位
     */
    private Long subContractDepartmentId;
    /**
     * 收费日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date chargeDate;
    /**
     * 收款计划日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date collectionPlanDate;
    /**
     * 附件Id
     */
    private String fileId;
    /**
     * 核算开始时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date calcStartDate;
    /**
     * 核算结束时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date calcEndDate;
    /**
     * 请款金额
     */
    private BigDecimal totalPrice;
    /**
     * 是否删除
     */
    private Integer deleteFlag;
    /**
     * 创建人
     */
    private Long createUserId;
    /**
     * 审核人
     */
    private Long checkUserId;
    /**
     * 创建人名称
     */
    private String createUserName;
    /**
     * 审核人名称
     */
    private String checkUserName;
    /**
     * 审核状态
     */
    private String checkStatus;
    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDateTime;
    /**
     * 更新人
     */
    private Long updateUserId;
    /**
     * 更新人名称
     */
    private String updateUserName;
    /**
     * 更新时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date updateDateTime;
    /**
     * 审核时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date checkDateTime;
    /**
     * 实收金额
     */
    private BigDecimal receivedPrice;
    /**
     * 剩余金额
     */
    private BigDecimal residualPrice;
    /**
     * 项目对账状态
     */
    private String settlementStatus;
    /**
     * 请款状态
     */
    private String chargeStatus;
    /**
     * 合同金额
     */
    private BigDecimal contractPrice;
    /**
     * 合同名字
     */
    private String contractIdName;
    /**
     * 客户名称
     */
    private String customerIdName;
    /**
     * 项目名称
     */
    private String projectIdName;
    /**
     * 分包单位名
     */
    private String subContractDepartmentIdName;
    /**
     * 流程Id
     */
    private String flowModelId;
    /**
     * 流程Url
     */
    private String flowUrl;

}
