/*
 * Holds one contract payment record as a mutable bean: plan reference, bill, payment, audit,
 * deletion, tax and bank fields. The section marked near the end carries related lists and display
 * values that travel with the record in memory and JSON but are outside the inserted columns.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.annotation.UpdateLog;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lombok's Data generates getters, setters, equals, hashCode and toString. Since callSuper is not
 * set, equals and hashCode compare only the fields declared here, not anything inherited from
 * AbstractEntity.
 */
@UpdateLog("bcrm_collection")
@Data
public class BcrmCollection extends AbstractEntity implements Serializable {

    /**
     * Fixed at 1 so serialized instances stay readable across builds; changing it makes previously
     * serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    // 付款类型 1:首期款 2:过程款 3:结算款
    private Integer paymentType;
    // 合同id
    private Long contractId;
    // 收款计划id bcrm_contract_collection_plan.id
    private Long collectionPlanId;
    // 付款供应商id
    private Long purveyCompanyId;
    // 供应商名称
    private String supplierName;
    // 客户id
    private Long customerId;
    // 付款计划条目
    private String collectionPlanName;
    // 付款计划款
    private BigDecimal collectionPlanFee;
    // 付款计划时间
    @JSONField(format = "yyyy-MM-dd")
    private Date collectionPlanDate;
    // 申请单单号
    private String billNo;
    // 申请单类型 1采购入库
    private Integer billType;
    // 申请单金额
    private BigDecimal billFee;
    // 申请单生成日期
    private Date billCreateDate;
    // 本次付款
    private BigDecimal paidCost;
    // 实际付款时间
    @JSONField(format = "yyyy-MM-dd")
    private Date paidDate;
    // 经办人id
    private String operateUserId;
    // 经办人名称
    private String operateUserName;
    // 备注
    private String remark;

    /**
     * Stored as text, unlike the integer payType, with costWayName holding the display label.
     */
    private String costWay;
    // 删除状态 1正常 0删除
    private Integer delState;
    // 删除人id
    private Long delUserId;
    // 删除人
    private String delUserName;
    // 删除时间
    private Date delDateTime;
    // 财务是否审核（1:未审核 2：通过 3：不通过）
    private Integer checkStatus;
    // 审核人id
    private Long checkUserId;
    // 审核人
    private String checkUserName;
    // 审核时间
    private Date checkDateTime;
    // 审核备注
    private String checkRemark;
    // 创建人id
    private Long createUserId;
    // 创建人名称
    private String createUserName;
    // 创建时间
    private Date createDateTime;
    // 最后更新人id
    private Long updateUserId;
    // 更新人名称
    private String updateUserName;
    // 最后更新时间
    private Date updateDateTime;
    // 已付金额-计划特有
    private BigDecimal freeFee;

    /**
     * Exists alongside updateUserId, and Lombok names its accessors getLastupdateuserid and
     * setLastupdateuserid, so property-based mapping and JSON keys use this all-lowercase
     * spelling.
     */
    private Long lastupdateuserid;
    // 最后更新时间
    private Date lastupdatetime;
    // 开票开始日期
    private Date billingStartDate;
    // 开票结束日期
    private Date billingEndDate;
    // 付款方式
    private String costWayName;
    // 开票类型
    private String billTypeName;
    // 附件
    List<BcrmCollectionDetail> details;
    // 税额
    private BigDecimal taxFree;
    // 税率
    private BigDecimal taxRate;
    // 税款
    private BigDecimal taxFee;
    // 付款方式
    private Integer payType;
    //年份
    private Integer year;
    //扣款
    private BigDecimal deduction;
    // 是否为附加款项 1正常 0附加款项 默认为1
    private Integer isSimpleCharge;
    // 开票基本户开户行名称
    private String bankName;
    // 付款基本户银行账号
    private String bankAccount;

    //********************************非插入字段－开始***************************
    /**
     * 附加费用列表
     */
    private List<BcrmReceivablesCollection> contractReceivablesPaymentList;
    /**
     * 收款计划批量计划
     */
    private List<BcrmCollectionBatch> collectionBatch;
    /**
     * 合同收款主表ids
     */
    private String collectionPlanIdAll;
    /**
     * 公司名称
     */
    private String legalName;
    /**
     * 付款其他费用id
     */
    private String checkAllCostIds;

    private String billInfo;

    private String billIds;

    private Long v10PaidId;
    /**
     * 收支单号
     */
    private String collectionNo;

    /**
     * Fastjson writes this date as yyyy-MM-dd, so any time of day is lost in JSON output.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date paymentDate;

    private String warZone;

    private String areaZone;

    private String projectNo;

    private BigDecimal billAmount;

    private String payee;

    private String billStatus;

    /**
     * A boxed Long, so null means the record carries no settlement link rather than a zero id.
     */
    private Long contractSettlementId;

    private String collectionOrSettlement;
    //********************************非插入字段－结束***************************
}
