package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.SalesTargetDetailDto;
import com.brirador.dto.bcrm.SalesTargetDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.SalesTarget;
import com.brirador.entity.bcrm.SalesTargetDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 销售指标明细表
 */
public interface SalesTargetDetailDao {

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
    int insert(SalesTargetDetail record);

    /**
     * insert record to table selective
     *
     * @param record the record
     * @return insert count
     */
    int insertSelective(SalesTargetDetail record);

    /**
     * select by primary key
     *
     * @param id primary key
     * @return object by primary key
     */
    SalesTargetDetail selectByPrimaryKey(Long id);

    /**
     * update record selective
     *
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKeySelective(SalesTargetDetail record);

    /**
     * update record
     *
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKey(SalesTargetDetail record);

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
     * 删除销售指标明细表数据
     *
     * @param ids 销售指标明细ID
     * @return delete count
     */
    int deleteSalesTarget(@Param("ids") List<Long> ids);

    /**
     * 根据主表ID查询明细表数据
     *
     * @param targetId 销售指标ID
     * @return List
     */
    List<SalesTargetDetailDto> selectByTargetId(@Param("targetId") Long targetId);
}
