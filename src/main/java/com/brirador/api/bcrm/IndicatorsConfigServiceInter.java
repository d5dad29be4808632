package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.IndicatorsConfigDto;
import com.brirador.dto.common.PageInfo;

/**
 * Indicator configuration service; paging returns a filled PageInfo rather than a separate list
 * and count.
 */
public interface IndicatorsConfigServiceInter {
	/**
	 * 分页查询 指标配置数据
	 *
	 * @param indicatorsConfigDto 查询参数
	 * @param pageInfo 分页参数信息
	 * @return 返回分页对象
	 */
	PageInfo<IndicatorsConfigDto> selectIndicatorsConfigPage(IndicatorsConfigDto indicatorsConfigDto, PageInfo<IndicatorsConfigDto> pageInfo);

	/**
	 * 根据 id 查询指定指标配置信息
	 *
	 * @param id 待查询信息的 id
	 * @return 返回实体对象
	 */
	IndicatorsConfigDto getIndicatorsConfigById(Long id);

	/**
	 * 新增 指标配置信息
	 *
	 * @param indicatorsConfigDto 实体对象
	 */
	IndicatorsConfigDto addIndicatorsConfig(IndicatorsConfigDto indicatorsConfigDto);

	/**
	 * 根据 id 修改 指标配置信息
	 *
	 * @param indicatorsConfigDto 实体对象
	 */
	void modifyIndicatorsConfig(IndicatorsConfigDto indicatorsConfigDto);

	/**
	 * 根据 id 删除 指标配置信息
	 *
	 * @param id 待删除信息的 id
	 */
	void delIndicatorsConfig(String id);
}
