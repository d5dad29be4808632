/*
 * Carries query criteria for delivery records by inheriting the delivery entity's own fields. It
 * adds begin/end bounds for deliver, check, delete, update and create times, begin/end bounds on
 * update user ID and name, and single-value filters such as project name, manager, company,
 * database and house identifiers. It also holds an ID list and an Integer export switch. Every
 * member is a plain get/set pair with no validation or defaulting, so any filter left unset stays
 * null.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectDeliverInfo;

import java.util.Date;
import java.util.List;

public class ProjectDeliverInfoSearchDto extends ProjectDeliverInfo {
    /**
     * Bounds come in _begin/_end pairs. Nothing checks that both are set or that begin is not
     * after end, so a half-open or reversed range passes through unchanged. Each Date is stored by
     * reference, so changing it afterwards changes the criterion.
     */
    private Date deliverDate_begin;
    private Date deliverDate_end;
    private Date checkDateTime_begin;
    private Date checkDateTime_end;
    private Date deleteDateTime_begin;
    private Date deleteDateTime_end;
    /**
     * Update-user bounds exist both as Long IDs and as String names. The two pairs are
     * independent, and setting one never fills the other.
     */
    private Long updateUserID_begin;
    private Long updateUserID_end;
    private String updateUserName_begin;
    private String updateUserName_end;
    private Date updateDateTime_begin;
    private Date updateDateTime_end;
    private Date createDateTime_begin;
    private Date createDateTime_end;
    /**
     * projectName, managerUserID, companyID, DBId, HouseId and HouseName are single values rather
     * than ranges. companyID and HouseId are held as String.
     */
    private String projectName;
    private Long managerUserID;
    private String companyID;  //公司OID
    private String DBId;
    private String HouseId;
    private String HouseName; //空间名称

    /**
     * The list is stored and returned by reference with no copy. A caller that mutates it after
     * setting it changes the filter this object carries, and a null list and an empty list remain
     * distinct values.
     */
    private List<Long> DeliverIdList;  //所有交付OID
    /**
     * This is an Integer, not an int, so it can be null, and unboxing a null value in a comparison
     * throws NullPointerException.
     */
    private Integer isExportBySingle;  //是否单条导出

    public Integer getIsExportBySingle() {
        return isExportBySingle;
    }

    public void setIsExportBySingle(Integer isExportBySingle) {
        this.isExportBySingle = isExportBySingle;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }


    public Date getDeliverDate_begin() {
        return deliverDate_begin;
    }

    public void setDeliverDate_begin(Date deliverDate_begin) {
        this.deliverDate_begin = deliverDate_begin;
    }

    public Date getDeliverDate_end() {
        return deliverDate_end;
    }

    public void setDeliverDate_end(Date deliverDate_end) {
        this.deliverDate_end = deliverDate_end;
    }

    public Date getCheckDateTime_begin() {
        return checkDateTime_begin;
    }

    public void setCheckDateTime_begin(Date checkDateTime_begin) {
        this.checkDateTime_begin = checkDateTime_begin;
    }

    public Date getCheckDateTime_end() {
        return checkDateTime_end;
    }

    public void setCheckDateTime_end(Date checkDateTime_end) {
        this.checkDateTime_end = checkDateTime_end;
    }

    public Date getDeleteDateTime_begin() {
        return deleteDateTime_begin;
    }

    public void setDeleteDateTime_begin(Date deleteDateTime_begin) {
        this.deleteDateTime_begin = deleteDateTime_begin;
    }

    public Date getDeleteDateTime_end() {
        return deleteDateTime_end;
    }

    public void setDeleteDateTime_end(Date deleteDateTime_end) {
        this.deleteDateTime_end = deleteDateTime_end;
    }

    public Long getUpdateUserID_begin() {
        return updateUserID_begin;
    }

    public void setUpdateUserID_begin(Long updateUserID_begin) {
        this.updateUserID_begin = updateUserID_begin;
    }

    public Long getUpdateUserID_end() {
        return updateUserID_end;
    }

    public void setUpdateUserID_end(Long updateUserID_end) {
        this.updateUserID_end = updateUserID_end;
    }

    public String getUpdateUserName_begin() {
        return updateUserName_begin;
    }

    public void setUpdateUserName_begin(String updateUserName_begin) {
        this.updateUserName_begin = updateUserName_begin;
    }

    public String getUpdateUserName_end() {
        return updateUserName_end;
    }

    public void setUpdateUserName_end(String updateUserName_end) {
        this.updateUserName_end = updateUserName_end;
    }

    public Date getUpdateDateTime_begin() {
        return updateDateTime_begin;
    }

    public void setUpdateDateTime_begin(Date updateDateTime_begin) {
        this.updateDateTime_begin = updateDateTime_begin;
    }

    public Date getUpdateDateTime_end() {
        return updateDateTime_end;
    }

    public void setUpdateDateTime_end(Date updateDateTime_end) {
        this.updateDateTime_end = updateDateTime_end;
    }

    public Date getCreateDateTime_begin() {
        return createDateTime_begin;
    }

    public void setCreateDateTime_begin(Date createDateTime_begin) {
        this.createDateTime_begin = createDateTime_begin;
    }

    public Date getCreateDateTime_end() {
        return createDateTime_end;
    }

    public void setCreateDateTime_end(Date createDateTime_end) {
        this.createDateTime_end = createDateTime_end;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Long getManagerUserID() {
        return managerUserID;
    }

    public void setManagerUserID(Long managerUserID) {
        this.managerUserID = managerUserID;
    }

    /**
     * getDBId keeps two capitals after get, so JavaBeans introspection reports the property as
     * DBId unchanged. getHouseId and getHouseName yield houseId and houseName despite the
     * capitalized fields.
     */
    public String getDBId() {
        return DBId;
    }

    public void setDBId(String DBId) {
        this.DBId = DBId;
    }

    public String getHouseId() {
        return HouseId;
    }

    public void setHouseId(String houseId) {
        HouseId = houseId;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public List<Long> getDeliverIdList() {
        return DeliverIdList;
    }

    public void setDeliverIdList(List<Long> deliverIdList) {
        DeliverIdList = deliverIdList;
    }
}
