/*
 * Records one change of a supplier's rating for a rating year, keeping the rating before and after
 * as strings along with the operator and time; the class only stores what it is given.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 评级记录
 */
public class PurveyCompanyLevelChange extends AbstractEntity  implements Serializable{
    
    private static final long serialVersionUID = 1L;

    // 主键ID
    private Long iD;
    // 供应商ID
    private Long supplierID;
    // 评级年度 (命名规则：xxxx年x)
    private String yearDate;
    
    // 评级变更前
    private String preLevel;
    // 评级变更后
    private String curLevel;
    // 操作人员ID
    private Long createUserID;
    // 操作人员姓名
    private String createUserName;
    // 操作时间
    @JSONField(format="yyyy-MM-dd")
    private Date createDate;

	/**
	 * yearDate is a plain String; the pattern given in the field comment is neither parsed nor
	 * checked here.
	 */
	public String getYearDate() {
		return yearDate;
	}
	public void setYearDate(String yearDate) {
		this.yearDate = yearDate;
	}
	public Long getID() {
		return iD;
	}
	public void setID(Long iD) {
		this.iD = iD;
	}
	public Long getSupplierID() {
		return supplierID;
	}
	public void setSupplierID(Long supplierID) {
		this.supplierID = supplierID;
	}
	public String getPreLevel() {
		return preLevel;
	}
	public void setPreLevel(String preLevel) {
		this.preLevel = preLevel;
	}
	/**
	 * preLevel and curLevel are independent strings; nothing here requires them to differ or to
	 * come from a fixed set of levels.
	 */
	public String getCurLevel() {
		return curLevel;
	}
	public void setCurLevel(String curLevel) {
		this.curLevel = curLevel;
	}
	public Long getCreateUserID() {
		return createUserID;
	}
	public void setCreateUserID(Long createUserID) {
		this.createUserID = createUserID;
	}
	public String getCreateUserName() {
		return createUserName;
	}
	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}
	/**
	 * fastjson formats this date as yyyy-MM-dd via the field annotation, so JSON output drops the
	 * time of the operation.
	 */
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
    
    
}
