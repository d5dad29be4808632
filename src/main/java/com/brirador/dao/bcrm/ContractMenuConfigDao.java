/*
 * MyBatis mapper for contract menu configuration. It offers a filtered page query with a matching
 * count, insert and update, a list of form IDs for one configuration, and lookups by menu ID or by
 * name.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ContractMenuConfigInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractMenuConfigInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ContractMenuConfigDao {

    List<ContractMenuConfigInfoDto> selectContractMenuConfigByPage(@Param("config") ContractMenuConfigInfoDto config,
            @Param("pageInfo") PageInfo<ContractMenuConfigInfoDto> pageInfo);

    Long selectContractMenuConfigCount(@Param("config") ContractMenuConfigInfoDto config);

    void insert(@Param("config") ContractMenuConfigInfo contractMenuConfigInfo);

    void update(@Param("config") ContractMenuConfigInfo contractMenuConfigInfo);

    List<Long> selectForms(@Param("id") Long id);

    /**
     * Single-row result: null when nothing matches, and MyBatis throws if several rows do.
     */
    ContractMenuConfigInfoDto getContractMenuConfigByMenuId(@Param("menuId") Long menuId);

    /**
     * Unlike the lookup above, menuId is a String here and the result is a list.
     */
    List<ContractMenuConfigInfoDto> getContractMenuConfigByName(@Param("menuId") String menuId, @Param("menuName") String menuName);
}
