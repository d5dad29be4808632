/*
 * Holds one rule record as a mutable bean of ten private fields, each read and written through a
 * getter and setter that do no checks, so any value, null included, is accepted. Equality, hashing
 * and the text form all cover the same ten fields, so two separate instances holding the same data
 * compare equal. The update date goes to and from JSON through fastjson as a day-only string,
 * while the other fields use fastjson's default handling.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

public class ReservoirSumRule extends AbstractEntity implements Serializable {
    /**
     * Fixed at 1 so Java serialization treats recompiled builds as the same class version;
     * changing it makes earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;

    private Long ID;//编码
    private Integer statusName;//项目名称
    private String itemName;//科目
    private Integer SumWay;//统计方式
    private Integer sumChoose;//统计范围选择
    private Integer sumValue;//统计范围进行数值选择
    private Integer deleteState;//是否在余额可用中剔除变更
    /**
     * Fastjson writes and parses this date with the pattern yyyy-MM-dd, so the time of day is
     * dropped in JSON output, and a value read back from JSON starts at the beginning of that day.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date updateDateTime;
    private Long updateUserID;
    private String updateUserName;

    public Long getID() {
        return ID;
    }

    public Integer getStatusName() {
        return statusName;
    }

    public String getItemName() {
        return itemName;
    }

    public Integer getSumWay() {
        return SumWay;
    }

    public Integer getSumChoose() {
        return sumChoose;
    }

    public Integer getSumValue() {
        return sumValue;
    }

    public Integer getDeleteState() {
        return deleteState;
    }

    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public Long getUpdateUserID() {
        return updateUserID;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public void setStatusName(Integer statusName) {
        this.statusName = statusName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSumWay(Integer SumWay) {
        this.SumWay = SumWay;
    }

    public void setSumChoose(Integer sumChoose) {
        this.sumChoose = sumChoose;
    }

    public void setSumValue(Integer sumValue) {
        this.sumValue = sumValue;
    }

    public void setDeleteState(Integer deleteState) {
        this.deleteState = deleteState;
    }

    public void setUpdateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public void setUpdateUserID(Long updateUserID) {
        this.updateUserID = updateUserID;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReservoirSumRule)) return false;
        ReservoirSumRule other = (ReservoirSumRule) o;
        if (!other.canEqual(this)) return false;
        Object this$ID = this.getID();
        Object other$ID = other.getID();
        // Two nulls count as equal, and a null on only one side counts as a difference; every
        // field check below follows the same pattern.
        if (this$ID == null ? other$ID != null : !this$ID.equals(other$ID)) return false;
        Object this$statusName = this.getStatusName();
        Object other$statusName = other.getStatusName();
        if (this$statusName == null ? other$statusName != null : !this$statusName.equals(other$statusName))
            return false;
        Object this$SumWay = this.getSumWay();
        Object other$SumWay = other.getSumWay();
        if (this$SumWay == null ? other$SumWay != null : !this$SumWay.equals(other$SumWay)) return false;
        Object this$sumChoose = this.getSumChoose();
        Object other$sumChoose = other.getSumChoose();
        if (this$sumChoose == null ? other$sumChoose != null : !this$sumChoose.equals(other$sumChoose)) return false;
        Object this$sumValue = this.getSumValue();
        Object other$sumValue = other.getSumValue();
        if (this$sumValue == null ? other$sumValue != null : !this$sumValue.equals(other$sumValue)) return false;
        Object this$deleteState = this.getDeleteState();
        Object other$deleteState = other.getDeleteState();
        if (this$deleteState == null ? other$deleteState != null : !this$deleteState.equals(other$deleteState))
            return false;
        Object this$updateUserID = this.getUpdateUserID();
        Object other$updateUserID = other.getUpdateUserID();
        if (this$updateUserID == null ? other$updateUserID != null : !this$updateUserID.equals(other$updateUserID))
            return false;
        Object this$itemName = this.getItemName();
        Object other$itemName = other.getItemName();
        if (this$itemName == null ? other$itemName != null : !this$itemName.equals(other$itemName)) return false;
        Object this$updateDateTime = this.getUpdateDateTime();
        Object other$updateDateTime = other.getUpdateDateTime();
        // Date equality is to the millisecond, so two rules updated on the same day still differ
        // if their stored times differ.
        if (this$updateDateTime == null ? other$updateDateTime != null : !this$updateDateTime.equals(other$updateDateTime))
            return false;
        Object this$updateUserName = this.getUpdateUserName();
        Object other$updateUserName = other.getUpdateUserName();
        if (this$updateUserName == null ? other$updateUserName != null : !this$updateUserName.equals(other$updateUserName))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields can override this to accept only its own type; because equals
     * asks the other object, a plain rule and such a subclass then compare unequal in both
     * directions, which keeps equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ReservoirSumRule;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $ID = this.getID();
        result = result * PRIME + ($ID == null ? 43 : $ID.hashCode());
        Object $statusName = this.getStatusName();
        result = result * PRIME + ($statusName == null ? 43 : $statusName.hashCode());
        Object $SumWay = this.getSumWay();
        result = result * PRIME + ($SumWay == null ? 43 : $SumWay.hashCode());
        Object $sumChoose = this.getSumChoose();
        result = result * PRIME + ($sumChoose == null ? 43 : $sumChoose.hashCode());
        Object $sumValue = this.getSumValue();
        result = result * PRIME + ($sumValue == null ? 43 : $sumValue.hashCode());
        Object $deleteState = this.getDeleteState();
        result = result * PRIME + ($deleteState == null ? 43 : $deleteState.hashCode());
        Object $updateUserID = this.getUpdateUserID();
        result = result * PRIME + ($updateUserID == null ? 43 : $updateUserID.hashCode());
        Object $itemName = this.getItemName();
        result = result * PRIME + ($itemName == null ? 43 : $itemName.hashCode());
        Object $updateDateTime = this.getUpdateDateTime();
        result = result * PRIME + ($updateDateTime == null ? 43 : $updateDateTime.hashCode());
        Object $updateUserName = this.getUpdateUserName();
        result = result * PRIME + ($updateUserName == null ? 43 : $updateUserName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ReservoirSumRule(ID=" + this.getID() + ", statusName=" + this.getStatusName() + ", itemName=" + this.getItemName() + ", SumWay=" + this.getSumWay() + ", sumChoose=" + this.getSumChoose() + ", sumValue=" + this.getSumValue() + ", deleteState=" + this.getDeleteState() + ", updateDateTime=" + this.getUpdateDateTime() + ", updateUserID=" + this.getUpdateUserID() + ", updateUserName=" + this.getUpdateUserName() + ")";
    }
}
