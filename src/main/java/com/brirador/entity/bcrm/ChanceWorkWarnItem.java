/*
 * Carries one row of a work reminder display: a stage, an explanation, up to four slots of title,
 * count, link and remark, and a sort position. The slots are separate numbered fields rather than
 * a list, so adding a fifth slot means adding four fields and eight accessors, and every value is
 * stored as given with no validation.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;

/**
 * 销售同工作提醒项目
 * ClassName : ChanceWorkWarnItem 
 */
public class ChanceWorkWarnItem extends AbstractEntity implements Serializable{
	/**
	 * 线索状态
	 */
	private String ChanceStage;
	/**
	 * 考核说明
	 */
	private String ExamineExplain;
	/**
	 * Slot 1 of 4; fields with the same number belong together, so Title2, Count2, LinkUrl2 and
	 * Remark2 describe the second slot, and any of them may be left null.
	 */
	private String Title1;
	/**
	 * Counts are kept as strings, so callers that sum or compare them must parse first, and a null
	 * or non-numeric value is passed through untouched.
	 */
	private String Count1;
	private String LinkUrl1;
	private String Remark1;
	private String Title2;
	private String Count2;
	private String LinkUrl2;
	private String Remark2;
	private String Title3;
	private String Count3;
	private String LinkUrl3;
	private String Remark3;
	
	private String Title4;
	private String Count4;
	private String LinkUrl4;
	private String Remark4;
	
	
	/**
	 * OrderID is an Integer, so it is null until set; code that sorts rows by it must handle null.
	 */
	private Integer OrderID;
	
	public String getChanceStage() {
		return ChanceStage;
	}
	/**
	 * Fields start with a capital letter, so setters assign without this. while the lowercase
	 * parameter keeps the names distinct.
	 */
	public void setChanceStage(String chanceStage) {
		ChanceStage = chanceStage;
	}
	public String getExamineExplain() {
		return ExamineExplain;
	}
	public void setExamineExplain(String examineExplain) {
		ExamineExplain = examineExplain;
	}
	public String getTitle1() {
		return Title1;
	}
	public void setTitle1(String title1) {
		Title1 = title1;
	}
	public String getCount1() {
		return Count1;
	}
	public void setCount1(String count1) {
		Count1 = count1;
	}
	public String getLinkUrl1() {
		return LinkUrl1;
	}
	public void setLinkUrl1(String linkUrl1) {
		LinkUrl1 = linkUrl1;
	}
	public String getRemark1() {
		return Remark1;
	}
	public void setRemark1(String remark1) {
		Remark1 = remark1;
	}
	public String getTitle2() {
		return Title2;
	}
	public void setTitle2(String title2) {
		Title2 = title2;
	}
	public String getCount2() {
		return Count2;
	}
	public void setCount2(String count2) {
		Count2 = count2;
	}
	public String getLinkUrl2() {
		return LinkUrl2;
	}
	public void setLinkUrl2(String linkUrl2) {
		LinkUrl2 = linkUrl2;
	}
	public String getRemark2() {
		return Remark2;
	}
	public void setRemark2(String remark2) {
		Remark2 = remark2;
	}
	public String getTitle3() {
		return Title3;
	}
	public void setTitle3(String title3) {
		Title3 = title3;
	}
	public String getCount3() {
		return Count3;
	}
	public void setCount3(String count3) {
		Count3 = count3;
	}
	public String getLinkUrl3() {
		return LinkUrl3;
	}
	public void setLinkUrl3(String linkUrl3) {
		LinkUrl3 = linkUrl3;
	}
	public String getRemark3() {
		return Remark3;
	}
	public void setRemark3(String remark3) {
		Remark3 = remark3;
	}
	public Integer getOrderID() {
		return OrderID;
	}
	public void setOrderID(Integer orderID) {
		OrderID = orderID;
	}
	public String getTitle4() {
		return Title4;
	}
	public void setTitle4(String title4) {
		Title4 = title4;
	}
	public String getCount4() {
		return Count4;
	}
	public void setCount4(String count4) {
		Count4 = count4;
	}
	public String getLinkUrl4() {
		return LinkUrl4;
	}
	public void setLinkUrl4(String linkUrl4) {
		LinkUrl4 = linkUrl4;
	}
	public String getRemark4() {
		return Remark4;
	}
	public void setRemark4(String remark4) {
		Remark4 = remark4;
	}
	
	
	

}
