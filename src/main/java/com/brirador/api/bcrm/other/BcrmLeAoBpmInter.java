/*
 * Submits a contract for creation review in BPM and returns the outcome as a string map.
 */
package com.brirador.api.bcrm.other;

import com.brirador.dto.bcrm.BcrmContractInfoDto;

import java.util.HashMap;

/**
 *  合同创建审核BPM
 */
public interface BcrmLeAoBpmInter {
    HashMap<String, String> leAOReviewBPM(BcrmContractInfoDto bcrmContractInfoDto);
}
