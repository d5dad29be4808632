package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.SalesProductInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.SalesProductInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * SalesProductInfo(销售合同SPU表)
 */
public interface SalesProductInfoDao {

    /** 删除products
     * @param id primary key
     * @return delete count
     */
    int deleteByPrimaryKey(Long id);

    /** 插入products
     * @param record the record
     * @return insert count
     */
    int insert(SalesProductInfo record);

    /** 有选择插入products
     * @param record the record
     * @return insert count
     */
    int insertSelective(SalesProductInfo record);

    /** 通过主键查询 products
     * @param id primary key
     * @return products
     */
    SalesProductInfo selectByPrimaryKey(Long id);

    /** products有选择 主键更新
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKeySelective(SalesProductInfo record);

    /** products主键更新
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKey(SalesProductInfo record);

    /** 查询products list
     * @param params params
     * @param pageInfo pageInfo
     * @return products list
     */
    List<SalesProductInfoDto> querySalesProductInfoList(@Param("params") SalesProductInfo params, @Param("pageInfo") PageInfo pageInfo);

    /** 查询products 数量
     * @param salesProductInfo products
     * @return products 数量
     */
    Long countSalesProductInfoList(@Param("params") SalesProductInfo salesProductInfo);

    /** 删除products
     * @param ids products ids
     * @return  delete count
     */
    int deleteSaleProductInfo(@Param("ids") List<Long> ids);

    /** 通过项目ids 删除products
     * @param ids 项目ids
     * @return delete count
     */
    int deleteByProjectId(@Param("ids") List<Long> ids);

    /** 通过项目ids 查询products
     * @param projectIds 项目ids
     * @return products list
     */
    List<SalesProductInfoDto> selectByProjectIds(@Param("projectIds") List<Long> projectIds);

    /**
     * 通过列表查询products
     * @param productIds productIds
     * @return products
     */
    List<SalesProductInfoDto> querySalesProducts(@Param("productIds") List<Long> productIds);
}
