/*
 * Holds one customer's contact and household details: name and phone, profession, duty and
 * vocation each as an ID with a separate name, and house and precinct names. Plain getter and
 * setter pairs read and write each field directly.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;

/*
 *  套户信息
 */
public class OwnerCustomerInfo extends AbstractEntity implements Serializable {
    /** Id */
    private Long id;
    /** 用户姓名 */
    private String customerName;
    /** 联系电话 */
    private String mobilePhone;
    /**
     * Profession is a single string, unlike duty and vocation below, which keep an ID and a
     * display name in separate fields.
     */
    private String profession;
    /** 职务 */
    private String dutyID;
    //名称
    private String dutyName;
    /** 行业 */
    private String vocationID;
    //名称
    private String vocationName;
    /** 房屋名称 */
    private String housename;
    /** 小区 */
    private String precintname;

    /**
     * Returns null until setId is called, as the boxed Long has no default value.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getDutyID() {
        return dutyID;
    }

    /**
     * Sets only the ID; dutyName is left unchanged, so callers changing the duty should also call
     * setDutyName to keep the pair matching.
     */
    public void setDutyID(String dutyID) {
        this.dutyID = dutyID;
    }

    public String getVocationID() {
        return vocationID;
    }

    /**
     * Same as setDutyID: vocationName is not updated here.
     */
    public void setVocationID(String vocationID) {
        this.vocationID = vocationID;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public String getVocationName() {
        return vocationName;
    }

    public void setVocationName(String vocationName) {
        this.vocationName = vocationName;
    }

    public String getHousename() {
        return housename;
    }

    public void setHousename(String housename) {
        this.housename = housename;
    }

    public String getPrecintname() {
        return precintname;
    }

    public void setPrecintname(String precintname) {
        this.precintname = precintname;
    }
}
