package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.SalesTargetDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.SalesTarget;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/***
 * 销售指标表
 */
public interface SalesTargetDao {
    /**
     * delete by primary key
     *
     * @param id primaryKey
     * @return deleteCount
     */
    int deleteByPrimaryKey(Long id);

    /**
     * insert record to table
     *
     * @param record the record
     * @return insert count
     */
    int insert(SalesTarget record);

    /**
     * insert record to table selective
     *
     * @param record the record
     * @return insert count
     */
    int insertSelective(SalesTarget record);

    /**
     * select by primary key
     *
     * @param id primary key
     * @return object by primary key
     */
    SalesTarget selectByPrimaryKey(Long id);

    /**
     * update record selective
     *
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKeySelective(SalesTarget record);

    /**
     * update record
     *
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKey(SalesTarget record);

    /**
     * 查询销售指标 list
     *
     * @param params   the params
     * @param pageInfo the pageInfo
     * @return List
     */
    List<SalesTargetDto> querySalesTargetList(@Param("params") SalesTarget params, @Param("pageInfo") PageInfo pageInfo);

    /**
     * 查询指标总数
     *
     * @param salesTarget SalesTarget
     * @return Long
     */
    Long countSalesTargetList(@Param("params") SalesTarget salesTarget);

    /**
     * 删除销售指标记录
     *
     * @param ids 销售指标ids
     * @return delete count
     */
    int deleteSalesTarget(@Param("ids") List<Long> ids);

    /**
     * 根据参数查询销售指标记录
     *
     * @param params 销售指标参数
     * @return List
     */
    List<SalesTargetDto> selectByParams(@Param("params") SalesTargetDto params);
}
