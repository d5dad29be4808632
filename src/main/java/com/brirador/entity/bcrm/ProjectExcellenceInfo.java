package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 卓越计划信息表
 */
public class ProjectExcellenceInfo extends AbstractEntity implements Serializable {
	private Long iD;
	private String excellenceName;//卓越计划简称
	/**
	 * projectID and companyID are Integer while the other ids here are Long, so callers mixing
	 * them must convert explicitly.
	 */
	private Integer projectID;//项目ID
	private Integer companyID;//项目所属公司
	private String propertyType;// 物业类型
	@JSONField(format = "yyyy-MM-dd")
	private Date deliverDate;//交付日期
	/**
	 * BigDecimal keeps the area exact; compare with compareTo, since equals also checks scale
	 * (100.0 vs 100.00 differ).
	 */
	private BigDecimal buildArea;//经营面积
	/**
	 * Type, status, stage and the committee flag are numeric codes whose meanings are not defined
	 * in this class.
	 */
	private Integer excellenceType;//卓越计划类型
	/**
	 * Also BigDecimal; the shown code does not fix whether the rate is a fraction or a percentage.
	 */
	private BigDecimal stayRate;//入住率
	private Integer ownersCommitteeStatus;//业委会成立状态
	private Integer excellenceStatus;//卓越计划状态
	private Integer excellenceStage;//卓越计划阶段
	/**
	 * All five dates on this record are serialized day-only, so times set on them do not survive a
	 * JSON round trip.
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date createDateTime;//创建日期
	@JSONField(format = "yyyy-MM-dd")
	private Date declareDateTime;//申报日期
	@JSONField(format = "yyyy-MM-dd")
	private Date evaluationDateTime;//评估日期
	@JSONField(format = "yyyy-MM-dd")
	private Date documentDateTime;//文档日期
	private Long createUserID;//创建人ID
	private String createUserName;//创建人名称
	/**
	 * Update user and date are plain fields; nothing here fills them when other fields change.
	 */
	private Long updateUserID;//修改人ID
	private String updateUserName;//修改人名称
	@JSONField(format = "yyyy-MM-dd")
	private Date updateDateTime;//修改日期
	/**
	 * checkStatus and twicecheckStatus are held independently; this class does not order the first
	 * and second review.
	 */
	private Integer checkStatus;//卓越审核状态
	private Long fileID;//附件ID
	/**
	 * Field name spelling is part of the accessor names getIsCancelStstus/setIsCancelStstus, so
	 * renaming it changes the JSON and bean property.
	 */
	private Integer isCancelStstus;//是否取消状态
	/**
	 * Lower-case c in twicecheckStatus makes the property name "twicecheckStatus", which JSON and
	 * mapping keys must match exactly.
	 */
	private Integer twicecheckStatus;//二次审核状态

	/** default constructor */
	public ProjectExcellenceInfo() {
	}

	/**
	 * Getter and setter for the second review status have no doc comment but behave like the other
	 * plain accessors.
	 */
	public Integer getTwicecheckStatus() {
		return twicecheckStatus;
	}

	public void setTwicecheckStatus(Integer twicecheckStatus) {
		this.twicecheckStatus = twicecheckStatus;
	}

	/**
	 * 卓越计划信息自增ID
	 * @return
	 */
	public Long getID() {
		return this.iD;
	}

	/**
	 * 卓越计划信息自增ID
	 * @param iD
	 */
	public void setID(Long iD) {
		this.iD = iD;
	}

	/**
	 * 卓越计划简称
	 * @return
	 */
	public String getExcellenceName() {
		return excellenceName;
	}

	/**
	 * 卓越计划简称
	 * @param excellenceName
	 */
	public void setExcellenceName(String excellenceName) {
		this.excellenceName = excellenceName;
	}

	/**
	 * 项目ID
	 * @return
	 */
	public Integer getProjectID() {
		return projectID;
	}

	/**
	 * 项目ID
	 * @param projectID
	 */
	public void setProjectID(Integer projectID) {
		this.projectID = projectID;
	}

	/**
	 * 项目所属公司
	 * @return
	 */
	public Integer getCompanyID() {
		return companyID;
	}

	/**
	 * 项目所属公司
	 * @param companyID
	 */
	public void setCompanyID(Integer companyID) {
		this.companyID = companyID;
	}

	/**
	 * 物业类型
	 * @return
	 */
	public String getPropertyType() {
		return propertyType;
	}

