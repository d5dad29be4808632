/*
 * MyBatis mapper for merge records. It has a paged search over MergeInfoDto with a matching count,
 * and insert, update, lookup and delete by id or id list. Writes take the MergeInfo entity, and
 * reads return MergeInfoDto.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.MergeInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.MergeInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MergeInfoDao {
    /**
     * 合并相关项目查询
     *
     * @return
     */
    List<MergeInfoDto> selectByPage(@Param("mergeInfoDto") MergeInfoDto mergeInfoDto, @Param("page") PageInfo page);
    /**
     * Pass the same MergeInfoDto as in selectByPage, so the total matches the paged rows.
     */
    Long selectCount(@Param("mergeInfoDto") MergeInfoDto mergeInfoDto);

    /**
     * 新增
     *
     * @param mergeInfo
     */
    void insert(@Param("mergeInfo") MergeInfo mergeInfo);

    /**
     * 根据id删除
     *
     * @param id
     */
    void deleteById(@Param("id") Long id);

    /**
     * 根据id更新
     *
     * @param mergeInfo
     */
    void update(@Param("mergeInfo") MergeInfo mergeInfo);

    /**
     * 根据id查询
     *
     * @param id
     * @return
     */
    MergeInfoDto selectById(@Param("id") Long id);

    /**
     * 根据id批量删除
     *
     * @param ids
     */
    void deleteByIds(@Param("ids") List<Long> ids);
}
