/*
 * Holds one report row that pairs a project and its built-area range with total and used
 * public-area staffing and a usage rate. It also carries city-level and organization fields as a
 * string and as lists.
 */
package com.brirador.dto.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors, toString, equals and hashCode. Because callSuper is true, two rows
 * whose fields here match are still unequal if their AbstractEntity state differs.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SameVolumeProjectsResourcesComparisonReportDto extends AbstractEntity implements Serializable {
    /**
     * 项目建面区间编码
     */
    private String projectAreaRange;
    /**
     * 项目建面区间名称
     */
    private String projectAreaRangeName;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 项目id
     */
    private String projectId;
    /**
     * 选股区总面积
     */
    private BigDecimal deliverArea;
    /**
     *  开始建筑面积
     */
    private BigDecimal deliverAreaStart;
    /**
     * 结束建筑面积
     */
    private BigDecimal deliverAreaEnd;
    /**
     * 自配状态-临时变量
     */
    private String categoryId;
    private String categoryName;
    /**
     * 公区总人力
     */
    private BigDecimal sumResourceCount;
    /**
     * 公区已用人力
     */
    private BigDecimal sumResourceCountUsed;
    /**
     * 人员使用率
     */
    private String resourceRate;


    /**
     * 城市级别范围
     */
    private String cityLevels;

    /**
     * 城市级别范围 list
     */
    private List<Integer> cityLevelList;

    /**
     * 组织选股范围 id list
     */
    private List<String> organizationIdList;

}
