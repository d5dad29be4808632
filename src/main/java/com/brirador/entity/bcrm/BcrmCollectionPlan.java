/*
 * Holds one contract collection plan: amounts due, paid, invoiced and refunded, the billing
 * period, review and external approval state, reminder settings and soft-delete markers. It has no
 * logic of its own. Lombok's @Data generates the accessors, equals, hashCode and toString.
 * Fastjson writes each Date marked with @JSONField as yyyy-MM-dd, dropping the time of day. The
 * @UpdateLog annotation carries the name bcrm_collectionplan.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.annotation.UpdateLog;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The desc field is a primitive boolean, so Lombok names its getter isDesc() and an unset value
 * reads false rather than null.
 */
@Data
@UpdateLog("bcrm_collectionplan")
public class BcrmCollectionPlan extends AbstractEntity implements Serializable {
    /**
     * An explicit constant makes Java serialization compare this value instead of a hash computed
     * from the class's members.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    private Long id;
    /**
     * 合同ID
     */
    private Long contractId;
    /**
     * 收款计划类型 0:一次性 1:周期性 2临时性(未使用)
     */
    private Integer collectionPlanType;
    /**
     * 收款计划名称
     */
    private String collectionPlanName;
    /**
     * 收款计划费用
     */
    private BigDecimal collectionPlanFee;
    /**
     * 收款计划日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date collectionPlanDate;
    /**
     * 已收金额
     */
    private BigDecimal paidBalance;
    /**
     * 未收金额
     */
    private BigDecimal unPaidBalance;
    /**
     * 已开票金额
     */
    private BigDecimal billingBalance;
    /**
     * 未开票金额
     */
    private BigDecimal unBillingBalance;
    /**
     * 收款状态 0免收，1未收，2部分收，3已收
     */
    private String collectionStatus;
    /**
     * 备注
     */
    private String remark;

    /**
     * The display name is stored beside updateUserId, so the two are only as consistent as the
     * code that sets them together.
     */
    private String updateUserName;
    /**
     * 更新时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date updateDateTime;

    private String createUserName;
    /**
     * 创建时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date createDateTime;

    /**
     * 删除标识
     */
    private Integer delState;

    private Long delUserId;

    private String delUserName;
    /**
     * 删除时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date delDateTime;
    /**
     * 发起人id
     */
    private Long managerUserId;
    /**
     * 是不是变更计划
     */
    private boolean desc;
    /**
     * 审核状态
     */
    private Integer checkStatus;
    /**
     * 审核用户编号
     */
    private Long checkUserId;
    /**
     * 审核用户名称
     */
    private String checkUserName;
    /**
     * 超期时间（当前日期减去合同结束日期）
     */
    private Integer expireDate;
    /**
     * 审核时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date checkDate;
    /**
     * 缴费情况，0=否，1=是
     */
    private Integer isPayment;
    /**
     * 是否开票
     */
    private Integer isBill;


    /**
     * Like every money field here this is a BigDecimal, so compare amounts with compareTo: equals
     * also compares scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal  freeFee;//赠送费用

    /**
     * 合同费用计费开始时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date billingStartDate;
    /**
     * 合同费用计费结束时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date billingEndDate;

    /**
     * A single String holds the attachment id collection, and this class applies no format to it.
     */
    private String fileId;//附件id集合

    /**
     * This class does not derive this amount from taxFree and taxRate, so the three agree only if
     * the caller sets them that way.
     */
    private BigDecimal  taxFee;//含税金额（元）

    private BigDecimal  taxFree;//不含税金额（元）

    private BigDecimal  taxRate;//税率

    /**
     * The adjustment is stored on its own and is not applied to collectionPlanFee or the balance
     * fields by anything in this class.
     */
    private BigDecimal  adjustFee;//调整金额

    /**
     * 开票类型id
     */
    private Long billingTypeId;
    /**
     * 提醒人编号
     */
    private String remindUserId;
    /**
     * 提醒人名称
     */
    private String remindUserName;

