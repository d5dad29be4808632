package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 合同（表 bcrm_contract，与 CrmContractInfo 同表，字段按业务类型声明）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BcrmContractInfo extends AbstractEntity implements Serializable {

    /**
     * callSuper is true, so equals and hashCode include the inherited AbstractEntity fields.
     * Amounts and areas are BigDecimals, which compare by scale: 100.0 and 100.00 differ. Date
     * fields marked yyyy-MM-dd lose their time in JSON, while the audit times keep it.
     * Comma-separated fields such as bindContract, sealCategory and applicableItem are stored as
     * plain text and are not split here. Each yes/no Integer has a matching Name string that is
     * set separately.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 合同ID
     */
    private Long id;

    /**
     * 主表ID（附表 bcrm_contract_attached.mainTableId）
     */
    private Long mainTableId;

    /**
     * 合同编号
     */
    private String contractNo;

    /**
     * 合同名称
     */
    private String contractName;

    /**
     * 合同种类(1主合同
     */
    @JSONField(format = "2补充合同)")
    private Integer contractKind;

    /**
     * 合同版本
     */
    private Integer contractVersion;

    /**
     * 合同状态
     */
    private String contractState;

    /**
     * 合同类型
     */
    private String contractType;

    /**
     * 合同类别
     */
    private String contractClass;

    /**
     * 合同性质
     */
    private String contractNature;

    /**
     * 合同属性
     */
    private String contractAttr;

    /**
     * 需求类型(合同分类)
     */
    private String contractCatalog;

    /**
     * 合同分类
     */
    private String contractClassifica;

    /**
     * 签约方式
     */
    private Integer contractMode;

    /**
     * 合同范本
     */
    private Integer contractModel;

    /**
     * 合同数量
     */
    private Integer contractNum;

    /**
     * 合同期限
     */
    private String contractDeadline;

    /**
     * 合同摘要
     */
    private String contractSummary;

    /**
     * 合同财务类型
     */
    private Integer contractFinancialType;

    /**
     * 服务合同类型
     */
    private Integer serviceContractType;

    /**
     * 收入业务类型
     */
    private Integer inComeBusType;

    /**
     * 盈利模式
     */
    private Integer profitModel;

    /**
     * 盈利模式名称
     */
    private String profitModelName;

    /**
     * 收款方式
     */
    private String collectionWay;

    /**
     * 付款方式
     */
    private String paymentWay;

    /**
     * 电费方式
     */
    private String electricFeeType;

    /**
     * 电费
     */
    private BigDecimal electricFee;

    /**
     * 税率
     */
    private BigDecimal taxRate;

    /**
     * 不含税金额
     */
    private BigDecimal amountNoTax;

    /**
     * 合同总金额
     */
    private BigDecimal contractFee;

    /**
     * 合同金额是否确认
     */
    private Integer contractFeeConfirm;

    /**
     * 资源合同金额
     */
    private BigDecimal resourceContractFee;

    /**
     * 合同总服务费
     */
    private BigDecimal serviceTotalFee;

    /**
     * 合同面积
     */
    private BigDecimal contractArea;

    /**
     * 建筑面积
     */
    private BigDecimal builtUpArea;

    /**
     * 收费面积
     */
    private BigDecimal chargingArea;

    /**
     * 套内面积
     */
    private BigDecimal coveredArea;

    /**
     * 月扣点比例
     */
    private BigDecimal monthlyDeductionRate;

    /**
     * 实收余额
     */
    private BigDecimal actualBalance;

    /**
     * 开票余额
     */
    private BigDecimal billingBalance;

    /**
     * 上期余额
     */
    private BigDecimal lastBalance;

    /**
     * 开始日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date startDate;

    /**
     * 结束日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date endDate;

    /**
     * 签约日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date signDate;

    /**
     * 到期天数
     */
    private Integer expireDays;

    /**
     * 客户ID(甲方)
     */
    private Long customerId;

    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 客户性质
     */
    private String customerNature;

    /**
     * 付款方客户ID
     */
    private Long customerId2;

    /**
     * 乙方客户ID
     */
    private Long customerbId;

    /**
     * 甲方单位
     */
    private String contractPartA;

    /**
     * 乙方单位ID
     */
    private Long contractPartBId;

    /**
     * 乙方单位名称
     */
    private String contractPartBName;

    /**
     * 丙方客户性质
     */
    private String partcCustomerNature;

    /**
     * 乙方联系人
     */
    private String partybLinkMan;

    /**
     * 乙方联系电话
     */
    private String partybLinkPho;

    /**
     * 乙方联系人类型
     */
    private String partybLinkType;

    /**
     * 丙方联系人
     */
    private String partycLinkMan;

    /**
     * 丙方联系电话
     */
    private String partycLinkPho;

    /**
     * 丙方联系人类型
     */
    private String partycLinkType;

    /**
     * 客户签约人
     */
    private String contractSignPerson;

    /**
     * 法人单位ID
     */
    private Long legalUnitId;

    /**
     * 签约主体
     */
    private String legalSubject;

    /**
     * 所属公司
     */
    private String companyId;

    /**
     * 公司类别
     */
    private String companyCatalog;

    /**
     * 公司EBS编码
     */
    private String companyEBSId;

    /**
     * 公司EBS名称
     */
    private String companyEBSName;

    /**
     * 编号部门
     */
    private String noDeptId;

    /**
     * 归属
     */
    private String affiliation;

    /**
     * 项目ID
     */
    private Long projectId;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 项目地址
     */
    private String projectAddress;

    /**
     * 项目星级
     */
    private Integer projectStarLevel;

    /**
     * 销售机会ID
     */
    private Long chanceID;

    /**
     * 销售机会名称
     */
    private String chanceName;

    /**
     * 供应商ID
     */
    private Long purveyCompanyId;

    /**
     * 供应商名称
     */
    private String purveyCompanyName;

    /**
     * 签约人ID
     */
    private Long signUserId;

    /**
     * 签约人
     */
    private String signUserName;

    /**
     * 负责人
     */
    private String managerUserName;

    /**
     * 主合同ID(父合同)
     */
    private Long preContractId;

    /**
     * 框架合同ID
     */
    private Long frameContractId;

    /**
     * 补充协议所属合同ID
     */
    private Long supplementId;

    /**
     * 补充协议编号
     */
    private String supplementNo;

    /**
     * 补充协议名称
     */
    private String supplementName;

    /**
     * 补充协议归属合同ID
     */
    private Long supplementBelongId;

    /**
     * 绑定合同ID(逗号分隔)
     */
    private String bindContract;

    /**
     * 是否框架合同(1是
     */
    @JSONField(format = "2否)")
    private Integer isFrameContract;

    /**
     * 是否框架合同名称
     */
    private String isFrameContractName;

    /**
     * 是否分包合同(1是
     */
    @JSONField(format = "0否)")
    private Integer isSubContract;

    /**
     * 是否分包合同名称
     */
    private String isSubContractName;

    /**
     * 是否有保证金(1是
     */
    @JSONField(format = "2否)")
    private Integer isMargin;

    /**
     * 是否有保证金名称
     */
    private String isMarginName;

    /**
     * 是否用印(1是
     */
    @JSONField(format = "2否)")
    private Integer isSealUsed;

    /**
     * 是否用印名称
     */
    private String isSealUsedName;

    /**
     * 是否电子签章
     */
    private Integer isElecSeal;

    /**
     * 是否按实结算
     */
    private Integer isSettleByFacts;

    /**
     * 是否财务会签
     */
    private Integer isSignFinancial;

    /**
     * 是否第三方合同
     */
    private Integer isThirdPartContract;

    /**
     * 是否中心编号
     */
    private Integer isCenterNo;

    /**
     * 是否变更中
     */
    private Integer isChanging;

    /**
     * 是否已清算
     */
    private Integer isClear;

    /**
     * 非自营
     */
    private Integer noProprietary;

    /**
     * 是否需要签字
     */
    private Integer needSiger;

    /**
     * 用章类型
     */
    private Integer sealType;

    /**
     * 刻章种类(逗号分隔)
     */
    private String sealCategory;

    /**
     * 协议是否已签(1是
     */
    @JSONField(format = "2否)")
    private String protocolSigned;

    /**
     * 适用项目(逗号分隔)
     */
    private String applicableItem;

    /**
     * 合同附件
     */
    private Long contractFile;

    /**
     * 优惠附件
     */
    private Long discountFile;

    /**
     * 暂缓申请附件
     */
    private Long contractStopFileId;

    /**
     * 合同模板ID
     */
    private Long modelId;

    /**
     * 流程地址
     */
    private String lpbmUrl;

    /**
     * 外部审批业务ID
     */
    private String outerBpmBusinessId;

    /**
     * 外部审批流程状态
     */
    private Integer outerBpmFlowStatus;

    /**
     * 外部审批表单地址
     */
    private String outerBpmFormUrl;

    /**
     * 审核状态
     */
    private Integer checkStatus;

    /**
     * 审核人ID
     */
    private Long checkUserId;

    /**
     * 审核人
     */
    private String checkUserName;

    /**
     * 审核时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date checkDateTime;

    /**
     * 审核意见
     */
    private String checkRemark;

    /**
     * 归档人ID
     */
    private Long archivedUserID;

    /**
     * 归档人
     */
    private String archivedUserName;

    /**
     * 归档时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date archivedDateTime;

    /**
     * 作废时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date contractFailDate;

    /**
     * 作废原因
     */
    private String contractFailRemark;

    /**
     * 终止原因
     */
    private String stopReason;

    /**
     * 原因
     */
    private String reason;

    /**
     * 解约合同编号
     */
    private String terminationContractNo;

    /**
     * 续签状态
     */
    private Integer renewStatus;

    /**
     * 备注
     */
    private String remark;

    /**
     * 标的位置
     */
    private String targetPosition;

    /**
     * 关联
     */
    private Integer association;

    /**
     * 区域
     */
    private Integer region;

    /**
     * 物业类型
     */
    private Integer propertyType;

    /**
     * 省
     */
    private Integer province;

    /**
     * 省名称
     */
    private String provinceName;

    /**
     * 市
     */
    private Integer city;

    /**
     * 市名称
     */
    private String cityName;

    /**
     * 区
     */
    private Integer area;

    /**
     * 区名称
     */
    private String areaName;

    /**
     * 人数
     */
    private Integer peopleNumber;

    /**
     * 结算方式
     */
    private Integer settlementMethod;

    /**
     * 结算类型
     */
    private Integer settlementType;

    /**
     * 总建筑面积
     */
    private BigDecimal totalBuildingArea;

    /**
     * 驻场人工费单价
     */
    private BigDecimal siteLaborFeeUnitPrice;

    /**
     * 驻场服务费单价
     */
    private BigDecimal siteServiceFeeUnitPrice;

    /**
     * 驻场组织费
     */
    private BigDecimal siteOrganizationFee;

    /**
     * 驻场月耗材费单价
     */
    private BigDecimal siteMonthlyConsumptionFeeUnitPrice;

    /**
     * 驻场垃圾清运费单价
     */
    private BigDecimal siteGarbageRemoveFeeUnitPrice;

    /**
     * 驻场外墙清洗费单价
     */
    private BigDecimal siteExternalWallCleanFeeUnitPrice;

    /**
     * 驻场食堂费单价
     */
    private BigDecimal siteCanteenFeeUnitPrice;

    /**
     * 驻场消杀费单价
     */
    private BigDecimal siteDisinfectionUnitPrice;

    /**
     * 驻场营销活动配合费单价
     */
    private BigDecimal siteMarketingCampaignCoopFeeUnitPrice;

    /**
     * 驻场开荒保洁费单价
     */
    private BigDecimal siteReclamationCleanFeeUnitPrice;

    /**
     * 驻场开荒面积
     */
    private BigDecimal siteReclamationArea;

    /**
     * 前期介入费单价
     */
    private BigDecimal earlyInterventionFeeUnitPrice;

    /**
     * 前期介入费开始日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date earlyInterventionFeeStartDate;

    /**
     * 前期介入费结束日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date earlyInterventionFeeEndDate;

    /**
     * 开办物资费
     */
    private BigDecimal establishmentMaterialFee;

    /**
     * 代理服务费
     */
    private BigDecimal agencyServiceFee;

    /**
     * 承接查验收入
     */
    private BigDecimal undertakingInspectionIncome;

    /**
     * 面积费
     */
    private BigDecimal areaFee;

    /**
     * 人数费
     */
    private BigDecimal populationFee;

    /**
     * 开荒费
     */
    private BigDecimal reclamationFee;

    /**
     * 删除状态
     */
    private Integer delState;

    /**
     * 删除人ID
     */
    private Long delUserId;

    /**
     * 删除人
     */
    private String delUserName;

    /**
     * 删除时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date delDateTime;

    /**
     * 创建人ID
     */
    private Long createUserId;

    /**
     * 创建人
     */
    private String createUserName;

    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;

    /**
     * 修改人ID
     */
    private Long updateUserId;

    /**
     * 修改人
     */
    private String updateUserName;

    /**
     * 修改时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;
}
