/*
 * Holds one row of a collection-plan overview: contract, company, customer and organisation
 * identifiers, money amounts as BigDecimal, counts, dates, and a set of fields ending in _begin or
 * _end plus organizationIdList that sit beside the values they are named after. Each field is
 * private and is reached through a getter and setter pair that returns or stores the reference as
 * given. The object therefore keeps no derived state and enforces no relation between fields.
 * toString, equals and hashCode each read every field declared here through its getter, and
 * canEqual lets a subclass opt out of equality. Dates annotated with @JSONField are written and
 * parsed by fastjson as yyyy-MM-dd, while the others follow fastjson's default date handling.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A mutable holder whose equals and hashCode are computed from current field values. An instance
 * put into a HashSet or used as a HashMap key must not be changed afterwards: it would stay filed
 * under its old hash and lookups would miss it. Because the class is Serializable, any object
 * stored in its fields, including the List implementation handed to setOrganizationIdList, must
 * itself be serializable for Java serialization of an instance to succeed.
 */
public class CollectionPlanOverViewDto extends AbstractEntity implements Serializable{
	/**
	 * Fixing the stream identifier at 1L makes Java serialization match saved data by this number
	 * rather than by a computed class hash. Adding a field therefore still reads older streams,
	 * leaving the new field null, but changing a field's type makes older streams fail to read.
	 * Raise this number when old serialized instances must be rejected.
	 */
	private static final long serialVersionUID = 1L; 
	
	/**
     * 收款计划主表主键,entityId
     */    
	private Long collectionPlanId;
	
	/**
     * 合同主键,合同编号
     */    
	private String contractId;
	
	/**
     * 合同名称
     */    
	private String contractName;

    /**
     * 公司名称
     */
	private String companyName;

    /**
     * 公司ID
     */
	private String companyId;

    /**
     * 部门ID,父级部门（部门）
     */
	private String fatherDepartmentId;

    /**
     * 部门ID,父级部门（区域）
     */
	private String fatherAncestorId;

	/**
     * 合同总数量
     */
	private Integer contractNum;

    /**
     * 合同总金额
     */
	private BigDecimal contractFee;
	
	/**
     * 总面积
     */
	private BigDecimal contractArea;
    /**
     * 计划收款
     */
	private BigDecimal collectionPlanFee;

    /**
     * 总计划收款（已审核）
     */
	private BigDecimal collectionPlanFeeChecked;

    /**
     * 总计划收款（草稿）
     */
	private BigDecimal collectionPlanFeeUnChecked;

    /**
     * 开票余额
     */
	private BigDecimal billingBalance;

    /**
     * 补缴
     */
	private BigDecimal supplement;

    /**
     * 交费余额
     */
	private BigDecimal paidBalance;


	/**
     * 收费周期开始时间
     */
	@JSONField(format="yyyy-MM-dd")
	private Date thisChargeStartDate;

    /**
     * 收费周期结束时间
     */
	@JSONField(format="yyyy-MM-dd")
	private Date thisChargeEndDate;

	/**
	 * An integer-coded value with no meaning defined in this class. Being a boxed Integer it may
	 * be null, and equals treats null and 0 as different, so an unset kind never matches a kind of
	 * 0.
	 */
	private Integer contractKind;

	/**
	 * Held as text, unlike the integer-coded fields around it. equals compares it with
	 * String.equals, which is exact and case-sensitive, so values differing only in letter case or
	 * trailing spaces make two rows unequal.
	 */
	private String contractState;

	/**
	 * Stored independently of customerId. Setting one never updates the other, and each takes part
	 * in equals on its own.
	 */
	private String customerName;

	/**
	 * A String identifier rather than a number, so equals compares its characters exactly. For
	 * example, "7" and "007" are different customers as far as this class is concerned.
	 */
	private String customerId;

	/**
	 * Paired with contractTypeName as a code and a display text. Nothing keeps the two in step, so
	 * a row with the code set but no name is unequal to an otherwise identical row that carries
	 * the name.
	 */
	private String contractType;

	/**
	 * Display text that equals compares separately from contractType. Filling it in after a
	 * comparison changes both equality and the hash.
	 */
	private String contractTypeName;

	@JSONField(format="yyyy-MM-dd")
	private Date signDate;

	private Date signDate_begin;

	/**
	 * Nothing here checks that it is not earlier than signDate_begin. Whether the bound is
	 * inclusive is decided wherever it is read, not in this class, which only stores the
	 * reference.
	 */
	private Date signDate_end;

	/**
	 * A BigDecimal where null means unset and is distinct from zero: a null here and
	 * BigDecimal.ZERO in another row make the rows unequal.
	 */
	private BigDecimal collectionPlanLast;

	/**
	 * Stored independently of collectionPlanLast. No sum or difference between the two is computed
	 * or checked in this class.
	 */
	private BigDecimal collectionPlanDelay;

	/**
	 * The first of five unpaid-amount fields that stand alone. Nothing makes them cumulative or
	 * disjoint, so a caller reading noPaidIn90 cannot assume it includes or excludes noPaidIn30.
	 */
	private BigDecimal noPaidIn30;

	/**
	 * Set and compared independently of the neighbouring unpaid-amount fields. A null here does
	 * not default to zero anywhere in this class.
	 */
	private BigDecimal noPaidIn90;

	/**
	 * Like the other unpaid-amount fields, equals compares it with BigDecimal.equals, so 5.0 and
	 * 5.00 count as different values.
	 */
	private BigDecimal noPaidIn180;

	/**
	 * Kept separate from noPaidInYear. Nothing in this class relates a 360 figure to the year
	 * figure, and both enter equals and hashCode.
	 */
	private BigDecimal noPaidIn360;

	/**
	 * The last of the unpaid-amount fields. Its value is whatever the setter last received, with
	 * no check against the shorter buckets.
	 */
	private BigDecimal noPaidInYear;

	/**
	 * A flag held as a String rather than a Boolean. equals compares its exact text, so any two
	 * different spellings of the same intent count as unequal.
	 */
	private String isPayment;

	/**
	 * Stored independently of billingNotPaid and billingBalance. No total is derived from them
	 * here.
	 */
	private BigDecimal billingPayment;

	/**
	 * Like billingPayment, this is set only through its setter and is never computed from other
	 * fields in this class.
	 */
	private BigDecimal billingNotPaid;

	/**
	 * A summary figure carried on each row. Because equals includes it, two rows identical in
	 * every detail but built with different sums are not equal.
	 */
	private BigDecimal noPaidSumIn30;

	/**
	 * Another summary value stored per instance. Changing it on one row leaves every other
	 * instance untouched, since nothing here shares state between instances.
	 */
	private BigDecimal collectionPlanLastSum;

	/**
	 * Stored alongside contractFee and the contractFee_begin and contractFee_end bounds, with no
	 * relation to them enforced.
	 */
	private BigDecimal contractFeeSum;

	/**
	 * A Long identifier stored beside signUserName. equals compares it with Long.equals, so only
	 * another Long with the same value matches.
	 */
	private Long signUserId;

	/**
	 * Text kept independently of signUserId. Setting one does not look up or fill in the other.
	 */
	private String signUserName;

	/**
	 * Serialized by fastjson as yyyy-MM-dd. Nothing checks that it precedes endDate, and
	 * startDate_begin and startDate_end are separate fields that never constrain it.
	 */
	@JSONField(format="yyyy-MM-dd")
	private Date startDate;

	/**
	 * Shares the yyyy-MM-dd JSON format with startDate. As with every date here, equality uses
	 * full millisecond precision, not the formatted day.
	 */
	@JSONField(format="yyyy-MM-dd")
	private Date endDate;

	/**
	 * A String separate from contractId. Both enter equals, so two rows with the same contractNo
	 * but different contractId values are unequal.
	 */
	private String contractNo;

	/**
	 * A BigDecimal bound paired with contractFee_end. Code that compares amounts against it should
	 * use compareTo, which ignores scale (100 and 100.00 give 0), whereas equals in this class
	 * does not.
	 */
	private BigDecimal contractFee_begin;

	/**
	 * Stored independently of contractFee_begin; either may be null, and nothing here ensures the
	 * end is not below the beginning.
	 */
	private BigDecimal contractFee_end;

	/**
	 * The list reference is stored and returned as is, so the caller that set it and any caller of
	 * the getter share the same list. equals uses List.equals: order and duplicates matter, [A,B]
	 * differs from [B,A], [A] differs from [A,A], and null differs from an empty list.
	 */
	private List<String> organizationIdList;

