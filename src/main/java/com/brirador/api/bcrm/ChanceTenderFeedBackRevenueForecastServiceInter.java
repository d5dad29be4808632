/*
 * Declares revenue forecast and tender feedback handling: add, update and fetch forecasts by id or
 * opportunity id, and add-or-edit and edit of tender feedback answering with a Message. It also
 * provides a count by id and lists of forecasts by feedback id, opportunity id or HistoryBidOne
 * id.
 */
package com.brirador.api.bcrm;

import com.brirador.entity.bcrm.BcrmChanceTenderFeedBack;
import com.brirador.entity.bcrm.BcrmChanceTenderFeedBackRevenueForecast;
import com.brirador.pojo.common.Message;

import java.util.List;

/**
 * Feedback writes take the BcrmChanceTenderFeedBack entity and the acting user's id, while
 * forecast writes take the forecast entity.
 */
public interface ChanceTenderFeedBackRevenueForecastServiceInter {
    /**
     * 添加BcrmChanceTenderFeedBackRevenueForecast
     *
     * @param revenueForecast
     */
    public void addChanceTenderFeedBackRevenueForecast(BcrmChanceTenderFeedBackRevenueForecast revenueForecast);

    /**
     * 修改BcrmChanceTenderFeedBackRevenueForecast
     *
     * @param revenueForecast
     * @param curUserId
     */
    void updateChanceTenderFeedBackRevenueForecastId(BcrmChanceTenderFeedBackRevenueForecast revenueForecast, Long curUserId);

    /**
     * 查询BcrmChanceTenderFeedBackRevenueForecast通过id
     *
     * @param id
     * @return
     */
    BcrmChanceTenderFeedBackRevenueForecast getChanceTenderFeedBackRevenueForecastById(Long id);

    /**
     * 查询BcrmChanceTenderFeedBackRevenueForecast通过商机id
     *
     * @param id
     * @return
     */
    BcrmChanceTenderFeedBackRevenueForecast getChanceTenderFeedBackRevenueForecastByChanceId(Long id);

    /**
     * 添加或修改投标反馈
     *
     * @param feedBack
     * @param curUserId
     */
    Message addOrEditTenderFeedBack(BcrmChanceTenderFeedBack feedBack, Long curUserId);

    /**
     * 修改投标反馈
     *
     * @param feedBack
     * @param curUserId
     */
    Message editOrEditTenderFeedBack(BcrmChanceTenderFeedBack feedBack, Long curUserId);

    /**
     * 获取count
     *
     * @param id
     * @return
     */
    Long getCountByRID(Long id);

    /**
     * 获取营收预测通过投标反馈id
     *
     * @param feedBackId
     * @return
     */
    List<BcrmChanceTenderFeedBackRevenueForecast> getFeedBackRevenueForecastByPage(Long feedBackId);

    /**
     * Same forecast list as getFeedBackRevenueForecastByPage but keyed by opportunity id, and no
     * page argument is taken.
     */
    List<BcrmChanceTenderFeedBackRevenueForecast> getFeedBackRevenueForecastByPageByChanceId(Long chanceId);

    /**
     * Same list shape again, keyed by the HistoryBidOne id.
     */
    List<BcrmChanceTenderFeedBackRevenueForecast> getFeedBackRevenueForecastByPageByHistoryBidOne(Long id);
}
