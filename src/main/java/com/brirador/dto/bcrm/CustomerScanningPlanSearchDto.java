/*
 * Holds search criteria for customer scanning plans on top of the inherited CustomerScanningPlan
 * fields. These are a planned contact time range kept as two strings, single creator, manager and
 * region filters, a flag string, and lists of organization ids, region codes, chance types, user
 * ids and customer department records. The accessors are plain field reads and writes. equals and
 * hashCode cover the thirteen fields declared here and none of the inherited ones, and toString
 * prints the same thirteen in declaration order.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.CustomerScanningPlan;

import java.util.List;

/**
 * @Description:客户地推计划搜索Dto
 */
public class CustomerScanningPlanSearchDto extends CustomerScanningPlan
{
    /**
     * 计划时间（开始）
     */
    private String plannedContactTime_begin;

    /**
     * 计划时间（结束）
     */
    private String plannedContactTime_end;

    /**
     * 创建人ID
     */
    private Long createUserID;

    /**
     * 负责人ID
     */
    private Long managerUserID;

    /**
     * 地推区域
     */
    private String locationRegion;

    /**
     * 人员区域
     */
    private String personRegion;

    /**
     * 是否纽赛
     */
    private String isBrirador;

    /**
     * 组织列表id
     */
    private List<String> organizationIdList;

    /**
     * 地推区域
     */
    private List<String> locationRegionList;

    /**
     * 人员区域
     */
    private List<String> personRegionList;

    /**
     * 机会类型
     */
    private List<String> chanceTypeList;

    /**
     * 获取人员用户Id列表
     */
    private List<Long> userIdList;

    /** 客户部门信息 */
    List<BcrmCustomerDepartmentDto> bcrmCustomerDepartmentDtos;

    /**
     * The contact time bounds are plain strings, returned exactly as set. Nothing here parses
     * them, so two texts that name the same moment in different formats are different values for
     * equals and hashCode.
     */
    public String getPlannedContactTime_begin() {
        return plannedContactTime_begin;
    }

    public String getPlannedContactTime_end() {
        return plannedContactTime_end;
    }

    public Long getCreateUserID() {
        return createUserID;
    }

    public Long getManagerUserID() {
        return managerUserID;
    }

    /**
     * This single region value and the region lists below are separate fields; setting one does
     * not change the other.
     */
    public String getLocationRegion() {
        return locationRegion;
    }

    public String getPersonRegion() {
        return personRegion;
    }

    /**
     * Returns the flag text as set; no allowed set of values is enforced here, and null means it
     * was never set.
     */
    public String getIsBrirador() {
        return isBrirador;
    }

    /**
     * Each list getter returns the stored list itself. A caller that adds or removes elements
     * through it changes this object's filter, its equals result and its hash.
     */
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

    /**
     * The department list field has package access, so code in com.brirador.dto.bcrm can also read
     * or replace it without this getter.
     */
    public List<BcrmCustomerDepartmentDto> getBcrmCustomerDepartmentDtos() {
        return bcrmCustomerDepartmentDtos;
    }

    /**
     * Setters only store; they neither trim the text nor check begin against end.
     */
    public void setPlannedContactTime_begin(String plannedContactTime_begin) {
        this.plannedContactTime_begin = plannedContactTime_begin;
    }

    public void setPlannedContactTime_end(String plannedContactTime_end) {
        this.plannedContactTime_end = plannedContactTime_end;
    }

    /**
     * Ids are boxed Long values, so null is possible and is distinct from 0L for equals and
     * hashCode.
     */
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

    public void setIsBrirador(String isBrirador) {
        this.isBrirador = isBrirador;
    }

