/*
 * Holds a receivables record inherited from BcrmReceivables together with many extra values:
 * customer and contract details, collection plan data, fee and date bounds, readable status names,
 * paging flags and lists of related receivables and bills. It is a plain mutable bean with one
 * getter and one setter for each instance field. Setters store arguments as given, with no checks,
 * defaults or copies, so every field may be null and lists and dates stay shared with the caller.
 * Several Date fields carry fastjson's JSONField format so they serialize as year-month-day text.
 * toString, equals and hashCode each walk the fields declared here in one fixed order and do not
 * consult inherited state. equals first asks the other object's canEqual, so subclasses can
 * decline equality.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.entity.bcrm.BcrmReceivables;
import com.brirador.entity.bcrm.BcrmReceivablesBill;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Because this class extends BcrmReceivables, an instance can be passed wherever that entity type
 * is expected, yet the text, equality and hashing methods below read only the fields added here.
 * Two instances whose inherited values differ but whose own fields match therefore compare equal
 * and hash alike. This matters when they are mixed in sets or used as map keys.
 */
public class BcrmReceivablesDto extends BcrmReceivables
{

    /**
     * Java serialization writes this value with each instance and, on reading, rejects a stream
     * whose value differs. Change it only when older serialized forms must stop loading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so it can be null. A null id still takes part in equals, where two nulls match,
     * and in hashCode, where it contributes the fixed value 43. It is the first field equals
     * compares, so a mismatch here ends the comparison before any other field is read.
     */
    private Long receivablesId;

    /**
     * 客户Id
     */
    private Long customerID;

    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 合同名称
     */
    private String contractName;

    /**
     * 合同编号
     */
    private String contractNo;

    /**
     * 合同金额
     */
    private BigDecimal contractFee;

    /**
     * 计划日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date collectionPlanDate;

    /**
     * 计划期数
     */
    private String collectionPlanName;

    /**
     * 计划金额
     */
    private BigDecimal collectionPlanFee;

    /**
     * 收费服务
     */
    private String payService;
    /**
     * 收费服务 one,two,three
     */
    private String payServiceId;
    /**
     * 其他收款信息
     */
    private List<BcrmReceivables> contractReceivablesList;
    /**
     * 其他账单信息
     */
    private List<BcrmReceivablesBill> contractReceivablesBill;

    /**
     * Boxed Integer, so equals compares it through Integer.equals by numeric value rather than by
     * identity, and null matches only null. No code in this class derives one field from another;
     * each value is whatever a setter last stored.
     */
    private Integer receivablesType;

    /**
     * fastjson renders this date with the pattern yyyy-MM-dd, so JSON output drops the time of
     * day. equals and hashCode still use the full millisecond value, so two dates that print alike
     * can compare unequal.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date startReceivablesDate;

    /**
     * Uses the same pattern as the start date above. Nothing here checks that the end is not
     * before the start, and either one may be null on its own.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date endReceivablesDate;

    /**
     * A String, while receivablesType and collectionPlanType are Integers. String.equals is
     * case-sensitive, so two values that differ only in letter case compare unequal.
     */
    private String contractType;

    /**
     * Stored separately from contractType, and no code here fills one from the other, so the
     * caller has to set each one.
     */
    private String contractTypeName;

    /**
     * 计划类型
     */
    private Integer collectionPlanType;
    /**
     * 审批状态
     */
    private String confirmStateName;

    /**
     * 审核状态
     */
    private String checkStatusName;

    /**
     * 收款类型
     */
    private String receivablesTypeName;

    /**
     * 收费开始时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date thisChargeStartDate;

    /**
     * 收费结束时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date thisChargeEndDate;

    /**
     * 是否期初数据:0:否1:是
     */
    private Integer isBeginingData;

    /**
     * 是否期初数据名称:是否
     */
    private String isBeginingDataName;

    /**
     * 收款编号
     */
    private String menuID;

    /**
     * 法律抬头
     */
    private String legalUnitName;

    /**
     * 项目
     */
    private String projectName;

    /**
     * BigDecimal equality also checks scale: 100 and 100.00 differ here, although compareTo would
     * call them equal, and their hash codes differ as well. Callers that build DTOs meant to
     * compare equal should use one scale throughout.
     */
    private BigDecimal contractFeeLow;

    /**
     * Not checked against contractFeeLow. Either bound may be null, and the class accepts a high
     * value below the low one as it is.
     */
    private BigDecimal contractFeeHigh;

    /**
     * Like the other BigDecimal fields, this value is immutable, so sharing the reference with a
     * caller cannot change the DTO later. The Date and List fields do not have that protection.
     */
    private BigDecimal collectionPlanFeeLow;

    /**
     * Stored as given, independently of collectionPlanFeeLow. No ordering between the two bounds
     * is enforced here.
     */
    private BigDecimal collectionPlanFeeHigh;

    /**
     * 预警类型
     * <p>
     * 1: 逾期未录单 </br>
     * 2：欠费</br>
     * 3:当月预估收款</br>
     */
    private Integer warnType;

    /**
     * 排序
     */
    private String orderStr;

    /**
     * 根据权限过滤 1 : false;2 true;
     */
    private Integer isFilterByPermission;

    /**
     * 查询类型 1 收款明细列表；2 收款合同列表
     */
    private Integer searchType;

    /**
     * 剩余金额
     */
    private BigDecimal receivablesFeeLast;

    /**
     * 归属项目
     */
    private String belongProjectName;

    /*
     * 项目
     */
    private List<String> organizationIdList;

    /**
     * 是否在JS中展示减免相关按钮
     */
    private Integer isReduce;

    /**
     * 合同目录标志
     */
    private String contractCatalog;

    /**
     * 发起减免页面提示文案信息
     */
    private String viewRight;

    /**
     * 登陆用户标识
     */
    private Long loginUserId;

    /**
     * Plain String with no default. Until a setter runs it is null, and toString prints it as the
     * text null.
     */
    private String receiveStatusName;

    /**
     * Stored, not computed. Nothing here totals the bill or receivables lists, so the value stays
     * whatever a caller last set, even after those lists change.
     */
    private BigDecimal sumReductionsFee;

    /**
     * 公司 SetOfBooksID
     */
    private String companyId;

    /**
     * Set separately from companyId. The class does not look up one from the other, so both must
     * be supplied when both are read.
     */
    private String companyName;

    /**
     * Holds the caller's list reference directly. List.equals compares elements in order, so the
     * same names in another order make two DTOs unequal and usually give them different hashes.
     */
    private List<String> payServiceNameList;

    /**
     * 项目IDS 中间隔逗号
     */
    private String projectIds;
    /**
     * 项目ids list
     */
    private List<String> projectIdList;

    /**
     * 是否查询被减免后的收款计划 0/1
     */
    private Integer isHiddenAdjusted;

    /**
     * 计划截止起止日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date startCollectionPlanDate;

    /**
     * Shares the yyyy-MM-dd pattern used by startCollectionPlanDate. The range is not validated
     * here, so a start later than the end passes through unchanged.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date endCollectionPlanDate;



    /**
     * 是否需要展示对冲按钮 0-不展示，1-展示
     */
    private Integer showHedge;

