/*
 * Mapper for comments on track entries: it adds, updates and deletes them, and looks them up by
 * id, by track id, by a list of track ids or by a list of chance ids.
 */
package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.CustomerChanceTrackComment;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * selectByChanceTrackId returns a single comment, while selectByTrackId returns every comment for
 * the same id. The single form therefore makes MyBatis throw when a track has more than one
 * comment.
 */
public interface CustomerChanceTrackCommentDao {

    /** 通过机会ID列表查询动态评论 */
    public List<CustomerChanceTrackComment> getByChanceIdList(@Param("chanceIdList")List<Long> chanceIdList);

    /** 添加动态评论 */
    void insert(@Param("customerChanceTrackComment")CustomerChanceTrackComment customerChanceTrackComment);

    /** 通过ID删除动态评论 */
    void deleteById(@Param("id")Long id);
	 
    /** 更新动态评论 */
    void update(@Param("customerChanceTrackComment")CustomerChanceTrackComment customerChanceTrackComment);

    /** 通过id查询动态评论 */
    CustomerChanceTrackComment selectById(@Param("id")Long id);

    /** 通过动态id查询动态评论 */
    CustomerChanceTrackComment selectByChanceTrackId(@Param("chanceTrackId")Long chanceTrackId);

    /** 通过Ids删除动态评论 */
    void deleteByIds(@Param("ids")List<Long> ids);
	
    /** 通过动态ID查询动态评论 */
    public List<CustomerChanceTrackComment> selectByTrackId(@Param("chanceTrackId")Long chanceTrackId);

    /** 通过动态ID列表查询动态评论 */
    List<CustomerChanceTrackComment> getByTrackIdList(@Param("chanceTrackIdList")List<Long> chanceTrackIdList);

}
