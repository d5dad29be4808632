/*
 * Holds one transition entry tied to a committee by ID: its TransitionNum, a date, a file ID, and
 * a people count with a remark. Fields are private and capitalized, with unchecked getters and
 * setters.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

public class ProjectSupTransitionInfo extends AbstractEntity implements Serializable {

    private Long ID;
    private Long CommitteeID;

    private Integer TransitionNum;

    /**
     * fastjson writes TransitionDate as day-only text.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date TransitionDate;

    /**
     * The file ID is a String here, whereas ProjectQuitTrack stores its file ID as a Long.
     */
    private String SupTransitionFileID;
    /**
     * The people count is stored as a String, so summing or comparing counts needs parsing first,
     * and its remark is separate free text.
     */
    private String Sup_Transition_PeopleNum;
    private String Sup_Transition_PeopleNumRemark;

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public Long getCommitteeID() {
        return CommitteeID;
    }

    /**
     * The lowercase parameter differs from the capitalized field, so plain assignment reaches the
     * field, and the other setters follow the same pattern.
     */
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

    public String getSupTransitionFileID() {
        return SupTransitionFileID;
    }

    public void setSupTransitionFileID(String supTransitionFileID) {
        SupTransitionFileID = supTransitionFileID;
    }

    public String getSup_Transition_PeopleNum() {
        return Sup_Transition_PeopleNum;
    }

    public void setSup_Transition_PeopleNum(String sup_Transition_PeopleNum) {
        Sup_Transition_PeopleNum = sup_Transition_PeopleNum;
    }

    public String getSup_Transition_PeopleNumRemark() {
        return Sup_Transition_PeopleNumRemark;
    }

    public void setSup_Transition_PeopleNumRemark(String sup_Transition_PeopleNumRemark) {
        Sup_Transition_PeopleNumRemark = sup_Transition_PeopleNumRemark;
    }
}
