/*
 * Declares the MyBatis mapper that stores outer BPM records and interaction info, and reads one
 * record by contract id and version.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.InitiatedOuterBpmRecord;
import com.brirador.entity.bcrm.OuterBpmInteractionInfo;

import org.apache.ibatis.annotations.Param;

public interface BcrmContractBpmLogDao{

	void insertOuterBpmRecord(InitiatedOuterBpmRecord model);

	InitiatedOuterBpmRecord selectInitiatedOuterBpmRecordByContractIDAndVersion(@Param("id") Long id,@Param("version") Integer version);

    void insertOuterBpmInteractionInfo(@Param("record") OuterBpmInteractionInfo build);
}
