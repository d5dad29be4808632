/*
 * Declares project share rate upkeep: one method both adds and edits, delete answers with a
 * Message, and the void paged query can only answer through the passed PageInfo.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmProjectShareRate;
import com.brirador.pojo.common.Message;

public interface BcrmProjectShareRateServiceInter {

    public Message addOrEditMMResourcesShareRate(BcrmProjectShareRate mmProject);

    public BcrmProjectShareRate getMMResourcesShareRateById(Long mmProjectShareRateId);

    public Message deleteMMResourcesShareRate(Long ID);

    void getMMResourcesShareRate(BcrmProjectShareRate mmProject, PageInfo<BcrmProjectShareRate> page);

}
