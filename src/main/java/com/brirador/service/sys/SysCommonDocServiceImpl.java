/*
 * Spring service that fills a PageInfo with the total count and the current page of SysCommonDoc
 * rows matching a filter record. The caller's page object is mutated and returned.
 */
package com.brirador.service.sys;

import com.brirador.api.sys.SysCommonDocInter;
import com.brirador.dao.sys.SysCommonDocDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.sys.SysCommonDoc;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysCommonDocServiceImpl implements SysCommonDocInter {

    @Autowired
    private SysCommonDocDao sysCommonDocDao;

    @Override
    public PageInfo<SysCommonDoc> getSysCommonDocByPage(SysCommonDoc record, PageInfo<SysCommonDoc> page) {
        // Both queries receive the same filter, so the total matches the rows being paged. The
        // page object passes its paging bounds to the list query.
        page.setTotalCount(sysCommonDocDao.selectSysCommonDocByCount(record));
        page.setList(sysCommonDocDao.selectSysCommonDocByPage(record, page));
        return page;
    }
}
