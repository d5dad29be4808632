/*
 * MyBatis mapper for a contract's inner flow. It reads and writes one flow entry per contract id,
 * appends log records, and pages bound contracts with a matching count.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmContractInnerFlowInfo;
import com.brirador.entity.bcrm.BcrmContractInnerFlowRecord;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmContractInnerFlowDao {

    BcrmContractInnerFlowInfo getFlowInfoByContractId(@Param("contractId") Long id);

    void insertFlowInfo(@Param("record") BcrmContractInnerFlowInfo bcrmContractInnerFlowInfo);

    void updateFlowInfo(@Param("record") BcrmContractInnerFlowInfo bcrmContractInnerFlowInfo);

    void insertLog(@Param("record") BcrmContractInnerFlowRecord record);

    /**
     * Uses the keys param and page. selectCountBindContractByPage takes the same param without
     * paging, so filters must match across both.
     */
    List<BcrmContractInfoDto> selectBindContractByPage(
    		@Param("param") BcrmContractInfoDto bcrmContractInfoDto,
    		@Param("page") PageInfo<BcrmContractInfoDto> pageInfo);

    Long selectCountBindContractByPage(@Param("param") BcrmContractInfoDto bcrmContractInfoDto);
}
