/*
 * Serves overview items through a single DAO, mostly by passing calls straight through. Paging
 * fills the caller's PageInfo with a list and a total count. Binding writes a per-user item row
 * with flag 1, either by updating an existing row or by inserting a new one. Unbinding, when the
 * DAO reports that no row was affected, inserts a row with flag 0 instead.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmOverViewItemInter;
import com.brirador.dao.bcrm.BcrmOverViewItemDao;
import com.brirador.dto.bcrm.BcrmOverViewItemInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmOverViewItemInfo;
import com.brirador.util.StringUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmOverviewItemServiceImpl implements BcrmOverViewItemInter {

    @Autowired
    private BcrmOverViewItemDao overviewItemDaoBcrm;

    @Override
    public List<BcrmOverViewItemInfo> getOverviewItemsInfoByUserID(Long userID) {
        return overviewItemDaoBcrm.getOverviewItemsInfoByUserID(userID);
    }

    @Override
    public List<BcrmOverViewItemInfoDto> getOverviewItems(BcrmOverViewItemInfoDto params) {
        return overviewItemDaoBcrm.getOverviewItems(params);
    }

    @Override
    public void getOverviewItemsBypage(BcrmOverViewItemInfoDto params, PageInfo pageInfo) {
        // A null page size falls back to page 1, size 10 for the query, in a local PageInfo; the
        // caller's object still receives the list and count.
        PageInfo queryPage = pageInfo;
        if (pageInfo.getPageSize() == null) {
            queryPage = new PageInfo(1L,  10L);
        }
        List<BcrmOverViewItemInfoDto> list = overviewItemDaoBcrm.getOverviewItemsBypage(params, queryPage);
        pageInfo.setList(list);
        // The count query gets only the params, not the page, so the total covers all pages.
        pageInfo.setTotalCount(overviewItemDaoBcrm.getOverviewItemsCountByPage(params));
    }

    @Override
    public void bindOverviewItemWithUserId(Long userId, String stringData, Long enterpriseId) {
        // Blank input does nothing. For "5,9", item 5 is handled and then item 9. A non-numeric
        // entry makes Long.valueOf throw, and the items before it have already been written.
        if (StringUtil.isNotBlank(stringData)){
            String[] itemIds = stringData.split(",");
            for (String id : itemIds) {
                BcrmOverViewItemInfoDto dto = overviewItemDaoBcrm.getBindOverviewItemWithUserId(userId, Long.valueOf(id));
                // An existing binding for this user and item is switched to flag 1; otherwise a
                // new row is inserted with flag 1 and the enterprise id.
                if (dto != null) {
                    overviewItemDaoBcrm.updateBindOverviewItemWithUserId(userId, Long.valueOf(id), 1L);
                }else {
                    overviewItemDaoBcrm.bindOverviewItemWithUserId(userId, Long.valueOf(id), 1L, enterpriseId);
                }
            }
        }
    }

    @Override
    public Long unBindOverviewItemWithUserId(Long userId, String stringData, Long enterpriseId) {
        // The whole string goes to the unbind query. If that query reports zero rows, stringData
        // is parsed as one id and a flag-0 row is inserted, which makes the returned count the
        // insert's result.
        Long count = overviewItemDaoBcrm.unBindOverviewItemWithUserId(userId, stringData);
        if (count != null && count.intValue() == 0){
            count = overviewItemDaoBcrm.bindOverviewItemWithUserId(userId, Long.valueOf(stringData), 0L, enterpriseId);
        }
        return count;
    }

    @Override
    public void modifyOverviewItem(BcrmOverViewItemInfoDto params) {
        overviewItemDaoBcrm.modifyOverviewItem(params);
    }

}
