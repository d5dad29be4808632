/*
 * Declares upkeep of opportunity sales status change records: a paged search and a count over the
 * same search DTO, add, update, delete by one id or a list of ids, and lookup by id. Reads return
 * ChanceSalesStatusChangeReturnDto, while writes take the ChanceSalesStatusChange entity.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ChanceSalesStatusChangeReturnDto;
import com.brirador.dto.bcrm.ChanceSalesStatusChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChanceSalesStatusChange;

import java.util.List;

/**
 * The paged search takes a raw PageInfo and returns only the list, so a caller needing the total
 * calls getCount with the same DTO.
 */
public interface ChanceSalesStatusChangeServiceInter {

    /**
     * 分页查询商机销售状态变更信息
     *
     * @param dto
     * @param pageInfo
     * @return
     */
    List<ChanceSalesStatusChangeReturnDto> getChanceSalesStatusChangeByPage(ChanceSalesStatusChangeSearchDto dto, PageInfo pageInfo);

    /**
     * 查询商机销售状态变更信息数量
     *
     * @return
     */
    Long getCount(ChanceSalesStatusChangeSearchDto dto);

    /**
     * 添加商机销售状态变更信息
     *
     * @param bcrmChanceSalesStatusChange
     */
    void addChanceSalesStatusChange(ChanceSalesStatusChange bcrmChanceSalesStatusChange);

    /**
     * 删除商机销售状态变更信息
     *
     * @param id
     */
    void deleteChanceSalesStatusChange(Long id);

    /**
     * 修改商机销售状态变更信息
     *
     * @param bcrmChanceSalesStatusChange
     */
    void updateChanceSalesStatusChange(ChanceSalesStatusChange bcrmChanceSalesStatusChange);

    /**
     * 通过id获取商机销售状态变更信息
     *
     * @param id
     * @return
     */
    ChanceSalesStatusChangeReturnDto getChanceSalesStatusChangeById(Long id);

    /**
     * 批量删除商机销售状态变更信息
     *
     * @param ids
     */
    void deleteChanceSalesStatusChangeByIds(List<Long> ids);
}
