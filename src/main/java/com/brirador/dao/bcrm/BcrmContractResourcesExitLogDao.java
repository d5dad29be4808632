/*
 * MyBatis mapper for exit log rows: one insert, plus a paged list and a count that take the same
 * id, so a caller pairs them to build one page and its total.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ContractResourcesExitLogDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractResourcesExitLog;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmContractResourcesExitLogDao {
    void insert(@Param("log")ContractResourcesExitLog log);
    List<ContractResourcesExitLogDto> selectContractResourcesExitByPage(@Param("id")Long contractResourcesExitId, @Param("page")PageInfo pageInfo);
    Long selectContractResourcesExitCount(@Param("id")Long id);
}