    /**
     * List setters keep the reference passed in. Null and an empty list are different values here:
     * equals treats null as matching only null, and hashCode adds 43 for null but 1, the hash of
     * an empty List, for an empty one.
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

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CustomerScanningPlanSearchDto)) return false;
        CustomerScanningPlanSearchDto other = (CustomerScanningPlanSearchDto) o;
        // The other object's canEqual must also accept this one, so a subclass that narrows
        // canEqual never equals an instance of this class.
        if (!other.canEqual(this)) return false;
        // Fields are compared in a different order from their declaration, starting with the
        // creator and manager ids. The order only affects which mismatch returns first, not the
        // result.
        Object this$createUserID = this.getCreateUserID();
        Object other$createUserID = other.getCreateUserID();
        // Long values compare by value through equals, so two separately boxed ids such as 1000L
        // match even when == would not.
        if (this$createUserID == null ? other$createUserID != null : !this$createUserID.equals(other$createUserID))
            return false;
        Object this$managerUserID = this.getManagerUserID();
        Object other$managerUserID = other.getManagerUserID();
        if (this$managerUserID == null ? other$managerUserID != null : !this$managerUserID.equals(other$managerUserID))
            return false;
        Object this$plannedContactTime_begin = this.getPlannedContactTime_begin();
        Object other$plannedContactTime_begin = other.getPlannedContactTime_begin();
        if (this$plannedContactTime_begin == null ? other$plannedContactTime_begin != null : !this$plannedContactTime_begin.equals(other$plannedContactTime_begin))
            return false;
        Object this$plannedContactTime_end = this.getPlannedContactTime_end();
        Object other$plannedContactTime_end = other.getPlannedContactTime_end();
        if (this$plannedContactTime_end == null ? other$plannedContactTime_end != null : !this$plannedContactTime_end.equals(other$plannedContactTime_end))
            return false;
        Object this$locationRegion = this.getLocationRegion();
        Object other$locationRegion = other.getLocationRegion();
        if (this$locationRegion == null ? other$locationRegion != null : !this$locationRegion.equals(other$locationRegion))
            return false;
        Object this$personRegion = this.getPersonRegion();
        Object other$personRegion = other.getPersonRegion();
        if (this$personRegion == null ? other$personRegion != null : !this$personRegion.equals(other$personRegion))
            return false;
        Object this$isBrirador = this.getIsBrirador();
        Object other$isBrirador = other.getIsBrirador();
        if (this$isBrirador == null ? other$isBrirador != null : !this$isBrirador.equals(other$isBrirador))
            return false;
        Object this$organizationIdList = this.getOrganizationIdList();
        Object other$organizationIdList = other.getOrganizationIdList();
        // Lists compare by List.equals: same size and equal elements at each index. So the lists
        // a,b and b,a differ, and a list holding a duplicate does not match one without it.
        if (this$organizationIdList == null ? other$organizationIdList != null : !this$organizationIdList.equals(other$organizationIdList))
            return false;
        Object this$locationRegionList = this.getLocationRegionList();
        Object other$locationRegionList = other.getLocationRegionList();
        if (this$locationRegionList == null ? other$locationRegionList != null : !this$locationRegionList.equals(other$locationRegionList))
            return false;
        Object this$personRegionList = this.getPersonRegionList();
        Object other$personRegionList = other.getPersonRegionList();
        if (this$personRegionList == null ? other$personRegionList != null : !this$personRegionList.equals(other$personRegionList))
            return false;
        Object this$chanceTypeList = this.getChanceTypeList();
        Object other$chanceTypeList = other.getChanceTypeList();
        if (this$chanceTypeList == null ? other$chanceTypeList != null : !this$chanceTypeList.equals(other$chanceTypeList))
            return false;
        Object this$userIdList = this.getUserIdList();
        Object other$userIdList = other.getUserIdList();
        if (this$userIdList == null ? other$userIdList != null : !this$userIdList.equals(other$userIdList))
            return false;
        Object this$bcrmCustomerDepartmentDtos = this.getBcrmCustomerDepartmentDtos();
        Object other$bcrmCustomerDepartmentDtos = other.getBcrmCustomerDepartmentDtos();
        // Department records are matched element by element with their own equals method, in list
        // order.
        if (this$bcrmCustomerDepartmentDtos == null ? other$bcrmCustomerDepartmentDtos != null : !this$bcrmCustomerDepartmentDtos.equals(other$bcrmCustomerDepartmentDtos))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        // Accepts this type and its subclasses.
        return other instanceof CustomerScanningPlanSearchDto;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order equals checks them. Each step multiplies by 59 and
        // adds the field hash, or 43 for null. An object with every field null hashes to 1, then
        // 102, 6061 and so on through thirteen steps, wrapping on int overflow as Java int
        // arithmetic does.
        final int PRIME = 59;
        int result = 1;
        Object $createUserID = this.getCreateUserID();
        result = result * 59 + ($createUserID == null ? 43 : $createUserID.hashCode());
        Object $managerUserID = this.getManagerUserID();
        result = result * 59 + ($managerUserID == null ? 43 : $managerUserID.hashCode());
        Object $plannedContactTime_begin = this.getPlannedContactTime_begin();
        result = result * 59 + ($plannedContactTime_begin == null ? 43 : $plannedContactTime_begin.hashCode());
        Object $plannedContactTime_end = this.getPlannedContactTime_end();
        result = result * 59 + ($plannedContactTime_end == null ? 43 : $plannedContactTime_end.hashCode());
        Object $locationRegion = this.getLocationRegion();
        result = result * 59 + ($locationRegion == null ? 43 : $locationRegion.hashCode());
        Object $personRegion = this.getPersonRegion();
        result = result * 59 + ($personRegion == null ? 43 : $personRegion.hashCode());
        Object $isBrirador = this.getIsBrirador();
        result = result * 59 + ($isBrirador == null ? 43 : $isBrirador.hashCode());
        Object $organizationIdList = this.getOrganizationIdList();
        // Keep the lists unchanged while this object is a HashSet element or HashMap key, because
        // its hash follows their contents.
        result = result * 59 + ($organizationIdList == null ? 43 : $organizationIdList.hashCode());
        Object $locationRegionList = this.getLocationRegionList();
        result = result * 59 + ($locationRegionList == null ? 43 : $locationRegionList.hashCode());
        Object $personRegionList = this.getPersonRegionList();
        result = result * 59 + ($personRegionList == null ? 43 : $personRegionList.hashCode());
        Object $chanceTypeList = this.getChanceTypeList();
        result = result * 59 + ($chanceTypeList == null ? 43 : $chanceTypeList.hashCode());
        Object $userIdList = this.getUserIdList();
        result = result * 59 + ($userIdList == null ? 43 : $userIdList.hashCode());
        Object $bcrmCustomerDepartmentDtos = this.getBcrmCustomerDepartmentDtos();
        result = result * 59 + ($bcrmCustomerDepartmentDtos == null ? 43 : $bcrmCustomerDepartmentDtos.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists print through their own toString and null fields print as null; the whole string
        // is built in one concatenation.
        return "CustomerScanningPlanSearchDto(plannedContactTime_begin=" + this.getPlannedContactTime_begin() + ", plannedContactTime_end=" + this.getPlannedContactTime_end() + ", createUserID=" + this.getCreateUserID() + ", managerUserID=" + this.getManagerUserID() + ", locationRegion=" + this.getLocationRegion() + ", personRegion=" + this.getPersonRegion() + ", isBrirador=" + this.getIsBrirador() + ", organizationIdList=" + this.getOrganizationIdList() + ", locationRegionList=" + this.getLocationRegionList() + ", personRegionList=" + this.getPersonRegionList() + ", chanceTypeList=" + this.getChanceTypeList() + ", userIdList=" + this.getUserIdList() + ", bcrmCustomerDepartmentDtos=" + this.getBcrmCustomerDepartmentDtos() + ")";
    }
}
