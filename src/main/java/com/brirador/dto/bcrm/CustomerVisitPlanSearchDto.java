/*
 * Carries visit-plan search criteria by extending CustomerVisitPlan with more fields: a time
 * window held as two strings, creator and manager user IDs, single region and isBrirador values,
 * and lists of organization IDs, regions, chance types, user IDs and BcrmCustomerDepartmentDto
 * entries. Callers fill an instance through the setters and read it back through the getters.
 * Nothing is checked, parsed or copied on the way in. equals, hashCode and toString are written
 * out by hand. All three read values through the getters and cover only the fields declared in
 * this class.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.CustomerVisitPlan;

import java.util.List;

/**
 * As a subclass, an instance can be passed wherever a CustomerVisitPlan is expected and still
 * carries the extra criteria declared below.
 */
public class CustomerVisitPlanSearchDto extends CustomerVisitPlan {

    /**
     * (历史)拜访时间开始时间
     */
    private String plannedVisitTime_begin;

    /**
     * (历史)拜访时间结束时间
     */
    private String plannedVisitTime_end;

    /**
     * Accessors have no defaults, so an unset field reads back as null. equals, hashCode and
     * toString call these getters rather than reading the fields, so a subclass that overrides a
     * getter changes all three results.
     */
    public String getPlannedVisitTime_begin() {
        return plannedVisitTime_begin;
    }

    public String getPlannedVisitTime_end() {
        return plannedVisitTime_end;
    }

    public Long getCreateUserID() {
        return createUserID;
    }

    public Long getManagerUserID() {
        return managerUserID;
    }

    public String getLocationRegion() {
        return locationRegion;
    }

    public String getPersonRegion() {
        return personRegion;
    }

    public String getIsBrirador() {
        return isBrirador;
    }

    public List<String> getOrganizationIdList() {
        return organizationIdList;
    }

    public List<String> getLocationRegionList() {
        return locationRegionList;
    }

    public List<String> getPersonRegionList() {
        return personRegionList;
    }

    public List<String> getChanceTypeList() {
        return chanceTypeList;
    }

    public List<Long> getUserIdList() {
        return userIdList;
    }

    public List<BcrmCustomerDepartmentDto> getBcrmCustomerDepartmentDtos() {
        return bcrmCustomerDepartmentDtos;
    }

    /**
     * The begin and end bounds are stored as raw strings. Nothing here parses them, checks their
     * format or checks that begin comes before end, and either one may stay null.
     */
    public void setPlannedVisitTime_begin(String plannedVisitTime_begin) {
        this.plannedVisitTime_begin = plannedVisitTime_begin;
    }

    public void setPlannedVisitTime_end(String plannedVisitTime_end) {
        this.plannedVisitTime_end = plannedVisitTime_end;
    }

    public void setCreateUserID(Long createUserID) {
        this.createUserID = createUserID;
    }

    public void setManagerUserID(Long managerUserID) {
        this.managerUserID = managerUserID;
    }

    public void setLocationRegion(String locationRegion) {
        this.locationRegion = locationRegion;
    }

    public void setPersonRegion(String personRegion) {
        this.personRegion = personRegion;
    }

    /**
     * Accepts any string, including null; the 0 and 1 values named in the field comment are not
     * enforced here.
     */
    public void setIsBrirador(String isBrirador) {
        this.isBrirador = isBrirador;
    }

    /**
     * The list reference is kept as given, not copied. Later changes the caller makes to that list
     * show through this object and also change its equals and hashCode results. The same holds for
     * the other list setters below.
     */
    public void setOrganizationIdList(List<String> organizationIdList) {
        this.organizationIdList = organizationIdList;
    }

    public void setLocationRegionList(List<String> locationRegionList) {
        this.locationRegionList = locationRegionList;
    }

    public void setPersonRegionList(List<String> personRegionList) {
        this.personRegionList = personRegionList;
    }

    public void setChanceTypeList(List<String> chanceTypeList) {
        this.chanceTypeList = chanceTypeList;
    }

    public void setUserIdList(List<Long> userIdList) {
        this.userIdList = userIdList;
    }

    public void setBcrmCustomerDepartmentDtos(List<BcrmCustomerDepartmentDto> bcrmCustomerDepartmentDtos) {
        this.bcrmCustomerDepartmentDtos = bcrmCustomerDepartmentDtos;
    }

    /**
     * 创建人UserID
     */
    private Long createUserID;

    /**
     * 主管人UserID
     */
    private Long managerUserID;

