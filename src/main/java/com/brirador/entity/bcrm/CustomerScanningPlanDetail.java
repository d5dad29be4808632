/*
 * Holds one customer's row within a scanning plan. It links the plan and the customer by ID and
 * records the scan method, scan status, actual contact time, track content and project status as
 * plain get/set properties. Equality, hashing and the text form are built from the nine fields
 * declared here, in declaration order, and each treats null as a value of its own. State inherited
 * from AbstractEntity takes no part in them, since no super call is made.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

public class CustomerScanningPlanDetail extends AbstractEntity implements Serializable {
    private Long id;
    private Long scanningPlanId;
    private Long customerId;
    private String customerName;
    private String scanMethod;
    private String scanStatus;

    /**
     * fastjson writes this date with the pattern below, so seconds and milliseconds are left out
     * of the JSON text. A contact at 09:05:59 comes out as ...09:05, so two times that differ only
     * in seconds look alike in JSON.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm")
    private Date actualContactTime;
    private String trackContent;
    private String projectStatus;

    public Long getId() {
        return id;
    }

    public Long getScanningPlanId() {
        return scanningPlanId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getScanMethod() {
        return scanMethod;
    }

    public String getScanStatus() {
        return scanStatus;
    }

    public Date getActualContactTime() {
        return actualContactTime;
    }

    public String getTrackContent() {
        return trackContent;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setScanningPlanId(Long scanningPlanId) {
        this.scanningPlanId = scanningPlanId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setScanMethod(String scanMethod) {
        this.scanMethod = scanMethod;
    }

    public void setScanStatus(String scanStatus) {
        this.scanStatus = scanStatus;
    }

    public void setActualContactTime(Date actualContactTime) {
        this.actualContactTime = actualContactTime;
    }

    public void setTrackContent(String trackContent) {
        this.trackContent = trackContent;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    /**
     * Two details are equal only when every field declared here matches. Comparing two objects
     * that share an id but differ in any other field therefore returns false.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof also rejects null, so equals(null) returns false here without throwing.
        if (!(o instanceof CustomerScanningPlanDetail)) return false;
        final CustomerScanningPlanDetail other = (CustomerScanningPlanDetail) o;
        // The reverse canEqual check keeps equality symmetric. If a subclass overrides canEqual to
        // refuse plain instances, base.equals(sub) and sub.equals(base) both return false instead
        // of disagreeing.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // This null-safe pattern repeats for every field. Two nulls match, and a null against a
        // value fails; otherwise the value's own equals decides. The first mismatch returns false,
        // and the later fields are not read.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$scanningPlanId = this.getScanningPlanId();
        final Object other$scanningPlanId = other.getScanningPlanId();
        if (this$scanningPlanId == null ? other$scanningPlanId != null : !this$scanningPlanId.equals(other$scanningPlanId))
            return false;
        final Object this$customerId = this.getCustomerId();
        final Object other$customerId = other.getCustomerId();
        if (this$customerId == null ? other$customerId != null : !this$customerId.equals(other$customerId))
            return false;
        final Object this$customerName = this.getCustomerName();
        final Object other$customerName = other.getCustomerName();
        if (this$customerName == null ? other$customerName != null : !this$customerName.equals(other$customerName))
            return false;
        final Object this$scanMethod = this.getScanMethod();
        final Object other$scanMethod = other.getScanMethod();
        if (this$scanMethod == null ? other$scanMethod != null : !this$scanMethod.equals(other$scanMethod))
            return false;
        final Object this$scanStatus = this.getScanStatus();
        final Object other$scanStatus = other.getScanStatus();
        if (this$scanStatus == null ? other$scanStatus != null : !this$scanStatus.equals(other$scanStatus))
            return false;
        final Object this$actualContactTime = this.getActualContactTime();
        final Object other$actualContactTime = other.getActualContactTime();
        // Date.equals compares exact millisecond instants, so two details whose times print the
        // same minute in JSON can still be unequal here.
        if (this$actualContactTime == null ? other$actualContactTime != null : !this$actualContactTime.equals(other$actualContactTime))
            return false;
        final Object this$trackContent = this.getTrackContent();
        final Object other$trackContent = other.getTrackContent();
        if (this$trackContent == null ? other$trackContent != null : !this$trackContent.equals(other$trackContent))
            return false;
        final Object this$projectStatus = this.getProjectStatus();
        final Object other$projectStatus = other.getProjectStatus();
        if (this$projectStatus == null ? other$projectStatus != null : !this$projectStatus.equals(other$projectStatus))
            return false;
        return true;
    }

    /**
     * Subclasses that add their own state override this so that they are never equal to a plain
     * instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CustomerScanningPlanDetail;
    }

    /**
     * This must read the same fields as equals so that equal objects get equal hashes. Adding a
     * field to one method but not the other breaks lookups in HashMap and HashSet.
     */
    public int hashCode() {
        // Each field is folded in as result * 59 + fieldHash, with 43 used for null. With the
        // first two fields null this gives 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061. int
        // overflow wraps silently, which does no harm to a hash.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $scanningPlanId = this.getScanningPlanId();
        result = result * PRIME + ($scanningPlanId == null ? 43 : $scanningPlanId.hashCode());
        final Object $customerId = this.getCustomerId();
        result = result * PRIME + ($customerId == null ? 43 : $customerId.hashCode());
        final Object $customerName = this.getCustomerName();
        result = result * PRIME + ($customerName == null ? 43 : $customerName.hashCode());
        final Object $scanMethod = this.getScanMethod();
        result = result * PRIME + ($scanMethod == null ? 43 : $scanMethod.hashCode());
        final Object $scanStatus = this.getScanStatus();
        result = result * PRIME + ($scanStatus == null ? 43 : $scanStatus.hashCode());
        final Object $actualContactTime = this.getActualContactTime();
        result = result * PRIME + ($actualContactTime == null ? 43 : $actualContactTime.hashCode());
        final Object $trackContent = this.getTrackContent();
        result = result * PRIME + ($trackContent == null ? 43 : $trackContent.hashCode());
        final Object $projectStatus = this.getProjectStatus();
        result = result * PRIME + ($projectStatus == null ? 43 : $projectStatus.hashCode());
        return result;
    }

    /**
     * Nulls print as "null", and the date prints through Date.toString rather than the JSON
     * pattern above.
     */
    public String toString() {
        return "CustomerScanningPlanDetail(id=" + this.getId() + ", scanningPlanId=" + this.getScanningPlanId() + ", customerId=" + this.getCustomerId() + ", customerName=" + this.getCustomerName() + ", scanMethod=" + this.getScanMethod() + ", scanStatus=" + this.getScanStatus() + ", actualContactTime=" + this.getActualContactTime() + ", trackContent=" + this.getTrackContent() + ", projectStatus=" + this.getProjectStatus() + ")";
    }
}
