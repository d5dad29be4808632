/*
 * Carries a collection record together with contract, customer, company, billing, project and
 * permission details that the base entity does not hold. Lombok @Data generates getters, setters,
 * equals, hashCode and toString for the fields declared here. By Lombok's default, the generated
 * equals and hashCode ignore inherited fields.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmBillingDetail;
import com.brirador.entity.bcrm.BcrmCollection;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class BcrmCollectionDto extends BcrmCollection {
	/**
	 * A fixed value keeps serialized instances readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String payService;
	private String payServiceId;
	private String contractName;
	private Long managerUserId;
	private Long customerId;
	private Long contractCatalog;
	private String contractCatalogName;
	private String customerName;
	private String managerUserName;
	private BigDecimal contractFee;
	private BigDecimal paidBalance;// 已收金额
	/**
	 * This is a separate field from paidBalance, and nothing here keeps the two in step.
	 */
	private BigDecimal paidBalance1;
	private BigDecimal actualBalance;
	private BigDecimal billingBalance;// 已开票金额
	private Date signDate;
	private Date signDateStart;
	private Date signDateEnd;
	private Long signUserId;
	private String signaUserName;
	private String signUserName;
	private String contractType;
	private String contractTypeName;
	private String contractClass;// 合同分类
	private String contractClassName;// 合同分类
	private String clearWay;// 结算方式
	private String clearWayName;// 结算方式名称
	private String paymentWay;
	private String paymentWayName;
	private String contractState;// 合同状态
	private String contractStateName;// 合同状态名称
	private String contractNo;
	private Date startPaidDate;
	private Date endPaidDate;
	private Date planStartPaidDate; //计划开始缴费时间
	private Date planEndPaidDate; //计划结束缴费时间
	/**
	 * The head and tail start and end dates are four independent fields, and no ordering among
	 * them is enforced here.
	 */
	private Date headbillingStartDate1;
	private Date tailbillingStartDate1;
	private Date headbillingEndDate1;
	private Date tailbillingEndDate1;
	private String companyId;
	private String companyName;// 业务发生公司
	private String preCompanyName;// 业务前置公司
	private String isPerson;
	private String checkStatusName;// 对账状态名称
	private String menuId;// 菜单ID
	private Date startDate;
	private Date endDate;
	/**
	 * The elements use the base entity type, so they carry none of the extra fields of this class.
	 */
	private List<BcrmCollection> collectionList;
	private String departmentId;
	private String payTypeName;// 款项类型名称
	/**
	 * Although the field is public, Lombok still adds getCollectionPlanFreeFee and
	 * setCollectionPlanFreeFee, so callers may use either access path.
	 */
	public BigDecimal collectionPlanFreeFee;// 已激活可划账金额
	public List<BcrmCollection> paymentList;// 款项列表
	/**
	 * Lombok derives getLegalUnitName and setLegalUnitName from this capitalised name.
	 */
	private String LegalUnitName;// 业务发生公司法律单位
	/**
	 * The low and high bounds are independent, so either may be null and neither is checked
	 * against the other.
	 */
	private BigDecimal contractFeeLow;
	private BigDecimal contractFeeHigh;
	private BigDecimal collectionPlanFeeLow;
	private BigDecimal collectionPlanFeeHigh;
	private String contractInfo;
	private Integer isReCheckAll;//是否重新组核对总表
	
	private List<BcrmBillingDetail> billDetail;//发票寄送详细记录集合
	private String bankAccountInfo; //银行账户信息(付款方账户)
	
	private Long receiveCenterId;  //回款中心ID
	
	private List<String> organizationIdList; //组织机构ID集合
	
	private Long belongProjectId; //项目ID
	
	public String belongProjectName; //项目名称
	
	private String functionId;  // 模块ID

	private String viewRight;   // 查看权限
	
	private Long loginUserId;   //登录人ID

}
