/*
 * MyBatis mapper for receivables confirmation headers. The paged search and its count are filtered
 * by a params DTO plus a list of auto-column query settings. It also offers lookups by one or many
 * IDs, insert, update, and deletes.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ContractReceivablesConfirmDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.ContractReceivablesConfirm;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ContractReceivablesConfirmDao {

    /**
     * The page object is bound as pageInfo here, not page. queryDtos carries the column query
     * settings to both this query and selectCount.
     */
    List<ContractReceivablesConfirmDto> selectByPage(@Param("params") ContractReceivablesConfirmDto contractReceivablesConfirmDto, @Param("pageInfo") PageInfo<ContractReceivablesConfirmDto> page, @Param("queryDtos")List<SysAutoColColumnDto> sysAutoColColumnDtos);

    Long selectCount(@Param("params") ContractReceivablesConfirmDto contractReceivablesConfirmDto, @Param("queryDtos")List<SysAutoColColumnDto> sysAutoColColumnDtos);

    ContractReceivablesConfirmDto selectById(@Param("id") Long id);

    List<ContractReceivablesConfirmDto> selectByIds(@Param("ids") List<Long> ids);

    /**
     * For an insert statement MyBatis returns the affected row count through this long, not a
     * generated key.
     */
    long insert(@Param("params") ContractReceivablesConfirm contractReceivablesConfirm);

    void update(@Param("params") ContractReceivablesConfirm contractReceivablesConfirm);

    void deleteByIds(@Param("ids") List<Long> ids);

    void deleteById(@Param("id") Long id);
}
