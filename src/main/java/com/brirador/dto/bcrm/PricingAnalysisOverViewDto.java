/*
 * Carries one pricing-analysis overview record for both directions of a query: search filters as
 * raw strings alongside collection forms (city levels, branch ids, category ids, date range), and
 * result rows holding branch and category headers plus average, median, max and min values for
 * four decision levels, all kept as strings. Nothing here derives a collection from its string
 * twin, so callers must fill whichever form the consumer reads.
 */
package com.brirador.dto.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over the fields declared here;
 * by default equals and hashCode leave out the fields inherited from AbstractEntity.
 */
@Data
public class PricingAnalysisOverViewDto extends AbstractEntity implements Serializable {


    /**
     * A fixed version id lets Java serialization read back data written by earlier builds, as long
     * as the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 菜单Id
     */
    private String menuId;
    /**
     * 城市等级（搜索）
     */
    private String cityLevels;

    /**
     * 城市等级（搜索）
     */
    private List<String> cityLevelList;

    /**
     * 分公司Id（搜索）
     */
    private String departmentIds;

    /**
     * 分公司Id（搜索）
     */
    private Set<Long> departmentIdSet;

    /**
     * 分公司（表头）
     */
    private String departmentName;

    /**
     * 开始时间（搜索）
     */
    private String startDate;

    /**
     * 结束时间（搜索）
     */
    private String endDate;

    /**
     * 业态Id（搜索）
     */
    private String categoryIds;

    /**
     * 业态Id（搜索）
     */
    private Set<Long> categoryIdSet;

    /**
     * 业态（表头）
     */
    private String categoryName;

    /**
     * 高层决策mock期AVG
     */
    private String avgNum1;

    /**
     * 高层决策mock期median
     */
    private String medianNum1;

    /**
     * 高层决策mock期max
     */
    private String maxNum1;

    /**
     * 高层决策mock期min
     */
    private String minNum1;

    /**
     * 中层决策准签AVG
     */
    private String avgNum2;

    /**
     * 中层决策准签median
     */
    private String medianNum2;

    /**
     * 中层决策准签max
     */
    private String maxNum2;

    /**
     * 中层决策准签min
     */
    private String minNum2;


    /**
     * 基层决策租售比AVG
     */
    private String avgNum3;

    /**
     * 基层决策租售比median
     */
    private String medianNum3;

    /**
     * 基层决策租售比max
     */
    private String maxNum3;

    /**
     * 基层决策租售比min
     */
    private String minNum3;

    /**
     * 基层决策机会签AVG
     */
    private String avgNum4;

    /**
     * 基层决策机会签median
     */
    private String medianNum4;

    /**
     * 基层决策机会签max
     */
    private String maxNum4;

    /**
     * 基层决策机会签min
     */
    private String minNum4;

    /**
     * 指标展示列Id集合
     */
    private List<String> organizationIdList;

    /**
     * 城市（搜索）
     */
    private String paramValueName;


}
