/*
 * Holds one operation log entry: which operation item was performed, who did it and when, a
 * remark, the table it concerns and attached-file references. It also has fields used as query
 * inputs, such as an update-time range and a string of several operation ids. It is a plain data
 * holder on AbstractEntity, and each field has a getter and setter that copy the value in or out
 * with no checks. Fastjson's @JSONField fixes the text format of the operation time when the
 * object is written as JSON.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

public class BCRMOperationLog extends AbstractEntity  implements Serializable {
    private Long	  ID;		    		 	 	      	//--ID
    private Long	  OperationID;			//--操作项
    /**
     * String counterpart to the single Long OperationID. The two are separate fields, so setting
     * one leaves the other unchanged.
     */
    private String  OperationIDs;
    private Long	  UpdateUserID;			//--修改人ID
    private String  UpdateUserName;		//--操作人姓名
    /**
     * Fastjson writes this time as year, month and day, then 24-hour hours, minutes and seconds,
     * so an action at 2:05:09 pm shows 14:05:09 in the time part.
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date  UpdateDate;			//--操作时间
    private String  Remark;					//--备注
    private String  tableName;
    /**
     * UpdateDateStart and UpdateDateEnd carry no format annotation, so unlike UpdateDate they use
     * fastjson's default date handling. Neither bound is compared with the other here.
     */
    private Date UpdateDateStart;
    private Date UpdateDateEnd;
    
    private String OperationName;  //-- 操作项名称
    /**
     * The button warning type and the file id and file list strings are stored as given; nothing
     * in this class parses them.
     */
    private String  operationBtnWarnType;
    private String operationFileID;
    private String operationFileLists;
    /**
     * Accessor names follow the capitalized field spelling, for example getID and getOperationIDs,
     * and bean tools and JSON libraries see those names.
     */
    public Long getID() {
		return ID;
	}
	public void setID(Long iD) {
		ID = iD;
	}
	public Long getOperationID() {
		return OperationID;
	}
	public void setOperationID(Long operationID) {
		OperationID = operationID;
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
	public Date getUpdateDate() {
		return UpdateDate;
	}
	public void setUpdateDate(Date updateDate) {
		UpdateDate = updateDate;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public Date getUpdateDateStart() {
		return UpdateDateStart;
	}
	public void setUpdateDateStart(Date updateDateStart) {
		UpdateDateStart = updateDateStart;
	}
	public Date getUpdateDateEnd() {
		return UpdateDateEnd;
	}
	public void setUpdateDateEnd(Date updateDateEnd) {
		UpdateDateEnd = updateDateEnd;
	}
	public String getOperationName() {
		return OperationName;
	}
	public void setOperationName(String operationName) {
		OperationName = operationName;
	}
	public String getOperationBtnWarnType() {
		return operationBtnWarnType;
	}
	public void setOperationBtnWarnType(String operationBtnWarnType) {
		this.operationBtnWarnType = operationBtnWarnType;
	}
	public String getOperationFileID() {
		return operationFileID;
	}
	public void setOperationFileID(String operationFileID) {
		this.operationFileID = operationFileID;
	}
	public String getOperationFileLists() {
		return operationFileLists;
	}
	public void setOperationFileLists(String operationFileLists) {
		this.operationFileLists = operationFileLists;
	}
	public String getOperationIDs() {
		return OperationIDs;
	}
	public void setOperationIDs(String operationIDs) {
		OperationIDs = operationIDs;
	}
    
}
