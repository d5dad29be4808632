/*
 * Extends ChanceWorkWarnItem with a company ID, a warning-day count and a report type, all held as
 * strings, plus three string lists of organization IDs, regions and types. equals, hashCode and
 * toString are written out by hand, and all three use only these six declared fields. Inherited
 * fields therefore never affect equality, hashing or the printed form.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ChanceWorkWarnItem;

import java.util.List;

/**
 *   商机预警预警前查询的入参类
 */
public class ChanceWorkWarnItemDto extends ChanceWorkWarnItem {

    //公司ID
    private String companyID;
    //预警天数
    private String warnDay;
    //预警条件
    private String warnReportType;
    //组织ID列表
    private List<String> organizationIdList;
    //地区列表
    private List<String> locationRegionList;
    //类型列表
    private List<String> chanceTypeList;

    /**
     * The getters return the stored references themselves, so a list changed through them also
     * changes what equals and hashCode see.
     */
    public String getCompanyID() {
        return companyID;
    }

    public String getWarnDay() {
        return warnDay;
    }

    public String getWarnReportType() {
        return warnReportType;
    }

    public List<String> getOrganizationIdList() {
        return organizationIdList;
    }

    public List<String> getLocationRegionList() {
        return locationRegionList;
    }

    public List<String> getChanceTypeList() {
        return chanceTypeList;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public void setWarnDay(String warnDay) {
        this.warnDay = warnDay;
    }

    public void setWarnReportType(String warnReportType) {
        this.warnReportType = warnReportType;
    }

    public void setOrganizationIdList(List<String> organizationIdList) {
        this.organizationIdList = organizationIdList;
    }

    public void setLocationRegionList(List<String> locationRegionList) {
        this.locationRegionList = locationRegionList;
    }

    public void setChanceTypeList(List<String> chanceTypeList) {
        this.chanceTypeList = chanceTypeList;
    }

    /**
     * Two instances are equal only when all six declared fields match, and a null field equals
     * only null. The lists use List.equals, so order counts (["a","b"] differs from ["b","a"]) and
     * an empty list differs from null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ChanceWorkWarnItemDto)) return false;
        ChanceWorkWarnItemDto other = (ChanceWorkWarnItemDto) o;
        // Asking the other object's canEqual keeps equality symmetric: a subclass that overrides
        // canEqual to reject this type is not reported equal from either side.
        if (!other.canEqual((Object) this)) return false;
        Object this$companyID = getCompanyID();
        Object other$companyID = other.getCompanyID();
        if (this$companyID == null ? other$companyID != null : !this$companyID.equals(other$companyID)) return false;
        Object this$warnDay = getWarnDay();
        Object other$warnDay = other.getWarnDay();
        if (this$warnDay == null ? other$warnDay != null : !this$warnDay.equals(other$warnDay)) return false;
        Object this$warnReportType = getWarnReportType();
        Object other$warnReportType = other.getWarnReportType();
        if (this$warnReportType == null ? other$warnReportType != null : !this$warnReportType.equals(other$warnReportType))
            return false;
        Object this$organizationIdList = getOrganizationIdList();
        Object other$organizationIdList = other.getOrganizationIdList();
        if (this$organizationIdList == null ? other$organizationIdList != null : !this$organizationIdList.equals(other$organizationIdList))
            return false;
        Object this$locationRegionList = getLocationRegionList();
        Object other$locationRegionList = other.getLocationRegionList();
        if (this$locationRegionList == null ? other$locationRegionList != null : !this$locationRegionList.equals(other$locationRegionList))
            return false;
        Object this$chanceTypeList = getChanceTypeList();
        Object other$chanceTypeList = other.getChanceTypeList();
        if (this$chanceTypeList == null ? other$chanceTypeList != null : !this$chanceTypeList.equals(other$chanceTypeList))
            return false;
        return true;
    }

    /**
     * Returns true for any ChanceWorkWarnItemDto, so subclasses take part in equality with this
     * type unless they override it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ChanceWorkWarnItemDto;
    }

    /**
     * Folds the same six fields as equals in the same order, multiplying by 59 at each step and
     * adding 43 for each null. With all fields null the steps go 102, 6061, 357642, 21100921 and
     * 1244954382, and the sixth step overflows int and wraps to 437864549.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $companyID = getCompanyID();
        result = result * PRIME + ($companyID == null ? 43 : $companyID.hashCode());
        Object $warnDay = getWarnDay();
        result = result * PRIME + ($warnDay == null ? 43 : $warnDay.hashCode());
        Object $warnReportType = getWarnReportType();
        result = result * PRIME + ($warnReportType == null ? 43 : $warnReportType.hashCode());
        Object $organizationIdList = getOrganizationIdList();
        result = result * PRIME + ($organizationIdList == null ? 43 : $organizationIdList.hashCode());
        Object $locationRegionList = getLocationRegionList();
        result = result * PRIME + ($locationRegionList == null ? 43 : $locationRegionList.hashCode());
        Object $chanceTypeList = getChanceTypeList();
        result = result * PRIME + ($chanceTypeList == null ? 43 : $chanceTypeList.hashCode());
        return result;
    }

    /**
     * The printed form leaves out every inherited field, so two objects that print the same can
     * still hold different parent values.
     */
    @Override
    public String toString() {
        return "ChanceWorkWarnItemDto(companyID=" + getCompanyID() + ", warnDay=" + getWarnDay() + ", warnReportType=" + getWarnReportType() + ", organizationIdList=" + getOrganizationIdList() + ", locationRegionList=" + getLocationRegionList() + ", chanceTypeList=" + getChanceTypeList() + ")";
    }
}
