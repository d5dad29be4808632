/*
 * Holds one invoice record as a plain data carrier: Lombok's @Data generates getters, setters,
 * equals, hashCode and toString for every field, including the public ones. The record links back
 * to a contract, a collection plan or a settlement, carries the invoice's amounts, tax figures and
 * payer and legal-entity details, and tracks review, deletion and earlier-invoice references
 * alongside creation and update stamps. It also nests lists of receivables bills and billing
 * details, and carries helper strings such as billTypes and checkAllBillIds for batch calls. The
 * class is marked for update logging under the name "bcrm_billing". Through fastjson, only
 * billDate and delDateTime serialize as "yyyy-MM-dd", so a deletion at 15:30 on some day comes out
 * as that day's date alone, while every other Date field keeps fastjson's default form.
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
 * 开票
 */
@UpdateLog(value = "bcrm_billing")
@Data
public class BcrmBilling extends AbstractEntity implements Serializable {
    /**
     * Java serialization checks this fixed version number when it reads an instance back, so
     * changing it makes bytes written under the old value fail with InvalidClassException.
     * Serializing a populated record also needs every element in contractReceivablesBillList and
     * details to be serializable itself. Otherwise writing the object throws
     * NotSerializableException at runtime, even though this class compiles cleanly. A null or
     * empty list raises no such error, because it holds no elements to check.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    private Long id;
    /**
     * 合同ID
     */
    private Long contractId;
    /**
     * 收款计划ID
     */
    private Long collectionPlanId;
    /**
     * 结算ID
     */
    private Long contractSettlementId;
    /**
     * 收款Or结算 （1收款 2结算）
     */
    private String collectionOrSettlement;
    /**
     * 发票号码
     */
    private String billNo;
    /**
     * 含税金额
     */
    private BigDecimal billCost;
    /**
     * 开票日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date billDate;
    /**
     * 经办人ID
     */
    private Long operateUserId;
    /**
     * 经办人名称
     */
    private String operateUserName;
    /**
     * 备注
     */
    private String remark;
    /**
     * 收款计划名称
     */
    private String collectionPlanName;
    /**
     * '0 普通发票 1 保证金发票 2 罚款发票 3 其他',
     */
    private Integer billType;
    /**
     * '审核状态',
     */
    private Integer checkStatus;
    /**
     * 审核人ID
     */
    private Long checkUserId;
    /**
     * 审核人名称
     */
    private String checkUserName;
    /**
     * 审核时间
     */
    private Date checkDate;
    /**
     * 审核通过/拒绝意见
     */
    private String checkRemark;
    /**
     * 修改人ID
     */
    private Long updateUserId;
    /**
     * 修改人名称
     */
    private String updateUserName;
    /**
     * 修改时间
     */
    private Date updateDate;
    /**
     * 新增人ID
     */
    private Long createUserId;
    /**
     * 新增人名称
     */
    private String createUserName;
    /**
     * 新增时间
     */
    private Date createDateTime;
    /**
     * 发票代码
     */
    private String billCode;
    /**
     * 收款人
     */
    private String InfoCashier;
    /**
     * 复核人
     */
    private String InfoChecker;
    /**
     * 是否已入账
     */
    private Integer isBill;
    /**
     * 是否已删除
     */
    private Integer delState;
    /**
     * 删除用户ID
     */
    private Long delUserId;
    /**
     * 删除人
     */
    private String delUserName;
    /**
     * 删除时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date delDateTime;
    /**
     * 前发票ID
     */
    private Long preBillId;
    /**
     * 前发票号码
     */
    private String preBillNo;
    /**
     * 前发票代码
     */
    private String preBillCode;
    /**
     * 冲红发票号码
     */
    private String resBillNo;
    /**
     * 备注
     */
    private String infoNotes;
    /**
     * 发票类型 0普通发票，1专用申请开票，2专用人工开票
     */
    private Integer payType;
    /**
     * 年份
     */
    private Integer year;
    /**
     * 房产税
     */
    private BigDecimal taxFee;
    /**
     * 地址电话&计税依据
     */
    private String bankAccount;
    /**
     * 地址电话
     */
    private String pheAddress;
    /**
     * 开票税金金额
     */
    private BigDecimal billTaxFee;
    /**
     * 开票含税金额
     */
    private BigDecimal billTaxCost;
    /**
     * 税点
     */
    private BigDecimal taxRate;
    /**
     * 法人名称
     */
    private String legalName;
    /**
     * 法人纳税人识别号
     */
    private String legalNo;
    /**
     * 法人银行账号
     */
    private String legalAccount;
    /**
     * 法人地址电话
     */
    private String legalAddress;
    /**
     * 付款人ID
     */
    private Long payUserId;
    /**
     * 付款人名称
     */
    private String payUserName;
    /**
     * 联网发票上传时间
     */
    private String serverTime;
    /**
     * 扎账传数据专用 扎账批次ID拼接
     */
    private String checkAllBillIds;

    /**
     * 批量操作时传参
     */
    public String billTypes;
    /**
     * 收款计划ID concat
     */
    public String collectionPlanIdAll;

    /**
     * 发票数量
     */
    public Integer noteCount;

    /**
     * 是否重开发票 0  1
     */
    public Integer reBillType;

    /**
     * 是否重开发票 0  1
     */
    public Integer isReBill;

    /**
     * 发票可用余额
     */
    public BigDecimal billPaidBalance;

    /**
     * 发票可用含税原币金额
     */
    public BigDecimal billPaidCost;

    /**
     * 开票合并收款
     */
    private List<BcrmReceivablesBill> contractReceivablesBillList;

    /**
     * 引用开票计划配置
     */
    private List<BcrmBillingDetail> details;

    /**
     * 财务发票状态
     */
    private Integer finBillStatus;

    /**
     * 关联财务发票v10id (关联V10的FinBill)
     */
    private Long v10BillId;

    /**
     * 外部系统的审批链接
     */
    private String outerBpmFormUrl;

    /**
     * 外部审批状态
     */
    private Integer outerBpmFlowStatus;

}
