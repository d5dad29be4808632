package com.brirador.api.bcrm;

import com.brirador.entity.bcrm.BcrmChanceTenderFeedBack;

import java.util.List;

/**
 * Service contract for tender feedback records.
 */
public interface ChanceTenderFeedBackServiceInter {

    /**
     * 添加BcrmChanceTenderFeedBack
     *
     * @param tenderFeedBack
     */
    public void addChanceTenderFeedBack(BcrmChanceTenderFeedBack tenderFeedBack);

    /**
     * 修改BcrmChanceTenderFeedBack
     *
     * @param tenderFeedBack
     * @param id
     */
    void updateChanceTenderFeedBackId(BcrmChanceTenderFeedBack tenderFeedBack, Long id);

    /**
     * 获取BcrmChanceTenderFeedBack通过id
     *
     * @param id
     * @return
     */
    BcrmChanceTenderFeedBack getChanceTenderFeedBackById(Long id);

    /**
     * 获取BcrmChanceTenderFeedBack by 商机id
     *
     * @param id
     * @return
     */
    BcrmChanceTenderFeedBack getChanceTenderFeedBackByChanceId(Long id);

    /**
     * Returns every feedback for the given history bid one id.
     */
    List<BcrmChanceTenderFeedBack> getChanceTenderFeedBackByHistoryBidOne(Long id);
}
