/*
 * Carries one collection plan together with the contract, customer, staff, billing and receivables
 * data shown beside it, plus many filter fields (date windows, amount ranges, id lists, permission
 * sets) used to query plans. It extends BcrmCollectionPlan, so the plan's own columns are
 * inherited and the fields here only add to them. There is no logic: Lombok's @Data generates
 * every accessor, and the only annotations that change behaviour are the fastjson date formats,
 * which control how those dates are written to JSON.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.entity.bcrm.BcrmCollectionOrder;
import com.brirador.entity.bcrm.BcrmCollectionPlan;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

@Data
public class BcrmCollectionPlanDto extends BcrmCollectionPlan {

	/**
	 * Fixes the Java serialization id at 1, so adding or removing fields does not by itself change
	 * the id that serialized instances are checked against.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * 审批状态（与合同管理一致）
	 */
	private String paymentCheckStatus;

	private Long customerId;

	private String customerIds;


	private String customerName;

	private String contractName;

	private String contractClass;

	private Long signUserId;

	private String signUserName;
	private String managerUserName;

	private BigDecimal contractFee;
	private BigDecimal actualBalance;


	/**
	 * fastjson writes this date as year-month-day only, so its time of day does not appear in the
	 * JSON output; the other date fields with the same annotation behave alike.
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date signDate;

	private String contractType;


    private String contractTypeName;

    private String contractClassName;

	/**
	 * 付款方式
	 */
	private String paymentWay;

    private String paymentWayName;

	/** 合同状态 */
	private String contractState;

    private String contractStateName;

	/** 合同编号 */
	private String contractNo;

	/** 补充金额 */
	private BigDecimal preContractFee;

	/** 优惠总金额 */
	private BigDecimal discountFee;
	/** 所属公司id*/
	private String incomeCompany;

	/**
	 * 合同起始时间
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date startDate;

	/**
	 * 合同结束时间
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date endDate;

	/**
	 * Its elements are plain BcrmCollectionPlan objects, not this DTO, so nested entries do not
	 * carry any of the contract or filter fields declared here.
	 */
	private List<BcrmCollectionPlan> collectionPlanList;
	/**
	 * 客户经理ID
	 */
	private Long manageraUserId;


	private String contractBpers;

	private String productInfo;

	private String contractInfo;


	private Long contractFile;

	private Date checkDateTime;

	private String checkRemark;

	/**
	 * 合同细分  参考字典值FACT_FIN_CONTRACT_CATALOG
	 */
	private String contractCatalog;

    private String contractCatalogName;

	/**
	 * 所属公司Id
	 */
	private String companyId;

	/**
	 * 所属公司
	 */
	private String companyName;


	/**
	 * 原所属公司
	 */
	private String preCompanyName;

	/**
	 * 合同面积(平方米)
	 */
	private BigDecimal contractArea;

    private String contractMode;

    private Long preContractId;

    private String preContractNo;

    /**
     * 终止合同原因
     */
    private String stopReason;
	private String isCheckStatus;

	/**
	 * These are boxed Booleans, so they can be null; Lombok names their getters getIsPerson and
	 * getIsNotPayment rather than using an "is" prefix.
	 */
	private Boolean isPerson;
	private Boolean isNotPayment;
	private Long purveyCompanyId;
    private String supplierName;
	// 菜单权限
	private String menuId;
	/**
	 * 收款计划收款时间
	 */
	private Date startCollectionPlanDate;
	private Date endCollectionPlanDate;

	/**
	 * Primitive ints default to 0 and can never be null, unlike the Integer flags below, so an
	 * unset count reads as zero.
	 */
	private int costCount;
	private int billCount;

	private Integer isExpire; //是否到期
	private Integer overdue; //是否超期 逾期收款 定金
	private String departmentId;
	private Integer isShowNotPayment;
	private Integer startD;
	private Integer endD;
	private String checkStatusName;
	private String abovePaymentTypeName;
	private BigDecimal delayingRate;
	private String contractPartA;
	private String contractPartB;
	private String contractPartC;
	private String payService;
	private String payServiceId;

	//	合同金额区间
	private BigDecimal contractFeeLow;
	/**
	 * Lower and upper bound of a contract fee filter; they are plain fields and nothing here
	 * checks that the low bound is not above the high one.
	 */
	private BigDecimal contractFeeHigh;
	private String contractKindName;

	private BigDecimal paidBalance1;

    private BigDecimal billingBalance1;

    private Date lastPaidDateStart;

    private Date lastPaidDateEnd;

    /**
     * Each date filter is split into a start and an end field, while the single date field next to
     * it is the formatted value returned to the caller.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date lastPaidDate;

    private Date lastBillDateStart;

    private Date lastBillDateEnd;

    @JSONField(format = "yyyy-MM-dd")
    private Date lastBillDate;

	private Integer isExistReceivablesType; //判断是否存在回款分类管理

	private BigDecimal billingRate;

	/**
	 * From here on, several fields are public, so they can be read or written directly as well as
	 * through the Lombok accessors; both routes reach the same field.
	 */
	public BigDecimal estimateFee; //暂估收入
	public BigDecimal standardDeduckFee; // 标准抵扣费用
	public Integer isNeedSearchUnCharge; //是否需要查询未出账

	public BigDecimal deduction; //未确定收入

	public String clientManagerName;  //客户经理名称
	public String projectManagerName;  //项目经理名称

	public String clientManagerId;  //客户经理id
	public String projectManagerId;  //项目经理id



	//月变更查询
	public Date lastMonthDate;  //上月截止时间
	public Date changeDateStart; //根据收款计划驱动时间 查询变更记录
	public Date changeDateEnd;

	public Date changeUpdateDateStart;  //根据变更的走到发生变更日期查询
	public Date changeUpdateDateEnd;
	@JSONField(format = "yyyy-MM-dd")
	public Date changeUpdateDate;  //合同走到变更日期

    //月账单
	public String monthFeeSearchDate; //账单日期
	public String monthFeeDateStart;
	public Integer monthStart;
	public Integer yearStart;
	public String monthFeeDateEnd;
	public Integer monthEnd;
	public Integer yearEnd;

	public BigDecimal monthCollectionPlanFee; //账单金额【新业务】
	public BigDecimal monthPaidCost;  //收款金额
	public BigDecimal monthLastFee; //上月应收金额
	public BigDecimal monthExterFee; //外协费用【账单占比】

	public String belongDepartmentName;
	public String belongDepartmentId;

	private String searchDate;
	public String mainContractNo;  //主合同编号
	private BigDecimal beforeYearFee;  //前一年收款金额
	private BigDecimal duringYearFee; //当年收款金额
	private BigDecimal afterYearFee;  //后一年收款金额

	private String legalUnitName;
	private String scontractId; //多个合同的意思
	private String slegalUnitId;
	private String spayService; //多个支付业务

	private String fatherDepartmentId;  //父部门id
	private String isAdmin;    //是否系统管理员

	private Long participantId; // 参与人id

	private String contradtIds;  //多个合同id

	private String collectionPlanIds; //多个收款计划id

	private String managerCompanyId; //主体公司id

    private String managerCompanyName; //主体公司名称

	private BigDecimal collectionPlanFeeLow; //收款计划金额区间
	private BigDecimal collectionPlanFeeHigh;

	private String orderStr; //排序字段

	private BigDecimal sumReductionsFee; //已申请费用

    private BigDecimal sumReduceFee;  // 减免费用

    private Integer contractNum; //合同个数
    private BigDecimal collectionPlanFeeChecked;  //已审核的收款计划的总金额

	public Date signDateStart; //签单日期-开始
	public Date signDateEnd;    //签单日期-结束

    public String isPaymentList; //用于下拉框判断是否需要支付

    //客户维度回款信息确认
    public String customerStatus;
    public BigDecimal terminationAmount;
    public Long implementerId;   //实施人id
    public String implementerName;  //实施人名称
    public String resourceNo;

    public String customerStatusName;  //客户状态名称

    public String contractKind; //合同分类

    public String receivablesDateStart; //回款时间-开始
    public String receivablesDateEnd;   //回款时间-结束

    public BigDecimal receivablesFee;
    public BigDecimal checkedReceivablesFee;
    public BigDecimal unCheckedReceivablesFee;


    public String reciveTypeName;   //回款类型名称

    /**
     * Serialized as year and month only, so the day and time are left out of the JSON output.
     */
    @JSONField(format = "yyyy-MM")
    public Date followDate;
    public String followInfo;

	/**
	 * 产品归属部门名称
	 */
	public String belongProjectName;

	public Integer isFlowOpenChange; //是否走流程提交
	public Integer isInChange; // 是否在变更
	public Long pageCount;
    public String toDelCollectionPlanId;

	/**
	 * orderNum is a separate field and is not computed from the size of this list here, so the two
	 * can disagree unless whoever fills the DTO sets both.
	 */
	public List<BcrmCollectionOrder> orderList;
    public String toDelCollectionOrderId;
    public Integer orderNum;  //收款计划下绑定订单数量
	private String mainCompanyName;
	private List<String> organizationIdList;  //分公司id数组，用于部门筛选

	private String projectName;
	private String paymentObjectName;//收款对象名称
    private BigDecimal collectionPlanFeeOld;
    @JSONField(format = "yyyy-MM-dd")
    private Date collectionPlanDateOld;

	private String isList;
	private String payServiceName;

	private BigDecimal reduceFee; //减免费用


	private String viewRight; //是否有权限查看合同

    private Long loginUserId;

    private Integer collectionStatusName; //收款计划状态

	/**
	 * As a Set, repeated contract ids collapse into one entry; it holds the contract ids the
	 * field's comment describes as viewable.
	 */
	private Set<Long> authorizeContractIdSet; //有权限查看的合同id集合

	private Date headbillingStartDate;
	private Date headbillingEndDate;
	private Date tailbillingStartDate;
	private Date tailbillingEndDate;

	private List<String> payServiceNameList; //支付业务名称下拉多选

	/**
	 * The same project filter comes in two shapes, a single string and a list; the DTO does not
	 * convert between them, so a caller has to fill whichever one its query reads.
	 */
	private String projectIds; //项目id - 多个
	private List<String> projectIdList;//项目id数组

	public BigDecimal unPaidBalanceStart; //待回金额区间 - 开始
	public BigDecimal unPaidBalanceEnd;  //待回金额区间 - 结束

	public BigDecimal paidBalanceStart;  //已回金额区间 - 开始
	public BigDecimal paidBalanceEnd;  //已回金额区间 - 结束

	public BigDecimal collectionPlanFeeStart; //收款计划金额区间 - 开始
	public BigDecimal collectionPlanFeeEnd; //收款计划金额区间 - 结束

	/**
	 * This is an Integer, while paymentCheckStatus above is a String, so the two status fields
	 * cannot be copied into each other without a conversion.
	 */
	private Integer contractCheckStatus; //合同审批状态查询条件

	private BigDecimal unBillBalanceStart; //未开金额区间 - 开始
	private BigDecimal unBillBalanceEnd;  //未开金额区间 - 结束

	/**
	 * A Long, not a Boolean, despite its yes/no comment, so any check against it has to compare
	 * numeric values and allow for null.
	 */
	private Long isSettleByFacts;  // 是否按实际结算

	private String qwUserid;

	private String account;

}