    /**
     * 收款计划ID
     */
    private Long receivablesConfirmDetailId;

    /**
     * 对应的账单ID
     */
    private Long refChargeDetailId;

    /**
     * Each getter below returns its field exactly as stored, with no defaulting. Every field is a
     * reference type with no initializer, so a field that was never set reads as null.
     */
    public Long getReceivablesId() {
        return receivablesId;
    }

    public Long getCustomerID() {
        return customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getContractName() {
        return contractName;
    }

    public String getContractNo() {
        return contractNo;
    }

    public BigDecimal getContractFee() {
        return contractFee;
    }

    /**
     * Returns the stored Date object itself. java.util.Date is mutable, so a caller calling
     * setTime on the result changes this DTO, including its equality and hash code.
     */
    public Date getCollectionPlanDate() {
        return collectionPlanDate;
    }

    public String getCollectionPlanName() {
        return collectionPlanName;
    }

    public BigDecimal getCollectionPlanFee() {
        return collectionPlanFee;
    }

    public String getPayService() {
        return payService;
    }

    public String getPayServiceId() {
        return payServiceId;
    }

    /**
     * Returns the live list, not a copy. Adding or removing through it changes this DTO's equality
     * and hash. List equality here rests on BcrmReceivables.equals for the elements.
     */
    public List<BcrmReceivables> getContractReceivablesList() {
        return contractReceivablesList;
    }

    /**
     * Returns the live list of bills. Element equality is decided by BcrmReceivablesBill.equals,
     * so changes to a bill object can alter whether two DTOs match.
     */
    public List<BcrmReceivablesBill> getContractReceivablesBill() {
        return contractReceivablesBill;
    }

    public Integer getReceivablesType() {
        return receivablesType;
    }

    public Date getStartReceivablesDate() {
        return startReceivablesDate;
    }

    public Date getEndReceivablesDate() {
        return endReceivablesDate;
    }

    public String getContractType() {
        return contractType;
    }

    public String getContractTypeName() {
        return contractTypeName;
    }

    public Integer getCollectionPlanType() {
        return collectionPlanType;
    }

    public String getConfirmStateName() {
        return confirmStateName;
    }

    public String getCheckStatusName() {
        return checkStatusName;
    }

    public String getReceivablesTypeName() {
        return receivablesTypeName;
    }

    /**
     * Returns the shared Date instance, as the other date getters do. Callers that need to adjust
     * it should copy it first, so the DTO keeps its value.
     */
    public Date getThisChargeStartDate() {
        return thisChargeStartDate;
    }

    public Date getThisChargeEndDate() {
        return thisChargeEndDate;
    }

    public Integer getIsBeginingData() {
        return isBeginingData;
    }

    public String getIsBeginingDataName() {
        return isBeginingDataName;
    }

    public String getMenuID() {
        return menuID;
    }

    public String getLegalUnitName() {
        return legalUnitName;
    }

    public String getProjectName() {
        return projectName;
    }

    public BigDecimal getContractFeeLow() {
        return contractFeeLow;
    }

    public BigDecimal getContractFeeHigh() {
        return contractFeeHigh;
    }

    public BigDecimal getCollectionPlanFeeLow() {
        return collectionPlanFeeLow;
    }

    public BigDecimal getCollectionPlanFeeHigh() {
        return collectionPlanFeeHigh;
    }

    public Integer getWarnType() {
        return warnType;
    }

    public String getOrderStr() {
        return orderStr;
    }

    /**
     * Returns the raw Integer. The class does not turn it into a boolean, so callers must handle
     * null as well as the coded values.
     */
    public Integer getIsFilterByPermission() {
        return isFilterByPermission;
    }

    public Integer getSearchType() {
        return searchType;
    }

    public BigDecimal getReceivablesFeeLast() {
        return receivablesFeeLast;
    }

    public String getBelongProjectName() {
        return belongProjectName;
    }

    /**
     * The field this reads has a plain block comment rather than a documentation comment, so its
     * note shows only in source. The getter hands back the same list reference that was set.
     */
    public List<String> getOrganizationIdList() {
        return organizationIdList;
    }

    public Integer getIsReduce() {
        return isReduce;
    }

    public String getContractCatalog() {
        return contractCatalog;
    }

    public String getViewRight() {
        return viewRight;
    }

    public Long getLoginUserId() {
        return loginUserId;
    }

    public String getReceiveStatusName() {
        return receiveStatusName;
    }

    public BigDecimal getSumReductionsFee() {
        return sumReductionsFee;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public List<String> getPayServiceNameList() {
        return payServiceNameList;
    }

    /**
     * projectIds and projectIdList are separate fields. No code here splits the string into the
     * list or joins the list back, so the two can disagree.
     */
    public String getProjectIds() {
        return projectIds;
    }

    public List<String> getProjectIdList() {
        return projectIdList;
    }

    /**
     * No default of 0 is applied, so an unset flag reads as null rather than as either documented
     * value.
     */
    public Integer getIsHiddenAdjusted() {
        return isHiddenAdjusted;
    }

    public Date getStartCollectionPlanDate() {
        return startCollectionPlanDate;
    }

    public Date getEndCollectionPlanDate() {
        return endCollectionPlanDate;
    }

    public Integer getShowHedge() {
        return showHedge;
    }

    public Long getReceivablesConfirmDetailId() {
        return receivablesConfirmDetailId;
    }

    public Long getRefChargeDetailId() {
        return refChargeDetailId;
    }

    /**
     * Setters store the argument without checks, copies or conversion, and passing null clears the
     * field. Each call can change equals and hashCode, so an instance should not be changed while
     * it sits in a hash-based collection.
     */
    public void setReceivablesId(Long receivablesId) {
        this.receivablesId = receivablesId;
    }

    public void setCustomerID(Long customerID) {
        this.customerID = customerID;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setContractFee(BigDecimal contractFee) {
        this.contractFee = contractFee;
    }

    /**
     * Keeps the given Date object, so the caller and this DTO share it. A later setTime on the
     * caller's side changes the plan date stored here.
     */
    public void setCollectionPlanDate(Date collectionPlanDate) {
        this.collectionPlanDate = collectionPlanDate;
    }

    public void setCollectionPlanName(String collectionPlanName) {
        this.collectionPlanName = collectionPlanName;
    }

    public void setCollectionPlanFee(BigDecimal collectionPlanFee) {
        this.collectionPlanFee = collectionPlanFee;
    }

    public void setPayService(String payService) {
        this.payService = payService;
    }

    public void setPayServiceId(String payServiceId) {
        this.payServiceId = payServiceId;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this DTO. A null argument is stored as null, not replaced by an empty list.
     */
    public void setContractReceivablesList(List<BcrmReceivables> contractReceivablesList) {
        this.contractReceivablesList = contractReceivablesList;
    }

    /**
     * Same sharing as the receivables list: the stored reference is the caller's own list.
     */
    public void setContractReceivablesBill(List<BcrmReceivablesBill> contractReceivablesBill) {
        this.contractReceivablesBill = contractReceivablesBill;
    }

    public void setReceivablesType(Integer receivablesType) {
        this.receivablesType = receivablesType;
    }

    public void setStartReceivablesDate(Date startReceivablesDate) {
        this.startReceivablesDate = startReceivablesDate;
    }

    public void setEndReceivablesDate(Date endReceivablesDate) {
        this.endReceivablesDate = endReceivablesDate;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public void setContractTypeName(String contractTypeName) {
        this.contractTypeName = contractTypeName;
    }

    public void setCollectionPlanType(Integer collectionPlanType) {
        this.collectionPlanType = collectionPlanType;
    }

    public void setConfirmStateName(String confirmStateName) {
        this.confirmStateName = confirmStateName;
    }

    public void setCheckStatusName(String checkStatusName) {
        this.checkStatusName = checkStatusName;
    }

    public void setReceivablesTypeName(String receivablesTypeName) {
        this.receivablesTypeName = receivablesTypeName;
    }

    public void setThisChargeStartDate(Date thisChargeStartDate) {
        this.thisChargeStartDate = thisChargeStartDate;
    }

    public void setThisChargeEndDate(Date thisChargeEndDate) {
        this.thisChargeEndDate = thisChargeEndDate;
    }

    public void setIsBeginingData(Integer isBeginingData) {
        this.isBeginingData = isBeginingData;
    }

    public void setIsBeginingDataName(String isBeginingDataName) {
        this.isBeginingDataName = isBeginingDataName;
    }

    public void setMenuID(String menuID) {
        this.menuID = menuID;
    }

    public void setLegalUnitName(String legalUnitName) {
        this.legalUnitName = legalUnitName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setContractFeeLow(BigDecimal contractFeeLow) {
        this.contractFeeLow = contractFeeLow;
    }

    public void setContractFeeHigh(BigDecimal contractFeeHigh) {
        this.contractFeeHigh = contractFeeHigh;
    }

    public void setCollectionPlanFeeLow(BigDecimal collectionPlanFeeLow) {
        this.collectionPlanFeeLow = collectionPlanFeeLow;
    }

    public void setCollectionPlanFeeHigh(BigDecimal collectionPlanFeeHigh) {
        this.collectionPlanFeeHigh = collectionPlanFeeHigh;
    }

    /**
     * Accepts any Integer. Nothing restricts it to the codes listed on the field.
     */
    public void setWarnType(Integer warnType) {
        this.warnType = warnType;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public void setIsFilterByPermission(Integer isFilterByPermission) {
        this.isFilterByPermission = isFilterByPermission;
    }

    public void setSearchType(Integer searchType) {
        this.searchType = searchType;
    }

    public void setReceivablesFeeLast(BigDecimal receivablesFeeLast) {
        this.receivablesFeeLast = receivablesFeeLast;
    }

    public void setBelongProjectName(String belongProjectName) {
        this.belongProjectName = belongProjectName;
    }

    /**
     * Stores the list reference as passed. Element order is kept and matters to equals and
     * hashCode.
     */
    public void setOrganizationIdList(List<String> organizationIdList) {
        this.organizationIdList = organizationIdList;
    }

    public void setIsReduce(Integer isReduce) {
        this.isReduce = isReduce;
    }

    public void setContractCatalog(String contractCatalog) {
        this.contractCatalog = contractCatalog;
    }

    public void setViewRight(String viewRight) {
        this.viewRight = viewRight;
    }

    public void setLoginUserId(Long loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setReceiveStatusName(String receiveStatusName) {
        this.receiveStatusName = receiveStatusName;
    }

    public void setSumReductionsFee(BigDecimal sumReductionsFee) {
        this.sumReductionsFee = sumReductionsFee;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setPayServiceNameList(List<String> payServiceNameList) {
        this.payServiceNameList = payServiceNameList;
    }

    /**
     * Stores the comma-separated text as is. projectIdList is not updated to match.
     */
    public void setProjectIds(String projectIds) {
        this.projectIds = projectIds;
    }

    /**
     * Does not update projectIds. Keep both in step by hand when code reads both.
     */
    public void setProjectIdList(List<String> projectIdList) {
        this.projectIdList = projectIdList;
    }

    /**
     * Accepts any Integer, not only 0 or 1, and null is kept as null.
     */
    public void setIsHiddenAdjusted(Integer isHiddenAdjusted) {
        this.isHiddenAdjusted = isHiddenAdjusted;
    }

    public void setStartCollectionPlanDate(Date startCollectionPlanDate) {
        this.startCollectionPlanDate = startCollectionPlanDate;
    }

    public void setEndCollectionPlanDate(Date endCollectionPlanDate) {
        this.endCollectionPlanDate = endCollectionPlanDate;
    }

    /**
     * Any Integer is stored. Nothing limits it to the two documented values.
     */
    public void setShowHedge(Integer showHedge) {
        this.showHedge = showHedge;
    }

    public void setReceivablesConfirmDetailId(Long receivablesConfirmDetailId) {
        this.receivablesConfirmDetailId = receivablesConfirmDetailId;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained.
     */
    public void setRefChargeDetailId(Long refChargeDetailId) {
        this.refChargeDetailId = refChargeDetailId;
    }

    /**
     * Builds the text from the fields declared here, in declaration order, reading each through
     * its getter. Inherited fields are not included and super.toString is not called.
     */
    @Override
    public String toString() {
        // String concatenation turns null into the word null, and lists and dates print through
        // their own toString. For a fresh DTO with only customerName set, the text begins
        // BcrmReceivablesDto(receivablesId=null, customerID=null, customerName= followed by the
        // name. Dates appear in Date.toString form, not the yyyy-MM-dd JSON pattern.
        return "BcrmReceivablesDto(receivablesId=" + this.getReceivablesId() + ", customerID=" + this.getCustomerID() + ", customerName=" + this.getCustomerName() + ", contractName=" + this.getContractName() + ", contractNo=" + this.getContractNo() + ", contractFee=" + this.getContractFee() + ", collectionPlanDate=" + this.getCollectionPlanDate() + ", collectionPlanName=" + this.getCollectionPlanName() + ", collectionPlanFee=" + this.getCollectionPlanFee() + ", payService=" + this.getPayService() + ", payServiceId=" + this.getPayServiceId() + ", contractReceivablesList=" + this.getContractReceivablesList() + ", contractReceivablesBill=" + this.getContractReceivablesBill() + ", receivablesType=" + this.getReceivablesType() + ", startReceivablesDate=" + this.getStartReceivablesDate() + ", endReceivablesDate=" + this.getEndReceivablesDate() + ", contractType=" + this.getContractType() + ", contractTypeName=" + this.getContractTypeName() + ", collectionPlanType=" + this.getCollectionPlanType() + ", confirmStateName=" + this.getConfirmStateName() + ", checkStatusName=" + this.getCheckStatusName() + ", receivablesTypeName=" + this.getReceivablesTypeName() + ", thisChargeStartDate=" + this.getThisChargeStartDate() + ", thisChargeEndDate=" + this.getThisChargeEndDate() + ", isBeginingData=" + this.getIsBeginingData() + ", isBeginingDataName=" + this.getIsBeginingDataName() + ", menuID=" + this.getMenuID() + ", legalUnitName=" + this.getLegalUnitName() + ", projectName=" + this.getProjectName() + ", contractFeeLow=" + this.getContractFeeLow() + ", contractFeeHigh=" + this.getContractFeeHigh() + ", collectionPlanFeeLow=" + this.getCollectionPlanFeeLow() + ", collectionPlanFeeHigh=" + this.getCollectionPlanFeeHigh() + ", warnType=" + this.getWarnType() + ", orderStr=" + this.getOrderStr() + ", isFilterByPermission=" + this.getIsFilterByPermission() + ", searchType=" + this.getSearchType() + ", receivablesFeeLast=" + this.getReceivablesFeeLast() + ", belongProjectName=" + this.getBelongProjectName() + ", organizationIdList=" + this.getOrganizationIdList() + ", isReduce=" + this.getIsReduce() + ", contractCatalog=" + this.getContractCatalog() + ", viewRight=" + this.getViewRight() + ", loginUserId=" + this.getLoginUserId() + ", receiveStatusName=" + this.getReceiveStatusName() + ", sumReductionsFee=" + this.getSumReductionsFee() + ", companyId=" + this.getCompanyId() + ", companyName=" + this.getCompanyName() + ", payServiceNameList=" + this.getPayServiceNameList() + ", projectIds=" + this.getProjectIds() + ", projectIdList=" + this.getProjectIdList() + ", isHiddenAdjusted=" + this.getIsHiddenAdjusted() + ", startCollectionPlanDate=" + this.getStartCollectionPlanDate() + ", endCollectionPlanDate=" + this.getEndCollectionPlanDate() + ", showHedge=" + this.getShowHedge() + ", receivablesConfirmDetailId=" + this.getReceivablesConfirmDetailId() + ", refChargeDetailId=" + this.getRefChargeDetailId() + ")";
    }

    /**
     * Compares the fields declared here one after another and returns false at the first mismatch.
     * A pair counts as equal when both values are null or when this side's value equals the
     * other's. The order of checks affects only how soon a mismatch is found, not the result.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference is equal without reading any field.
        if (o == this) {
            return true;
        } else if (!(o instanceof BcrmReceivablesDto)) {
            // instanceof is false for null, so a null argument ends here with false instead of
            // throwing.
            return false;
        } else {
            // The cast cannot fail because the instanceof test above has already passed.
            BcrmReceivablesDto other = (BcrmReceivablesDto)o;
            // Asks the other object, not this one, whether it accepts a BcrmReceivablesDto. A
            // subclass that overrides canEqual to require its own type refuses here, so
            // a.equals(b) and b.equals(a) give the same answer.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // The labeled block is one form of the null-safe check. break jumps past the
                // return false when both values are null or equal; any other case falls through to
                // return false. The unlabeled checks further down do the same job with the
                // conditions reversed.
                receivablesIdCheck: {
                    Object this$receivablesId = this.getReceivablesId();
                    Object other$receivablesId = other.getReceivablesId();
                    if (this$receivablesId == null) {
                        if (other$receivablesId == null) {
                            break receivablesIdCheck;
                        }
                    } else if (this$receivablesId.equals(other$receivablesId)) {
                        break receivablesIdCheck;
                    }

                    return false;
                }

                // Reversed form: return false when only this side is null, or when this side's
                // value differs. With customerID 7 here and 8 in the other DTO, Long.equals
                // returns false and equals ends.
                Object this$customerID = this.getCustomerID();
                Object other$customerID = other.getCustomerID();
                if (this$customerID == null) {
                    if (other$customerID != null) {
                        return false;
                    }
                } else if (!this$customerID.equals(other$customerID)) {
                    return false;
                }

                receivablesTypeCheck: {
                    Object this$receivablesType = this.getReceivablesType();
                    Object other$receivablesType = other.getReceivablesType();
                    if (this$receivablesType == null) {
                        if (other$receivablesType == null) {
                            break receivablesTypeCheck;
                        }
                    } else if (this$receivablesType.equals(other$receivablesType)) {
                        break receivablesTypeCheck;
                    }

                    return false;
                }

                Object this$collectionPlanType = this.getCollectionPlanType();
                Object other$collectionPlanType = other.getCollectionPlanType();
                if (this$collectionPlanType == null) {
                    if (other$collectionPlanType != null) {
                        return false;
                    }
                } else if (!this$collectionPlanType.equals(other$collectionPlanType)) {
                    return false;
                }

                Object this$isBeginingData = this.getIsBeginingData();
                Object other$isBeginingData = other.getIsBeginingData();
                if (this$isBeginingData == null) {
                    if (other$isBeginingData != null) {
                        return false;
                    }
                } else if (!this$isBeginingData.equals(other$isBeginingData)) {
                    return false;
                }

                Object this$warnType = this.getWarnType();
                Object other$warnType = other.getWarnType();
                if (this$warnType == null) {
                    if (other$warnType != null) {
                        return false;
                    }
                } else if (!this$warnType.equals(other$warnType)) {
                    return false;
                }

                isFilterByPermissionCheck: {
                    Object this$isFilterByPermission = this.getIsFilterByPermission();
                    Object other$isFilterByPermission = other.getIsFilterByPermission();
                    if (this$isFilterByPermission == null) {
                        if (other$isFilterByPermission == null) {
                            break isFilterByPermissionCheck;
                        }
                    } else if (this$isFilterByPermission.equals(other$isFilterByPermission)) {
                        break isFilterByPermissionCheck;
                    }

                    return false;
                }

                Object this$searchType = this.getSearchType();
                Object other$searchType = other.getSearchType();
                if (this$searchType == null) {
                    if (other$searchType != null) {
                        return false;
                    }
                } else if (!this$searchType.equals(other$searchType)) {
                    return false;
                }

                isReduceCheck: {
                    Object this$isReduce = this.getIsReduce();
                    Object other$isReduce = other.getIsReduce();
                    if (this$isReduce == null) {
                        if (other$isReduce == null) {
                            break isReduceCheck;
                        }
                    } else if (this$isReduce.equals(other$isReduce)) {
                        break isReduceCheck;
                    }

                    return false;
                }

                // The login user id takes part in equality too. Two DTOs built from the same data
                // for different users compare unequal.
                loginUserIdCheck: {
                    Object this$loginUserId = this.getLoginUserId();
                    Object other$loginUserId = other.getLoginUserId();
                    if (this$loginUserId == null) {
                        if (other$loginUserId == null) {
                            break loginUserIdCheck;
                        }
                    } else if (this$loginUserId.equals(other$loginUserId)) {
                        break loginUserIdCheck;
                    }

                    return false;
                }

                Object this$isHiddenAdjusted = this.getIsHiddenAdjusted();
                Object other$isHiddenAdjusted = other.getIsHiddenAdjusted();
                if (this$isHiddenAdjusted == null) {
                    if (other$isHiddenAdjusted != null) {
                        return false;
                    }
                } else if (!this$isHiddenAdjusted.equals(other$isHiddenAdjusted)) {
                    return false;
                }

                showHedgeCheck: {
                    Object this$showHedge = this.getShowHedge();
                    Object other$showHedge = other.getShowHedge();
                    if (this$showHedge == null) {
                        if (other$showHedge == null) {
                            break showHedgeCheck;
                        }
                    } else if (this$showHedge.equals(other$showHedge)) {
                        break showHedgeCheck;
                    }

                    return false;
                }

                receivablesConfirmDetailIdCheck: {
                    Object this$receivablesConfirmDetailId = this.getReceivablesConfirmDetailId();
                    Object other$receivablesConfirmDetailId = other.getReceivablesConfirmDetailId();
                    if (this$receivablesConfirmDetailId == null) {
                        if (other$receivablesConfirmDetailId == null) {
                            break receivablesConfirmDetailIdCheck;
                        }
                    } else if (this$receivablesConfirmDetailId.equals(other$receivablesConfirmDetailId)) {
                        break receivablesConfirmDetailIdCheck;
                    }

                    return false;
                }

                Object this$refChargeDetailId = this.getRefChargeDetailId();
                Object other$refChargeDetailId = other.getRefChargeDetailId();
                if (this$refChargeDetailId == null) {
                    if (other$refChargeDetailId != null) {
                        return false;
                    }
                } else if (!this$refChargeDetailId.equals(other$refChargeDetailId)) {
                    return false;
                }

                // String.equals is exact and case-sensitive, so trailing spaces or a different
                // letter case make two customer names differ.
                Object this$customerName = this.getCustomerName();
                Object other$customerName = other.getCustomerName();
                if (this$customerName == null) {
                    if (other$customerName != null) {
                        return false;
                    }
                } else if (!this$customerName.equals(other$customerName)) {
                    return false;
                }

                Object this$contractName = this.getContractName();
                Object other$contractName = other.getContractName();
                if (this$contractName == null) {
                    if (other$contractName != null) {
                        return false;
                    }
                } else if (!this$contractName.equals(other$contractName)) {
                    return false;
                }

                contractNoCheck: {
                    Object this$contractNo = this.getContractNo();
                    Object other$contractNo = other.getContractNo();
                    if (this$contractNo == null) {
                        if (other$contractNo == null) {
                            break contractNoCheck;
                        }
                    } else if (this$contractNo.equals(other$contractNo)) {
                        break contractNoCheck;
                    }

                    return false;
                }

                // BigDecimal.equals also compares scale. A contractFee of 1000 against 1000.00
                // returns false here, even though the amounts are numerically the same.
                Object this$contractFee = this.getContractFee();
                Object other$contractFee = other.getContractFee();
                if (this$contractFee == null) {
                    if (other$contractFee != null) {
                        return false;
                    }
                } else if (!this$contractFee.equals(other$contractFee)) {
                    return false;
                }

                // Date.equals compares millisecond values. Two plan dates on the same calendar day
                // but at different times differ here, even though the JSON output shows them the
                // same.
                collectionPlanDateCheck: {
                    Object this$collectionPlanDate = this.getCollectionPlanDate();
                    Object other$collectionPlanDate = other.getCollectionPlanDate();
                    if (this$collectionPlanDate == null) {
                        if (other$collectionPlanDate == null) {
                            break collectionPlanDateCheck;
                        }
                    } else if (this$collectionPlanDate.equals(other$collectionPlanDate)) {
                        break collectionPlanDateCheck;
                    }

                    return false;
                }

                collectionPlanNameCheck: {
                    Object this$collectionPlanName = this.getCollectionPlanName();
                    Object other$collectionPlanName = other.getCollectionPlanName();
                    if (this$collectionPlanName == null) {
                        if (other$collectionPlanName == null) {
                            break collectionPlanNameCheck;
                        }
                    } else if (this$collectionPlanName.equals(other$collectionPlanName)) {
                        break collectionPlanNameCheck;
                    }

                    return false;
                }

                Object this$collectionPlanFee = this.getCollectionPlanFee();
                Object other$collectionPlanFee = other.getCollectionPlanFee();
                if (this$collectionPlanFee == null) {
                    if (other$collectionPlanFee != null) {
                        return false;
                    }
                } else if (!this$collectionPlanFee.equals(other$collectionPlanFee)) {
                    return false;
                }

                payServiceCheck: {
                    Object this$payService = this.getPayService();
                    Object other$payService = other.getPayService();
                    if (this$payService == null) {
                        if (other$payService == null) {
                            break payServiceCheck;
                        }
                    } else if (this$payService.equals(other$payService)) {
                        break payServiceCheck;
                    }

                    return false;
                }

                Object this$payServiceId = this.getPayServiceId();
                Object other$payServiceId = other.getPayServiceId();
                if (this$payServiceId == null) {
                    if (other$payServiceId != null) {
                        return false;
                    }
                } else if (!this$payServiceId.equals(other$payServiceId)) {
                    return false;
                }

                // List.equals checks size and then each element pair in order, using the elements'
                // equals. An empty list and null are not equal, since only null matches null.
                Object this$contractReceivablesList = this.getContractReceivablesList();
                Object other$contractReceivablesList = other.getContractReceivablesList();
                if (this$contractReceivablesList == null) {
                    if (other$contractReceivablesList != null) {
                        return false;
                    }
                } else if (!this$contractReceivablesList.equals(other$contractReceivablesList)) {
                    return false;
                }

                // Bill lists match only when BcrmReceivablesBill.equals holds for each pair at the
                // same position.
                contractReceivablesBillCheck: {
                    Object this$contractReceivablesBill = this.getContractReceivablesBill();
                    Object other$contractReceivablesBill = other.getContractReceivablesBill();
                    if (this$contractReceivablesBill == null) {
                        if (other$contractReceivablesBill == null) {
                            break contractReceivablesBillCheck;
                        }
                    } else if (this$contractReceivablesBill.equals(other$contractReceivablesBill)) {
                        break contractReceivablesBillCheck;
                    }

                    return false;
                }

                startReceivablesDateCheck: {
                    Object this$startReceivablesDate = this.getStartReceivablesDate();
                    Object other$startReceivablesDate = other.getStartReceivablesDate();
                    if (this$startReceivablesDate == null) {
                        if (other$startReceivablesDate == null) {
                            break startReceivablesDateCheck;
                        }
                    } else if (this$startReceivablesDate.equals(other$startReceivablesDate)) {
                        break startReceivablesDateCheck;
                    }

                    return false;
                }

                Object this$endReceivablesDate = this.getEndReceivablesDate();
                Object other$endReceivablesDate = other.getEndReceivablesDate();
                if (this$endReceivablesDate == null) {
                    if (other$endReceivablesDate != null) {
                        return false;
                    }
                } else if (!this$endReceivablesDate.equals(other$endReceivablesDate)) {
                    return false;
                }

                contractTypeCheck: {
                    Object this$contractType = this.getContractType();
                    Object other$contractType = other.getContractType();
                    if (this$contractType == null) {
                        if (other$contractType == null) {
                            break contractTypeCheck;
                        }
                    } else if (this$contractType.equals(other$contractType)) {
                        break contractTypeCheck;
                    }

                    return false;
                }

                Object this$contractTypeName = this.getContractTypeName();
                Object other$contractTypeName = other.getContractTypeName();
                if (this$contractTypeName == null) {
                    if (other$contractTypeName != null) {
                        return false;
                    }
                } else if (!this$contractTypeName.equals(other$contractTypeName)) {
                    return false;
                }

                Object this$confirmStateName = this.getConfirmStateName();
                Object other$confirmStateName = other.getConfirmStateName();
                if (this$confirmStateName == null) {
                    if (other$confirmStateName != null) {
                        return false;
                    }
                } else if (!this$confirmStateName.equals(other$confirmStateName)) {
                    return false;
                }

                checkStatusNameCheck: {
                    Object this$checkStatusName = this.getCheckStatusName();
                    Object other$checkStatusName = other.getCheckStatusName();
                    if (this$checkStatusName == null) {
                        if (other$checkStatusName == null) {
                            break checkStatusNameCheck;
                        }
                    } else if (this$checkStatusName.equals(other$checkStatusName)) {
                        break checkStatusNameCheck;
                    }

                    return false;
                }

                Object this$receivablesTypeName = this.getReceivablesTypeName();
                Object other$receivablesTypeName = other.getReceivablesTypeName();
                if (this$receivablesTypeName == null) {
                    if (other$receivablesTypeName != null) {
                        return false;
                    }
                } else if (!this$receivablesTypeName.equals(other$receivablesTypeName)) {
                    return false;
                }

                Object this$thisChargeStartDate = this.getThisChargeStartDate();
                Object other$thisChargeStartDate = other.getThisChargeStartDate();
                if (this$thisChargeStartDate == null) {
                    if (other$thisChargeStartDate != null) {
                        return false;
                    }
                } else if (!this$thisChargeStartDate.equals(other$thisChargeStartDate)) {
                    return false;
                }

                Object this$thisChargeEndDate = this.getThisChargeEndDate();
                Object other$thisChargeEndDate = other.getThisChargeEndDate();
                if (this$thisChargeEndDate == null) {
                    if (other$thisChargeEndDate != null) {
                        return false;
                    }
                } else if (!this$thisChargeEndDate.equals(other$thisChargeEndDate)) {
                    return false;
                }

                isBeginingDataNameCheck: {
                    Object this$isBeginingDataName = this.getIsBeginingDataName();
                    Object other$isBeginingDataName = other.getIsBeginingDataName();
                    if (this$isBeginingDataName == null) {
                        if (other$isBeginingDataName == null) {
                            break isBeginingDataNameCheck;
                        }
                    } else if (this$isBeginingDataName.equals(other$isBeginingDataName)) {
                        break isBeginingDataNameCheck;
                    }

                    return false;
                }

                Object this$menuID = this.getMenuID();
                Object other$menuID = other.getMenuID();
                if (this$menuID == null) {
                    if (other$menuID != null) {
                        return false;
                    }
                } else if (!this$menuID.equals(other$menuID)) {
                    return false;
                }

                legalUnitNameCheck: {
                    Object this$legalUnitName = this.getLegalUnitName();
                    Object other$legalUnitName = other.getLegalUnitName();
                    if (this$legalUnitName == null) {
                        if (other$legalUnitName == null) {
                            break legalUnitNameCheck;
                        }
                    } else if (this$legalUnitName.equals(other$legalUnitName)) {
                        break legalUnitNameCheck;
                    }

                    return false;
                }

                Object this$projectName = this.getProjectName();
                Object other$projectName = other.getProjectName();
                if (this$projectName == null) {
                    if (other$projectName != null) {
                        return false;
                    }
                } else if (!this$projectName.equals(other$projectName)) {
                    return false;
                }

                // The fee bounds are compared like any other BigDecimal, scale included, so 50 and
                // 50.0 as a lower bound make the DTOs unequal.
                Object this$contractFeeLow = this.getContractFeeLow();
                Object other$contractFeeLow = other.getContractFeeLow();
                if (this$contractFeeLow == null) {
                    if (other$contractFeeLow != null) {
                        return false;
                    }
                } else if (!this$contractFeeLow.equals(other$contractFeeLow)) {
                    return false;
                }

                Object this$contractFeeHigh = this.getContractFeeHigh();
                Object other$contractFeeHigh = other.getContractFeeHigh();
                if (this$contractFeeHigh == null) {
                    if (other$contractFeeHigh != null) {
                        return false;
                    }
                } else if (!this$contractFeeHigh.equals(other$contractFeeHigh)) {
                    return false;
                }

                collectionPlanFeeLowCheck: {
                    Object this$collectionPlanFeeLow = this.getCollectionPlanFeeLow();
                    Object other$collectionPlanFeeLow = other.getCollectionPlanFeeLow();
                    if (this$collectionPlanFeeLow == null) {
                        if (other$collectionPlanFeeLow == null) {
                            break collectionPlanFeeLowCheck;
                        }
                    } else if (this$collectionPlanFeeLow.equals(other$collectionPlanFeeLow)) {
                        break collectionPlanFeeLowCheck;
                    }

                    return false;
                }

                Object this$collectionPlanFeeHigh = this.getCollectionPlanFeeHigh();
                Object other$collectionPlanFeeHigh = other.getCollectionPlanFeeHigh();
                if (this$collectionPlanFeeHigh == null) {
                    if (other$collectionPlanFeeHigh != null) {
                        return false;
                    }
                } else if (!this$collectionPlanFeeHigh.equals(other$collectionPlanFeeHigh)) {
                    return false;
                }

                Object this$orderStr = this.getOrderStr();
                Object other$orderStr = other.getOrderStr();
                if (this$orderStr == null) {
                    if (other$orderStr != null) {
                        return false;
                    }
                } else if (!this$orderStr.equals(other$orderStr)) {
                    return false;
                }

                receivablesFeeLastCheck: {
                    Object this$receivablesFeeLast = this.getReceivablesFeeLast();
                    Object other$receivablesFeeLast = other.getReceivablesFeeLast();
                    if (this$receivablesFeeLast == null) {
                        if (other$receivablesFeeLast == null) {
                            break receivablesFeeLastCheck;
                        }
                    } else if (this$receivablesFeeLast.equals(other$receivablesFeeLast)) {
                        break receivablesFeeLastCheck;
                    }

                    return false;
                }

                Object this$belongProjectName = this.getBelongProjectName();
                Object other$belongProjectName = other.getBelongProjectName();
                if (this$belongProjectName == null) {
                    if (other$belongProjectName != null) {
                        return false;
                    }
                } else if (!this$belongProjectName.equals(other$belongProjectName)) {
                    return false;
                }

                // Order matters: lists holding the same ids in a different order make the DTOs
                // unequal.
                organizationIdListCheck: {
                    Object this$organizationIdList = this.getOrganizationIdList();
                    Object other$organizationIdList = other.getOrganizationIdList();
                    if (this$organizationIdList == null) {
                        if (other$organizationIdList == null) {
                            break organizationIdListCheck;
                        }
                    } else if (this$organizationIdList.equals(other$organizationIdList)) {
                        break organizationIdListCheck;
                    }

                    return false;
                }

                Object this$contractCatalog = this.getContractCatalog();
                Object other$contractCatalog = other.getContractCatalog();
                if (this$contractCatalog == null) {
                    if (other$contractCatalog != null) {
                        return false;
                    }
                } else if (!this$contractCatalog.equals(other$contractCatalog)) {
                    return false;
                }

                viewRightCheck: {
                    Object this$viewRight = this.getViewRight();
                    Object other$viewRight = other.getViewRight();
                    if (this$viewRight == null) {
                        if (other$viewRight == null) {
                            break viewRightCheck;
                        }
                    } else if (this$viewRight.equals(other$viewRight)) {
                        break viewRightCheck;
                    }

                    return false;
                }

                Object this$receiveStatusName = this.getReceiveStatusName();
                Object other$receiveStatusName = other.getReceiveStatusName();
                if (this$receiveStatusName == null) {
                    if (other$receiveStatusName != null) {
                        return false;
                    }
                } else if (!this$receiveStatusName.equals(other$receiveStatusName)) {
                    return false;
                }

                // Compared as stored. Nothing recomputes it from the bill list first, so a stale
                // total makes two otherwise matching DTOs differ.
                sumReductionsFeeCheck: {
                    Object this$sumReductionsFee = this.getSumReductionsFee();
                    Object other$sumReductionsFee = other.getSumReductionsFee();
                    if (this$sumReductionsFee == null) {
                        if (other$sumReductionsFee == null) {
                            break sumReductionsFeeCheck;
                        }
                    } else if (this$sumReductionsFee.equals(other$sumReductionsFee)) {
                        break sumReductionsFeeCheck;
                    }

                    return false;
                }

                Object this$companyId = this.getCompanyId();
                Object other$companyId = other.getCompanyId();
                if (this$companyId == null) {
                    if (other$companyId != null) {
                        return false;
                    }
                } else if (!this$companyId.equals(other$companyId)) {
                    return false;
                }

                Object this$companyName = this.getCompanyName();
                Object other$companyName = other.getCompanyName();
                if (this$companyName == null) {
                    if (other$companyName != null) {
                        return false;
                    }
                } else if (!this$companyName.equals(other$companyName)) {
                    return false;
                }

                payServiceNameListCheck: {
                    Object this$payServiceNameList = this.getPayServiceNameList();
                    Object other$payServiceNameList = other.getPayServiceNameList();
                    if (this$payServiceNameList == null) {
                        if (other$payServiceNameList == null) {
                            break payServiceNameListCheck;
                        }
                    } else if (this$payServiceNameList.equals(other$payServiceNameList)) {
                        break payServiceNameListCheck;
                    }

                    return false;
                }

                // projectIds and projectIdList are compared separately, so a comma string and a
                // list naming the same projects do not stand in for each other.
                Object this$projectIds = this.getProjectIds();
                Object other$projectIds = other.getProjectIds();
                if (this$projectIds == null) {
                    if (other$projectIds != null) {
                        return false;
                    }
                } else if (!this$projectIds.equals(other$projectIds)) {
                    return false;
                }

                Object this$projectIdList = this.getProjectIdList();
                Object other$projectIdList = other.getProjectIdList();
                if (this$projectIdList == null) {
                    if (other$projectIdList != null) {
                        return false;
                    }
                } else if (!this$projectIdList.equals(other$projectIdList)) {
                    return false;
                }

                Object this$startCollectionPlanDate = this.getStartCollectionPlanDate();
                Object other$startCollectionPlanDate = other.getStartCollectionPlanDate();
                if (this$startCollectionPlanDate == null) {
                    if (other$startCollectionPlanDate != null) {
                        return false;
                    }
                } else if (!this$startCollectionPlanDate.equals(other$startCollectionPlanDate)) {
                    return false;
                }

                // The last field checked. A mismatch in only this date still makes the DTOs
                // unequal after every earlier field matched.
                Object this$endCollectionPlanDate = this.getEndCollectionPlanDate();
                Object other$endCollectionPlanDate = other.getEndCollectionPlanDate();
                if (this$endCollectionPlanDate == null) {
                    if (other$endCollectionPlanDate != null) {
                        return false;
                    }
                } else if (!this$endCollectionPlanDate.equals(other$endCollectionPlanDate)) {
                    return false;
                }

                // Reached only after each field declared here has matched or was null on both
                // sides.
                return true;
            }
        }
    }

    /**
     * equals calls canEqual on its argument, so this method decides whether this DTO agrees to be
     * compared with the caller. It accepts any BcrmReceivablesDto, including subclasses that do
     * not override it.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof BcrmReceivablesDto;
    }

    /**
     * Combines the same fields as equals, in the same order, so DTOs that equals treats as equal
     * always get the same hash.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        // Starts at 1. For each field it multiplies by 59 and adds the field's hash, using 43 for
        // a null value.
        int result = 1;
        Object $receivablesId = this.getReceivablesId();
        // With receivablesId null, this step gives 1 times 59 plus 43, which is 102.
        result = result * 59 + ($receivablesId == null ? 43 : $receivablesId.hashCode());
        Object $customerID = this.getCustomerID();
        // Continuing the example with customerID 5: Long.hashCode of 5 is 5, so the result becomes
        // 102 times 59 plus 5, which is 6023.
        result = result * 59 + ($customerID == null ? 43 : $customerID.hashCode());
        Object $receivablesType = this.getReceivablesType();
        // With receivablesType 2, the result becomes 6023 times 59 plus 2, which is 355359. Later
        // steps soon pass the int range.
        result = result * 59 + ($receivablesType == null ? 43 : $receivablesType.hashCode());
        Object $collectionPlanType = this.getCollectionPlanType();
        // Java int multiplication wraps silently past the int range, so the running value, and the
        // final hash, may be negative. That is valid for a hash code.
        result = result * 59 + ($collectionPlanType == null ? 43 : $collectionPlanType.hashCode());
        Object $isBeginingData = this.getIsBeginingData();
        result = result * 59 + ($isBeginingData == null ? 43 : $isBeginingData.hashCode());
        Object $warnType = this.getWarnType();
        result = result * 59 + ($warnType == null ? 43 : $warnType.hashCode());
        Object $isFilterByPermission = this.getIsFilterByPermission();
        result = result * 59 + ($isFilterByPermission == null ? 43 : $isFilterByPermission.hashCode());
        Object $searchType = this.getSearchType();
        result = result * 59 + ($searchType == null ? 43 : $searchType.hashCode());
        Object $isReduce = this.getIsReduce();
        result = result * 59 + ($isReduce == null ? 43 : $isReduce.hashCode());
        Object $loginUserId = this.getLoginUserId();
        result = result * 59 + ($loginUserId == null ? 43 : $loginUserId.hashCode());
        Object $isHiddenAdjusted = this.getIsHiddenAdjusted();
        result = result * 59 + ($isHiddenAdjusted == null ? 43 : $isHiddenAdjusted.hashCode());
        Object $showHedge = this.getShowHedge();
        result = result * 59 + ($showHedge == null ? 43 : $showHedge.hashCode());
        Object $receivablesConfirmDetailId = this.getReceivablesConfirmDetailId();
        result = result * 59 + ($receivablesConfirmDetailId == null ? 43 : $receivablesConfirmDetailId.hashCode());
        Object $refChargeDetailId = this.getRefChargeDetailId();
        result = result * 59 + ($refChargeDetailId == null ? 43 : $refChargeDetailId.hashCode());
        Object $customerName = this.getCustomerName();
        result = result * 59 + ($customerName == null ? 43 : $customerName.hashCode());
        Object $contractName = this.getContractName();
        result = result * 59 + ($contractName == null ? 43 : $contractName.hashCode());
        Object $contractNo = this.getContractNo();
        result = result * 59 + ($contractNo == null ? 43 : $contractNo.hashCode());
        Object $contractFee = this.getContractFee();
        // BigDecimal.hashCode depends on scale as well as value, matching its equals, so 1000 and
        // 1000.00 hash differently here.
        result = result * 59 + ($contractFee == null ? 43 : $contractFee.hashCode());
        Object $collectionPlanDate = this.getCollectionPlanDate();
        // Date.hashCode is derived from the millisecond value, so the time of day affects the hash
        // even though JSON output leaves it out.
        result = result * 59 + ($collectionPlanDate == null ? 43 : $collectionPlanDate.hashCode());
        Object $collectionPlanName = this.getCollectionPlanName();
        result = result * 59 + ($collectionPlanName == null ? 43 : $collectionPlanName.hashCode());
        Object $collectionPlanFee = this.getCollectionPlanFee();
        result = result * 59 + ($collectionPlanFee == null ? 43 : $collectionPlanFee.hashCode());
        Object $payService = this.getPayService();
        result = result * 59 + ($payService == null ? 43 : $payService.hashCode());
        Object $payServiceId = this.getPayServiceId();
        result = result * 59 + ($payServiceId == null ? 43 : $payServiceId.hashCode());
        Object $contractReceivablesList = this.getContractReceivablesList();
        // List.hashCode folds element hashes in order, calling each element's hashCode. Reordering
        // the list usually changes the result, and the work grows with the list's size.
        result = result * 59 + ($contractReceivablesList == null ? 43 : $contractReceivablesList.hashCode());
        Object $contractReceivablesBill = this.getContractReceivablesBill();
        result = result * 59 + ($contractReceivablesBill == null ? 43 : $contractReceivablesBill.hashCode());
        Object $startReceivablesDate = this.getStartReceivablesDate();
        result = result * 59 + ($startReceivablesDate == null ? 43 : $startReceivablesDate.hashCode());
        Object $endReceivablesDate = this.getEndReceivablesDate();
        result = result * 59 + ($endReceivablesDate == null ? 43 : $endReceivablesDate.hashCode());
        Object $contractType = this.getContractType();
        result = result * 59 + ($contractType == null ? 43 : $contractType.hashCode());
        Object $contractTypeName = this.getContractTypeName();
        result = result * 59 + ($contractTypeName == null ? 43 : $contractTypeName.hashCode());
        Object $confirmStateName = this.getConfirmStateName();
        result = result * 59 + ($confirmStateName == null ? 43 : $confirmStateName.hashCode());
        Object $checkStatusName = this.getCheckStatusName();
        result = result * 59 + ($checkStatusName == null ? 43 : $checkStatusName.hashCode());
        Object $receivablesTypeName = this.getReceivablesTypeName();
        result = result * 59 + ($receivablesTypeName == null ? 43 : $receivablesTypeName.hashCode());
        Object $thisChargeStartDate = this.getThisChargeStartDate();
        result = result * 59 + ($thisChargeStartDate == null ? 43 : $thisChargeStartDate.hashCode());
        Object $thisChargeEndDate = this.getThisChargeEndDate();
        result = result * 59 + ($thisChargeEndDate == null ? 43 : $thisChargeEndDate.hashCode());
        Object $isBeginingDataName = this.getIsBeginingDataName();
        result = result * 59 + ($isBeginingDataName == null ? 43 : $isBeginingDataName.hashCode());
        Object $menuID = this.getMenuID();
        result = result * 59 + ($menuID == null ? 43 : $menuID.hashCode());
        Object $legalUnitName = this.getLegalUnitName();
        result = result * 59 + ($legalUnitName == null ? 43 : $legalUnitName.hashCode());
        Object $projectName = this.getProjectName();
        result = result * 59 + ($projectName == null ? 43 : $projectName.hashCode());
        Object $contractFeeLow = this.getContractFeeLow();
        result = result * 59 + ($contractFeeLow == null ? 43 : $contractFeeLow.hashCode());
        Object $contractFeeHigh = this.getContractFeeHigh();
        result = result * 59 + ($contractFeeHigh == null ? 43 : $contractFeeHigh.hashCode());
        Object $collectionPlanFeeLow = this.getCollectionPlanFeeLow();
        result = result * 59 + ($collectionPlanFeeLow == null ? 43 : $collectionPlanFeeLow.hashCode());
        Object $collectionPlanFeeHigh = this.getCollectionPlanFeeHigh();
        result = result * 59 + ($collectionPlanFeeHigh == null ? 43 : $collectionPlanFeeHigh.hashCode());
        Object $orderStr = this.getOrderStr();
        result = result * 59 + ($orderStr == null ? 43 : $orderStr.hashCode());
        Object $receivablesFeeLast = this.getReceivablesFeeLast();
        result = result * 59 + ($receivablesFeeLast == null ? 43 : $receivablesFeeLast.hashCode());
        Object $belongProjectName = this.getBelongProjectName();
        result = result * 59 + ($belongProjectName == null ? 43 : $belongProjectName.hashCode());
        Object $organizationIdList = this.getOrganizationIdList();
        result = result * 59 + ($organizationIdList == null ? 43 : $organizationIdList.hashCode());
        Object $contractCatalog = this.getContractCatalog();
        result = result * 59 + ($contractCatalog == null ? 43 : $contractCatalog.hashCode());
        Object $viewRight = this.getViewRight();
        result = result * 59 + ($viewRight == null ? 43 : $viewRight.hashCode());
        Object $receiveStatusName = this.getReceiveStatusName();
        result = result * 59 + ($receiveStatusName == null ? 43 : $receiveStatusName.hashCode());
        Object $sumReductionsFee = this.getSumReductionsFee();
        result = result * 59 + ($sumReductionsFee == null ? 43 : $sumReductionsFee.hashCode());
        Object $companyId = this.getCompanyId();
        result = result * 59 + ($companyId == null ? 43 : $companyId.hashCode());
        Object $companyName = this.getCompanyName();
        result = result * 59 + ($companyName == null ? 43 : $companyName.hashCode());
        Object $payServiceNameList = this.getPayServiceNameList();
        result = result * 59 + ($payServiceNameList == null ? 43 : $payServiceNameList.hashCode());
        Object $projectIds = this.getProjectIds();
        result = result * 59 + ($projectIds == null ? 43 : $projectIds.hashCode());
        Object $projectIdList = this.getProjectIdList();
        result = result * 59 + ($projectIdList == null ? 43 : $projectIdList.hashCode());
        Object $startCollectionPlanDate = this.getStartCollectionPlanDate();
        result = result * 59 + ($startCollectionPlanDate == null ? 43 : $startCollectionPlanDate.hashCode());
        Object $endCollectionPlanDate = this.getEndCollectionPlanDate();
        result = result * 59 + ($endCollectionPlanDate == null ? 43 : $endCollectionPlanDate.hashCode());
        // The value is recomputed from the current fields on each call. A setter call made after
        // an instance is stored in a HashSet, or used as a HashMap key, leaves it filed under its
        // old hash, where lookups may no longer find it.
        return result;
    }

}
