package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.CustomerVisitPlanDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for visit-plan detail rows. The shape matches the scanning-plan detail mapper.
 */
public interface CustomerVisitPlanDetailDao {

    /**
     * 保存
     * @param customerVisitPlanDetail
     */
    void insert(@Param("customerVisitPlanDetail") CustomerVisitPlanDetail customerVisitPlanDetail);

    /**
     * 批量新增
     * @param customerVisitPlanDetails
     */
    int insertBatch( List<CustomerVisitPlanDetail> customerVisitPlanDetails);
    /**
     * 根据id删除
     * @param id
     */
    void deleteById(@Param("id") Long id);
    /**
     * 根据id更新
     * @param customerVisitPlanDetail
     */
    void update(@Param("customerVisitPlanDetail") CustomerVisitPlanDetail customerVisitPlanDetail);

    /**
     * 批量更新
     * @param customerVisitPlanDetails
     */
    int updateBatch(List<CustomerVisitPlanDetail> customerVisitPlanDetails);
    /**
     * 根据id查询
     * @param id
     * @return
     */
    CustomerVisitPlanDetail selectById(@Param("id") Long id);

    /**
     * 根据客户id查找
     * @param customerIdList
     * @return
     */
    List<CustomerVisitPlanDetail> getByCustomerIdList(@Param("customerIdList") List<Long> customerIdList);

    /**
     * 根据主表id查找列表
     * @param visitPlanId
     * @return
     */
    List<CustomerVisitPlanDetail> selectByVisitPlanId(@Param("visitPlanId") Long visitPlanId);

    /**
     * 根据id批量删除
     * @param ids
     */
    void deleteByIds(@Param("ids") List<Long> ids);
}
