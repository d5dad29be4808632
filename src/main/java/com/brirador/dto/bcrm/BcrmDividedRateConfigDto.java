/*
 * Wraps the divided rate config entity with house-level and property-category-level child lists,
 * ids of category records to delete, and display names for the enable flag and control level.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmDividedRateConfig;
import com.brirador.entity.bcrm.BcrmDividedRateConfigCategory;
import com.brirador.entity.bcrm.BcrmDividedRateConfigHouse;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 分成率配置表Dto
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class BcrmDividedRateConfigDto extends BcrmDividedRateConfig {

	/**
	 * Generated equality compares only the fields below, not inherited entity fields, because
	 * callSuper is false.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
     * 待删除的物业类型记录id
     */
	private String toDelResourceCategoryId;
	
	/**
	 * 分成率配置-房源维度表.
	 */
	private List<BcrmDividedRateConfigHouse> bcrmDividedRateConfigHouseList;
	
	
	/**
	 * 分成率配置-物业类型维度表.
	 */
	private List<BcrmDividedRateConfigCategory> bcrmDividedRateConfigCategoryList;
	
	/**
	 * 是否启用
	 */
	private String isEnableName;
	
	/**
	 * 管控级别
	 */
	private String controlLevelName;

}
