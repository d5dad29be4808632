/*
 * BcrmChanceTenderReplayLoseAnalyse records are keyed by id, fetched singly per chance, counted by
 * rid, listed per enterprise or per history bid id, and deleted by id.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BcrmChanceTenderReplayLoseAnalyse;

import java.util.List;

public interface BcrmChanceTenderReplayLoseAnalyseDao {
    
    int insertSelective(BcrmChanceTenderReplayLoseAnalyse chanceTenderReplayLoseAnalyse);
    
    BcrmChanceTenderReplayLoseAnalyse selectById(Long id);
    
    BcrmChanceTenderReplayLoseAnalyse selectByChanceId(Long chanceId);
    
    void updateById(BcrmChanceTenderReplayLoseAnalyse chanceTenderReplayLoseAnalyse);
    
    Long selectCountByRID(Long rid);
    
    List<BcrmChanceTenderReplayLoseAnalyse> selectByPage(Long enterpriseId);
    
    /**
     * Here the argument is named historyBidOneId, matching the name of the lookup.
     */
    List<BcrmChanceTenderReplayLoseAnalyse> selectByPageByHistoryBidOne(Long historyBidOneId);
    
    void deleteById(Long id);
    
}
