/*
 * Declares a paged seal info lookup that answers through the passed PageInfo, and a combined
 * add-or-edit.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmSealInfo;

public interface BcrmSealInfoInter {
    void getSealInfo(BcrmSealInfo info, PageInfo<BcrmSealInfo> page);

    void addOrEditSealInfo(BcrmSealInfo info);
}
