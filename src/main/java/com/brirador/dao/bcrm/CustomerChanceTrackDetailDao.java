package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.CustomerChanceTrackDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for track detail rows. selectByChanceTrackId binds "chanceTrackId" and returns
 * one row. selectByTrackId binds "chanceTrackID" and returns a list. These keys are
 * case-sensitive, so each statement must use the exact spelling of its own method.
 */
public interface CustomerChanceTrackDetailDao {


    /**
     * 根据商机ID列表查询
     * @param chanceIdList
     * @return
     */
    List<CustomerChanceTrackDetail> getByChanceIdList(@Param("chanceIdList")List<Long> chanceIdList);

    /**
     * 新增
     * @param customerChanceTrackDetail
     */
    void insert(@Param("customerChanceTrackDetail")CustomerChanceTrackDetail customerChanceTrackDetail);

    /**
     * 根据主键删除
     * @param id
     */
    void deleteById(@Param("id")Long id);

    /**
     * 更新
     * @param customerChanceTrackDetail
     */
    void update(@Param("customerChanceTrackDetail")CustomerChanceTrackDetail customerChanceTrackDetail);

    /**
     * 根据主键查询
     * @param id
     * @return
     */
    CustomerChanceTrackDetail selectById(@Param("id")Long id);

    /**
     * 根据追踪记录ID查询
     * @param chanceTrackId
     * @return
     */
    CustomerChanceTrackDetail selectByChanceTrackId(@Param("chanceTrackId")Long chanceTrackId);

    /**
     * 根据id列表删除 逻辑删
     * @param ids
     */
    void deleteByIds(@Param("ids")List<Long> ids);

    /**
     * 根据追踪记录ID查询
     * @param chanceTrackID
     * @return
     */
    List<CustomerChanceTrackDetail> selectByTrackId(@Param("chanceTrackID")Long chanceTrackID);

    /**
     * 根据追踪记录ID列表查询
     * @param chanceTrackIdList
     * @return
     */
    List<CustomerChanceTrackDetail> getByTrackIdList(@Param("chanceTrackIdList")List<Long> chanceTrackIdList);
}
