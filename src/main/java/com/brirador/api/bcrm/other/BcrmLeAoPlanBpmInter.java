/*
 * Sends a collection plan to BPM review, either for the plan itself or for its charges, and
 * returns each outcome as a string map.
 */
package com.brirador.api.bcrm.other;

import com.brirador.dto.bcrm.BcrmCollectionPlanDto;

import java.util.HashMap;

/**
 * 	 收款计划BPM 审核
 */
public interface BcrmLeAoPlanBpmInter {
    HashMap<String, String> leAOPlanReviewBPM(BcrmCollectionPlanDto collectionPlanDto);
    
    HashMap<String, String> leAOPlanChargeReviewBPM(BcrmCollectionPlanDto collectionPlanDto);
}
