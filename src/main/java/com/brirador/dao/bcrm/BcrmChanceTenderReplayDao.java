/*
 * BcrmChanceTenderReplay records are inserted selectively, read by id, by chance id or as a list
 * by history bid id, and updated by id; this interface has no delete.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BcrmChanceTenderReplay;

import java.util.List;

public interface BcrmChanceTenderReplayDao {
    
    int insertSelective(BcrmChanceTenderReplay chanceTenderReplay);
    
    BcrmChanceTenderReplay selectById(Long id);
    
    BcrmChanceTenderReplay selectByChanceId(Long chanceId);
    
    List<BcrmChanceTenderReplay> selectByHistoryBidOne(Long historyBidOneId);
    
    void updateById(BcrmChanceTenderReplay chanceTenderReplay);
    
}
