/*
 * Records one change of the person responsible for an opportunity: the opportunity ID, the user
 * and date of the follow-up, the previous and new manager as an ID plus a name each, a remark, and
 * who created the record and when. It is a plain bean extending AbstractEntity and Serializable,
 * whose getters and setters pass values through unchanged.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/** 
* @ClassName: ChanceChangeManager 
* @Description: 机会负责人变更记录
*/
public class ChanceChangeManager extends AbstractEntity implements Serializable{
	
    /**
     * The field is spelled iD but its accessors are getID and setID.
     */
    private Long iD;

    private Long chanceID;
    
    private Long trackUserID;

    private String trackUserName;
    
    /**
     * fastjson formats this Date as year-month-day only, so any time of day is left out of the
     * JSON text; createDate uses the same pattern.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date trackDate;

    /**
     * Old and new manager are each kept as an ID plus a separate name, so the names are stored
     * copies and nothing here keeps them in step with the IDs.
     */
    private Long oldManagerUserID;
    
    private String oldManagerUserName;

    private Long newManagerUserID;

    private String newManagerUserName;
    
    private String remark;

    private Long createUserID;

    private String createUserName;

    @JSONField(format = "yyyy-MM-dd")
    private Date createDate;

    public Long getID() {
        return iD;
    }

    public void setID(Long iD) {
        this.iD = iD;
    }

    public Long getChanceID() {
        return chanceID;
    }

    public void setChanceID(Long chanceID) {
        this.chanceID = chanceID;
    }

    public Long getTrackUserID() {
        return trackUserID;
    }

    public void setTrackUserID(Long trackUserID) {
        this.trackUserID = trackUserID;
    }

    public String getTrackUserName() {
        return trackUserName;
    }

    public void setTrackUserName(String trackUserName) {
        this.trackUserName = trackUserName;
    }

    public Date getTrackDate() {
        return trackDate;
    }

    public void setTrackDate(Date trackDate) {
        this.trackDate = trackDate;
    }

    public Long getOldManagerUserID() {
        return oldManagerUserID;
    }

    public void setOldManagerUserID(Long oldManagerUserID) {
        this.oldManagerUserID = oldManagerUserID;
    }

    public String getOldManagerUserName() {
        return oldManagerUserName;
    }

    public void setOldManagerUserName(String oldManagerUserName) {
        this.oldManagerUserName = oldManagerUserName;
    }

    public Long getNewManagerUserID() {
        return newManagerUserID;
    }

    public void setNewManagerUserID(Long newManagerUserID) {
        this.newManagerUserID = newManagerUserID;
    }

    public String getNewManagerUserName() {
        return newManagerUserName;
    }

    public void setNewManagerUserName(String newManagerUserName) {
        this.newManagerUserName = newManagerUserName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

}
