package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 卓越计划跟进表
 */
public class ProjectExcellenceTrack  extends AbstractEntity implements Serializable {
	/**
	 * Capitalised fields: serialization follows the accessor names, so the JSON keys are
	 * lower-camel (iD, excellenceID, ...).
	 */
	private Long ID;
	private Long ExcellenceID;//卓越计划ID
	private Long TrackUserID;//跟进人ID
	private String TrackUserName;//跟进人名称
	/**
	 * Keeps hours and minutes in JSON; createDateTime below keeps only the day.
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm")
	private Date TrackDate;//跟进时间
	private String TrackTitle;//跟进标题
	private String TrackContent;//跟进内容
	private Long FileID;//跟进附件信息
	private Long CreateUserID;//创建人ID
	private String CreateUserName;//创建人名称
	/**
	 * Primitive int, so an unset stage reads as 0 rather than null, and a missing JSON value
	 * cannot be told apart from stage 0.
	 */
	private int ExcellenceStage;//卓越阶段
	@JSONField(format = "yyyy-MM-dd")
	private Date CreateDateTime;//创建时间


	/**
	 * 自增ID 
	 * @return
	 */
	public Long getID() {
		return this.ID;
	}

	/**
	 * 自增ID 
	 * @param iD
	 */
	public void setID(Long iD) {
		// Setter parameter differs from field ID only by case, so the bare assignment targets the
		// field.
		ID = iD;
	}

	/**
	 * 卓越计划ID
	 * @return
	 */
	public Long getExcellenceID() {
		return this.ExcellenceID;
	}

	/**
	 * 卓越计划ID
	 * @param excellenceID
	 */
	public void setExcellenceID(Long excellenceID) {
		this.ExcellenceID = excellenceID;
	}
    /**
     * 跟进人ID
     * @return
     */
	public Long getTrackUserID() {
		return TrackUserID;
	}
    /**
     * 跟进人ID
     * @param trackUserID
     */
	public void setTrackUserID(Long trackUserID) {
		TrackUserID = trackUserID;
	}
    /**
     * 跟进人名称
     * @return
     */
	public String getTrackUserName() {
		return TrackUserName;
	}
    /**
     * 跟进人名称
     * @param trackUserName
     */
	public void setTrackUserName(String trackUserName) {
		TrackUserName = trackUserName;
	}
    /**
     * 跟进时间
     * @return
     */
	public Date getTrackDate() {
		return TrackDate;
	}
    /**
     * 跟进时间
     * @param trackDate
     */
	public void setTrackDate(Date trackDate) {
		TrackDate = trackDate;
	}
    /**
     * 跟进标题
     * @return
     */
	public String getTrackTitle() {
		return TrackTitle;
	}
    /**
     * 跟进标题
     * @param trackTitle
     */
	public void setTrackTitle(String trackTitle) {
		TrackTitle = trackTitle;
	}
    /**
     * 跟进内容
     * @return
     */
	public String getTrackContent() {
		return TrackContent;
	}
    /**
     * 跟进内容
     * @param trackContent
     */
	public void setTrackContent(String trackContent) {
		TrackContent = trackContent;
	}
    /**
     * 跟进附件信息
     * @return
     */
	public Long getFileID() {
		return FileID;
	}
    /**
     * 跟进附件信息
     * @param fileID
     */
	public void setFileID(Long fileID) {
		FileID = fileID;
	}
    /**
     * 创建人ID
     * @return
     */
	public Long getCreateUserID() {
		return CreateUserID;
	}
    /**
     * 创建人ID
     * @param createUserID
     */
	public void setCreateUserID(Long createUserID) {
		CreateUserID = createUserID;
	}
    /**
     * 创建人名称
     * @return
     */
	public String getCreateUserName() {
		return CreateUserName;
	}
    /**
     * 创建人名称
     * @param createUserName
     */
	public void setCreateUserName(String createUserName) {
		CreateUserName = createUserName;
	}
    /**
     * 卓越阶段
     * @return
     */
	public int getExcellenceStage() {
		return ExcellenceStage;
	}
    /**
     * 卓越阶段
     * @param excellenceStage
     */
	public void setExcellenceStage(int excellenceStage) {
		ExcellenceStage = excellenceStage;
	}
    /**
     * 创建时间
     * @return
     */
	public Date getCreateDateTime() {
		return CreateDateTime;
	}
    /**
     * 创建时间
     * @param createDateTime
     */
	public void setCreateDateTime(Date createDateTime) {
		CreateDateTime = createDateTime;
	}
}