	/**
	 * Stored and compared independently of customerName. Both strings take separate part in
	 * equals, hashCode and toString.
	 */
	private String customerbName;

	/**
	 * Kept separate from belongProjectName. This class never copies one into the other.
	 */
	private String projectName;

	/**
	 * The display text paired with the integer companyCatalog. The setters do not keep the two in
	 * step, and equals compares each one separately.
	 */
	private String companyCatalogName;

	/**
	 * An integer code with no meaning defined here. A null code differs from every number in
	 * equals.
	 */
	private Integer companyCatalog;

	/**
	 * Text paired with inComeBusType. It can be set without the code or disagree with it, since
	 * nothing here checks the pair.
	 */
	private String inComeBusTypeName;

	/**
	 * A boxed integer code compared with Integer.equals. It is among the numeric fields equals
	 * checks first.
	 */
	private Integer inComeBusType;

	/**
	 * Display text paired with checkStatus and held in a separate field.
	 */
	private String checkStatusName;

	/**
	 * An integer code. Its hash contributes through Integer.hashCode, which is the value itself;
	 * for example, 2 adds 2 at its step of hashCode.
	 */
	private Integer checkStatus;

	/**
	 * Text paired with contractClass, set and compared independently of it.
	 */
	private String contractClassName;

	/**
	 * An integer code. Null and 0 are distinct for equality.
	 */
	private Integer contractClass;

	/**
	 * A money amount that equals compares scale-sensitively, like the other BigDecimal fields.
	 */
	private BigDecimal deposit;

	/**
	 * Stored independently. Nothing in this class derives it from contractFee, deposit or
	 * paidBalance.
	 */
	private BigDecimal contractBalance;

	/**
	 * Held separately from the field named reduce, with no link between the two.
	 */
	private BigDecimal contractReduce;

	/**
	 * Set only through its setter. It is never derived from contractFee or contractFeeSum in this
	 * class.
	 */
	private BigDecimal contractFeeLast;

	/**
	 * Text stored independently of projectName. Both take part in equality.
	 */
	private String belongProjectName;

	/**
	 * A String compared exactly by equals. Its odd spelling is part of the getter and setter
	 * names, so JSON property names follow it.
	 */
	private String payservice;

	/**
	 * Written and parsed by fastjson as yyyy-MM-dd. The in-memory Date keeps its time, which
	 * matters for equals.
	 */
	@JSONField(format="yyyy-MM-dd")
	private Date collectionPlanDate;

	/**
	 * Display text paired with receivablesType, which nothing here keeps in step with it.
	 */
	private String receivablesTypeName;

	/**
	 * An integer code. It is the last of the numeric fields that equals checks before the String,
	 * BigDecimal and Date fields.
	 */
	private Integer receivablesType;

	/**
	 * An amount independent of contractReduce. Null means unset, not zero.
	 */
	private BigDecimal reduce;

	/**
	 * Stored independently of paidBalance; no arithmetic between them happens here.
	 */
	private BigDecimal paidLast;

	/**
	 * Text compared exactly by equals.
	 */
	private String createUserName;

	private Date startDate_begin;

	/**
	 * Nothing here checks it against startDate_begin or startDate.
	 */
	private Date startDate_end;

	/**
	 * Has no format annotation, unlike endDate. It is stored and compared as a plain Date
	 * reference.
	 */
	private Date endDate_begin;

	/**
	 * Independent of endDate_begin; this class does not check the pair's order.
	 */
	private Date endDate_end;

	/**
	 * Uses fastjson's default date handling, not the yyyy-MM-dd pattern on collectionPlanDate.
	 */
	private Date collectionPlanDate_begin;

	/**
	 * Paired by name with collectionPlanDate_begin, with no ordering enforced.
	 */
	private Date collectionPlanDate_end;

	/**
	 * Has no format annotation, unlike thisChargeStartDate.
	 */
	private Date thisChargeStartDate_begin;

	/**
	 * Stored independently of thisChargeStartDate_begin.
	 */
	private Date thisChargeStartDate_end;

	/**
	 * Uses fastjson's default date handling, unlike thisChargeEndDate.
	 */
	private Date thisChargeEndDate_begin;

	/**
	 * The last declared field. equals, hashCode and toString each end with it.
	 */
	private Date thisChargeEndDate_end;


    /**
     * Each getter returns its field directly, and equals, hashCode and toString read values
     * through these getters. A subclass that overrides a getter therefore changes what those three
     * methods see.
     */
    public Long getCollectionPlanId() {
        return collectionPlanId;
    }

