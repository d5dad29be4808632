/*
 * MyBatis mapper for contract track-info rows: a paged query and its count share the param key,
 * and the rest are single-row insert, update, delete and lookup by primary key.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmContractTrackInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmContractTrackInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmContractTrackInfoDao {
    /***
     * 根据条件查询
     * @param bcrmContractTrackInfoDto
     * @param pageInfo
     * @return
     */
    List<BcrmContractTrackInfoDto> selectContractTrackInfoByPage(@Param("param") BcrmContractTrackInfoDto bcrmContractTrackInfoDto, @Param("pageInfo")PageInfo<BcrmContractTrackInfoDto> pageInfo);

    /***
     * 根据条件查询count
     * @param bcrmContractTrackInfoDto
     * @return
     */
    Long selectCountContractTrackInfoByPage(@Param("param") BcrmContractTrackInfo bcrmContractTrackInfoDto);

    /**
     * Returns the affected-row count MyBatis reports, so zero means nothing was deleted.
     */
    int deleteByPrimaryKey(Long id);

    /**
     * Takes the DTO rather than the entity; as the single unannotated argument, its properties are
     * read by name.
     */
    int insert(BcrmContractTrackInfoDto record);

    int insertSelective(BcrmContractTrackInfoDto record);

    /**
     * Returns null when no row matches, as a single-object MyBatis select does.
     */
    BcrmContractTrackInfoDto selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(BcrmContractTrackInfoDto record);

    int updateByPrimaryKey(BcrmContractTrackInfoDto record);

    /**
     * 获取合同最新跟进记录
     * @param contractId
     * @return
     */
    BcrmContractTrackInfoDto selectNewestTrackInfoByContractId(Long contractId);
}
