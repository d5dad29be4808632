/*
 * Holds one person's daily work report: the user and department, the report date and week value, a
 * count of detail entries and a free-text summary, plus creator and updater audit fields. Field
 * names start with a capital letter, and each getter and setter reads or writes its field
 * directly, with no checks. ChanceDailyDetail carries a DailyID field of the same Long type.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.util.Date;

/**
 * (ChanceDaily)实体类
 *
 */
public class ChanceDaily extends AbstractEntity {


	 /** ID */
	private Long ID;

	/** 人员ID */
	private Long UserID;

	/** 人员姓名 */
	private String UserName;

	/** 部门ID */
	private Long DepartmentID;

	/** 汇报日期 */
	@JSONField(format = "yyyy-MM-dd")
	private Date ReportDate;

	/** 汇报星期 */
	private Integer ReportWeek;

	/** 日报详细数量 */
	private Integer DetailCount;

	/** 今日小结 */
	private String Summary;

	/** 创建人ID */
	private Long CreateUserID;

	/** 创建人姓名 */
	private String CreateUserName;

	/** 创建时间 */
	@JSONField(format = "yyyy-MM-dd")
	private Date CreateDateTime;

	/** 修改人ID */
	private Long UpdateUserID;

	/** 修改人姓名 */
	private String UpdateUserName;

	/** 修改时间 */
	@JSONField(format = "yyyy-MM-dd")
	private Date UpdateDateTime;

	public Long getID() {
		return ID;
	}

	public void setID(Long id) {
		this.ID = id;
	}

	public Long getUserID() {
		return UserID;
	}

	public void setUserID(Long userID) {
		this.UserID = userID;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		this.UserName = userName;
	}

	public Long getDepartmentID() {
		return DepartmentID;
	}

	public void setDepartmentID(Long departmentID) {
		this.DepartmentID = departmentID;
	}

	public Date getReportDate() {
		return ReportDate;
	}

	public void setReportDate(Date reportDate) {
		this.ReportDate = reportDate;
	}

	public Integer getReportWeek() {
		return ReportWeek;
	}

	/**
	 * Stored as given; no range check here, and nothing ties the week value to ReportDate.
	 */
	public void setReportWeek(Integer reportWeek) {
		this.ReportWeek = reportWeek;
	}

	public Integer getDetailCount() {
		return DetailCount;
	}

	/**
	 * Only stores the number; it is not derived from or checked against any detail records in this
	 * class.
	 */
	public void setDetailCount(Integer detailCount) {
		this.DetailCount = detailCount;
	}

	public String getSummary() {
		return Summary;
	}

	public void setSummary(String summary) {
		this.Summary = summary;
	}

	public Long getCreateUserID() {
		return CreateUserID;
	}

	public void setCreateUserID(Long createUserID) {
		this.CreateUserID = createUserID;
	}

	public String getCreateUserName() {
		return CreateUserName;
	}

	public void setCreateUserName(String createUserName) {
		this.CreateUserName = createUserName;
	}

	public Date getCreateDateTime() {
		return CreateDateTime;
	}

	/**
	 * Although named a date-time, this field's JSONField pattern writes only year-month-day, so
	 * the time part does not appear in JSON output. UpdateDateTime is formatted the same way.
	 */
	public void setCreateDateTime(Date createDateTime) {
		this.CreateDateTime = createDateTime;
	}

	public Long getUpdateUserID() {
		return UpdateUserID;
	}

	public void setUpdateUserID(Long updateUserID) {
		this.UpdateUserID = updateUserID;
	}

	public String getUpdateUserName() {
		return UpdateUserName;
	}

	public void setUpdateUserName(String updateUserName) {
		this.UpdateUserName = updateUserName;
	}

	public Date getUpdateDateTime() {
		return UpdateDateTime;
	}

	public void setUpdateDateTime(Date updateDateTime) {
		this.UpdateDateTime = updateDateTime;
	}

}