	/**
	 * 物业类型
	 * @param propertyType
	 */
	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
	}

	/**
	 * 交付日期
	 * @return
	 */
	public Date getDeliverDate() {
		return deliverDate;
	}

	/**
	 * 交付日期
	 * @param deliverDate
	 */
	public void setDeliverDate(Date deliverDate) {
		this.deliverDate = deliverDate;
	}

	/**
	 * 经营面积
	 * @return
	 */
	public BigDecimal getBuildArea() {
		return buildArea;
	}

	/**
	 * 经营面积
	 * @param buildArea
	 */
	public void setBuildArea(BigDecimal buildArea) {
		this.buildArea = buildArea;
	}

	/**
	 * 卓越计划类型
	 * @return
	 */
	public Integer getExcellenceType() {
		return excellenceType;
	}

	/**
	 * 卓越计划类型
	 * @param excellenceType
	 */
	public void setExcellenceType(Integer excellenceType) {
		this.excellenceType = excellenceType;
	}

	/**
	 * 入住率
	 * @return
	 */
	public BigDecimal getStayRate() {
		return stayRate;
	}

	/**
	 * 入住率
	 * @param stayRate
	 */
	public void setStayRate(BigDecimal stayRate) {
		this.stayRate = stayRate;
	}

	/**
	 * 业委会成立状态
	 * @return
	 */
	public Integer getOwnersCommitteeStatus() {
		return ownersCommitteeStatus;
	}

	/**
	 * 业委会成立状态
	 * @param ownersCommitteeStatus
	 */
	public void setOwnersCommitteeStatus(Integer ownersCommitteeStatus) {
		this.ownersCommitteeStatus = ownersCommitteeStatus;
	}

	/**
	 * 卓越计划状态
	 * @return
	 */
	public Integer getExcellenceStatus() {
		return excellenceStatus;
	}

	/**
	 * 卓越计划状态
	 * @param excellenceStatus
	 */
	public void setExcellenceStatus(Integer excellenceStatus) {
		this.excellenceStatus = excellenceStatus;
	}

	/**
	 * 卓越计划阶段
	 * @return
	 */
	public Integer getExcellenceStage() {
		return excellenceStage;
	}

	/**
	 * 卓越计划阶段
	 * @param excellenceStage
	 */
	public void setExcellenceStage(Integer excellenceStage) {
		this.excellenceStage = excellenceStage;
	}

	/**
	 * 创建日期
	 * @return
	 */
	public Date getCreateDateTime() {
		return createDateTime;
	}

	/**
	 * 创建日期
	 * @param createDateTime
	 */
	public void setCreateDateTime(Date createDateTime) {
		this.createDateTime = createDateTime;
	}

	/**
	 * 申报日期
	 * @return
	 */
	public Date getDeclareDateTime() {
		return declareDateTime;
	}

	/**
	 * 申报日期
	 * @param declareDateTime
	 */
	public void setDeclareDateTime(Date declareDateTime) {
		this.declareDateTime = declareDateTime;
	}

	/**
	 * 评估日期
	 * @return
	 */
	public Date getEvaluationDateTime() {
		return evaluationDateTime;
	}

	/**
	 * 评估日期
	 * @param evaluationDateTime
	 */
	public void setEvaluationDateTime(Date evaluationDateTime) {
		this.evaluationDateTime = evaluationDateTime;
	}

	/**
	 * 文档日期
	 * @return
	 */
	public Date getDocumentDateTime() {
		return documentDateTime;
	}

	/**
	 * 文档日期
	 * @param documentDateTime
	 */
	public void setDocumentDateTime(Date documentDateTime) {
		this.documentDateTime = documentDateTime;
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
	 * 修改人ID
	 * @return
	 */
	public Long getUpdateUserID() {
		return updateUserID;
	}

	/**
	 * 修改人ID
	 * @param updateUserID
	 */
	public void setUpdateUserID(Long updateUserID) {
		this.updateUserID = updateUserID;
	}

	/**
	 * 修改人名称
	 * @return
	 */
	public String getUpdateUserName() {
		return updateUserName;
	}

	/**
	 * 修改人名称
	 * @param updateUserName
	 */
	public void setUpdateUserName(String updateUserName) {
		this.updateUserName = updateUserName;
	}

	/**
	 * 修改日期
	 * @return
	 */
	public Date getUpdateDateTime() {
		return updateDateTime;
	}

	/**
	 * 修改日期
	 * @param updateDateTime
	 */
	public void setUpdateDateTime(Date updateDateTime) {
		this.updateDateTime = updateDateTime;
	}

	/**
	 * 卓越审核状态
	 * @return
	 */
	public Integer getCheckStatus() {
		return checkStatus;
	}

	/**
	 * 卓越审核状态
	 * @param checkStatus
	 */
	public void setCheckStatus(Integer checkStatus) {
		this.checkStatus = checkStatus;
	}

    /**
     * 附件ID
     * @return
     */
	public Long getFileID() {
		return fileID;
	}
    /**
     * 附件ID
     * @param fileID
     */
	public void setFileID(Long fileID) {
		this.fileID = fileID;
	}

    /**
     * 是否取消状态
     * @return
     */
	public Integer getIsCancelStstus() {
		return isCancelStstus;
	}

    /**
     * 是否取消状态
     * @param isCancelStstus
     */
	public void setIsCancelStstus(Integer isCancelStstus) {
		this.isCancelStstus = isCancelStstus;
	}

}
