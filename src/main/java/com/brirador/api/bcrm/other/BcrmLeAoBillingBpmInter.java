/*
 * Submits a billing record for BPM review and returns the outcome as a string map.
 */
package com.brirador.api.bcrm.other;

import com.brirador.dto.bcrm.BcrmBillingDto;

import java.util.HashMap;

/**
 *  账单审核BPM
 */
public interface BcrmLeAoBillingBpmInter {
    HashMap<String, String> leAOBillingReviewBPM(BcrmBillingDto billingDto);
}
