/*
 * Declares resource strategy upkeep: paged search, lookup, add, modify and delete, a status
 * change, and listing and saving the categories a strategy covers.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmResourcesStrategyDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmResourcesStrategy;
import com.brirador.entity.bcrm.BcrmResourcesStrategyType;
import com.brirador.pojo.common.Message;

import java.util.List;

public interface BcrmResourcesStrategyServiceInter {

    PageInfo<BcrmResourcesStrategyDto> getBcrmResourcesStrategy(BcrmResourcesStrategyDto bcrmResourcesStrategyDto, PageInfo<BcrmResourcesStrategyDto> page);

    BcrmResourcesStrategyDto getBcrmResourcesStrategyById(Long id);

    void addBcrmResourcesStrategy(BcrmResourcesStrategy bcrmResourcesStrategy);

    void modifyBcrmResourcesStrategy(BcrmResourcesStrategy bcrmResourcesStrategy);

    void deleteBcrmResourcesStrategy(Long id);

    /**
     * Changes only the status of one strategy, answering with a Message.
     */
    Message updateBcrmResourcesStrategy(Long strategyId, Integer status);

    /**
     * Scopes the strategy types by both lessor organization id and strategy id.
     */
    List<BcrmResourcesStrategyType> getResourcesStrategyCategoryListById(Long lessorOrgId, Long strategyId);

    Message strategyCategoryAddOrEdit(BcrmResourcesStrategyDto strategyDto);
}
