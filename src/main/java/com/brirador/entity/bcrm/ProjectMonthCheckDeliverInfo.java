package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;

/**
 * Links a monthly check to a delivery record through DeliverID; the check details are kept as
 * plain values.
 */
public class ProjectMonthCheckDeliverInfo extends AbstractEntity implements Serializable {

    private Long ID;//月度检查交付表ID
    private Long DeliverID;//交付表ID
    /**
     * Despite the ID suffix this is a String, unlike the Long ids around it.
     */
    private String ProjectCompanyID;//检查公司
    private Long CheckUserID;//检查人
    private String CheckUserDepartment;//检查部门
    /**
     * Both check dates are strings, so no date format or ordering is enforced; comparing them
     * works only if every caller uses one sortable format.
     */
    private String ShouldCheckDate;//应检查时间
    /**
     * An empty or null CheckDate is stored as given; this class does not derive it from
     * ShouldCheckDate.
     */
    private String CheckDate;//检查时间

    /**
     * 月度检查交付表ID
     * @return
     */
    public Long getID() {
        return ID;
    }
    /**
     * 月度检查交付表ID
     * @param ID
     */
    public void setID(Long ID) {
        this.ID = ID;
    }
    /**
     * 交付信息表iD
     * @return
     */
    public Long getDeliverID() {
        return DeliverID;
    }
    /**
     * 交付信息表iD
     * @param deliverID
     */
    public void setDeliverID(Long deliverID) {
        DeliverID = deliverID;
    }
    /**
     * 检查公司
     * @return
     */
    public String getProjectCompanyID() {
        return ProjectCompanyID;
    }
    /**
     * 检查公司
     * @param projectCompanyID
     */
    public void setProjectCompanyID(String projectCompanyID) {
        ProjectCompanyID = projectCompanyID;
    }
    /**
     * 检查人iD
     * @return
     */
    public Long getCheckUserID() {
        return CheckUserID;
    }
    /**
     * 检查人iD
     * @param checkUserID
     */
    public void setCheckUserID(Long checkUserID) {
        CheckUserID = checkUserID;
    }
    /**
     * 检查部门
     * @return
     */
    public String getCheckUserDepartment() {
        return CheckUserDepartment;
    }
    /**
     * 检查部门
     * @param checkUserDepartment
     */
    public void setCheckUserDepartment(String checkUserDepartment) {
        CheckUserDepartment = checkUserDepartment;
    }
    /**
     * 应检查日期
     * @return
     */
    public String getShouldCheckDate() {
        return ShouldCheckDate;
    }
    /**
     * 应检查日期
     * @param shouldCheckDate
     */
    public void setShouldCheckDate(String shouldCheckDate) {
        ShouldCheckDate = shouldCheckDate;
    }

    /**
     * 检查时间
     * @return CheckDate
     */
    public String getCheckDate() {
        return CheckDate;
    }

    /**
     * 检查时间
     * @param checkDate
     */
    public void setCheckDate(String checkDate) {
        CheckDate = checkDate;
    }
}
