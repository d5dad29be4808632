/*
 * Holds one entry of a daily report, linked to a report through DailyID and to an opportunity
 * through ChanceID, with a work type, a time slot, content and status text, and audit fields. It
 * also carries paging values: pageSize defaults to 20 and pageNum is normalised on read, so one
 * object carries both entry data and page settings.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.util.Date;

public class ChanceDailyDetail extends AbstractEntity {

    /** ID */
	private Long ID;
    /** 日报Id */
	private Long DailyID;
    /** 线索ID */
	private Long ChanceID;
    /** 工作类型 */
	private Integer WorkType;
    /** 时间 */
	private Integer TimeSlot;
    /** 详细内容 */
	private String Content;
    /** 线索状态 */
	private String ChanceStatus;
    /** 创建人ID */
	private Long CreateUserID;
    /** 创建人姓名 */
	private String CreateUserName;
    /** 创建时间 */
	@JSONField(format = "yyyy-MM-dd")
	private Date CreateDateTime;
    /** 修改人Id */
	private Long UpdateUserID;
    /** 修改人姓名 */
	private String UpdateUserName;
    /** 修改时间 */
	@JSONField(format = "yyyy-MM-dd")
	private Date UpdateDateTime;
	/** 一页条数 */
  	private Long pageSize = 20L;
  	/** 当前页 */
  	private Long pageNum;

	public Long getID() {
		return ID;
	}

	public void setID(Long id) {
		this.ID = id;
	}

	public Long getDailyID() {
		return DailyID;
	}

	public void setDailyID(Long dailyID) {
		this.DailyID = dailyID;
	}

    public Integer getWorkType() {
		return WorkType;
	}

	public void setWorkType(Integer workType) {
		this.WorkType = workType;
	}

	/**
	 * TimeSlot is an Integer code whose meaning is not defined in this class; the same holds for
	 * WorkType.
	 */
	public Integer getTimeSlot() {
		return TimeSlot;
	}

	public void setTimeSlot(Integer timeSlot) {
		this.TimeSlot = timeSlot;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		this.Content = content;
	}

    public String getChanceStatus() {
		return ChanceStatus;
	}

	public void setChanceStatus(String chanceStatus) {
		this.ChanceStatus = chanceStatus;
	}

	public Long getChanceID() {
		return ChanceID;
	}

	public void setChanceID(Long chanceID) {
		this.ChanceID = chanceID;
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

    public Long getPageSize() {
      		return pageSize;
      	}

      	/**
      	 * No check is made, so null, zero or negative sizes are stored and returned exactly as
      	 * set, replacing the default of 20.
      	 */
      	public void setPageSize(Long pageSize) {
      		this.pageSize = pageSize;
      	}

      	/**
      	 * Returns the stored page number only when it is non-null and positive, otherwise 1: null,
      	 * 0 or -3 all read back as 1, while 5 reads back as 5.
      	 */
      	public Long getPageNum() {
      		if(pageNum!=null && pageNum>0){
    			return pageNum;
    		}
    		return 1L;
      	}

      	/**
      	 * The raw value is kept, so normalisation happens on every read rather than here.
      	 */
      	public void setPageNum(Long pageNum) {
      		this.pageNum = pageNum;
      	}
}
