package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.SalesProjectInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.SalesProjectInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @description 销售合同项目表
 */
public interface SalesProjectInfoDao {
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
    int insert(SalesProjectInfo record);

    /**
     * insert record to table selective
     *
     * @param record the record
     * @return insert count
     */
    int insertSelective(SalesProjectInfo record);

    /**
     * select by primary key
     *
     * @param id primary key
     * @return object by primary key
     */
    SalesProjectInfo selectByPrimaryKey(Long id);

    /**
     * update record selective
     *
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKeySelective(SalesProjectInfo record);

    /**
     * update record
     *
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKey(SalesProjectInfo record);

    /**
     * 查询销售合同项目表
     *
     * @param params   the params
     * @param pageInfo the pageInfo
     * @return List
     */
    List<SalesProjectInfoDto> querySalesProjectInfoList(@Param("params") SalesProjectInfoDto params, @Param("pageInfo") PageInfo pageInfo);

    /**
     * 统计销售合同项目表
     *
     * @param projectInfo SalesProjectInfo params
     * @return Long
     */
    Long countSalesProjectInfoList(@Param("params") SalesProjectInfoDto projectInfo);

    /**
     * 通过ids删除销售合同项目表
     *
     * @param ids 合同项目表ids
     * @return delete Count
     */
    int deleteSaleProjectInfo(@Param("ids") List<Long> ids);

    /**
     * Unfiltered list of every project row.
     */
    List<SalesProjectInfo> selectAll();
}
