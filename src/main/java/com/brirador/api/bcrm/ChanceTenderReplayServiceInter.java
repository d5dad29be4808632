/*
 * Declares service operations on BcrmChanceTenderReplay: saving, updating by id, reading one by
 * its id or by a chance id, and listing those tied to a history-bid id.
 */
package com.brirador.api.bcrm;

import com.brirador.entity.bcrm.BcrmChanceTenderReplay;

import java.util.List;

public interface ChanceTenderReplayServiceInter {

    public void addChanceTenderReplay(BcrmChanceTenderReplay bcrmChanceTenderReplay);

    public void updateChanceTenderReplayId(BcrmChanceTenderReplay bcrmChanceTenderReplay,
            Long id);

    public BcrmChanceTenderReplay getChanceTenderReplayById(Long id);
    
    public BcrmChanceTenderReplay getChanceTenderReplayByChanceId(Long chanceId);

    public List<BcrmChanceTenderReplay> getChanceTenderReplayByHistoryBidOne(Long historyBidOneId);

}
