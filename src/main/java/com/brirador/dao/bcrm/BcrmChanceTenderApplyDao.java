/*
 * Tender application records keyed by id and by chance id, with a count per chance, a history
 * list, and deletion by chance id.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BcrmChanceTenderApply;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmChanceTenderApplyDao {
    
    int insertSelective(BcrmChanceTenderApply chanceTenderApply);
    
    BcrmChanceTenderApply selectById(Long id);
    
    BcrmChanceTenderApply selectByChanceId(Long chanceId);
    
    List<BcrmChanceTenderApply> selectByHistoryBidOne(Long chanceId);
    
    /**
     * Counts the rows for a chance id, whereas selectByChanceId returns a single record.
     */
    Long selectCountByChanceId(@Param("chanceID") Long chanceId);
    
    void updateById(BcrmChanceTenderApply chanceTenderApply);
    
    void updateByIdIsNull(BcrmChanceTenderApply chanceTenderApply);
    
    int deleteByChanceID(Long chanceId);

}
