/*
 * Declares resource patrol handling: a paged search returning a PageInfo of DTOs, a combined
 * add-or-edit, lookup by resource id, and a change that answers with a Message.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmResourcesPatrolDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmResourcesPatrol;
import com.brirador.pojo.common.Message;

public interface BcrmResourcesPatrolServiceInter {

    PageInfo<BcrmResourcesPatrolDto> getResourcesPatrol(BcrmResourcesPatrolDto bcrmResourcesPatrolDto, PageInfo<BcrmResourcesPatrolDto> page);

    void addOrEditMMResourcesPatrol(BcrmResourcesPatrol mmResourcesPatrol);

    BcrmResourcesPatrolDto getResourcesPatrolByResId(Long id);

    Message changeResourcesPatrol(BcrmResourcesPatrolDto bcrmResourcesPatrolDto);

}
