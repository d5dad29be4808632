/*
 * Passes system dynamic column operations straight to SystemDynamicColumnDao, with no checks or
 * mapping of its own. It covers paged and unpaged search, count, single lookup, insert, update,
 * and deletes by one id or a list. Null or empty arguments reach the DAO unchanged, so any
 * handling of them rests with the DAO.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.SystemDynamicColumnServiceInter;
import com.brirador.dao.bcrm.SystemDynamicColumnDao;
import com.brirador.dto.bcrm.SystemDynamicColumnReturnDto;
import com.brirador.dto.bcrm.SystemDynamicColumnSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.SystemDynamicColumn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SystemDynamicColumnServiceImpl implements SystemDynamicColumnServiceInter {
	
	@Autowired
	public SystemDynamicColumnDao systemDynamicColumnDao;

	@Override
	public List<SystemDynamicColumnReturnDto> getSystemDynamicColumnByPage(
			SystemDynamicColumnSearchDto systemDynamicColumnSearchDto, PageInfo pageInfo) {
		// getCount takes the same search DTO, so a caller pairs the two calls for one page and its
		// total.
		return systemDynamicColumnDao.selectByPage(systemDynamicColumnSearchDto,pageInfo);
	}

	@Override
	public Long getCount(SystemDynamicColumnSearchDto systemDynamicColumnSearchDto) {
		return systemDynamicColumnDao.selectCount(systemDynamicColumnSearchDto);
	}

	@Override
	public void addSystemDynamicColumn(SystemDynamicColumn systemDynamicColumn) {
		systemDynamicColumnDao.insert(systemDynamicColumn);
	}

	@Override
	public void deleteSystemDynamicColumn(Long id) {
		systemDynamicColumnDao.deleteById(id);
	}

	@Override
	public void updateSystemDynamicColumn(SystemDynamicColumn systemDynamicColumn) {
		systemDynamicColumnDao.update(systemDynamicColumn);
	}

	@Override
	public SystemDynamicColumnReturnDto getSystemDynamicColumnById(Long id) {
		return systemDynamicColumnDao.selectById(id);
	}

	@Override
	public void deleteSystemDynamicColumnByIds(List<Long> ids) {
		systemDynamicColumnDao.deleteByIds(ids);
	}

	@Override
	public List<SystemDynamicColumnReturnDto> getSystemDynamicColumn(
			SystemDynamicColumnSearchDto systemDynamicColumnSearchDto) {
		return systemDynamicColumnDao.selectByDto(systemDynamicColumnSearchDto);
	}

}
