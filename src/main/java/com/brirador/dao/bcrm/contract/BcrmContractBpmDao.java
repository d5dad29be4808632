/*
 * MyBatis mapper for contract approval records, offering key-based writes and reads, lookups by
 * approval business id, a count and page query pair sharing one filter, and a lookup by contract
 * id and business type.
 */
package com.brirador.dao.bcrm.contract;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.contract.BcrmContractBpm;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmContractBpmDao {
    int insert(BcrmContractBpm record);

    int deleteByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(BcrmContractBpm record);

    BcrmContractBpm selectByPrimaryKey(Long id);

    BcrmContractBpm selectByBpmBusinessId(@Param("bpmBusinessId") String bpmBusinessId);

    List<BcrmContractBpm> selectListByBpmBusinessId(@Param("bpmBusinessId") String bpmBusinessId);
    
    /**
     * The filter is bound as conBpm, the same name selectByPage uses, so a count and a page built
     * from one record apply the same criteria.
     */
    Long selectByCount(@Param("conBpm") BcrmContractBpm record);

    List<BcrmContractBpm> selectByPage(@Param("conBpm") BcrmContractBpm record,
                                @Param("page") PageInfo<BcrmContractBpm> pageInfo);
    /**
     * 通过合约ID和业务类型查询审批信息
     * @param contractId 合约Id
     * @param businessType 业务类型
     * @return List<BcrmContractBpm>
     */
    List<BcrmContractBpm> selectByContractIdAndBusinessType(@Param("contractId") Long contractId, @Param("businessType") Integer businessType);
}
