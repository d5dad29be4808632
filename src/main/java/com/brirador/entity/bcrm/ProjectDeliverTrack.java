package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 交付跟进表
 */
public class ProjectDeliverTrack extends AbstractEntity implements Serializable {
	private Long iD;
	private Long deliverID;//交付管理ID
	private Long trackUserID;//跟进人ID
	private String trackUserName;//跟进人名称
	/**
	 * Unlike the status-change classes, this date keeps hours and minutes in JSON, but seconds are
	 * dropped.
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm")
	private Date trackDate;//跟进时间
	private String trackTitle;//跟进标题
	private String trackContent;//跟进内容
	/**
	 * fileID and fileGroupID are separate references; nothing here keeps them in step.
	 */
	private Long fileID;//跟进附件信息
	private Long createUserID;//创建人ID
	private String createUserName;//创建人名称
	/**
	 * Free text stage name; no set of allowed values is enforced in this class.
	 */
	private String quitStage;//退场阶段
	/**
	 * createDate has no JSONField format, so fastjson uses its default date handling for it.
	 */
	private Date createDate;//创建时间
	private Long fileGroupID;//文件组图片

	// Constructors

	/** default constructor */
	public ProjectDeliverTrack() {
	}

	/**
	 * Accessors for fileGroupID sit apart from the rest and have no doc comment; behaviour matches
	 * the other plain getters.
	 */
	public Long getFileGroupID() {
		return fileGroupID;
	}

	public void setFileGroupID(Long fileGroupID) {
		this.fileGroupID = fileGroupID;
	}

	// Property accessors
	/** 自增id 
	 * @return */
	public Long getID() {
		return this.iD;
	}

	/**
	 * 自增id 
	 * @param iD
	 */
	public void setID(Long iD) {
		this.iD = iD;
	}

	/** 交付管理ID
	 * @return */
	public Long getDeliverID() {
		return this.deliverID;
	}

	/** 交付管理ID
	 * @param deliverID
	 */
	public void setDeliverID(Long deliverID) {
		this.deliverID = deliverID;
	}

	/**跟进人id 
	 * @return */
	public Long getTrackUserID() {
		return trackUserID;
	}

	/**跟进人id 
	 * @param trackUserID
	 */
	public void setTrackUserID(Long trackUserID) {
		this.trackUserID = trackUserID;
	}

	/**跟进人名称
	 * @return */
	public String getTrackUserName() {
		return trackUserName;
	}

	/**跟进人名称
	 * @param trackUserName
	 */
	public void setTrackUserName(String trackUserName) {
		this.trackUserName = trackUserName;
	}

	/** 跟进时间
	 * @return */
	public Date getTrackDate() {
		return this.trackDate;
	}

	/** 跟进时间
	 * @param trackDate
	 */
	public void setTrackDate(Date trackDate) {
		this.trackDate = trackDate;
	}

	/** 跟进标题
	 * @return */
	public String getTrackTitle() {
		return this.trackTitle;
	}

	/** 跟进标题
	 * @param trackTitle
	 */
	public void setTrackTitle(String trackTitle) {
		this.trackTitle = trackTitle;
	}

	/**
	 * 跟进内容
	 * @return */
	public String getTrackContent() {
		return this.trackContent;
	}

	/**
	 * 跟进内容
	 * @param trackContent
	 */
	public void setTrackContent(String trackContent) {
		this.trackContent = trackContent;
	}

	/** 跟进附件
	 * @return */
	public Long getFileID() {
		return this.fileID;
	}

	/**跟进附件
	 * @param fileID
	 */
	public void setFileID(Long fileID) {
		this.fileID = fileID;
	}

	/**创建人id 
	 * @return */
	public Long getCreateUserID() {
		return createUserID;
	}

	/**创建人id 
	 * @param createUserID
	 */
	public void setCreateUserID(Long createUserID) {
		this.createUserID = createUserID;
	}

	/**创建人名称
	 * @return */
	public String getCreateUserName() {
		return createUserName;
	}

	/**创建人名称
	 * @param createUserName
	 */
	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	/**
	 * 创建时间
	 * @return
	 */
	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * 创建时间
	 * @param createDate
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	/**
	 * 退场阶段
	 * @return
	 */
	public String getQuitStage() {
		return quitStage;
	}

	/**
	 * 退场阶段
	 * @param quitStage
	 */
	public void setQuitStage(String quitStage) {
		this.quitStage = quitStage;
	}

}
