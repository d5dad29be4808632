/*
 * Extends BcrmResourcesCategory with display names for the father, resource nature, amount unit,
 * summary type and lowest-level control flag, plus a resource type id, so labels can travel beside
 * the stored values. Getters and setters only store and return values. The class declares no
 * equals, hashCode or toString, so those come from the superclass.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmResourcesCategory;

/**
 * @description: 房源类型Dto
 */
public class BcrmResourcesCategoryDto extends BcrmResourcesCategory {

    /**
     * Fixed version id read by Java serialization; changing it stops instances written under the
     * old id from deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 父名称
     */
    private String fatherName;

    /**
     * 资源类型id
     */
    private Long resourceTypeId;

    /**
     * 资源属性名称
     */
    private String resourceNatureName;

    /**
     * 金额单位名称
     */
    private String resourceAmountUnitName;

    /**
     * 汇总类型名称
     */
    private String summaryTypeName;

    /**
     * 是否管控到最低层级名称
     */
    private String isControlLowestName;

    public String getFatherName() {
        return this.fatherName;
    }

    /**
     * Boxed Long, so null means unset rather than zero.
     */
    public Long getResourceTypeId() {
        return this.resourceTypeId;
    }

    public String getResourceNatureName() {
        return this.resourceNatureName;
    }

    public String getResourceAmountUnitName() {
        return this.resourceAmountUnitName;
    }

    public String getSummaryTypeName() {
        return this.summaryTypeName;
    }

    public String getIsControlLowestName() {
        return this.isControlLowestName;
    }

    public void setFatherName(final String fatherName) {
        this.fatherName = fatherName;
    }

    public void setResourceTypeId(final Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public void setResourceNatureName(final String resourceNatureName) {
        this.resourceNatureName = resourceNatureName;
    }

    public void setResourceAmountUnitName(final String resourceAmountUnitName) {
        this.resourceAmountUnitName = resourceAmountUnitName;
    }

    public void setSummaryTypeName(final String summaryTypeName) {
        this.summaryTypeName = summaryTypeName;
    }

    public void setIsControlLowestName(final String isControlLowestName) {
        this.isControlLowestName = isControlLowestName;
    }
}
