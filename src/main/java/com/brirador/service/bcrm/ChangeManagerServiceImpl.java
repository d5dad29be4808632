/*
 * Lists and adds ChangeManager records through ChangeManagerDao and offers two paged views: one
 * filtered by customer id, the other by a ChangeManagerDto. Each view has a count method that is
 * meant to be called with the same filter as its page method.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ChangeManagerInter;
import com.brirador.dao.bcrm.ChangeManagerDao;
import com.brirador.dto.bcrm.ChangeManagerDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChangeManager;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ChangeManagerServiceImpl implements ChangeManagerInter {

    @Autowired
    private ChangeManagerDao changeManagerDao;

    @Override
    public void addChangeManager(ChangeManager changeManager) {
        changeManagerDao.insert(changeManager);
    }

    @Override
    public Long getChangeManagerByPageCount(Long customerId) throws Exception {
        // The DAO count is cast to a primitive long and then boxed into the Long result, so the
        // DAO must return a non-null count.
        return (long)changeManagerDao.selectByPageCount(customerId);
    }

    @Override
    public List<ChangeManagerDto> getChangeManagerByPage(Long customerId, PageInfo pageinfo) throws Exception {
        // Filters by customer id only, where getChangeManagerListByRecord filters by the fields of
        // a whole DTO.
        return changeManagerDao.selectByPage(customerId, pageinfo);
    }

    @Override
    public Long getChangeManagerListByRecordCount(ChangeManagerDto changeManagerDto) throws Exception {
        // Counts with the same DTO that getChangeManagerListByRecord filters by, using the same
        // cast to long as the customer count.
        return (long)changeManagerDao.selectByRecordCount(changeManagerDto);
    }
    
    @Override
    public List<ChangeManagerDto> getChangeManagerListByRecord(ChangeManagerDto changeManagerDto, PageInfo pageinfo) throws Exception {
    	List<ChangeManagerDto> result = changeManagerDao.selectByRecord(changeManagerDto, pageinfo);
        return result;
    }

}
