/*
 * Serves paged cost-center queries: it builds a BcrmCostCenter filter from the request content,
 * runs both the page query and the count with it, and writes the list and total into the caller's
 * PageInfo.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmCostCenterInter;
import com.brirador.dao.bcrm.BcrmCostCenterDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmCostCenter;
import com.brirador.pojo.common.RequestContent;
import com.brirador.util.RequestUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmCostCenterImpl implements BcrmCostCenterInter {

    @Autowired
    private BcrmCostCenterDao bcrmCostCenterDao;

    public void getCostCenter(RequestContent requestContent, PageInfo<BcrmCostCenter> pageInfo) {
        // The same converted object filters both queries, so the total is counted under the same
        // criteria as the listed rows.
        BcrmCostCenter bcrmCostCenter = RequestUtil.toJavaObject(requestContent,BcrmCostCenter.class);
        List<BcrmCostCenter> list = bcrmCostCenterDao.selectByPage(bcrmCostCenter,pageInfo);
        Long count = bcrmCostCenterDao.selectCountByPage(bcrmCostCenter);
        pageInfo.setList(list);
        pageInfo.setTotalCount(count);
    }
}
