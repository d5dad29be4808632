/*
 * MyBatis mapper for chance track log rows: insert, update and delete by id or id list, plus
 * lookups by id, chance id list, track id or a filter object. Reads return either the entity or a
 * ReturnDto.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.CustomerChanceTrackLogReturnDto;
import com.brirador.entity.bcrm.CustomerChanceTrackLog;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CustomerChanceTrackLogDao {


    /**
     * 根据商机ID列表查询
     * @param chanceIdList
     * @return
     */
    List<CustomerChanceTrackLog> getByChanceIdList(@Param("chanceIdList")List<Long> chanceIdList);

    /**
     * 新增
     * @param customerChanceTrackLog
     */
    void insert(@Param("customerChanceTrackLog")CustomerChanceTrackLog customerChanceTrackLog);

    /**
     * 根据主键删除
     * @param id
     */
    void deleteById(@Param("id")Long id);

    /**
     * 更新
     * @param customerChanceTrackLog
     */
    void update(@Param("customerChanceTrackLog")CustomerChanceTrackLog customerChanceTrackLog);

    /**
     * 根据主键查询
     * @param id
     * @return
     */
    CustomerChanceTrackLogReturnDto selectById(@Param("id")Long id);

    /**
     * 根据id列表删除 逻辑删
     * @param ids
     */
    void deleteByIds(@Param("ids")List<Long> ids);

    List<CustomerChanceTrackLogReturnDto> selectByTrackUserID(CustomerChanceTrackLogReturnDto chanceTrackLogReturnDto);

    /**
     * Bound under the exact name chanceTrackID, which the statement must use.
     */
    List<CustomerChanceTrackLogReturnDto> selectByTrackId(@Param("chanceTrackID")Long chanceTrackID);
}
