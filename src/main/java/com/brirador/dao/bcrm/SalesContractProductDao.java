package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.SalesContractProductDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.SalesContractProduct;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @description 销售合同SKU表
 */
public interface SalesContractProductDao {
    /** delete by primary key
     * @param id primaryKey
     * @return deleteCount
     */
    int deleteByPrimaryKey(Long id);

    /** insert record to table
     * @param record the record
     * @return insert count
     */
    int insert(SalesContractProduct record);

    /** insert record to table selective
     * @param record the record
     * @return insert count
     */
    int insertSelective(SalesContractProduct record);

    /** select by primary key
     * @param id primary key
     * @return object by primary key
     */
    SalesContractProduct selectByPrimaryKey(Long id);

    /** update record selective
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKeySelective(SalesContractProduct record);

    /** update record
     * @param record the updated record
     * @return update count
     */
    int updateByPrimaryKey(SalesContractProduct record);

    /** 查询销售合同SKU
     * @param params 销售合同SKU实体
     * @param pageInfo Page
     * @return List
     */
    List<SalesContractProductDto> querySalesContractProductList(@Param("params") SalesContractProduct params, @Param("pageInfo") PageInfo pageInfo);

    /** 统计销售合同SKU
     * @param salesContractProduct 销售合同SKU实体
     * @return Long
     */
    Long countSalesContractProductList(@Param("params") SalesContractProduct salesContractProduct);

    /**
     * Batch delete of SKU rows by their own IDs; returns the count removed.
     */
    int deleteSalesContractProduct(@Param("ids") List<Long> ids);

    /**
     * Removes every SKU row of the listed contracts; returns the count removed.
     */
    int deleteByContractIDs(@Param("contractIDs") List<Long> contractIDs);

    /** 批量插入销售合同SKU
     * @param records 销售合同SKU list
     */
    int insertBatch(@Param("records") List<SalesContractProductDto> records);

    /** 根据合同ID或合同SKU ID查询销售合同SKU
     * @param contractIDs 合同ID
     * @param ids 合同SKU ID
     * @return List
     */
    List<SalesContractProductDto> selectByContractIds(@Param("contractIDs") List<Long> contractIDs, @Param("ids") List<Long> ids);

    /** 批量查询销售合同SKU
     * @param productIds 主产品ID
     * @return List
     */
    List<SalesContractProductDto> selectByProductIds(@Param("productIds") List<Long> productIds);

    /** 查询合同SKU ID
     * @param ids ID
     * @return List
     */
    List<SalesContractProduct> selectByIds(@Param("ids") List<Long> ids);
}
