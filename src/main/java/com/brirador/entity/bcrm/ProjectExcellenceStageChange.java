package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 卓越计划阶段变更
 */
public class ProjectExcellenceStageChange extends AbstractEntity implements Serializable {
	private Long iD;
	private Long excellenceID;//卓越计划ID
	private Long trackUserID;//跟进人ID
	private String trackUserName;//跟进人名称
	/**
	 * trackDate and createDate both serialize day-only in JSON.
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date trackDate;//跟进时间
	/**
	 * Stages are stored as integer codes here, unlike the delivery status change which stores
	 * names.
	 */
	private Integer preExcellenceStage;//前阶段编码
	private Integer curExcellenceStage;//当前阶段编码
	/**
	 * Failure reason id and name are set separately, so the name can drift from the id unless the
	 * caller sets both.
	 */
	private Integer failReasonID;//跟进失败原因
	private String failReasonName;//跟进失败原因名称
	/**
	 * Free text with no length limit enforced in this class.
	 */
	private String remark;//备注
	private Long createUserID;//创建人ID
	private String createUserName;//创建人名称
	@JSONField(format = "yyyy-MM-dd")
	private Date createDate;//创建日期

	// Constructors

	/** default constructor */
	public ProjectExcellenceStageChange() {
	}

	/**
	 * 卓越计划ID
	 * @return
	 */
	public Long getExcellenceID() {
		// Accessors appear out of field order; getExcellenceID and setExcellenceID are far apart
		// but act on the same field.
		return excellenceID;
	}

	/**
	 * 跟进失败原因ID
	 * @return
	 */
	public Integer getFailReasonID() {
		return failReasonID;
	}
	/**
	 * 跟进失败原因ID
	 * @param failReasonID
	 */
	public void setFailReasonID(Integer failReasonID) {
		this.failReasonID = failReasonID;
	}
	/**
	 * 跟进失败原因名称
	 * @return
	 */
	public String getFailReasonName() {
		return failReasonName;
	}

	/**
	 * 跟进失败原因名称
	 * @param failReasonName
	 */
	public void setFailReasonName(String failReasonName) {
		this.failReasonName = failReasonName;
	}
	/**
	 * 创建日期
	 * @return
	 */
	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * 创建日期
	 * @param createDate
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	/**
	 * 卓越计划ID
	 * @param excellenceID
	 */
	public void setExcellenceID(Long excellenceID) {
		this.excellenceID = excellenceID;
	}

	/**
	 * 自增ID
	 * @return
	 */
	public Long getID() {
		return this.iD;
	}

	/**
	 * 自增ID
	 * @param iD
	 */
	public void setID(Long iD) {
		this.iD = iD;
	}

	/**
	 * 跟进人ID
	 * @return
	 */
	public Long getTrackUserID() {
		return trackUserID;
	}

	/**
	 * 跟进人ID
	 * @param trackUserID
	 */
	public void setTrackUserID(Long trackUserID) {
		this.trackUserID = trackUserID;
	}

	/**
	 * 跟进人名称
	 * @return
	 */
	public String getTrackUserName() {
		return trackUserName;
	}

	/**
	 * 跟进人名称
	 * @param trackUserName
	 */
	public void setTrackUserName(String trackUserName) {
		this.trackUserName = trackUserName;
	}

	/**
	 * 跟进时间
	 * @return
	 */
	public Date getTrackDate() {
		return trackDate;
	}

	/**
	 * 跟进时间
	 * @param trackDate
	 */
	public void setTrackDate(Date trackDate) {
		this.trackDate = trackDate;
	}
	/**
	 * 备注
	 * @return
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 备注
	 * @param remark
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 创建人ID
	 * @return
	 */
	public Long getCreateUserID() {
		return createUserID;
	}

	/**
	 * 创建人ID
	 * @param createUserID
	 */
	public void setCreateUserID(Long createUserID) {
		this.createUserID = createUserID;
	}

	/**
	 * 创建人名称
	 * @return
	 */
	public String getCreateUserName() {
		return createUserName;
	}

	/**
	 * 创建人名称
	 * @param createUserName
	 */
	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	/**
	 * 前阶段编码
	 * @return
	 */
	public Integer getPreExcellenceStage() {
		return preExcellenceStage;
	}

	/**
	 * 前阶段编码
	 * @param preExcellenceStage
	 */
	public void setPreExcellenceStage(Integer preExcellenceStage) {
		this.preExcellenceStage = preExcellenceStage;
	}

	/**
	 * 当前阶段编码
	 * @return
	 */
	public Integer getCurExcellenceStage() {
		return curExcellenceStage;
	}

	/**
	 * 当前阶段编码
	 * @param curExcellenceStage
	 */
	public void setCurExcellenceStage(Integer curExcellenceStage) {
		this.curExcellenceStage = curExcellenceStage;
	}

}
