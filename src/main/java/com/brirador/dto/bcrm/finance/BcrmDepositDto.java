/*
 * Extends the deposit entity BcrmDeposit with fields that travel with one deposit operation: the
 * function and menu page it came from, the operation type, amount, time and operator, plus display
 * names for the related supplier, customer, contract, bill type and similar items. Each added
 * member is a private field with a plain getter and setter, so values pass through unchanged.
 * Nothing here computes or validates a value, or links one field to another or to the inherited
 * ones. A caller fills the inherited deposit data and these extras separately.
 */
package com.brirador.dto.bcrm.finance;

import com.brirador.entity.bcrm.finance.BcrmDeposit;

import java.math.BigDecimal;
import java.util.Date;

public class BcrmDepositDto  extends BcrmDeposit {
	/**
	 * A fixed serialization version id, so adding or reordering fields in this class does not by
	 * itself change the id that serialized instances are checked against.
	 */
	private static final long serialVersionUID = 1L;
	
    private String functionId;           //功能操作ID
    private String menuId;               //菜单页面ID
    
    /**
     * Integer rather than int, so it is null until set. The setter accepts any value, so the codes
     * listed here hold only if callers keep to them: 5 marks a transfer to deposit, and 6 would be
     * stored just the same.
     */
    private Integer operateType;          //操作类型:1新增，2修改，3作废，4收款登记，5转押金，
    /**
     * BigDecimal keeps the operation amount exact in decimal, so it is not subject to binary
     * floating-point rounding.
     */
    private BigDecimal operateFee;        //操作金额
    /**
     * The setter stores, and the getter returns, the same Date object. A caller who changes that
     * Date afterwards changes this DTO as well.
     */
    private Date operateDate;            //操作时间
    private Long operUserId;             //操作人id
    private String operUserName;         //操作人名称
    
    /**
     * The name fields below are display labels only. Setting one does not touch any id or code
     * inherited from BcrmDeposit, and each stays null unless a caller fills it.
     */
    private String supplierName;           //供应商
    private String customerName;         //客户名称
    private String contractName;         //合同名称
    private String billTypeName;         //费用类型名称
    private String projectTypeName;      //入账明细类型名称
    private String costWayName;          //费用方式名称
    
    /**
     * Holds the audit status as a label only; none of the fields this class adds keeps a status
     * code beside it.
     */
    private String checkStatusName;      //审核状态
    
    private String contractNo;     //合同编号
    private String billSubjectName;        //科目名称
    private String sysSource;  
    
    private String refundWayName;        //处理方式名称
    
    private String depositProjectName;    //转为押金项目名称
    
    public String getFunctionId() {
		return functionId;
	}
	public String getMenuId() {
		return menuId;
	}
	public Integer getOperateType() {
		return operateType;
	}
	public BigDecimal getOperateFee() {
		return operateFee;
	}
	public Date getOperateDate() {
		return operateDate;
	}
	public Long getOperUserId() {
		return operUserId;
	}
	public String getOperUserName() {
		return operUserName;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public String getCustomerName() {
		return customerName;
	}
	public String getContractName() {
		return contractName;
	}
	public String getBillTypeName() {
		return billTypeName;
	}
	public String getProjectTypeName() {
		return projectTypeName;
	}
	public String getCostWayName() {
		return costWayName;
	}
	public String getCheckStatusName() {
		return checkStatusName;
	}
	public String getContractNo() {
		return contractNo;
	}
	public String getBillSubjectName() {
		return billSubjectName;
	}
	public String getSysSource() {
		return sysSource;
	}
	public String getRefundWayName() {
		return refundWayName;
	}
	public String getDepositProjectName() {
		return depositProjectName;
	}
	/**
	 * Setters from here on do no checks or trimming, so null, empty and repeated values are stored
	 * exactly as given.
	 */
	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}
	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}
	public void setOperateType(Integer operateType) {
		this.operateType = operateType;
	}
	public void setOperateFee(BigDecimal operateFee) {
		this.operateFee = operateFee;
	}
	public void setOperateDate(Date operateDate) {
		this.operateDate = operateDate;
	}
	public void setOperUserId(Long operUserId) {
		this.operUserId = operUserId;
	}
	public void setOperUserName(String operUserName) {
		this.operUserName = operUserName;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setContractName(String contractName) {
		this.contractName = contractName;
	}
	public void setBillTypeName(String billTypeName) {
		this.billTypeName = billTypeName;
	}
	public void setProjectTypeName(String projectTypeName) {
		this.projectTypeName = projectTypeName;
	}
	public void setCostWayName(String costWayName) {
		this.costWayName = costWayName;
	}
	public void setCheckStatusName(String checkStatusName) {
		this.checkStatusName = checkStatusName;
	}
	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}
	public void setBillSubjectName(String billSubjectName) {
		this.billSubjectName = billSubjectName;
	}
	public void setSysSource(String sysSource) {
		this.sysSource = sysSource;
	}
	public void setRefundWayName(String refundWayName) {
		this.refundWayName = refundWayName;
	}
	public void setDepositProjectName(String depositProjectName) {
		this.depositProjectName = depositProjectName;
	}
    
}
