/*
 * Holds BcrmChanceOpportunityExcelImport rows, which are inserted and updated by id, listed by
 * user id, and queried for a single String through selectTransDataFor.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BcrmChanceOpportunityExcelImport;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmChanceOpportunityExcelImportDao {
    
    int insertSelective(BcrmChanceOpportunityExcelImport chanceOpportunityExcelImport);
    
    BcrmChanceOpportunityExcelImport selectById(Long id);
    
    List<BcrmChanceOpportunityExcelImport> selectByUserId(Long userId);
    
    String selectTransDataFor(@Param("manageSelf")BcrmChanceOpportunityExcelImport cutomerSalesChance);
    
    /**
     * Although the method is named deleteByID, its argument is createUserID.
     */
    int deleteByID(Long createUserID);

    void updateById(BcrmChanceOpportunityExcelImport chanceOpportunityExcelImport);
}
