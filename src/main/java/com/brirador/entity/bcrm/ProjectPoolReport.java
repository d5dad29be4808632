/*
 * Carries one row of project pool statistics per region and company: counts of project IDs,
 * opportunity status splits, monthly new entries, wins, customer-type and project totals, an area
 * sum and a people figure. Each accessor only reads or writes its field, with no computation or
 * checks, so totals such as numChanceStatusYes plus numChanceStatusNo are not kept equal to
 * totalAll here.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @Desc    项目池数据统计实体
 */
public class ProjectPoolReport extends AbstractEntity implements Serializable {

	/**
	 * String rather than a number, so a combined region and company key can be held; compare it as
	 * text.
	 */
	private String companyID; // 区域+公司id

	private String companyName; // 区域+公司名称

	private Integer totalAll; // 总ID数

	private Integer numChanceStatusYes;// 商机状态是的

	private Integer numChanceStatusNo;// 商机状态不是的

	private Integer numTenderOpenTime;// 本月新进入项目池，且立项数

	private Integer numIsWin;// 中标数

	private Integer numCustomerType;// 客户类型

	private Integer numProject;// 项目总数

	/**
	 * BigDecimal keeps the area sum free of floating-point rounding; it is null, not zero, when
	 * never set.
	 */
	private BigDecimal numAreas;// 面积

	/**
	 * Held as a String despite naming a count, so it must be parsed before arithmetic.
	 */
	private String maxPeople; // 人数

	private Integer numNewadd;// 本月新进入项目池数

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public Integer getTotalAll() {
		return totalAll;
	}

	public void setTotalAll(Integer totalAll) {
		this.totalAll = totalAll;
	}

	public Integer getNumChanceStatusYes() {
		return numChanceStatusYes;
	}

	public void setNumChanceStatusYes(Integer numChanceStatusYes) {
		this.numChanceStatusYes = numChanceStatusYes;
	}

	public Integer getNumChanceStatusNo() {
		return numChanceStatusNo;
	}

	public void setNumChanceStatusNo(Integer numChanceStatusNo) {
		this.numChanceStatusNo = numChanceStatusNo;
	}

	public Integer getNumTenderOpenTime() {
		return numTenderOpenTime;
	}

	public void setNumTenderOpenTime(Integer numTenderOpenTime) {
		this.numTenderOpenTime = numTenderOpenTime;
	}

	public Integer getNumIsWin() {
		return numIsWin;
	}

	public void setNumIsWin(Integer numIsWin) {
		this.numIsWin = numIsWin;
	}

	public Integer getNumCustomerType() {
		return numCustomerType;
	}

	public void setNumCustomerType(Integer numCustomerType) {
		this.numCustomerType = numCustomerType;
	}

	public Integer getNumProject() {
		return numProject;
	}

	public void setNumProject(Integer numProject) {
		this.numProject = numProject;
	}

	public BigDecimal getNumAreas() {
		return numAreas;
	}

	public void setNumAreas(BigDecimal numAreas) {
		this.numAreas = numAreas;
	}

	public String getMaxPeople() {
		return maxPeople;
	}

	public void setMaxPeople(String maxPeople) {
		this.maxPeople = maxPeople;
	}

	/**
	 * Separate from numTenderOpenTime; setting one never changes the other.
	 */
	public Integer getNumNewadd() {
		return numNewadd;
	}

	public void setNumNewadd(Integer numNewadd) {
		this.numNewadd = numNewadd;
	}

	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

}
