/*
 * MyBatis mapper for contract property records. It offers a filtered list, a lookup by ID, modify,
 * an insert that returns the affected row count, and single or batch delete.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ContractPropertyInfoDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ContractPropertyInfoDao {

    List<ContractPropertyInfoDto> selectContractPropertyInfoList(@Param("params") ContractPropertyInfoDto params);

    /**
     * Returns null when no row has the ID.
     */
    ContractPropertyInfoDto getContractPropertyById(@Param("id") Long id);

    void modifyContractProperty(@Param("record") ContractPropertyInfoDto record);

    int insert(@Param("record") ContractPropertyInfoDto contractPropertyInfoDto);

    void delete(@Param("id") Long id);

    void deleteByIds(@Param("ids") List<Long> ids);
}
