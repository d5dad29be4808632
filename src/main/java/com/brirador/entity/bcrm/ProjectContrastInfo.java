/*
 * Maps a project in this system to its Nc counterpart. It holds the local project ID and names,
 * the Nc project code and name, and the Nc company code and name, with create, update and delete
 * stamps. Every private field has a getter and a setter that return or assign it directly, with no
 * validation or defaults, so a new instance has all fields null.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 *  项目对照关系对象
 */
public class ProjectContrastInfo extends AbstractEntity implements Serializable{

	/**
	 * Pins the Java serialization version of this class.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Sets the fastjson key for this field to Id.
	 */
	@JSONField(name = "Id")
	private Long Id;
	/**
	 * The local project ID is a String here, unlike the Long user ID fields below.
	 */
	private String ProjectID;
	private String ProjectName;
	/**
	 * A second project name, kept apart from ProjectName; its accessors sit at the end of the
	 * class.
	 */
	private String AProjectName;
	private String NcProjectCode;
	private String NcProjectName;
	/**
	 * The company code and its name are paired the same way as the project code and name above.
	 */
	private String NcCompanyCode;
	private String NcCompanyCodeName;
	private Long CreateUserID;
	private String CreateUserName;
	/**
	 * These Date fields carry no format annotation, so fastjson applies its default date handling
	 * to them.
	 */
	private Date CreateDateTime;
	private Long UpdateUserID;
	private String UpdateUserName;
	private Date UpdateDateTime;
	/**
	 * The deletion status is free text. The class neither restricts its values nor sets DelUserID
	 * and DelDateTime along with it.
	 */
	private String DelStatus;
	private Long DelUserID;
	private Date DelDateTime;
	public Long getId() {
		return Id;
	}
	public void setId(Long id) {
		Id = id;
	}
	public String getProjectID() {
		return ProjectID;
	}
	public void setProjectID(String projectID) {
		ProjectID = projectID;
	}
	public String getProjectName() {
		return ProjectName;
	}
	public void setProjectName(String projectName) {
		ProjectName = projectName;
	}
	public String getNcProjectCode() {
		return NcProjectCode;
	}
	public void setNcProjectCode(String ncProjectCode) {
		NcProjectCode = ncProjectCode;
	}
	public String getNcProjectName() {
		return NcProjectName;
	}
	public void setNcProjectName(String ncProjectName) {
		NcProjectName = ncProjectName;
	}
	public String getNcCompanyCode() {
		return NcCompanyCode;
	}
	public void setNcCompanyCode(String ncCompanyCode) {
		NcCompanyCode = ncCompanyCode;
	}
	public String getNcCompanyCodeName() {
		return NcCompanyCodeName;
	}
	public void setNcCompanyCodeName(String ncCompanyCodeName) {
		NcCompanyCodeName = ncCompanyCodeName;
	}
	public Long getCreateUserID() {
		return CreateUserID;
	}
	public void setCreateUserID(Long createUserID) {
		CreateUserID = createUserID;
	}
	public String getCreateUserName() {
		return CreateUserName;
	}
	public void setCreateUserName(String createUserName) {
		CreateUserName = createUserName;
	}
	public Date getCreateDateTime() {
		return CreateDateTime;
	}
	public void setCreateDateTime(Date createDateTime) {
		CreateDateTime = createDateTime;
	}
	public Long getUpdateUserID() {
		return UpdateUserID;
	}
	public void setUpdateUserID(Long updateUserID) {
		UpdateUserID = updateUserID;
	}
	public String getUpdateUserName() {
		return UpdateUserName;
	}
	public void setUpdateUserName(String updateUserName) {
		UpdateUserName = updateUserName;
	}
	public Date getUpdateDateTime() {
		return UpdateDateTime;
	}
	public void setUpdateDateTime(Date updateDateTime) {
		UpdateDateTime = updateDateTime;
	}
	public String getDelStatus() {
		return DelStatus;
	}
	public void setDelStatus(String delStatus) {
		DelStatus = delStatus;
	}
	public Long getDelUserID() {
		return DelUserID;
	}
	public void setDelUserID(Long delUserID) {
		DelUserID = delUserID;
	}
	public Date getDelDateTime() {
		return DelDateTime;
	}
	public void setDelDateTime(Date delDateTime) {
		DelDateTime = delDateTime;
	}
	public String getAProjectName() {
		return AProjectName;
	}
	public void setAProjectName(String aProjectName) {
		AProjectName = aProjectName;
	}
	
}
