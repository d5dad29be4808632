/*
 * Pages through invoice-issuing companies, writing the rows and total into the caller's PageInfo
 * instead of returning them.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmBillCompanyInter;
import com.brirador.dao.bcrm.BcrmBillCompanyDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmBillCompany;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @describe 发票主体相关接口
 **/
@Service
public class BcrmBillCompanyImpl implements BcrmBillCompanyInter {

    @Autowired
    private BcrmBillCompanyDao bcrmBillCompanyDao;

    public void getBillCompany(BcrmBillCompany bcrmBillCompany, PageInfo<BcrmBillCompany> pageInfo, String filterFlag) {
        // filterFlag goes to both queries, so the total counts the same filtered set as the page.
        // Only the page query receives pageInfo.
        List<BcrmBillCompany> retList = bcrmBillCompanyDao.selectByPage(bcrmBillCompany,pageInfo,filterFlag);
        Long count = bcrmBillCompanyDao.selectCountByPage(bcrmBillCompany,filterFlag);
        pageInfo.setList(retList);
        pageInfo.setTotalCount(count);
    }
}
