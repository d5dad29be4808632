/*
 * Stores the scores of one evaluation, linked by evaluationID: a first score in result, nine
 * further decimal scores result1 to result9 each paired with a text remark of the same suffix, and
 * the creating user and date. Values pass in and out only through getters and setters. No totals,
 * checks or equality are computed here, so any caller that adds the scores must handle null
 * entries itself.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class EvaluationResult  extends AbstractEntity implements Serializable{

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * This record's own key, separate from evaluationID, which points at the evaluation being
	 * scored.
	 */
	private Long iD ;
	/**
	 * 考评ID
	 */
	private Long evaluationID ;
	/**
	 * 记分项1得分
	 */
	private BigDecimal result ;
	/**
	 * 记分项2得分
	 */
	private BigDecimal result1 ;
	/**
	 * 记分项2得分备注
	 */
	private String remark1 ;
	/**
	 * 记分项3得分
	 */
	private BigDecimal result2 ;
	/**
	 * 记分项3得分备注
	 */
	private String remark2 ;
	/**
	 * 记分项4得分
	 */
	private BigDecimal result3 ;
	/**
	 * 记分项4得分备注
	 */
	private String remark3 ;
	/**
	 * 记分项5得分
	 */
	private BigDecimal result4 ;
	/**
	 * 记分项5得分备注
	 */
	private String remark4 ;
	/**
	 * 记分项6得分
	 */
	private BigDecimal result5 ;
	/**
	 * 记分项6得分备注
	 */
	private String remark5 ;
	/**
	 * 记分项7得分
	 */
	private BigDecimal result6 ;
	/**
	 * 记分项7得分备注
	 */
	private String remark6 ;
	/**
	 * 记分项8得分
	 */
	private BigDecimal result7 ;
	/**
	 * 记分项8得分备注
	 */
	private String remark7 ;
	/**
	 * 记分项9得分
	 */
	private BigDecimal result8 ;
	/**
	 * 记分项9得分备注
	 */
	private String remark8 ;
	/**
	 * 记分项10得分
	 */
	private BigDecimal result9 ;
	/**
	 * 记分项10得分备注
	 */
	private String remark9 ;
	/**
	 * 创建人ID
	 */
	private Long createUserID ;
	/**
	 * 创建人名称
	 */
	private String createUserName ;
	/**
	 * 创建时间
	 */
	@JSONField(format="yyyy-MM-dd")
	private Date createDate ;
	
	public Long getID() {
		return iD;
	}
	
	public void setID(Long iD) {
		this.iD = iD;
	}
	
	/**
	 * evaluationID is the link to the scored evaluation. It can be null, since neither a
	 * constructor nor the setter checks it.
	 */
	public Long getEvaluationID() {
		return evaluationID;
	}
	
	public void setEvaluationID(Long evaluationID) {
		this.evaluationID = evaluationID;
	}
	
	/**
	 * result has no remark field; remarks start at remark1. From there each resultN pairs with
	 * remarkN, and the field comments number the scoring items one higher than the suffix, so
	 * result1 is item 2.
	 */
	public BigDecimal getResult() {
		return result;
	}
	
	public void setResult(BigDecimal result) {
		this.result = result;
	}
	
	/**
	 * Scores are BigDecimal and kept exact. BigDecimal.add throws NullPointerException when passed
	 * a null entry, and equals tells 2.5 from 2.50, so use compareTo when comparing scores.
	 */
	public BigDecimal getResult1() {
		return result1;
	}
	
	public void setResult1(BigDecimal result1) {
		this.result1 = result1;
	}
	
	public String getRemark1() {
		return remark1;
	}
	
	public void setRemark1(String remark1) {
		this.remark1 = remark1;
	}
	
	public BigDecimal getResult2() {
		return result2;
	}
	
	public void setResult2(BigDecimal result2) {
		this.result2 = result2;
	}
	
	public String getRemark2() {
		return remark2;
	}
	
	public void setRemark2(String remark2) {
		this.remark2 = remark2;
	}
	
	public BigDecimal getResult3() {
		return result3;
	}
	
	public void setResult3(BigDecimal result3) {
		this.result3 = result3;
	}
	
	public String getRemark3() {
		return remark3;
	}
	
	public void setRemark3(String remark3) {
		this.remark3 = remark3;
	}
	
	public BigDecimal getResult4() {
		return result4;
	}
	
	public void setResult4(BigDecimal result4) {
		this.result4 = result4;
	}
	
	public String getRemark4() {
		return remark4;
	}
	
	public void setRemark4(String remark4) {
		this.remark4 = remark4;
	}
	
	public BigDecimal getResult5() {
		return result5;
	}
	
	public void setResult5(BigDecimal result5) {
		this.result5 = result5;
	}
	
	public String getRemark5() {
		return remark5;
	}
	
	public void setRemark5(String remark5) {
		this.remark5 = remark5;
	}
	
	public BigDecimal getResult6() {
		return result6;
	}
	
	public void setResult6(BigDecimal result6) {
		this.result6 = result6;
	}
	
	public String getRemark6() {
		return remark6;
	}
	
	public void setRemark6(String remark6) {
		this.remark6 = remark6;
	}
	
	public BigDecimal getResult7() {
		return result7;
	}
	
	public void setResult7(BigDecimal result7) {
		this.result7 = result7;
	}
	
	public String getRemark7() {
		return remark7;
	}
	
	public void setRemark7(String remark7) {
		this.remark7 = remark7;
	}
	
	public BigDecimal getResult8() {
		return result8;
	}
	
	public void setResult8(BigDecimal result8) {
		this.result8 = result8;
	}
	
	public String getRemark8() {
		return remark8;
	}
	
	public void setRemark8(String remark8) {
		this.remark8 = remark8;
	}
	
	public BigDecimal getResult9() {
		return result9;
	}
	
	public void setResult9(BigDecimal result9) {
		this.result9 = result9;
	}
	
	public String getRemark9() {
		return remark9;
	}
	
	public void setRemark9(String remark9) {
		this.remark9 = remark9;
	}
	
	/**
	 * createUserID and createUserName are set independently, and nothing in this class keeps them
	 * consistent with each other.
	 */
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
	 * fastjson parses and writes this as year-month-day only, so the time of day is not carried in
	 * JSON.
	 */
	public Date getCreateDate() {
		return createDate;
	}
	
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	
	
	
}
