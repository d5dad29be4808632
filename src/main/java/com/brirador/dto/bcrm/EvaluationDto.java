/*
 * Extends Evaluation with display names for the supplier, contract, department and the two
 * supplier levels. It also adds query options such as a creation time window and a type code, plus
 * Integer status codes for reporting, result, distribution, view level and period. Each field has
 * only a plain getter and setter that store and return the value unchanged. No equals, hashCode or
 * toString is declared here, so those are inherited from Evaluation or its ancestors.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.Evaluation;

import java.util.Date;

/**
 * <p>Description: [评定dto]</p>
 */
public class EvaluationDto extends Evaluation {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 供应商名称
	 */
    private String supplierName;
    
    /**
    * 合同名称
    */
    private String contractName;
    
    /**
     * 合同信息
     */
    private String contractInfo;
    
    /**
     * 组织机构名称
     */
    private String departmentName;
    
    /**
     * 合同名称列表
     */
    private String contractNameList;
    
    /**
     * 供应商类型名称
     */
    private String supplierTypeName;
    
    /**
     * 监督巡检id
     */
    private Integer superviseTaskID;
    
    /**
     * 期初供方级别名称
     */
    private String preSupplierLevelName;
    
    /**
     * 本期供方级别名称
     */
    private String curSupplierLevelName;
    
    /**
     * 0:我的评定   1：参与的评定
     */
    private Integer type;  
    
    /**
     * 创建开始时间
     */
    private Date createStartDate;
    
    /**
     * 创建截止时间
     */
    private Date createEndDate;
    
    /**
     * 考评进度
     */
    private String evaluationProgress;
    
    /**
     * 分数结果共多少条
     */
    private Integer resultNum;
    
    /**
     *是否已上报  0:否    1:是
     */
    private Integer isReport;
    
    /**
     * 是否已有结果   0:否   1:是
     */
    private Integer isResult;
    
    /**
     * 是否已分发  0:否   1:是
     */
    private Integer isDistributed; 
    
    /**
     * 业务视图  0:查看    1:执行
     */
    private Integer viewLevel; 
    
    /**
     *  查询是否为本期  1:非本期  0:本期   是否查询历史数据
     */
    private Integer isSearch;

	/**
	 * Returns the stored code as is. Nothing here maps 0 to view or 1 to execute, or rejects other
	 * values.
	 */
	public Integer getViewLevel() {
		return viewLevel;
	}

	public void setViewLevel(Integer viewLevel) {
		this.viewLevel = viewLevel;
	}

	/**
	 * This code runs the other way from the nearby 0-no/1-yes flags: 0 means the current period
	 * and 1 a non-current one.
	 */
	public Integer getIsSearch() {
		return isSearch;
	}

	public void setIsSearch(Integer isSearch) {
		this.isSearch = isSearch;
	}

	public Integer getIsDistributed() {
		return isDistributed;
	}

	public void setIsDistributed(Integer isDistributed) {
		this.isDistributed = isDistributed;
	}

	public Integer getIsResult() {
		return isResult;
	}

	public void setIsResult(Integer isResult) {
		this.isResult = isResult;
	}

	public Integer getIsReport() {
		return isReport;
	}

	public void setIsReport(Integer isReport) {
		this.isReport = isReport;
	}

	public Integer getResultNum() {
		return resultNum;
	}

	public void setResultNum(Integer resultNum) {
		this.resultNum = resultNum;
	}

	public String getEvaluationProgress() {
		return evaluationProgress;
	}

	public void setEvaluationProgress(String evaluationProgress) {
		this.evaluationProgress = evaluationProgress;
	}

	/**
	 * The creation window bounds are mutable java.util.Date objects held by reference in both
	 * directions. A caller that changes the Date after setting or getting it changes this
	 * criterion as well.
	 */
	public Date getCreateStartDate() {
		return createStartDate;
	}

	public void setCreateStartDate(Date createStartDate) {
		this.createStartDate = createStartDate;
	}

	public Date getCreateEndDate() {
		return createEndDate;
	}

	public void setCreateEndDate(Date createEndDate) {
		this.createEndDate = createEndDate;
	}

	/**
	 * Any Integer, including null, is stored and returned unchanged. Reading it as 0 or 1 is left
	 * to whatever code uses the value.
	 */
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	/**
	 * Holds a single String, not a collection. Nothing in this class joins or splits several
	 * contract names.
	 */
	public String getContractNameList() {
		return contractNameList;
	}

	public void setContractNameList(String contractNameList) {
		this.contractNameList = contractNameList;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getContractInfo() {
		return contractInfo;
	}

	public void setContractInfo(String contractInfo) {
		this.contractInfo = contractInfo;
	}

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public String getPreSupplierLevelName() {
		return preSupplierLevelName;
	}

	public void setPreSupplierLevelName(String preSupplierLevelName) {
		this.preSupplierLevelName = preSupplierLevelName;
	}

	public String getCurSupplierLevelName() {
		return curSupplierLevelName;
	}

	public void setCurSupplierLevelName(String curSupplierLevelName) {
		this.curSupplierLevelName = curSupplierLevelName;
	}

	public Integer getSuperviseTaskID() {
		return superviseTaskID;
	}

	public void setSuperviseTaskID(Integer superviseTaskID) {
		this.superviseTaskID = superviseTaskID;
	}

	public String getSupplierTypeName() {
		return supplierTypeName;
	}

	public void setSupplierTypeName(String supplierTypeName) {
		this.supplierTypeName = supplierTypeName;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
}
