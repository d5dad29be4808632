/*
 * Lists, reads, adds, modifies and deletes financial years, and fetches the current one. Add and
 * modify first run valid to keep the year name unique, then stamp the creator or updater id from
 * the session and the name resolved through ContractUtil. Delete accepts a string of ids, parses
 * it with StringUtil.getLongIds, and passes the list to one bulk DAO call together with the acting
 * user.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmFinancialYearServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmFinancialYearDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmFinancialYear;
import com.brirador.exception.BaseException;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmFinancialYearServiceImpl implements BcrmFinancialYearServiceInter {
    private static final Logger log = LoggerFactory.getLogger(BcrmFinancialYearServiceImpl.class);

    @Autowired
    private BcrmFinancialYearDao bcrmFinancialYearDao;

    @Autowired
    private ContractUtil contractUtil;

    @Override
    public void selectFinancialYearPage(BcrmFinancialYear record, PageInfo<BcrmFinancialYear> pageInfo) {
        // The list and the count use the same filter record, so the total matches the page
        // contents.
        pageInfo.setList(bcrmFinancialYearDao.selectFinancialYearByPage(record, pageInfo));
        pageInfo.setTotalCount(bcrmFinancialYearDao.selectFinancialYearCount(record, pageInfo));
    }

    @Override
    public BcrmFinancialYear getFinancialYearById(Long id) {
        return bcrmFinancialYearDao.getFinancialYearById(id);
    }

    @Override
    public BcrmFinancialYear addFinancialYear(BcrmFinancialYear record) {
        // Validation runs before any audit stamping, so a duplicate name throws before the insert.
        valid(record);
        Long userId = SessionUtil.getUserId();
        record.setCreateUserId(userId);
        record.setCreateUserName(contractUtil.getUserNameById(userId));
        record.setCreateDateTime(new Date());
        bcrmFinancialYearDao.insert(record);
        return record;
    }

    @Override
    public void modifyFinancialYear(BcrmFinancialYear record) {
        valid(record);
        Long userId = SessionUtil.getUserId();
        record.setUpdateUserId(userId);
        record.setUpdateUserName(contractUtil.getUserNameById(userId));
        record.setUpdateDateTime(new Date());
        // The selective update writes only the fields set on the record, plus the update audit
        // fields set just above.
        bcrmFinancialYearDao.updateSelective(record);
    }

    @Override
    public void delFinancialYear(String id) {
        List<Long> ids = StringUtil.getLongIds(id);
        delValid(ids);
        Long userId = SessionUtil.getUserId();
        String userName = contractUtil.getUserNameById(userId);
        // An id string that parses to no ids skips the DAO call.
        if(ids.size() > 0){
            bcrmFinancialYearDao.deleteByIds(ids, userId, userName);
        }
    }

    /**
     * 查询当前财年信息
     */
    @Override
    public BcrmFinancialYear getFinancialYear() {
        return bcrmFinancialYearDao.getFinancialYear();
    }

    private void delValid(List<Long> ids) {

    }

    private void valid(BcrmFinancialYear record) {
        // Builds a probe record holding the candidate name as wholeName and the record's own id as
        // excludeId, then counts matches without paging. Any positive count throws; a null count
        // is treated as no match.
        BcrmFinancialYear temp = new BcrmFinancialYear();
        temp.setExcludeId(record.getId());
        temp.setWholeName(record.getFinancialYearName());
        Long count = bcrmFinancialYearDao.selectFinancialYearCount(temp, null);
        if(count != null && count > 0){
            throw new BaseException("-500", "财年名称不唯一，请检查财年名称");
        }
    }
}
