package com.brirador.api.bcrm.other;

import com.brirador.dto.bcrm.BcrmContractChangeDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.pojo.common.Message;

/**
 * 蓝领BPM
 */
public interface BcrmLanLingBpmInter {
    /**
     * 提交审核
     */
    Message handleContractBpm(BcrmContractInfoDto bcrmContractInfo, BcrmContractChangeDto contractChange);

    /**
     * 合同印章结束节点, 蓝领BPM调用
     */
    void handleSealInfoSync(Long contractId);
}
