/*
 * BcrmChanceTenderFeedBackRevenueForecast records are keyed by id, looked up singly per chance,
 * counted through selectCountByRID, and listed per enterprise, per chance or through the history
 * bid lookup.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BcrmChanceTenderFeedBackRevenueForecast;

import java.util.List;

public interface BcrmChanceTenderFeedBackRevenueForecastDao {
    
    int insertSelective(BcrmChanceTenderFeedBackRevenueForecast chanceTenderFeedBackRevenueForecast);
    
    BcrmChanceTenderFeedBackRevenueForecast selectById(Long id);
    
    BcrmChanceTenderFeedBackRevenueForecast selectByChanceId(Long chanceId);
    
    void updateById(BcrmChanceTenderFeedBackRevenueForecast chanceTenderFeedBackRevenueForecast);
    
    Long selectCountByRID(Long enterpriseId);
    
    /**
     * Lists by enterprise id alone, with no page bounds, unlike selectByPageChanceId, which
     * filters by chance.
     */
    List<BcrmChanceTenderFeedBackRevenueForecast> selectByPage(Long enterpriseId);
    
    List<BcrmChanceTenderFeedBackRevenueForecast> selectByPageChanceId(Long chanceId);
    
    /**
     * The argument is named chanceId although it feeds the history bid lookup.
     */
    List<BcrmChanceTenderFeedBackRevenueForecast> selectByPageByHistoryBidOne(Long chanceId);
    
    void deleteById(Long id);
}
