package com.brirador.entity.bcrm.contract;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 合同信息实体对象
 */

@Data
public class ContractInfo implements Serializable  {


	/**
	 * Keep this value fixed while the field layout stays compatible, because changing it makes
	 * previously serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private Long id;

	/**
	 * 企业标识
	 */
	private Long enterpriseId;

	/**
	 * 组织标识
	 */
	private Long organizationId;

	/**
	 * 合同名称
	 */
	private String contractName;

	/**
	 * 供应商A标识
	 */
	private Long purveyCompanyAId;

	/**
	 * 供应商标识
	 */
	private Long purveyCompanyId;

	/**
	 * 合同目录标识
	 */
	private Long contractCatalog;
	/**
	 * 网络公司标识
	 */
	private String companyId;
	/**
	 * 网络公司名称
	 */
	private String companyIdName;

	/**
	 * 供应商B标识
	 */
	private Long purveyCompanyBId;

	/**
	 * 合同丙方
	 */
	private String contractPartC;

	/**
	 * 合同标的
	 */
	private String contractSubject;

	/**
	 * 合同方式
	 */
	private String contractMode;

	/**
	 * 前向合同标识
	 */
	private Long preContractId;

	/**
	 * 前向合同编号
	 */
	private String preContractNo;

	/**
	 * 签订日期
	 */
	private Date signDate;

	/**
	 * 开始日期
	 */
	private Date startDate;

	/**
	 * 结束日期
	 */
	private Date endDate;

	/**
	 * 合同费用
	 */
	private BigDecimal contractFee;

	/**
	 * 已付费用
	 */
	private BigDecimal paidFee;

	/**
	 * 未付费用
	 */
	private BigDecimal unpaidFee;

	/**
	 * 合同编号
	 */
	private String contractNo;

	/**
	 * 合同状态
	 */
	private String contractState;

	/**
	 * 提醒标志
	 */
	private String remindFlag;

	/**
	 * 签订人标识
	 */
	private Long signUserId;

	/**
	 * This is a nullable Long like the other user identifiers here. A missing value stays null
	 * rather than zero, so callers must check for null before unboxing.
	 */
	private Long managerUserId;

	/**
	 * 合同份数
	 */
	private Double contractNum;

	/**
	 * 归属单位
	 */
	private String assignedUnit;

	/**
	 * 签约单位
	 */
	private String contractSignUser;

	/**
	 * 过期日期
	 */
	private Double expireDateNum;

	/**
	 * 补充合同
	 */
	private String supplementalContract;

	/**
	 * 合同文件
	 */
	private String contractFile;

	/**
	 * 合同信息
	 */
	private String contractInfo;

	/**
	 * 删除标志:1已删除/0未删除
	 */
	private Integer deleteFlag;

	/**
	 * 创建者标识
	 */
	private Long createUserId;

	/**
	 * 创建者姓名
	 */
	private String createUserName;

	/**
	 * 创建时间
	 */
	private Date createDateTime;

	/**
	 * 修改人标识
	 */
	private Long updateUserId;

	/**
	 * 修改人姓名
	 */
	private String updateUserName;

	/**
	 * 修改时间
	 */
	private Date updateDateTime;

	/**
	 * 审核状态:0 待审核/1通过/2不通过
	 */
	private String checkStatus;

	/**
	 * 审核人标识
	 */
	private Long checkUserId;

	/**
	 * 审核时间
	 */
	private Date checkDateTime;

	/**
	 * 删除人标识
	 */
	private Long delUserId;

	/**
	 * 删除时间
	 */
	private Date delDateTime;

	/**
	 * 合同来源:0外拓/1更名/2服务
	 */
	private Integer contractKind;

	/**
	 * 原合同ID
	 */
	private Long originalContract;

	/**
	 * 审批状态:01待发起/02审批中/03撤回/04驳回/05结束
	 */
	private String processStatus;

	/**
	 * 备注
	 */
	private String remarks;

	/**
	 * 流程地址
	 */
	private String processUrl;

	/**
	 * 发票类型
	 */
	private String ticketType;

	/**
	 * 税率
	 */
	private String taxRate;

	/**
	 * 不含稅金额
	 */
	private BigDecimal noTaxMoney;

