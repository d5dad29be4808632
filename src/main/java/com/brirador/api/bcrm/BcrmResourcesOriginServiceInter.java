/*
 * Declares resource origin upkeep: paged search, lookup by id, add, modify, delete and status
 * update, binding an origin to a resource, and building an automatic resource number.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmResourcesOriginDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmResourcesOrigin;
import com.brirador.pojo.common.Message;

public interface BcrmResourcesOriginServiceInter {
    PageInfo<BcrmResourcesOriginDto> getBcrmResourcesOrigin(BcrmResourcesOriginDto bcrmResourcesOriginDto, PageInfo<BcrmResourcesOriginDto> page);

    BcrmResourcesOriginDto getBcrmResourcesOriginById(Long id);

    void addBcrmResourcesOrigin(BcrmResourcesOrigin bcrmResourcesOrigin);

    void modifyBcrmResourcesOrigin(BcrmResourcesOrigin bcrmResourcesOrigin);

    Message deleteBcrmResourcesOrigin(Long id);

    Message updateBcrmResourcesOrigin(BcrmResourcesOriginDto bcrmResourcesOriginDto);

    /**
     * Records the binding together with a staff id and an Integer type.
     */
    void bindBcrmResourcesOrigin(Long originID, Long resourceID, Long staffID, Integer type);

    /**
     * Returns the number as a String built from the project, category and origin ids.
     */
    String getBcrmAutoResourceNo(Long projectId, Long categoryId, Long originId);

    public void originResourcesState(Long resourceId);

    void repairOriginNo(Integer type);
}
