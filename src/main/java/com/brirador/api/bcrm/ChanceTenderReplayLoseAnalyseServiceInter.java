/*
 * Declares service operations for lose-analysis records of a tender replay. It saves and updates a
 * BcrmChanceTenderReplayLoseAnalyse, reads one by its own id or by a chance id, and counts and
 * lists those tied to a replay id.
 */
package com.brirador.api.bcrm;

import com.brirador.entity.bcrm.BcrmChanceTenderReplayLoseAnalyse;

import java.util.List;

public interface ChanceTenderReplayLoseAnalyseServiceInter {

    public void addChanceTenderReplayLoseAnalyse(BcrmChanceTenderReplayLoseAnalyse bcrmChanceTenderReplayLoseAnalyse);

    public void updateChanceTenderReplayLoseAnalyseId(BcrmChanceTenderReplayLoseAnalyse bcrmChanceTenderReplayLoseAnalyse,
            Long id);

    public BcrmChanceTenderReplayLoseAnalyse getChanceTenderReplayLoseAnalyseById(Long id);
    
    public BcrmChanceTenderReplayLoseAnalyse getChanceTenderReplayLoseAnalyseByChanceId(Long chanceId);

    public Long getCountByRID(Long replayId);

    public List<BcrmChanceTenderReplayLoseAnalyse> getLoseAnalyseByPage(Long replayId);

    public List<BcrmChanceTenderReplayLoseAnalyse> getLoseAnalyseByPageByHistoryBidOne(Long replyId);
}
