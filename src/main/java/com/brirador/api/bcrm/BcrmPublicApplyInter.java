/*
 * Declares public application handling: adding an application alone or together with a Customer,
 * fetching one by id, listing and counting them for a user, and syncing review status.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.PublicApplyDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.bcrm.PublicApply;
import com.brirador.pojo.common.Message;

import java.util.List;

public interface BcrmPublicApplyInter {
    /**
     * 同步公纳申请审核状态
     *
     * @param dto
     */
    void updateCheckStatus(PublicApply dto);

    Long addApply(PublicApply apply, Customer customer);

    Message addPublicApply(PublicApply apply);

    PublicApply getApplyById(Long applyId);

    /**
     * Takes the same filter and user id as getApplyCount, which gives the matching total.
     */
    List<PublicApply> getApply(PublicApplyDto publicApplyDto, PageInfo pageInfo, Long curUserId);

    Long getApplyCount(PublicApplyDto publicApplyDto, Long curUserId);
}
