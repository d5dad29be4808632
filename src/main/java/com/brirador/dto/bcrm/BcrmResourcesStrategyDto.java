/*
 * Extends the strategy entity with dictionary names for strategy type and state, a list of
 * strategy type records, and the id of a resource category pending deletion. Lombok equality here
 * includes inherited fields.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmResourcesStrategy;
import com.brirador.entity.bcrm.BcrmResourcesStrategyType;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * <p>Description: [房源策略]</p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BcrmResourcesStrategyDto extends BcrmResourcesStrategy {

    private static final long serialVersionUID = 1L;
    /*策略类型-字典名称*/
    private String strategyTypeName;
    /*策略状态-字典名称*/
    private String strategyStateName;
    /**
     * 策略类型LIST
     */
    private List<BcrmResourcesStrategyType> strategyTypeList;
    /**
     * 待删除的房源分类id
     */
    private String toDelResourceCategoryId;
}
