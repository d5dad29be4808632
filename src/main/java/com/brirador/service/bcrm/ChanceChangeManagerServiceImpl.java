/*
 * Thin service that passes chance change manager calls straight to ChanceChangeManagerDao. The
 * paged list and the total are separate calls taking the same search DTO, so a caller makes both
 * to build a page. Records can be inserted, updated, read by id, and deleted by one id or by a
 * list of ids.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ChanceChangeManagerServiceInter;
import com.brirador.dao.bcrm.ChanceChangeManagerDao;
import com.brirador.dto.bcrm.ChanceChangeManagerReturnDto;
import com.brirador.dto.bcrm.ChanceChangeManagerSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChanceChangeManager;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ChanceChangeManagerServiceImpl implements ChanceChangeManagerServiceInter {

	/**
	 * Declared public, so code holding this bean can reach the DAO directly.
	 */
	@Autowired
	public ChanceChangeManagerDao chanceChangeManagerDao;
	
	
	/**
	 * Returns only the rows for the page; the total comes from getCount with the same search DTO.
	 */
	public List<ChanceChangeManagerReturnDto> getChanceChangeManagerByPage(ChanceChangeManagerSearchDto chanceChangeManagerSearchDto,
																	PageInfo pageInfo) {
		
		return this.chanceChangeManagerDao.selectByPage(chanceChangeManagerSearchDto, pageInfo);
		
	}

	public Long getCount(ChanceChangeManagerSearchDto chanceChangeManagerSearchDto) {
		
		return this.chanceChangeManagerDao.selectCount(chanceChangeManagerSearchDto);
	}

	/* (non-Javadoc)
	 * @see com.brirador.api.bcrm.ChanceChangeManagerServiceInter#addChanceChangeManager(com.brirador.entity.bcrm.ChanceChangeManager)
	 */
	@Override
	public void addChanceChangeManager(ChanceChangeManager chanceChangeManager) {
		chanceChangeManagerDao.insert(chanceChangeManager);
	}

	public void deleteChanceChangeManager(Long id) {
		chanceChangeManagerDao.deleteById(id);
		
	}

	public void updateChanceChangeManager(ChanceChangeManager chanceChangeManager) {
		chanceChangeManagerDao.update(chanceChangeManager);
		
	}

	public ChanceChangeManagerReturnDto getChanceChangeManagerById(Long id) {
		return chanceChangeManagerDao.selectById(id);
	}

	/**
	 * The whole id list goes to the DAO in one call rather than one delete per id.
	 */
	public void deleteChanceChangeManagerByIds(List<Long> ids) {
		
		chanceChangeManagerDao.deleteByIds(ids);
		
	}




}
