/*
 * Tender feedback records are read by id, by chance id or as a history list, updated by id in two
 * forms or by chance name, and deleted by chance id.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BcrmChanceTenderFeedBack;

import java.util.List;

public interface BcrmChanceTenderFeedBackDao {
    
    int insertSelective(BcrmChanceTenderFeedBack chanceTenderFeedBack);
    
    BcrmChanceTenderFeedBack selectById(Long id);
    
    BcrmChanceTenderFeedBack selectByChanceId(Long chanceId);
    
    List<BcrmChanceTenderFeedBack> selectByHistoryBidOne(Long historyBidOneId);
    
    void updateById(BcrmChanceTenderFeedBack chanceTenderFeedBack);
    
    void updateByIdIsNull(BcrmChanceTenderFeedBack chanceTenderFeedBack);
    
    void updateUrlByChanceName(BcrmChanceTenderFeedBack chanceTenderFeedBack);
    
    int deleteByChanceID(Long chanceId);
    
}
