/*
 * MyBatis mapper for outer BPM records, fetched by a number bound as no and inserted or updated
 * from an entity bound under the key bpm.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BcrmContractOuterBpm;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmContractOuterBpmDao {
    List<BcrmContractOuterBpm> selectBpmByNo(@Param("no") String operatorNo);

    void updateBpmStatus(@Param("bpm") BcrmContractOuterBpm bcrmContractOuterBpm);

    void insert(@Param("bpm") BcrmContractOuterBpm record);
}
