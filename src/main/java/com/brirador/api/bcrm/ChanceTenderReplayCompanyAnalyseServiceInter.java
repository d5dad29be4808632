/*
 * Declares service operations for company-analysis records of a tender replay. It saves and
 * updates a BcrmChanceTenderReplayCompanyAnalyse, reads one by its own id or by a chance id, and
 * counts and lists those tied to a replay id or a reply id. Two further operations take a new
 * BcrmChanceTenderReplay, an old one and a change id, and return a Message.
 */
package com.brirador.api.bcrm;

import com.brirador.entity.bcrm.BcrmChanceTenderReplay;
import com.brirador.entity.bcrm.BcrmChanceTenderReplayCompanyAnalyse;
import com.brirador.pojo.common.Message;

import java.util.List;

public interface ChanceTenderReplayCompanyAnalyseServiceInter {

    public void addChanceTenderReplayCompanyAnalyse(BcrmChanceTenderReplayCompanyAnalyse bcrmChanceTenderReplayCompanyAnalyse);

    public void updateChanceTenderReplayCompanyAnalyseId(BcrmChanceTenderReplayCompanyAnalyse bcrmChanceTenderReplayCompanyAnalyse,
            Long id);

    public BcrmChanceTenderReplayCompanyAnalyse getChanceTenderReplayCompanyAnalyseById(Long id);
    
    public BcrmChanceTenderReplayCompanyAnalyse getChanceTenderReplayCompanyAnalyseByChanceId(Long chanceId);
    
    /**
     * Unlike the void writes above, this reports its outcome in a returned Message.
     */
    public Message addOrEditContractShouldCharge(BcrmChanceTenderReplay bcrmChanceTenderReplay,BcrmChanceTenderReplay oldBcrmChanceTenderReplay,Long changeId);

    public Message editOrEditContractShouldCharge(BcrmChanceTenderReplay bcrmChanceTenderReplay,BcrmChanceTenderReplay oldBcrmChanceTenderReplay,Long changeId);

    public Long getCountByRID(Long replayId);

    public List<BcrmChanceTenderReplayCompanyAnalyse> getCompanyAnalyseByPage(Long replayId);

    public List<BcrmChanceTenderReplayCompanyAnalyse> getCompanyAnalyseByPageByHistoryBidOne(Long replyId);
}
