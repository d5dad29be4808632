/*
 * Appends deposit log entries, marks one as written off by id, and reads the latest entry for an
 * id and operation type.
 */
package com.brirador.dao.bcrm.finance;

import com.brirador.entity.bcrm.finance.BcrmDepositLog;

import org.apache.ibatis.annotations.Param;

public interface BcrmDepositLogDao {
    void insert(BcrmDepositLog record);

    void updateDepositLogWriteOff(@Param("id") Long id);

    BcrmDepositLog selectLastDepositLog(@Param("id") Long id, @Param("operateType") String operateType);
}
