/*
 * Extends the customer scanning plan with two region codes and their display names, one pair for
 * the location and one for the person. Getters and setters are plain field access. equals,
 * hashCode and toString all read the four fields through the getters. Fields inherited from
 * CustomerScanningPlan take no part in any of the three, so two objects with the same regions but
 * different inherited values compare equal.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.CustomerScanningPlan;

/**
 * @Description:地推规划area&person
 */
public class CustomerScanningPlanReturnDto extends CustomerScanningPlan
{
    /**
     * 地推区域
     */
    private String locationRegion;

    /**
     * 地推区域名称
     */
    private String locationRegionName;

    /**
     * 人员区域
     */
    private String personRegion;

    /**
     * 人员区域名称
     */
    private String personRegionName;

    public String getLocationRegion() {
        return locationRegion;
    }

    public String getLocationRegionName() {
        return locationRegionName;
    }

    public String getPersonRegion() {
        return personRegion;
    }

    public String getPersonRegionName() {
        return personRegionName;
    }

    public void setLocationRegion(String locationRegion) {
        this.locationRegion = locationRegion;
    }

    public void setLocationRegionName(String locationRegionName) {
        this.locationRegionName = locationRegionName;
    }

    public void setPersonRegion(String personRegion) {
        this.personRegion = personRegion;
    }

    public void setPersonRegionName(String personRegionName) {
        this.personRegionName = personRegionName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CustomerScanningPlanReturnDto)) return false;
        CustomerScanningPlanReturnDto other = (CustomerScanningPlanReturnDto) o;
        // Asking the other object's canEqual keeps equality symmetric. A subclass that overrides
        // canEqual to accept only its own type will refuse to match this one, even though the
        // instanceof test above passed.
        if (!other.canEqual(this)) return false;
        Object this$locationRegion = this.getLocationRegion();
        Object other$locationRegion = other.getLocationRegion();
        // Each field is compared null-safely: two nulls match, and a null against a non-null does
        // not. Otherwise String.equals decides, so differences in case and spacing count.
        if (this$locationRegion == null ? other$locationRegion != null : !this$locationRegion.equals(other$locationRegion))
            return false;
        Object this$locationRegionName = this.getLocationRegionName();
        Object other$locationRegionName = other.getLocationRegionName();
        if (this$locationRegionName == null ? other$locationRegionName != null : !this$locationRegionName.equals(other$locationRegionName))
            return false;
        Object this$personRegion = this.getPersonRegion();
        Object other$personRegion = other.getPersonRegion();
        if (this$personRegion == null ? other$personRegion != null : !this$personRegion.equals(other$personRegion))
            return false;
        Object this$personRegionName = this.getPersonRegionName();
        Object other$personRegionName = other.getPersonRegionName();
        if (this$personRegionName == null ? other$personRegionName != null : !this$personRegionName.equals(other$personRegionName))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        // Returns true for this type and any subclass; equals calls it on the other side.
        return other instanceof CustomerScanningPlanReturnDto;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 59 and adds that
        // field's hash, or 43 for null. With all four fields null the result goes 102, 6061,
        // 357642, 21100921.
        final int PRIME = 59;
        int result = 1;
        Object $locationRegion = this.getLocationRegion();
        result = result * 59 + ($locationRegion == null ? 43 : $locationRegion.hashCode());
        Object $locationRegionName = this.getLocationRegionName();
        result = result * 59 + ($locationRegionName == null ? 43 : $locationRegionName.hashCode());
        Object $personRegion = this.getPersonRegion();
        result = result * 59 + ($personRegion == null ? 43 : $personRegion.hashCode());
        Object $personRegionName = this.getPersonRegionName();
        result = result * 59 + ($personRegionName == null ? 43 : $personRegionName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null.
        return "CustomerScanningPlanReturnDto(locationRegion=" +
                this.getLocationRegion() + ", locationRegionName=" +
                this.getLocationRegionName() + ", personRegion=" +
                this.getPersonRegion() + ", personRegionName=" +
                this.getPersonRegionName() + ")";
    }
}