    /**
     * 收款类型：0=一般 1=设备采购款 2=户型差异费用  3=装修保证金
     */
    private Integer receivablesType;
    /**
     * 本次计费开始日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date thisChargeStartDate;
    /**
     * 本次计费结束日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date thisChargeEndDate;
    /**
     * 是否存在应收
     */
    private Integer isExistReceivables;
    /**
     * 跟进结果
     */
    private String followUpResult;

    /**
     * Integer wrapper, so the flag can be null as well as hold a code, unlike the primitive desc.
     */
    private Integer isCheckAll;

    private Integer isSimpleCharge;
    /**
     * 实际已退款金额
     */
    private BigDecimal refundFee;

    /**
     * 未退款金额
     */
    private BigDecimal reFundBalance;


    /**
     * 合同计费节点ID
     */
    private Long contractResourcesId;
    /**
     * 合同计费节点名称
     */
    private String contractResourcesName;
    /**
     * 已使用金额
     */
    private BigDecimal isUsedFee;
    /**
     *是否已设置提醒
     */
    private Integer remindFlag;

    //所属项目id
    private Long belongProjectId;

    //当日（非）收费原因
    private String noChargeReason;

    /**
     * The change reference is a Long wrapper, so null means no value was set, separate from
     * contractChangeId.
     */
    private Long changeId ;

    private Long createUserId;

    private Long updateUserId;

    /**
     *合同变更申请id
     */
    private Long contractChangeId ;

    /**
     * Nullable Long id of the paying party, with no matching name field in this class.
     */
    private Long paymentObjectId ;

    private String paidRemark ;
    /**
     * 图片id
     */
    private Long imageFileId;

    /**
     * 小区id
     */
    private Long mainCompanyId ;

    /**
     *  外部bpm的详情url
     */
    private String outerBpmFormUrl;

    /**
     *  外部bpm流程状态
     */
    private Integer OuterBpmFlowStatus;

    /**
     * 是否收费类型(0=生成收费（默认）1=不生成收费 2=大修)
     */
    private String isCharge;

    /**
     * 账单区分新旧系统（0旧系统 1新系统 默认是0）
     */
    private Integer isChangeNew;

    /**
     * 单房scrm 推送到center
     */
    private Integer isPushCenter;

    /**
     * 房号ID
     */
    private Long houseId;

    /**
     * 缴费范围
     */
    private String payService;

    /**
     * bpmID
     */
    private String outBpmId;

    /**
     * bpm状态0 待审核 1已审核 2已拒绝 3已作废
     */
    private Integer outBpmStatus;

    /**房号*/
    private String houseName;
    /**计费规则id**/
    private Long billingSettingId;

    /**
     * Cost center id and name are separate fields, so renaming the department does not update rows
     * already stored.
     */
    private Long costCenterDeptId;

    private String costCenterDeptName;

    /**
     * 归集中心ID
     */
    private String settlementId;

    /**
     * Nullable Long id with no matching name field in this class.
     */
    private Long implementerId;

    /**
     * 小区物业分公司id
     */
    private String smallCompany;

    /**
     * The display name goes with smallCompany, which, unlike most ids here, is a String rather
     * than a Long.
     */
    private String smallCompanyName;

    /**
     * 定时任务提醒人
     */
    private String reminders;

    /**
     * 提醒人名称
     */
    private String remindersName;

    /**
     * 提醒时间 0当天 正数n天后
     */
    private Integer reminderTime;

    /**
     * 提醒间隔时间
     */
    private String remindType; //提醒间隔类型 0.不限 1.一天 2.两天 3.三天 4.一周 7.一月

    /**
     * 是否自动生成内部sub
     * null=正常 1=不生成
     */
    private String isInternalSub;

    /**
     * 收款确认表明细Id
     */
    private Long receivablesConfirmDetailId;

}
