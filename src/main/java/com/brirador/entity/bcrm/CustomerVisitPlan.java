/*
 * Represents a visit plan made by one follow-up person for a planned time. It carries a list of
 * CustomerVisitPlanDetail rows. The list is stored and handed out as the same reference, so any
 * change made through it also changes what equals, hashCode and toString report. Equality and
 * hashing cover the five fields declared here, including the whole list, and leave out
 * AbstractEntity state.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 客户拜访计划
 */
public class CustomerVisitPlan extends AbstractEntity  implements Serializable {
    /**
     * A fixed value keeps the serialized form's version identifier stable when fields are added,
     * instead of letting the JVM compute one from the class shape.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键ID
     */
    private Long id;

    private Long followPersonId;
    private String followPersonName;
    /**
     * Planned visit times are written to JSON at minute precision, so the seconds are not shown.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm")
    private Date plannedVisitTime;
    private List<CustomerVisitPlanDetail> customerVisitPlanDetailList;

    public Long getId() {
        return id;
    }

    public Long getFollowPersonId() {
        return followPersonId;
    }

    public String getFollowPersonName() {
        return followPersonName;
    }

    public Date getPlannedVisitTime() {
        return plannedVisitTime;
    }

    /**
     * This returns the stored list itself, with no copy. Callers that add or remove details change
     * this plan's equality and hash.
     */
    public List<CustomerVisitPlanDetail> getCustomerVisitPlanDetailList() {
        return customerVisitPlanDetailList;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setFollowPersonId(Long followPersonId) {
        this.followPersonId = followPersonId;
    }

    public void setFollowPersonName(String followPersonName) {
        this.followPersonName = followPersonName;
    }

    public void setPlannedVisitTime(Date plannedVisitTime) {
        this.plannedVisitTime = plannedVisitTime;
    }

    /**
     * The given list is kept by reference. Later changes made by the caller therefore show up in
     * this plan.
     */
    public void setCustomerVisitPlanDetailList(List<CustomerVisitPlanDetail> customerVisitPlanDetailList) {
        this.customerVisitPlanDetailList = customerVisitPlanDetailList;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CustomerVisitPlan)) return false;
        final CustomerVisitPlan other = (CustomerVisitPlan) o;
        // The reverse canEqual check keeps equality symmetric against subclasses that narrow
        // canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$followPersonId = this.getFollowPersonId();
        final Object other$followPersonId = other.getFollowPersonId();
        if (this$followPersonId == null ? other$followPersonId != null : !this$followPersonId.equals(other$followPersonId))
            return false;
        final Object this$followPersonName = this.getFollowPersonName();
        final Object other$followPersonName = other.getFollowPersonName();
        if (this$followPersonName == null ? other$followPersonName != null : !this$followPersonName.equals(other$followPersonName))
            return false;
        final Object this$plannedVisitTime = this.getPlannedVisitTime();
        final Object other$plannedVisitTime = other.getPlannedVisitTime();
        if (this$plannedVisitTime == null ? other$plannedVisitTime != null : !this$plannedVisitTime.equals(other$plannedVisitTime))
            return false;
        final Object this$customerVisitPlanDetailList = this.getCustomerVisitPlanDetailList();
        final Object other$customerVisitPlanDetailList = other.getCustomerVisitPlanDetailList();
        // The List contract makes two lists equal only when they have the same size and
        // pairwise-equal elements in the same order. Two plans holding the same details in a
        // different order are therefore unequal.
        if (this$customerVisitPlanDetailList == null ? other$customerVisitPlanDetailList != null : !this$customerVisitPlanDetailList.equals(other$customerVisitPlanDetailList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CustomerVisitPlan;
    }

    /**
     * Each field is folded in as result * 59 + hash, with 43 for null. The list's hash depends on
     * its elements, so altering the list while the plan sits in a HashSet or HashMap leaves it
     * filed under its old hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $followPersonId = this.getFollowPersonId();
        result = result * PRIME + ($followPersonId == null ? 43 : $followPersonId.hashCode());
        final Object $followPersonName = this.getFollowPersonName();
        result = result * PRIME + ($followPersonName == null ? 43 : $followPersonName.hashCode());
        final Object $plannedVisitTime = this.getPlannedVisitTime();
        result = result * PRIME + ($plannedVisitTime == null ? 43 : $plannedVisitTime.hashCode());
        final Object $customerVisitPlanDetailList = this.getCustomerVisitPlanDetailList();
        result = result * PRIME + ($customerVisitPlanDetailList == null ? 43 : $customerVisitPlanDetailList.hashCode());
        return result;
    }

    public String toString() {
        // Printing the plan also prints every detail through the list's toString, so a long list
        // produces a long string.
        return "CustomerVisitPlan(id=" + this.getId() + ", followPersonId=" + this.getFollowPersonId() + ", followPersonName=" + this.getFollowPersonName() + ", plannedVisitTime=" + this.getPlannedVisitTime() + ", customerVisitPlanDetailList=" + this.getCustomerVisitPlanDetailList() + ")";
    }
}
