/*
 * Thin service over the sales status-change table, mirroring the expand status-change service.
 * Every call is forwarded to ChanceSalesStatusChangeDao without validation or audit fields.
 * Listing and counting share one search DTO, so a page and its total can be fetched with the same
 * filter.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ChanceSalesStatusChangeServiceInter;
import com.brirador.dao.bcrm.ChanceSalesStatusChangeDao;
import com.brirador.dto.bcrm.ChanceSalesStatusChangeReturnDto;
import com.brirador.dto.bcrm.ChanceSalesStatusChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChanceSalesStatusChange;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ChanceSalesStatusChangeServiceImpl implements ChanceSalesStatusChangeServiceInter {
    @Autowired
    public ChanceSalesStatusChangeDao chanceSalesStatusChangeDao;

    @Override
    public List<ChanceSalesStatusChangeReturnDto> getChanceSalesStatusChangeByPage(
            ChanceSalesStatusChangeSearchDto chanceSalesStatusChangeSearchDto, PageInfo pageInfo) {
        // The search filter and paging window go to the DAO unchanged.
        return chanceSalesStatusChangeDao.selectByPage(chanceSalesStatusChangeSearchDto, pageInfo);
    }

    @Override
    public Long getCount(ChanceSalesStatusChangeSearchDto chanceSalesStatusChangeSearchDto) {
        return chanceSalesStatusChangeDao.selectCount(chanceSalesStatusChangeSearchDto);
    }

    @Override 
    public void addChanceSalesStatusChange(ChanceSalesStatusChange chanceSalesStatusChange) {
        // Uses a plain insert, with no audit fields set by the service.
        chanceSalesStatusChangeDao.insert(chanceSalesStatusChange);
    } 
	
    @Override 
    public void deleteChanceSalesStatusChange(Long id) {
        chanceSalesStatusChangeDao.deleteById(id);
    }
	
    @Override
    public void updateChanceSalesStatusChange(ChanceSalesStatusChange chanceSalesStatusChange) {
    	// Writes the object as given; the service fills in no update user or time.
    	chanceSalesStatusChangeDao.update(chanceSalesStatusChange);
    } 
	
    @Override 
    public ChanceSalesStatusChangeReturnDto getChanceSalesStatusChangeById(Long id) {
        // Returns the read DTO rather than the entity type used for writes.
        return chanceSalesStatusChangeDao.selectById(id);
    }

    @Override
    public void deleteChanceSalesStatusChangeByIds(List<Long> ids) {
    	// Deletes the listed ids in a single DAO call.
    	chanceSalesStatusChangeDao.deleteByIds(ids);
    }
}
