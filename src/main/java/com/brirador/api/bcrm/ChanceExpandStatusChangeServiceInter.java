/*
 * Declares upkeep of opportunity renewal status change records: a paged search and a count over
 * the same search DTO, add, update, delete by one id or a list of ids, and lookup by id. Reads
 * return ChanceExpandStatusChangeReturnDto, while writes take the ChanceExpandStatusChange entity.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ChanceExpandStatusChangeReturnDto;
import com.brirador.dto.bcrm.ChanceExpandStatusChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChanceExpandStatusChange;

import java.util.List;

/**
 * The paged search takes a raw PageInfo and returns only the list, so a caller needing the total
 * calls getCount with the same DTO.
 */
public interface ChanceExpandStatusChangeServiceInter {

    /**
     * 分页查询商机续签状态变更信息
     *
     * @param dto
     * @param pageInfo
     * @return
     */
    List<ChanceExpandStatusChangeReturnDto> getChanceExpandStatusChangeByPage(ChanceExpandStatusChangeSearchDto dto, PageInfo pageInfo);

    /**
     * 查询商机续签状态变更信息数量
     *
     * @return
     */
    Long getCount(ChanceExpandStatusChangeSearchDto dto);

    /**
     * 添加商机续签状态变更信息
     *
     * @param bcrmChanceExpandStatusChange
     */
    void addChanceExpandStatusChange(ChanceExpandStatusChange bcrmChanceExpandStatusChange);

    /**
     * 删除商机续签状态变更信息
     *
     * @param id
     */
    void deleteChanceExpandStatusChange(Long id);

    /**
     * 修改商机续签状态变更信息
     *
     * @param bcrmChanceExpandStatusChange
     */
    void updateChanceExpandStatusChange(ChanceExpandStatusChange bcrmChanceExpandStatusChange);

    /**
     * 通过id获取商机续签状态变更信息
     *
     * @param id
     * @return
     */
    ChanceExpandStatusChangeReturnDto getChanceExpandStatusChangeById(Long id);

    /**
     * 批量删除商机续签状态变更信息
     *
     * @param ids
     */
    void deleteChanceExpandStatusChangeByIds(List<Long> ids);
}
