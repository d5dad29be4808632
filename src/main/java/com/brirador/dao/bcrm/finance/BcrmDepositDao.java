/*
 * Persistence for deposit records covers entity writes, single reads by primary key or
 * middle-table id, and lists by contract id. It also offers a paged search whose page and count
 * queries share one filter record and one list of dynamic column conditions.
 */
package com.brirador.dao.bcrm.finance;

import com.brirador.dto.bcrm.finance.BcrmDepositDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.finance.BcrmDeposit;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmDepositDao {
    void insert(BcrmDeposit record);

    void delete(Long id);

    void update(BcrmDeposit record);

    void updateSelective(BcrmDeposit record);
    
    void updateSelectiveByMiddleID(BcrmDeposit record);

    /** 
     * 根据主键查询明细
     * */
    BcrmDepositDto selectById(@Param("id") Long id);

    /** 
     * 根据中间表ID查询押金明细
     * */
    BcrmDepositDto selectByMiddleID(@Param("middleID") String middleID);

    /** 
     * 根据合同查询押金明细
     * */
    List<BcrmDepositDto> selectListByConId(@Param("conId") Long conId);

    /** 
     * 分页查询
     * */
    List<BcrmDepositDto> selectByPage(@Param("record") BcrmDepositDto record, @Param("pageInfo") PageInfo<BcrmDepositDto> pageInfo,
            @Param("queryDtoList") List<SysAutoColColumnDto> queryDtoList);

    /** 
     * 分页数量
     * */
    Long selectCount(@Param("record") BcrmDepositDto record, @Param("queryDtoList") List<SysAutoColColumnDto> queryDtoList);

	/** 
     * 根据合同id查询明细
     * */
    List<BcrmDepositDto> selectByContractID(@Param("contractID") Long contractID);
}