    public String getContractId() {
        return contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getFatherDepartmentId() {
        return fatherDepartmentId;
    }

    public String getFatherAncestorId() {
        return fatherAncestorId;
    }

    public Integer getContractNum() {
        return contractNum;
    }

    public BigDecimal getContractFee() {
        return contractFee;
    }

    public BigDecimal getContractArea() {
        return contractArea;
    }

    public BigDecimal getCollectionPlanFee() {
        return collectionPlanFee;
    }

    public BigDecimal getCollectionPlanFeeChecked() {
        return collectionPlanFeeChecked;
    }

    public BigDecimal getCollectionPlanFeeUnChecked() {
        return collectionPlanFeeUnChecked;
    }

    public BigDecimal getBillingBalance() {
        return billingBalance;
    }

    public BigDecimal getSupplement() {
        return supplement;
    }

    public BigDecimal getPaidBalance() {
        return paidBalance;
    }

    /**
     * Returns the stored Date itself. Calling setTime on the result changes this object's state
     * and its hashCode without going through the setter.
     */
    public Date getThisChargeStartDate() {
        return thisChargeStartDate;
    }

    public Date getThisChargeEndDate() {
        return thisChargeEndDate;
    }

    public Integer getContractKind() {
        return contractKind;
    }

    public String getContractState() {
        return contractState;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getContractType() {
        return contractType;
    }

    public String getContractTypeName() {
        return contractTypeName;
    }

    public Date getSignDate() {
        return signDate;
    }

    /**
     * Returns the live Date reference. A caller that changes it alters the bound held here and
     * this object's equality.
     */
    public Date getSignDate_begin() {
        return signDate_begin;
    }

    public Date getSignDate_end() {
        return signDate_end;
    }

    public BigDecimal getCollectionPlanLast() {
        return collectionPlanLast;
    }

    public BigDecimal getCollectionPlanDelay() {
        return collectionPlanDelay;
    }

    public BigDecimal getNoPaidIn30() {
        return noPaidIn30;
    }

    public BigDecimal getNoPaidIn90() {
        return noPaidIn90;
    }

    public BigDecimal getNoPaidIn180() {
        return noPaidIn180;
    }

    public BigDecimal getNoPaidIn360() {
        return noPaidIn360;
    }

    public BigDecimal getNoPaidInYear() {
        return noPaidInYear;
    }

    public String getIsPayment() {
        return isPayment;
    }

    public BigDecimal getBillingPayment() {
        return billingPayment;
    }

    public BigDecimal getBillingNotPaid() {
        return billingNotPaid;
    }

    public BigDecimal getNoPaidSumIn30() {
        return noPaidSumIn30;
    }

    public BigDecimal getCollectionPlanLastSum() {
        return collectionPlanLastSum;
    }

    public BigDecimal getContractFeeSum() {
        return contractFeeSum;
    }

    public Long getSignUserId() {
        return signUserId;
    }

    public String getSignUserName() {
        return signUserName;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getContractNo() {
        return contractNo;
    }

    public BigDecimal getContractFee_begin() {
        return contractFee_begin;
    }

    public BigDecimal getContractFee_end() {
        return contractFee_end;
    }

    /**
     * Returns the same List instance that was set. Adding or removing elements through it changes
     * this object's equals and hashCode results.
     */
    public List<String> getOrganizationIdList() {
        return organizationIdList;
    }

    public String getCustomerbName() {
        return customerbName;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getCompanyCatalogName() {
        return companyCatalogName;
    }

    public Integer getCompanyCatalog() {
        return companyCatalog;
    }

    public String getInComeBusTypeName() {
        return inComeBusTypeName;
    }

    public Integer getInComeBusType() {
        return inComeBusType;
    }

    public String getCheckStatusName() {
        return checkStatusName;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public String getContractClassName() {
        return contractClassName;
    }

    public Integer getContractClass() {
        return contractClass;
    }

    public BigDecimal getDeposit() {
        return deposit;
    }

    public BigDecimal getContractBalance() {
        return contractBalance;
    }

    public BigDecimal getContractReduce() {
        return contractReduce;
    }

    public BigDecimal getContractFeeLast() {
        return contractFeeLast;
    }

    public String getBelongProjectName() {
        return belongProjectName;
    }

    public String getPayservice() {
        return payservice;
    }

    /**
     * Returns the stored Date. Its yyyy-MM-dd format applies only when fastjson serializes the
     * object, not to this return value.
     */
    public Date getCollectionPlanDate() {
        return collectionPlanDate;
    }

    public String getReceivablesTypeName() {
        return receivablesTypeName;
    }

    public Integer getReceivablesType() {
        return receivablesType;
    }

    public BigDecimal getReduce() {
        return reduce;
    }

    public BigDecimal getPaidLast() {
        return paidLast;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public Date getStartDate_begin() {
        return startDate_begin;
    }

    public Date getStartDate_end() {
        return startDate_end;
    }

    public Date getEndDate_begin() {
        return endDate_begin;
    }

    public Date getEndDate_end() {
        return endDate_end;
    }

    public Date getCollectionPlanDate_begin() {
        return collectionPlanDate_begin;
    }

    public Date getCollectionPlanDate_end() {
        return collectionPlanDate_end;
    }

    public Date getThisChargeStartDate_begin() {
        return thisChargeStartDate_begin;
    }

    public Date getThisChargeStartDate_end() {
        return thisChargeStartDate_end;
    }

    public Date getThisChargeEndDate_begin() {
        return thisChargeEndDate_begin;
    }

    public Date getThisChargeEndDate_end() {
        return thisChargeEndDate_end;
    }

    /**
     * Setters store the given value as is, with no validation, copying or null check. Passing null
     * simply clears the field.
     */
    public void setCollectionPlanId(Long collectionPlanId) {
        this.collectionPlanId = collectionPlanId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setFatherDepartmentId(String fatherDepartmentId) {
        this.fatherDepartmentId = fatherDepartmentId;
    }

    public void setFatherAncestorId(String fatherAncestorId) {
        this.fatherAncestorId = fatherAncestorId;
    }

    public void setContractNum(Integer contractNum) {
        this.contractNum = contractNum;
    }

    public void setContractFee(BigDecimal contractFee) {
        this.contractFee = contractFee;
    }

    public void setContractArea(BigDecimal contractArea) {
        this.contractArea = contractArea;
    }

    public void setCollectionPlanFee(BigDecimal collectionPlanFee) {
        this.collectionPlanFee = collectionPlanFee;
    }

    public void setCollectionPlanFeeChecked(BigDecimal collectionPlanFeeChecked) {
        this.collectionPlanFeeChecked = collectionPlanFeeChecked;
    }

    public void setCollectionPlanFeeUnChecked(BigDecimal collectionPlanFeeUnChecked) {
        this.collectionPlanFeeUnChecked = collectionPlanFeeUnChecked;
    }

    public void setBillingBalance(BigDecimal billingBalance) {
        this.billingBalance = billingBalance;
    }

    public void setSupplement(BigDecimal supplement) {
        this.supplement = supplement;
    }

    public void setPaidBalance(BigDecimal paidBalance) {
        this.paidBalance = paidBalance;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that Date by the caller show up in
     * this object.
     */
    public void setThisChargeStartDate(Date thisChargeStartDate) {
        this.thisChargeStartDate = thisChargeStartDate;
    }

    public void setThisChargeEndDate(Date thisChargeEndDate) {
        this.thisChargeEndDate = thisChargeEndDate;
    }

    public void setContractKind(Integer contractKind) {
        this.contractKind = contractKind;
    }

    public void setContractState(String contractState) {
        this.contractState = contractState;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public void setContractTypeName(String contractTypeName) {
        this.contractTypeName = contractTypeName;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    public void setSignDate_begin(Date signDate_begin) {
        this.signDate_begin = signDate_begin;
    }

    public void setSignDate_end(Date signDate_end) {
        this.signDate_end = signDate_end;
    }

    public void setCollectionPlanLast(BigDecimal collectionPlanLast) {
        this.collectionPlanLast = collectionPlanLast;
    }

    public void setCollectionPlanDelay(BigDecimal collectionPlanDelay) {
        this.collectionPlanDelay = collectionPlanDelay;
    }

    public void setNoPaidIn30(BigDecimal noPaidIn30) {
        this.noPaidIn30 = noPaidIn30;
    }

    public void setNoPaidIn90(BigDecimal noPaidIn90) {
        this.noPaidIn90 = noPaidIn90;
    }

    public void setNoPaidIn180(BigDecimal noPaidIn180) {
        this.noPaidIn180 = noPaidIn180;
    }

    public void setNoPaidIn360(BigDecimal noPaidIn360) {
        this.noPaidIn360 = noPaidIn360;
    }

    public void setNoPaidInYear(BigDecimal noPaidInYear) {
        this.noPaidInYear = noPaidInYear;
    }

    public void setIsPayment(String isPayment) {
        this.isPayment = isPayment;
    }

    public void setBillingPayment(BigDecimal billingPayment) {
        this.billingPayment = billingPayment;
    }

    public void setBillingNotPaid(BigDecimal billingNotPaid) {
        this.billingNotPaid = billingNotPaid;
    }

    public void setNoPaidSumIn30(BigDecimal noPaidSumIn30) {
        this.noPaidSumIn30 = noPaidSumIn30;
    }

    public void setCollectionPlanLastSum(BigDecimal collectionPlanLastSum) {
        this.collectionPlanLastSum = collectionPlanLastSum;
    }

    public void setContractFeeSum(BigDecimal contractFeeSum) {
        this.contractFeeSum = contractFeeSum;
    }

    public void setSignUserId(Long signUserId) {
        this.signUserId = signUserId;
    }

    public void setSignUserName(String signUserName) {
        this.signUserName = signUserName;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setContractFee_begin(BigDecimal contractFee_begin) {
        this.contractFee_begin = contractFee_begin;
    }

    public void setContractFee_end(BigDecimal contractFee_end) {
        this.contractFee_end = contractFee_end;
    }

    /**
     * Stores the caller's List without copying it, so the caller and this object share one list
     * from here on.
     */
    public void setOrganizationIdList(List<String> organizationIdList) {
        this.organizationIdList = organizationIdList;
    }

    public void setCustomerbName(String customerbName) {
        this.customerbName = customerbName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setCompanyCatalogName(String companyCatalogName) {
        this.companyCatalogName = companyCatalogName;
    }

    public void setCompanyCatalog(Integer companyCatalog) {
        this.companyCatalog = companyCatalog;
    }

    public void setInComeBusTypeName(String inComeBusTypeName) {
        this.inComeBusTypeName = inComeBusTypeName;
    }

    public void setInComeBusType(Integer inComeBusType) {
        this.inComeBusType = inComeBusType;
    }

    public void setCheckStatusName(String checkStatusName) {
        this.checkStatusName = checkStatusName;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setContractClassName(String contractClassName) {
        this.contractClassName = contractClassName;
    }

    public void setContractClass(Integer contractClass) {
        this.contractClass = contractClass;
    }

    public void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
    }

    public void setContractBalance(BigDecimal contractBalance) {
        this.contractBalance = contractBalance;
    }

    public void setContractReduce(BigDecimal contractReduce) {
        this.contractReduce = contractReduce;
    }

    public void setContractFeeLast(BigDecimal contractFeeLast) {
        this.contractFeeLast = contractFeeLast;
    }

    public void setBelongProjectName(String belongProjectName) {
        this.belongProjectName = belongProjectName;
    }

    public void setPayservice(String payservice) {
        this.payservice = payservice;
    }

    /**
     * Any time of day on the given Date is kept, although fastjson will write only the yyyy-MM-dd
     * part.
     */
    public void setCollectionPlanDate(Date collectionPlanDate) {
        this.collectionPlanDate = collectionPlanDate;
    }

    public void setReceivablesTypeName(String receivablesTypeName) {
        this.receivablesTypeName = receivablesTypeName;
    }

    public void setReceivablesType(Integer receivablesType) {
        this.receivablesType = receivablesType;
    }

    public void setReduce(BigDecimal reduce) {
        this.reduce = reduce;
    }

    public void setPaidLast(BigDecimal paidLast) {
        this.paidLast = paidLast;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setStartDate_begin(Date startDate_begin) {
        this.startDate_begin = startDate_begin;
    }

    public void setStartDate_end(Date startDate_end) {
        this.startDate_end = startDate_end;
    }

    public void setEndDate_begin(Date endDate_begin) {
        this.endDate_begin = endDate_begin;
    }

    public void setEndDate_end(Date endDate_end) {
        this.endDate_end = endDate_end;
    }

    public void setCollectionPlanDate_begin(Date collectionPlanDate_begin) {
        this.collectionPlanDate_begin = collectionPlanDate_begin;
    }

    public void setCollectionPlanDate_end(Date collectionPlanDate_end) {
        this.collectionPlanDate_end = collectionPlanDate_end;
    }

    public void setThisChargeStartDate_begin(Date thisChargeStartDate_begin) {
        this.thisChargeStartDate_begin = thisChargeStartDate_begin;
    }

    public void setThisChargeStartDate_end(Date thisChargeStartDate_end) {
        this.thisChargeStartDate_end = thisChargeStartDate_end;
    }

    public void setThisChargeEndDate_begin(Date thisChargeEndDate_begin) {
        this.thisChargeEndDate_begin = thisChargeEndDate_begin;
    }

    public void setThisChargeEndDate_end(Date thisChargeEndDate_end) {
        this.thisChargeEndDate_end = thisChargeEndDate_end;
    }

    /**
     * Builds the text by concatenating each field as name=value in declaration order inside
     * "CollectionPlanOverViewDto(...)". Null values print as null, Dates print with Date.toString
     * rather than yyyy-MM-dd, and BigDecimal uses its own toString, which can show exponent form
     * (new BigDecimal("1E+3") prints 1E+3). State held in AbstractEntity does not appear.
     */
    @Override
    public String toString() {
        // A field added to the class must be added to this expression, to equals and to hashCode.
        // Otherwise it is missing from the output and takes no part in equality.
        return "CollectionPlanOverViewDto(collectionPlanId=" + this.getCollectionPlanId() + ", contractId=" + this.getContractId() + ", contractName=" + this.getContractName() + ", companyName=" + this.getCompanyName() + ", companyId=" + this.getCompanyId() + ", fatherDepartmentId=" + this.getFatherDepartmentId() + ", fatherAncestorId=" + this.getFatherAncestorId() + ", contractNum=" + this.getContractNum() + ", contractFee=" + this.getContractFee() + ", contractArea=" + this.getContractArea() + ", collectionPlanFee=" + this.getCollectionPlanFee() + ", collectionPlanFeeChecked=" + this.getCollectionPlanFeeChecked() + ", collectionPlanFeeUnChecked=" + this.getCollectionPlanFeeUnChecked() + ", billingBalance=" + this.getBillingBalance() + ", supplement=" + this.getSupplement() + ", paidBalance=" + this.getPaidBalance() + ", thisChargeStartDate=" + this.getThisChargeStartDate() + ", thisChargeEndDate=" + this.getThisChargeEndDate() + ", contractKind=" + this.getContractKind() + ", contractState=" + this.getContractState() + ", customerName=" + this.getCustomerName() + ", customerId=" + this.getCustomerId() + ", contractType=" + this.getContractType() + ", contractTypeName=" + this.getContractTypeName() + ", signDate=" + this.getSignDate() + ", signDate_begin=" + this.getSignDate_begin() + ", signDate_end=" + this.getSignDate_end() + ", collectionPlanLast=" + this.getCollectionPlanLast() + ", collectionPlanDelay=" + this.getCollectionPlanDelay() + ", noPaidIn30=" + this.getNoPaidIn30() + ", noPaidIn90=" + this.getNoPaidIn90() + ", noPaidIn180=" + this.getNoPaidIn180() + ", noPaidIn360=" + this.getNoPaidIn360() + ", noPaidInYear=" + this.getNoPaidInYear() + ", isPayment=" + this.getIsPayment() + ", billingPayment=" + this.getBillingPayment() + ", billingNotPaid=" + this.getBillingNotPaid() + ", noPaidSumIn30=" + this.getNoPaidSumIn30() + ", collectionPlanLastSum=" + this.getCollectionPlanLastSum() + ", contractFeeSum=" + this.getContractFeeSum() + ", signUserId=" + this.getSignUserId() + ", signUserName=" + this.getSignUserName() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", contractNo=" + this.getContractNo() + ", contractFee_begin=" + this.getContractFee_begin() + ", contractFee_end=" + this.getContractFee_end() + ", organizationIdList=" + this.getOrganizationIdList() + ", customerbName=" + this.getCustomerbName() + ", projectName=" + this.getProjectName() + ", companyCatalogName=" + this.getCompanyCatalogName() + ", companyCatalog=" + this.getCompanyCatalog() + ", inComeBusTypeName=" + this.getInComeBusTypeName() + ", inComeBusType=" + this.getInComeBusType() + ", checkStatusName=" + this.getCheckStatusName() + ", checkStatus=" + this.getCheckStatus() + ", contractClassName=" + this.getContractClassName() + ", contractClass=" + this.getContractClass() + ", deposit=" + this.getDeposit() + ", contractBalance=" + this.getContractBalance() + ", contractReduce=" + this.getContractReduce() + ", contractFeeLast=" + this.getContractFeeLast() + ", belongProjectName=" + this.getBelongProjectName() + ", payservice=" + this.getPayservice() + ", collectionPlanDate=" + this.getCollectionPlanDate() + ", receivablesTypeName=" + this.getReceivablesTypeName() + ", receivablesType=" + this.getReceivablesType() + ", reduce=" + this.getReduce() + ", paidLast=" + this.getPaidLast() + ", createUserName=" + this.getCreateUserName() + ", startDate_begin=" + this.getStartDate_begin() + ", startDate_end=" + this.getStartDate_end() + ", endDate_begin=" + this.getEndDate_begin() + ", endDate_end=" + this.getEndDate_end() + ", collectionPlanDate_begin=" + this.getCollectionPlanDate_begin() + ", collectionPlanDate_end=" + this.getCollectionPlanDate_end() + ", thisChargeStartDate_begin=" + this.getThisChargeStartDate_begin() + ", thisChargeStartDate_end=" + this.getThisChargeStartDate_end() + ", thisChargeEndDate_begin=" + this.getThisChargeEndDate_begin() + ", thisChargeEndDate_end=" + this.getThisChargeEndDate_end() + ")";
    }

    /**
     * Compares every field declared in this class, one getter pair at a time, and returns false at
     * the first mismatch. It never calls super.equals, so state held in AbstractEntity takes no
     * part. It agrees with hashCode: both read the same fields with the same null handling, so
     * equal objects get equal hashes.
     */
    @Override
    public boolean equals(Object o) {
        // Returns true at once when comparing an object with itself, skipping the whole field
        // walk.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(o instanceof CollectionPlanOverViewDto)) return false;
        // The cast is safe because instanceof has just succeeded. From here on, fields are read
        // through other's getters.
        final CollectionPlanOverViewDto other = (CollectionPlanOverViewDto) o;
        // Asking other whether it accepts this keeps equality symmetric with subclasses. A
        // subclass whose canEqual requires its own type will refuse a plain
        // CollectionPlanOverViewDto, so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) return false;
        // The values are held as Object so that the shared null-safe test below works for every
        // field type.
        final Object this$collectionPlanId = this.getCollectionPlanId();
        final Object other$collectionPlanId = other.getCollectionPlanId();
        // The null-safe test: two nulls match, one null against a value fails, and two values are
        // compared with their own equals. For example, null and 5L give false, while 5L and 5L
        // give true.
        if (this$collectionPlanId == null ? other$collectionPlanId != null : !this$collectionPlanId.equals(other$collectionPlanId))
            return false;
        // Comparing boxed Integers by equals rather than == matches values outside the
        // small-integer cache; 1000 and 1000 are equal here even as separate Integer objects.
        final Object this$contractNum = this.getContractNum();
        final Object other$contractNum = other.getContractNum();
        if (this$contractNum == null ? other$contractNum != null : !this$contractNum.equals(other$contractNum))
            return false;
        final Object this$contractKind = this.getContractKind();
        final Object other$contractKind = other.getContractKind();
        if (this$contractKind == null ? other$contractKind != null : !this$contractKind.equals(other$contractKind))
            return false;
        final Object this$signUserId = this.getSignUserId();
        final Object other$signUserId = other.getSignUserId();
        if (this$signUserId == null ? other$signUserId != null : !this$signUserId.equals(other$signUserId))
            return false;
        final Object this$companyCatalog = this.getCompanyCatalog();
        final Object other$companyCatalog = other.getCompanyCatalog();
        if (this$companyCatalog == null ? other$companyCatalog != null : !this$companyCatalog.equals(other$companyCatalog))
            return false;
        final Object this$inComeBusType = this.getInComeBusType();
        final Object other$inComeBusType = other.getInComeBusType();
        if (this$inComeBusType == null ? other$inComeBusType != null : !this$inComeBusType.equals(other$inComeBusType))
            return false;
        final Object this$checkStatus = this.getCheckStatus();
        final Object other$checkStatus = other.getCheckStatus();
        if (this$checkStatus == null ? other$checkStatus != null : !this$checkStatus.equals(other$checkStatus))
            return false;
        final Object this$contractClass = this.getContractClass();
        final Object other$contractClass = other.getContractClass();
        if (this$contractClass == null ? other$contractClass != null : !this$contractClass.equals(other$contractClass))
            return false;
        final Object this$receivablesType = this.getReceivablesType();
        final Object other$receivablesType = other.getReceivablesType();
        if (this$receivablesType == null ? other$receivablesType != null : !this$receivablesType.equals(other$receivablesType))
            return false;
        // The String fields start here. They are compared exactly and case-sensitively.
        final Object this$contractId = this.getContractId();
        final Object other$contractId = other.getContractId();
        if (this$contractId == null ? other$contractId != null : !this$contractId.equals(other$contractId))
            return false;
        final Object this$contractName = this.getContractName();
        final Object other$contractName = other.getContractName();
        if (this$contractName == null ? other$contractName != null : !this$contractName.equals(other$contractName))
            return false;
        final Object this$companyName = this.getCompanyName();
        final Object other$companyName = other.getCompanyName();
        if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName))
            return false;
        final Object this$companyId = this.getCompanyId();
        final Object other$companyId = other.getCompanyId();
        if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId))
            return false;
        final Object this$fatherDepartmentId = this.getFatherDepartmentId();
        final Object other$fatherDepartmentId = other.getFatherDepartmentId();
        if (this$fatherDepartmentId == null ? other$fatherDepartmentId != null : !this$fatherDepartmentId.equals(other$fatherDepartmentId))
            return false;
        final Object this$fatherAncestorId = this.getFatherAncestorId();
        final Object other$fatherAncestorId = other.getFatherAncestorId();
        if (this$fatherAncestorId == null ? other$fatherAncestorId != null : !this$fatherAncestorId.equals(other$fatherAncestorId))
            return false;
        // BigDecimal.equals counts scale, so an amount of 100.0 does not equal 100.00 even though
        // they are numerically the same. Amounts built from different sources with different
        // scales make two rows unequal.
        final Object this$contractFee = this.getContractFee();
        final Object other$contractFee = other.getContractFee();
        if (this$contractFee == null ? other$contractFee != null : !this$contractFee.equals(other$contractFee))
            return false;
        final Object this$contractArea = this.getContractArea();
        final Object other$contractArea = other.getContractArea();
        if (this$contractArea == null ? other$contractArea != null : !this$contractArea.equals(other$contractArea))
            return false;
        final Object this$collectionPlanFee = this.getCollectionPlanFee();
        final Object other$collectionPlanFee = other.getCollectionPlanFee();
        if (this$collectionPlanFee == null ? other$collectionPlanFee != null : !this$collectionPlanFee.equals(other$collectionPlanFee))
            return false;
        final Object this$collectionPlanFeeChecked = this.getCollectionPlanFeeChecked();
        final Object other$collectionPlanFeeChecked = other.getCollectionPlanFeeChecked();
        if (this$collectionPlanFeeChecked == null ? other$collectionPlanFeeChecked != null : !this$collectionPlanFeeChecked.equals(other$collectionPlanFeeChecked))
            return false;
        final Object this$collectionPlanFeeUnChecked = this.getCollectionPlanFeeUnChecked();
        final Object other$collectionPlanFeeUnChecked = other.getCollectionPlanFeeUnChecked();
        if (this$collectionPlanFeeUnChecked == null ? other$collectionPlanFeeUnChecked != null : !this$collectionPlanFeeUnChecked.equals(other$collectionPlanFeeUnChecked))
            return false;
        final Object this$billingBalance = this.getBillingBalance();
        final Object other$billingBalance = other.getBillingBalance();
        if (this$billingBalance == null ? other$billingBalance != null : !this$billingBalance.equals(other$billingBalance))
            return false;
        final Object this$supplement = this.getSupplement();
        final Object other$supplement = other.getSupplement();
        if (this$supplement == null ? other$supplement != null : !this$supplement.equals(other$supplement))
            return false;
        final Object this$paidBalance = this.getPaidBalance();
        final Object other$paidBalance = other.getPaidBalance();
        if (this$paidBalance == null ? other$paidBalance != null : !this$paidBalance.equals(other$paidBalance))
            return false;
        // Date.equals compares millisecond timestamps. Two dates on the same day at different
        // times are unequal even though fastjson formats both as the same yyyy-MM-dd text.
        final Object this$thisChargeStartDate = this.getThisChargeStartDate();
        final Object other$thisChargeStartDate = other.getThisChargeStartDate();
        if (this$thisChargeStartDate == null ? other$thisChargeStartDate != null : !this$thisChargeStartDate.equals(other$thisChargeStartDate))
            return false;
        final Object this$thisChargeEndDate = this.getThisChargeEndDate();
        final Object other$thisChargeEndDate = other.getThisChargeEndDate();
        if (this$thisChargeEndDate == null ? other$thisChargeEndDate != null : !this$thisChargeEndDate.equals(other$thisChargeEndDate))
            return false;
        final Object this$contractState = this.getContractState();
        final Object other$contractState = other.getContractState();
        if (this$contractState == null ? other$contractState != null : !this$contractState.equals(other$contractState))
            return false;
        final Object this$customerName = this.getCustomerName();
        final Object other$customerName = other.getCustomerName();
        if (this$customerName == null ? other$customerName != null : !this$customerName.equals(other$customerName))
            return false;
        final Object this$customerId = this.getCustomerId();
        final Object other$customerId = other.getCustomerId();
        if (this$customerId == null ? other$customerId != null : !this$customerId.equals(other$customerId))
            return false;
        final Object this$contractType = this.getContractType();
        final Object other$contractType = other.getContractType();
        if (this$contractType == null ? other$contractType != null : !this$contractType.equals(other$contractType))
            return false;
        final Object this$contractTypeName = this.getContractTypeName();
        final Object other$contractTypeName = other.getContractTypeName();
        if (this$contractTypeName == null ? other$contractTypeName != null : !this$contractTypeName.equals(other$contractTypeName))
            return false;
        final Object this$signDate = this.getSignDate();
        final Object other$signDate = other.getSignDate();
        if (this$signDate == null ? other$signDate != null : !this$signDate.equals(other$signDate))
            return false;
        // The bound fields are compared like the values they sit beside, so two rows that differ
        // only in a bound are unequal.
        final Object this$signDate_begin = this.getSignDate_begin();
        final Object other$signDate_begin = other.getSignDate_begin();
        if (this$signDate_begin == null ? other$signDate_begin != null : !this$signDate_begin.equals(other$signDate_begin))
            return false;
        final Object this$signDate_end = this.getSignDate_end();
        final Object other$signDate_end = other.getSignDate_end();
        if (this$signDate_end == null ? other$signDate_end != null : !this$signDate_end.equals(other$signDate_end))
            return false;
        final Object this$collectionPlanLast = this.getCollectionPlanLast();
        final Object other$collectionPlanLast = other.getCollectionPlanLast();
        if (this$collectionPlanLast == null ? other$collectionPlanLast != null : !this$collectionPlanLast.equals(other$collectionPlanLast))
            return false;
        final Object this$collectionPlanDelay = this.getCollectionPlanDelay();
        final Object other$collectionPlanDelay = other.getCollectionPlanDelay();
        if (this$collectionPlanDelay == null ? other$collectionPlanDelay != null : !this$collectionPlanDelay.equals(other$collectionPlanDelay))
            return false;
        final Object this$noPaidIn30 = this.getNoPaidIn30();
        final Object other$noPaidIn30 = other.getNoPaidIn30();
        if (this$noPaidIn30 == null ? other$noPaidIn30 != null : !this$noPaidIn30.equals(other$noPaidIn30))
            return false;
        final Object this$noPaidIn90 = this.getNoPaidIn90();
        final Object other$noPaidIn90 = other.getNoPaidIn90();
        if (this$noPaidIn90 == null ? other$noPaidIn90 != null : !this$noPaidIn90.equals(other$noPaidIn90))
            return false;
        final Object this$noPaidIn180 = this.getNoPaidIn180();
        final Object other$noPaidIn180 = other.getNoPaidIn180();
        if (this$noPaidIn180 == null ? other$noPaidIn180 != null : !this$noPaidIn180.equals(other$noPaidIn180))
            return false;
        final Object this$noPaidIn360 = this.getNoPaidIn360();
        final Object other$noPaidIn360 = other.getNoPaidIn360();
        if (this$noPaidIn360 == null ? other$noPaidIn360 != null : !this$noPaidIn360.equals(other$noPaidIn360))
            return false;
        final Object this$noPaidInYear = this.getNoPaidInYear();
        final Object other$noPaidInYear = other.getNoPaidInYear();
        if (this$noPaidInYear == null ? other$noPaidInYear != null : !this$noPaidInYear.equals(other$noPaidInYear))
            return false;
        final Object this$isPayment = this.getIsPayment();
        final Object other$isPayment = other.getIsPayment();
        if (this$isPayment == null ? other$isPayment != null : !this$isPayment.equals(other$isPayment))
            return false;
        final Object this$billingPayment = this.getBillingPayment();
        final Object other$billingPayment = other.getBillingPayment();
        if (this$billingPayment == null ? other$billingPayment != null : !this$billingPayment.equals(other$billingPayment))
            return false;
        final Object this$billingNotPaid = this.getBillingNotPaid();
        final Object other$billingNotPaid = other.getBillingNotPaid();
        if (this$billingNotPaid == null ? other$billingNotPaid != null : !this$billingNotPaid.equals(other$billingNotPaid))
            return false;
        final Object this$noPaidSumIn30 = this.getNoPaidSumIn30();
        final Object other$noPaidSumIn30 = other.getNoPaidSumIn30();
        if (this$noPaidSumIn30 == null ? other$noPaidSumIn30 != null : !this$noPaidSumIn30.equals(other$noPaidSumIn30))
            return false;
        final Object this$collectionPlanLastSum = this.getCollectionPlanLastSum();
        final Object other$collectionPlanLastSum = other.getCollectionPlanLastSum();
        if (this$collectionPlanLastSum == null ? other$collectionPlanLastSum != null : !this$collectionPlanLastSum.equals(other$collectionPlanLastSum))
            return false;
        final Object this$contractFeeSum = this.getContractFeeSum();
        final Object other$contractFeeSum = other.getContractFeeSum();
        if (this$contractFeeSum == null ? other$contractFeeSum != null : !this$contractFeeSum.equals(other$contractFeeSum))
            return false;
        final Object this$signUserName = this.getSignUserName();
        final Object other$signUserName = other.getSignUserName();
        if (this$signUserName == null ? other$signUserName != null : !this$signUserName.equals(other$signUserName))
            return false;
        final Object this$startDate = this.getStartDate();
        final Object other$startDate = other.getStartDate();
        if (this$startDate == null ? other$startDate != null : !this$startDate.equals(other$startDate))
            return false;
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate))
            return false;
        final Object this$contractNo = this.getContractNo();
        final Object other$contractNo = other.getContractNo();
        if (this$contractNo == null ? other$contractNo != null : !this$contractNo.equals(other$contractNo))
            return false;
        final Object this$contractFee_begin = this.getContractFee_begin();
        final Object other$contractFee_begin = other.getContractFee_begin();
        if (this$contractFee_begin == null ? other$contractFee_begin != null : !this$contractFee_begin.equals(other$contractFee_begin))
            return false;
        final Object this$contractFee_end = this.getContractFee_end();
        final Object other$contractFee_end = other.getContractFee_end();
        if (this$contractFee_end == null ? other$contractFee_end != null : !this$contractFee_end.equals(other$contractFee_end))
            return false;
        // List.equals matches element by element in order, so the same organisation IDs in a
        // different order, or with a duplicate, give false.
        final Object this$organizationIdList = this.getOrganizationIdList();
        final Object other$organizationIdList = other.getOrganizationIdList();
        if (this$organizationIdList == null ? other$organizationIdList != null : !this$organizationIdList.equals(other$organizationIdList))
            return false;
        final Object this$customerbName = this.getCustomerbName();
        final Object other$customerbName = other.getCustomerbName();
        if (this$customerbName == null ? other$customerbName != null : !this$customerbName.equals(other$customerbName))
            return false;
        final Object this$projectName = this.getProjectName();
        final Object other$projectName = other.getProjectName();
        if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName))
            return false;
        final Object this$companyCatalogName = this.getCompanyCatalogName();
        final Object other$companyCatalogName = other.getCompanyCatalogName();
        if (this$companyCatalogName == null ? other$companyCatalogName != null : !this$companyCatalogName.equals(other$companyCatalogName))
            return false;
        final Object this$inComeBusTypeName = this.getInComeBusTypeName();
        final Object other$inComeBusTypeName = other.getInComeBusTypeName();
        if (this$inComeBusTypeName == null ? other$inComeBusTypeName != null : !this$inComeBusTypeName.equals(other$inComeBusTypeName))
            return false;
        final Object this$checkStatusName = this.getCheckStatusName();
        final Object other$checkStatusName = other.getCheckStatusName();
        if (this$checkStatusName == null ? other$checkStatusName != null : !this$checkStatusName.equals(other$checkStatusName))
            return false;
        final Object this$contractClassName = this.getContractClassName();
        final Object other$contractClassName = other.getContractClassName();
        if (this$contractClassName == null ? other$contractClassName != null : !this$contractClassName.equals(other$contractClassName))
            return false;
        final Object this$deposit = this.getDeposit();
        final Object other$deposit = other.getDeposit();
        if (this$deposit == null ? other$deposit != null : !this$deposit.equals(other$deposit))
            return false;
        final Object this$contractBalance = this.getContractBalance();
        final Object other$contractBalance = other.getContractBalance();
        if (this$contractBalance == null ? other$contractBalance != null : !this$contractBalance.equals(other$contractBalance))
            return false;
        final Object this$contractReduce = this.getContractReduce();
        final Object other$contractReduce = other.getContractReduce();
        if (this$contractReduce == null ? other$contractReduce != null : !this$contractReduce.equals(other$contractReduce))
            return false;
        final Object this$contractFeeLast = this.getContractFeeLast();
        final Object other$contractFeeLast = other.getContractFeeLast();
        if (this$contractFeeLast == null ? other$contractFeeLast != null : !this$contractFeeLast.equals(other$contractFeeLast))
            return false;
        final Object this$belongProjectName = this.getBelongProjectName();
        final Object other$belongProjectName = other.getBelongProjectName();
        if (this$belongProjectName == null ? other$belongProjectName != null : !this$belongProjectName.equals(other$belongProjectName))
            return false;
        final Object this$payservice = this.getPayservice();
        final Object other$payservice = other.getPayservice();
        if (this$payservice == null ? other$payservice != null : !this$payservice.equals(other$payservice))
            return false;
        final Object this$collectionPlanDate = this.getCollectionPlanDate();
        final Object other$collectionPlanDate = other.getCollectionPlanDate();
        if (this$collectionPlanDate == null ? other$collectionPlanDate != null : !this$collectionPlanDate.equals(other$collectionPlanDate))
            return false;
        final Object this$receivablesTypeName = this.getReceivablesTypeName();
        final Object other$receivablesTypeName = other.getReceivablesTypeName();
        if (this$receivablesTypeName == null ? other$receivablesTypeName != null : !this$receivablesTypeName.equals(other$receivablesTypeName))
            return false;
        final Object this$reduce = this.getReduce();
        final Object other$reduce = other.getReduce();
        // The same null-safe test as the other fields, written on one line.
        if (this$reduce == null ? other$reduce != null : !this$reduce.equals(other$reduce)) return false;
        final Object this$paidLast = this.getPaidLast();
        final Object other$paidLast = other.getPaidLast();
        // The same rule again, for paidLast.
        if (this$paidLast == null ? other$paidLast != null : !this$paidLast.equals(other$paidLast)) return false;
        final Object this$createUserName = this.getCreateUserName();
        final Object other$createUserName = other.getCreateUserName();
        if (this$createUserName == null ? other$createUserName != null : !this$createUserName.equals(other$createUserName))
            return false;
        final Object this$startDate_begin = this.getStartDate_begin();
        final Object other$startDate_begin = other.getStartDate_begin();
        if (this$startDate_begin == null ? other$startDate_begin != null : !this$startDate_begin.equals(other$startDate_begin))
            return false;
        final Object this$startDate_end = this.getStartDate_end();
        final Object other$startDate_end = other.getStartDate_end();
        if (this$startDate_end == null ? other$startDate_end != null : !this$startDate_end.equals(other$startDate_end))
            return false;
        final Object this$endDate_begin = this.getEndDate_begin();
        final Object other$endDate_begin = other.getEndDate_begin();
        if (this$endDate_begin == null ? other$endDate_begin != null : !this$endDate_begin.equals(other$endDate_begin))
            return false;
        final Object this$endDate_end = this.getEndDate_end();
        final Object other$endDate_end = other.getEndDate_end();
        if (this$endDate_end == null ? other$endDate_end != null : !this$endDate_end.equals(other$endDate_end))
            return false;
        final Object this$collectionPlanDate_begin = this.getCollectionPlanDate_begin();
        final Object other$collectionPlanDate_begin = other.getCollectionPlanDate_begin();
        if (this$collectionPlanDate_begin == null ? other$collectionPlanDate_begin != null : !this$collectionPlanDate_begin.equals(other$collectionPlanDate_begin))
            return false;
        final Object this$collectionPlanDate_end = this.getCollectionPlanDate_end();
        final Object other$collectionPlanDate_end = other.getCollectionPlanDate_end();
        if (this$collectionPlanDate_end == null ? other$collectionPlanDate_end != null : !this$collectionPlanDate_end.equals(other$collectionPlanDate_end))
            return false;
        final Object this$thisChargeStartDate_begin = this.getThisChargeStartDate_begin();
        final Object other$thisChargeStartDate_begin = other.getThisChargeStartDate_begin();
        if (this$thisChargeStartDate_begin == null ? other$thisChargeStartDate_begin != null : !this$thisChargeStartDate_begin.equals(other$thisChargeStartDate_begin))
            return false;
        final Object this$thisChargeStartDate_end = this.getThisChargeStartDate_end();
        final Object other$thisChargeStartDate_end = other.getThisChargeStartDate_end();
        if (this$thisChargeStartDate_end == null ? other$thisChargeStartDate_end != null : !this$thisChargeStartDate_end.equals(other$thisChargeStartDate_end))
            return false;
        final Object this$thisChargeEndDate_begin = this.getThisChargeEndDate_begin();
        final Object other$thisChargeEndDate_begin = other.getThisChargeEndDate_begin();
        if (this$thisChargeEndDate_begin == null ? other$thisChargeEndDate_begin != null : !this$thisChargeEndDate_begin.equals(other$thisChargeEndDate_begin))
            return false;
        final Object this$thisChargeEndDate_end = this.getThisChargeEndDate_end();
        final Object other$thisChargeEndDate_end = other.getThisChargeEndDate_end();
        if (this$thisChargeEndDate_end == null ? other$thisChargeEndDate_end != null : !this$thisChargeEndDate_end.equals(other$thisChargeEndDate_end))
            return false;
        // Reached only when every declared field has matched.
        return true;
    }

    /**
     * Checks only the type. A subclass that adds fields to its own equality should override this
     * to require its own type, which makes equals above refuse the base class in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CollectionPlanOverViewDto;
    }

    /**
     * Combines the hash of each field that equals reads, in the same order. Each step multiplies
     * the running result by 59 and adds the field's hash, or 43 when the field is null, so null
     * and non-null fields contribute differently and the field order affects the result.
     */
    @Override
    public int hashCode() {
        // An odd multiplier spreads each earlier field's contribution before the next is added.
        // Changing it changes every hash value but not correctness.
        final int PRIME = 59;
        // Starting from 1 rather than 0 means a leading run of fields whose hash is 0 still
        // changes the result.
        int result = 1;
        final Object $collectionPlanId = this.getCollectionPlanId();
        // For example, a collectionPlanId of 5 gives 1*59+5 = 64, because Long.hashCode of a small
        // positive value is the value itself. A null collectionPlanId gives 1*59+43 = 102.
        result = result * PRIME + ($collectionPlanId == null ? 43 : $collectionPlanId.hashCode());
        final Object $contractNum = this.getContractNum();
        // Continuing the null case: a null contractNum turns 102 into 102*59+43 = 6061. Further
        // steps keep multiplying and soon overflow int, which Java wraps silently; that is
        // expected here.
        result = result * PRIME + ($contractNum == null ? 43 : $contractNum.hashCode());
        final Object $contractKind = this.getContractKind();
        result = result * PRIME + ($contractKind == null ? 43 : $contractKind.hashCode());
        final Object $signUserId = this.getSignUserId();
        result = result * PRIME + ($signUserId == null ? 43 : $signUserId.hashCode());
        final Object $companyCatalog = this.getCompanyCatalog();
        result = result * PRIME + ($companyCatalog == null ? 43 : $companyCatalog.hashCode());
        final Object $inComeBusType = this.getInComeBusType();
        result = result * PRIME + ($inComeBusType == null ? 43 : $inComeBusType.hashCode());
        final Object $checkStatus = this.getCheckStatus();
        result = result * PRIME + ($checkStatus == null ? 43 : $checkStatus.hashCode());
        final Object $contractClass = this.getContractClass();
        result = result * PRIME + ($contractClass == null ? 43 : $contractClass.hashCode());
        final Object $receivablesType = this.getReceivablesType();
        result = result * PRIME + ($receivablesType == null ? 43 : $receivablesType.hashCode());
        final Object $contractId = this.getContractId();
        result = result * PRIME + ($contractId == null ? 43 : $contractId.hashCode());
        final Object $contractName = this.getContractName();
        result = result * PRIME + ($contractName == null ? 43 : $contractName.hashCode());
        final Object $companyName = this.getCompanyName();
        result = result * PRIME + ($companyName == null ? 43 : $companyName.hashCode());
        final Object $companyId = this.getCompanyId();
        result = result * PRIME + ($companyId == null ? 43 : $companyId.hashCode());
        final Object $fatherDepartmentId = this.getFatherDepartmentId();
        result = result * PRIME + ($fatherDepartmentId == null ? 43 : $fatherDepartmentId.hashCode());
        final Object $fatherAncestorId = this.getFatherAncestorId();
        result = result * PRIME + ($fatherAncestorId == null ? 43 : $fatherAncestorId.hashCode());
        final Object $contractFee = this.getContractFee();
        // BigDecimal.hashCode depends on scale as well as value, so 100.0 and 100.00 usually hash
        // differently. This matches the scale-sensitive equals above.
        result = result * PRIME + ($contractFee == null ? 43 : $contractFee.hashCode());
        final Object $contractArea = this.getContractArea();
        result = result * PRIME + ($contractArea == null ? 43 : $contractArea.hashCode());
        final Object $collectionPlanFee = this.getCollectionPlanFee();
        result = result * PRIME + ($collectionPlanFee == null ? 43 : $collectionPlanFee.hashCode());
        final Object $collectionPlanFeeChecked = this.getCollectionPlanFeeChecked();
        result = result * PRIME + ($collectionPlanFeeChecked == null ? 43 : $collectionPlanFeeChecked.hashCode());
        final Object $collectionPlanFeeUnChecked = this.getCollectionPlanFeeUnChecked();
        result = result * PRIME + ($collectionPlanFeeUnChecked == null ? 43 : $collectionPlanFeeUnChecked.hashCode());
        final Object $billingBalance = this.getBillingBalance();
        result = result * PRIME + ($billingBalance == null ? 43 : $billingBalance.hashCode());
        final Object $supplement = this.getSupplement();
        result = result * PRIME + ($supplement == null ? 43 : $supplement.hashCode());
        final Object $paidBalance = this.getPaidBalance();
        result = result * PRIME + ($paidBalance == null ? 43 : $paidBalance.hashCode());
        final Object $thisChargeStartDate = this.getThisChargeStartDate();
        // Date.hashCode is derived from the millisecond timestamp, so changing the time of day on
        // a Date held here changes this object's hash.
        result = result * PRIME + ($thisChargeStartDate == null ? 43 : $thisChargeStartDate.hashCode());
        final Object $thisChargeEndDate = this.getThisChargeEndDate();
        result = result * PRIME + ($thisChargeEndDate == null ? 43 : $thisChargeEndDate.hashCode());
        final Object $contractState = this.getContractState();
        result = result * PRIME + ($contractState == null ? 43 : $contractState.hashCode());
        final Object $customerName = this.getCustomerName();
        result = result * PRIME + ($customerName == null ? 43 : $customerName.hashCode());
        final Object $customerId = this.getCustomerId();
        result = result * PRIME + ($customerId == null ? 43 : $customerId.hashCode());
        final Object $contractType = this.getContractType();
        result = result * PRIME + ($contractType == null ? 43 : $contractType.hashCode());
        final Object $contractTypeName = this.getContractTypeName();
        result = result * PRIME + ($contractTypeName == null ? 43 : $contractTypeName.hashCode());
        final Object $signDate = this.getSignDate();
        result = result * PRIME + ($signDate == null ? 43 : $signDate.hashCode());
        final Object $signDate_begin = this.getSignDate_begin();
        result = result * PRIME + ($signDate_begin == null ? 43 : $signDate_begin.hashCode());
        final Object $signDate_end = this.getSignDate_end();
        result = result * PRIME + ($signDate_end == null ? 43 : $signDate_end.hashCode());
        final Object $collectionPlanLast = this.getCollectionPlanLast();
        result = result * PRIME + ($collectionPlanLast == null ? 43 : $collectionPlanLast.hashCode());
        final Object $collectionPlanDelay = this.getCollectionPlanDelay();
        result = result * PRIME + ($collectionPlanDelay == null ? 43 : $collectionPlanDelay.hashCode());
        final Object $noPaidIn30 = this.getNoPaidIn30();
        result = result * PRIME + ($noPaidIn30 == null ? 43 : $noPaidIn30.hashCode());
        final Object $noPaidIn90 = this.getNoPaidIn90();
        result = result * PRIME + ($noPaidIn90 == null ? 43 : $noPaidIn90.hashCode());
        final Object $noPaidIn180 = this.getNoPaidIn180();
        result = result * PRIME + ($noPaidIn180 == null ? 43 : $noPaidIn180.hashCode());
        final Object $noPaidIn360 = this.getNoPaidIn360();
        result = result * PRIME + ($noPaidIn360 == null ? 43 : $noPaidIn360.hashCode());
        final Object $noPaidInYear = this.getNoPaidInYear();
        result = result * PRIME + ($noPaidInYear == null ? 43 : $noPaidInYear.hashCode());
        final Object $isPayment = this.getIsPayment();
        result = result * PRIME + ($isPayment == null ? 43 : $isPayment.hashCode());
        final Object $billingPayment = this.getBillingPayment();
        result = result * PRIME + ($billingPayment == null ? 43 : $billingPayment.hashCode());
        final Object $billingNotPaid = this.getBillingNotPaid();
        result = result * PRIME + ($billingNotPaid == null ? 43 : $billingNotPaid.hashCode());
        final Object $noPaidSumIn30 = this.getNoPaidSumIn30();
        result = result * PRIME + ($noPaidSumIn30 == null ? 43 : $noPaidSumIn30.hashCode());
        final Object $collectionPlanLastSum = this.getCollectionPlanLastSum();
        result = result * PRIME + ($collectionPlanLastSum == null ? 43 : $collectionPlanLastSum.hashCode());
        final Object $contractFeeSum = this.getContractFeeSum();
        result = result * PRIME + ($contractFeeSum == null ? 43 : $contractFeeSum.hashCode());
        final Object $signUserName = this.getSignUserName();
        result = result * PRIME + ($signUserName == null ? 43 : $signUserName.hashCode());
        final Object $startDate = this.getStartDate();
        result = result * PRIME + ($startDate == null ? 43 : $startDate.hashCode());
        final Object $endDate = this.getEndDate();
        result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
        final Object $contractNo = this.getContractNo();
        result = result * PRIME + ($contractNo == null ? 43 : $contractNo.hashCode());
        final Object $contractFee_begin = this.getContractFee_begin();
        result = result * PRIME + ($contractFee_begin == null ? 43 : $contractFee_begin.hashCode());
        final Object $contractFee_end = this.getContractFee_end();
        result = result * PRIME + ($contractFee_end == null ? 43 : $contractFee_end.hashCode());
        final Object $organizationIdList = this.getOrganizationIdList();
        // List.hashCode is order-dependent and covers every element. Reordering or changing the
        // list after the object is put into a hash-based collection leaves it filed under a stale
        // hash.
        result = result * PRIME + ($organizationIdList == null ? 43 : $organizationIdList.hashCode());
        final Object $customerbName = this.getCustomerbName();
        result = result * PRIME + ($customerbName == null ? 43 : $customerbName.hashCode());
        final Object $projectName = this.getProjectName();
        result = result * PRIME + ($projectName == null ? 43 : $projectName.hashCode());
        final Object $companyCatalogName = this.getCompanyCatalogName();
        result = result * PRIME + ($companyCatalogName == null ? 43 : $companyCatalogName.hashCode());
        final Object $inComeBusTypeName = this.getInComeBusTypeName();
        result = result * PRIME + ($inComeBusTypeName == null ? 43 : $inComeBusTypeName.hashCode());
        final Object $checkStatusName = this.getCheckStatusName();
        result = result * PRIME + ($checkStatusName == null ? 43 : $checkStatusName.hashCode());
        final Object $contractClassName = this.getContractClassName();
        result = result * PRIME + ($contractClassName == null ? 43 : $contractClassName.hashCode());
        final Object $deposit = this.getDeposit();
        result = result * PRIME + ($deposit == null ? 43 : $deposit.hashCode());
        final Object $contractBalance = this.getContractBalance();
        result = result * PRIME + ($contractBalance == null ? 43 : $contractBalance.hashCode());
        final Object $contractReduce = this.getContractReduce();
        result = result * PRIME + ($contractReduce == null ? 43 : $contractReduce.hashCode());
        final Object $contractFeeLast = this.getContractFeeLast();
        result = result * PRIME + ($contractFeeLast == null ? 43 : $contractFeeLast.hashCode());
        final Object $belongProjectName = this.getBelongProjectName();
        result = result * PRIME + ($belongProjectName == null ? 43 : $belongProjectName.hashCode());
        final Object $payservice = this.getPayservice();
        result = result * PRIME + ($payservice == null ? 43 : $payservice.hashCode());
        final Object $collectionPlanDate = this.getCollectionPlanDate();
        result = result * PRIME + ($collectionPlanDate == null ? 43 : $collectionPlanDate.hashCode());
        final Object $receivablesTypeName = this.getReceivablesTypeName();
        result = result * PRIME + ($receivablesTypeName == null ? 43 : $receivablesTypeName.hashCode());
        final Object $reduce = this.getReduce();
        result = result * PRIME + ($reduce == null ? 43 : $reduce.hashCode());
        final Object $paidLast = this.getPaidLast();
        result = result * PRIME + ($paidLast == null ? 43 : $paidLast.hashCode());
        final Object $createUserName = this.getCreateUserName();
        result = result * PRIME + ($createUserName == null ? 43 : $createUserName.hashCode());
        final Object $startDate_begin = this.getStartDate_begin();
        result = result * PRIME + ($startDate_begin == null ? 43 : $startDate_begin.hashCode());
        final Object $startDate_end = this.getStartDate_end();
        result = result * PRIME + ($startDate_end == null ? 43 : $startDate_end.hashCode());
        final Object $endDate_begin = this.getEndDate_begin();
        result = result * PRIME + ($endDate_begin == null ? 43 : $endDate_begin.hashCode());
        final Object $endDate_end = this.getEndDate_end();
        result = result * PRIME + ($endDate_end == null ? 43 : $endDate_end.hashCode());
        final Object $collectionPlanDate_begin = this.getCollectionPlanDate_begin();
        result = result * PRIME + ($collectionPlanDate_begin == null ? 43 : $collectionPlanDate_begin.hashCode());
        final Object $collectionPlanDate_end = this.getCollectionPlanDate_end();
        result = result * PRIME + ($collectionPlanDate_end == null ? 43 : $collectionPlanDate_end.hashCode());
        final Object $thisChargeStartDate_begin = this.getThisChargeStartDate_begin();
        result = result * PRIME + ($thisChargeStartDate_begin == null ? 43 : $thisChargeStartDate_begin.hashCode());
        final Object $thisChargeStartDate_end = this.getThisChargeStartDate_end();
        result = result * PRIME + ($thisChargeStartDate_end == null ? 43 : $thisChargeStartDate_end.hashCode());
        final Object $thisChargeEndDate_begin = this.getThisChargeEndDate_begin();
        result = result * PRIME + ($thisChargeEndDate_begin == null ? 43 : $thisChargeEndDate_begin.hashCode());
        final Object $thisChargeEndDate_end = this.getThisChargeEndDate_end();
        result = result * PRIME + ($thisChargeEndDate_end == null ? 43 : $thisChargeEndDate_end.hashCode());
        // The result may be negative after overflow. Callers should only compare hashes or use
        // them in hash tables, never treat them as sizes or indexes directly.
        return result;
    }
	
	
}
