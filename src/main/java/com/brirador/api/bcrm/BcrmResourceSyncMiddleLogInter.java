/*
 * Declares a single write of one resource-origin sync middle log record.
 */
package com.brirador.api.bcrm;

import com.brirador.entity.bcrm.BcrmResourceOriginSyncMiddleLog;

public interface BcrmResourceSyncMiddleLogInter {
    void addSyncMiddleLog(BcrmResourceOriginSyncMiddleLog syncLog);
}
