/*
 * Extends the resource-origin entity with fields for display and querying: resolved dictionary
 * names for status, type and measurement method, usage figures such as area used, bound and used
 * counts and occupancy rate, and filters like an organization list and ancestor chain. Lombok
 * generates accessors, and equality also compares the inherited entity fields.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmResourcesOrigin;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

/**
 * <p>Description: [房源Dto类]</p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BcrmResourcesOriginDto extends  BcrmResourcesOrigin {

    private static final long serialVersionUID = 1L;
    /*房源状态-字典名称*/
    private String resourceStatusName;
    /*房源类型-字典名称*/
    private String resourceOriginTypeName;
    /*已使用-面积*/
    private BigDecimal areaUsed;
    /*测量方式-字典名称*/
    private String measurementMethodName;
    /*已绑定-房源数量*/
    private Integer bindResourceNum;

    /**
     * Numeric ids held as a list of Long, unlike the String organization ids further down.
     */
    private List<Long> ids;
    /*上级组织ID*/
    private String fatherDepartmentId;
    /*组织ID链*/
    private String fatherAncestorId;
    /*详情-房源数量*/
    private Integer resourceOriginNum;
    /*组织列表*/
    private List<String> organizationIdList;
    /**
     * 已使用-房源数量
     */
    private Integer resourceOriginUsedNum;
    /**
     * 占用率
     */
    private BigDecimal resourceOriginUsedRate;
    /**
     * 摸底表模板分类id
     */
    private String resourcesCategoryId;
    /**
     * 项目ID
     */
    private String projectIds;
}
