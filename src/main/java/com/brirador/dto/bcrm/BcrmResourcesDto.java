/*
 * Carries a resource record across layers by extending the BcrmResources entity with extra query,
 * display and batch fields that the entity itself does not hold. Lombok generates accessors,
 * toString, equals and hashCode for the added fields, so callers fill or read any mix of entity
 * and extra values on one object.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmResources;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

/**
 * Because callSuper is true, equality and hash codes combine the inherited entity fields with
 * these extra fields, so two DTOs for the same entity data differ if, say, their ids or
 * categoryName differ.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BcrmResourcesDto extends BcrmResources {
    private static final long serialVersionUID = 1L;
    /**
     * 路由
     */
    private String url;

    /**
     * 部门id
     */
    private String fatherDepartmentId;

    /**
     * 部门祖先id
     */
    private String fatherAncestorId;

    private String resourceStatusName;

    /**
     * 分类
     */
    private String categoryIds;

    /**
     * 分类
     */
    private String categoryName;

    /**
     * 跟进记录批量量关闭资源ids
     */
    private List<Long> ids;

    /**
     * 变更原因
     */
    private String changeReason;

    private String menuId;

    private String summaryTypeName;

    private String excludeResourceStatus;

    private Long resourceOriginId;

    private String originList;

    private Long strategyId;

    private BigDecimal consultUnitPrice;

    private BigDecimal lowestUnitPrice;

    private Integer isControlLowest;

    private Integer isUsed;

    private List<String> organizationIdList;

    private String functionId;//功能模块编码

    private String projectIds;//额外的项目id

    private String resourceOriginTypes;//来源类型

    private Integer resourceAmountUnit;//资源金额计量单位
    private String resourceAmountUnitName;//资源金额计量单位名称
}
