/*
 * Extends the customer visit plan with a location region and a person region, each with a display
 * name. The accessors are plain field access. equals, hashCode and toString read only these four
 * fields through the getters, so inherited CustomerVisitPlan values never affect them.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.CustomerVisitPlan;

/**
 * @Description:拜访计划地推区域 人员区域
 */
public class CustomerVisitPlanReturnDto extends CustomerVisitPlan
{
    /**
     * 地推区域
     */
    private String locationRegion;

    /**
     * 人员区域
     */
    private String personRegion;

    /**
     * 地推区域名字
     */
    private String locationRegionName;

    /**
     * 人员区域名字
     */
    private String personRegionName;

    public String getLocationRegion() {
        return locationRegion;
    }

    public String getPersonRegion() {
        return personRegion;
    }

    public String getLocationRegionName() {
        return locationRegionName;
    }

    public String getPersonRegionName() {
        return personRegionName;
    }

    public void setLocationRegion(String locationRegion) {
        this.locationRegion = locationRegion;
    }

    public void setPersonRegion(String personRegion) {
        this.personRegion = personRegion;
    }

    public void setLocationRegionName(String locationRegionName) {
        this.locationRegionName = locationRegionName;
    }

    public void setPersonRegionName(String personRegionName) {
        this.personRegionName = personRegionName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CustomerVisitPlanReturnDto)) return false;
        CustomerVisitPlanReturnDto other = (CustomerVisitPlanReturnDto) o;
        // Calling canEqual on the other object keeps equality symmetric when a subclass restricts
        // canEqual to its own type.
        if (!other.canEqual(this)) return false;
        Object this$locationRegion = this.getLocationRegion();
        Object other$locationRegion = other.getLocationRegion();
        // Each field is compared null-safely: null matches only null, and otherwise String.equals
        // decides exactly, including case.
        if (this$locationRegion == null ? other$locationRegion != null : !this$locationRegion.equals(other$locationRegion))
            return false;
        Object this$personRegion = this.getPersonRegion();
        Object other$personRegion = other.getPersonRegion();
        if (this$personRegion == null ? other$personRegion != null : !this$personRegion.equals(other$personRegion))
            return false;
        // The comparison order places both codes before both names, the same order hashCode uses.
        // The order changes which field returns false first, not the answer.
        Object this$locationRegionName = this.getLocationRegionName();
        Object other$locationRegionName = other.getLocationRegionName();
        if (this$locationRegionName == null ? other$locationRegionName != null : !this$locationRegionName.equals(other$locationRegionName))
            return false;
        Object this$personRegionName = this.getPersonRegionName();
        Object other$personRegionName = other.getPersonRegionName();
        if (this$personRegionName == null ? other$personRegionName != null : !this$personRegionName.equals(other$personRegionName))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        // True for this class and its subclasses.
        return other instanceof CustomerVisitPlanReturnDto;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Each step multiplies by 59 and adds the field hash, or 43 for null; all four null gives
        // 102, 6061, 357642 and finally 21100921. Because positions weigh differently, swapping
        // the values of personRegion and locationRegionName usually changes the hash even though
        // the same strings are present.
        int result = 1;
        Object $locationRegion = this.getLocationRegion();
        result = result * 59 + ($locationRegion == null ? 43 : $locationRegion.hashCode());
        Object $personRegion = this.getPersonRegion();
        result = result * 59 + ($personRegion == null ? 43 : $personRegion.hashCode());
        Object $locationRegionName = this.getLocationRegionName();
        result = result * 59 + ($locationRegionName == null ? 43 : $locationRegionName.hashCode());
        Object $personRegionName = this.getPersonRegionName();
        result = result * 59 + ($personRegionName == null ? 43 : $personRegionName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Fields print in the order code, code, name, name, and a null prints as the word null.
        return "CustomerVisitPlanReturnDto(locationRegion=" + this.getLocationRegion() + ", personRegion=" + this.getPersonRegion() + ", locationRegionName=" + this.getLocationRegionName() + ", personRegionName=" + this.getPersonRegionName() + ")";
    }
}