    /**
     * 勘察地点
     */
    private String locationRegion;

    /**
     * 业主或项目方人物标识
     */
    private String personRegion;


    /**
     *是否新企业：0-否，1-是
     */
    private String isBrirador;

    /**
     * OrganizationId 列表
     */
    private List<String> organizationIdList;

    /**
     * 地域标识列表
     */
    private List<String> locationRegionList;

    /**
     * 统战人员标识列表
     */
    private List<String> personRegionList;

    /**
     * 机会类型列表
     */
    private List<String> chanceTypeList;

    /**
     * UserID列表
     */
    private List<Long> userIdList;

    /**
     * Declared without an access modifier, so classes in the same package can read and write this
     * field directly, bypassing the accessors.
     */
    List<BcrmCustomerDepartmentDto> bcrmCustomerDepartmentDtos;

    /**
     * Compares the thirteen fields declared in this class one by one and returns false at the
     * first mismatch; two nulls count as equal. Inherited CustomerVisitPlan fields and
     * super.equals take no part, so two objects that differ only in inherited fields are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CustomerVisitPlanSearchDto)) return false;
        final CustomerVisitPlanSearchDto other = (CustomerVisitPlanSearchDto) o;
        // Asks the other object whether it accepts this one as well. A subclass that narrows
        // canEqual then refuses equality in both directions, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$createUserID = this.getCreateUserID();
        final Object other$createUserID = other.getCreateUserID();
        if (this$createUserID == null ? other$createUserID != null : !this$createUserID.equals(other$createUserID))
            return false;
        final Object this$managerUserID = this.getManagerUserID();
        final Object other$managerUserID = other.getManagerUserID();
        if (this$managerUserID == null ? other$managerUserID != null : !this$managerUserID.equals(other$managerUserID))
            return false;
        final Object this$plannedVisitTime_begin = this.getPlannedVisitTime_begin();
        final Object other$plannedVisitTime_begin = other.getPlannedVisitTime_begin();
        // The time bounds are compared as text, so two strings that name the same moment in
        // different formats are not equal.
        if (this$plannedVisitTime_begin == null ? other$plannedVisitTime_begin != null : !this$plannedVisitTime_begin.equals(other$plannedVisitTime_begin))
            return false;
        final Object this$plannedVisitTime_end = this.getPlannedVisitTime_end();
        final Object other$plannedVisitTime_end = other.getPlannedVisitTime_end();
        if (this$plannedVisitTime_end == null ? other$plannedVisitTime_end != null : !this$plannedVisitTime_end.equals(other$plannedVisitTime_end))
            return false;
        final Object this$locationRegion = this.getLocationRegion();
        final Object other$locationRegion = other.getLocationRegion();
        if (this$locationRegion == null ? other$locationRegion != null : !this$locationRegion.equals(other$locationRegion))
            return false;
        final Object this$personRegion = this.getPersonRegion();
        final Object other$personRegion = other.getPersonRegion();
        if (this$personRegion == null ? other$personRegion != null : !this$personRegion.equals(other$personRegion))
            return false;
        final Object this$isBrirador = this.getIsBrirador();
        final Object other$isBrirador = other.getIsBrirador();
        if (this$isBrirador == null ? other$isBrirador != null : !this$isBrirador.equals(other$isBrirador)) return false;
        final Object this$organizationIdList = this.getOrganizationIdList();
        final Object other$organizationIdList = other.getOrganizationIdList();
        // List fields use List.equals, which needs the same size and equal elements in the same
        // order. The same IDs given in a different order make the two objects unequal.
        if (this$organizationIdList == null ? other$organizationIdList != null : !this$organizationIdList.equals(other$organizationIdList))
            return false;
        final Object this$locationRegionList = this.getLocationRegionList();
        final Object other$locationRegionList = other.getLocationRegionList();
        if (this$locationRegionList == null ? other$locationRegionList != null : !this$locationRegionList.equals(other$locationRegionList))
            return false;
        final Object this$personRegionList = this.getPersonRegionList();
        final Object other$personRegionList = other.getPersonRegionList();
        if (this$personRegionList == null ? other$personRegionList != null : !this$personRegionList.equals(other$personRegionList))
            return false;
        final Object this$chanceTypeList = this.getChanceTypeList();
        final Object other$chanceTypeList = other.getChanceTypeList();
        if (this$chanceTypeList == null ? other$chanceTypeList != null : !this$chanceTypeList.equals(other$chanceTypeList))
            return false;
        final Object this$userIdList = this.getUserIdList();
        final Object other$userIdList = other.getUserIdList();
        if (this$userIdList == null ? other$userIdList != null : !this$userIdList.equals(other$userIdList))
            return false;
        final Object this$bcrmCustomerDepartmentDtos = this.getBcrmCustomerDepartmentDtos();
        final Object other$bcrmCustomerDepartmentDtos = other.getBcrmCustomerDepartmentDtos();
        if (this$bcrmCustomerDepartmentDtos == null ? other$bcrmCustomerDepartmentDtos != null : !this$bcrmCustomerDepartmentDtos.equals(other$bcrmCustomerDepartmentDtos))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        // Overrides the parent's hook, so equals on this class accepts only
        // CustomerVisitPlanSearchDto instances and their subclasses.
        return other instanceof CustomerVisitPlanSearchDto;
    }

    @Override
    public int hashCode() {
        // Folds the same thirteen fields as equals into result = result * 59 + fieldHash, with 43
        // standing in for a null field. Equal objects therefore get equal codes, and int overflow
        // simply wraps.
        final int PRIME = 59;
        // Starts from 1 rather than super.hashCode(), which matches equals in leaving inherited
        // fields out. If createUserID and managerUserID are both null, the first two steps give
        // 1*59+43 = 102 and then 102*59+43 = 6061.
        int result = 1;
        final Object $createUserID = this.getCreateUserID();
        result = result * PRIME + ($createUserID == null ? 43 : $createUserID.hashCode());
        final Object $managerUserID = this.getManagerUserID();
        result = result * PRIME + ($managerUserID == null ? 43 : $managerUserID.hashCode());
        final Object $plannedVisitTime_begin = this.getPlannedVisitTime_begin();
        result = result * PRIME + ($plannedVisitTime_begin == null ? 43 : $plannedVisitTime_begin.hashCode());
        final Object $plannedVisitTime_end = this.getPlannedVisitTime_end();
        result = result * PRIME + ($plannedVisitTime_end == null ? 43 : $plannedVisitTime_end.hashCode());
        final Object $locationRegion = this.getLocationRegion();
        result = result * PRIME + ($locationRegion == null ? 43 : $locationRegion.hashCode());
        final Object $personRegion = this.getPersonRegion();
        result = result * PRIME + ($personRegion == null ? 43 : $personRegion.hashCode());
        final Object $isBrirador = this.getIsBrirador();
        result = result * PRIME + ($isBrirador == null ? 43 : $isBrirador.hashCode());
        final Object $organizationIdList = this.getOrganizationIdList();
        result = result * PRIME + ($organizationIdList == null ? 43 : $organizationIdList.hashCode());
        final Object $locationRegionList = this.getLocationRegionList();
        result = result * PRIME + ($locationRegionList == null ? 43 : $locationRegionList.hashCode());
        final Object $personRegionList = this.getPersonRegionList();
        result = result * PRIME + ($personRegionList == null ? 43 : $personRegionList.hashCode());
        final Object $chanceTypeList = this.getChanceTypeList();
        result = result * PRIME + ($chanceTypeList == null ? 43 : $chanceTypeList.hashCode());
        final Object $userIdList = this.getUserIdList();
        result = result * PRIME + ($userIdList == null ? 43 : $userIdList.hashCode());
        final Object $bcrmCustomerDepartmentDtos = this.getBcrmCustomerDepartmentDtos();
        result = result * PRIME + ($bcrmCustomerDepartmentDtos == null ? 43 : $bcrmCustomerDepartmentDtos.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Shows only the fields declared in this class, read through their getters. Inherited
        // CustomerVisitPlan values do not appear, and each list is printed by its own toString.
        return "CustomerVisitPlanSearchDto(plannedVisitTime_begin=" + this.getPlannedVisitTime_begin() + ", plannedVisitTime_end=" + this.getPlannedVisitTime_end() + ", createUserID=" + this.getCreateUserID() + ", managerUserID=" + this.getManagerUserID() + ", locationRegion=" + this.getLocationRegion() + ", personRegion=" + this.getPersonRegion() + ", isBrirador=" + this.getIsBrirador() + ", organizationIdList=" + this.getOrganizationIdList() + ", locationRegionList=" + this.getLocationRegionList() + ", personRegionList=" + this.getPersonRegionList() + ", chanceTypeList=" + this.getChanceTypeList() + ", userIdList=" + this.getUserIdList() + ", bcrmCustomerDepartmentDtos=" + this.getBcrmCustomerDepartmentDtos() + ")";
    }
}
