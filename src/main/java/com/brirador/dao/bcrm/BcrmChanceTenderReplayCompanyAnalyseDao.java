/*
 * BcrmChanceTenderReplayCompanyAnalyse records are keyed by id, looked up singly by chance id,
 * counted by rid, and listed per enterprise or through the history bid lookup.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BcrmChanceTenderReplayCompanyAnalyse;

import java.util.List;

public interface BcrmChanceTenderReplayCompanyAnalyseDao {
    
    int insertSelective(BcrmChanceTenderReplayCompanyAnalyse chanceTenderReplayCompanyAnalyse);
    
    BcrmChanceTenderReplayCompanyAnalyse selectById(Long id);
    
    BcrmChanceTenderReplayCompanyAnalyse selectByChanceId(Long chanceId);
    
    void updateById(BcrmChanceTenderReplayCompanyAnalyse chanceTenderReplayCompanyAnalyse);
    
    Long selectCountByRID(Long rid);
    
    List<BcrmChanceTenderReplayCompanyAnalyse> selectByPage(Long enterpriseId);
    
    /**
     * The argument is named chanceId although it feeds the history bid lookup.
     */
    List<BcrmChanceTenderReplayCompanyAnalyse> selectByPageByHistoryBidOne(Long chanceId);
    
    void deleteById(Long id);
    
}
