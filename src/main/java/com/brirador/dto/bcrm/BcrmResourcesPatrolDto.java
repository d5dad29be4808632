/*
 * Extends the patrol entity with the resource code, survey template category id and name, business
 * type, resolved check and patrol state names, and organization filters. Only @Data is used, so
 * the generated equals and hashCode ignore inherited entity fields.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmResourcesPatrol;
import lombok.Data;

/**
 * <p>Description: [巡查类]</p>
 */
@Data
public class BcrmResourcesPatrolDto extends BcrmResourcesPatrol {

    private static final long serialVersionUID = 1L;
    /* 房源编码  */
    private String resourceNo;
    /* 摸底表模板分类id  */
    private String resourcesCategory;
    /* 摸底表分类名称  */
    private String resourcesCategoryName;
    private String fatherDepartmentId;
    /**
     * 业务类型
     */
    private Integer businessType;
    /**
     * 核查状态
     */
    private String checkStatusName;
    /**
     * 巡查状态
     */
    private String patrolStateName;
    /**
     * A single String, not a list as in the origin DTO.
     */
    private String ids;
    /*组织ID链*/
    private String fatherAncestorId;


}
