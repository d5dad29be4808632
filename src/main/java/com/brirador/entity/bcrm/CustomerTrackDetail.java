/*
 * Records one tracking entry against a customer. It stores who tracked the customer, when, how and
 * with what content, the customer's status at that time, and who created the record and when.
 * Instances are plain get/set holders. equals and hashCode compare the eleven fields declared
 * here, ID fields first, and treat null as an ordinary value. Fields inherited from AbstractEntity
 * are not compared, and only trackDate has a fixed JSON text format.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 客户跟踪记录明细
 */
public class CustomerTrackDetail extends AbstractEntity implements Serializable {
    private Long id; //主键iD
    private Long customerId;
    private Long trackUserId;
    private String trackUserName;

    /**
     * This pattern keeps seconds, unlike the minute-level pattern on the scanning and visit times.
     * A track at 16:20:07 is written as ...16:20:07.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date trackDate;
    private String trackContent;
    private Long createUserId;
    private String createUserName;
    /**
     * This field has no format annotation, so fastjson writes it in its default date form instead
     * of the pattern used for trackDate.
     */
    private Date createDate;
    private String trackWay;
    private String customerStatus;

    public Long getId() {
        return id;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Long getTrackUserId() {
        return trackUserId;
    }

    public String getTrackUserName() {
        return trackUserName;
    }

    public Date getTrackDate() {
        return trackDate;
    }

    public String getTrackContent() {
        return trackContent;
    }

    public Long getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getTrackWay() {
        return trackWay;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setTrackUserId(Long trackUserId) {
        this.trackUserId = trackUserId;
    }

    public void setTrackUserName(String trackUserName) {
        this.trackUserName = trackUserName;
    }

    public void setTrackDate(Date trackDate) {
        this.trackDate = trackDate;
    }

    public void setTrackContent(String trackContent) {
        this.trackContent = trackContent;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setTrackWay(String trackWay) {
        this.trackWay = trackWay;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    /**
     * Equality needs every declared field to match, including the creator fields and the creation
     * date. Two records with the same id but a different createDate are therefore unequal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so a null argument returns false here.
        if (!(o instanceof CustomerTrackDetail)) return false;
        final CustomerTrackDetail other = (CustomerTrackDetail) o;
        // The reverse canEqual check keeps equals symmetric when a subclass overrides canEqual to
        // reject base instances.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Each field uses the same null-safe test: null matches only null, and otherwise the
        // field's own equals decides. The method returns on the first mismatch.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$customerId = this.getCustomerId();
        final Object other$customerId = other.getCustomerId();
        if (this$customerId == null ? other$customerId != null : !this$customerId.equals(other$customerId))
            return false;
        final Object this$trackUserId = this.getTrackUserId();
        final Object other$trackUserId = other.getTrackUserId();
        if (this$trackUserId == null ? other$trackUserId != null : !this$trackUserId.equals(other$trackUserId))
            return false;
        // The comparison runs through the four Long IDs before the strings and dates. This differs
        // from declaration order; it changes only which field stops the check first, not the
        // result.
        final Object this$createUserId = this.getCreateUserId();
        final Object other$createUserId = other.getCreateUserId();
        if (this$createUserId == null ? other$createUserId != null : !this$createUserId.equals(other$createUserId))
            return false;
        final Object this$trackUserName = this.getTrackUserName();
        final Object other$trackUserName = other.getTrackUserName();
        if (this$trackUserName == null ? other$trackUserName != null : !this$trackUserName.equals(other$trackUserName))
            return false;
        final Object this$trackDate = this.getTrackDate();
        final Object other$trackDate = other.getTrackDate();
        // Date equality is exact to the millisecond, finer than the seconds shown by the JSON
        // pattern.
        if (this$trackDate == null ? other$trackDate != null : !this$trackDate.equals(other$trackDate)) return false;
        final Object this$trackContent = this.getTrackContent();
        final Object other$trackContent = other.getTrackContent();
        if (this$trackContent == null ? other$trackContent != null : !this$trackContent.equals(other$trackContent))
            return false;
        final Object this$createUserName = this.getCreateUserName();
        final Object other$createUserName = other.getCreateUserName();
        if (this$createUserName == null ? other$createUserName != null : !this$createUserName.equals(other$createUserName))
            return false;
        final Object this$createDate = this.getCreateDate();
        final Object other$createDate = other.getCreateDate();
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate))
            return false;
        final Object this$trackWay = this.getTrackWay();
        final Object other$trackWay = other.getTrackWay();
        if (this$trackWay == null ? other$trackWay != null : !this$trackWay.equals(other$trackWay)) return false;
        final Object this$customerStatus = this.getCustomerStatus();
        final Object other$customerStatus = other.getCustomerStatus();
        if (this$customerStatus == null ? other$customerStatus != null : !this$customerStatus.equals(other$customerStatus))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CustomerTrackDetail;
    }

    /**
     * Fields are hashed in the same order that equals compares them. Moving a line changes every
     * hash value, although equal objects still hash alike as long as both methods cover the same
     * fields.
     */
    public int hashCode() {
        // Each step computes result * 59 + fieldHash, with 43 for null. With id null and
        // customerId 5L, the steps go 1 → 1 * 59 + 43 = 102 → 102 * 59 + 5 = 6023, since Long 5
        // hashes to 5.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $customerId = this.getCustomerId();
        result = result * PRIME + ($customerId == null ? 43 : $customerId.hashCode());
        final Object $trackUserId = this.getTrackUserId();
        result = result * PRIME + ($trackUserId == null ? 43 : $trackUserId.hashCode());
        final Object $createUserId = this.getCreateUserId();
        result = result * PRIME + ($createUserId == null ? 43 : $createUserId.hashCode());
        final Object $trackUserName = this.getTrackUserName();
        result = result * PRIME + ($trackUserName == null ? 43 : $trackUserName.hashCode());
        final Object $trackDate = this.getTrackDate();
        result = result * PRIME + ($trackDate == null ? 43 : $trackDate.hashCode());
        final Object $trackContent = this.getTrackContent();
        result = result * PRIME + ($trackContent == null ? 43 : $trackContent.hashCode());
        final Object $createUserName = this.getCreateUserName();
        result = result * PRIME + ($createUserName == null ? 43 : $createUserName.hashCode());
        final Object $createDate = this.getCreateDate();
        result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
        final Object $trackWay = this.getTrackWay();
        result = result * PRIME + ($trackWay == null ? 43 : $trackWay.hashCode());
        final Object $customerStatus = this.getCustomerStatus();
        result = result * PRIME + ($customerStatus == null ? 43 : $customerStatus.hashCode());
        return result;
    }

    /**
     * The text lists fields in declaration order, unlike the comparison order in equals. Dates
     * print through Date.toString.
     */
    public String toString() {
        return "CustomerTrackDetail(id=" + this.getId() + ", customerId=" + this.getCustomerId() + ", trackUserId=" + this.getTrackUserId() + ", trackUserName=" + this.getTrackUserName() + ", trackDate=" + this.getTrackDate() + ", trackContent=" + this.getTrackContent() + ", createUserId=" + this.getCreateUserId() + ", createUserName=" + this.getCreateUserName() + ", createDate=" + this.getCreateDate() + ", trackWay=" + this.getTrackWay() + ", customerStatus=" + this.getCustomerStatus() + ")";
    }
}
