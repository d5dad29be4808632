/*
 * Carries one transition-period record of a committee: which term it is, its date, the director's
 * and executive vice director's name, phone and career, an attachment ID, and a household count
 * with its note. It is a plain bean in which each private field has one getter and one setter.
 * These copy the value in or out with no checks, so nulls and any strings pass through unchanged.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

public class ProjectComTransitionInfo extends AbstractEntity implements Serializable {

	/**
	 * Primary key of the record. It is capitalised like the other fields, and its accessors are
	 * getID and setID.
	 */
	private Long ID;		//过渡期主键
	/**
	 * Links this record to its committee by ID. Nothing here checks that the committee exists.
	 */
	private Long CommitteeID;		//委员会id
	private Integer TransitionNum;		//过渡期第几届
	/**
	 * The annotation asks fastjson to use a year-month-day pattern for this date.
	 */
	@JSONField(format="yyyy-MM-dd")
	private Date TransitionDate;		//过渡期日期
	private String ComDirectorName;		//主任委员姓名
	private String ComDirectorPhoneNum;		//主任委员电话
	private String ComDirectorCareer;		//主任委员职业
	private String ComViceDirectorName;		//常务副主任委员姓名
	private String ComViceDirectorPhoneNum;		//常务副主任委员电话
	private String ComViceDirectorCareer;		//常务副主任委员职业
	/**
	 * The attachment ID is held as text, not as a number like the other IDs.
	 */
	private String ComTransitionFileID;		//过渡期委员会成立后附件ID
	/**
	 * The household count is stored as a String, so callers must parse it before doing arithmetic,
	 * and non-numeric text is accepted.
	 */
	private String Com_Transition_comPeopleNum;		//过渡期家庭数
	private String Com_Transition_comPeopleNumRemark;		//过渡期家庭数说明
	
	
	public Long getID() {
		return ID;
	}
	public void setID(Long iD) {
		ID = iD;
	}
	public Long getCommitteeID() {
		return CommitteeID;
	}
	public void setCommitteeID(Long committeeID) {
		CommitteeID = committeeID;
	}
	public Integer getTransitionNum() {
		return TransitionNum;
	}
	public void setTransitionNum(Integer transitionNum) {
		TransitionNum = transitionNum;
	}
	public Date getTransitionDate() {
		return TransitionDate;
	}
	public void setTransitionDate(Date transitionDate) {
		TransitionDate = transitionDate;
	}
	public String getComDirectorName() {
		return ComDirectorName;
	}
	public void setComDirectorName(String comDirectorName) {
		ComDirectorName = comDirectorName;
	}
	public String getComDirectorPhoneNum() {
		return ComDirectorPhoneNum;
	}
	public void setComDirectorPhoneNum(String comDirectorPhoneNum) {
		ComDirectorPhoneNum = comDirectorPhoneNum;
	}
	public String getComDirectorCareer() {
		return ComDirectorCareer;
	}
	public void setComDirectorCareer(String comDirectorCareer) {
		ComDirectorCareer = comDirectorCareer;
	}
	public String getComViceDirectorName() {
		return ComViceDirectorName;
	}
	public void setComViceDirectorName(String comViceDirectorName) {
		ComViceDirectorName = comViceDirectorName;
	}
	public String getComViceDirectorPhoneNum() {
		return ComViceDirectorPhoneNum;
	}
	public void setComViceDirectorPhoneNum(String comViceDirectorPhoneNum) {
		ComViceDirectorPhoneNum = comViceDirectorPhoneNum;
	}
	public String getComViceDirectorCareer() {
		return ComViceDirectorCareer;
	}
	public void setComViceDirectorCareer(String comViceDirectorCareer) {
		ComViceDirectorCareer = comViceDirectorCareer;
	}
	public String getComTransitionFileID() {
		return ComTransitionFileID;
	}
	public void setComTransitionFileID(String comTransitionFileID) {
		ComTransitionFileID = comTransitionFileID;
	}
	public String getCom_Transition_comPeopleNum() {
		return Com_Transition_comPeopleNum;
	}
	public void setCom_Transition_comPeopleNum(String com_Transition_comPeopleNum) {
		Com_Transition_comPeopleNum = com_Transition_comPeopleNum;
	}
	public String getCom_Transition_comPeopleNumRemark() {
		return Com_Transition_comPeopleNumRemark;
	}
	public void setCom_Transition_comPeopleNumRemark(
			String com_Transition_comPeopleNumRemark) {
		Com_Transition_comPeopleNumRemark = com_Transition_comPeopleNumRemark;
	}
	
	
	
}
