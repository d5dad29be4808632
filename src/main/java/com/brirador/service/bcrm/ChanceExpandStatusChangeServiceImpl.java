/*
 * Thin service over the expand status-change table. Each method forwards directly to
 * ChanceExpandStatusChangeDao with no checks or audit stamping. Paged listing and getCount take
 * the same search DTO, so a caller can pair a page of results with its total.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ChanceExpandStatusChangeServiceInter;
import com.brirador.dao.bcrm.ChanceExpandStatusChangeDao;
import com.brirador.dto.bcrm.ChanceExpandStatusChangeReturnDto;
import com.brirador.dto.bcrm.ChanceExpandStatusChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChanceExpandStatusChange;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ChanceExpandStatusChangeServiceImpl implements ChanceExpandStatusChangeServiceInter {
    @Autowired
    public ChanceExpandStatusChangeDao chanceExpandStatusChangeDao;

    @Override
    public List<ChanceExpandStatusChangeReturnDto> getChanceExpandStatusChangeByPage(
            ChanceExpandStatusChangeSearchDto chanceExpandStatusChangeSearchDto, PageInfo pageInfo) {
        // Both the filter and the paging window pass through untouched; getCount should use the
        // same filter for a matching total.
        return chanceExpandStatusChangeDao.selectByPage(chanceExpandStatusChangeSearchDto, pageInfo);
    }

    @Override
    public Long getCount(ChanceExpandStatusChangeSearchDto chanceExpandStatusChangeSearchDto) {
        return chanceExpandStatusChangeDao.selectCount(chanceExpandStatusChangeSearchDto);
    }

    @Override 
    public void addChanceExpandStatusChange(ChanceExpandStatusChange chanceExpandStatusChange) {
        // Uses the DAO's plain insert rather than the insertSelective used elsewhere in this
        // package.
        chanceExpandStatusChangeDao.insert(chanceExpandStatusChange);
    } 
	
    @Override 
    public void deleteChanceExpandStatusChange(Long id) {
        chanceExpandStatusChangeDao.deleteById(id);
    }
	
    @Override
    public void updateChanceExpandStatusChange(ChanceExpandStatusChange chanceExpandStatusChange) {
    	// No update user or time is stamped here, so the object must already carry everything to
    	// be written.
    	chanceExpandStatusChangeDao.update(chanceExpandStatusChange);
    } 
	
    @Override 
    public ChanceExpandStatusChangeReturnDto getChanceExpandStatusChangeById(Long id) {
        // Returns the read DTO type rather than the entity that add and update accept.
        return chanceExpandStatusChangeDao.selectById(id);
    }

    @Override
    public void deleteChanceExpandStatusChangeByIds(List<Long> ids) {
    	// Removes several rows in one DAO call; how an empty list is handled is left to the DAO.
    	chanceExpandStatusChangeDao.deleteByIds(ids);
    }
}
