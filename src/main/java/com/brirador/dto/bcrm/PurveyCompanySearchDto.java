/*
 * Carries supplier search criteria: all PurveyCompany fields plus a module id, begin/end bounds
 * for create, stop, card and win-bid dates, supplier levels, a status list, role, stop-inclusion
 * flag, task state and a name-sort switch. Holds values only; it never checks that a begin date
 * precedes its end, that a range is complete, or that a code is valid, so any such rules are left
 * to code that reads it.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.PurveyCompany;

import java.util.Date;
import java.util.List;

public class PurveyCompanySearchDto extends PurveyCompany {

	private static final long serialVersionUID = 1L;

	/**
	 * Plain string; no set of allowed module ids is enforced here.
	 */
	private String functionId; //查询模块（供应商、潜在供应商）

	/**
	 * Each _begin/_end pair is an independent nullable Date, so one end of a range can be set
	 * without the other.
	 */
	private Date createDate_begin;

	private Date createDate_end;
	
	private Date stopDate_begin;
	
	private Date stopDate_end;
	
	/**
	 * A single string, unlike supplierStatusList; any multi-value format inside it is not parsed
	 * here.
	 */
	private String supplierLevels;
	
	private Date cardDate_begin;
	
	private Date cardDate_end;
	
	private String selectRole;
	
	/**
	 * Integer rather than boolean, so null (not given) differs from any explicit value.
	 */
	private Integer isContainStop; //是否在供应商查询条件中包含“停用”
	
	private Date winbidDate_begin; //中标日期起
	private Date winbidDate_end; //中标日期止
	
	/**
	 * Stored by reference; setSupplierStatusList does not copy the list.
	 */
	private List<String> supplierStatusList; //供应商状态

	/**
	 * Upper-case field names; the setters assign without this. because their parameters differ
	 * only in case. By java.beans naming, getBPMTaskState yields property BPMTaskState and
	 * getIsBusinessProject yields isBusinessProject.
	 */
	private String BPMTaskState;
	
	private String IsBusinessProject;
	
	/**
	 * Stored as Integer and not validated, so null or values other than 0 and 1 pass through
	 * unchanged.
	 */
	private Integer sortByName; //我的代办，供应商名称排序方式：0, 逆序；1, 正序
	
	public Integer getSortByName() {
		return sortByName;
	}

	public void setSortByName(Integer sortByName) {
		this.sortByName = sortByName;
	}

	public String getIsBusinessProject() {
		return IsBusinessProject;
	}

	public void setIsBusinessProject(String isBusinessProject) {
		// Assigns the upper-case field; the lower-case parameter keeps the names apart.
		IsBusinessProject = isBusinessProject;
	}

	public String getBPMTaskState() {
		return BPMTaskState;
	}

	public void setBPMTaskState(String bPMTaskState) {
		BPMTaskState = bPMTaskState;
	}

	public List<String> getSupplierStatusList() {
		return supplierStatusList;
	}

	public void setSupplierStatusList(List<String> supplierStatusList) {
		this.supplierStatusList = supplierStatusList;
	}

	public Integer getIsContainStop() {
		return isContainStop;
	}

	public void setIsContainStop(Integer isContainStop) {
		this.isContainStop = isContainStop;
	}

	public Date getStopDate_begin() {
		return stopDate_begin;
	}

	public void setStopDate_begin(Date stopDate_begin) {
		this.stopDate_begin = stopDate_begin;
	}

	public Date getStopDate_end() {
		return stopDate_end;
	}

	public void setStopDate_end(Date stopDate_end) {
		this.stopDate_end = stopDate_end;
	}

	public Date getCardDate_begin() {
		return cardDate_begin;
	}

	public void setCardDate_begin(Date cardDate_begin) {
		this.cardDate_begin = cardDate_begin;
	}

	public Date getCardDate_end() {
		return cardDate_end;
	}

	public void setCardDate_end(Date cardDate_end) {
		this.cardDate_end = cardDate_end;
	}

	public String getSupplierLevels() {
		return supplierLevels;
	}

	public void setSupplierLevels(String supplierLevels) {
		this.supplierLevels = supplierLevels;
	}

	public Date getCreateDate_begin() {
		return createDate_begin;
	}

	public void setCreateDate_begin(Date createDate_begin) {
		this.createDate_begin = createDate_begin;
	}

	public Date getCreateDate_end() {
		return createDate_end;
	}

	public void setCreateDate_end(Date createDate_end) {
		this.createDate_end = createDate_end;
	}

	public String getSelectRole() {
		return selectRole;
	}

	public void setSelectRole(String selectRole) {
		this.selectRole = selectRole;
	}

	public Date getWinbidDate_begin() {
		return winbidDate_begin;
	}

	public void setWinbidDate_begin(Date winbidDate_begin) {
		this.winbidDate_begin = winbidDate_begin;
	}

	public Date getWinbidDate_end() {
		return winbidDate_end;
	}

	public void setWinbidDate_end(Date winbidDate_end) {
		this.winbidDate_end = winbidDate_end;
	}

	public String getFunctionId() {
		return functionId;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}
}
