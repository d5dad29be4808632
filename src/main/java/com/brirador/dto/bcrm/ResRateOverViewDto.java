/*
 * Carries one row of a resource usage overview, keyed by department, project and resource
 * category, with counts, rates, fee, period dates, count statuses and area totals. Lombok
 * generates all accessors, and the class extends AbstractEntity and is Serializable.
 */
package com.brirador.dto.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here, not inherited
 * AbstractEntity state, because callSuper defaults to false.
 */
@Data
public class ResRateOverViewDto extends AbstractEntity implements Serializable {

    /**
     * A fixed UID lets serialized instances still deserialize after fields are added or removed,
     * instead of failing on a recomputed UID.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 菜单id
     */
    private String menuId;

    /**
     * 组织机构ID
     */
    private String departmentId;

    /**
     * 组织机构名称
     */
    private String departmentName;

    /**
     * 项目ID
     */
    private String projectId;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 资源类型ID
     */
    private String categoryId;

    /**
     * 资源类型名称
     */
    private String categoryName;

    /**
     * 资源数量
     */
    private Long resCount;

    /**
     * 使用数量
     */
    private Long useingCount;

    /**
     * 在租数量
     */
    private Long canUseCount;

    /**
     * 使用率
     */
    private Double useingRate;

    /**
     * 收费金额
     */
    private BigDecimal contractFee;

    /**
     * 收费周期
     */
    private Integer isCycle;

    /**
     * 开始日期
     */
    private Date startDate;

    /**
     * 结束日期
     */
    private Date endDate;

    /**
     * 资源数量状态
     */
    private String resCountStatus;

    /**
     * 使用数量状态
     */
    private String useCountStatus;

    /**
     * 在租数量状态
     */
    private String canUseCountStatus;

    /**
     * 分公司id
     */
    private String fatherDepartmentId;

    /**
     * 区域id
     */
    private String fatherAncestorId;

    /**
     * This is the only collection field. It stays null until set, and the generated setter and
     * getter hold and return the same list reference.
     */
    private List<String> organizationIdList;

    /**
     * 总面积
     */
    private BigDecimal resAreaCount;
    /**
     * 在租面积
     */
    private BigDecimal canUseAreaCount;
    /**
     * 面积使用率
     */
    private BigDecimal areaUseingRate;

}
