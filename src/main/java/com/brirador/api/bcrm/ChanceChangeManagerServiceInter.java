/*
 * Declares upkeep of opportunity manager change records: a paged search and a count over the same
 * search DTO, add, update, delete by one id or a list of ids, and lookup by id. Reads return
 * ChanceChangeManagerReturnDto, while writes take the ChanceChangeManager entity.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ChanceChangeManagerReturnDto;
import com.brirador.dto.bcrm.ChanceChangeManagerSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChanceChangeManager;

import java.util.List;

/**
 * The paged search takes a raw PageInfo and returns only a list, so the total comes from getCount.
 */
public interface ChanceChangeManagerServiceInter {

    /**
     * 分页查询商机负责人变更信息
     *
     * @param dto
     * @param pageInfo
     * @return
     */
    List<ChanceChangeManagerReturnDto> getChanceChangeManagerByPage(ChanceChangeManagerSearchDto dto, PageInfo pageInfo);

    /**
     * 查询商机负责人变更信息数量
     *
     * @return
     */
    Long getCount(ChanceChangeManagerSearchDto dto);

    /**
     * 添加商机负责人变更信息
     *
     * @param bcrmChanceChangeManager
     */
    void addChanceChangeManager(ChanceChangeManager bcrmChanceChangeManager);

    /**
     * 删除商机负责人变更信息
     *
     * @param id
     */
    void deleteChanceChangeManager(Long id);

    /**
     * 修改商机负责人变更信息
     *
     * @param bcrmChanceChangeManager
     */
    void updateChanceChangeManager(ChanceChangeManager bcrmChanceChangeManager);

    /**
     * 通过id获取商机负责人变更信息
     *
     * @param id
     * @return
     */
    ChanceChangeManagerReturnDto getChanceChangeManagerById(Long id);

    /**
     * 批量删除商机负责人变更信息
     *
     * @param ids
     */
    void deleteChanceChangeManagerByIds(List<Long> ids);
}
