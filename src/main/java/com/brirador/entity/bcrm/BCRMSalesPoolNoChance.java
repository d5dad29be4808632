/*
 * Holds a per-user record for the non-opportunity pool, keyed by LoginID. It has seven string tag
 * slots, a TuoZhan text, and details of who created and last updated the record and when. Each
 * field is private with a plain getter and setter that pass values through unchanged, so no tag is
 * parsed or checked here. Slots may be null or repeat one another. A fastjson format applies to
 * the update time, which is written date-only.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.util.Date;

public class BCRMSalesPoolNoChance  extends AbstractEntity  {
	
    private Long ID;                            //非商机池
    /**
     * LoginID ties the record to a user and is separate from the record's own ID. This class does
     * not check that either one is set.
     */
    private Long LoginID;                       //用户ID
    /**
     * The five numbered tags, the marker in NoChanceSix and the tag noted on NoChanceSeven are
     * independent string slots. Their order comes only from the field names; nothing here sorts or
     * merges them.
     */
    private String NoChance;                    //标签1
    private String NoChanceTwo;                 //标签2
    private String NoChanceThree;               //标签3
    private String NoChanceFour;                //标签4
    private String NoChanceFife;                //标签5
    private String NoChanceSix;                 //新增标记
    private String NoChanceSeven;               //新增标签 标签六，回款
    private String TuoZhan;                     //说明
    private Long createUserID;
    private String createUserName;
    /**
     * createDateTime has no format annotation, so fastjson writes it with its default date
     * handling, unlike updateDateTime below.
     */
    private Date createDateTime;
    @JSONField(format="yyyy-MM-dd")
    private Long updateUserID;
    private String updateUserName;
    /**
     * Serialized as year-month-day only, so the hours, minutes and seconds held in the Date are
     * left out of the JSON text, although the object itself keeps them.
     */
    @JSONField(format="yyyy-MM-dd")
    private Date updateDateTime;
    
	/**
	 * Accessors match the field spelling, for example getNoChanceFife and getTuoZhan, so any
	 * mapping that relies on property names must use these names as written.
	 */
	public Long getID() {
		return ID;
	}
	public void setID(Long iD) {
		ID = iD;
	}
	public Long getLoginID() {
		return LoginID;
	}
	public void setLoginID(Long loginID) {
		LoginID = loginID;
	}
	public String getNoChance() {
		return NoChance;
	}
	public void setNoChance(String noChance) {
		NoChance = noChance;
	}
	public String getNoChanceTwo() {
		return NoChanceTwo;
	}
	public void setNoChanceTwo(String noChanceTwo) {
		NoChanceTwo = noChanceTwo;
	}
	public String getNoChanceThree() {
		return NoChanceThree;
	}
	public void setNoChanceThree(String noChanceThree) {
		NoChanceThree = noChanceThree;
	}
	public String getNoChanceFour() {
		return NoChanceFour;
	}
	public void setNoChanceFour(String noChanceFour) {
		NoChanceFour = noChanceFour;
	}
	public String getNoChanceFife() {
		return NoChanceFife;
	}
	public void setNoChanceFife(String noChanceFife) {
		NoChanceFife = noChanceFife;
	}
	public String getNoChanceSix() {
		return NoChanceSix;
	}
	public void setNoChanceSix(String noChanceSix) {
		NoChanceSix = noChanceSix;
	}
	public String getNoChanceSeven() {
		return NoChanceSeven;
	}
	public void setNoChanceSeven(String noChanceSeven) {
		NoChanceSeven = noChanceSeven;
	}
	public String getTuoZhan() {
		return TuoZhan;
	}
	public void setTuoZhan(String tuoZhan) {
		TuoZhan = tuoZhan;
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
	public Date getCreateDateTime() {
		return createDateTime;
	}
	public void setCreateDateTime(Date createDateTime) {
		this.createDateTime = createDateTime;
	}
	public Long getUpdateUserID() {
		return updateUserID;
	}
	public void setUpdateUserID(Long updateUserID) {
		this.updateUserID = updateUserID;
	}
	public String getUpdateUserName() {
		return updateUserName;
	}
	public void setUpdateUserName(String updateUserName) {
		this.updateUserName = updateUserName;
	}
	public Date getUpdateDateTime() {
		return updateDateTime;
	}
	public void setUpdateDateTime(Date updateDateTime) {
		this.updateDateTime = updateDateTime;
	}
    
}
