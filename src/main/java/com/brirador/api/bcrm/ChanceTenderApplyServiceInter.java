package com.brirador.api.bcrm;

import com.brirador.entity.bcrm.BcrmChanceTenderApply;

import java.util.List;

/**
 * Service contract for tender apply records, looked up by id, by opportunity or by history bid.
 */
public interface ChanceTenderApplyServiceInter {

    /**
     * 添加标书申请
     *
     * @param tenderApply
     */
    public void addChanceTenderApply(BcrmChanceTenderApply tenderApply);

    /**
     * 修改标书申请
     *
     * @param tenderApply
     * @param curUserId
     */
    void updateChanceTenderApplyId(BcrmChanceTenderApply tenderApply, Long curUserId);

    /**
     * 获取标书申请通过id
     *
     * @param id
     * @return
     */
    BcrmChanceTenderApply getChanceTenderApplyById(Long id);

    /**
     * 通过商机id查询标书申请数量
     *
     * @param id
     * @return
     */
    Long selectCountByChanceId(Long id);

    /**
     * 通过商机id查标书申请
     *
     * @param id
     * @return
     */
    BcrmChanceTenderApply getChanceTenderApplyByChanceId(Long id);

    /**
     * 获取标书申请通过历史标一id
     *
     * @param id
     * @return
     */
    List<BcrmChanceTenderApply> getChanceTenderApplyByHistoryBidOne(Long id);
}
