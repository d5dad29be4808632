package com.brirador.api.bcrm;

import com.brirador.entity.bcrm.BcrmChanceDatatransfer;

/**
 * Service contract for data transfer records, one looked up per opportunity.
 */
public interface ChanceDataTransferServiceInter {

    /**
     * 添加BcrmChanceDatatransfer
     *
     * @param dataTransfer
     */
    public void addChanceDataTransfer(BcrmChanceDatatransfer dataTransfer);

    /**
     * 修改BcrmChanceDatatransfer
     *
     * @param dataTransfer
     * @param curUserId
     */
    void updateChanceDataTransferId(BcrmChanceDatatransfer dataTransfer, Long curUserId);

    /**
     * 获取BcrmChanceDatatransfer通过id
     *
     * @param id
     * @return
     */
    BcrmChanceDatatransfer getChanceDataTransferById(Long id);

    /**
     * 获取BcrmChanceDatatransfer通过商机id
     *
     * @param id
     * @return
     */
    BcrmChanceDatatransfer getChanceDataTransferByChanceId(Long id);
}