	/**
	 * 付款周期
	 */
	private String paymentPeriod;

	/**
	 * 数据版本code
	 */
	private String dataVersion;

	/**
	 * 新合同，变更，解除，续签
	 */
	private String contractProcessType;

	/**
	 * 合同发起状态
	 */
	private String processStartStatus;

	/**
	 * 质保期
	 */
	private Double warranty;

	/**
	 * 动态表结果集
	 */
	private Map dynamicMap;

	/**
	 * This is a plain string with no format enforced by this class, so any parsing rules live with
	 * the code that sets it.
	 */
	private String flowNum;

	/**
	 * This is kept as a string and is not derived from any other field here; it must be set
	 * explicitly wherever it is needed.
	 */
	private String outerBpmBusinessId;
	/**
	 * 合同主管部门
	 */
	private Long manageDeptId;
	/**
	 * 预计结算金额
	 */
	private BigDecimal plannedSettlementAmount;
	/**
	 * 实计结算金额
	 */
	private BigDecimal actualSettlementAmount;

	/**
	 * This holds the project identifiers as a list, next to the separate string field projectIds
	 * below. Nothing in this class keeps the two in step, so code that sets one must set the other
	 * if both are read.
	 */
	private List<Long> projectId;

	/**
	 * 关联项目名称ID
	 */
	private String projectIds;

	/**
	 * 关联项目名称
	 */
	private String projectIdsName;

	/**
	 * 项目经理
	 */
	private Long projectLeader;
	/**
	 * 发票类型
	 */
	private String invoiceType;

	/**
	 * 税率
	 */
	private String taxRateSelect;

	/**
	 * 回款计划标识
	 */
	private Integer paymentSchdFlag;
	/**
	 * 是否已归档
	 */
	private Integer isArchive;
	/**
	 * 是否使用合同模板 1是  0 否
	 */
	private String useTemplateFlag;
	/**
	 * 合同模板ID
	 */
	private Long contractTemplateId;
	/**
	 * 合同模板名
	 */
	private String contractTemplateName;
	/**
	 * 合同模板生成文件id
	 */
	private Long contractTemplateGenerateFileId;
	/**
	 * 合同模板生成文件组id
	 */
	private String contractTemplateGenerateGroupId;
	/**
	 * 合同法律主体
	 */
	private String legalSubject;
	/**
	 * 变更状态
	 */
	private Integer changeStatus;
	/**
	 * 新合同中间表ID
	 */
	private Long newContractMiddleId;
	/**
	 * 变更临时表ID
	 */
	private Long changeTempId;
	/**
	 * 服务合同ID
	 */
	private Long serviceContractId;
	/**
	 * 我方主体
	 */
	private String ourEntity;
	/**
	 * 对方主体
	 */
	private String oppositeEntity;
	/**
	 * 收付类型
	 */
	private String chargePayType;
	/**
	 * 合同类型编码
	 */
	private String contractTypeCode;
	/**
	 * 合同结算方式
	 */
	private String settlementType;
	/**
	 * 是否为预合同：字典表：1是，0否
	 */
	private String isPreContract;
	/**
	 * 是否子合同 字典表：1是，0否
	 */
	private String isInternalSub;
	/**
	 * 收款金额
	 */
	private BigDecimal contractFeeCharge;
	/**
	 * 付款金额
	 */
	private BigDecimal contractFeePay;
	/**
	 * 合同前审结状态
	 */
	private String preCheckStatus;
	/**
	 * 是否提前录入 0 否 1是
	 */
	private Integer isEarlyEntry;
	/**
	 * 提成比例
	 */
	private BigDecimal remunerationRatio;
	/**
	 * 客户标识
	 */
	private Long customerId;
	/**
	 * 客户名称
	 */
	private String customerName;
	/**
	 * 终止原因
	 */
	private String stopReason;
	/**
	 * 不通过原因
	 */
	private String contractFailRemark;
	/**
	 * 不通过时间
	 */
	private Date contractFailDate;
	/**
	 * 终止关联合同编号
	 */
	private String terminationContractNo;
	/**
	 * 开票余额
	 */
	private BigDecimal billingBalance;

	/**
	 * 实收余额
	 */
	private BigDecimal actualBalance;
}
