/*
 * Extends BcrmPriceControlConf with a status name, a whole name, noneId, an edit flag, a string of
 * configuration-resource ids marked for deletion and a list of PriceControlConfResource relations,
 * so one object carries the stored record and these extra values together. Setters store what they
 * are given and getters return it, with no checks. Equality, hashing and the text form use only
 * the six fields declared here. Inherited fields take no part, so two DTOs that differ only in
 * inherited values compare equal.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmPriceControlConf;
import com.brirador.entity.bcrm.PriceControlConfResource;

import java.util.List;

/**
 * @Description:销控表配置表
 */
public class BcrmPriceControlConfDto extends BcrmPriceControlConf {

    /**
     * 销控表状态名称
     */
    private String checkStatusName;

    /**
     * 全部名称
     */
    private String wholeName;

    private Long noneId;

    /**
     * 编辑标识
     */
    private int bpmEdit;

    /**
     * 待删除的配置资源ID
     */
    private String toDelConfResourcesId;

    /**
     * 销控表配置资源关系
     */
    private List<PriceControlConfResource> confResourcesList;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BcrmPriceControlConfDto)) return false;
        final BcrmPriceControlConfDto other = (BcrmPriceControlConfDto) o;
        // Asking the other object keeps the answer symmetric when a subclass narrows canEqual: if
        // that subclass rejects this type, both directions return false.
        if (!other.canEqual((Object) this)) return false;
        if (this.getBpmEdit() != other.getBpmEdit()) return false;
        final Object this$noneId = this.getNoneId();
        final Object other$noneId = other.getNoneId();
        if (this$noneId == null ? other$noneId != null : !this$noneId.equals(other$noneId)) return false;
        final Object this$checkStatusName = this.getCheckStatusName();
        final Object other$checkStatusName = other.getCheckStatusName();
        if (this$checkStatusName == null ? other$checkStatusName != null : !this$checkStatusName.equals(other$checkStatusName))
            return false;
        final Object this$wholeName = this.getWholeName();
        final Object other$wholeName = other.getWholeName();
        if (this$wholeName == null ? other$wholeName != null : !this$wholeName.equals(other$wholeName)) return false;
        final Object this$toDelConfResourcesId = this.getToDelConfResourcesId();
        final Object other$toDelConfResourcesId = other.getToDelConfResourcesId();
        if (this$toDelConfResourcesId == null ? other$toDelConfResourcesId != null : !this$toDelConfResourcesId.equals(other$toDelConfResourcesId))
            return false;
        final Object this$confResourcesList = this.getConfResourcesList();
        final Object other$confResourcesList = other.getConfResourcesList();
        // List equality is element by element in order, so the same resources in a different order
        // make two DTOs unequal.
        if (this$confResourcesList == null ? other$confResourcesList != null : !this$confResourcesList.equals(other$confResourcesList))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof BcrmPriceControlConfDto;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getBpmEdit();
        final Object $noneId = this.getNoneId();
        result = result * PRIME + ($noneId == null ? 43 : $noneId.hashCode());
        final Object $checkStatusName = this.getCheckStatusName();
        result = result * PRIME + ($checkStatusName == null ? 43 : $checkStatusName.hashCode());
        final Object $wholeName = this.getWholeName();
        result = result * PRIME + ($wholeName == null ? 43 : $wholeName.hashCode());
        final Object $toDelConfResourcesId = this.getToDelConfResourcesId();
        result = result * PRIME + ($toDelConfResourcesId == null ? 43 : $toDelConfResourcesId.hashCode());
        final Object $confResourcesList = this.getConfResourcesList();
        result = result * PRIME + ($confResourcesList == null ? 43 : $confResourcesList.hashCode());
        return result;
    }

    public String getCheckStatusName() {
        return this.checkStatusName;
    }

    public String getWholeName() {
        return this.wholeName;
    }

    public Long getNoneId() {
        return this.noneId;
    }

    public int getBpmEdit() {
        return this.bpmEdit;
    }

    public String getToDelConfResourcesId() {
        return this.toDelConfResourcesId;
    }

    public List<PriceControlConfResource> getConfResourcesList() {
        return this.confResourcesList;
    }

    public void setCheckStatusName(final String checkStatusName) {
        this.checkStatusName = checkStatusName;
    }

    public void setWholeName(final String wholeName) {
        this.wholeName = wholeName;
    }

    public void setNoneId(final Long noneId) {
        this.noneId = noneId;
    }

    public void setBpmEdit(final int bpmEdit) {
        this.bpmEdit = bpmEdit;
    }

    public void setToDelConfResourcesId(final String toDelConfResourcesId) {
        this.toDelConfResourcesId = toDelConfResourcesId;
    }

    public void setConfResourcesList(final List<PriceControlConfResource> confResourcesList) {
        this.confResourcesList = confResourcesList;
    }

    @Override
    public String toString() {
        return "BcrmPriceControlConfDto(checkStatusName=" + this.getCheckStatusName() + ", wholeName=" + this.getWholeName() + ", noneId=" + this.getNoneId() + ", bpmEdit=" + this.getBpmEdit() + ", toDelConfResourcesId=" + this.getToDelConfResourcesId() + ", confResourcesList=" + this.getConfResourcesList() + ")";
    }
}
