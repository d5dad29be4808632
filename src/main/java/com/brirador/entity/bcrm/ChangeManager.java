/*
 * Records one transfer of a customer from an old manager to a new one, with both user IDs and
 * names, a remark, the creator, and the tracking user and date. Apart from getters and setters it
 * defines value equality over all thirteen fields: equals and hashCode read each field through its
 * getter, in the same order, and canEqual lets subclasses keep equality symmetric. toString prints
 * every field in declaration order. Because equals and hashCode depend on mutable fields, an
 * instance placed in a HashSet or used as a HashMap key must not be changed while stored there.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 转移留存线索
 */
public class ChangeManager extends AbstractEntity implements Serializable {
    /**
     * All fields are objects, so each starts as null, and equals, hashCode and toString all accept
     * null in any of them.
     */
    private Long id;
    private Long customerId;
    /**
     * The old and new manager pairs are independent; nothing keeps each ID in step with its name
     * or stops old and new from being the same user.
     */
    private Long oldManagerUserId;
    private String oldManagerUserName;
    private Long newManagerUserId;
    private String newManagerUserName;
    private String remark;
    private Long createUserId;
    private String createUserName;
    private Date createDate;
    private Long trackUserId;
    private String trackUserName;
    private Date trackDate;
    public Long getId() {
        return id;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Long getOldManagerUserId() {
        return oldManagerUserId;
    }

    public String getOldManagerUserName() {
        return oldManagerUserName;
    }

    public Long getNewManagerUserId() {
        return newManagerUserId;
    }

    public String getNewManagerUserName() {
        return newManagerUserName;
    }

    public String getRemark() {
        return remark;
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

    public Long getTrackUserId() {
        return trackUserId;
    }

    public String getTrackUserName() {
        return trackUserName;
    }

    public Date getTrackDate() {
        return trackDate;
    }

    /**
     * Setters are plain assignments; calling one changes the result of equals and hashCode
     * straight away.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setOldManagerUserId(Long oldManagerUserId) {
        this.oldManagerUserId = oldManagerUserId;
    }

    public void setOldManagerUserName(String oldManagerUserName) {
        this.oldManagerUserName = oldManagerUserName;
    }

    public void setNewManagerUserId(Long newManagerUserId) {
        this.newManagerUserId = newManagerUserId;
    }

    public void setNewManagerUserName(String newManagerUserName) {
        this.newManagerUserName = newManagerUserName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public void setTrackUserId(Long trackUserId) {
        this.trackUserId = trackUserId;
    }

    public void setTrackUserName(String trackUserName) {
        this.trackUserName = trackUserName;
    }

    public void setTrackDate(Date trackDate) {
        this.trackDate = trackDate;
    }

    /**
     * Compares field by field and returns false at the first mismatch; fields of AbstractEntity
     * are not compared because super.equals is never called.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference short-circuits to true, which makes equals reflexive without reading any
        // field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if (!(o instanceof ChangeManager)) return false;
        final ChangeManager other = (ChangeManager) o;
        // Asks the other object whether it accepts this one; a subclass that overrides canEqual to
        // require its own type returns false here, so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe check: two nulls match, a null and a value do not, and two values fall back to
        // Long.equals, so two distinct Long objects holding 7 match.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$customerId = this.getCustomerId();
        final Object other$customerId = other.getCustomerId();
        if (this$customerId == null ? other$customerId != null : !this$customerId.equals(other$customerId))
            return false;
        final Object this$oldManagerUserId = this.getOldManagerUserId();
        final Object other$oldManagerUserId = other.getOldManagerUserId();
        if (this$oldManagerUserId == null ? other$oldManagerUserId != null : !this$oldManagerUserId.equals(other$oldManagerUserId))
            return false;
        final Object this$newManagerUserId = this.getNewManagerUserId();
        final Object other$newManagerUserId = other.getNewManagerUserId();
        if (this$newManagerUserId == null ? other$newManagerUserId != null : !this$newManagerUserId.equals(other$newManagerUserId))
            return false;
        final Object this$createUserId = this.getCreateUserId();
        final Object other$createUserId = other.getCreateUserId();
        if (this$createUserId == null ? other$createUserId != null : !this$createUserId.equals(other$createUserId))
            return false;
        final Object this$trackUserId = this.getTrackUserId();
        final Object other$trackUserId = other.getTrackUserId();
        if (this$trackUserId == null ? other$trackUserId != null : !this$trackUserId.equals(other$trackUserId))
            return false;
        // Names and the remark use String.equals, so matching is case-sensitive and "Abc" does not
        // equal "abc".
        final Object this$oldManagerUserName = this.getOldManagerUserName();
        final Object other$oldManagerUserName = other.getOldManagerUserName();
        if (this$oldManagerUserName == null ? other$oldManagerUserName != null : !this$oldManagerUserName.equals(other$oldManagerUserName))
            return false;
        final Object this$newManagerUserName = this.getNewManagerUserName();
        final Object other$newManagerUserName = other.getNewManagerUserName();
        if (this$newManagerUserName == null ? other$newManagerUserName != null : !this$newManagerUserName.equals(other$newManagerUserName))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$createUserName = this.getCreateUserName();
        final Object other$createUserName = other.getCreateUserName();
        if (this$createUserName == null ? other$createUserName != null : !this$createUserName.equals(other$createUserName))
            return false;
        // Date.equals compares the millisecond time, so two dates on the same day but at different
        // times are unequal.
        final Object this$createDate = this.getCreateDate();
        final Object other$createDate = other.getCreateDate();
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate))
            return false;
        final Object this$trackUserName = this.getTrackUserName();
        final Object other$trackUserName = other.getTrackUserName();
        if (this$trackUserName == null ? other$trackUserName != null : !this$trackUserName.equals(other$trackUserName))
            return false;
        final Object this$trackDate = this.getTrackDate();
        final Object other$trackDate = other.getTrackDate();
        if (this$trackDate == null ? other$trackDate != null : !this$trackDate.equals(other$trackDate))
            return false;
        return true;
    }

    /**
     * Returns true for any ChangeManager or subclass instance; a subclass that adds fields should
     * override it to accept only its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ChangeManager;
    }

    @Override
    public int hashCode() {
        // Each field mixes into result as result * 59 plus its hash, with 43 used for null; with
        // id and customerId both null the first two steps give 1*59+43 = 102 and 102*59+43 = 6061.
        final int PRIME = 59;
        // Fields are hashed in the same order equals compares them, and every field equals reads
        // is included, so equal objects always get equal hashes.
        int result = 1;
        final Object $id = this.getId();
        // The multiplication overflows int silently once enough fields are mixed in, which is
        // harmless for a hash but means the result can be negative.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $customerId = this.getCustomerId();
        result = result * PRIME + ($customerId == null ? 43 : $customerId.hashCode());
        final Object $oldManagerUserId = this.getOldManagerUserId();
        result = result * PRIME + ($oldManagerUserId == null ? 43 : $oldManagerUserId.hashCode());
        final Object $newManagerUserId = this.getNewManagerUserId();
        result = result * PRIME + ($newManagerUserId == null ? 43 : $newManagerUserId.hashCode());
        final Object $createUserId = this.getCreateUserId();
        result = result * PRIME + ($createUserId == null ? 43 : $createUserId.hashCode());
        final Object $trackUserId = this.getTrackUserId();
        result = result * PRIME + ($trackUserId == null ? 43 : $trackUserId.hashCode());
        final Object $oldManagerUserName = this.getOldManagerUserName();
        result = result * PRIME + ($oldManagerUserName == null ? 43 : $oldManagerUserName.hashCode());
        final Object $newManagerUserName = this.getNewManagerUserName();
        result = result * PRIME + ($newManagerUserName == null ? 43 : $newManagerUserName.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $createUserName = this.getCreateUserName();
        result = result * PRIME + ($createUserName == null ? 43 : $createUserName.hashCode());
        final Object $createDate = this.getCreateDate();
        result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
        final Object $trackUserName = this.getTrackUserName();
        result = result * PRIME + ($trackUserName == null ? 43 : $trackUserName.hashCode());
        final Object $trackDate = this.getTrackDate();
        result = result * PRIME + ($trackDate == null ? 43 : $trackDate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so null fields print as null and dates use
        // Date.toString; an empty instance starts with ChangeManager(id=null, customerId=null.
        return "ChangeManager(id=" + this.getId() + ", customerId=" + this.getCustomerId() + ", oldManagerUserId=" + this.getOldManagerUserId() + ", oldManagerUserName=" + this.getOldManagerUserName() + ", newManagerUserId=" + this.getNewManagerUserId() + ", newManagerUserName=" + this.getNewManagerUserName() + ", remark=" + this.getRemark() + ", createUserId=" + this.getCreateUserId() + ", createUserName=" + this.getCreateUserName() + ", createDate=" + this.getCreateDate() + ", trackUserId=" + this.getTrackUserId() + ", trackUserName=" + this.getTrackUserName() + ", trackDate=" + this.getTrackDate() + ")";
    }
}
