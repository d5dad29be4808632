/*
 * Serves ChanceWarnTypeChange records by passing every call straight through to
 * ChanceWarnTypeChangeDao, with no extra checks or changes. Paged reads come in pairs:
 * getChanceWarnTypeChangeByPage returns one page of return DTOs and getCount returns the total
 * matching count, both driven by the same search DTO.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ChanceWarnTypeChangeServiceInter;
import com.brirador.dao.bcrm.ChanceWarnTypeChangeDao;
import com.brirador.dto.bcrm.ChanceWarnTypeChangeReturnDto;
import com.brirador.dto.bcrm.ChanceWarnTypeChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChanceWarnTypeChange;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ChanceWarnTypeChangeService实现类
 */
@Service
public class ChanceWarnTypeChangeServiceImpl implements ChanceWarnTypeChangeServiceInter {

    /**
     * The only collaborator; each method here is a single call on it.
     */
    @Autowired
    public ChanceWarnTypeChangeDao chanceWarnTypeChangeDao;

    /**
     * 根据查询条件分页查询ChanceWarnTypeChange
     * 
     * @param chanceWarnTypeChangeSearchDto
     * @param pageInfo
     * @return List<ChanceWarnTypeChangeReturnDto>
     */
    @Override
    public List<ChanceWarnTypeChangeReturnDto> getChanceWarnTypeChangeByPage(ChanceWarnTypeChangeSearchDto chanceWarnTypeChangeSearchDto, PageInfo pageInfo) {
        // Paging limits come only from pageInfo. Pass the same search DTO to getCount so that the
        // page and the total describe one filter.
        return chanceWarnTypeChangeDao.selectByPage(chanceWarnTypeChangeSearchDto, pageInfo);
    }

    /**
     * 根据查询条件查询ChanceWarnTypeChange总记录数
     * 
     * @param chanceWarnTypeChangeSearchDto
     * @return Long
     */
    @Override
    public Long getCount(ChanceWarnTypeChangeSearchDto chanceWarnTypeChangeSearchDto) {
        return chanceWarnTypeChangeDao.selectCount(chanceWarnTypeChangeSearchDto);
    }

    /**
     * 添加ChanceWarnTypeChange
     * 
     * @param chanceWarnTypeChange
     */
    @Override
    public void addChanceWarnTypeChange(ChanceWarnTypeChange chanceWarnTypeChange) {
        chanceWarnTypeChangeDao.insert(chanceWarnTypeChange);
    }

    /**
     * 根据id删除ChanceWarnTypeChange
     * 
     * @param id
     */
    @Override
    public void deleteChanceWarnTypeChange(Long id) {
        // Removes one row; deleteChanceWarnTypeChangeByIds does the same for many ids in a single
        // DAO call.
        chanceWarnTypeChangeDao.deleteById(id);
    }

    /**
     * 修改ChanceWarnTypeChange
     * 
     * @param chanceWarnTypeChange
     */
    @Override
    public void updateChanceWarnTypeChange(ChanceWarnTypeChange chanceWarnTypeChange) {
        // The whole entity is handed to the DAO; which fields are written and how the row is
        // matched are decided by the DAO mapping.
        chanceWarnTypeChangeDao.update(chanceWarnTypeChange);
    }

    /**
     * 根据id查询返回Dto实体
     * 
     * @param id
     * @return ChanceWarnTypeChangeReturnDto
     */
    @Override
    public ChanceWarnTypeChangeReturnDto getChanceWarnTypeChangeById(Long id) {
        // Reads return a ChanceWarnTypeChangeReturnDto, not the entity type that add and update
        // accept.
        return chanceWarnTypeChangeDao.selectById(id);
    }

    /**
     * 根据ids删除ChanceWarnTypeChange
     * 
     * @param ids
     */
    @Override
    public void deleteChanceWarnTypeChangeByIds(List<Long> ids) {
        // The whole id list goes to the DAO at once rather than one deleteChanceWarnTypeChange
        // call per id.
        chanceWarnTypeChangeDao.deleteByIds(ids);
    }

}
