package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.CustomerScanningPlanDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for scanning-plan detail rows. They are loaded by header id or by customer id
 * list, and written singly or in batches.
 */
public interface CustomerScanningPlanDetailDao {

    /**
     * 保存
     * @param customerScanningPlanDetail
     */
    void insert(@Param("customerScanningPlanDetail") CustomerScanningPlanDetail customerScanningPlanDetail);

    /**
     * 批量新增
     * @param customerScanningPlanDetails
     */
    int insertBatch(List<CustomerScanningPlanDetail> customerScanningPlanDetails);
    /**
     * 根据id删除
     * @param id
     */
    void deleteById(@Param("id") Long id);
    /**
     * 根据id更新
     * @param customerScanningPlanDetail
     */
    void update(@Param("customerScanningPlanDetail") CustomerScanningPlanDetail customerScanningPlanDetail);

    /**
     * 更新
     * @param customerScanningPlanDetails
     */
    int updateBatch(List<CustomerScanningPlanDetail> customerScanningPlanDetails);
    /**
     * 根据id查询
     * @param id
     * @return
     */
    CustomerScanningPlanDetail selectById(@Param("id") Long id);

    /**
     * 根据客户id查找
     * @param customerIdList
     * @return
     */
    List<CustomerScanningPlanDetail> getByCustomerIdList(@Param("customerIdList") List<Long> customerIdList);

    /**
     * 根据主表id查找列表
     * @param scanningPlanId
     * @return
     */
    List<CustomerScanningPlanDetail> selectByScanningPlanId(@Param("scanningPlanId") Long scanningPlanId);

    /**
     * 根据id批量删除
     * @param ids
     */
    void deleteByIds(@Param("ids") List<Long> ids);
}
